/*
 * Shows channels grouped under sorted group names in an expandable list, with one checkbox per
 * channel, and keeps an in-memory list of SelectionModel entries in step with what the user
 * checks. The TreeMap's keys are copied into groupKeys, so group positions follow the map's sorted
 * key order, and every lookup goes from group position to key to channel list to child position.
 * getChildView works out each box's checked state and installs click handlers. Those handlers flip
 * the channel's selected and opted flags, add or remove the matching SelectionModel, tell the
 * hosting context through OnActionListener and redraw. Unchecking also rewrites the persistent
 * store through syncSelection.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.store.SelectionRepository;
import app.util.DialogHelper2;
import util.PrefKeys;
import app.util.SessionManager;

import com.github.florent37.viewtooltip.ViewTooltip;

import in.evrolor.activity.R;
import in.evrolor.model.SelectionModel;
import in.evrolor.model.SelectionModellist;
import in.evrolor.model.channel.Channel;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ChannelExpandableAdapter extends BaseExpandableListAdapter {

    Context context;
    /**
     * Starts as a copy of the constructor's list. updateData later swaps in the caller's list
     * object itself, so from then on adds and removes here change that list. Entries are found and
     * removed by SelectionModel equality through contains and remove.
     */
    public List<SelectionModel> selectedModels = new ArrayList<>();
    /**
     * Maps a group name to its channels. The channel objects are changed in place (selected and
     * opted flags) when boxes are clicked.
     */
    TreeMap<String, ArrayList<Channel>> channelsByGroup;
    /**
     * Keys of channelsByGroup in the map's sorted order, taken once, and a group position indexes
     * this array. It must be retaken whenever the map's keys change, as updateData does, or
     * positions and getGroupCount can disagree.
     */
    Object[] groupKeys;
    SelectionModellist selectionList;
    SelectionRepository selectionStore;
    /**
     * Set only when the context implements OnActionListener; otherwise check changes are not
     * reported.
     */
    private OnActionListener listener;
    private SessionManager prefs;

    /**
     * Copies modelList rather than keeping it, and writes "1" under PrefKeys.selectionFlagKey() in
     * the session preferences each time an adapter is built.
     */
    public ChannelExpandableAdapter(
            TreeMap<String, ArrayList<Channel>> channelsByGroup,
            List<SelectionModel> modelList,
            Context context) {
        this.channelsByGroup = channelsByGroup;
        this.context = context;
        groupKeys = channelsByGroup.keySet().toArray();
        selectionList = new SelectionModellist();
        selectedModels.addAll(modelList);
        if (context instanceof OnActionListener)
            listener = (OnActionListener) context;
        selectionStore = new SelectionRepository(this.context);
        prefs = SessionManager.obtain(context);
        prefs.putString(PrefKeys.selectionFlagKey(), String.valueOf(1));
    }

    public int getSelectedCount() {
        return selectedModels.size();
    }

    /**
     * Replaces the selection list and channel map and retakes the group keys before notifying, so
     * the list never redraws with keys from the old map. Any exception is caught and only its
     * message printed; fields assigned before the failure keep their new values.
     */
    public void updateData(List<SelectionModel> modelList, TreeMap<String, ArrayList<Channel>> channelsByGroup) {
        try {
            this.selectedModels = modelList;
            this.channelsByGroup = channelsByGroup;
            this.groupKeys = channelsByGroup.keySet().toArray();
            this.notifyDataSetInvalidated();
            notifyDataSetChanged();

        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * Replaces the whole stored selection with the in-memory one. With an empty selection the
     * store is left empty.
     */
    public void syncSelection() {
        // The store is cleared first so entries removed from selectedModels do not linger; the
        // checkbox handler in getChildView calls this after each uncheck.
        if (selectionStore != null) {
            selectionStore.deleteAll();
            if (!selectedModels.isEmpty()) {
                selectionStore.insertAll(selectedModels);
            }
        }

    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // The group position picks the key from the sorted snapshot, then the child position
        // indexes that group's list; an out-of-range position throws.
        return channelsByGroup.get((String) groupKeys[groupPosition]).get(childPosititon);
    }

    /**
     * Children are not selectable by the list itself; taps are handled by the row layout and
     * checkbox listeners installed in getChildView.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Child ids repeat across groups, since only the child position is used.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // A recycled row keeps its old tag and listeners, and all of them are replaced below on
        // every bind.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_child, null);
        }
        TextView childItemText = (TextView) convertView.findViewById(R.id.tv_child);
        TextView childItemPrice = (TextView) convertView.findViewById(R.id.tv_child_price);
        final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.chk_broadcast);
        final LinearLayout ll_layout = (LinearLayout) convertView.findViewById(R.id.lnr_layout);
        ((LinearLayout) convertView.findViewById(R.id.lnr_layout)).setVisibility(View.VISIBLE);
        childItemText.setText(channelsByGroup.get((String) groupKeys[groupPosition])
                .get(childPosition).getChannelName());
        childItemPrice.setText("\u20B9" + channelsByGroup.get(groupKeys[groupPosition])
                .get(childPosition).getChannelPrice());
        // Only the first selected model is compared. A channel is shown checked when its package
        // ID, turned into a string, equals that model's package ID, e.g. "12" matches a channel
        // with package ID 12. The match also marks the channel selected, which the checkbox click
        // reads.
        if (!selectedModels.isEmpty() && selectedModels.size() > 0) {
            if (selectedModels.get(0).getPackageId()
                    .equals(String.valueOf
                            (channelsByGroup.get(groupKeys[groupPosition])
                                    .get(childPosition).getPackageID()))) {

                channelsByGroup.get(groupKeys[groupPosition]).get(childPosition).setSelected(true);

                checkBox.setChecked(true);

            } else {

                checkBox.setChecked(false);
            }

        } else {
            checkBox.setChecked(false);
        }

        // An opted channel is always shown checked, overriding the result above, and its model is
        // added only once. Because unchecking sets the opted flag to 0, the redraw after an
        // uncheck does not re-add it here.
        if (channelsByGroup.get((String) groupKeys[groupPosition]).get(childPosition) != null
                && channelsByGroup.get((String) groupKeys[groupPosition]).get(childPosition).getIsOpted() == 1) {
            SelectionModel selectionModel = new SelectionModel();
            selectionModel.setPackageId("" + channelsByGroup.get((String) groupKeys[groupPosition]).get(childPosition).getPackageID());
            selectionModel.setSelectedPrice("" + channelsByGroup.get((String) groupKeys[groupPosition]).get(childPosition).getChannelPrice());
            selectionModel.setPackageType("" + channelsByGroup.get((String) groupKeys[groupPosition]).get(childPosition).getChannelType());
            selectionModel.setPackageName(channelsByGroup.get((String) groupKeys[groupPosition]).get(childPosition).getChannelName());
            selectionModel.setChannelID("" + channelsByGroup.get((String) groupKeys[groupPosition]).get(childPosition).getChannelID());
            selectionModel.setServiceId("" + channelsByGroup.get((String) groupKeys[groupPosition]).get(childPosition).getServiceID());
            selectionModel.setPackageCategory("");
            channelsByGroup.get(groupKeys[groupPosition]).get(childPosition).setSelected(true);
            checkBox.setChecked(true);
            if (!selectedModels.contains(selectionModel)) {
                selectedModels.add(selectionModel);
            }
        }


        // Tapping the row shows the channel's offer script after every "anyType{}" is removed. A
        // script that is only that text or whitespace shows nothing.
        ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String returnJson = "";
                returnJson = channelsByGroup.get((String) groupKeys[groupPosition])
                        .get(childPosition).getofferscript();
                if (returnJson != null && returnJson.length() > 0) {
                    returnJson = returnJson.replace("anyType{}", "");

                    if (returnJson != null && returnJson.trim().length() > 0) {
                        DialogHelper2.showErrorDialog(returnJson, context);

                    }
                }
            }
        });

        // Tag holds "groupPosition,childPosition"
        checkBox.setTag(groupPosition + "," + childPosition);

        // The click has already toggled the box, so the handler decides from the channel's
        // selected flag rather than from the box state.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception thrown in this handler is caught and ignored, and steps already
                // done, such as flag changes or a shown dialog, stay in place.
                try {

                    // The tag is split at the comma to recover the positions, e.g. "2,5" gives
                    // group 2 and child 5. These equal the captured groupPosition and
                    // childPosition because the tag and listener are both reset on each bind.
                    if (channelsByGroup.get((String) groupKeys[Integer.parseInt(checkBox.getTag()
                            .toString().substring(0, checkBox.getTag()
                                    .toString().indexOf(',')))]).get(Integer.parseInt(checkBox.getTag()
                            .toString().substring(checkBox.getTag()
                                    .toString().indexOf(',') + 1))).isSelected()) {


                        // A selected channel with lock-in days remaining cannot be unchecked. The
                        // box is forced back on, the offer script and a toast are shown, and
                        // nothing else changes. The toast uses the singular text for exactly 1 day
                        // and the string resource otherwise, e.g. 3 gives "3 " followed by that
                        // resource.
                        if ((channelsByGroup.get((String) groupKeys[groupPosition])
                                .get(childPosition).getRemainingLockInDays() > 0)
                                && channelsByGroup.get((String) groupKeys[groupPosition])
                                .get(childPosition).getIsLockin() == 1) {
                            checkBox.setChecked(true);

                            String returnJson = "";
                            returnJson = channelsByGroup.get((String) groupKeys[groupPosition])
                                    .get(childPosition).getofferscript();
                            if (returnJson != null && returnJson.length() > 0) {
                                returnJson = returnJson.replace("anyType{}", "");

                                if (returnJson != null && returnJson.trim().length() > 0) {
                                    DialogHelper2.showErrorDialog(returnJson, context);
                                }
                            }
                            Toast.makeText(context, channelsByGroup.get((String) groupKeys[groupPosition])
                                            .get(childPosition).getRemainingLockInDays()
                                            + (channelsByGroup.get((String) groupKeys[groupPosition])
                                            .get(childPosition).getRemainingLockInDays() == 1 ? " Lockin Day Remaining" : " " + context.getString(R.string.remaining_days)),
                                    Toast.LENGTH_SHORT)
                                    .show();
                            return;
                        }


                        // Unchecking clears the selected flag and sets opted to 0, so the redraw
                        // triggered below neither re-adds this channel's model nor checks its box.
                        channelsByGroup.get((String) groupKeys[Integer.parseInt(checkBox.getTag()
                                .toString().substring(0, checkBox.getTag()
                                        .toString().indexOf(',')))]).get(Integer.parseInt(checkBox.getTag()
                                .toString().substring(checkBox.getTag()
                                        .toString().indexOf(',') + 1))).setSelected(false);
                        SelectionModel selectionModel = new SelectionModel();
                        selectionModel.setPackageId("" + channelsByGroup.get((String) groupKeys[groupPosition]).get(childPosition).getPackageID());
                        selectionModel.setSelectedPrice("" + channelsByGroup.get((String) groupKeys[groupPosition]).get(childPosition).getChannelPrice());
                        selectionModel.setPackageType("Channels");
                        selectionModel.setPackageName(channelsByGroup.get((String) groupKeys[groupPosition]).get(childPosition).getChannelName());
                        selectionModel.setChannelID("" + channelsByGroup.get((String) groupKeys[groupPosition]).get(childPosition).getChannelID());
                        selectionModel.setServiceId("" + channelsByGroup.get((String) groupKeys[groupPosition]).get(childPosition).getServiceID());
                        selectionModel.setPackageCategory("");
                        channelsByGroup.get((String) groupKeys[groupPosition]).get(childPosition).setIsOpted(0);
                        // Removal matches a freshly built model by equality, then syncSelection
                        // rewrites the store from the remaining list.
                        selectedModels.remove(selectionModel);

                        syncSelection();

                        if (listener != null) {
                            listener.onAction(1, "uncheck");
                        }
                        notifyDataSetChanged();

                    } else {
                        // Checking shows the offer script first, then marks the channel selected
                        // and opted so later binds keep it checked, and adds its model only when
                        // an equal one is absent.
                        String returnJson = "";
                        returnJson = channelsByGroup.get((String) groupKeys[groupPosition])
                                .get(childPosition).getofferscript();
                        if (returnJson != null && returnJson.length() > 0) {
                            returnJson = returnJson.replace("anyType{}", "");
                            if (returnJson != null && returnJson.trim().length() > 0) {
                                DialogHelper2.showErrorDialog(returnJson, context);
                            }
                        }
                        channelsByGroup.get((String) groupKeys[Integer.parseInt(checkBox.getTag()
                                .toString().substring(0, checkBox.getTag()
                                        .toString().indexOf(',')))]).get(Integer.parseInt(checkBox.getTag()
                                .toString().substring(checkBox.getTag()
                                        .toString().indexOf(',') + 1))).setSelected(true);
                        SelectionModel selectionModel = new SelectionModel();
                        selectionModel.setPackageId("" + channelsByGroup.get((String) groupKeys[groupPosition]).get(childPosition).getPackageID());
                        selectionModel.setSelectedPrice("" + channelsByGroup.get((String) groupKeys[groupPosition]).get(childPosition).getChannelPrice());
                        selectionModel.setPackageType("Channels");
                        selectionModel.setPackageName(channelsByGroup.get((String) groupKeys[groupPosition]).get(childPosition).getChannelName());
                        selectionModel.setChannelID("" + channelsByGroup.get((String) groupKeys[groupPosition]).get(childPosition).getChannelID());
                        selectionModel.setServiceId("" + channelsByGroup.get((String) groupKeys[groupPosition]).get(childPosition).getServiceID());
                        selectionModel.setPackageCategory("");
                        checkBox.setChecked(true);
                        channelsByGroup.get((String) groupKeys[groupPosition]).get(childPosition).setIsOpted(1);
                        if (!selectedModels.contains(selectionModel)) {
                            selectedModels.add(selectionModel);
                        }

                        // The tooltip shows only for channels with a positive lock-in day count.
                        // The label uses the singular for exactly one day: 1 gives "1 Lockin Day",
                        // 4 gives "4 Lockin Days".
                        if(channelsByGroup.get((String) groupKeys[groupPosition])
                                .get(childPosition).getLockinDays()>0){
                            // The tooltip is anchored on the channel name, needs the context to be
                            // an Activity, and hides itself after 1000 ms.
                            ViewTooltip
                                    .on(
                                            (Activity)context,
                                            childItemText
                                    ).autoHide(true, 1000L)
                                    .corner(30)
                                    .color(context.getResources().getColor(R.color.background_color_Dish))
                                    .position(ViewTooltip.Position.RIGHT)
                                    .align( ViewTooltip.ALIGN.START)
                                    .text(channelsByGroup.get((String) groupKeys[groupPosition])
                                            .get(childPosition).getLockinDays()
                                            + (channelsByGroup.get((String) groupKeys[groupPosition])
                                            .get(childPosition).getLockinDays() == 1 ? " Lockin Day" : " Lockin Days"))
                                    .show();
                        }

                        // Reported after the model is added and before the list redraws.
                        if (listener != null) {
                            listener.onAction(1, "check");
                        }
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }
            }

        });

        return convertView;

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        try {

            // A missing group or a position outside groupKeys yields 0 instead of throwing.
            if (channelsByGroup.get((String) groupKeys[groupPosition]) != null) {
                return channelsByGroup.get((String) groupKeys[groupPosition]).size();
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupKeys[groupPosition];
    }

    @Override
    public int getGroupCount() {
        // Counts map entries, which equals groupKeys.length only while the map's keys match the
        // snapshot.
        return channelsByGroup.entrySet().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Group headers show the key string itself.
            convertView = inflater.inflate(R.layout.adapter_header, null);
        }
        TextView tv_headername = convertView.findViewById(R.id.tv_headername);
        tv_headername.setText((String) groupKeys[groupPosition]);
        return convertView;
    }

    /**
     * Group ids are group positions and child ids are child positions, as returned above.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return groupId;
    }

    /**
     * Implemented by the hosting context to hear about check changes; this adapter always sends
     * type 1 with "check" or "uncheck".
     */
    public interface OnActionListener {
        void onAction(int type, String action);
    }
}
