/*
 * Binds a list of cash-back offer records to rows that show the subscriber name, the mobile number
 * as blue underlined text, and the full-month recharge amount. getView inflates the row layout
 * once per recycled view and keeps its text views in a holder stored as the view's tag, so later
 * binds skip the lookups. Tapping the number opens a confirmation dialog, and its Ok button opens
 * the phone dialer with that number filled in.
 */
package app.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.CashBackOfferDetails;

import java.util.ArrayList;

public class CashBackAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Held by reference, not copied, and read live by getCount, getItem and getView, so a caller
     * that changes the list should call notifyDataSetChanged before the list view redraws.
     */
    private ArrayList<CashBackOfferDetails> cashBackOffers;

    public CashBackAdapter(BaseDashboardActivity activity, ArrayList<CashBackOfferDetails> cashBackOffers) {
        this.activity = activity;
        this.cashBackOffers = cashBackOffers;
    }

    @Override
    public int getCount() {
        return cashBackOffers.size();
    }

    @Override
    public Object getItem(int position) {
        return cashBackOffers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    private class CashBackViewHolder {
        public TextView nameView;
        public TextView mobileView;
        public TextView lastFtaView;
        public TextView amountView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CashBackAdapter.CashBackViewHolder holder;

        if (convertView == null) {
            // Inflating with a null parent means the row root's XML layout parameters are not
            // resolved against the list.
            convertView = activity.getLayoutInflater().inflate(R.layout.item_winback_trans, null);
            holder = new CashBackAdapter.CashBackViewHolder();

            holder.nameView = (TextView) convertView.findViewById(R.id.txtSubscriberNamefileld);
            holder.mobileView = (TextView) convertView.findViewById(R.id.txtSubscriberMobileNocall);
            holder.lastFtaView = (TextView) convertView.findViewById(R.id.txtLast_FTA_Date);
            holder.amountView = (TextView) convertView.findViewById(R.id.txtPkgAmount);

            // The holder rides on the row view, so a recycled convertView brings its already-found
            // text views back in the else branch.
            convertView.setTag(holder);
        } else {
            holder = (CashBackAdapter.CashBackViewHolder) convertView.getTag();
        }

        holder.nameView.setText(cashBackOffers.get(position).getSubscriberName());
        // Html.fromHtml turns the u and font tags into spans, so a number such as 9876543210 shows
        // underlined in blue, like a link.
        String underlineContent = "<u><font " + " color=blue>" + cashBackOffers.get(position).getSubscriberMobileNo() + "</font></u>";
        holder.mobileView.setText(Html.fromHtml(underlineContent));
        // The plain number is kept as the view's tag so the dialog reads it back when the user
        // confirms, with no HTML around it.
        holder.mobileView.setTag(cashBackOffers.get(position).getSubscriberMobileNo());
        holder.amountView.setText("Full Month Recharge Amount : " + cashBackOffers.get(position).getPkgAmount());


        // The listener below is replaced on every bind, so a recycled row always dials the number
        // of the item most recently bound to it.
        final CashBackAdapter.CashBackViewHolder current = holder;

        holder.mobileView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Do you want to make call?").setCancelable(false)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        // The number comes from the tag set at bind time;
                                        // ACTION_DIAL only opens the dialer with it filled in and
                                        // places no call itself.
                                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + current.mobileView.getTag()));
                                        activity.startActivity(intent);
                                    }
                                })
                        .setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                AlertDialog alert = builder.create();
                alert.show();
                try {
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return convertView;
    }
}
