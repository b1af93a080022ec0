/*
 * Shows a searchable dealer list whose rows give the company name, entity type and id, and a tap
 * opens GoDirectStockTypeFragment for that dealer. The full dealers list feeds the filter, while
 * filteredDealers is what rows and the count come from. Both begin as the same list instance, and
 * each filter result replaces filteredDealers and rebinds all rows.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.GoDirectStockTypeFragment
import `in`.evrolor.activity.R
import `in`.evrolor.model.Dealers
import java.util.Locale

class DealerListAdapter
    (private val activity: FragmentActivity?, list: ArrayList<Dealers>, private val entityType: String) :
    RecyclerView.Adapter<DataSourceViewHolder>(), Filterable {


    private var dealers: ArrayList<Dealers> = list
    // Left uninitialized here and assigned in the init block from the constructor's list.
    private var filteredDealers: ArrayList<Dealers>

    override fun getFilter(): Filter = object : Filter() {

            // The Filter base class runs this off the main thread. A blank query yields the full
            // list as is. A non-blank query keeps dealers whose entityId matches ignoring case, or
            // whose entityType or companyname contains the text with exact case, so "del" finds
            // "Model" but not "DELTA".
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charSequence = charSequence.toString()
                val result: ArrayList<Dealers>
                if (charSequence.isEmpty()) {
                    result = getDealers()
                } else {
                    val filteredList = ArrayList<Dealers>()
                    for (d in getDealers()) {
                        if (d?.entityId.toString().lowercase(Locale.getDefault()).contains(charSequence.lowercase(Locale.getDefault()))
                            || d.entityType.contains(charSequence)
                            || d.companyname.contains(charSequence)
                        ) {
                            filteredList.add(d)
                        }
                    }

                    result = filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Runs on the main thread with the result of performFiltering, replacing the shown
                // list before all rows are rebound.
                filteredDealers = filterResults.values as ArrayList<Dealers>
                notifyDataSetChanged()
            }
        }

    init {
        this.filteredDealers = list

    }

    fun getFilteredDealers(): ArrayList<Dealers> {
        return filteredDealers
    }

    // Changes the shown list without a notify call, so the rows stay stale until the caller
    // refreshes the adapter.
    fun setFilteredDealers(d: ArrayList<Dealers>) {
        filteredDealers = d
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(dataSourceViewHolder: DataSourceViewHolder, position: Int) {
        // Rows read filteredDealers, so positions refer to the current search result, not to the
        // full list.
        dataSourceViewHolder.nameView.text = "Dealer Name: " + filteredDealers[position].companyname + "(" + filteredDealers[position].entityType + ")"
        dataSourceViewHolder.idView.text = "Dealer Id: " + filteredDealers[position].entityId
        // The bind-time position is captured, and the dealer is looked up in the filtered list at
        // tap time.
        dataSourceViewHolder.rowLayout.setOnClickListener {
            val fragmentManager = activity?.supportFragmentManager

            val fragment: Fragment = GoDirectStockTypeFragment()
            val bundle = Bundle()
            bundle.putSerializable("entityType", entityType)
            // Concatenating with "" stores entityId as a String under DL_ID.
            bundle.putSerializable("DL_ID", "" + filteredDealers[position].entityId)
            bundle.putSerializable("DL_TYPE", filteredDealers[position].entityType)
            fragment.arguments = bundle


            // A null activity means no fragment manager, and the tap is ignored. Otherwise the
            // fragment replaces container_place_holder and is added to the back stack as
            // "FragmentStockType".
            if (fragmentManager != null) {
                fragmentManager.beginTransaction()
                    .replace(R.id.container_place_holder, fragment, "FragmentStockType")
                    .addToBackStack("FragmentStockType").commit()
            }


        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataSourceViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.set_target_row, parent, false)
        return DataSourceViewHolder(itemView)
    }

    // Counts the filtered list, so it shrinks and grows with each search.
    override fun getItemCount(): Int {
        return filteredDealers.size
    }

    // Returns the full list that every filter pass searches.
    fun getDealers(): ArrayList<Dealers> {
        return dealers
    }
}
