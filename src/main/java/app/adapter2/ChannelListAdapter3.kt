/*
 * Shows a single-choice list of channel rows, each with a name, a rupee price rounded to a whole
 * number and a select/unselect icon. The adapter remembers one chosen position. Binding draws the
 * icon from that position. A tap on a row that is not already chosen redraws the old row, stores
 * the new position, sets the channel's isSelected to true and reports it to the listener with
 * false as the third argument.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import listener.ChannelSelectionListener
import `in`.evrolor.Model.ftaactivation.ChanneloftheMonth
import `in`.evrolor.activity.R

class ChannelListAdapter3(
    private val channels: ArrayList<ChanneloftheMonth.HeaderChannelList>,
    private val selectionListener: ChannelSelectionListener,
    private var context:Context
) : RecyclerView.Adapter<ChannelListAdapter3.ChannelViewHolder>() {

    /**
     * Holds -1 until the first tap, and while it is -1 every bound row shows the unselect icon.
     */
    private var selectedPosition = -1

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {

        val channel = channels[position]

        holder.channelNameView.text = channel.ChannelName
        // Math.round rounds half up before the value is shown, so an amount of 12.5 displays as "₹
        // 13" and 12.4 as "₹ 12".
        holder.priceView.text = "₹ ${Math.round(channel.UppAmount).toInt()}"


        if (selectedPosition == -1) {
            holder.selectionIconView.background = ContextCompat.getDrawable(context,R.drawable.unselect)
        } else {
            // Compares against the holder's current adapterPosition rather than the bind-time
            // position argument.
            if (selectedPosition == holder.adapterPosition) {
                holder.selectionIconView.background = ContextCompat.getDrawable(context,R.drawable.select)
            } else {
                holder.selectionIconView.background = ContextCompat.getDrawable(context,R.drawable.unselect)
            }
        }


        holder.itemView.setOnClickListener {
            // The tapped row's icon is set at once here, without waiting for a rebind.
            holder.selectionIconView.background = ContextCompat.getDrawable(context,R.drawable.select)
            if (selectedPosition != holder.adapterPosition) {
                // Asks for a redraw of the old row before selectedPosition moves, so when that row
                // rebinds it no longer matches and falls back to unselect.
                notifyItemChanged(selectedPosition)
                selectedPosition = holder.adapterPosition
                channel.isSelected = true
                // Sends the position captured when this row was bound, not the holder's current
                // adapterPosition.
                selectionListener.onChannelSelected(channel, position,false)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.popular_channel_list_item, parent, false)

        return ChannelViewHolder(view)
    }

    override fun getItemCount(): Int {
        return channels.size
    }


    /**
     * The three views are looked up once per holder, and !! makes creation fail if the layout
     * lacks any of these ids.
     */
    class ChannelViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        val channelNameView: TextView = itemLayoutView.findViewById<TextView>(R.id.tvChannelName)!!
        val selectionIconView: ImageView = itemLayoutView.findViewById<ImageView>(R.id.imgSelection)!!
        val priceView: TextView = itemLayoutView.findViewById<TextView>(R.id.tvPrice)!!

    }
}
