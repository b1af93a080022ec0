/*
 * Fills a grid with payment-term discount rows. Each CommonItem supplies a month, from getItemID,
 * and a discount percentage, from getKittyBal. Each cell shows the kitty left after taking that
 * percentage off requiredKitty. The first cell puts the labels Month, Discount and Kitty in front
 * of its values.
 */
package in.evrolor.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.CommonItem;

import java.util.ArrayList;

public class PaytermDiscountGridViewAdapter extends BaseAdapter {

    private Activity mContext;
    private ArrayList<CommonItem> commonItems = null;
    /**
     * The base amount every discount is applied to, fixed at construction.
     */
    private int requiredKitty;

    public PaytermDiscountGridViewAdapter(BaseDashboardActivity mContext, ArrayList<CommonItem> commonItems, int requiredKitty) {
        this.commonItems = commonItems;
        this.mContext = mContext;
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
        // Each row's id is simply its position.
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
        int tmpKitty = 0;
        try {
            tmpKitty = Integer.parseInt(commonItems.get(position).getKittyBal());
        } catch (Exception e) {
            // a non-numeric discount counts as no discount
        }
        // This uses integer arithmetic, so the result is truncated. For example, 1000 with 15
        // gives 1000 - 15000/100 = 850, and 999 with 15 gives 999 - 14985/100 = 999 - 149 = 850.
        // The product requiredKitty * tmpKitty must fit in an int.
        int kitty = requiredKitty - ((requiredKitty * tmpKitty) / 100);


        // Only the first cell carries the text labels, and the other cells show bare values
        // beneath it.
        if (position == 0) {

            holder.tv_month.setText("Month    "+commonItems.get(position).getItemID());
            holder.tv_discount.setText("Discount    "+commonItems.get(position).getKittyBal());
            holder.tv_kitty.setText("Kitty    "+kitty);

        } else {
            holder.tv_month.setText(""+commonItems.get(position).getItemID());
            holder.tv_discount.setText(""+commonItems.get(position).getKittyBal());
            holder.tv_kitty.setText(""+kitty);

        }
        return v;
    }

    private class ViewHolder {
        public TextView tv_month;
        public TextView tv_discount;
        public TextView tv_kitty;
    }
}
