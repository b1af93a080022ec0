/*
 * Shows OptimizePackageResult rows, each with its package name and genre, in a RecyclerView, and
 * lets a text query narrow the rows by package name. The full list stays in mList, while
 * mListFilter and size describe what is displayed. Filtering builds a subset from mList, and
 * publishResults hands it to the notifyDataSetChanged overload, which swaps in the subset and its
 * count before refreshing the view. ViewHolder fields are filled by ButterKnife through the
 * generated binding class.
 */
package in.evrolor.Adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evrolor.activity.R;
import in.evrolor.fragment.OptimizePackageResult;

import java.util.ArrayList;

public class GainInfoAdapter extends RecyclerView.Adapter<GainInfoAdapter.ViewHolder> implements Filterable {
    ArrayList<OptimizePackageResult> mList = new ArrayList<>();
    ArrayList<OptimizePackageResult> mListFilter = new ArrayList<>();
    View mView;
    Context mContext;
    int size = 0;

    /**
     * mListFilter starts as the very same list object as mList, and size is captured once here, so
     * later changes to the caller's list are not counted until a filter or the overload updates
     * size.
     */
    public GainInfoAdapter(Context mContext,  ArrayList<OptimizePackageResult> mList){
        this.mContext = mContext;
        this.mList = mList;
        this.mListFilter = mList;
        this.size = mList.size();
    }

    /**
     * Displays the given list with the given count; the count must not exceed the list's length,
     * because onBindViewHolder indexes mListFilter by every position below size.
     */
    public void notifyDataSetChanged(ArrayList<OptimizePackageResult> mListFilter, int size){
       try {
           this.mListFilter = mListFilter;
           this.size = size;
           notifyDataSetChanged();
       } catch (Exception e){
           System.err.println(e.getMessage());
       }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gain_info_text_row, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvContextInfoDetail.setText(mListFilter.get(position).getPackageName());
        holder.tvContextInfoGenre.setText(mListFilter.get(position).getGenre());
    }

    @Override
    public int getItemCount() {
        return this.size;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String Key = charSequence.toString();
                ArrayList<OptimizePackageResult> result;
                if(Key.isEmpty()){
                    result = mList;
                } else {
                    ArrayList<OptimizePackageResult> lstfltered = new ArrayList<>();
                    for(OptimizePackageResult row : mList){
                        if(row.getPackageName().toLowerCase().contains(Key.toLowerCase())){
                            lstfltered.add(row);
                        }
                    }
                    result = lstfltered;
                }
                FilterResults mFilterResults = new FilterResults();
                mFilterResults.values = result;
                return mFilterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the displayed list with the result and passes its size, so getItemCount
                // matches the new subset.
                mListFilter = (ArrayList<OptimizePackageResult>) filterResults.values;
                notifyDataSetChanged(mListFilter, mListFilter.size());
            }
        };
    }

    /**
     * Returns the list currently displayed, filtered or not, as the same object the adapter reads
     * from.
     */
    public ArrayList<OptimizePackageResult> getOptimizedResult(){
        return this.mListFilter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvContextInfoDetail)
        TextView tvContextInfoDetail;
        @BindView(R.id.tvContextInfoGenre)
        TextView tvContextInfoGenre;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface SearchCount{
        void count(int count);
    }
}
