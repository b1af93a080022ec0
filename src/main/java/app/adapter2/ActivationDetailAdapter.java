/*
 * Shows ActivationDetail records in a RecyclerView, one row per record. Each row fills five text
 * fields from the record at its position: the brand plus the ftd, lmtd, mtd and ytd values. Rows
 * are inflated once per holder and then reused, so binding only rewrites their text.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;
import in.evrolor.models.ISD.ActivationDetail;

import java.util.List;

public class ActivationDetailAdapter extends RecyclerView.Adapter<ActivationDetailAdapter.DetailViewHolder> {

    /**
     * The list is kept by reference, not copied, and the row count follows it; any change to it
     * needs an adapter notification before it shows.
     */
    List<ActivationDetail> items;
    Context context;

    public ActivationDetailAdapter(Context context, List<ActivationDetail> listAdapter) {
        this.items = listAdapter;
        this.context = context;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.isd_dashboard_item, viewGroup, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        // Every bind sets all five fields, so a recycled row never keeps text from the record it
        // showed before.
        holder.ftdText.setText(items.get(position).getFtd());
        holder.lmtdText.setText(items.get(position).getLmtd());
        holder.mtdText.setText(items.get(position).getMtd());
        holder.ytdText.setText(items.get(position).getYtd());
        holder.brandText.setText(items.get(position).getBrand());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Looks up the five TextViews once, when the row is created, so binding does no view searches.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        public TextView brandText, ftdText,ytdText, mtdText,lmtdText;

        public DetailViewHolder(View view) {
            super(view);
            brandText = view.findViewById(R.id.txt_brand);
            ytdText = view.findViewById(R.id.txt_ytd);
            mtdText = view.findViewById(R.id.txt_mtd);
            lmtdText = view.findViewById(R.id.txt_lmtd);
            ftdText = view.findViewById(R.id.txt_ftd);

        }
    }
}
