/*
 * Shows OfferPackageDetail items as radio buttons with an optional rounded price, keeping each
 * item's checked and alaCarteExists flags in step with its button. The selected position is shared
 * with the host activity through its index field. A row is first checked when its position equals
 * that index, and any row whose item has alaCarteExists set claims the index for itself. The
 * button's final state always follows the item's alaCarteExists flag.
 */
package in.evrolor.component;

import android.content.Context;
import android.graphics.Color;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

public class OptionalAdapter extends BaseAdapter {
    private Context mContext;
    private int selIndex = 0;
    private ArrayList<OfferPackageDetail> offerPackageList;
    private Context context;
    private AppCompatActivity appCompatActivity;
    private String rechargeOfferType="";
    private BaseDashboardActivity activity;

    public OptionalAdapter(AppCompatActivity context, ArrayList<OfferPackageDetail> offerPackageList,String rechargeOfferType) {
        this.context = context;
        this.appCompatActivity = context;
        // The constructor requires a BaseDashboardActivity, and any other AppCompatActivity makes
        // this cast throw ClassCastException.
        this.activity = (BaseDashboardActivity) appCompatActivity;
        this.offerPackageList = offerPackageList;
        this.rechargeOfferType=rechargeOfferType;
    }

    @Override
    public int getCount() {
        return offerPackageList.size();
    }

    @Override
    public Object getItem(int position) {
        return offerPackageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {

        final ViewHolder holder;
        if (view == null) {
            LayoutInflater layoutInflator = LayoutInflater.from(context);
            view = layoutInflator.inflate(R.layout.pick_optinal_channel, null);
            holder = new ViewHolder();
            holder.channelPriceTxt = (TextView) view.findViewById(R.id.channelPriceTxt);
            holder.channelRadioBtn = (RadioButton) view.findViewById(R.id.channelRadioButton);
            // The button cannot take focus or clicks, so touches go to the row and the button only
            // displays the selection state.
            holder.channelRadioBtn.setFocusableInTouchMode(false);
            holder.channelRadioBtn.setFocusable(false);
            holder.channelRadioBtn.setClickable(false);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The shared index is read once per bind and compared with this row's position.
        int tmpIndex = activity.index;
        // The listener copies the radio state into both the checked and alaCarteExists flags of
        // this row's item. It is set before the radio is checked, so a recycled view writes to
        // this row's item and not to the one it showed before.
        holder.channelRadioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    offerPackageList.get(pos).setChecked(true);
                    offerPackageList.get(pos).setAlaCarteExists(true);
                }
                else{
                    offerPackageList.get(pos).setChecked(false);
                    offerPackageList.get(pos).setAlaCarteExists(false);
                }
            }
        });
        Log.d("Index was set to:", tmpIndex + "");
        // This fires the listener only when the state actually changes. For example, with index 2,
        // binding row 2 into an unchecked view checks it and sets item 2's flags to true. Binding
        // row 1 into a view left checked unchecks it and clears item 1's flags.
        holder.channelRadioBtn.setChecked(tmpIndex == pos);
        Log.d("Index was set to:", tmpIndex + "");
        if (!offerPackageList.get(pos).isAlaCarteExists()) {
            holder.channelRadioBtn.setChecked(tmpIndex == pos);
        }
        // A row whose item has alaCarteExists set takes over the shared index and marks itself
        // checked, and any other row has its checked flag cleared. If several items have the flag,
        // the last one bound holds the index.
        if (offerPackageList.get(pos).isAlaCarteExists()) {
            activity.index = pos;
            offerPackageList.get(pos).setChecked(true);
            holder.channelRadioBtn.setChecked(true);
        }
        else {
            offerPackageList.get(pos).setChecked(false);
        }
        // The button's id is replaced with the package code. The holder keeps a direct reference,
        // so the button is never looked up by id again.
        holder.channelRadioBtn.setId(offerPackageList.get(pos).getSwPackageCodeZT());
        holder.channelRadioBtn.setText(offerPackageList.get(pos).getPrintAlaCarteName());
        // Only RED, BLUE and GREEN change the text colour, and any other value leaves whatever
        // colour the recycled button already had.
        if (offerPackageList.get(pos).getAlaCarteColor().contentEquals("RED")) {
            holder.channelRadioBtn.setTextColor(Color.RED);
        }
        if (offerPackageList.get(pos).getAlaCarteColor().contentEquals("BLUE")) {
            holder.channelRadioBtn.setTextColor(Color.BLUE);
        }
        if (offerPackageList.get(pos).getAlaCarteColor().contentEquals("GREEN")) {
            holder.channelRadioBtn.setTextColor(Color.GREEN);
        }
        // The price is shown unless the offer type is "L", in any case. It is rounded to whole
        // rupees, so 12.5 becomes 13 and is shown as " -[Rs. 13* ]".
        if(!rechargeOfferType.equalsIgnoreCase("L")) {
            holder.channelPriceTxt.setText(" -[Rs. " + ((int) Math.round(offerPackageList.get(pos).getAlacartePriceWithoutTax())) + "* ]");
        }
        // This final assignment overrides the earlier setChecked calls, so the displayed state
        // matches alaCarteExists.
        if (offerPackageList.get(pos).isAlaCarteExists()) {
            holder.channelRadioBtn.setChecked(true);
        }
        else{
            holder.channelRadioBtn.setChecked(false);
        }
        return view;
    }

    static class ViewHolder {
        public RadioButton channelRadioBtn;
        public TextView channelPriceTxt;
    }

    public int getOptionalIndex() {
        return selIndex;
    }
}
