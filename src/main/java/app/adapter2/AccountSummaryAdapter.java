/*
 * Feeds a list view from a list of account summary requests, one row per entry. The caller's list
 * is kept by reference, so the row count and row contents follow whatever that list holds when the
 * view asks. getView inflates a row layout only when no recycled view is offered. It caches the
 * row's seven text views in a holder stored in the view's tag, and on every call rewrites all
 * seven texts from the entry at that position, putting LM and MTD labels before the counts and
 * amounts.
 */
package app.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.AccountSummaryRequest;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class AccountSummaryAdapter extends BaseAdapter {


    private Activity activity = null;
    private ArrayList<AccountSummaryRequest> requests;

    public AccountSummaryAdapter(Activity activity, ArrayList<AccountSummaryRequest> requests) {
        this.activity = activity;
        this.requests = requests;
    }

    @Override
    public int getCount() {
        return requests.size();
    }

    @Override
    public Object getItem(int location) {
        return requests.get(location);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply positions, so an id stops naming the same entry once the list is
        // reordered or changed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AccountSummaryViewHolder holder = null;

        // A recycled row already carries its holder in its tag, so the findViewById lookups run
        // once per inflated row instead of on every bind.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.acount_summarylist_item, null);
            holder = new AccountSummaryViewHolder();
            holder.offerNameView = (TextView) convertView.findViewById(R.id.text_offername);
            holder.offerCountLmView = (TextView) convertView.findViewById(R.id.text_offercountlm);
            holder.offerCountMtdView = (TextView) convertView.findViewById(R.id.text_OfferCountMTD);
            holder.missedOfferCountLmView = (TextView) convertView.findViewById(R.id.text_MissedOfferCountLM);
            holder.missedOfferCountMtdView = (TextView) convertView.findViewById(R.id.text_MissedOfferCountMTD);
            holder.missedOfferAmountLmView = (TextView) convertView.findViewById(R.id.text_MissedOfferAmountLM);
            holder.missedOfferAmountMtdView = (TextView) convertView.findViewById(R.id.text_MissedOfferAmountMTD);


            convertView.setTag(holder);
        } else
            holder = (AccountSummaryViewHolder) convertView.getTag();
        // Every field is set on each bind, because a recycled row still shows the texts of
        // whatever entry it last displayed.
        holder.offerNameView.setText(requests.get(position).getOfferName());
        // String.valueOf turns each value into text before the label is joined to it; a count of
        // 12 shows as "LM : 12".
        holder.offerCountLmView.setText("LM : " + String.valueOf(requests.get(position).getOfferCountLM()));
        holder.offerCountMtdView.setText("MTD : " + String.valueOf(requests.get(position).getOfferCountMTD()));
        holder.missedOfferCountLmView.setText("LM : " + String.valueOf(requests.get(position).getMissedOfferCountLM()));
        holder.missedOfferCountMtdView.setText("MTD : " + String.valueOf(requests.get(position).getMissedOfferCountMTD()));
        holder.missedOfferAmountLmView.setText("LM : " + String.valueOf(requests.get(position).getMissedOfferAmountLM()));
        holder.missedOfferAmountMtdView.setText("MTD : " + String.valueOf(requests.get(position).getMissedOfferAmountMTD()));


        return convertView;
    }

    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa");

    /**
     * Holds one row's text views so binding skips repeated lookups; each inflated row keeps its
     * own instance in its tag.
     */
    private class AccountSummaryViewHolder {
        public TextView offerNameView;
        public TextView offerCountLmView;
        public TextView offerCountMtdView;


        public TextView missedOfferCountLmView;
        public TextView missedOfferCountMtdView;
        public TextView missedOfferAmountLmView;
        public TextView missedOfferAmountMtdView;

    }


}
