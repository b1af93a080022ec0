/*
 * Shows groups of ModelSelectable items as an expandable list with a checkbox on each child row.
 * Group titles are the map's keys, in the order the map yields them at construction, and children
 * come from each key's list. Check state is kept apart from the models in checkedStates, one
 * boolean array per group position. Each array is seeded from the children's isSelected the first
 * time that group's header or one of its children is drawn. Later taps change only these arrays,
 * which callers read through getCheckedStates.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import in.evrolor.Model.ModelSelectable;
import in.evrolor.activity.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class SelectableExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ArrayList<String> groups;
    private HashMap<String, ArrayList<ModelSelectable>> childrenByGroup;
    /**
     * Reassigned on every getGroupView call; it only refers to the current row while that call
     * runs.
     */
    private GroupViewHolder groupHolder;
    private String currentGroup;

    /**
     * Keyed by group position, not by title, so it matches only while the group order holds. Each
     * array has the length of its group's child list at the time it was seeded.
     */
    private HashMap<Integer, boolean[]> checkedStates;

    /**
     * Reassigned on every getChildView call, like groupHolder; the click listeners below capture
     * positions, not this field.
     */
    private ChildViewHolder childHolder;
    private String currentChild;

    public SelectableExpandableAdapter(Context context, HashMap<String, ArrayList<ModelSelectable>> childrenByGroup){
        this.context = context;
        this.groups = new ArrayList<>();
        // Positions used throughout the adapter index into this list, whose order is whatever
        // order the HashMap gives its keys.
        Collections.addAll(groups, childrenByGroup.keySet().toArray(new String[0]));
        this.childrenByGroup = childrenByGroup;
        this.checkedStates = new HashMap<>();
    }

    @Override
    public ModelSelectable getChild(int groupPosition, int childPosition) {
        return this.childrenByGroup.get(this.groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition,final int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        currentChild = getChild(groupPosition,childPosition).getName();

        if (view == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.child_view, null);

            childHolder  = new ChildViewHolder();
            childHolder.childText = (TextView) view.findViewById(R.id.tv_child);
            childHolder.childCheckBox = view.findViewById(R.id.cb_child);
            childHolder.childLayout = view.findViewById(R.id.lay_child_parent);

            // Stored as a tag keyed by the layout id, so the holder is found again when the list
            // hands this row back for reuse.
            view.setTag(R.layout.child_view, childHolder);
        }else {
            childHolder = (ChildViewHolder) view.getTag(R.layout.child_view);
        }

        childHolder.childText.setText(currentChild);
        // Clearing the listener before setChecked stops the listener left from this row's previous
        // position from firing. Without this, it would overwrite that position's stored state.
        childHolder.childCheckBox.setOnCheckedChangeListener(null);

        // Once a group has an array, that array is reused and later changes to the models are not
        // read. For example, a group whose children are selected, not selected and selected is
        // seeded as {true, false, true}.
        if (checkedStates.containsKey(groupPosition)){
            boolean[] getChecked = this.checkedStates.get(groupPosition);
            childHolder.childCheckBox.setChecked(getChecked[childPosition]);
        }else {
            boolean[] getChecked = new boolean[getChildrenCount(groupPosition)];
            for (int i = 0; i < getChildrenCount(groupPosition); i++){
                getChecked[i] = getChild(groupPosition, i).isSelected();
            }
            this.checkedStates.put(groupPosition, getChecked);
            childHolder.childCheckBox.setChecked(getChecked[childPosition]);
        }

        // Both branches write isChecked into this group's array at this child; the put stores the
        // same array object again.
        childHolder.childCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    boolean[] getChecked = checkedStates.get(groupPosition);
                    getChecked[childPosition] = isChecked;

                    checkedStates.put(groupPosition, getChecked);
                }else{
                    boolean[] getChecked = checkedStates.get(groupPosition);
                    getChecked[childPosition] = isChecked;

                    checkedStates.put(groupPosition, getChecked);

                }
            }
        });

        // A tap anywhere on the row flips the stored value and redraws the list, so the checkbox
        // picks up the new state on the next bind.
        childHolder.childLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean[] getChecked = checkedStates.get(groupPosition);
                getChecked[childPosition] = !checkedStates.get(groupPosition)[childPosition];
                checkedStates.put(groupPosition, getChecked);
                notifyDataSetChanged();

            }
        });

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childrenByGroup.get(groups.get(groupPosition)).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        currentGroup = getGroup(groupPosition);
        if (view == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.settings_list_item_child, null);

            groupHolder = new GroupViewHolder();
            groupHolder.groupText = (TextView) view.findViewById(R.id.list_item_text_view);

            view.setTag(groupHolder);
        }else{
            groupHolder = (GroupViewHolder) view.getTag();
        }

        groupHolder.groupText.setText(currentGroup);

        // Seeding here as well means any group whose header has been drawn has an array, even if
        // it was never expanded.
        if (!checkedStates.containsKey(groupPosition)){
            boolean[] activeChild = new boolean[getChildrenCount(groupPosition)];
            for (int i = 0; i < getChildrenCount(groupPosition); i++){
                activeChild[i] = getChild(groupPosition, i).isSelected();
            }
            this.checkedStates.put(groupPosition, activeChild);
        }

        return view;
    }

    /**
     * Returns the stored array itself, so it reflects later taps. It is null for a group that has
     * not yet been drawn.
     */
    public boolean[] getCheckedStates(int groupPosition){
        return this.checkedStates.get(groupPosition);
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false leaves child taps to the row's own click listener set in getChildView.
        return false;
    }

    public final class GroupViewHolder{
        TextView groupText;
    }

    public final class ChildViewHolder{
        TextView childText;
        CheckBox childCheckBox;
        ConstraintLayout childLayout;
    }

}
