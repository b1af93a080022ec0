/*
 * A list adapter over OfferType items. An offer id of -1 marks a heading row, drawn from a
 * separate layout that shows only the description. Every other item gets the full offer row with
 * description, period, price and, when present, pack details. A fresh row view is inflated on
 * every getView call, and the passed-in view is ignored.
 */
package in.evrolor.component;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.OfferType;

import java.util.ArrayList;

public class ActivationOfferAdapter extends BaseAdapter{

    private Activity mContext;
    private ArrayList<OfferType> mOfferType;
    private int baseAmnt=0;

    public ActivationOfferAdapter(Activity context, ArrayList<OfferType> offerType) {
        this.mContext = context;
        this.mOfferType = offerType;
        this.baseAmnt=0;
    }

    @Override
    public int getCount() {
        return mOfferType.size();
    }

    @Override
    public Object getItem(int position) {
        return mOfferType.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so callers can't tell items apart by id.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater inflater = mContext.getLayoutInflater();
        // The holder only gathers this call's views and is attached as the tag. It is never read
        // back, because recycled views aren't used.
        ViewHolder holder = new ViewHolder();
        View rowView;
        Log.i("id","id=="+mOfferType.get(position).getOfferID());

        // The -1 id picks the heading layout. Both layouts must contain offerTitleTextView,
        // because it is looked up for either kind of row.
        if(mOfferType.get(position).getOfferID() != -1) {
            Log.i("offerType","offerType=="+mOfferType.get(position).getPackDetails());
            rowView = inflater.inflate(R.layout.item_pick_offer, null);
            holder.packDetailsTextView = (TextView) rowView.findViewById(R.id.packDetailsTextView);
            holder.periodTextView = (TextView) rowView.findViewById(R.id.periodTextView);
            holder.priceDetailsTextView = (TextView) rowView.findViewById(R.id.priceDetailsTextView);

        }else{
            rowView = inflater.inflate(R.layout.item_pick_offer_heading, null);
        }
        holder.offerTitleTextView = (TextView) rowView.findViewById(R.id.offerTitleTextView);
        rowView.setTag(holder);
        Log.d("position",""+position);
      if(mOfferType.get(position).getOfferID() != -1) {
          holder.offerTitleTextView.setText(mOfferType.get(position).getOfferDesc());
          holder.periodTextView.setText(mOfferType.get(position).getOfferPeriod());
          // The price is shown with a "Rs. " prefix, so a price of 199 shows as "Rs. 199".
          holder.priceDetailsTextView.setText("Rs. "+mOfferType.get(position).getPrice());
          // Pack details are set only when present; otherwise the text stays as the layout defines
          // it.
          if(mOfferType.get(position).getPackDetails() != null){
              holder.packDetailsTextView.setText(mOfferType.get(position).getPackDetails());
          }
      }else{
          holder.offerTitleTextView.setText(mOfferType.get(position).getOfferDesc());
          // Heading rows get any click listener on the row view cleared.
          rowView.setOnClickListener(null);
      }

        return rowView;
    }
    static class ViewHolder {
        public TextView offerTitleTextView;
        public TextView packDetailsTextView;
        public TextView periodTextView;
        public TextView priceDetailsTextView;
    }
}
