/*
 * Binds account summary records to rows of a list view, one row per record, showing an offer name
 * and six values, each count or amount prefixed "LM : " or "MTD : ". getView inflates a row only
 * when no recycled view is offered and keeps the looked-up TextViews in a ViewHolder stored as the
 * view's tag. Rows that scroll back into use take that holder and only have their text replaced.
 * The adapter reads the list it was given on every call, so the count and the rows follow that
 * list's current contents whenever the list view asks.
 */
package in.evrolor.Adapter;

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

public class AdapterAccountSummary extends BaseAdapter {
    DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa");
    private Activity mContext;
    private ArrayList<AccountSummaryRequest> mTransactonDetailsList;

    /**
     * Both references are kept as given, not copied; getCount and getView read the list on each
     * call, so a null list fails on first use.
     */
    public AdapterAccountSummary(Activity context, ArrayList<AccountSummaryRequest> details) {
        mContext = context;
        mTransactonDetailsList = details;
    }

    @Override
    public int getCount() {
        return mTransactonDetailsList.size();
    }

    @Override
    public Object getItem(int position) {
        return mTransactonDetailsList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, so an id belongs to a slot, not a record, and changes if
        // the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            // Inflating with a null parent means the row root's layout params are not resolved
            // against the list; this runs once per row view, which is then recycled.
            convertView = mContext.getLayoutInflater().inflate(R.layout.acount_summarylist_item, null);
            mHolder = new ViewHolder();
            mHolder.txtOfferName = (TextView) convertView.findViewById(R.id.text_offername);
            mHolder.txtOfferCountLM = (TextView) convertView.findViewById(R.id.text_offercountlm);
            mHolder.txtOfferCountMTD = (TextView) convertView.findViewById(R.id.text_OfferCountMTD);
            mHolder.txtMissedOfferCountLM = (TextView) convertView.findViewById(R.id.text_MissedOfferCountLM);
            mHolder.txtMissedOfferCountMTD = (TextView) convertView.findViewById(R.id.text_MissedOfferCountMTD);
            mHolder.txtMissedOfferAmountLM = (TextView) convertView.findViewById(R.id.text_MissedOfferAmountLM);
            mHolder.txtMissedOfferAmountMTD = (TextView) convertView.findViewById(R.id.text_MissedOfferAmountMTD);
            // Caching the holder as the tag lets recycled rows skip all seven findViewById
            // lookups.
            convertView.setTag(mHolder);
        } else {
            // A recycled view still shows its previous record's text until the setText calls below
            // overwrite every field.
            mHolder = (ViewHolder) convertView.getTag();
        }

        mHolder.txtOfferName.setText(mTransactonDetailsList.get(position).getOfferName());
        // String.valueOf turns whatever the getter returns into text, e.g. a last-month offer
        // count of 5 shows as "LM : 5".
        mHolder.txtOfferCountLM.setText("LM : " + String.valueOf(mTransactonDetailsList.get(position).getOfferCountLM()));
        mHolder.txtOfferCountMTD.setText("MTD : " + String.valueOf(mTransactonDetailsList.get(position).getOfferCountMTD()));
        mHolder.txtMissedOfferCountLM.setText("LM : " + String.valueOf(mTransactonDetailsList.get(position).getMissedOfferCountLM()));
        mHolder.txtMissedOfferCountMTD.setText("MTD : " + String.valueOf(mTransactonDetailsList.get(position).getMissedOfferCountMTD()));
        mHolder.txtMissedOfferAmountLM.setText("LM : " + String.valueOf(mTransactonDetailsList.get(position).getMissedOfferAmountLM()));
        mHolder.txtMissedOfferAmountMTD.setText("MTD : " + String.valueOf(mTransactonDetailsList.get(position).getMissedOfferAmountMTD()));

        return convertView;
    }

    private class ViewHolder {
        public TextView txtOfferName;
        public TextView txtOfferCountLM;
        public TextView txtOfferCountMTD;
        public TextView txtMissedOfferCountLM;
        public TextView txtMissedOfferCountMTD;
        public TextView txtMissedOfferAmountLM;
        public TextView txtMissedOfferAmountMTD;
    }
}
