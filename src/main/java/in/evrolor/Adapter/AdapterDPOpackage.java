/*
 * Shows package offers as a single-choice list of cards in a RecyclerView, each with name, price
 * and a channel count taken from the size of the package's channel list. A tap on a card stores
 * its position in selected_position and rebinds every row, so only the card at that position is
 * marked selected. getSelectedIndex reports the choice and returns -1 until a card is tapped.
 * showDialog builds a non-cancelable dialog with a three-column grid of channels backed by
 * ContentInfoAdapter, passing this adapter as its count listener.
 */
package in.evrolor.Adapter;

import android.app.Dialog;
import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.Model.GetAllPackagewiseChannels.Channel;
import in.evrolor.activity.R;
import in.evrolor.model.ModelDPOpackage;

import java.util.ArrayList;

public class AdapterDPOpackage extends RecyclerView.Adapter<AdapterDPOpackage.MyViewHolder> implements ContentInfoAdapter.CountListener {
    Context mContext;
    Dialog mDialog;
    /**
     * Holds a position, not a package, so if dataSet is reordered or shrinks it names a different
     * package or none.
     */
    int selected_position = -1;
    private ArrayList<ModelDPOpackage> dataSet;

    public AdapterDPOpackage(ArrayList<ModelDPOpackage> dataSet, Context mContext) {
        this.dataSet = dataSet;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach false lets the item's layout params resolve while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rv_package, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(view);

        return myViewHolder;
    }

    public int getSelectedIndex() {
        return selected_position;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int listPosition) {

        TextView tvPackName = holder.tvPackName;
        TextView tvPrice = holder.tvPrice;
        TextView tvTotalChannels = holder.tvTotalChannels;
        TextView tvPackageList = holder.tvPackageList;

        tvPackName.setText(dataSet.get(listPosition).getPackageName());
        tvPrice.setText(dataSet.get(listPosition).getPackagePrice());
        // A package whose channel list holds 12 entries shows "12 Premium Channels".
        tvTotalChannels.setText(dataSet.get(listPosition).getPackageList().size() + " Premium Channels");

        // The click handler reads the position back from this tag, and the tag is rewritten on
        // every bind so a recycled card reports its current row.
        holder.layMain.setTag(listPosition);
        // Both branches are needed because holders are recycled; without the false branch a reused
        // card would keep the selected look of its previous row.
        if (listPosition == selected_position) {
            holder.layMain.setSelected(true);
        } else {
            holder.layMain.setSelected(false);
        }

        InstrumentationCallbacks.setOnClickListenerCalled(holder.layMain, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the Integer set during binding; notifyDataSetChanged then rebinds
                // all rows so the old card is cleared and the new one marked.
                selected_position = Integer.parseInt(v.getTag().toString());
                notifyDataSetChanged();
            }
        });

        holder.tvPackageList.setTag(listPosition);
        // Consume all touches on the channel details text
        holder.tvPackageList.setOnTouchListener(new View.OnTouchListener() {
            // Returning true takes the gesture, so taps that land on this text do not reach the
            // card's click handler and do not change the selection.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvPackName;
        TextView tvPrice;
        TextView tvTotalChannels;
        TextView tvPackageList;
        RelativeLayout layMain;


        /**
         * The views are looked up once per inflated item and reused on every later bind.
         */
        public MyViewHolder(View itemView) {
            super(itemView);



            this.tvPackName = (TextView) itemView.findViewById(R.id.tv_rvpack_channelname);
            this.tvPrice = (TextView) itemView.findViewById(R.id.tv_rvpack_basepricevalue);
            this.tvTotalChannels = (TextView) itemView.findViewById(R.id.tv_rvpack_channelcount);
            tvPackageList = (TextView) itemView.findViewById(R.id.tv_rvpack_channeldetails);
            layMain = (RelativeLayout) itemView.findViewById(R.id.lay_rvpack_packparent);


        }
    }

    /**
     * The dialog is created once and reused; while it is showing, another call does nothing, so
     * its channel list is not replaced. Each new opening sets the content view again and builds a
     * fresh ContentInfoAdapter for the given list. With cancel and outside touch disabled, the
     * cancel image's handler is what dismisses it.
     */
    private void showDialog(final ArrayList<Channel> list) {
        if (mDialog == null) {
            mDialog = new Dialog(mContext);
        }
        if (!mDialog.isShowing()) {
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setContentView(R.layout.recyclerviewlistdata);
            ImageView imageViewCancel = (ImageView) mDialog.findViewById(R.id.ImageviewCancel);
            RecyclerView recyclerView = (RecyclerView) mDialog.findViewById(R.id.RecyclerViewData);
            ContentInfoAdapter adapter = new ContentInfoAdapter(mContext, list, list.size(), this);
            // Three columns, vertical scrolling, not reversed.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
            recyclerView.invalidate();
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);

            InstrumentationCallbacks.setOnClickListenerCalled(imageViewCancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
            mDialog.show();
        }
    }


    @Override
    public void onCountChanged(int count) {

    }
}
