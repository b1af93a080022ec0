package in.evrolor.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.AddOnOffer;
import in.evrolor.model.CommonItem;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

/**
 * List of pay-term discount rows for the add-on summary: month, discount percent, and the kitty
 * left after that discount off the add-on amount. Rows depend only on the pay-term list and the
 * amount; the installation, popular HD offer and location arguments come with the callers' call
 * and do not change the rows.
 */
public class listviewAdapter extends BaseAdapter {

    private Activity mContext;
    private ArrayList<CommonItem> commonItems;
    private int requiredKitty;

    public listviewAdapter(Activity mContext, ArrayList<CommonItem> commonItems, int requiredKitty,
                           GDInstallation gdInstallation, ArrayList<AddOnOffer> popularHdAddOnOffer,
                           ArrayList<OfferPackageDetail> selectedPopularHDPack, int popularHDPostActivationFlag,
                           GeoLocation geoLocation) {
        this.mContext = mContext;
        this.commonItems = commonItems;
        this.requiredKitty = requiredKitty;
    }

    @Override
    public int getCount() {
        return commonItems.size();
    }

    @Override
    public Object getItem(int position) {
        return commonItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v = convertView;
        if (v == null) {
            v = mContext.getLayoutInflater().inflate(R.layout.item_payterm_discount_inst, null);
            holder = new ViewHolder();
            holder.tv_month = (TextView) v.findViewById(R.id.tv_month);
            holder.tv_discount = (TextView) v.findViewById(R.id.tv_discount);
            holder.tv_kitty = (TextView) v.findViewById(R.id.tv_kitty);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        int discount = 0;
        try {
            discount = Integer.parseInt(commonItems.get(position).getKittyBal());
        } catch (Exception e) {
            // a non-numeric discount counts as no discount
        }
        int kitty = requiredKitty - ((requiredKitty * discount) / 100);

        // The first row carries the labels as well, so it doubles as the header.
        if (position == 0) {
            holder.tv_month.setText("Month    " + commonItems.get(position).getItemID());
            holder.tv_discount.setText("Discount    " + commonItems.get(position).getKittyBal());
            holder.tv_kitty.setText("Kitty    " + kitty);
        } else {
            holder.tv_month.setText("" + commonItems.get(position).getItemID());
            holder.tv_discount.setText("" + commonItems.get(position).getKittyBal());
            holder.tv_kitty.setText("" + kitty);
        }
        return v;
    }

    private class ViewHolder {
        public TextView tv_month;
        public TextView tv_discount;
        public TextView tv_kitty;
    }
}
