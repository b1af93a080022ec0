/*
 * Lists OfferOnlyforU offers, one row each, showing a single HTML-formatted text per offer. The
 * text source is chosen by showType: 3 shows the dealer script and any other value shows the SMS
 * text. Rows alternate white and light grey by position, and the type label is always hidden.
 */
package in.evrolor.component;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.OfferOnlyforU;

import java.util.ArrayList;

public class OnlyForUAdapter extends BaseAdapter {
    private ArrayList<OfferOnlyforU> mOfferArrayList = new ArrayList<>();
    private Activity mContext;
    /**
     * Fixed at construction, and read on every bind to pick which text field is shown.
     */
    private int showType = 0;

    public OnlyForUAdapter(Activity mContext, ArrayList<OfferOnlyforU> mOfferArrayList, int showType) {
        this.mContext = mContext;
        this.mOfferArrayList = mOfferArrayList;
        this.showType = showType;
    }

    @Override
    public int getCount() {
        return mOfferArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mOfferArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mContext.getLayoutInflater().inflate(R.layout.custom_item_onlyforu_offer, null);
            holder = new ViewHolder();
            holder.txtOfferName = (TextView) convertView.findViewById(R.id.attendeesChckBox);
            holder.txtofferType = (TextView) convertView.findViewById(R.id.txtofferType);
            holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.mainLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The type label is hidden on every bind, so it never shows even on a recycled row.
        holder.txtofferType.setVisibility(View.GONE);
        if (showType == 3) {
            // The text is trimmed and then parsed as HTML, so any markup in the offer is rendered
            // as styling instead of raw tags.
            holder.txtOfferName.setText(Html.fromHtml(mOfferArrayList.get(position).getDealerScript().trim()));
        } else {
            holder.txtOfferName.setText(Html.fromHtml(mOfferArrayList.get(position).getSmsText().trim()));
        }
        // Even positions are white and odd ones grey, so rows 0, 1 and 2 are white, grey and
        // white; both branches set a colour because rows are recycled.
        if (position % 2 == 0) {
            holder.mainLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.mainLayout.setBackgroundColor(Color.parseColor("#D3D3D3"));
        }
        return convertView;
    }

    static class ViewHolder {
        public TextView txtOfferName;
        public TextView txtofferType;
        LinearLayout mainLayout;
    }
}
