/*
 * Drives an expandable list in which each category is a group and its children are checkable rows.
 * A child is shown checked if the category's selection contains its name, if the name is "HD" or
 * "SD", or if a static list on FragmentDishRecommendedPack contains it; which list is used depends
 * on that fragment's lastSearchText. Headers display the category name plus its selection.
 * Expanding a group collapses the one recorded in lastExpandedGroup through the ExpandableListView
 * given to the constructor.
 */
package app.adapter2;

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

public class RecommendedPackExpandableAdapter extends BaseExpandableListAdapter {

    Context context;
    private ArrayList<CategoryOne> categories;
    private LayoutInflater inflater;
    private ExpandableListView expandableListView;

    /**
     * Holds 0 until the first expansion, so opening group 2 first collapses group 0 and then
     * stores 2.
     */
    public int lastExpandedGroup;

    public RecommendedPackExpandableAdapter(Context context, ArrayList<CategoryOne> categories, ExpandableListView expandableListView) {
        this.context = context;
        this.categories = categories;
        this.inflater = LayoutInflater.from(context);
        this.expandableListView=expandableListView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return categories.get(groupPosition).children.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Returned ids are positions, distinct only inside a single group; because hasStableIds is
        // true, BaseExpandableListAdapter merges them with the group id.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A fresh row is inflated only when convertView is null; a recycled row is reused and
            // rebound.
            convertView = inflater.inflate(R.layout.settings_list_item_parent, parent, false);
        }

        CheckedTextView textView = (CheckedTextView) convertView.findViewById(R.id.list_item_text_child);
        textView.setText(categories.get(groupPosition).children.get(childPosition).name);

        // Built only to test list membership by genre name; the result of contains rests on
        // NewCustomChannels equality.
        NewCustomChannels newCustomChannels = new NewCustomChannels();
        newCustomChannels.setGenreName(textView.getText().toString());

        // lastSearchText chooses the list: "gain" selects cachedGainChannels, "loss" selects
        // cachedLossChannels, and every other value selects cachedPackChannels. Apart from that
        // list, all three branches apply the same test.
        if(FragmentDishRecommendedPack.lastSearchText.equals("gain")) {
            // The row stays unchecked only if all conditions fail. Names "HD" and "SD" always end
            // up checked; any other name is checked when either the category selection or the
            // chosen cached list holds it.
            if (!categories.get(groupPosition).selection.contains(textView.getText().toString()) && !textView.getText().toString().equals("HD")
                    && !textView.getText().toString().equals("SD") && !FragmentDishRecommendedPack.cachedGainChannels.contains(newCustomChannels)) {
                textView.setChecked(false);
            } else {
                textView.setChecked(true);
            }
        }else if(FragmentDishRecommendedPack.lastSearchText.equals("loss")) {
            if (!categories.get(groupPosition).selection.contains(textView.getText().toString()) && !textView.getText().toString().equals("HD")
                    && !textView.getText().toString().equals("SD") && !FragmentDishRecommendedPack.cachedLossChannels.contains(newCustomChannels)) {
                textView.setChecked(false);
            } else {
                textView.setChecked(true);
            }
        }else {
            if (!categories.get(groupPosition).selection.contains(textView.getText().toString()) && !textView.getText().toString().equals("HD")
                    && !textView.getText().toString().equals("SD") && !FragmentDishRecommendedPack.cachedPackChannels.contains(newCustomChannels)) {
                textView.setChecked(false);
            } else {
                textView.setChecked(true);
            }
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return categories.get(groupPosition).children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return categories.get(groupPosition).name;
    }

    @Override
    public int getGroupCount() {
        return categories.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.settings_list_item_child, parent, false);
        }

        // Tagging the header with the category name lets holders of the view identify its group.
        convertView.setTag(getGroup(groupPosition).toString());
        TextView textView = (TextView) convertView.findViewById(R.id.list_item_text_view);
        textView.setText(getGroup(groupPosition).toString());

        TextView textSubscriptions = (TextView) convertView.findViewById(R.id.list_item_text_subscriptions);

        // Clearing the text for an empty selection stops a reused header from showing a previous
        // group's summary.
        if(categories.get(groupPosition).selection.size()>0)
            textSubscriptions.setText(categories.get(groupPosition).selection.toString());
        else
            textSubscriptions.setText("");

        return convertView;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // keep only one group expanded at a time
        if(groupPosition!=lastExpandedGroup)
            this.expandableListView.collapseGroup(this.lastExpandedGroup);
        super.onGroupExpanded(groupPosition);
        this.lastExpandedGroup=groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
