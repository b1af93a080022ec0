/*
 * Shows filter options as an expandable list: each key of the given map becomes a group header,
 * and its ModelSelectable items become checkbox rows. Check states live apart from the models in
 * mChildCheckStates, one boolean array per group position, seeded from each item's isSelected()
 * the first time that group or one of its children is drawn. Checkbox changes and row taps write
 * only to these arrays, never to the models. Callers read the result through getSelectedArray.
 * Group order follows the HashMap's key iteration order, which is not defined.
 */
package in.evrolor.Adapter;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.Model.ModelSelectable;
import in.evrolor.activity.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class AdapterFilter extends BaseExpandableListAdapter {

    private Context mContext;
    private ArrayList<String> mListDataGroup;
    private HashMap<String, ArrayList<ModelSelectable>> mListDataChild;
    /**
     * Keyed by group position; every listener changes these arrays in place, so an array already
     * handed out by getSelectedArray shows later toggles.
     */
    private HashMap<Integer, boolean[]> mChildCheckStates;

    private String childText;
    private String groupText;

    /**
     * Holders are fields, overwritten on each view call; the listeners capture positions and the
     * shared map rather than these fields, so later calls don't redirect them.
     */
    private ChildViewHolder childViewHolder;
    private GroupViewHolder groupViewHolder;

    public AdapterFilter(Context context, HashMap<String, ArrayList<ModelSelectable>> listChildData) {
        this.mContext = context;

        mListDataGroup = new ArrayList<>();
        // Group names are copied once here, while mListDataChild keeps the same map, so keys added
        // to it later never become groups.
        Collections.addAll(mListDataGroup, listChildData.keySet().toArray(new String[0]));

        this.mListDataChild = listChildData;
        mChildCheckStates = new HashMap<>();
    }


    @Override
    public int getGroupCount() {
        return mListDataGroup.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The group's key is looked up to reach its child list, so the group order and the map
        // stay linked by name.
        return mListDataChild.get(mListDataGroup.get(groupPosition)).size();
    }

    public boolean[] getSelectedArray(int groupPosition) {
        // Returns null for a group whose header and children have never been drawn, because no
        // array has been seeded for it yet.
        return mChildCheckStates.get(groupPosition);
    }

    @Override
    public String getGroup(int groupPosition) {
        return mListDataGroup.get(groupPosition);
    }

    @Override
    public ModelSelectable getChild(int groupPosition, int childPosition) {
        return mListDataChild.get(mListDataGroup.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, and hasStableIds returns false, so the list does not
        // rely on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        groupText = this.getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.settings_list_item_child, null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.mGroupText = (TextView) convertView.findViewById(R.id.list_item_text_view);

            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.mGroupText.setText(groupText);

        // Seed the check states for this group from the model on first display
        if (!mChildCheckStates.containsKey(groupPosition)) {
            // For example, three items with only the second selected seed {false, true, false}.
            boolean getChecked[] = new boolean[getChildrenCount(groupPosition)];
            for (int i = 0; i < getChildrenCount(groupPosition); i++) {
                getChecked[i] = this.getChild(groupPosition, i).isSelected();
            }
            mChildCheckStates.put(groupPosition, getChecked);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false keeps the list's own child-click handling out; toggling is done by the
        // listeners set in getChildView.
        return false;
    }

    @Override
    public View getChildView(final int mGroupPosition, final int mChildPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        childText = getChild(mGroupPosition, mChildPosition).getName();

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.child_view, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.mChildText = (TextView) convertView.findViewById(R.id.tv_child);
            childViewHolder.mCheckBox = (CheckBox) convertView.findViewById(R.id.cb_child);
            childViewHolder.layParent = (ConstraintLayout) convertView.findViewById(R.id.lay_child_parent);
            // setTag with a key needs a resource id as the key, and the layout id serves that role
            // here.
            convertView.setTag(R.layout.child_view, childViewHolder);

        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag(R.layout.child_view);
        }

        childViewHolder.mChildText.setText(childText);
        // The old listener is removed first, because it belongs to the row this view showed
        // before, and setChecked would otherwise write this row's value into that row's slot.
        childViewHolder.mCheckBox.setOnCheckedChangeListener(null);

        // The else branch seeds the array when a child is drawn before its group header has done
        // so.
        if (mChildCheckStates.containsKey(mGroupPosition)) {
            boolean[] getChecked = mChildCheckStates.get(mGroupPosition);
            childViewHolder.mCheckBox.setChecked(getChecked[mChildPosition]);
        } else {
            boolean getChecked[] = new boolean[getChildrenCount(mGroupPosition)];
            for (int i = 0; i < getChildrenCount(mGroupPosition); i++) {
                getChecked[i] = this.getChild(mGroupPosition, i).isSelected();
            }
            mChildCheckStates.put(mGroupPosition, getChecked);
            childViewHolder.mCheckBox.setChecked(getChecked[mChildPosition]);
        }

        // Each listener captures this row's group and child positions; put stores back the same
        // array, so the in-place write is what records the change.
        childViewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // Both branches store isChecked into the shared array in place.
                    boolean getChecked[] = mChildCheckStates.get(mGroupPosition);
                    getChecked[mChildPosition] = isChecked;
                    mChildCheckStates.put(mGroupPosition, getChecked);
                } else {
                    boolean getChecked[] = mChildCheckStates.get(mGroupPosition);
                    getChecked[mChildPosition] = isChecked;
                    mChildCheckStates.put(mGroupPosition, getChecked);
                }
            }
        });

        // A tap anywhere on the row flips the stored value, e.g. false becomes true, and
        // notifyDataSetChanged redraws the checkbox from the array rather than setting it
        // directly.
        InstrumentationCallbacks.setOnClickListenerCalled(childViewHolder.layParent, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean getChecked[] = mChildCheckStates.get(mGroupPosition);
                getChecked[mChildPosition] = !mChildCheckStates.get(mGroupPosition)[mChildPosition];
                mChildCheckStates.put(mGroupPosition, getChecked);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public final class ChildViewHolder {
        TextView mChildText;
        CheckBox mCheckBox;
        ConstraintLayout layParent;
    }

    public final class GroupViewHolder {
        TextView mGroupText;
    }
}
