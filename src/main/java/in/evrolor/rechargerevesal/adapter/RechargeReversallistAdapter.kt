/*
 * Shows same-day recharge transactions as a RecyclerView list that the user can narrow with a text
 * query, and highlights the one row they tapped. The list passed in stays the source for
 * filtering, while a second list holds what is shown now; item count and binding read only that
 * shown list. A tap stores the row's position, redraws every row so only that one takes the
 * selected colors, then passes the row's item to the ClickListenerBoxType callback.
 */
package `in`.evrolor.rechargerevesal.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import `in`.evrolor.activity.R
import `in`.evrolor.rechargerevesal.model.GetSameDayReverseTransactionList.SameDayTransactionReversalList
import java.util.Locale

class RechargeReversallistAdapter(
    var mContext: Context,
    var mTransactionResult: List<SameDayTransactionReversalList>,
    var clickListenerBoxType: ClickListenerBoxType
) : RecyclerView.Adapter<RechargeReversallistAdapter.ViewHolder>(), Filterable {
    /**
     * Starts as the same list object as mTransactionResult, so every row is shown until a filter
     * result replaces it.
     */
    private var mTransactionResultFilter: List<SameDayTransactionReversalList> = mTransactionResult
    /**
     * Index into the shown list, not the full one; -1 means no row is highlighted because no bind
     * position equals it.
     */
    var selectedPosition=-1

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Lowercased with the device locale so the matching below ignores case; a null
                // constraint gives null and is treated like an empty query.
                val charString: String? = constraint?.toString()?.lowercase(Locale.getDefault())
                val filterResults = FilterResults()
                var tempFilter=mTransactionResult;
                // A null or empty query brings back the full list.
                if (charString.isNullOrEmpty()) {
                    tempFilter = mTransactionResult
                } else {

                    val resultList: MutableList<SameDayTransactionReversalList> = ArrayList()
                    for (row in mTransactionResult) {
                        // A row matches when the query is a substring of its amount text,
                        // lowercased date, transaction ID or VC number; for example, the query
                        // "50" matches an amount of 150 and a transaction ID containing "50".
                        if (row.getTransactionAmount()
                                .toString()
                                .contains(charString)|| row.getTransactionDate()
                                .lowercase()
                                .contains(charString)|| row.getTransactionID()
                                .lowercase()
                                .contains(charString)|| row.getVCNo()
                                .lowercase()
                                .contains(charString)
                        )
                        {
                            resultList.add(row)
                        }
                    }
                    tempFilter = resultList
                }
                filterResults.values = tempFilter
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence?,
                filterResults: FilterResults
            ) {
                // Replaces the shown list with the filter result and redraws every row; the
                // selected row stays highlighted where it is still shown.
                val selected = mTransactionResultFilter.getOrNull(selectedPosition)
                // The unchecked cast holds because performFiltering always stores a list of these
                // items in values.
                mTransactionResultFilter = filterResults.values as List<SameDayTransactionReversalList>
                // Matches by identity, not equality; if the selected row was filtered out this
                // gives -1, so no row is highlighted.
                selectedPosition = mTransactionResultFilter.indexOfFirst { it === selected }
                notifyDataSetChanged()
            }

        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mTextViewCustomerID: TextView = itemView.findViewById(R.id.TextView_CustomerID)
        var mTextView_Date: TextView = itemView.findViewById(R.id.TextView_Date)
        var mTextViewAmount: TextView = itemView.findViewById(R.id.TextView_Amount)
        var mTextView_TransactionID: TextView = itemView.findViewById(R.id.TextView_TransactionID)
        var mConstraintLayout: ConstraintLayout = itemView.findViewById(R.id.ConstraintLayout)
    }

    override fun getItemCount(): Int {
        return mTransactionResultFilter.size
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Both branches set the background and text colors because holders are reused, and a
        // reused row would otherwise keep another row's look.
        if(selectedPosition==position){
            holder.mConstraintLayout.setBackgroundDrawable(
                mContext.resources.getDrawable(R.drawable.item_selected))
            holder.mTextViewCustomerID.setTextColor(Color.WHITE)
            holder.mTextView_Date.setTextColor(Color.WHITE)
            holder.mTextViewAmount.setTextColor(Color.WHITE)
            holder.mTextView_TransactionID.setTextColor(Color.WHITE)

        }else{
            holder.mConstraintLayout.setBackgroundDrawable(
                mContext.resources.getDrawable(R.drawable.item_unselected_recyler))
            holder.mTextViewCustomerID.setTextColor(Color.BLACK)
            holder.mTextView_Date.setTextColor(Color.BLACK)
            holder.mTextViewAmount.setTextColor(Color.BLACK)
            holder.mTextView_TransactionID.setTextColor(Color.BLACK)
        }

        // The amount is prefixed with the R.string.Rs resource, and the other fields get fixed
        // labels.
        holder.mTextViewAmount.setText(mContext.getString(R.string.Rs)+mTransactionResultFilter!![position].getTransactionAmount())
        holder.mTextViewCustomerID.text = "VC. No.: "+mTransactionResultFilter!![position].getVCNo()
        holder.mTextView_Date.text ="Date: "+mTransactionResultFilter!![position].getTransactionDate()
        holder.mTextView_TransactionID.text ="Trans. ID: "+mTransactionResultFilter!![position].getTransactionID()

        holder.mConstraintLayout.setOnClickListener {
            // Uses the position captured at bind time; redrawing every row is what removes the
            // highlight from the previously selected one.
            selectedPosition=position
            notifyDataSetChanged()
            clickListenerBoxType.onClickBoxType(mTransactionResultFilter!![position])
        }
    }

    /**
     * Inflated with the parent for layout params but not attached, since RecyclerView attaches the
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.recharge_list_adapter_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Implemented by the list's owner to receive the item of the tapped row.
     */
    interface ClickListenerBoxType {
        fun onClickBoxType(
            sameDayTransactionReversalList: SameDayTransactionReversalList
        )
    }

}
