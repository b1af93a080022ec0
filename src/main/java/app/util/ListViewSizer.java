package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

public class ListViewSizer {

    /**
     * Manually calculates the required height for a ListView based on its
     * content and adjusts its layout parameters.
     *
     * @param listView The ListView instance to adjust.
     */
    public static void fitHeightToContent(ListView listView) {
        final ListAdapter adapter = listView.getAdapter();

        // With no adapter there is nothing to measure, and the layout params stay as they are.
        if (adapter == null) {
            return;
        }

        // Width hint for measuring the items, taken from the ListView
        final int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                listView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;

        // Iterate through all items in the adapter to measure and sum their heights
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convert view makes the adapter build a fresh view for each item instead of
            // reusing one.
            View listItem = adapter.getView(i, null, listView);

            if (listItem != null) {
                // Ensure layout params are wrap_content to measure the view correctly
                listItem.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT));

                // Measure the view within the list's width; the height is whatever the content requires.
                listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

                totalHeight += listItem.getMeasuredHeight();
            }
        }

        // Calculate the total height, including dividers
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, so n items add n-1 dividers: 3 rows of 40px with a 2px
        // divider give 124. Math.max keeps an empty adapter at 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1));

        // Apply the new layout parameters
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
