/*
 * Binds CashBackOfferDetails entries to list rows that show the subscriber name, an underlined
 * phone number and the full-month recharge amount. Rows are recycled through a ViewHolder stored
 * in the view's tag. Tapping the number opens a confirmation dialog, and choosing Ok opens the
 * dialer prefilled with the number kept in that view's tag.
 */
package in.evrolor.component;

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

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.CashBackOfferDetails;

import java.util.ArrayList;

public class CashBackOfferAdapter extends BaseAdapter {
    private static final int MY_CALL_PHONE_REQUEST_CODE = 201;
    /**
     * An Activity is needed for getLayoutInflater, the dialog builder and startActivity.
     */
    private Activity mContext;
    private ArrayList<CashBackOfferDetails> mTransactonDetailsList;

    public CashBackOfferAdapter(BaseDashboardActivity mContext
            , ArrayList<CashBackOfferDetails> mTransactonDetailsList) {
        super();
        this.mContext = mContext;
        this.mTransactonDetailsList = mTransactonDetailsList;
    }

    @Override
    public int getCount() {
        return mTransactonDetailsList.size();
    }

    @Override
    public Object getItem(int index) {
        return mTransactonDetailsList.get(index);
    }

    @Override
    public long getItemId(int index) {
        // Ids are positions, so they change when the list contents change.
        return index;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        if (convertView == null) {
            // With a null parent, the layout params of the row's root element are not applied.
            convertView = mContext.getLayoutInflater().inflate(R.layout.item_winback_trans, null);
            viewHolder = new ViewHolder();

            viewHolder.txtSubscriberName = convertView.findViewById(R.id.txtSubscriberNamefileld);
            viewHolder.txtSubscriberMobileNocall = convertView.findViewById(R.id.txtSubscriberMobileNocall);
            viewHolder.txtLast_FTA_Date = convertView.findViewById(R.id.txtLast_FTA_Date);
            viewHolder.txtPkgAmount = convertView.findViewById(R.id.txtPkgAmount);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.txtSubscriberName.setText(mTransactonDetailsList.get(index).getSubscriberName());
        // The underline and blue font tags make the number look like a link, and Html.fromHtml
        // turns them into styled spans.
        String phoneNo = "<u><font  color=blue>" + mTransactonDetailsList.get(index).getSubscriberMobileNo() + "</font></u>";
        viewHolder.txtSubscriberMobileNocall.setText(Html.fromHtml(phoneNo));

        // The tag keeps the plain number for the Ok handler, which reads it from the recycled
        // row's holder, so it always dials the number bound to that row most recently.
        viewHolder.txtSubscriberMobileNocall.setTag(mTransactonDetailsList.get(index).getSubscriberMobileNo());
        viewHolder.txtPkgAmount.setText("Full Month Recharge Amount : " + mTransactonDetailsList.get(index).getPkgAmount());


        // Each bind sets a new listener, which replaces the one from the row's previous position.
        InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.txtSubscriberMobileNocall, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("Do you want to make call?").setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                                // ACTION_DIAL only fills in the dialer and places no call, so it
                                // needs no call permission.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + viewHolder.txtSubscriberMobileNocall.getTag()));
                                mContext.startActivity(intent);
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                            }
                        });

                final AlertDialog alert = builder.create();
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

    private class ViewHolder {
        public TextView txtSubscriberName;
        public TextView txtSubscriberMobileNocall;
        public TextView txtLast_FTA_Date;
        public TextView txtPkgAmount;
    }

}
