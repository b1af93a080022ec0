/*
 * Backs a checkbox list of offer packages: each OfferPackageDetail in the given list becomes a row
 * with its upper-cased name, an optional lock-in label and a checkbox. Binding a row, and each
 * change to its checkbox, writes checked and à-la-carte flags back into the shared model objects.
 * Checkbox changes also add or remove the package name in the add-on text view held statically by
 * FragmentGetAllOfferDetails_New. getTotalAmnt and getSelectedChannelList read those checked flags
 * afterwards. getSelectedChannelList must run before getSelectPackList, which only returns the
 * list that call built.
 */
package in.evrolor.component;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.fragment.FragmentGetAllOfferDetails_New;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class InstRegionalLanguagesAdapter extends BaseAdapter {

    private Activity mContext;
    /**
     * Kept by reference from the constructor, so the checked, à-la-carte and add-on type flags
     * this adapter sets are visible to whoever holds the same list.
     */
    protected ArrayList<OfferPackageDetail> offerPackageList = null;
    /**
     * Stays null until getSelectedChannelList runs, and is null again after it when the package
     * list is null or empty.
     */
    private ArrayList<OfferPackageDetail> selectedPackList = null;
    private int baseAmnt = 0;
    private int schemeCode = 0;

    public InstRegionalLanguagesAdapter(Activity mContext, ArrayList<OfferPackageDetail> oneOfferListObj) {
        this.mContext = mContext;
        this.offerPackageList = oneOfferListObj;
        this.baseAmnt = 0;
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

    /**
     * Holds a row's two views in the row's tag, so a recycled row skips the findViewById lookups.
     */
    static class ViewHolder {
        public TextView channelLockingTxt;
        public CheckBox channelChckBox;
    }

    @Override
    public View getView(final int position, View oldView, ViewGroup parent) {
        ViewHolder holder = null;


        // With no recycled row to reuse, a new row is inflated and given a new holder; otherwise
        // the holder stored in the tag is reused.
        if (oldView == null) {
            LayoutInflater inflater = mContext.getLayoutInflater();
            oldView = inflater.inflate(R.layout.pick_channel_inst, null);

            holder = new ViewHolder();

            holder.channelLockingTxt = (TextView) oldView.findViewById(R.id.channelLockingTxt);
            holder.channelLockingTxt.setTypeface(null, Typeface.NORMAL);
            holder.channelChckBox = (CheckBox) oldView.findViewById(R.id.channelChckBox);


            oldView.setTag(holder);
        } else {
            holder = (ViewHolder) oldView.getTag();
        }


        // The model's checked flag is derived again on every bind from the à-la-carte and
        // mandatory flags, which overwrites any value set elsewhere; a mandatory flag of 1 always
        // yields checked.
        if (offerPackageList.get(position).isAlaCarteExists() || offerPackageList.get(position).getIsMandatoryFlag()==1) {
            offerPackageList.get(position).setChecked(true);
        } else {
            offerPackageList.get(position).setChecked(false);
        }

        // The listener is attached before the setChecked calls below, so those calls can fire it
        // for this position; each bind replaces the listener captured for the row's previous
        // position.
        holder.channelChckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // Reads the static add-on text view of FragmentGetAllOfferDetails_New, which must
                // already exist when any checkbox changes.
                String addonNames = FragmentGetAllOfferDetails_New.textViewsdaddonsonebyone.getText().toString();
                if (isChecked) {
                    offerPackageList.get(position).setChecked(true);
                    offerPackageList.get(position).setAlaCarteExists(true);
                    // A rebind onto an unchecked recycled box fires this again; a name already listed is not added twice.
                    if (!Pattern.compile(" "+Pattern.quote(offerPackageList.get(position).getOfferPackageName())+"(?= |$)").matcher(addonNames).find())
                        addonNames = addonNames +" "+ offerPackageList.get(position).getOfferPackageName();
                } else {
                    offerPackageList.get(position).setChecked(false);
                    offerPackageList.get(position).setAlaCarteExists(false);
                    // Removes each space-prefixed copy of the name that ends at a space or at the
                    // end, with Pattern.quote keeping regex characters in the name literal:
                    // unchecking B turns " A B" into " A", and checking A against " A B" finds "
                    // A" and appends nothing.
                    addonNames = addonNames.replaceAll(" "+Pattern.quote(offerPackageList.get(position).getOfferPackageName())+"(?= |$)","");

                }
                FragmentGetAllOfferDetails_New.textViewsdaddonsonebyone.setText(addonNames);

            }
        });

        //For Package ID
        holder.channelChckBox.setId(offerPackageList.get(position).getSwPackageCodeZT());
        //For Package Name
        holder.channelChckBox.setText(offerPackageList.get(position).getOfferPackageName().toUpperCase());
        //For Lock in Days
        if (offerPackageList.get(position).getLockinDays() != 30) {
            // Only a lock-in other than 30 days is shown, e.g. 90 gives "Lock-in days : 90 days";
            // 30 hides the label and frees its space.
            holder.channelLockingTxt.setText("Lock-in days : " + offerPackageList.get(position).getLockinDays() + " days");
            holder.channelLockingTxt.setVisibility(View.VISIBLE);
        } else {
            holder.channelLockingTxt.setVisibility(View.GONE);
        }

        // isChecked was just derived from these same flags, so a row with either flag set is
        // ticked and enabled, and any other row is cleared but left clickable.
        if (offerPackageList.get(position).isChecked() && (offerPackageList.get(position).isAlaCarteExists() || offerPackageList.get(position).getIsMandatoryFlag() == 1)) {
            holder.channelChckBox.setChecked(true);
            holder.channelChckBox.setClickable(true);
            holder.channelChckBox.setEnabled(true);
        } else {
            holder.channelChckBox.setSelected(true);
            holder.channelChckBox.setClickable(true);
            holder.channelChckBox.setEnabled(true);
            holder.channelChckBox.setChecked(false);
        }
        // Runs after the block above so a checked mandatory package stays ticked while disabled
        // and unclickable, and the user can't remove it.
        if (offerPackageList.get(position).isChecked() && offerPackageList.get(position).getIsMandatoryFlag()==1) {
            holder.channelChckBox.setSelected(false);
            holder.channelChckBox.setClickable(false);
            holder.channelChckBox.setEnabled(false);
            holder.channelChckBox.setChecked(true);
        }

        return oldView;
    }


    /**
     * Adds up getPrice for each row whose checked flag is set, casting every running total to int.
     * A row that was never bound keeps whatever checked flag its model came with.
     */
    public int getTotalAmnt() {
        int totalAmont = 0;

        for (int ik = 0; ik < offerPackageList.size(); ++ik) {
            if (offerPackageList.get(ik).isChecked()) {

                totalAmont = (int) (totalAmont + offerPackageList.get(ik).getPrice());
            }
        }
        Log.d("totalAmont", "" + totalAmont);
        return totalAmont;
    }


    /**
     * Returns {comma-terminated ids, count}: checked ids 12 and 15 give {"12,15,", "2"}, and a
     * null or empty list gives {"", ""}. It also rebuilds selectedPackList and tags each checked
     * package with add-on type HR.
     */
    public String[] getSelectedChannelList() {

        String[] channelPackageIds = {"", ""};
        selectedPackList = null;


        if (offerPackageList != null && offerPackageList.size() > 0) {
            selectedPackList = new ArrayList<OfferPackageDetail>();
            int intCount = 0;
            for (int ok = 0; ok < offerPackageList.size(); ++ok) {
                if (offerPackageList.get(ok).isChecked()) {
                    channelPackageIds[0] += offerPackageList.get(ok).getOfferPackageDetailId() + ",";
                    OfferPackageDetail offerPackageDetailObj = new OfferPackageDetail();
                    // The list's own element is taken, so setAddOnType marks the caller's object
                    // and selectedPackList shares that object.
                    offerPackageDetailObj = offerPackageList.get(ok);
                    offerPackageDetailObj.setAddOnType("HR");
                    selectedPackList.add(offerPackageDetailObj);

                    intCount++;
                }
            }
            channelPackageIds[1] = "" + intCount;
        }
        Log.d("SelectedChannelList", "" + channelPackageIds);
        return channelPackageIds;
    }

    public ArrayList<OfferPackageDetail> getSelectPackList() {
        return selectedPackList;
    }


}
