/*
 * Shows customer lead rows with name, mobile number, requested date, status and remark, bound by
 * position from a list held by reference. Each bind also tints the status text by its value, and
 * the ViewHolder keeps the layout's starting colours so a recycled row can be reset.
 */
package app.adapter2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;
import in.evrolor.models.rmt_customer.RMTCustomerResponse;

import java.util.ArrayList;

public final class CustomerLeadAdapter extends RecyclerView.Adapter<CustomerLeadAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held by reference, not copied; the caller's changes show up once the adapter is notified.
     */
    private final ArrayList<RMTCustomerResponse.CustomerResult> customers;

    public CustomerLeadAdapter(Context mContext, ArrayList<RMTCustomerResponse.CustomerResult> cusleadItems) {
        this.context = mContext;
        this.customers = cusleadItems;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each field is read from the item at this position on every bind. The four statuses
        // below set a colour; any other status gets the row layout's original text colour.
        holder.getNameView().setText(customers.get(position).getCustomerName());
        holder.getMobileView().setText(customers.get(position).getMobile());
        holder.getDateView().setText(customers.get(position).getRequestedDate());
        // The status text is shown as given; only its colour depends on the match below.
        holder.getStatusView().setText(customers.get(position).getRMTCustomerLeadStatus());
        holder.getRemarksView().setText(customers.get(position).getRemark());

        // Status colour, matched without regard to case
        if (customers.get(position).getRMTCustomerLeadStatus().toString().equalsIgnoreCase("Pending")) {
            holder.getStatusView().setTextColor(context.getResources().getColor(R.color.high_text));
        } else if (customers.get(position).getRMTCustomerLeadStatus().toString().equalsIgnoreCase("Canceled")) {
            holder.getStatusView().setTextColor(context.getResources().getColor(R.color.red));
        } else if (customers.get(position).getRMTCustomerLeadStatus().toString().equalsIgnoreCase("Installation Done")) {
            holder.getStatusView().setTextColor(context.getResources().getColor(R.color.green));
        } else if (customers.get(position).getRMTCustomerLeadStatus().toString().equalsIgnoreCase("Rescheduled")) {
            holder.getStatusView().setTextColor(context.getResources().getColor(R.color.orange_very_lite));
        } else {
            // Without this reset a recycled row would keep the colour of the last row it showed,
            // such as red from a canceled lead.
            holder.getStatusView().setTextColor(holder.defaultStatusColors);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the RecyclerView without attaching, so the row root's layout params
        // are applied.
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rmtcustomer_lead_item_layout, parent, false);
        return new ViewHolder(itemLayoutView);
    }

    @Override
    public int getItemCount() {
        // customers must not be null.
        return customers.size();
    }

    /**
     * Static, so a holder holds no reference to the adapter; it only caches the row's views.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView mobileView;
        private TextView remarksView;
        private TextView dateView;
        private TextView statusView;
        private ColorStateList defaultStatusColors;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            View name = itemLayoutView.findViewById(R.id.cusname);
            this.nameView = (TextView) name;
            View mobile = itemLayoutView.findViewById(R.id.mobileno);
            this.mobileView = (TextView) mobile;
            View date = itemLayoutView.findViewById(R.id.reqdate);
            this.dateView = (TextView) date;
            View status = itemLayoutView.findViewById(R.id.status);
            this.statusView = (TextView) status;
            // Read once when the view is created, before any bind has recoloured it, so it holds
            // the colours from rmtcustomer_lead_item_layout.
            this.defaultStatusColors = this.statusView.getTextColors();
            View remarks = itemLayoutView.findViewById(R.id.remarks);
            this.remarksView = (TextView) remarks;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getMobileView() {
            return this.mobileView;
        }

        public final TextView getRemarksView() {
            return this.remarksView;
        }

        public final TextView getDateView() {
            return this.dateView;
        }

        public final TextView getStatusView() {
            return this.statusView;
        }
    }
}
