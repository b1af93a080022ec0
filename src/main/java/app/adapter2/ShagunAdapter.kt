/*
 * Lists SagunData entries as rows of package name and recharge amount. A tapped row is reported to
 * the ChannelSelectionListener through onSagunDataSelected. The tap also records the index in
 * selectedPosition, and every row is then redrawn.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import listener.ChannelSelectionListener
import `in`.evrolor.Model.ftaactivation.SagunData
import `in`.evrolor.activity.R

class ShagunAdapter(
    val arrayList: ArrayList<SagunData>,
    val selectedListener: ChannelSelectionListener,
    val context: Context
)  : RecyclerView.Adapter<ShagunAdapter.ShagunViewHolder>(){

    private val defaultPosition = -1  //init to -1 or whatever you want
    private var selectedPosition = 0

    class ShagunViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(
        itemLayoutView
    ) {
        val channelText = itemLayoutView.findViewById<View>(R.id.channeltxt) as TextView
        private val radioButton = itemLayoutView.findViewById<View>(R.id.channelchk) as RadioButton


    }

    /**
     * Passes both the item and its index to the listener, then notifyDataSetChanged rebinds every
     * visible row.
     */
    private fun selectItem(position: Int, v: View?) {
        val item = arrayList[position]
        selectedPosition = position
        selectedListener.onSagunDataSelected(item,position)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ShagunViewHolder, @SuppressLint("RecyclerView") position: Int) {


        val item = arrayList[position]
        // Package name and amount are joined with " - ", so "Gold" and 199 show as "Gold - 199".
        holder.channelText.text = arrayList[position].packageName+" - "+arrayList[position].rechargeAmount

        // The listener is replaced on each bind and captures that bind's position, which is why
        // the lint warning on the position parameter is suppressed.
        holder.itemView.setOnClickListener(View.OnClickListener { v -> selectItem(position, v) })

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) : ShagunViewHolder  {
        // Rows inflate shagun_item_layout unattached, and the holder looks up channeltxt and
        // channelchk in it.
        return ShagunViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.shagun_item_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

}
