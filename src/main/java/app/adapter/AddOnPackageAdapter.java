/*
 * Shows add-on packages as rows with a name and a checkbox, and keeps a running selection list in
 * step with what the user checks. getView builds or reuses a row, normalises the item's checked
 * flag and attaches a change listener for that row. It then sets the box from the item's selected,
 * exists and mandatory flags while the binding flag mutes that listener. The listener applies the
 * VAS rules for pack 30944 and its related IDs, updates item flags and selectedPackages, and
 * reports each change through AddOnSelectionListener. setListener has to be called before rows are
 * bound, because both binding and the callback call the listener directly.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.NullSafe;
import com.github.florent37.viewtooltip.ViewTooltip;
import in.evrolor.Model.AdvancedRequset.AdvReqAddOnResult;
import in.evrolor.activity.R;
import in.evrolor.activity.R.ViewIds;
import in.evrolor.model.GDInstallation;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * List adapter for picking add-on packages.
 */
public class AddOnPackageAdapter extends BaseAdapter {
    /**
     * The caller's list, stored as given; the adapter changes the flags of its items in place, so
     * the caller's objects see every change.
     */
    protected ArrayList<AdvReqAddOnResult> packages = null;
    Context context;
    /**
     * Running selection, empty at start. Rows that bind as existing or mandatory are added to it,
     * and user checks add or remove entries; contains and remove go through
     * AdvReqAddOnResult.equals.
     */
    ArrayList<AdvReqAddOnResult> selectedPackages = new ArrayList<AdvReqAddOnResult>();
    GDInstallation installation = null;
    int installCount = 0;
    private ArrayList<AdvReqAddOnResult> pendingPackages = null;
    private int position = 0;
    /**
     * True only while getView sets the box state, so the change listener returns early for those
     * programmatic setChecked calls.
     */
    private boolean binding = false;
    private Activity activity;
    public AddOnSelectionListener listener;

    /**
     * Only stores the references given; nothing is copied and no row is built until getView runs.
     */
    public AddOnPackageAdapter(Activity aActivity, ArrayList<AdvReqAddOnResult> aData, Context context, GDInstallation installation, int installCount) {
        activity = aActivity;
        packages = aData;
        position = 0;

        this.context = context;
        this.installation = installation;
        this.installCount = installCount;

    }

    public void setListener(AddOnSelectionListener lstner) {
        listener = lstner;
    }

    @Override
    public int getCount() {
        return packages.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the package object itself, the same one whose flags the listener changes.
        return packages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        AddOnViewHolder holder;
        // A new row is inflated when nothing is recycled or when the recycled box carries the
        // linkurlclick tag set for mandatory rows. This keeps a disabled, black row from being
        // reused for a package that is not mandatory.
        if (convertView == null || Boolean.TRUE.equals(((AddOnViewHolder) convertView.getTag()).checkBox.getTag(ViewIds.linkurlclick))) {
            LayoutInflater inflater = activity.getLayoutInflater();
            convertView = inflater.inflate(R.layout.pick_channel_inst_paid, null);
            holder = new AddOnViewHolder();
            holder.lockingText = (TextView) convertView.findViewById(ViewIds.channelLockingTxt);
            holder.nameText = (TextView) convertView.findViewById(ViewIds.channelName);
            holder.checkBox = (CheckBox) convertView.findViewById(ViewIds.channelChckBox);
            holder.headLayout = (LinearLayout) convertView.findViewById(ViewIds.alacarte_head);
            convertView.setTag(holder);
        } else {
            holder = (AddOnViewHolder) convertView.getTag();
        }
        // The plain tag holds the position; the keyed linkurlclick tag is stored separately, so
        // this does not clear it.
        holder.checkBox.setTag(position);

        // For packages that are neither already opted nor mandatory, the first two branches leave
        // checked as it is. Anything else is forced to checked; for example isAlreadyOpted 1 with
        // checked false becomes true.
        if (packages.get(position).getIsAlreadyOpted() != 1 && packages.get(position).getIsMandatory() != 1 && packages.get(position).isChecked()) {
            packages.get(position).setChecked(true);
        } else if (packages.get(position).getIsAlreadyOpted() != 1 && packages.get(position).getIsMandatory() != 1 && !packages.get(position).isChecked()) {
            packages.get(position).setChecked(false);

        } else {
            packages.get(position).setChecked(true);
        }

        // A new listener is attached on every bind so it refers to this row's position. It goes on
        // before the setChecked calls below, but it ignores state changes made while binding.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (binding) {
                    return;
                }
                // position is the final getView argument, so each listener acts on the row it was
                // attached for, even after the view is recycled.
                AdvReqAddOnResult con = (AdvReqAddOnResult) packages.get(position);
                installCount += selectedPackages.size();

                if (isChecked) {
                    int lockinDays = NullSafe.intOrZero(con.getIsInLockIn());

                    // A tooltip appears beside the box only for a positive count. It hides itself
                    // after 1000 ms.
                    if (lockinDays > 0) {
                        ViewTooltip tooltip = ViewTooltip.on(activity, compoundButton)
                                .autoHide(true, 1000)
                                .corner(30)
                                .color(activity.getResources().getColor(R.color.background_color_Dish))
                                .position(ViewTooltip.Position.RIGHT)
                                .align(ViewTooltip.ALIGN.START);
                        // The count picks singular or plural text: 1 gives "1 Lockin Day", 3 gives
                        // "3 Lockin Days".
                        if (lockinDays == 1) {
                            tooltip.text(lockinDays + " Lockin Day").show();
                        } else {
                            tooltip.text(lockinDays + " Lockin Days").show();
                        }
                    }
                    // 30944 is the all-in-one active pack; it replaces the other VAS selections
                    if (con.getPackageID() == 30944) {

                        // True when any VAS package, matched case-insensitively, is mandatory; the
                        // scan stops at the first such package. When this is true, the pack is
                        // refused.
                        boolean iCheck = false;
                        for (AdvReqAddOnResult adv : packages) {
                            if (adv.getPackageCategory().equalsIgnoreCase("VAS")) {
                                if (adv.getIsMandatory() == 1) {
                                    iCheck = true;
                                    break;
                                }
                            }
                        }

                        if (iCheck) {
                            // Because binding is false, this uncheck runs the callback again with
                            // isChecked false. That nested call removes con, clears its flags,
                            // notifies and reports false, and then this call reports false a
                            // second time.
                            compoundButton.setChecked(false);
                            Toast.makeText(activity, "You can't select this VAS ", Toast.LENGTH_SHORT).show();

                        } else {

                            // Clears selected and exists on every VAS row, 30944 included; its own
                            // flags are set again below.
                            for (AdvReqAddOnResult adv : packages) {
                                if (adv.getPackageCategory().equalsIgnoreCase("VAS")) {
                                    adv.setIsSelected(0);
                                    adv.setIsExists(0);
                                }
                            }
                            if (selectedPackages.size() > 0) {

                                // Drops selected VAS packs other than the four special IDs and
                                // keeps all other packages. For example, [A (VAS), 30952, B
                                // (non-VAS)] becomes [30952, B] and then [30952, B, 30944].
                                ArrayList<AdvReqAddOnResult> tObj = new ArrayList<AdvReqAddOnResult>();
                                for (AdvReqAddOnResult adv : selectedPackages) {
                                    if (adv.getPackageCategory().equalsIgnoreCase("VAS")) {
                                        if (adv.getPackageID() != 30944 && adv.getPackageID() != 30952 && adv.getPackageID() != 30943 && adv.getPackageID() != 30956) {
                                            tObj.add(adv);
                                        }

                                    }
                                }
                                if (tObj.size() > 0) {
                                    selectedPackages.removeAll(tObj);
                                }
                                selectedPackages.add(con);

                            } else {
                                selectedPackages.add(con);
                            }
                            packages.get(position).setChecked(true);
                            packages.get(position).setIsSelected(1);
                            packages.get(position).setIsExists(0);
                            // Rebinds every visible row so the cleared VAS flags show at once.
                            notifyDataSetChanged();
                        }
                    } else if (con.getPackageID() == 30952) {

                        // This uses the same mandatory-VAS block as 30944. If the pack is already
                        // in the selection, checking it keeps its flags set and leaves the list
                        // as it is.
                        boolean iCheck = false;
                        for (AdvReqAddOnResult adv : packages) {
                            if (adv.getPackageCategory().equalsIgnoreCase("VAS")) {
                                if (adv.getIsMandatory() == 1) {
                                    iCheck = true;
                                    break;
                                }
                            }
                        }
                        if (iCheck) {
                            compoundButton.setChecked(false);
                            Toast.makeText(activity, "You can't select this VAS ", Toast.LENGTH_SHORT).show();
                        } else {
                            if (!selectedPackages.contains(con)) {
                                selectedPackages.add(con);
                                packages.get(position).setChecked(true);
                                packages.get(position).setIsExists(1);
                                notifyDataSetChanged();
                            } else {
                                packages.get(position).setChecked(true);
                                packages.get(position).setIsExists(1);
                                notifyDataSetChanged();
                            }
                        }
                    } else if (con.getPackageID() == 30956) {
                        // This uses the same block and rule as 30952.
                        boolean iCheck = false;
                        for (AdvReqAddOnResult adv : packages) {
                            if (adv.getPackageCategory().equalsIgnoreCase("VAS")) {
                                if (adv.getIsMandatory() == 1) {
                                    iCheck = true;
                                    break;
                                }
                            }
                        }
                        if (iCheck) {
                            compoundButton.setChecked(false);
                            Toast.makeText(activity, "You can't select this VAS ", Toast.LENGTH_SHORT).show();
                        } else {
                            if (!selectedPackages.contains(con)) {
                                selectedPackages.add(con);
                                packages.get(position).setChecked(true);
                                packages.get(position).setIsExists(1);
                                notifyDataSetChanged();
                            } else {
                                packages.get(position).setChecked(true);
                                packages.get(position).setIsExists(1);
                                notifyDataSetChanged();
                            }
                        }

                    } else if (con.getPackageID() == 30943) {
                        // This uses the same block and rule as 30952.
                        boolean iCheck = false;
                        for (AdvReqAddOnResult adv : packages) {
                            if (adv.getPackageCategory().equalsIgnoreCase("VAS")) {
                                if (adv.getIsMandatory() == 1) {
                                    iCheck = true;
                                    break;
                                }
                            }
                        }

                        if (iCheck) {
                            compoundButton.setChecked(false);
                            Toast.makeText(activity, "You can't select this VAS ", Toast.LENGTH_SHORT).show();
                        } else {
                            if (!selectedPackages.contains(con)) {
                                selectedPackages.add(con);
                                packages.get(position).setChecked(true);
                                packages.get(position).setIsExists(1);
                                notifyDataSetChanged();
                            } else {
                                packages.get(position).setChecked(true);
                                packages.get(position).setIsExists(1);
                                notifyDataSetChanged();
                            }
                        }
                    } else {
                        if (con.getPackageCategory().equalsIgnoreCase("VAS")) {

                            // Two separate checks: iPresent asks whether the 30944 row is checked
                            // in the data, and iPresentNew asks whether 30944 is in the selection.
                            // They can differ, for example after a bind has forced the 30944 item
                            // to checked.
                            boolean iPresent = false;
                            for (AdvReqAddOnResult adv : packages) {
                                if (adv.getPackageID() == 30944) {
                                    if (adv.isChecked()) {
                                        iPresent = true;

                                        break;
                                    }
                                }
                            }
                            boolean iPresentNew = false;
                            for (AdvReqAddOnResult adv : selectedPackages) {
                                if (adv.getPackageID() == 30944) {
                                    iPresentNew = true;
                                    break;
                                }
                            }
                            // The package is added, unless already there, whenever 30944 is missing
                            // from the selection, whether or not the check below rejects it.
                            if (!iPresentNew && !selectedPackages.contains(con)) {
                                selectedPackages.add(con);
                            }
                            // When it is refused, the box uncheck re-enters the callback with
                            // false, which removes con from the selection again. So the add just
                            // above does not last in this case.
                            if (iPresent) {

                                packages.get(position).setChecked(false);
                                packages.get(position).setIsExists(0);
                                compoundButton.setChecked(false);
                                Toast.makeText(activity, "You already have selection ALLIN ONE ACTIVE PACK", Toast.LENGTH_SHORT).show();
                            } else {
                                // Accepted without calling notifyDataSetChanged; the row shows the
                                // change through its own box state.
                                packages.get(position).setChecked(true);
                                packages.get(position).setIsExists(1);
                            }


                        } else {
                            // A package that is not VAS is added on its first check, with selected
                            // and exists set. If it is already in the selection, its flags are
                            // cleared and it stays in the list.
                            if (!selectedPackages.contains(con)) {
                                selectedPackages.add(con);
                                packages.get(position).setChecked(true);
                                // Clearing already-opted and mandatory means the normalisation at
                                // the next bind keeps the item's checked value as set here.
                                packages.get(position).setIsAlreadyOpted(0);
                                packages.get(position).setIsMandatory(0);
                                packages.get(position).setIsSelected(1);
                                packages.get(position).setIsExists(1);
                            } else {
                                packages.get(position).setChecked(false);
                                packages.get(position).setIsAlreadyOpted(0);
                                packages.get(position).setIsMandatory(0);
                                packages.get(position).setIsSelected(0);
                                packages.get(position).setIsExists(0);
                            }
                        }
                    }

                } else {
                    // Any uncheck by the user, or a nested uncheck made by the rules above, ends
                    // here.
                    selectedPackages.remove(con);
                    packages.get(position).setChecked(false);
                    packages.get(position).setIsExists(0);
                    notifyDataSetChanged();
                }

                // Reports the box's final state, which is false after a refusal even though
                // isChecked was true.
                listener.onPackageChecked(con, compoundButton.isChecked());
            }
        });

        holder.nameText.setText(packages.get(position).getPackageName().toUpperCase());
        holder.lockingText.setVisibility(View.GONE);
        // Set only after the listener is attached and before any setChecked below, so binding
        // changes are not treated as user input.
        binding = true;

        // A row counts as existing when isSelected is 1 and either isExists or isMandatory is 1.
        // Other rows take their state from the selection list, matched by package ID rather than
        // by equals.
        if (!(packages.get(position).getIsSelected() == 1 && (packages.get(position).getIsExists() == 1 || packages.get(position).getIsMandatory() == 1))) {
            try {
                // Starts unchecked. Each non-matching selection entry before a match also resets
                // it to unchecked, and the first match decides through its own isChecked flag.
                // With selection [X, Y] and this row being a checked Y, X resets the box, then Y
                // checks it and the loop stops; an empty selection leaves it unchecked.
                holder.checkBox.setChecked(false);
                for (AdvReqAddOnResult adv : selectedPackages) {
                    if (adv.getPackageID() == packages.get(position).getPackageID()) {
                        if (adv.isChecked()) {
                            holder.checkBox.setSelected(true);
                            holder.checkBox.setClickable(true);
                            holder.checkBox.setEnabled(true);
                            holder.checkBox.setChecked(true);
                        } else {
                            holder.checkBox.setSelected(true);
                            holder.checkBox.setClickable(true);
                            holder.checkBox.setEnabled(true);
                            holder.checkBox.setChecked(false);

                        }
                        break;
                    } else {
                        holder.checkBox.setSelected(true);
                        holder.checkBox.setClickable(true);
                        holder.checkBox.setEnabled(true);
                        holder.checkBox.setChecked(false);

                    }
                }
            } catch (Exception ex) {
            }

        } else {

            // Existing packages are shown checked. Mandatory ones are also disabled and drawn
            // black below. Either way the caller is told of the pack once, as the listener above
            // ignores the checks made while binding.
            if (!selectedPackages.contains(packages.get(position))) {
                // Adds the pack only once, so rebinding the same row does not report it again.
                selectedPackages.add(packages.get(position));
                listener.onPackageChecked(packages.get(position), true);
            }
            if (packages.get(position).getIsExists() == 1)
                holder.checkBox.setChecked(true);

            // mandatory packages are locked in the checked state
            if (packages.get(position).getIsMandatory() == 1) {
                holder.checkBox.setSelected(false);
                holder.checkBox.setClickable(false);
                holder.checkBox.setEnabled(false);
                holder.checkBox.setChecked(true);
                // This keyed tag makes getView inflate a fresh row instead of reusing this one.
                holder.checkBox.setTag(ViewIds.linkurlclick, true);
                // The multiply filter darkens the existing background drawable, and the call after
                // it replaces the background with solid black.
                holder.checkBox.getBackground().setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.MULTIPLY);
                holder.checkBox.setBackgroundColor(Color.parseColor("#000000"));
                holder.lockingText.setBackgroundColor(Color.parseColor("#000000"));
                holder.headLayout.setBackgroundColor(Color.parseColor("#000000"));
            }
        }

        // Cleared so that later taps by the user reach the listener.
        binding = false;
        return convertView;
    }

    /**
     * Called with the package and its checked state. It fires both on user changes and when an
     * existing or mandatory pack is first bound.
     */
    public interface AddOnSelectionListener {
        public void onPackageChecked(AdvReqAddOnResult result, boolean checked);
    }

    /**
     * Caches the row's four views in the row tag, so recycled rows skip findViewById.
     */
    public static class AddOnViewHolder {
        public TextView nameText;
        public TextView lockingText;
        public CheckBox checkBox;
        public LinearLayout headLayout;
    }


}
