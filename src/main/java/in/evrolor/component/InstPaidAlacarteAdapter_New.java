/*
 * Shows offer packages as check box rows and tracks the user's picks in two places: each package's
 * own checked and alaCarteExists flags, and the selecetdAlacarte list. getView re-derives a row's
 * checked state from alaCarteExists or the mandatory flag, then sets the box with isBinding raised
 * so the listener only records the pick instead of running the selection rules. A user tick runs
 * rules keyed on four package IDs and the VAS category. These rules can undo the tick, drop other
 * VAS picks or show a toast, and each change they keep is reported through ClickToModify.
 * getTotalAmnt and getSelectedChannelList then read the checked flags to price and list the
 * selection.
 */
package in.evrolor.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import in.evrolor.activity.R;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.OfferPackageDetail;
import com.github.florent37.viewtooltip.ViewTooltip;
import in.evrolor.utility.UserValidation;

import java.util.ArrayList;

/**
 * Keeps no copy of the packages: offerPackageList is the caller's list, so every flag set here
 * lands on the caller's objects.
 */
public class InstPaidAlacarteAdapter_New extends BaseAdapter {

    protected ArrayList<OfferPackageDetail> offerPackageList = null;
    /**
     * Picks gathered by the check box listener, in the order they were made;
     * getAllSelectedAlacaret hands out this same list, so callers see later changes.
     */
    ArrayList<OfferPackageDetail> selecetdAlacarte = new ArrayList<>();
    Context context;
    private Activity mContext;
    private ArrayList<OfferPackageDetail> selectedPackList = null;
    private int baseAmnt = 0;
    GDInstallation mGdInstallation = null;
    int childChannelCount = 0;
    /**
     * True only while getView sets the box from the model, so the listener can tell a bind-time
     * change from a user tick.
     */
    private boolean isBinding = false;

    public ArrayList<OfferPackageDetail> getAllSelectedAlacaret() {

        return selecetdAlacarte;
    }

    public InstPaidAlacarteAdapter_New(Activity context, ArrayList<OfferPackageDetail> offerPackageList, Context context1, GDInstallation gdInstallation, int childChannelCount) {
        mContext = context;
        this.offerPackageList = offerPackageList;
        baseAmnt = 0;
        this.context = context1;
        mGdInstallation = gdInstallation;
        this.childChannelCount = childChannelCount;
    }

    public ClickToModify clickToModify;

    public interface ClickToModify {
        void clickToModify(OfferPackageDetail offerPackageDetailis, boolean isChecked);
    }

    /**
     * clickToModify is called without a null test, so this must run before any row that binds as
     * checked is shown or any box is ticked; bind-time checks report through it too.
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
        return position;
    }

    private void setChecked(Integer position, CheckBox chkSelect) {
        if (((Integer) chkSelect.getTag()).intValue() == position.intValue() && chkSelect.getTag(R.id.linkurlclick) != null) {

            if ((Boolean) chkSelect.getTag(R.id.linkurlclick)) {
                chkSelect.setChecked(true);
            } else {
                chkSelect.setChecked(false);
            }

        } else {

            chkSelect.setChecked(false);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mContext.getLayoutInflater().inflate(
                    R.layout.pick_channel_inst_paid, null);
            viewHolder = new ViewHolder();
            viewHolder.channelLockingTxt = (TextView) convertView
                    .findViewById(R.id.channelLockingTxt);
            viewHolder.channelName = (TextView) convertView
                    .findViewById(R.id.channelName);
            viewHolder.channelChckBox = (CheckBox) convertView
                    .findViewById(R.id.channelChckBox);
            viewHolder.alacarte_head = (LinearLayout) convertView.findViewById(R.id.alacarte_head);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = ((ViewHolder) convertView.getTag());
        }
        // Recycled views move between positions, so the position tag is rewritten on every bind.
        viewHolder.channelChckBox.setTag(position);

        // isChecked is re-derived on each bind from alaCarteExists or a mandatory flag of 1, so
        // alaCarteExists is the flag that keeps a pick between binds.
        if (offerPackageList.get(position).isAlaCarteExists() || offerPackageList.get(position).getIsMandatoryFlag() == 1) {

            offerPackageList.get(position).setChecked(true);

        } else {

            offerPackageList.get(position).setChecked(false);
        }

        // Replaced on every bind and attached before the box is set below, so the bind-time
        // setChecked calls reach the listener for this position rather than the one for the row
        // this view showed before.
        viewHolder.channelChckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {

                OfferPackageDetail offerPackageDetailFromList = offerPackageList.get(position);

                childChannelCount = childChannelCount + selecetdAlacarte.size();

                // An unchecked result during a bind skips this test and falls to the removal path
                // at the end, like a user untick.
                if (isChecked && isBinding) {
                    // A bind only adds a row that is checked as à la carte or mandatory.
                    if (!selecetdAlacarte.contains(offerPackageDetailFromList)) {
                        selecetdAlacarte.add(offerPackageDetailFromList);
                    }
                } else if (isChecked) {

                    // isNullInt turns the lock-in value into an int; above zero, a tooltip right
                    // of the box reads, for example, "90 Lockin Days" and hides after 1000 ms.
                    int lockinDays = UserValidation.isNullInt(offerPackageDetailFromList.getLockinDays());
                    if (lockinDays > 0) {
                        ViewTooltip
                                .on(mContext, arg0)
                                .autoHide(true, 1000L)
                                .corner(30)
                                .color(mContext.getResources().getColor(R.color.background_color_Dish))

                                .position(ViewTooltip.Position.RIGHT)
                                .align(ViewTooltip.ALIGN.START)
                                .text((UserValidation.isNullInt(offerPackageDetailFromList.getLockinDays()) + " Lockin Days"))
                                .show();
                    }

                    // IDs 30944, 30952, 30956 and 30943 each take their own branch. All four first
                    // refuse the tick when any VAS row in the list has the mandatory flag. They
                    // refuse it by unchecking the box, which runs this listener again with false,
                    // and by showing a toast.
                    if (offerPackageDetailFromList.getOfferPackageDetailId() == 30944) {
                        boolean mandatoryVasChek = false;
                        for (OfferPackageDetail offerDetail : offerPackageList) {

                            if (offerDetail.getPackageCategory().equalsIgnoreCase("VAS")) {
                                if (offerDetail.getIsMandatoryFlag() == 1) {

                                    mandatoryVasChek = true;
                                    break;
                                }
                            }

                        }
                        if (mandatoryVasChek) {
                            arg0.setChecked(false);
                            Toast.makeText(mContext, "You can't select this VAS ", Toast.LENGTH_SHORT).show();
                        } else {

                            // For 30944, the flags on every VAS row are cleared, this row
                            // included, before this row's flags are set back below.
                            for (OfferPackageDetail offerDetail : offerPackageList) {

                                if (offerDetail.getPackageCategory().equalsIgnoreCase("VAS")) {

                                    offerDetail.setChecked(false);
                                    offerDetail.setAlaCarteExists(false);

                                }
                            }

                            // Drops VAS picks other than the four special IDs, then adds this
                            // package; picks {30952, VAS 123, non-VAS 7} become {30952, 7, 30944}.
                            if (selecetdAlacarte.size() > 0) {

                                ArrayList<OfferPackageDetail> removeChildList = new ArrayList<>();
                                for (OfferPackageDetail vas : selecetdAlacarte) {

                                    if (vas.getPackageCategory().equalsIgnoreCase("VAS") && vas.getOfferPackageDetailId() != 30944
                                            && vas.getOfferPackageDetailId() != 30952
                                            && vas.getOfferPackageDetailId() != 30943
                                            && vas.getOfferPackageDetailId() != 30956) {

                                        removeChildList.add(vas);
                                    }
                                }
                                selecetdAlacarte.removeAll(removeChildList);
                                selecetdAlacarte.add(offerPackageDetailFromList);
                            } else {
                                selecetdAlacarte.add(offerPackageDetailFromList);
                            }
                            offerPackageList.get(position).setChecked(true);
                            offerPackageList.get(position).setAlaCarteExists(true);
                            // Redraws every row, so the VAS boxes cleared above show unchecked.
                            notifyDataSetChanged();
                        }
                    } else if (offerPackageDetailFromList.getOfferPackageDetailId() == 30952) {
                        boolean mandatoryVasChek = false;
                        for (OfferPackageDetail offerDetail : offerPackageList) {

                            if (offerDetail.getPackageCategory().equalsIgnoreCase("VAS")) {
                                if (offerDetail.getIsMandatoryFlag() == 1) {

                                    mandatoryVasChek = true;
                                    break;
                                }
                            }

                        }
                        if (mandatoryVasChek) {
                            arg0.setChecked(false);
                            Toast.makeText(mContext, "You can't select this VAS ", Toast.LENGTH_SHORT).show();
                        } else {

                            // A package already in the selection is cleared in the model instead
                            // of being added again, and the redraw then binds its box unchecked.
                            if (!selecetdAlacarte.contains(offerPackageDetailFromList)) {
                                selecetdAlacarte.add(offerPackageDetailFromList);
                                offerPackageList.get(position).setChecked(true);
                                offerPackageList.get(position).setAlaCarteExists(true);
                                notifyDataSetChanged();
                            } else {

                                offerPackageList.get(position).setChecked(false);
                                offerPackageList.get(position).setAlaCarteExists(false);
                                notifyDataSetChanged();
                            }
                        }

                    } else if (offerPackageDetailFromList.getOfferPackageDetailId() == 30956) {


                        boolean mandatoryVasChek = false;
                        for (OfferPackageDetail offerDetail : offerPackageList) {

                            if (offerDetail.getPackageCategory().equalsIgnoreCase("VAS")) {
                                if (offerDetail.getIsMandatoryFlag() == 1) {

                                    mandatoryVasChek = true;
                                    break;
                                }
                            }

                        }
                        if (mandatoryVasChek) {
                            arg0.setChecked(false);
                            Toast.makeText(mContext, "You can't select this VAS ", Toast.LENGTH_SHORT).show();
                        } else {

                            if (!selecetdAlacarte.contains(offerPackageDetailFromList)) {
                                selecetdAlacarte.add(offerPackageDetailFromList);
                                offerPackageList.get(position).setChecked(true);
                                offerPackageList.get(position).setAlaCarteExists(true);
                                notifyDataSetChanged();
                            } else {

                                offerPackageList.get(position).setChecked(false);
                                offerPackageList.get(position).setAlaCarteExists(false);
                                notifyDataSetChanged();
                            }
                        }

                    } else if (offerPackageDetailFromList.getOfferPackageDetailId() == 30943) {
                        boolean mandatoryVasChek = false;
                        for (OfferPackageDetail offerDetail : offerPackageList) {

                            if (offerDetail.getPackageCategory().equalsIgnoreCase("VAS")) {
                                if (offerDetail.getIsMandatoryFlag() == 1) {

                                    mandatoryVasChek = true;
                                    break;
                                }
                            }

                        }
                        if (mandatoryVasChek) {
                            arg0.setChecked(false);
                            Toast.makeText(mContext, "You can't select this VAS ", Toast.LENGTH_SHORT).show();
                        } else {

                            if (!selecetdAlacarte.contains(offerPackageDetailFromList)) {
                                selecetdAlacarte.add(offerPackageDetailFromList);
                                offerPackageList.get(position).setChecked(true);
                                offerPackageList.get(position).setAlaCarteExists(true);
                                notifyDataSetChanged();
                            } else {

                                offerPackageList.get(position).setChecked(false);
                                offerPackageList.get(position).setAlaCarteExists(false);
                                notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Any other VAS row is refused with a toast while the 30944 row is
                        // checked. Refusing unchecks the box, which reruns this listener with
                        // false, and that run removes the package again.
                        if (offerPackageDetailFromList.getPackageCategory().equalsIgnoreCase("VAS")) {

                            boolean isOnePackageAvtive = false;
                            for (OfferPackageDetail offerDetail : offerPackageList) {

                                if (offerDetail.getOfferPackageDetailId() == 30944) {

                                    if (offerDetail.isChecked()) {

                                        isOnePackageAvtive = true;
                                        break;
                                    }

                                }

                            }

                            boolean isAllinOneExitInSelected = false;
                            for (OfferPackageDetail selectedAlc : selecetdAlacarte) {

                                if (selectedAlc.getOfferPackageDetailId() == 30944) {

                                    isAllinOneExitInSelected = true;
                                    break;
                                }
                            }

                            if (!isAllinOneExitInSelected) {
                                selecetdAlacarte.add(offerPackageDetailFromList);
                            }


                            if (isOnePackageAvtive) {

                                offerPackageList.get(position).setChecked(false);
                                offerPackageList.get(position).setAlaCarteExists(false);
                                arg0.setChecked(false);

                                Toast.makeText(mContext, "You already have selection ALLIN ONE ACTIVE PACK", Toast.LENGTH_SHORT).show();

                            } else {
                                offerPackageList.get(position).setChecked(true);
                                offerPackageList.get(position).setAlaCarteExists(true);
                            }

                        } else {

                            // A non-VAS package is added if absent; one already present has its
                            // flags cleared while it stays in the selection.
                            if (!selecetdAlacarte.contains(offerPackageDetailFromList)) {
                                selecetdAlacarte.add(offerPackageDetailFromList);
                                offerPackageList.get(position).setChecked(true);
                                offerPackageList.get(position).setAlaCarteExists(true);
                            } else {

                                offerPackageList.get(position).setChecked(false);
                                offerPackageList.get(position).setAlaCarteExists(false);

                            }
                        }
                    }
                } else {
                    // Reached by a user untick, by a box that a rule above unchecked, and by a
                    // bind that leaves the box unchecked.
                    selecetdAlacarte.remove(offerPackageDetailFromList);
                    offerPackageList.get(position).setChecked(false);
                    offerPackageList.get(position).setAlaCarteExists(false);
                }
                // Reports the isChecked this call received, unless a branch above unchecked the box
                // (that inner call has reported it).
                if (arg0.isChecked() == isChecked) {
                    clickToModify.clickToModify(offerPackageList.get(position), isChecked);
                }
            }
        });
        // The package code becomes the box's view ID, so the ID follows the package as recycled
        // rows move.
        viewHolder.channelChckBox
                .setId(offerPackageList.get(position).getSwPackageCodeZT());

        // Section header rows hide the box and get an orange name background; other rows get grey.
        if (offerPackageList.get(position).getIsSectionHeader() == 1) {
            viewHolder.channelChckBox.setVisibility(View.GONE);
            viewHolder.channelName.setBackgroundColor(Color.parseColor("#F34A22"));
        } else {
            viewHolder.channelChckBox.setVisibility(View.VISIBLE);
            viewHolder.channelName.setBackgroundColor(Color.parseColor("#e7e7e8"));
        }

        viewHolder.channelName.setText(offerPackageList.get(position).getOfferPackageName()
                .toUpperCase());

        viewHolder.channelLockingTxt.setVisibility(View.GONE);

        // From here until isBinding is cleared, setChecked changes come from the model, so a
        // checked result only adds the package to the selection.
        isBinding = true;
        // A checked mandatory row is locked: it is checked, disabled, tagged true under
        // linkurlclick and drawn black.
        if (offerPackageList.get(position).isChecked() && offerPackageList.get(position).getIsMandatoryFlag() == 1) {
            if (offerPackageList.get(position).isAlaCarteExists()) {
                viewHolder.channelChckBox.setChecked(true);
            }
            if (offerPackageList.get(position).getIsMandatoryFlag() == 1) {
                viewHolder.channelChckBox.setSelected(false);
                viewHolder.channelChckBox.setClickable(false);
                viewHolder.channelChckBox.setEnabled(false);
                viewHolder.channelChckBox.setChecked(true);

                viewHolder.channelChckBox.setTag(R.id.linkurlclick, true);
                viewHolder.channelChckBox.getBackground().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.MULTIPLY);
                viewHolder.channelChckBox.setBackgroundColor(Color.parseColor("#000000"));
                viewHolder.channelLockingTxt.setBackgroundColor(Color.parseColor("#000000"));
                viewHolder.alacarte_head.setBackgroundColor(Color.parseColor("#000000"));
            }
        } else {
            // Every other row is re-enabled, tagged false and drawn white, since a recycled view
            // may still carry a mandatory row's lock and colours.
            viewHolder.channelChckBox.setSelected(true);
            viewHolder.channelChckBox.setClickable(true);
            viewHolder.channelChckBox.setEnabled(true);
            viewHolder.channelChckBox.setChecked(offerPackageList.get(position).isChecked());

            viewHolder.channelChckBox.setTag(R.id.linkurlclick, false);
            viewHolder.channelChckBox.getBackground().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.MULTIPLY);
            viewHolder.channelChckBox.setBackgroundColor(Color.parseColor("#ffffff"));
            viewHolder.channelLockingTxt.setBackgroundColor(Color.parseColor("#ffffff"));
            viewHolder.alacarte_head.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        isBinding = false;
        return convertView;
    }

    /**
     * Sums the price of rows whose isChecked is set, casting the running total to int after each
     * addition; checked rows at 100 and 50 give 150. isChecked is refreshed only when a row is
     * bound or ticked.
     */
    public int getTotalAmnt() {
        int amntTot = 0;
        for (int i = 0; i < offerPackageList.size(); i++) {
            if (offerPackageList.get(i).isChecked()) {
                amntTot = (int) (amntTot + offerPackageList.get(i).getPrice());
            }
        }
        return amntTot;
    }

    /**
     * Returns the checked IDs as a comma list with a trailing comma, plus their count as text; IDs
     * 12 and 40 give {"12,40,", "2"}, and a null or empty list gives {"", ""} with
     * selectedPackList left null. The new instance is replaced by the list element, so addOnType
     * "AP" is set on the shared package objects themselves.
     */
    public String[] getSelectedChannelList() {
        String[] result = new String[]{"", ""};
        selectedPackList = null;
        if (offerPackageList == null || offerPackageList.size() <= 0) {
        } else {

            selectedPackList = new ArrayList<>();
            int countSelected = 0;
            for (int i = 0; i < offerPackageList.size(); i++) {
                if (offerPackageList.get(i).isChecked()) {
                    result[0] += offerPackageList.get(i).getOfferPackageDetailId() + ",";
                    OfferPackageDetail offerPackageDetail = new OfferPackageDetail();
                    offerPackageDetail = offerPackageList.get(i);
                    offerPackageDetail.setAddOnType("AP"); //AP for Alacarte Package , RP for Regional Package
                    selectedPackList.add(offerPackageDetail);
                    countSelected++;
                }
            }
            result[1] = countSelected + "";
        }
        return result;
    }

    /**
     * Returns what the last getSelectedChannelList built: null before that call, or after it ran
     * on an empty list.
     */
    public ArrayList<OfferPackageDetail> getSelectPackList() {
        return selectedPackList;
    }

    /**
     * Holds a row's views as the row's tag, so recycled rows skip findViewById.
     */
    static public class ViewHolder {
        public TextView channelName, channelLockingTxt;
        public CheckBox channelChckBox;
        public LinearLayout alacarte_head;
    }

}
