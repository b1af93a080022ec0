/*
 * Shows a searchable list of companies, each row giving the company name, its entity type and its
 * id. A tap opens GoDirectStockTypeFragment with those values in its arguments. The adapter keeps
 * the full list as the search source and a filtered list that binding and the item count read.
 * Both start as the same list instance, and each finished filter pass replaces the filtered one
 * and redraws the list.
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
import `in`.evrolor.models.Company
import java.util.Locale

class CompanyListAdapter
    (private val activity: FragmentActivity?, list: ArrayList<Company>, private val entityType: String) :
    RecyclerView.Adapter<DataSourceViewHolder>(), Filterable {


    private val companies: ArrayList<Company> = list
    // Has no initializer here and gets its value in the init block below.
    private var filteredCompanies: ArrayList<Company>

    override fun getFilter(): Filter = object : Filter() {

            // An empty query returns the full list instance itself. Otherwise a company matches
            // when its entityId contains the query ignoring case, or when entityType or
            // companyName contains it with case counted. For example, "ab" matches a companyName
            // "Cabs" but not "ABC".
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charSequence = charSequence.toString()
                val result = if (charSequence.isEmpty()) {
                    getCompanies()
                } else {
                    val filteredList = ArrayList<Company>()
                    for (d in getCompanies()) {
                        if (d?.entityId.toString().lowercase(Locale.getDefault()).contains(charSequence.lowercase(Locale.getDefault()))
                            || d.entityType.contains(charSequence)
                            || d.companyName.contains(charSequence)
                        ) {
                            filteredList.add(d)
                        }
                    }

                    filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Runs after performFiltering and swaps the list that onBindViewHolder and
                // getItemCount read, then rebinds every row.
                filteredCompanies = filterResults.values as ArrayList<Company>
                notifyDataSetChanged()
            }
        }

    init {
        this.filteredCompanies = list

    }

    fun getFilteredCompanies(): ArrayList<Company> {
        return filteredCompanies
    }

    // Swaps the shown list without notifying the adapter, so the caller must trigger a refresh.
    fun setFilteredCompanies(d: ArrayList<Company>) {
        filteredCompanies = d
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(dataSourceViewHolder: DataSourceViewHolder, position: Int) {
        dataSourceViewHolder.nameView.text = "Dealer Name: " + filteredCompanies[position].companyName + "(" + filteredCompanies[position].entityType + ")"
        dataSourceViewHolder.idView.text = "Dealer Id: " + filteredCompanies[position].entityId
        // The click handler captures the bind-time position and reads from whichever filtered list
        // is current when the tap happens.
        dataSourceViewHolder.rowLayout.setOnClickListener {
            val fragmentManager = activity?.supportFragmentManager

            val fragment: Fragment = GoDirectStockTypeFragment()
            val bundle = Bundle()
            bundle.putSerializable("entityType", entityType)
            // Prefixing "" turns entityId into a String before it is stored under DL_ID.
            bundle.putSerializable("DL_ID", "" + filteredCompanies[position].entityId)
            bundle.putSerializable("DL_TYPE", filteredCompanies[position].entityType)
            fragment.arguments = bundle


            // With no activity the tap does nothing. Otherwise the fragment replaces
            // container_place_holder and joins the back stack under "FragmentStockType", so Back
            // returns to this list.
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

    override fun getItemCount(): Int {
        return filteredCompanies.size
    }

    // Returns the unfiltered list that every filter pass starts from.
    fun getCompanies(): ArrayList<Company> {
        return companies
    }
}
