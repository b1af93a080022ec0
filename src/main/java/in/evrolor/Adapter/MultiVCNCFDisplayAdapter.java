/*
 * Lists child VC entries, one row each, showing the VC number with its total package price and NCF
 * price in rupees. Rows come from the list passed to the constructor, and the size of that list is
 * the row count.
 */
package in.evrolor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.NullSafe;

import in.evrolor.Model.MultiChildVCDetail;
import in.evrolor.activity.R;

import java.util.List;

public class MultiVCNCFDisplayAdapter extends RecyclerView.Adapter<MultiVCNCFDisplayAdapter.ViewHolder> {

    List<MultiChildVCDetail> vcDetails;
    Context context;
    private View rowView;

    public MultiVCNCFDisplayAdapter(Context context, List<MultiChildVCDetail> vcDetails) {

        this.context = context;
        this.vcDetails = vcDetails;
    }

    /**
     * Inflates one row layout per holder; rowView only keeps the most recent one.
     */
    @Override
    public MultiVCNCFDisplayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.multi_vc_ncf_menu, parent, false);
        return new ViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(MultiVCNCFDisplayAdapter.ViewHolder holder, int position) {

        // A null anywhere along list, entry, IDU or VC number shows "NA" instead of a number.
        if (vcDetails != null && vcDetails.get(position) != null && vcDetails.get(position).getIDU() != null && vcDetails.get(position).getIDU().getVCNo() != null)
            holder.mTextViewAssociatedName.setText(NullSafe.nullToZero(vcDetails.get(position).getIDU().getVCNo()));
        else
            holder.mTextViewAssociatedName.setText("NA");

        // Both prices are converted to Double and shown after the rupee sign, and the NCF price
        // goes to its own text view.
        holder.mTextViewAssociatedPrice.setText("\u20B9" + NullSafe.objectOrZero(Double.valueOf(vcDetails.get(position).getTotalPackagePrice())));
        holder.mTextViewAssociatedPriceNCF.setText("\u20B9" + NullSafe.objectOrZero(Double.valueOf(vcDetails.get(position).getNCFPrice())));

    }


    @Override
    public int getItemCount() {
        return vcDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.TextView_AssociatedName)
        TextView mTextViewAssociatedName;

        @BindView(R.id.TextView_AssociatedPrice)
        TextView mTextViewAssociatedPrice;

        @BindView(R.id.TextView_AssociatedPriceNCF)
        TextView mTextViewAssociatedPriceNCF;

        /**
         * Binding the three text views here lets onBindViewHolder fill them directly.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
