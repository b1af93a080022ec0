/*
 * Shows a multi-choice channel list in which each channel's own isSelected flag decides its icon.
 * A tap on a selected channel clears the flag. A tap on an unselected channel whose ConaxPkgId
 * matches an entry in selectedMandatoryAlacarte leaves the flag unchanged and only calls the
 * listener with true. Any other tap flips the flag, calls the listener with false and redraws
 * every row.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import listener.ChannelSelectionListener
import `in`.evrolor.Model.ftaactivation.Alacarte
import `in`.evrolor.Model.ftaactivation.ChanneloftheMonth
import `in`.evrolor.activity.R

class ChannelSelectAdapter(
    private val channels: ArrayList<ChanneloftheMonth.HeaderChannelList>,
    private val selectedMandatoryAlacarte: ArrayList<Alacarte.AlacarteChannel>,
    private val selectionListener: ChannelSelectionListener,
    private val context: Context
) : RecyclerView.Adapter<ChannelSelectAdapter.SelectableChannelViewHolder>() {

    override fun onBindViewHolder(
        holder: SelectableChannelViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {

        val channel = channels[position]
        holder.channelNameView.text = channel.ChannelName.toString()
        holder.priceView.text = "₹ ${Math.round(channel.UppAmount).toInt()}"

        // The icon comes from the model's flag, not from the holder, so a recycled holder always
        // shows the right state for the channel it now holds.
        if (channel.isSelected) {
            holder.selectionIconView.background = ContextCompat.getDrawable(context, R.drawable.select)
        } else {
            holder.selectionIconView.background =
                ContextCompat.getDrawable(context, R.drawable.unselect)
        }

        holder.itemView.setOnClickListener {

            // An already selected channel is always deselected, without checking the mandatory
            // list.
            if (channel.isSelected) {
                toggleSelection(
                    holder,
                    channel
                )
            } else {
                // When the mandatory list is empty there is nothing to match, so the channel is
                // toggled just as when no entry matches.
                if (selectedMandatoryAlacarte.isNotEmpty()) {
                    var isExist = false
                    for (mandatoryChannel in selectedMandatoryAlacarte) {
                        val conaxPkgId = channel.ConaxPkgId
                        // The channel's ConaxPkgId is converted with toInt() before it is compared
                        // with the mandatory entry's id, and the first match ends the loop.
                        if (mandatoryChannel.ConaxPkgId == conaxPkgId.toInt()) {
                            isExist = true
                            break
                        }
                    }
                    if (!isExist) {
                        toggleSelection(
                            holder,
                            channel
                        )
                    } else {
                        // A match leaves the channel unselected and does not redraw. The listener
                        // gets true so it can react to the conflict.
                        selectionListener.onChannelSelected(
                            channel,
                            holder.adapterPosition,
                            true
                        )
                    }
                } else {
                    toggleSelection(
                        holder,
                        channel
                    )
                }
            }
        }
    }

    /**
     * Flips the flag before calling the listener, so the listener sees the new state. It passes
     * the holder's current adapterPosition, then rebinds every row with notifyDataSetChanged.
     */
    private fun toggleSelection(
        holder: SelectableChannelViewHolder,
        list: ChanneloftheMonth.HeaderChannelList
    ) {
        list.isSelected = !list.isSelected
        selectionListener.onChannelSelected(list, holder.adapterPosition,false)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableChannelViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.popular_channel_list_item, parent, false)

        return SelectableChannelViewHolder(view)
    }

    override fun getItemCount(): Int {
        return channels.size
    }

    /**
     * Uses the same item layout and view ids as the holder in ChannelListAdapter3, and !! fails at
     * creation if an id is missing.
     */
    class SelectableChannelViewHolder(itemLayoutView: View) :
        RecyclerView.ViewHolder(itemLayoutView) {
        val channelNameView: TextView = itemLayoutView.findViewById<TextView>(R.id.tvChannelName)!!
        val selectionIconView: ImageView = itemLayoutView.findViewById<ImageView>(R.id.imgSelection)!!
        val priceView: TextView = itemLayoutView.findViewById<TextView>(R.id.tvPrice)!!

    }
}
