/*
 * Wraps another SpinnerAdapter and puts a hint row in front of its items. Position 0 is the hint
 * and cannot be selected. Every later position p maps to the wrapped adapter's p - 1. Counts, ids
 * and emptiness come from the wrapped adapter, and observers register on it, so its data changes
 * reach the spinner.
 */
package app.config2;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

public class HintSpinnerAdapter implements SpinnerAdapter, ListAdapter {

    protected Context context;

    protected SpinnerAdapter adapter;

    protected LayoutInflater inflater;

    protected int headerResId;
    protected int noSelectionResId;

    public HintSpinnerAdapter (SpinnerAdapter adapter, int headerResId,
                               Context context) {
        // Passing -1 as noSelectionResId means no drop-down hint layout. getDropDownView then
        // shows an empty View at position 0.
        this(adapter, headerResId, -1, context);

    }

    public HintSpinnerAdapter (SpinnerAdapter adapter, int headerResId,
                               int noSelectionResId, Context context) {

        this.adapter = adapter;
        this.context = context;
        this.headerResId = headerResId;
        this.noSelectionResId = noSelectionResId;
        this.inflater = LayoutInflater.from(context);

    }

    /**
     * Both inflate helpers are protected and non-final, so a subclass can build its own hint
     * views.
     */
    protected View inflateNoSelectionDropDown(ViewGroup parent) {
        return inflater.inflate(noSelectionResId, parent, false);
    }

    protected View inflateNoSelectionView(ViewGroup parent) {
        return inflater.inflate(headerResId, parent, false);
    }

    public boolean areAllItemsEnabled() {
        return false;
    }

    public boolean isEnabled(int position) {
        // The hint row at 0 is disabled, so the user can pick only real items.
        return position != 0;
    }

    public int getCount() {
        int count = adapter.getCount();
        // For example, 3 wrapped items give 4 rows. 0 wrapped items give 0 rows, so no lone hint
        // is shown.
        return count == 0 ? 0 : count+1;
    }

    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {

        if (position == 0) {
            if (noSelectionResId == -1){
                return new View(context);
            }

            return inflateNoSelectionDropDown(parent);
        }

        // The convertView is passed as null, so a recycled hint view is never handed to the
        // wrapped adapter. Each call builds a fresh item view.
        return adapter.getDropDownView(position - 1, null, parent);
    }

    @Override
    public int getViewTypeCount() {
        // One view type is safe here only because recycled views are never reused. Both getView
        // and getDropDownView drop convertView.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public Object getItem(int position) {
        return position == 0 ? null : adapter.getItem(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // The hint row reports -1, which is not a real item id.
        return position == 0 ? -1 : adapter.getItemId(position - 1);
    }

    @Override
    public final View getView(int position, View convertView,
                              ViewGroup parent) {

        if (position == 0) {
            return inflateNoSelectionView(parent);
        }

        // Here the position is shifted by one, as in getDropDownView. For example, spinner
        // position 1 is wrapped item 0.
        return adapter.getView(position - 1, null, parent);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

}
