/*
 * Backs a searchable dropdown of FOSEntityDetails, matching typed text as a case-insensitive
 * substring of each entity's getBasicDetails(). The adapter keeps two private copies of the
 * caller's list. allEntities stays fixed as the source for every search. entities is the visible
 * subset that getCount, getItem and getView read. The Filter builds a fresh match list in
 * performFiltering, and publishResults refills entities with it, then notifies the view.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.FOSEntityDetails;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Objects;

public class EntitySearchAdapter extends ArrayAdapter<FOSEntityDetails> {

    private final Context context;
    private final int layoutResId;
    /**
     * Filled once in the constructor and never changed afterwards, so every search starts from the
     * full set.
     */
    private final List<FOSEntityDetails> allEntities;
    /**
     * Cleared and refilled on each publishResults; getCount and getItem read this list, not the
     * superclass storage.
     */
    private final List<FOSEntityDetails> entities;

    public EntitySearchAdapter(Context context, int layoutResId, List<FOSEntityDetails> entities) {
        super(context, layoutResId, entities);
        this.context = context;
        this.layoutResId = layoutResId;
        // Separate copies mean clearing entities during filtering empties neither allEntities nor
        // the list the caller passed in.
        this.entities = new ArrayList<>(entities);
        this.allEntities = new ArrayList<>(entities);
    }

    /**
     * Reads the filtered list, so position must be below the current getCount(), which can shrink
     * after a search.
     */
    public FOSEntityDetails getItem(int position) {
        return entities.get(position);
    }

    public int getCount() {
        return entities.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // When a suggestion is picked, its getBasicDetails() text is what gets written into
            // the input field.
            public String convertResultToString(Object resultValue) {
                return ((FOSEntityDetails) resultValue).getBasicDetails();
            }

            // Both sides are lowercased before comparing, so "ab" matches "Abc Store". An empty
            // constraint matches every entity, because contains("") is always true. A null
            // constraint returns an empty FilterResults with count 0.
            protected FilterResults performFiltering(CharSequence constraint) {

                if (constraint != null) {
                    List<FOSEntityDetails> matchedEntities = new ArrayList<>();
                    for (FOSEntityDetails entity : allEntities) {
                        if (entity.getBasicDetails().toLowerCase().contains((constraint.toString().toLowerCase()))) {
                            matchedEntities.add(entity);
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = matchedEntities;
                    filterResults.count = matchedEntities.size();
                    return filterResults;

                } else {
                    return new FilterResults();
                }
            }


            // Count 0 with a non-null constraint leaves the list empty. Count 0 with a null
            // constraint restores the full list.
            protected void publishResults(CharSequence constraint, FilterResults results) {
                entities.clear();
                if (results != null && results.count > 0) {
                    @SuppressWarnings("unchecked")
                            List<FOSEntityDetails> resultsItems = (List<FOSEntityDetails>) results.values;
                    try {
                        for (Object o : resultsItems) {
                            if (o instanceof FOSEntityDetails) {
                                entities.add((FOSEntityDetails) o);
                            }
                        }
                    // each filtering run builds its own result list
                    }catch (ConcurrentModificationException cmeException) {}
                }
                else if (constraint == null)
                {
                    // no filter, add entire original list back in
                    entities.addAll(allEntities);
                }
                notifyDataSetChanged();
            }
        };
    }

    /**
     * A recycled row is reused; otherwise the layout is inflated through an Activity cast, so the
     * context passed in must be an Activity. Any exception is printed and the view is returned as
     * it stands.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int pos, View view, ViewGroup parent) {

        try {

            if (view ==null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                view = inflater.inflate(layoutResId, parent, false);
            }
            FOSEntityDetails item = getItem(pos);

            TextView entityName = view.findViewById(R.id.entityName);
            TextView entityID = view.findViewById(R.id.entityID);

            Objects.requireNonNull(item);
            // Shows the name followed by the contact number in brackets, e.g. "Shop(12345)".
            entityName.setText(item.getEntityName() + "(" + item.getTrsansactionContactNO() + ")");
            // Concatenating with "" makes a String, so setText treats the id as text and not as a
            // resource id.
            entityID.setText(item.getEntityId()+"");
        }catch (Exception exp){
            exp.printStackTrace();
        }
        return view;

    }

    /**
     * The row id is simply the position in the current filtered list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
