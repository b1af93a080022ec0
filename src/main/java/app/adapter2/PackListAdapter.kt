/*
 * Lists pack headers by HeaderName. A tap hands that header's packList, its name and the row's
 * bind-time position to the PackSelectionListener. The adapter keeps no selection state of its own
 * and draws no icon.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import listener.PackSelectionListener
import `in`.evrolor.Model.ftaactivation.ChanneloftheMonth
import `in`.evrolor.activity.R

class PackListAdapter(
    private val packs: ArrayList<ChanneloftheMonth>,
    private val selectionListener: PackSelectionListener,
    private val context: Context
) : RecyclerView.Adapter<PackListAdapter.PackViewHolder>() {


    override fun onBindViewHolder(holder: PackViewHolder, position: Int) {

        val pack = packs[position]
        holder.packNameView.text = pack.HeaderName

        holder.itemView.setOnClickListener {
            // The position passed here is the one captured when the row was bound.
            selectionListener.onHeaderSelected(pack.packList, pack.HeaderName, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.popular_channel_pack_item, parent, false)

        return PackViewHolder(view)
    }

    override fun getItemCount(): Int {
        return packs.size
    }


    /**
     * Holds only the pack-name view, and !! makes creation fail if the layout lacks tvPackName.
     */
    class PackViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {
        val packNameView: TextView = itemLayoutView.findViewById<TextView>(R.id.tvPackName)!!


    }
}
