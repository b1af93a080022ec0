package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MelsanoDetailsCardBinding
import com.google.android.material.chip.Chip
import `in`.evrolor.melsanoDetails.model.response.GetTvSerialNoOfferDetailsResponse

/**
 * Lists the TV serial numbers with their offer name. A tapped card goes to the listener; the
 * packages fetched for it afterwards are shown as chips on the card.
 */
class TvSerialAdapter(
    private val mContext: Context,
    private var items: List<GetTvSerialNoOfferDetailsResponse.Data>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<TvSerialAdapter.MyViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(data: GetTvSerialNoOfferDetailsResponse.Data)
    }

    fun setItems(newItems: List<GetTvSerialNoOfferDetailsResponse.Data>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = MelsanoDetailsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = items[position]
        holder.binding.subtitleText.text = item.offerName
        holder.binding.footerText.text = item.serialNo
        holder.binding.chipGroup.removeAllViews()
        item.packageList?.forEach { pack ->
            val chip = Chip(mContext)
            chip.text = pack.materialDesc
            holder.binding.chipGroup.addView(chip)
        }
        holder.binding.detailsCard.setOnClickListener { listener.onItemClick(item) }
    }

    class MyViewHolder(val binding: MelsanoDetailsCardBinding) : RecyclerView.ViewHolder(binding.root)
}
