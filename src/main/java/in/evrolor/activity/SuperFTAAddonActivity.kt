/*
 * Lets a user enter a VC number and pick a zone from a remotely configured list, then fetches the
 * offered channel-of-the-month packs through RechargeViewModel's Sagun request. Results come back
 * through three LiveData observers that onCreate registers. The Sagun result fills the pack list
 * and binds the submit button. Submit checks the EPRS wallet PIN before asking for subscriber
 * info, and that result opens a confirmation dialog whose recharge button sends an instant
 * recharge. The fields amount and entityPassword carry state between these steps: a channel
 * selection sets amount, a passing PIN check sets entityPassword, and a zone change clears both.
 */
package `in`.evrolor.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.databinding.FtaSubscriberDetailsDialogBinding
import app.databinding.SuperFtaAddonBinding

import app.util.DebugLog
import app.util.DialogHelper2
import app.util.NetworkUtils
import app.util.NullSafe
import util.PrefKeys
import app.util.SessionManager

import app.session.PinStore
import app.session.PreferenceReader

import app.config2.AppConstants
import app.viewmodel.RechargeViewModel
import app.adapter2.ChannelListAdapter3
import app.adapter2.PackListAdapter
import app.dashboard.EprsSettingsFragment

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import `in`.evrolor.Model.GetSubscriberInfoForPackageChange.GetSubscriberInfoForPackageChange
import `in`.evrolor.Model.GetSubscriberInfoForPackageChange.Subscriber
import `in`.evrolor.Model.RenewalProcessInfo2
import `in`.evrolor.Model.SubscriberInfoForPackageChangeRequest
import `in`.evrolor.Model.SubscriberInfoRequestNew
import `in`.evrolor.Model.ftaactivation.ChanneloftheMonth
import `in`.evrolor.Model.ftaactivation.SagunData
import `in`.evrolor.Model.ftaactivation.SagunRechargeReq
import `in`.evrolor.Model.ftaactivation.SagunRechargeResponce
import `in`.evrolor.models.instantrecharge.InstantRechargeMainResponse
import `in`.evrolor.models.instantrecharge.InstantRechargeRequest
import `in`.evrolor.fenlabex.MovieBookingSummeryScreen

import org.json.JSONArray
import org.json.JSONException

import listener.ChannelSelectionListener
import listener.PackSelectionListener

/**
 * Acts as the listener for both PackListAdapter and ChannelListAdapter3. Header taps open a
 * channel bottom sheet, and channel toggles update the recharge summary.
 */
class SuperFTAAddonActivity : AppCompatActivity(), PackSelectionListener, ChannelSelectionListener {

    private lateinit var binding: SuperFtaAddonBinding
    private lateinit var viewModel: RechargeViewModel
    private lateinit var utilities: DialogHelper2

    lateinit var sessionManager: SessionManager

    /**
     * Price of the currently selected channel. A value of 0.0 means nothing is selected, which
     * blanks the amount in the subscriber dialog and makes its recharge button do nothing.
     */
    private var amount: Double = 0.0
    private var channelListAdapter: ChannelListAdapter3? = null
    /**
     * Filled from the session only after the submit checks pass, then sent with the instant
     * recharge request. It is cleared at the start of each submit attempt and on every zone
     * change.
     */
    private var entityPassword: String = ""
    /**
     * Replaced by each successful Sagun response and handed to PackListAdapter.
     */
    private var channelsOfTheMonth = ArrayList<ChanneloftheMonth>()
    /**
     * Zone sent with the verify request. It keeps this initial value until the spinner reports a
     * selection after its first callback.
     */
    var selectedZone: String = "North"
    /**
     * One sheet instance is reused for every header tap; each showing swaps in a freshly inflated
     * view.
     */
    lateinit var channelsOfTheMonthDialog: BottomSheetDialog

    /**
     * Counts spinner callbacks so the first one is only logged and sends no request. Android fires
     * that first callback when the adapter is first laid out.
     */
    var spinnerSelectionCount = 0

    // =========================================================================
    // Lifecycle
    // =========================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        // Observers are registered before any click handler can send a request, so every response
        // finds its observer. Both result areas start hidden; a successful Sagun response reveals
        // the pack list, and a channel selection reveals the summary.
        super.onCreate(savedInstanceState)
        binding = SuperFtaAddonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        utilities = DialogHelper2(this)
        sessionManager = SessionManager.obtain(this)
        channelsOfTheMonthDialog = BottomSheetDialog(this)

        setupToolbar()
        viewModel = ViewModelProvider(this)[RechargeViewModel::class.java]

        binding.rechargeActionll.visibility = View.GONE
        binding.addonRv.visibility = View.GONE

        setupVcSpinner()
        observeSagunRecharge()
        observeSubscriberInfo()
        observeInstantRecharge()

        // Verify hides earlier results first, so a new lookup never shows old packs beside it. It
        // only requires the VC field to be non-empty, while the spinner and submit paths require
        // more than ten characters.
        binding.tvVerifyVc.setOnClickListener {

            binding.rechargeActionll.visibility = View.GONE
            binding.addonRv.visibility = View.GONE

            val reqObj = SagunRechargeReq(
                binding.vcnoEt.text.toString(), 1, 1, selectedZone, ""
            )

            if (binding.vcnoEt.text.toString().isEmpty()) {
                binding.vcnoEt.error = resources.getString(R.string.vcnoval)
                binding.vcnoEt.requestFocus()
            } else {
                if (NetworkUtils.isNetworkConnected(this@SuperFTAAddonActivity)) {
                    // This progress indicator is dismissed by observeSagunRecharge when the result
                    // arrives.
                    utilities.showProgress()
                    viewModel.requestSagunRecharge(this@SuperFTAAddonActivity, reqObj)
                } else {
                    DialogHelper2.showToast(
                        this@SuperFTAAddonActivity, resources.getString(R.string.no_internet)
                    )
                }
            }
        }
    }

    /**
     * The toolbar up arrow acts as back, and the call still falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    // =========================================================================
    // Setup zone spinner
    // =========================================================================
    private fun setupVcSpinner() {
        // The remote config value must be JSON array text, and each element's string form becomes
        // a spinner entry; elements that fail to read are skipped. If the list ends up empty, no
        // listener is attached, so selectedZone keeps its default.
        val filterTypes = FirebaseRemoteConfig.getInstance().getString(AppConstants.directionKey)
        val jsonArray = JSONArray(filterTypes)
        val spinnerData = ArrayList<String>()
        for (i in 0 until jsonArray.length()) {
            try {
                spinnerData.add(jsonArray[i].toString())
            } catch (_: JSONException) {
            }
        }

        val directionArrayAdapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_item, spinnerData
        )
        directionArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerZone.adapter = directionArrayAdapter

        if (spinnerData.isNotEmpty()) {
            binding.spinnerZone.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                    spinnerSelectionCount++
                    if (spinnerSelectionCount > 1) {
                        // From the second callback on, old packs, the amount and the password are
                        // discarded before the new zone is applied. This keeps a channel chosen
                        // under another zone from being recharged.
                        resetSelection()
                        selectedZone = spinnerData[pos]
                        // Recolors the selected row's text to black; view can be null when the
                        // spinner reports a selection without a row view.
                        if (view != null) (view as TextView).setTextColor(Color.BLACK)

                        // A zone change re-runs the Sagun lookup only when the VC has more than
                        // ten characters. An 11-character number sends the request, while a
                        // 10-character one shows the vcnoval toast instead.
                        if (binding.vcnoEt.text.toString().isNotEmpty() &&
                            binding.vcnoEt.text.toString().length > 10) {
                            if (selectedZone.isNotEmpty()) {
                                selectedZone = spinnerData[pos]
                                val reqObj = SagunRechargeReq(
                                    binding.vcnoEt.text.toString(), 1, 1, selectedZone, ""
                                )
                                if (NetworkUtils.isNetworkConnected(this@SuperFTAAddonActivity)) {
                                    utilities.showProgress()
                                    viewModel.requestSagunRecharge(this@SuperFTAAddonActivity, reqObj)
                                } else {
                                    DialogHelper2.showToast(
                                        this@SuperFTAAddonActivity,
                                        resources.getString(R.string.no_internet)
                                    )
                                }
                            }
                        } else {
                            Toast.makeText(
                                this@SuperFTAAddonActivity,
                                resources.getString(R.string.vcnoval), Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // The first callback after setup lands here and only logs.
                        DebugLog.logInfo("tag", "error")
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {}
            }
        }
    }

    // =========================================================================
    // LiveData observers
    // =========================================================================
    private fun observeSubscriberInfo() {
        // Progress is dismissed before parsing, so it never stays up. A dialog opens only when
        // resultCode is 0 and both the result and its subscriber exist. Otherwise resultDesc is
        // shown if present, and any parse or access exception falls back to the generic error.
        viewModel.subscriberInfoResult.observe(this) { json ->
            utilities.dismissProgress()
            val gson = Gson()
            try {
                val responce: GetSubscriberInfoForPackageChange =
                    gson.fromJson(json, GetSubscriberInfoForPackageChange::class.java)
                if (responce.resultCode == 0 &&
                    responce.getResult() != null && responce.getResult().subscriber != null) {
                    showSubscriberDialog(responce.getResult().subscriber)
                } else if (responce.resultDesc != null) {
                    utilities.showDialogBox(responce.resultDesc)
                } else {
                    utilities.showDialogBox(resources.getString(R.string.something_wrong))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                utilities.showDialogBox(resources.getString(R.string.something_wrong))
            }
        }
    }

    private fun observeInstantRecharge() {
        // Success needs three nested conditions: a top-level errorCode of 0, an inner result with
        // resultCode 200, and a transactionID. Only then does showDialogAndFinish report the ID.
        // Each failing level shows the description at that level when present, and a null payload
        // or an exception gives the generic message.
        viewModel.instantRechargeResult.observe(this) { json ->
            utilities.dismissProgress()
            val gson = Gson()
            try {
                if (json != null) {
                    val responce: InstantRechargeMainResponse =
                        gson.fromJson(json, InstantRechargeMainResponse::class.java)
                    if (responce.errorCode != null && responce.errorCode == 0) {
                        if (responce.getResult().result != null &&
                            responce.getResult().resultCode == 200) {
                            if (responce.getResult().result.transactionID != null) {
                                utilities.showDialogAndFinish(
                                    "Your recharge has been completed successfully. Your transaction Id is: " +
                                            responce.getResult().result.transactionID
                                )
                            } else if (responce.getResult().resultDesc != null) {
                                utilities.showDialogBox(responce.getResult().resultDesc)
                            } else {
                                utilities.showDialogBox(resources.getString(R.string.something_wrong))
                            }
                        } else if (responce.resultDesc != null) {
                            utilities.showDialogBox(responce.resultDesc)
                        } else {
                            utilities.showDialogBox(resources.getString(R.string.something_wrong))
                        }
                    } else if (responce.resultDesc != null) {
                        utilities.showDialogBox(responce.resultDesc)
                    } else {
                        utilities.showDialogBox(resources.getString(R.string.something_wrong))
                    }
                } else {
                    utilities.showDialogBox(resources.getString(R.string.something_wrong))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                utilities.showDialogBox(resources.getString(R.string.something_wrong))
            }
        }
    }

    private fun observeSagunRecharge() {
        // Turns the Sagun response into the pack list and arms the submit button. Progress is
        // dismissed first, and a null payload or any exception during parsing or binding shows the
        // generic error.
        viewModel.sagunRechargeResult.observe(this) { json ->
            utilities.dismissProgress()
            val gson = Gson()
            try {
                if (json != null) {
                    DebugLog.logInfo("superFtaAddonResponse", "responsee: $json")
                    val sagunRechargeResponce: SagunRechargeResponce =
                        gson.fromJson(json, SagunRechargeResponce::class.java)
                    if (sagunRechargeResponce.errorCode != null &&
                        sagunRechargeResponce.errorCode == 0) {
                        // An errorCode of 0 with a missing or empty channel list still counts as
                        // failure and shows errorMsg if present.
                        if (sagunRechargeResponce.getOfferData() != null &&
                            sagunRechargeResponce.getOfferData().channelOfTheMonthList != null &&
                            sagunRechargeResponce.getOfferData().channelOfTheMonthList.isNotEmpty()) {
                            channelsOfTheMonth = sagunRechargeResponce.getOfferData().channelOfTheMonthList

                            binding.addonRv.visibility = View.VISIBLE
                            binding.addonRv.layoutManager = LinearLayoutManager(this)
                            // The activity is passed as both listeners, so header taps reach
                            // onHeaderSelected.
                            packAdapter = PackListAdapter(channelsOfTheMonth, this, this)
                            binding.addonRv.adapter = packAdapter

                            // The submit listener is attached again on every successful response,
                            // replacing the previous one, so the button only acts once packs have
                            // loaded.
                            binding.btnSubmit.setOnClickListener {
                                when {
                                    // Submit checks run in this order: a VC longer than ten
                                    // characters, a saved wallet index, a stored entity password,
                                    // a nonzero saved PIN index, then a matching EPIN. The first
                                    // failure shows its message and leaves the button visible.
                                    binding.vcnoEt.text.toString().isEmpty() ||
                                    binding.vcnoEt.text.toString().length <= 10 -> {
                                        run { binding.vcnoEt.error = resources.getString(R.string.vcnoval); binding.vcnoEt.requestFocus() }
                                        binding.btnSubmit.visibility = View.VISIBLE
                                    }
                                    else -> {
                                        entityPassword = ""
                                        // A missing wallet index and a missing stored password
                                        // both lead to the same dialog, which opens
                                        // EPRSNewActivity.
                                        if (isEprsWalletSet().not()) {
                                            binding.btnSubmit.visibility = View.VISIBLE
                                            showSetPinDialog("Please login into EPRS wallet and set PIN !", this)
                                        } else if (sessionManager.getDecryptedString(PrefKeys.entityPasswordKey()) == null) {
                                            binding.btnSubmit.visibility = View.VISIBLE
                                            showSetPinDialog("Please login into EPRS wallet and set PIN !", this)
                                        } else {
                                            // The !! relies on the null check of the same key just
                                            // above.
                                            entityPassword = sessionManager.getDecryptedString(PrefKeys.entityPasswordKey())!!
                                            var spinnerIndex: Int
                                            // If reading the saved index throws, the click ends
                                            // quietly with the button left visible.
                                            try {
                                                spinnerIndex = PinStore.getSavedIndex(this)
                                            } catch (e: Exception) {
                                                binding.btnSubmit.setVisibility(View.VISIBLE)
                                                return@setOnClickListener
                                            }
                                            // A saved index of 0 is treated as no PIN set and
                                            // leads to the EPRS settings prompt.
                                            if (spinnerIndex == 0) {
                                                showAlertEPRSSetting("Please set EPRS PIN.")
                                                binding.btnSubmit.visibility = View.VISIBLE
                                            } else {
                                                if (binding.eprsEt.text.toString().trim { it <= ' ' }.isEmpty()) {
                                                    utilities.showDialogOnly("Enter EPIN.")
                                                    binding.eprsEt.requestFocus()
                                                    binding.btnSubmit.visibility = View.VISIBLE
                                                } else if (binding.eprsEt.text.toString().trim().toIntOrNull()?.let { PinStore.matchesSavedIndex(it, this) } != true) {
                                                    utilities.showDialogOnly("Invalid EPIN.")
                                                    binding.eprsEt.requestFocus()
                                                    binding.btnSubmit.visibility = View.VISIBLE
                                                } else {
                                                    // Only a fully validated submit reaches the
                                                    // subscriber lookup. Its result drives
                                                    // observeSubscriberInfo and then the recharge
                                                    // dialog.
                                                    requestSubscriberInfo(binding.vcnoEt.text.toString())
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (sagunRechargeResponce.errorMsg != null) {
                            utilities.showDialogBox(sagunRechargeResponce.errorMsg)
                        } else {
                            utilities.showDialogBox(resources.getString(R.string.something_wrong))
                        }
                    } else if (sagunRechargeResponce.errorMsg != null) {
                        utilities.showDialogBox(sagunRechargeResponce.errorMsg)
                    } else {
                        utilities.showDialogBox(resources.getString(R.string.something_wrong))
                    }
                } else {
                    utilities.showDialogBox(resources.getString(R.string.something_wrong))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                utilities.showDialogBox(resources.getString(R.string.something_wrong))
            }
        }
    }

    // =========================================================================
    // Dialogs & helpers
    // =========================================================================
    private fun showAlertEPRSSetting(info: String?) {
        // Builds an argument bundle holding the decrypted entity type. On Ok, the dialog closes
        // and MovieBookingSummeryScreen starts in a new task with those arguments. Errors from
        // show are caught and printed.
        val builder = AlertDialog.Builder(this)
        val reportFragment: Fragment = EprsSettingsFragment()
        val args = Bundle()
        args.putString("EntityType", sessionManager.getDecryptedString(PrefKeys.entityTypeKey()))
        reportFragment.setArguments(args)
        builder.setMessage(info).setCancelable(true)
            .setPositiveButton("Ok") { dialog, _ ->
                dialog.cancel()
                startActivity(
                    Intent(this, MovieBookingSummeryScreen::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtras(args)
                )
            }
        val alert = builder.create()
        try { alert.show() } catch (e: Exception) { e.printStackTrace() }
    }

    private fun showChannelBottomSheet(lable: String?, arrayList: ArrayList<ChanneloftheMonth.HeaderChannelList>?) {
        val view: View = layoutInflater.inflate(R.layout.channel_of_the_month_bottomsheet, null)
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerViewChannelsOfTheMonth)
        val closeiv: ImageView = view.findViewById(R.id.closeiv)
        val bottomSheetLable: TextView = view.findViewById(R.id.bottomSheetLable)
        // With a null or empty list the sheet still opens, showing only the layout's default label
        // and no rows. Otherwise channelListAdapter is replaced with a new adapter for this
        // header's list.
        if (arrayList != null && !arrayList.isEmpty()) {
            bottomSheetLable.text = "Please select $lable"
            recyclerView.layoutManager = LinearLayoutManager(this)
            channelListAdapter = ChannelListAdapter3(arrayList, this, this)
            recyclerView.adapter = channelListAdapter
        }
        closeiv.setOnClickListener { channelsOfTheMonthDialog.dismiss() }
        // Back presses and outside taps do not dismiss the sheet; the close icon does.
        channelsOfTheMonthDialog.setCancelable(false)
        channelsOfTheMonthDialog.setContentView(view)
        channelsOfTheMonthDialog.show()
    }

    private fun showSubscriberDialog(result: Subscriber) {
        // The dialog cannot be cancelled by back or outside taps; only its cancel button or a
        // finished recharge ends it. Each field is filled only when its value is non-empty and
        // otherwise keeps the layout's text.
        val dialog = Dialog(this)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogBinding = FtaSubscriberDetailsDialogBinding.inflate(inflater)
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(false)

        if (result.subscriberName.toString().isNotEmpty()) {
            dialogBinding.nameValue.text = result.subscriberName
        }
        if (result.idu != null && result.idu.vcNo.toString().isNotEmpty()) {
            dialogBinding.vcValue.text = result.idu.vcNo
        }
        if (result.smsid.toString().isNotEmpty()) {
            dialogBinding.smsidValue.text = result.smsid.toString()
        }
        // For example, an amount of 149.0 displays as rs_symbol followed by " 149.0", using
        // Double's own string form.
        if (amount != 0.0) {
            dialogBinding.rechrageValue.text = resources.getString(R.string.rs_symbol) + " " + amount
        } else {
            dialogBinding.rechrageValue.text = ""
        }

        dialogBinding.cancelBtn.setOnClickListener { dialog.dismiss() }
        // The recharge button does nothing while amount is 0.0, meaning no channel is selected.
        dialogBinding.rechargeBtn.setOnClickListener {
            if (amount != 0.0) {
                submitInstantRecharge()
            }
        }
        dialog.show()
    }

    private fun submitInstantRecharge() {
        // Sends the selected channel's amount with the entityPassword captured during submit
        // validation. The amount is truncated by toInt, so 149.75 is sent as "149".
        val reqObj = InstantRechargeRequest()
        var amt = 0
        if (amount != 0.0) amt = amount.toInt()
        reqObj.setvCRMN(binding.vcnoEt.text.toString())
        reqObj.entityID = sessionManager.getDecryptedString(PrefKeys.entityIdKey())
        reqObj.entityPassword = entityPassword
        reqObj.process = "UTL"
        reqObj.rechargeAmount = "$amt"
        reqObj.companyID = "1"
        reqObj.source = "MA"
        reqObj.utilizationType = "1"
        reqObj.itemType = "1"
        reqObj.remarks = ""
        reqObj.voucherMRP = ""
        reqObj.voucherNo = "NA"
        reqObj.voucherType = "NA"
        reqObj.voucherMode = ""
        reqObj.voucherPin = ""

        // This progress indicator is dismissed by observeInstantRecharge when the result arrives.
        if (NetworkUtils.isNetworkConnected(this)) {
            utilities.showProgress()
            viewModel.requestInstantRecharge(this, reqObj)
        } else {
            DialogHelper2.showToast(this, resources.getString(R.string.no_internet))
        }
    }

    /**
     * Looks up the subscriber by VC number with the SMS id set to "0", using a fixed renewal type
     * "10" and process 10. The user id and type come from stored preferences and pass through
     * nullToZero after toString.
     */
    private fun requestSubscriberInfo(vcNumber: String) {
        val reqObj: SubscriberInfoRequestNew
        reqObj = SubscriberInfoRequestNew()
        reqObj.searchedSmsId = "0"
        reqObj.searchedVCNo = vcNumber

        val renewalProcessInfo = RenewalProcessInfo2()
        renewalProcessInfo.renewalProcessType = "10"
        renewalProcessInfo.processID = 10
        renewalProcessInfo.source = "MT"

        reqObj.setRenewalProcessInfo(renewalProcessInfo)

        val currentUser = SubscriberInfoForPackageChangeRequest()
        currentUser.bizOperationID = ""
        currentUser.vcNo = vcNumber
        currentUser.smsID = "0"
        currentUser.entitySubType = ""
        currentUser.internalUserID = "0"
        currentUser.userID = NullSafe.nullToZero(PreferenceReader.getStoredInt(this).toString())
        currentUser.userType = NullSafe.nullToZero(PreferenceReader.getStoredStringThree(this).toString())
        // The IP comes from the current Wi-Fi connection info. Formatter.formatIpAddress renders
        // that int as a dotted IPv4 string.
        val wm = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        currentUser.setIPAddress(Formatter.formatIpAddress(wm.connectionInfo.ipAddress))

        reqObj.setUser(currentUser)

        if (NetworkUtils.isNetworkConnected(this)) {
            utilities.showProgress()
            viewModel.fetchSubscriberInfo(this, reqObj)
        } else {
            DialogHelper2.showToast(this, resources.getString(R.string.no_internet))
        }
    }

    /**
     * The later setCancelable(true) call overrides the earlier false. On Ok, this activity's own
     * intent is replaced with one for EPRSNewActivity, the entity type is added, and that intent
     * is started.
     */
    private fun showSetPinDialog(info: String?, mContext: Context) {
        val builder = AlertDialog.Builder(mContext)
        builder.setCancelable(false)
        builder.setMessage(info).setCancelable(true)
            .setPositiveButton("Ok") { dialog, _ ->
                setIntent(Intent(applicationContext, EPRSNewActivity::class.java))
                intent.putExtra("EntityType", SessionManager.obtain(mContext).getDecryptedString(PrefKeys.entityTypeKey()))
                startActivity(intent)
                dialog.cancel()
            }
        val alert = builder.create()
        if (mContext != null) {
            try { alert.show() } catch (e: Exception) { e.printStackTrace() }
        }
    }

    /**
     * The wallet counts as set when PinStore has any saved index; the submit path checks
     * separately for an index of zero.
     */
    private fun isEprsWalletSet(): Boolean = PinStore.hasSavedIndex(this)

    // =========================================================================
    // Adapter callbacks
    // =========================================================================
    override fun onSagunDataSelected(item: SagunData?, position: Int) {}

    /**
     * Assigned in observeSagunRecharge when a pack list arrives.
     */
    private var packAdapter: PackListAdapter? = null

    /**
     * Passes the toggle straight to onChannelChanged.
     */
    override fun onChannelSelected(headerChannelList: ChanneloftheMonth.HeaderChannelList?, position: Int, isSelected: Boolean) {
        onChannelChanged(headerChannelList, position, isSelected)
    }

    /**
     * A null or empty list shows no_data_found instead of opening an empty sheet.
     */
    override fun onHeaderSelected(arrayList: java.util.ArrayList<ChanneloftheMonth.HeaderChannelList>?, header: String?, position: Int) {
        if (arrayList != null && arrayList.size > 0) {
            showChannelBottomSheet(header, arrayList)
        } else {
            DialogHelper2.showErrorDialog(resources.getString(R.string.no_data_found), this)
        }
    }

    /**
     * Requires a non-null item, since the !! throws otherwise. The summary follows the item's own
     * isSelected flag; the position and isSelected parameters are not read. For example, an item
     * with UppAmount 99.0 sets amount to 99.0 and totalamt to rs_symbol followed by " 99.0".
     */
    fun onChannelChanged(headerList: ChanneloftheMonth.HeaderChannelList?, position: Int, isSelected: Boolean) {
        val isSelect = headerList!!.isSelected
        if (isSelect) {
            binding.rechargeActionll.visibility = View.VISIBLE
            binding.totalamt.text = resources.getString(R.string.rs_symbol) + " " + headerList.UppAmount
            binding.selectedChannel.text = headerList.ChannelName
            binding.selectedPack.text = "(${headerList.HeaderName})"
            amount = headerList.UppAmount

        } else {
            // Deselecting clears the summary and resets amount to 0.0, which makes the dialog's
            // recharge button inactive.
            binding.rechargeActionll.visibility = View.GONE
            binding.totalamt.text = ""
            binding.selectedChannel.text = ""
            binding.selectedPack.text = ""
            amount = 0.0
        }
    }

    /**
     * Called on each zone change after the first spinner callback. It hides the summary and pack
     * list and clears amount and entityPassword. channelsOfTheMonth and the pack adapter stay in
     * place until the next Sagun response replaces them.
     */
    private fun resetSelection() {
        binding.rechargeActionll.visibility = View.GONE
        binding.addonRv.visibility = View.GONE
        amount = 0.0
        entityPassword = ""
    }
}
