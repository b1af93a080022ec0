package in.evrolor.utility;

import android.widget.ListView;

import app.util.ListViewSizer;

/**
 * Sizes a ListView placed inside a scroll view to the full height of its rows (ListViewSizer).
 */
public class ListUtility
{

    public static void setListViewHeightBasedOnChildren(ListView listView)
    {
        ListViewSizer.fitHeightToContent(listView);
    }
}
