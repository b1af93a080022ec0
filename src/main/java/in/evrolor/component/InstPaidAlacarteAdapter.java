/*
 * Lists paid à la carte packages, some as section headers, as checkbox rows. It keeps each item's
 * checked and à la carte flags in step with its box and reports every box change to a
 * ClickToModify callback. Checked mandatory rows are drawn disabled with solid coloring. The
 * drawables and text colors captured when a row is inflated let a recycled row return to its
 * normal look. getTotalAmnt and getSelectedChannelList read the same flags, and the latter stamps
 * each selected item with add-on type "AP" for getSelectPackList.
 */
package in.evrolor.component;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

public class InstPaidAlacarteAdapter extends BaseAdapter {

    /**
     * Besides the child views, keeps the row's original box background, header background and
     * lock-in text colors, taken before any styling, so the mandatory look can be undone when the
     * view is rebound to another item.
     */
    static class ViewHolder {
        public LinearLayout alacarte_head;
        public CheckBox channelChckBox;
        public TextView channelLockingTxt;
        public TextView channelName;
        public Drawable defaultBoxBackground;
        public Drawable defaultHeadBackground;
        public ColorStateList defaultLockingColors;
    }

    /**
     * Receives the item after its flags have been updated, together with the box's new state.
     */
    public interface ClickToModify {
        public void clickToModify(OfferPackageDetail op, boolean selected);
    }

    protected ArrayList<OfferPackageDetail> offerPackageList = null;
    public ClickToModify clickToModify;
    private ArrayList<OfferPackageDetail> selectedPackList = null;
    private Activity mContext;
    private int baseAmnt = 0;

    public InstPaidAlacarteAdapter(Activity context,
                                    ArrayList<OfferPackageDetail> OfferPackDetails) {
        mContext = context;
        offerPackageList = OfferPackDetails;
        baseAmnt = 0;
    }

    /**
     * Must be called before rows are bound. The box listener calls clickToModify without a null
     * check, and setChecked during binding can fire it.
     */
    public void initilizeInterface(ClickToModify clickToModify) {
        this.clickToModify = clickToModify;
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
        return 0;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        if (convertView == null) {

            viewHolder = new ViewHolder();

            convertView = mContext.getLayoutInflater().inflate(
                    R.layout.pick_channel_inst_paid, null);


            viewHolder.channelLockingTxt = (TextView) convertView
                    .findViewById(R.id.channelLockingTxt);

            viewHolder.channelName = (TextView) convertView
                    .findViewById(R.id.channelName);


            viewHolder.channelChckBox = (CheckBox) convertView
                    .findViewById(R.id.channelChckBox);

            viewHolder.alacarte_head = (LinearLayout) convertView.findViewById(R.id.alacarte_head);

            viewHolder.defaultBoxBackground = viewHolder.channelChckBox.getBackground();
            viewHolder.defaultHeadBackground = viewHolder.alacarte_head.getBackground();
            viewHolder.defaultLockingColors = viewHolder.channelLockingTxt.getTextColors();

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Each bind sets checked to à la carte or mandatory (flag 1), so a toggle persists only
        // through the à la carte flag the listener writes.
        if (offerPackageList.get(pos).isAlaCarteExists()
                || offerPackageList.get(pos).getIsMandatoryFlag() == 1) {
            offerPackageList.get(pos).setChecked(true);
        } else {
            offerPackageList.get(pos).setChecked(false);
        }
        // Installed before the setChecked calls below, so a change made while binding updates this
        // position's item and notifies the callback for it. The item the recycled view showed
        // before is left alone.
        viewHolder.channelChckBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            offerPackageList.get(pos).setChecked(true);
                            offerPackageList.get(pos)
                                    .setAlaCarteExists(true);

                        } else {
                            offerPackageList.get(pos).setChecked(false);
                            offerPackageList.get(pos)
                                    .setAlaCarteExists(false);

                        }
                        clickToModify.clickToModify(
                                offerPackageList.get(pos), isChecked);
                    }
                });

        viewHolder.channelChckBox
                .setId(offerPackageList.get(pos).getSwPackageCodeZT());

        // Header rows (flag 1) hide the box and give the name the header color; other rows show
        // the box on the normal color.
        if (offerPackageList.get(pos).getIsSectionHeader() == 1) {
            viewHolder.channelChckBox.setVisibility(View.GONE);
            viewHolder.channelName.setBackgroundColor(Color
                    .parseColor("#F34A22"));
        } else {
            viewHolder.channelChckBox.setVisibility(View.VISIBLE);
            viewHolder.channelName.setBackgroundColor(Color
                    .parseColor("#e7e7e8"));

        }
        viewHolder.channelName
                .setText(offerPackageList.get(pos).getOfferPackageName().toUpperCase());


        // Lock-in shows only when it is positive and not 30; 0, negative values and 30 hide the
        // line.
        if (offerPackageList.get(pos).getLockinDays() != 30
                && offerPackageList.get(pos).getLockinDays() > 0) {
            viewHolder.channelLockingTxt.setText("Lock-in days : "
                    + offerPackageList.get(pos).getLockinDays() + " days");
            viewHolder.channelLockingTxt.setVisibility(View.VISIBLE);
        } else
            viewHolder.channelLockingTxt.setVisibility(View.GONE);

        // The box shows checked when the item is checked and is à la carte or mandatory.
        if (offerPackageList.get(pos).isChecked()
                && (offerPackageList.get(pos).isAlaCarteExists() || offerPackageList.get(pos).getIsMandatoryFlag() == 1)) {
            viewHolder.channelChckBox.setChecked(true);
            viewHolder.channelChckBox.setClickable(true);
            viewHolder.channelChckBox.setEnabled(true);
        } else {
            // Re-enables the box, so a lock set for an earlier mandatory item on this recycled
            // view does not carry over.
            viewHolder.channelChckBox.setSelected(true);
            viewHolder.channelChckBox.setClickable(true);
            viewHolder.channelChckBox.setEnabled(true);
            viewHolder.channelChckBox.setChecked(false);
        }





        // Applied last, so a checked mandatory item ends ticked, disabled and restyled. On a
        // freshly inflated row the current background is the drawable saved in
        // defaultBoxBackground. The color filter therefore lands on that saved object before
        // setBackgroundColor replaces it.
        if (offerPackageList.get(pos).isChecked()
                && offerPackageList.get(pos).getIsMandatoryFlag() == 1) {
            viewHolder.channelChckBox.setSelected(false);
            viewHolder.channelChckBox.setClickable(false);
            viewHolder.channelChckBox.setEnabled(false);
            viewHolder.channelChckBox.setChecked(true);
            viewHolder.channelChckBox.getBackground().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.MULTIPLY);

            viewHolder.channelChckBox
                    .setBackgroundColor(Color.parseColor("#000000"));
            viewHolder.channelLockingTxt.setTextColor(Color.parseColor("#000000"));
            viewHolder.alacarte_head.setBackgroundColor(Color.parseColor("#000000"));

        } else {
            // Clearing the filter first undoes any filter an earlier mandatory bind put on the
            // saved drawable. The drawable is then put back, along with the saved head background
            // and text colors.
            if (viewHolder.defaultBoxBackground != null) {
                viewHolder.defaultBoxBackground.clearColorFilter();
            }
            viewHolder.channelChckBox.setBackgroundDrawable(viewHolder.defaultBoxBackground);
            viewHolder.channelLockingTxt.setTextColor(viewHolder.defaultLockingColors);
            viewHolder.alacarte_head.setBackgroundDrawable(viewHolder.defaultHeadBackground);
        }
        return convertView;
    }

    /**
     * Adds the prices of checked items; 20 and 35 give 55, and an empty list gives 0.
     */
    public int getTotalAmnt() {
        int totalAmnt = 0;
        for (int i = 0; i < offerPackageList.size(); i++) {
            if (offerPackageList.get(i).isChecked()) {
                totalAmnt += offerPackageList.get(i).getPrice();
            }
        }

        return totalAmnt;
    }

    /**
     * Returns the comma-terminated ids of checked items and their count as text, such as "4,11,"
     * and "2". A null or empty list gives two empty strings and leaves selectedPackList null.
     */
    public String[] getSelectedChannelList() {
        String contentlist = "";
        String temp = "";
        int count = 0;
        selectedPackList = null;
        String[] returnval = {"", ""};

        if ((offerPackageList != null) && offerPackageList.size() > 0) {
            selectedPackList = new ArrayList<OfferPackageDetail>();
            for (int i = 0; i < offerPackageList.size(); i++) {
                if (offerPackageList.get(i).isChecked()) {
                    temp = offerPackageList.get(i).getOfferPackageDetailId()
                            + ",";


                    // selectedPack ends up as the list's own item, so the "AP" add-on type is written into
                    // the caller's object.
                    OfferPackageDetail selectedPack = offerPackageList.get(i);
                    selectedPack.setAddOnType("AP");


                    contentlist += temp;
                    selectedPackList.add(selectedPack);
                    count++;

                }
            }
            returnval[0] = contentlist;
            returnval[1] = count + "";
        }
        return returnval;
    }

    /**
     * Returns the list from the latest getSelectedChannelList call, holding the caller's own
     * items; it is null before that call.
     */
    public ArrayList<OfferPackageDetail> getSelectPackList() {
        return selectedPackList;
    }

}
