/*
 * Feeds an accordion-style ExpandableListView of channel categories, each with a name, child
 * channels and a selection. Group rows show the name and the selection text. Child rows are
 * checked-text items ticked from the category's selection, the fixed HD and SD labels, and one of
 * three channel lists on FragmentDishRecommendedPack picked by its lastSearchText. Expanding a
 * group collapses the one recorded in lastExpandedGroupPosition, so opening a group closes the
 * last one opened.
 */
package in.evrolor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import in.evrolor.Model.CategoryOne;
import in.evrolor.activity.R;
import in.evrolor.fragment.FragmentDishRecommendedPack;
import in.evrolor.model.NewCustomChannels;

import java.util.ArrayList;

public class SettingsListAdapterOne extends BaseExpandableListAdapter {

    Context context;
    /**
     * Starts at 0, so the first expansion of any other group also calls collapseGroup(0), which
     * does nothing if group 0 is closed.
     */
    public int lastExpandedGroupPosition;
    private LayoutInflater inflater;
    private ArrayList<CategoryOne> mParent;
    private ExpandableListView accordion;

    public SettingsListAdapterOne(Context context, ArrayList<CategoryOne> parent_list, ExpandableListView accordion) {
        this.context = context;
        mParent = parent_list;
        inflater = LayoutInflater.from(context);
        this.accordion = accordion;
    }

    @Override
    public int getGroupCount() {
        return mParent.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mParent.get(groupPosition).children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mParent.get(groupPosition).name;
    }

    @Override
    public Object getChild(int groupPosition, int childPostion) {
        return mParent.get(groupPosition).children.get(childPostion);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. Group ids are indexes in mParent, and child ids restart at 0 in
        // each group, so the same child id occurs in every group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPostion, boolean isExpanded,
                             View convertView, ViewGroup arg3) {

        // Initialize the Source LinearLayout as convertView
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.settings_list_item_child,
                    arg3, // notice this. "This view" is used to get the LayoutParams in onMeasure()
                    false);
        }

        // Tags the row with the group name, so code holding the view can tell which category it
        // shows.
        convertView.setTag(getGroup(groupPostion).toString());
        // Customize the title
        TextView tvTitle = (TextView) convertView
                .findViewById(R.id.list_item_text_view);
        tvTitle.setText(getGroup(groupPostion).toString());

        // Selected channels
        TextView listItemSubscriptions = (TextView) convertView.findViewById(R.id.list_item_text_subscriptions);
        // An empty selection must clear the text, since a recycled row may still show another
        // group's selection.
        if (mParent.get(groupPostion).selection.size() > 0) {
            listItemSubscriptions.setText(mParent.get(groupPostion).selection.toString());
        } else {
            listItemSubscriptions.setText("");
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPostion, int childPostion,
                             boolean isLastChild, View convertView, ViewGroup arg4) {

        // Initialize the Target LinearLayout as convertView
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.settings_list_item_parent,
                    arg4, // notice this. "This view" is used to get the LayoutParams in onMeasure()
                    false);
        }

        CheckedTextView listItemText = (CheckedTextView) convertView
                .findViewById(R.id.list_item_text_child);

        CheckedTextView checkBox = listItemText;
        // The text is the child's name, and every later comparison reads it back from the view.
        listItemText.setText(mParent.get(groupPostion).children.get(childPostion).name);

        // A probe object carrying only the genre name. The contains checks below find a cached
        // channel only if NewCustomChannels equality matches on that name.
        NewCustomChannels lvNewCustomChannels = new NewCustomChannels();
        lvNewCustomChannels.setGenreName(listItemText.getText().toString());

        // lastSearchText chooses the extra source of ticks: "gain", "loss", or the pack list for
        // any other value. HD and SD are always checked. Every branch sets the checked state
        // because convertView may be recycled.
        if (FragmentDishRecommendedPack.lastSearchText.equals("gain")) {
            // lastSearchText must not be null, or its equals call above throws. Example: a child
            // labelled SD is ticked under any lastSearchText, even with an empty selection and
            // empty caches.
            if (mParent.get(groupPostion).selection.contains(listItemText.getText().toString())
                    || listItemText.getText().toString().equals("HD")
                    || listItemText.getText().toString().equals("SD")
                    || FragmentDishRecommendedPack.cachedGainChannels.contains(lvNewCustomChannels)) {
                checkBox.setChecked(true);
            } else checkBox.setChecked(false);
        } else if (FragmentDishRecommendedPack.lastSearchText.equals("loss")) {
            if (mParent.get(groupPostion).selection.contains(listItemText.getText().toString())
                    || listItemText.getText().toString().equals("HD")
                    || listItemText.getText().toString().equals("SD")
                    || FragmentDishRecommendedPack.cachedLossChannels.contains(lvNewCustomChannels)) {
                checkBox.setChecked(true);
            } else checkBox.setChecked(false);
        } else {
            if (mParent.get(groupPostion).selection.contains(listItemText.getText().toString())
                    || listItemText.getText().toString().equals("HD")
                    || listItemText.getText().toString().equals("SD")
                    || FragmentDishRecommendedPack.cachedPackChannels.contains(lvNewCustomChannels)) {
                checkBox.setChecked(true);
            } else checkBox.setChecked(false);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }


    /**
     * Collapses the recorded group, lets the base class handle the expansion, then records the new
     * group. Opening group 1 and then group 3 collapses 1 and stores 3. Re-expanding the recorded
     * group skips the collapse.
     */
    public void onGroupExpanded(int groupPosition) {

        int para = SettingsListAdapterOne.this.lastExpandedGroupPosition;
        if (groupPosition != para) {
            accordion.collapseGroup(para);
        }
        super.onGroupExpanded(groupPosition);

        this.lastExpandedGroupPosition = groupPosition;
    }
}
