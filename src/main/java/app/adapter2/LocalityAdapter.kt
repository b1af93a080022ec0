/*
 * Supplies Locality entries to an adapter view as single text rows, each showing localityName. Row
 * views are recycled, with the SpinnerItemHolder kept in each view's tag.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import `in`.evrolor.Model.Model180.pinCode.Locality
import `in`.evrolor.activity.R

class LocalityAdapter (context: Context, var sList: ArrayList<Locality>) : BaseAdapter(){
    private val inflater  : LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return sList!!.size
    }

    override fun getItem(position: Int): Any {
         return sList!![position]
    }

    /**
     * The id is just the position, so ids do not follow an item if sList changes order.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView: View
        val mViewHolder: SpinnerItemHolder
        // A row is inflated only when no recycled view is given; otherwise the holder saved in its
        // tag is reused, which needs every convertView to have come from this method.
        if (convertView == null) {
            rowView = inflater!!.inflate(R.layout.nothingselected, parent, false)
            mViewHolder = SpinnerItemHolder(rowView)
            rowView.tag = mViewHolder
        } else {
            rowView = convertView
            mViewHolder = rowView.tag as SpinnerItemHolder
        }
        mViewHolder.textView.text = sList!![position].localityName
        return rowView
    }
}
