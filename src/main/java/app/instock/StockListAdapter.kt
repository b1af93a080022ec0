/*
 * Shows set-top-box stock rows in a RecyclerView and narrows them with a text search. The full
 * list is kept in stockList and the rows on screen in filteredList, and getItemCount and
 * onBindViewHolder read only filteredList. The filter builds a new matching list off the UI
 * thread, and publishResults swaps it in; updateStockList refills filteredList from a fresh
 * stockList. Tapping a row's action label hands that row to the caller's StockActionListener.
 */
package app.instock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemInStockStbBinding
import `in`.evrolor.activity.R
import `in`.evrolor.direct_to_dealer.model.InStockStbResponse

class StockListAdapter(mContext: Context, stockList: List<InStockStbResponse.Result>, private val listener:StockActionListener):
    RecyclerView.Adapter<StockListAdapter.StockViewHolder>(), Filterable {

    private val context: Context = mContext
    private var stockList: List<InStockStbResponse.Result> = stockList
    private var filteredList: ArrayList<InStockStbResponse.Result>

    init {
        // The cast makes no copy, so the list the caller passed must be an ArrayList at runtime.
        // filteredList stays that same object until the first filter result replaces it.
        this.filteredList = stockList as ArrayList<InStockStbResponse.Result>
    }

    override fun getItemCount(): Int = filteredList.size

    override fun getFilter(): Filter {
        return filter
    }

    override fun onBindViewHolder(holder: StockViewHolder, position: Int) {
        try {
            holder.binding.tvStbNo.text = context.resources.getString(R.string.stbNo, filteredList[position].STBNo)
            holder.binding.tvBoxType.text=filteredList[position].BoxType
            holder.binding.tvOrderNo.text= context.resources.getString(R.string.orderNo, filteredList[position].OrderId)
            // Every branch sets visibility and text on each view it touches, because a recycled
            // holder still shows what its previous row left. Status is compared case-sensitively,
            // while BoxType matches Zing or Zing HD in any case.
            if(filteredList[position].Status.equals("Free")) {
                holder.binding.tvAction.visibility = View.VISIBLE
                holder.binding.tvStatus.visibility = View.GONE
                holder.binding.tvTicketNo.text=""
                if(filteredList[position].BoxType.equals("Zing",true)||filteredList[position].BoxType.equals("Zing HD",true))
                    holder.binding.tvAction.text="Activate"
                else
                    holder.binding.tvAction.text = "Installation\nRequest"
            }
            else{
                holder.binding.tvAction.visibility = View.GONE
                holder.binding.tvStatus.visibility = View.VISIBLE
                if(filteredList[position].BoxType.equals("Zing",true)||filteredList[position].BoxType.equals("Zing HD",true))
                    holder.binding.tvTicketNo.text=context.resources.getString(R.string.vcNo, filteredList[position].VCNo.toString().trim())
                else
                    holder.binding.tvTicketNo.text= context.resources.getString(R.string.ticketNo, filteredList[position].TicketNo)

                // Any status other than Free and WIP is shown as completed with the check icon.
                if(filteredList[position].Status.equals("WIP")) {
                    holder.binding.tvStatus.text=context.resources.getString(R.string.inProgress)
                    holder.binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_progress,
                        0,
                        0,
                        0
                    )
                }
                else{
                    holder.binding.tvStatus.text=context.resources.getString(R.string.completed)
                    holder.binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_circle_checked,
                        0,
                        0,
                        0
                    )
                }
            }
            // The click reports the row at this bound position of the current filteredList.
            holder.binding.tvAction.setOnClickListener{
                listener.onActionClick(filteredList[position])
            }

            holder.binding.executePendingBindings()
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockViewHolder {
        val binding = ItemInStockStbBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StockViewHolder(binding)
    }

    /**
     * filteredList is cleared and refilled in place rather than replaced, so any active search is
     * dropped and every new row shows.
     */
    fun updateStockList(stockList: List<InStockStbResponse.Result>) {
        this.stockList = stockList
        filteredList.clear()
        filteredList.addAll(stockList)
        notifyDataSetChanged()
    }

    private val filter = object : Filter() {
        // This runs on a worker thread. A row is kept when its lower-cased STBNo, OrderId or
        // TicketNo contains the constraint text. For example, constraint "12" keeps STBNo "AB123",
        // because "ab123" contains "12", and an empty constraint keeps every row. Each field that
        // is reached must be non-null, since !! throws.
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredStockList = ArrayList<InStockStbResponse.Result>()
            for (row in stockList) {
                if (row.STBNo!!.lowercase().contains(constraint) || row.OrderId!!.lowercase().contains(constraint)
                    || row.TicketNo!!.lowercase().contains(constraint)
                ) {
                    filteredStockList.add(row)
                }
            }
            val filtered = ArrayList<InStockStbResponse.Result>()
            filtered.addAll(filteredStockList)

            return FilterResults().apply {
                values = filtered
            }
        }

        // This runs on the UI thread and replaces filteredList with the new list object. Null
        // values give an empty list, so no rows show.
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            filteredList = (if (filterResults.values == null) ArrayList() else filterResults.values as ArrayList<InStockStbResponse.Result>)
            notifyDataSetChanged()
        }
    }

    interface StockActionListener {
        fun onActionClick(stockList: InStockStbResponse.Result)
    }

    class StockViewHolder(val binding: ItemInStockStbBinding) : RecyclerView.ViewHolder(binding.root)
}
