/*
 * Spinner adapter that shows the EventDate of each ScheduleDetails as one text row. getView
 * inflates a row only when the spinner has none to recycle, and keeps the row's ViewHolder in its
 * tag so the TextView is looked up once per inflated row. A "--Select--" entry is styled apart
 * from real dates.
 */
package `in`.evrolor.fenlabex.zeeplexui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.NullSafe
import `in`.evrolor.activity.R
import `in`.evrolor.fenlabex.movielist.model.ScheduleDetails

class DateSelectionAdapter(var mList: List<ScheduleDetails>?, var mContext: Context) : BaseAdapter() {
    /**
     * A single field, reassigned on every getView call, so it holds only the holder of the row
     * being bound at that moment.
     */
    private lateinit var viewHolder: ViewHolder
    override fun getCount(): Int {
        // mList must be non-null by the time the spinner asks for its count; the !! throws
        // otherwise.
        return mList?.size!!
    }

    override fun getItem(position: Int): Any {
        return mList!![position]
    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup?): View {
        val rowview: View
        // A recycled row already carries its holder in its tag, so only a fresh inflation needs a
        // new ViewHolder.
        if (view == null) {
            rowview = LayoutInflater.from(mContext).inflate(R.layout.title_adapter_arr, viewGroup, false)
            viewHolder = ViewHolder(rowview)
            rowview.tag = viewHolder
        } else {
            rowview = view;
            viewHolder = view.tag as ViewHolder
        }
        // The placeholder is shown as is, in grey. Real dates go through
        // NullSafe.validOrNA and are shown in black.
        if (mList!![position].EventDate.equals("--Select--", true)) {
            viewHolder.textViewName.text = mList!![position].EventDate
            viewHolder.textViewName?.setTextColor(ContextCompat.getColor(mContext, R.color.material_dark_grey))
        } else {
            viewHolder.textViewName.text = NullSafe.validOrNA(mList!![position].EventDate)
            viewHolder.textViewName?.setTextColor(mContext.getResources().getColor(R.color.black))
        }
        return rowview
    }

    /**
     * The id is simply the position, so ids change whenever the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    //Holder
    private class ViewHolder(view: View) {
        var textViewName: TextView

        init {
            textViewName = view.findViewById(R.id.txt_title)

        }
    }

}
