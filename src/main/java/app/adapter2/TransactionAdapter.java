/*
 * Lists dealer transactions in a RecyclerView, one TransactionItems per row. Binding writes the
 * subscriber name, mobile number, amount with a rupee prefix, package name and voucher date into
 * five TextViews that the holder finds once, when it is created.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;
import in.evrolor.models.mlm_dealer.TransactionItems;

import java.util.ArrayList;

public final class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

    /**
     * Used only to read the rupee string resource at bind time.
     */
    private final Context context;

    /**
     * Kept by reference, so getItemCount follows the caller's list size.
     */
    private final ArrayList<TransactionItems> transactions;

    public TransactionAdapter(Context mContext, ArrayList<TransactionItems> transactionItems) {

        this.context = mContext;
        this.transactions = transactionItems;
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {

        holder.getNameView().setText(this.transactions.get(position).SubscriberName);
        holder.getMobileView().setText(this.transactions.get(position).SubscriberRMN);
        // The symbol from R.string.rupee is followed by a space and then TotalAmount in Java's
        // string form, whatever its type; a null amount shows as null.
        holder.getAmountView().setText(context.getResources().getString(R.string.rupee) + " " + this.transactions.get(position).TotalAmount);
        holder.getPackageView().setText(this.transactions.get(position).PackageName);
        // Appending an empty string turns the voucher date into a String by the same conversion,
        // since setText needs a CharSequence.
        holder.getDateView().setText( this.transactions.get(position).getVoucherDate() +"");
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the RecyclerView without attaching, so the XML root's layout params
        // apply.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mlm_trans_item_layout, parent, false);
        TransactionViewHolder viewHolder = new TransactionViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {

        return this.transactions.size();
    }

    /**
     * Static, so a holder keeps no reference to an adapter; each view is found and cast once here.
     */
    public static final class TransactionViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView mobileView;
        private TextView amountView;
        private TextView packageView;
        private TextView dateView;

        public TransactionViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            View nameLayout = itemLayoutView.findViewById(R.id.subname);

            this.nameView = (TextView) nameLayout;
            View mobileLayout = itemLayoutView.findViewById(R.id.mobileno);
            this.mobileView = (TextView) mobileLayout;
            View amountLayout = itemLayoutView.findViewById(R.id.amount);
            this.amountView = (TextView) amountLayout;
            View packageLayout = itemLayoutView.findViewById(R.id.packagee);
            this.packageView = (TextView) packageLayout;
            View dateLayout = itemLayoutView.findViewById(R.id.date);
            this.dateView = (TextView) dateLayout;
        }

        public final TextView getAmountView() {
            return this.amountView;
        }

        public final TextView getDateView() {
            return this.dateView;
        }

        public final TextView getMobileView() {
            return this.mobileView;
        }

        public final TextView getPackageView() {
            return this.packageView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }
    }
}
