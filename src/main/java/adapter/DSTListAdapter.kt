package adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractDstCardBinding
import `in`.evrolor.activity.R
import `in`.evrolor.gsb_data.data.model.dst.GetDstDetailResModel
import `in`.evrolor.gsb_data.util.DSTDetailCallbackListener

/**
 * Lists the DST entries with name, mobile number and next follow-up date. A tapped card goes to
 * the listener; the phone icon opens the dialer with the number.
 */
class DSTListAdapter(
    private val arrayList: ArrayList<GetDstDetailResModel.DstDetailData>,
    private val mContext: Context,
    private val listener: DSTDetailCallbackListener
) : RecyclerView.Adapter<DSTListAdapter.MyViewHolder>() {

    override fun getItemCount(): Int = arrayList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding: AbstractDstCardBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.dst_list_item_layout, parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = arrayList[position]
        holder.binding.dstNameText.text = item.CustomerName
        holder.binding.dstPhoneText.text = item.CustomerMobileNumber
        holder.binding.dstDateText.text = item.NextFollowUpDate
        holder.binding.dstCardLayout.setOnClickListener { listener.onDstDetailClick(item) }
        // ACTION_DIAL only pre-fills the dialer and needs no call permission.
        holder.binding.phoneClickIcon.setOnClickListener {
            val dialIntent = Intent(Intent.ACTION_DIAL)
            dialIntent.data = Uri.parse("tel:" + item.CustomerMobileNumber)
            mContext.startActivity(dialIntent)
        }
    }

    class MyViewHolder(val binding: AbstractDstCardBinding) : RecyclerView.ViewHolder(binding.root)
}
