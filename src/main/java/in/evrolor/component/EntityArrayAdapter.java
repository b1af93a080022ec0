/*
 * Feeds a suggestion list of FOSEntityDetails: each row shows the entity name with its contact
 * number, plus the entity id. Typing filters the full set by a case-insensitive substring of each
 * entity's basic details. The adapter keeps two private copies, an unfiltered one that filtering
 * reads and a displayed one that getCount, getItem and getView read. Because of this, the list
 * handed to the superclass is not what is shown.
 */
package in.evrolor.component;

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
import java.util.List;

public class EntityArrayAdapter extends ArrayAdapter<FOSEntityDetails> {

    /**
     * Rows currently shown; publishResults rewrites it in place on the UI thread.
     */
    private final List<FOSEntityDetails> mEntity;

    private final Context mContext;

    private final int mLayoutResourceId;

    /**
     * Unfiltered copy taken at construction and only read afterwards, so clearing the filter can
     * always restore every entity.
     */
    private final List<FOSEntityDetails> mEntity_All;

    public EntityArrayAdapter(Context context, int layoutResourceId, List<FOSEntityDetails> countries) {
        super(context, layoutResourceId, countries);
        mContext = context;
        mLayoutResourceId = layoutResourceId;
        // Both are copies, so later changes to the caller's list do not reach this adapter.
        mEntity = new ArrayList<>(countries);
        mEntity_All = new ArrayList<>(countries);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Any failure while binding is only logged, and the possibly half-filled row is still
        // returned.
        try {
            if (convertView == null) {
                // Casts the context to Activity, so the adapter must be built with an Activity
                // context.
                LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
                convertView = inflater.inflate(mLayoutResourceId, parent, false);
            }

            FOSEntityDetails mEntityCode = getItem(position);

            TextView name = (TextView) convertView.findViewById(R.id.entityName);
            TextView code = (TextView) convertView.findViewById(R.id.entityID);

            name.setText(mEntityCode.getEntityName() + "(" + mEntityCode.getTrsansactionContactNO() + ")");
            code.setText(String.valueOf(mEntityCode.getEntityId()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;

    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            public String convertResultToString(Object resultValue) {
                // Text put back into the input when a suggestion is picked: the basic details
                // string, the same one that filtering matches against.
                return ((FOSEntityDetails) resultValue).getBasicDetails();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                if (constraint != null) {
                    // Each pass builds its own list and hands it over as results.values, so
                    // publishResults reads it directly.
                    List<FOSEntityDetails> mEntity_Suggestion = new ArrayList<>();
                    for (FOSEntityDetails mEntityCode : mEntity_All) {
                        // Both sides are lowercased before contains(), so e.g. constraint "trad"
                        // matches basic details "AB Traders".
                        if (mEntityCode.getBasicDetails().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            mEntity_Suggestion.add(mEntityCode);
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = mEntity_Suggestion;
                    filterResults.count = mEntity_Suggestion.size();
                    return filterResults;
                } else {
                    // A null constraint gives empty results with count 0 and null values, which
                    // publishResults treats as a reset to the full list.
                    return new FilterResults();
                }
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Cleared first, so a non-null constraint with no matches leaves the list empty
                // rather than full.
                mEntity.clear();
                if (results != null && results.count > 0) {
                    // avoids an unchecked cast of results.values
                    for (Object object : (List<?>) results.values) {
                        if (object instanceof FOSEntityDetails) {
                            mEntity.add((FOSEntityDetails) object);
                        }
                    }

                } else if (constraint == null) {
                    // no filter, add entire original list back in

                    mEntity.addAll(mEntity_All);

                }

                notifyDataSetChanged();

            }

        };
    }

    @Override
    public int getCount() {
        return mEntity.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public FOSEntityDetails getItem(int position) {
        return mEntity.get(position);
    }
}
