/*
 * Shows one row per customer from the view model's offerDetails dataBody, with the customer's
 * name, mobile number and a spinner of dispositions taken from dataRow behind a placeholder entry.
 * Picking a disposition replaces any pending request for that customer in
 * viewModel.dispositionRequests with a new InsertMPEGCustomerDispositionRequest. Picking the
 * placeholder only removes the pending request. removeDisposition is shared by both paths, so each
 * selection first drops the customer's earlier request. Tapping the number opens the dialer, and a
 * long press copies it to the clipboard and stores it in SessionManager under "MobileNumber".
 */
package app.adapter2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.config2.AppConstants
import app.databinding.AbstractReasonItemBinding
import app.util.SessionManager
import app.viewmodel.EarnMoreViewModel
import `in`.evrolor.Model.earnmore.EarnMoreCustomerDetails
import `in`.evrolor.Model.earnmore.InsertMPEGCustomerDispositionRequest

/**
 * layoutId must inflate to an AbstractReasonItemBinding, because onCreateViewHolder and
 * onBindViewHolder use its userNameText, mobileNumberText and reasonSpinner views.
 */
class CustomerDetailsAdapter(
        private val context: Context,
        private val layoutId: Int,
        var viewModel: EarnMoreViewModel

): RecyclerView.Adapter<CustomerDetailsAdapter.CustomerViewHolder>() {


    /**
     * Overwritten by every onCreateViewHolder call, so it only holds the last row inflated;
     * onBindViewHolder uses the holder's own binding instead.
     */
    private lateinit var binding : AbstractReasonItemBinding

    /**
     * Assigned only inside the long-click handler, so reading it anywhere before a long press
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var sessionManager: SessionManager

    inner class CustomerViewHolder (
            val binding: AbstractReasonItemBinding, viewModel: EarnMoreViewModel): RecyclerView.ViewHolder( binding.root){
        fun bind(viewModel: EarnMoreViewModel, position: Int){
            // 3 and 7 are the generated binding variable ids for the view model and the position
            binding.apply {
                setVariable(3,viewModel)
                setVariable(7, position)
            }
        }
    }


    /**
     * If dataBody is null the row keeps what its recycled view last showed, and if dataRow is null
     * the spinner, its listener and the number's click handlers are not set.
     */
    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        holder.bind(viewModel, position)
        val binding = holder.binding

        val customers = viewModel.offerDetails.value?.dataBody

        if(customers != null) {
            binding.userNameText.text = customers[position].customerName
            binding.mobileNumberText.text = customers[position].custMobileNo
            if(customers[position].custMobileNo.isNullOrEmpty()){
                binding.mobileNumberText.visibility = View.GONE
            } else {
                binding.mobileNumberText.visibility = View.VISIBLE
            }
            // The placeholder at index 0 shifts every disposition by one, so spinner position p
            // stands for dataRow[p - 1].
            if(viewModel.offerDetails.value?.dataRow != null){
                val dispositionList = java.util.ArrayList<String>()
                dispositionList.add("Select Disposition")

                for (disposition in viewModel.offerDetails.value?.dataRow!!) {


                    dispositionList.add(disposition.dispositionDesc)
                }

                val dispositionAdapter = ArrayAdapter(
                    context,
                    android.R.layout.simple_spinner_dropdown_item,
                    dispositionList
                )
                binding.reasonSpinner.adapter = dispositionAdapter

                // spinnerIndex is increased before the comparison so it matches the spinner index
                // shifted by the placeholder. For example, a match at dataRow[2] selects spinner
                // position 3. With no match, the selection is left as it is.
                var spinnerIndex = 0
                for (disposition in viewModel.offerDetails.value?.dataRow!!) {
                    spinnerIndex++
                    if (disposition.dispositionID == customers[position].dispositionID) {
                        binding.reasonSpinner.setSelection(spinnerIndex)
                        break
                    }
                }

                binding.reasonSpinner.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                    parent: AdapterView<*>?,
                                    view: View?,
                                    itemPosition: Int,
                                    id: Long
                            ) {
                                // Position 0 is the placeholder; any other position maps back
                                // through itemPosition - 1, so choosing spinner item 3 sends
                                // dataRow[2].dispositionID.
                                if (itemPosition > 0) {
                                    // Removing first keeps the customer from holding two pending
                                    // requests when the choice is changed.
                                    removeDisposition(customers, holder)
                                    // holder.adapterPosition is read at selection time rather than
                                    // the bound position, so the request names the customer the
                                    // row shows now.
                                    viewModel.dispositionRequests.add(
                                            InsertMPEGCustomerDispositionRequest(
                                                    viewModel.customerNumber, viewModel.pageNumber,
                                                    customers[holder.adapterPosition].customerDetailID,
                                                    customers[holder.adapterPosition].smsid,
                                                    customers[holder.adapterPosition].vcNo,
                                                    viewModel.offerDetails.value?.dataRow!![itemPosition - 1].dispositionID,
                                                    viewModel.offerCode, viewModel.channelId,
                                                    viewModel.category, viewModel.offerName,
                                                    AppConstants.SOURCE
                                            )
                                    )
                                }else{
                                    removeDisposition(customers,holder)
                                }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }
                        }

                // ACTION_DIAL only fills the dialer with the tel: number and does not place the
                // call.
                binding.mobileNumberText.setOnClickListener {

                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:${customers[holder.adapterPosition].custMobileNo}")
                    }
                    ContextCompat.startActivity(context, intent, null)

                }

                // Returning true consumes the long press, so the tap-to-dial listener does not
                // also fire.
                binding.mobileNumberText.setOnLongClickListener {
                    val clipboard =
                            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(
                            ClipData.newPlainText(
                                    "MobileNumber",
                                    customers[holder.adapterPosition].custMobileNo
                            )
                    )

                    sessionManager = SessionManager.getInstance(context)

                    // The old value is removed before the new number is written under the same
                    // key.
                    sessionManager.remove("MobileNumber")
                    sessionManager.putString(
                            "MobileNumber",
                            customers[holder.adapterPosition].custMobileNo
                    )


                    Toast.makeText(context, "Mobile number copied.", Toast.LENGTH_LONG).show()
                    return@setOnLongClickListener true
                }

            }
        }

    }

    /**
     * offerDetails and its dataBody must be set before the list is laid out, since the !! throws
     * otherwise.
     */
    override fun getItemCount(): Int {
        return viewModel.offerDetails.value?.dataBody?.size!!
    }


    /**
     * Each holder gets its own unattached inflation of layoutId; the parent is passed only for
     * layout parameters.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
        return CustomerViewHolder(binding,viewModel)

    }

    /**
     * Walks the request list with a manual index y and removes the first entry whose
     * customerDetailID matches the customer at the holder's current position. The break right
     * after removeAt stops iteration over a list that has just changed.
     */
    fun removeDisposition(customers : ArrayList<EarnMoreCustomerDetails>, holder : CustomerViewHolder){

        var y= 0
        for (j in viewModel.dispositionRequests){
            if(j.customerDetailID == customers[holder.adapterPosition].customerDetailID){
                viewModel.dispositionRequests.removeAt(y)
                break
            }
            y++
        }

    }

}
