/*
 * Activates a set-top box subscription for one smart card. The user enters a VC number and picks a
 * zone, and the server's verification reply fills the Sagun, Utsav, Zing, alacarte and
 * channel-of-the-month choices. The screen then collects customer details and, when anything is
 * payable, an EPRS PIN before sending the activation. Every selection callback writes into the
 * shared selectedOffers list and the running totals, then calls updateTotal so payableAmount and
 * the PIN field stay in step. resetSelections wipes that shared state on zone change and whenever
 * a verification reply arrives, so choices never carry from one card to the next. On submit the
 * field checks run first, then computeAddOnTotals builds the add-on ids and amount, and
 * submitActivation sends the request and handles the reply.
 */
package `in`.evrolor.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ids.ResourceIds

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import app.api.ApiClientFactory
import app.api.TradeAppService

import app.util.DialogUtils
import app.util.DialogHelper2
import app.util.NetworkUtils
import util.PrefKeys
import app.util.SessionManager

import `in`.evrolor.Model.EncodedRequest.EncodedRequestt
import `in`.evrolor.Model.ftaactivation.Alacarte
import `in`.evrolor.Model.ftaactivation.ChanneloftheMonth
import `in`.evrolor.Model.ftaactivation.FTAActivationRequest
import `in`.evrolor.Model.ftaactivation.FTAActivationResponce
import `in`.evrolor.Model.ftaactivation.SagunData
import `in`.evrolor.Model.ftaactivation.SagunRechargeReq
import `in`.evrolor.Model.ftaactivation.SagunRechargeResponce
import `in`.evrolor.Model.ftaactivation.SelectedOfferData
import `in`.evrolor.Model.ftaactivation.UtsavData
import `in`.evrolor.direct_to_dealer.model.InStockStbResponse
import `in`.evrolor.fenlabex.MovieBookingSummeryScreen

import app.config2.AppConstants
import com.google.gson.Gson
import app.dashboard.EprsSettingsFragment
import app.session.PinStore

import java.util.ArrayList
import java.util.regex.Pattern

import io.reactivex.Observer

import org.json.JSONArray
import org.json.JSONException

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import listener.ChannelSelectionListener
import listener.OnUtsavSelectedListener
import listener.PackSelectionListener

import app.adapter2.AlacarteChannelAdapter
import app.adapter2.ChannelSelectAdapter
import app.adapter2.PackListAdapter
import app.adapter2.SelectedOfferAdapter
import app.adapter2.ShagunAdapter
import app.adapter2.UtsavListAdapter

/**
 * Implements the three listener interfaces so the adapters built below can report channel, header,
 * Utsav and Sagun taps back to this activity.
 */
class FTAActivation : AppCompatActivity(), ChannelSelectionListener, OnUtsavSelectedListener,
    PackSelectionListener {

    /**
     * Discount taken from the last applied Sagun pack. updateTotal subtracts it from the
     * channel-plus-alacarte amount only, and never lets that part go below zero.
     */
    private var additionDiscount: Double = 0.0
    /**
     * Set from the "isComingFromB2BHive" extra. When true, the VC and STB fields are prefilled and
     * locked, and verification starts from onCreate. The mandatory Sagun pack is forced, and the
     * STB field keeps its value after a successful verification.
     */
    private var comingFromB2BHive: Boolean = false
    /**
     * elapsedRealtime of the last accepted submit tap. Taps within 2000 ms of it are ignored, so
     * one press cannot send two activations.
     */
    private var lastClickTime: Long = 0
    private var activityContext: Context? = null
    /**
     * Checked on submit to decide whether the pack, alacarte and PIN checks apply. Every
     * assignment shown sets it to true.
     */
    private var packSelectionEnabled = true
    /**
     * vcVerified and verifiedVcNo together record the last VC number the server accepted. The VC
     * text watcher compares the typed text with verifiedVcNo to decide whether the offer section
     * may stay visible.
     */
    private var vcVerified = false
    /**
     * rechargeAmount and the three selectedPackage fields come from the applied Sagun pack and are
     * sent unchanged in the activation request. resetSelections puts them back to "0", 0 and empty
     * strings.
     */
    private var rechargeAmount = "0"
    private var selectedPackageId = 0
    private var selectedPackageName = ""
    private var selectedPackagePrice = ""
    /**
     * Comma-joined ids and names of the selected Utsav items and the sum of their prices. They are
     * rebuilt from utsavDataList on every Utsav tap.
     */
    private var utsavPriceTotal = 0
    private var utsavIds = ""
    private var utsavNames = ""
    private var verifiedVcNo = ""
    /**
     * PIN value put into the activation request. It is filled from the saved index only when
     * offers exist and payableAmount is positive; otherwise it is emptied.
     */
    private var eprsPinValue = ""
    /**
     * Running rupee sum of the Sagun, Utsav and Zing entries in selectedOffers. Channel picks are
     * kept apart in channelAmountTotal, so the discount can act on them alone.
     */
    var selectedOffersTotal = 0
    /**
     * selectedOffersTotal plus discountValue, truncated to Int by updateTotal. A positive value
     * shows the EPRS PIN field and makes the PIN checks on submit apply.
     */
    private var payableAmount = 0
    /**
     * ChannelType value that marks a channel-of-the-month pick. Only such picks change
     * channelOfMonthCount.
     */
    private val channelOfMonthType = "Channelofmonth"
    /**
     * Sum of UppAmount for the channel picks made through handleChannelSelection.
     */
    private var channelAmountTotal = 0.00
    /**
     * Holds the channel-plus-alacarte amount left after subtracting additionDiscount, or 0.0 when
     * the discount covers all of it.
     */
    private var discountValue = 0.00
    /**
     * Number of channel-of-the-month picks currently in selectedOffers. When removals bring it to
     * 0, selectedHeaderName is cleared so another header may be chosen.
     */
    private var channelOfMonthCount = 0
    /**
     * "1" once a verification reply carried offer data, "0" after resetSelections. It is sent in
     * the activation request.
     */
    var offerCode = "0"
    /**
     * Zone chosen in the spinner. It is sent in both the verification request and the activation
     * request.
     */
    var selectedZone = ""
    private var selectedIntegerValue: Int? = 0
    /**
     * Header of the channel group the user has started picking from. While it is set,
     * handleChannelSelection refuses picks under any other header.
     */
    private var selectedHeaderName = ""
    private var shagunSelected = false
    /**
     * Mirrors the isTVEligible flag of the verification reply. When true, the TV serial field is
     * shown and required, and the mandatory Sagun pack is forced.
     */
    private var tvEligible = false
    /**
     * zingOfferSelected toggles with taps on the Zing layout. zingOfferPrice is the offer's amount
     * with tax as an Int, and 0 when the reply has no such offer.
     */
    private var zingOfferSelected = false
    private var zingOfferPrice = 0
    /**
     * Every paid choice, tagged by packageType: "Sagun", "Utsav", "ZingOffer" or a channel's
     * ChannelType. Totals, the breakup sheet and the add-on ids are all read from this list.
     */
    val selectedOffers = ArrayList<SelectedOfferData>()
    lateinit var selectedOfferData: SelectedOfferData
    /**
     * Sagun packs from the latest verification reply, each tagged with packType "SGN".
     * resetSelections empties it.
     */
    val sagunDataList = ArrayList<SagunData>()
    var utsavDataList = ArrayList<UtsavData>()
    var channelOfMonthList = ArrayList<ChanneloftheMonth>()
    private var integerList = ArrayList<Int>()
    private var stringList = ArrayList<String>()
    /**
     * STB record handed over in the "inStockStbItem" extra. It is used only together with
     * comingFromB2BHive to prefill the VC and STB fields.
     */
    private var inStockStbItem: InStockStbResponse.Result? = null
    /**
     * addOnTotal, addOnIds and alacarteChannelIds are filled by computeAddOnTotals just before
     * submission. The ids are pipe-joined.
     */
    private var addOnTotal = 0.0
    private var addOnIds = StringBuilder("")
    private var alacarteChannelIds = StringBuilder("")
    /**
     * Holds the subscriptions of both network calls, so onDestroy can dispose them.
     */
    private val disposables = CompositeDisposable()

    /**
     * alacartePackList holds the alacarte channels from the latest reply that offered any.
     * selectedAlacarteChannels is the subset the user ticked, which feeds the chips, the totals
     * and the request ids.
     */
    private val alacartePackList = ArrayList<Alacarte.AlacarteChannel>()
    private val selectedAlacarteChannels = ArrayList<Alacarte.AlacarteChannel>()

    lateinit var sessionManager: SessionManager
    private lateinit var utilities: DialogHelper2
    lateinit var submitBtn: Button
    lateinit var pinEt: TextInputEditText
    lateinit var vcnoEt: TextInputEditText
    lateinit var mobileEt: TextInputEditText
    lateinit var usernameEt: TextInputEditText
    lateinit var stbEt: TextInputEditText
    lateinit var eprsPinEt: TextInputEditText
    private lateinit var eprsPinLayout: TextInputLayout
    lateinit var utsavDialog: BottomSheetDialog
    private lateinit var utsavTextTv: TextView
    private lateinit var utsavLayout: RelativeLayout
    private lateinit var shagunLayout: LinearLayout
    private lateinit var sagunPackClick: TextView
    private lateinit var shagunLabel: TextView
    lateinit var viewBreakupsDialog: BottomSheetDialog
    private lateinit var alacarteChannelsDialog: BottomSheetDialog
    private lateinit var totalAmountTv: TextView
    private lateinit var discountTxt: TextView
    private lateinit var discountAmtTv: TextView
    private lateinit var alacarteHeaderTv: TextView
    private lateinit var alacarChannelHeaderTv: TextView
    private lateinit var channelOfMonthRv: RecyclerView
    lateinit var channelsOfMonthDialog: BottomSheetDialog
    private lateinit var viewBreakupsTv: TextView
    private lateinit var zoneSpinner: AppCompatSpinner
    private lateinit var sagunSpinner: AppCompatSpinner
    private lateinit var viewAfterVerifyLayout: LinearLayout
    private lateinit var totalAmountLayout: LinearLayout
    private lateinit var layoutDiscount: RelativeLayout
    private lateinit var verifyVcTv: TextView
    private lateinit var utsavRv: RecyclerView
    private lateinit var channelSelectAdapter: ChannelSelectAdapter
    private lateinit var packListAdapter: PackListAdapter
    private lateinit var packageLayout: LinearLayout
    private lateinit var tvSerialLayout: TextInputLayout
    private lateinit var tvSerialEt: TextInputEditText
    private lateinit var popularOffer1Label: TextView
    private lateinit var popularOffer2Label: TextView
    private lateinit var alacarteLayoutRl: RelativeLayout
    private lateinit var alacarteChipGroup: ChipGroup
    private lateinit var zingOfferLayout: RelativeLayout
    private lateinit var zingOfferNameTv: TextView
    private lateinit var zingOfferImage: ImageView
    private lateinit var zingOfferInnerLayout: LinearLayout

    /**
     * Adapter callback for a channel tap. The selected flag is unwrapped with !!, so a null flag
     * throws; it is passed on as the already-selected flag.
     */
    override fun onChannelSelected(list: ChanneloftheMonth.HeaderChannelList?, position: Int, selected: Boolean?) {
        handleChannelSelection(list, position, selected!!)
    }

    /**
     * Rebuilds the add-on ids and amount from scratch, so two calls in a row give the same result.
     * Offers with no type, or typed Utsav, Sagun or ZingOffer, are left out. Every other offer and
     * every ticked alacarte channel adds its id and price. Example: an offer of type
     * "Channelofmonth" with id 12 and price "25", plus alacarte channels 7 (10.0) and 9 (5.5),
     * give addOnIds "12", alacarteChannelIds "7|9" and addOnTotal 40.5.
     */
    private fun computeAddOnTotals() {
        addOnIds.clear()
        alacarteChannelIds.clear()
        addOnTotal = 0.0

        selectedOffers.forEach { offer ->
            val pkgType = offer.packageType
            if (pkgType.isNullOrEmpty() || pkgType.equals("Utsav", ignoreCase = true) || pkgType.equals("Sagun", ignoreCase = true) || pkgType.equals("ZingOffer", ignoreCase = true)) {
                // skip utsav/sagun/zing offers
            } else {
                // A pipe goes before each id except the first, giving "a|b|c".
                if (addOnIds.isNotEmpty()) addOnIds.append("|${offer.packageId}")
                else addOnIds.append(offer.packageId)
                addOnTotal += offer.pacagePrice.toDouble()
            }
        }

        if (selectedAlacarteChannels.isNotEmpty()) {
            selectedAlacarteChannels.forEach {
                if (alacarteChannelIds.isNotEmpty()) alacarteChannelIds.append("|${it.AlacarteId}")
                else alacarteChannelIds.append(it.AlacarteId)
                addOnTotal += it.UppAmount
            }
        }

        Log.d("Dexter", "Total AddoOns : $addOnIds , Total Addon Price : $addOnTotal")
    }

    /**
     * Asks PinStore whether an EPRS PIN has been stored. submitActivation checks this before
     * reading the saved index.
     */
    private fun isEprsPinSet(): Boolean {
        return PinStore().isPinSet(this)
    }

    /**
     * Builds a removable chip for one ticked alacarte channel. Names longer than 20 characters are
     * cut to their first 17 plus "...", so a 25-character name shows as 20 characters. A long
     * press shows the full name in a toast.
     */
    private fun createAlacarteChip(channel: Alacarte.AlacarteChannel): Chip {
        val chip = Chip(this)
        chip.text = if (channel.AlacarteName.length > 20)
            channel.AlacarteName.substring(0, 17) + "..."
        else
            channel.AlacarteName

        chip.setChipBackgroundColorResource(R.color.light_gray_100)
        chip.isCloseIconVisible = true
        chip.isCheckedIconVisible = false
        chip.setTextColor(ContextCompat.getColor(chip.context, R.color.black))

        // Removing a chip undoes the selection in three places: the chip group,
        // selectedAlacarteChannels and the channel's own flag. It then recomputes totals, so the
        // payable amount drops at once.
        chip.setOnCloseIconClickListener {
            alacarteChipGroup.removeView(chip)
            selectedAlacarteChannels.remove(channel)
            channel.isSelected = false
            updateTotal(additionDiscount)
        }

        chip.setOnLongClickListener {
            Toast.makeText(this, channel.AlacarteName, Toast.LENGTH_SHORT).show()
            // Returning false leaves the long press unconsumed.
            false
        }

        return chip
    }

    /**
     * Clears the verified state before asking the server again, so the offer section stays hidden
     * until a new reply succeeds. Without a connection only a toast is shown, and the earlier
     * verification stays void.
     */
    private fun resetAndVerify() {
        packSelectionEnabled = true
        verifiedVcNo = ""
        vcVerified = false
        if (NetworkUtils.isNetworkConnected(this)) {
            verifyVcNumber()
        } else {
            DialogHelper2.showToast(this, resources.getString(R.string.no_internet))
        }
    }

    /**
     * Alert telling the user to set up the EPRS wallet. Its Ok button opens EPRSNewActivity,
     * passing the stored entity type under "EntityType".
     */
    private fun showEprsAlert(message: String, context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setMessage(message)
            .setCancelable(true)
            .setPositiveButton("Ok") { dialog, _ ->
                intent = Intent(applicationContext, EPRSNewActivity::class.java)
                val entityType = SessionManager.obtain(context).getDecryptedString(PrefKeys.entityTypeKey())
                intent.putExtra("EntityType", entityType)

                startActivity(intent)
                dialog.cancel()
            }
        var alertDialog: Dialog = builder.create()
        if (context != null) {
            // Any exception from show() is printed and swallowed.
            try {
                alertDialog.show()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * The EPRS PIN field is shown only when there is something to pay. updateTotal and
     * resetSelections call this after changing payableAmount.
     */
    private fun updateEprsPinVisibility() {
        eprsPinLayout.visibility = if (payableAmount > 0) View.VISIBLE else View.GONE
    }

    /**
     * Shows the Utsav items in a horizontal list. UtsavListAdapter gets this activity as its
     * listener.
     */
    private fun setupUtsavRecycler(list: ArrayList<UtsavData>) {
        val linearLayoutManager = LinearLayoutManager(this)
        utsavRv.layoutManager = linearLayoutManager
        val utsabVertical = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        utsavRv.layoutManager = utsabVertical
        val rvAdapter = UtsavListAdapter(list, this, this)
        utsavRv.adapter = rvAdapter
    }

    /**
     * Sends the activation. txnAmt and addOnIds must come from a computeAddOnTotals call made just
     * before, and alacarteChannelIds is read straight from the field that call fills. The PIN step
     * runs first; if it returns early with an alert, nothing is sent.
     */
    private fun submitActivation(
        vcNo: String,
        userName: String,
        mobileNo: String,
        stbNo: String,
        pinCode: String,
        txnAmt: Double,
        addOnIds: String
    ) {
        // With no offers chosen, no PIN is sent. With a positive payable amount, both a stored PIN
        // and a saved index are required.
        if (selectedOffers.size == 0) {
            eprsPinValue = ""
        } else if (payableAmount > 0) {
            if (!isEprsPinSet()) {
                submitBtn.visibility = View.VISIBLE
                showEprsAlert("Please login into EPRS wallet and set PIN !", this)
                return
            } else {
                // Even when a PIN is marked as set, a missing saved index stops the submission and
                // restores the button.
                if (sessionManager.getDecryptedString(PrefKeys.savedIndexKey()) == null) {
                    submitBtn.visibility = View.VISIBLE
                    showEprsAlert("Please login into EPRS wallet and set PIN !", this)
                    return
                }
                eprsPinValue = sessionManager.getDecryptedString(PrefKeys.savedIndexKey())!!
            }
        } else {
            eprsPinValue = ""
        }
        val sessionId = sessionManager.getDecryptedString(PrefKeys.sessionKey())
        // Positional constructor, so the argument order must match FTAActivationRequest. The value
        // after utsavPriceTotal recomputes the payable sum as selectedOffersTotal plus the
        // truncated discountValue. The Zing price is sent only when the offer layout is visible
        // and the offer is chosen.
        val myRequest = FTAActivationRequest(
            vcNo,
            mobileNo,
            userName, pinCode,
            sessionId, "1", selectedZone, stbNo, offerCode, selectedPackageId.toString(),
            selectedPackageName, selectedPackagePrice, rechargeAmount,
            utsavIds, utsavNames, utsavPriceTotal.toString(),
            (selectedOffersTotal + discountValue.toInt()), eprsPinValue, "MA", "NA", "NA", "0", "NA", "NA", "23",
            "UTL", "1", "FTA Activation", txnAmt, addOnIds, alacarteChannelIds.toString(), if (zingOfferSelected) 1 else 0,
            if (zingOfferLayout.visibility == View.VISIBLE && zingOfferSelected == true) zingOfferPrice else 0,
            tvSerialEt.text.toString().trim()
        )

        // The request is serialised with Gson and passed through AY().desENC. The result becomes
        // the inputData of the wrapper sent to the service.
        val json = Gson().toJson(myRequest)
        val encodedRequestt =
            EncodedRequestt().apply {
                inputData =
                    AY().desENC(

                        json
                    )

            }

        // The progress dialog is dismissed at the top of both onNext and onError.
        utilities.showProgress()

        // The call runs on the io scheduler and its callbacks run on the main thread, so the
        // callbacks may touch views directly.
        ApiClientFactory
            .createVoucherClient2()
            .create( TradeAppService::class.java)
            .ftaActivationV5(encodedRequestt)
            .subscribeOn( Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                // The reply is a single string: it goes through AY().desDC, the bytes are read as
                // UTF-8, and the text is parsed as FTAActivationResponce. A body containing "HTTP
                // 403 Forbidden" is reported as a generic error without parsing.
                override fun onNext(t: String) {
                    utilities.dismissProgress()
                    try {

                        val decryptedResponse = AY().desDC(t)

                        var responsestb = String(decryptedResponse, Charsets.UTF_8)

                        Log.d("stbresponse", "resstb: $responsestb")

                        if (responsestb.isNotEmpty() &&
                            responsestb.contains("HTTP 403 Forbidden")
                        ) {
                            submitBtn.visibility = View.VISIBLE
                            DialogUtils.showAlertMessage(
                                this@FTAActivation,
                                "Something went wrong. Please try again."
                            )
                            return
                        }
                        val mobileRechrgeResponseModel = Gson().fromJson(
                            responsestb,
                            FTAActivationResponce::class.java
                        )

                        // The submit button is restored before the result check, so it is visible
                        // again whatever the outcome.
                        submitBtn.visibility = View.VISIBLE
                        // Any resultCode other than 0, including a missing one, shows resultDesc
                        // when present and a generic message otherwise. Only resultCode 0 hands
                        // result to utilities.showErrorAndExit.
                        if (mobileRechrgeResponseModel.resultCode == null || mobileRechrgeResponseModel.resultCode != 0) {
                            if (mobileRechrgeResponseModel.resultDesc != null)
                                DialogUtils.showAlertMessage(
                                    this@FTAActivation,
                                    mobileRechrgeResponseModel.resultDesc
                                )
                            else
                                DialogUtils.showAlertMessage(
                                    this@FTAActivation,
                                    resources.getString(R.string.something_wrong)
                                )

                            return
                        } else {
                            utilities.showErrorAndExit(mobileRechrgeResponseModel.result)
                        }

                    } catch (e: Exception) {
                        // A parse failure or any other exception while handling the reply ends
                        // here, with the button back and a generic alert.
                        submitBtn.visibility = View.VISIBLE
                        DialogUtils.showAlertMessage(
                            this@FTAActivation,
                            resources.getString(R.string.something_wrong)
                        )
                    }
                }

                // Network or HTTP failures land here. The message is shown as is unless it is
                // null, empty or contains "403 forbidden" in lower case; in those cases a generic
                // message appears instead.
                override fun onError(e: Throwable) {
                    submitBtn.visibility = View.VISIBLE
                    utilities.dismissProgress()
                    val msg = e.message
                    if (msg != null && msg.isNotEmpty() &&
                        !msg.contains("403 forbidden")
                    ) {
                        DialogUtils.showAlertMessage(this@FTAActivation, msg)
                    } else {
                        DialogUtils.showAlertMessage(
                            this@FTAActivation,
                            "Something went wrong. Please try again"
                        )

                    }
                }

                override fun onComplete() {}
            })
    }

    // Validate a PIN code string.  Returns true if the string is a 6 digit
    // PIN code, or false if it is not.  The check is made with a
    // regular expression.
    private fun ispinCodeValid(pinCode: String): Boolean {
        // The optional \s{0,1} allows one whitespace between the third and fourth digits, so
        // "560001" and "560 001" both match. "060001" fails because the first digit must be 1 to
        // 9.
        val pinCodePatten = "^[1-9]{1}[0-9]{2}\\s{0,1}[0-9]{3}$"

        val pattern = Pattern.compile(pinCodePatten)
        val matcher = pattern.matcher(pinCode)
        return matcher.matches()
    }
    /**
     * Sends the VC number, zone and PIN code to the server and rebuilds the whole offer section
     * from the reply. An invalid PIN code only marks the field with an error; the request is still
     * sent with the typed text.
     */
    private fun verifyVcNumber() {
        val pinCode = pinEt.text.toString()
        if (pinCode.isNotEmpty()) {
            if (!ispinCodeValid(pinEt.text.toString())) {
                pinEt.error = "Please Enter Valid Pincode"
            }
        }
        // The two 1 arguments are sent unchanged on every verification.
        val myRequest = SagunRechargeReq(
            vcnoEt.text.toString(), 1, 1,
            selectedZone, pinCode
        )
        val json = Gson().toJson(myRequest)
        val encodedRequestt =
            EncodedRequestt().apply {
                inputData =
                    AY().desENC(

                        json
                    )

            }

        utilities.showProgress()

        ApiClientFactory
            .createVoucherClient2()
            .create( TradeAppService::class.java)
            .submitRechargeRequest(encodedRequestt)
            .subscribeOn( Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                // Before the reply is read, every earlier choice is dropped: Zing state, offers,
                // channel-of-month count and header, the input behind ResourceIds.resetInputId,
                // and everything resetSelections clears. The code below appends to sagunDataList
                // and selectedOffers, so without this step two cards' packs would mix.
                override fun onNext(t: String) {
                    utilities.dismissProgress()
                    verifyVcTv.visibility = View.GONE
                    zingOfferSelected = false
                    zingOfferImage.setImageResource(R.drawable.unselect)
                    zingOfferPrice = 0
                    selectedOffersTotal = 0
                    selectedOffers.clear()
                    channelOfMonthCount = 0
                    selectedHeaderName = ""
                    findViewById<TextInputEditText>(ResourceIds.resetInputId).setText("")
                    resetSelections()
                    try {

                        val decryptedResponse = AY().desDC(t)

                        var responsestb = String(decryptedResponse, Charsets.UTF_8)

                        // A 403 body counts as failure. The verified state is cleared, and the
                        // verify link returns so the user can retry.
                        if (responsestb.isNotEmpty() &&
                            responsestb.contains("HTTP 403 Forbidden")
                        ) {
                            viewAfterVerifyLayout.visibility = View.GONE
                            verifiedVcNo = ""
                            tvSerialEt.setText("")
                            vcVerified = false
                            verifyVcTv.visibility = View.VISIBLE
                            DialogUtils.showAlertMessage(
                                this@FTAActivation,
                                "Something went wrong. Please try again."
                            )
                            return
                        }


                        val mobileRechrgeResponseModel = Gson().fromJson(
                            responsestb,
                            SagunRechargeResponce::class.java
                        )


                        // Success needs errorCode 0 and offerData present; only then is the VC
                        // number recorded as verified. Customer fields typed for an earlier card
                        // are cleared, except the STB number in the B2B flow, which came from the
                        // handed-over record.
                        if (mobileRechrgeResponseModel.errorCode != null && mobileRechrgeResponseModel.errorCode == 0 && mobileRechrgeResponseModel.offerData != null) {
                            viewAfterVerifyLayout.visibility = View.VISIBLE
                            verifiedVcNo = vcnoEt.text.toString()
                            vcVerified = true
                            if (!comingFromB2BHive) {
                                stbEt.setText("")
                            }
                            tvSerialEt.setText("")
                            usernameEt.setText("")
                            mobileEt.setText("")
                            pinEt.setText("")
                            // isTVEligible must equal 1. Any other value, or none, hides and
                            // empties the TV serial field.
                            tvEligible=mobileRechrgeResponseModel.offerData?.isTVEligible==1
                            if (tvEligible){
                                tvSerialLayout.visibility=View.VISIBLE
                            }else{
                                tvSerialLayout.visibility=View.GONE
                                tvSerialEt.setText("")
                            }
                            // payTermOption 1 shows the Zing offer with its name and price.
                            // payTermAmountWithTax is unwrapped with !!, so a missing amount
                            // throws and ends in the catch below. A price of 299 shows as "  ₹ 299
                            // ".
                            if (mobileRechrgeResponseModel.offerData?.payTermOption==1){
                                zingOfferLayout.visibility=View.VISIBLE
                                zingOfferNameTv.setText(mobileRechrgeResponseModel.offerData?.payTermName)
                                zingOfferPrice=mobileRechrgeResponseModel.offerData?.payTermAmountWithTax!!.toInt()
                                utsavTextTv.setText("  ₹ $zingOfferPrice  ")
                            }else{
                                zingOfferLayout.visibility=View.GONE
                                zingOfferNameTv.setText("")
                                utsavTextTv.setText("")
                                zingOfferPrice=0
                            }
                            packageLayout.visibility = View.VISIBLE

                            // Packs are copied into sagunDataList and then tagged "SGN". addAll
                            // copies references, so the tag also reaches the entries in
                            // sagunDataList. Tagging must happen before applySagunPack, which
                            // records a pack in selectedOffers only when its packType is "SGN".
                            if (mobileRechrgeResponseModel.offerData?.sagunData != null) {

                                if (!mobileRechrgeResponseModel.offerData?.sagunData?.isEmpty()!!) {
                                    sagunDataList.addAll(mobileRechrgeResponseModel.offerData?.sagunData!!)
                                    for (p in 0 until mobileRechrgeResponseModel.offerData?.sagunData?.size!!) {
                                        mobileRechrgeResponseModel.offerData?.sagunData!![p].packType =
                                            "SGN"
                                    }
                                    if (!sagunDataList.isEmpty()) {
                                        // TV-eligible or B2B cards get the first pack with
                                        // isMandatory 1, and their pack sheet stays closed later.
                                        // If no pack is mandatory, none is applied. Other cards
                                        // get the first pack in the list, which the user may
                                        // change from the sheet.
                                        if (tvEligible || comingFromB2BHive) {
                                            for (i in sagunDataList) {
                                                if (i.isMandatory == 1) {
                                                    sagunPackClick.text =
                                                        i.packageName
                                                    shagunLabel.text =
                                                        i.shagunHeader
                                                    applySagunPack(i)
                                                    break
                                                }
                                            }
                                        } else {
                                            sagunPackClick.text =
                                                sagunDataList[0].packageName
                                            shagunLabel.text =
                                                sagunDataList[0].shagunHeader
                                            applySagunPack(sagunDataList[0])
                                        }
                                    }

                                }
                            }

                            // The alacarte block shows only when the list is non-empty. The click
                            // listener is replaced on every successful verification, so the sheet
                            // always opens with the header of the latest reply.
                            if (mobileRechrgeResponseModel.offerData != null && mobileRechrgeResponseModel.offerData?.alacarte != null && mobileRechrgeResponseModel.offerData?.alacarte?.alacartepackList!!.isNotEmpty()){
                                alacarteLayoutRl.visibility=View.VISIBLE
                                alacarteHeaderTv.text=mobileRechrgeResponseModel.offerData?.alacarte?.HeaderName
                                alacarChannelHeaderTv.text="Select Alacarte Channels"
                                alacartePackList.clear()

                                alacartePackList.addAll(mobileRechrgeResponseModel.offerData?.alacarte?.alacartepackList!!)
                                alacarChannelHeaderTv.setOnClickListener {
                                    showAlacarteChannelsSheet(mobileRechrgeResponseModel.offerData?.alacarte?.HeaderName,alacartePackList)
                                }
                            }else{
                                alacarteLayoutRl.visibility=View.GONE
                            }

                            // The first item's utsavHeader titles the section. utsavDataList is
                            // replaced, not appended. The adapter is built before the items are
                            // tagged "UTV", but it holds the same objects, so it sees the tags.
                            if (mobileRechrgeResponseModel.offerData?.utsavData != null) {

                                if (!mobileRechrgeResponseModel.offerData?.utsavData?.isEmpty()!!) {
                                    popularOffer2Label.text = mobileRechrgeResponseModel
                                        .offerData?.utsavData?.get(0)?.utsavHeader
                                    utsavDataList = mobileRechrgeResponseModel
                                        .offerData?.utsavData!!
                                    setupUtsavRecycler(utsavDataList)
                                    for (p in 0 until mobileRechrgeResponseModel.offerData?.utsavData?.size!!) {
                                        mobileRechrgeResponseModel.offerData?.utsavData!![p].packType =
                                            "UTV"
                                    }
                                }

                            }


                            // Channel-of-month groups go to PackListAdapter, which gets this
                            // activity as its listener.
                            if (mobileRechrgeResponseModel.offerData != null && mobileRechrgeResponseModel.offerData?.channelOfTheMonthList != null) {
                                if (!mobileRechrgeResponseModel.offerData?.channelOfTheMonthList?.isEmpty()!!) {
                                    channelOfMonthList = mobileRechrgeResponseModel
                                        .offerData?.channelOfTheMonthList!!
                                    if (mobileRechrgeResponseModel.offerData != null && mobileRechrgeResponseModel.offerData?.channelOfTheMonthHeader != null) {
                                        popularOffer1Label.text =
                                            mobileRechrgeResponseModel.offerData?.channelOfTheMonthHeader
                                    }
                                    val categoryLayoutManager = LinearLayoutManager(this@FTAActivation)
                                    channelOfMonthRv.layoutManager = categoryLayoutManager
                                    packListAdapter =
                                        PackListAdapter(
                                            channelOfMonthList,
                                            this@FTAActivation, this@FTAActivation
                                        )
                                    channelOfMonthRv.adapter = packListAdapter

                                }
                            }


                            // Marks that offer data was received. resetSelections sets it back to
                            // "0".
                            offerCode = "1"


                        } else if (mobileRechrgeResponseModel.errorMsg != null) {
                            // Server-side rejection: its errorMsg is shown and the offer section
                            // is hidden. The verify link returns so the user can try again.
                            viewAfterVerifyLayout.visibility = View.GONE
                            verifiedVcNo = ""
                            vcVerified = false
                            verifyVcTv.visibility = View.VISIBLE
                            resetSelections()
                            DialogUtils.showAlertMessage(
                                this@FTAActivation,
                                mobileRechrgeResponseModel.errorMsg
                            )
                            packageLayout.visibility = View.GONE

                        } else {
                            // A reply with neither success nor an error message is treated as no
                            // data found.
                            viewAfterVerifyLayout.visibility = View.GONE
                            verifiedVcNo = ""
                            vcVerified = false
                            verifyVcTv.visibility = View.VISIBLE
                            resetSelections()
                            DialogUtils.showAlertMessage(
                                this@FTAActivation,
                                resources.getString(R.string.no_data_found)
                            )
                            packageLayout.visibility = View.GONE
                        }

                    } catch (e: Exception) {
                        // Any exception while reading the reply, including a failed !! unwrap or a
                        // Gson parse error, leaves the card unverified.
                        viewAfterVerifyLayout.visibility = View.GONE
                        verifiedVcNo = ""
                        vcVerified = false
                        verifyVcTv.visibility = View.VISIBLE
                        DialogUtils.showAlertMessage(
                            this@FTAActivation,
                            resources.getString(R.string.something_wrong)
                        )
                        resetSelections()
                    }
                }

                // On failure the selections, the verified state and the TV serial text are
                // cleared. The message follows the same rules as in submitActivation, except that
                // here the 403 check matches "HTTP 403 Forbidden" with that casing.
                override fun onError(e: Throwable) {
                    submitBtn.visibility = View.VISIBLE
                    resetSelections()
                    utilities.dismissProgress()
                    Log.d("stberror", "resstb: " + e.message)
                    val msg = e.message
                    if (msg != null && msg.isNotEmpty()) {
                        if (!msg.contains("HTTP 403 Forbidden")) {
                            DialogUtils.showAlertMessage(this@FTAActivation, msg)
                        } else {
                            DialogUtils.showAlertMessage(
                                this@FTAActivation,
                                "Something went wrong. Please try again."
                            )

                        }

                    } else {
                        DialogUtils.showAlertMessage(
                            this@FTAActivation,
                            "Something went wrong. Please try again."
                        )

                    }

                    verifiedVcNo = ""
                    tvSerialEt.setText("")
                    vcVerified = false
                    viewAfterVerifyLayout.visibility = View.GONE
                }

                override fun onComplete() {}
            })
    }

    /**
     * Does nothing unless activityContext is set, which onCreate does. Ok launches
     * MovieBookingSummeryScreen in a new task, with the entity type under "EntityType".
     */
    private fun showAlertEPRSSetting(errorMessage: String) {

        if (activityContext != null) {
            val builder = AlertDialog.Builder(this)
            val eprsSettingsFragment = EprsSettingsFragment()
            val entityType = sessionManager.getDecryptedString(PrefKeys.entityTypeKey())
            val bundle = Bundle()
            bundle.putString("EntityType", entityType)
            eprsSettingsFragment.setArguments(bundle)
            builder.setMessage(errorMessage)
                .setCancelable(true)
                .setPositiveButton("Ok") { dialog, _ ->
                    dialog.cancel()
                    startActivity(
                        Intent(
                            this@FTAActivation,
                            MovieBookingSummeryScreen::class.java
                        )
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtras(bundle)
                    )
                }

            var alertDialog: Dialog = builder.create()
            try {
                alertDialog.show()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Shows the up arrow. Its tap reaches onOptionsItemSelected as android.R.id.home.
     */
    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * SuppressLint silences the lint check for view ids that may be absent from the inflated
     * layout.
     */
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Every findViewById below needs this layout in place. The lateinit views are used by the
        // listeners and callbacks, so this setup must finish before any of them can run.
        setContentView(R.layout.activity_fta_activation)

        // activityContext is checked by showAlertEPRSSetting and passed to
        // PinStore.matchesSavedIndex on submit.
        activityContext = this
        setupToolbar()
        sessionManager = SessionManager.obtain(this)
        utilities = DialogHelper2(this)
        selectedOfferData = SelectedOfferData()

        viewAfterVerifyLayout = findViewById(R.id.llViewAfterVerifyVC)
        verifyVcTv = findViewById(R.id.tvVerifyVc)
        vcnoEt = findViewById(R.id.vcno_et)
        usernameEt = findViewById(R.id.username_et)
        mobileEt = findViewById(R.id.mobile_et)
        pinEt = findViewById(R.id.pin_et)
        stbEt = findViewById(R.id.stb_et)
        eprsPinEt = findViewById(R.id.eprs_et)
        submitBtn = findViewById(R.id.btn_submit)
        zoneSpinner = findViewById(R.id.spinnerZone)
        sagunSpinner = findViewById(R.id.sagunSpinner)
        utsavLayout = findViewById(R.id.utsavrl)
        shagunLayout = findViewById(R.id.shagunll)
        utsavRv = findViewById(R.id.utsavrv)
        sagunPackClick = findViewById(R.id.sangunpackClick)
        channelOfMonthRv = findViewById(R.id.rvChanneloftheMonthPack)
        viewBreakupsTv = findViewById(R.id.viewbreakups)
        totalAmountTv = findViewById(R.id.totalamt)
        totalAmountLayout=findViewById(R.id.totalamtll)
        packageLayout = findViewById(R.id.packagell)
        popularOffer1Label = findViewById(R.id.lablePopularOffer1)
        popularOffer2Label = findViewById(R.id.lablePopularOffer2)
        shagunLabel = findViewById(R.id.shaguntxt)
        tvSerialLayout=findViewById(R.id.tilTvSerialNo)
        tvSerialEt=findViewById(R.id.edtTvSerialNo)
        eprsPinLayout=findViewById(R.id.tilEprsPin)
        alacarteLayoutRl=findViewById(R.id.rlAlacarte)
        alacarteHeaderTv=findViewById(R.id.tvAlacarteHeader)
        alacarChannelHeaderTv=findViewById(R.id.tvAlacarChannelHeader)
        alacarteChipGroup=findViewById(R.id.alacarteChipGroup)
        alacarteChannelsDialog = BottomSheetDialog(this)
        zingOfferLayout=findViewById(R.id.rlZingOfferLayout)
        zingOfferNameTv=findViewById(R.id.txtZingOfferName)
        // The Zing widgets live inside an included layout, so they are looked up on that view.
        val includeLayout = findViewById<View>(R.id.zingOfferInnerLayout)

        utsavTextTv = includeLayout.findViewById(R.id.utsavtxt)
        zingOfferInnerLayout = includeLayout.findViewById(R.id.utsabll)
        zingOfferImage = includeLayout.findViewById(R.id.utsavsel)
        // Tapping the Zing layout toggles the offer. Selecting adds a "ZingOffer" entry with id 0
        // and adds its price to selectedOffersTotal. Deselecting subtracts the price and removes
        // the first entry whose name and price both match. Example: a total of 200 with a 299
        // offer becomes 499 on selection and 200 again on deselection. updateTotal then replaces
        // the total text with the payable amount.
        zingOfferInnerLayout.setOnClickListener {
             if(zingOfferSelected==false) {
                 zingOfferSelected = true
                 zingOfferImage.setImageResource(R.drawable.select)
                 selectedOffersTotal = (selectedOffersTotal + zingOfferPrice)
                 totalAmountTv.text = "₹ ${selectedOffersTotal}"
                 totalAmountLayout.visibility=View.VISIBLE
                 val zingOfferData = SelectedOfferData().apply {
                     packageId = 0
                     packageName = zingOfferNameTv.text.toString()
                     pacagePrice = zingOfferPrice.toString()
                     packageType = "ZingOffer"
                 }
                 selectedOffers.add(zingOfferData)
             }else{
                 zingOfferSelected = false
                 zingOfferImage.setImageResource(R.drawable.unselect)
                 selectedOffersTotal = (selectedOffersTotal - zingOfferPrice)
                 totalAmountTv.text = "₹ ${selectedOffersTotal}"
                 if (selectedOffers.size > 0) {
                     for (offer in selectedOffers) {
                         if (offer.packageName.equals(
                                 zingOfferNameTv.text.toString(), ignoreCase = true
                             ) && offer.pacagePrice.equals(
                                 zingOfferPrice.toString(), ignoreCase = true
                             )
                         ) {
                             selectedOffers.remove(offer)
                             break
                         }
                     }
                 }
                 // With nothing left chosen, the total bar is hidden.
                 if (selectedOffers.isEmpty()) {
                     totalAmountLayout.visibility=View.GONE
                 }
             }
            updateTotal(additionDiscount)
        }

        viewBreakupsDialog = BottomSheetDialog(this)
        utsavDialog = BottomSheetDialog(this)
        channelsOfMonthDialog = BottomSheetDialog(this)

        viewBreakupsTv.movementMethod = LinkMovementMethod.getInstance()

        // The offer section stays visible only while the VC field holds exactly the last verified
        // number. Any edit hides it and brings back the verify link. Typing the same number back
        // restores it without a new request.
        vcnoEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (vcVerified && verifiedVcNo.isNotEmpty() && verifiedVcNo == s.toString()) {

                    viewAfterVerifyLayout.visibility = View.VISIBLE
                    verifyVcTv.visibility = View.GONE
                } else {

                    viewAfterVerifyLayout.visibility = View.GONE
                    verifyVcTv.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Flags an invalid PIN code as the user types. An empty field gets no error.
        pinEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if(s.toString().isNotEmpty()){
                    if (!ispinCodeValid(s.toString())) {
                        pinEt.error = "Please Enter Valid Pincode"
                    }
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The Sagun sheet opens only for cards that are neither TV-eligible nor from the B2B flow.
        // Those cards have a forced pack, so their taps do nothing while packs exist.
        sagunPackClick.setOnClickListener {
                if (sagunDataList.size > 0) {
                    if (!tvEligible && !comingFromB2BHive) {
                        showUtsavSheet(sagunDataList)
                    }
                } else {
                    DialogHelper2.showErrorDialog(
                        resources
                            .getString(R.string.no_data_found), this
                    )
                }
        }
        // Tapping the total opens the breakup sheet.
        totalAmountTv.setOnClickListener {
            showViewBreakups()

        }
        // A VC number must be longer than 10 characters. Shorter or empty input only shows an
        // error, and nothing is sent.
        verifyVcTv.setOnClickListener {

            if (vcnoEt.text.toString().isEmpty() || vcnoEt.text.toString().length <= 10) {
                vcnoEt.error = resources.getString(R.string.vcnoval)
                vcnoEt.requestFocus()
            } else {
                resetAndVerify()
            }
        }
        // Submit flow: debounce, hide the button, then check the fields in order and stop at the
        // first failure. After that come the pack checks and the EPIN. Every path that does not
        // send the request makes the button visible again.
        submitBtn.setOnClickListener {

          Log.d("utsavnamee","name: $utsavIds , $utsavNames , ${utsavPriceTotal}")
            // Example: a second tap 1500 ms after the first is ignored; one at 2100 ms is handled.
            if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                return@setOnClickListener
            }

            lastClickTime = SystemClock.elapsedRealtime()

            submitBtn.visibility = View.GONE
            if (vcnoEt.text.toString().isEmpty() || vcnoEt.text.toString().length <= 10) {
                vcnoEt.error = resources.getString(R.string.vcnoval)
                vcnoEt.requestFocus()
                submitBtn.visibility = View.VISIBLE
            } else if (stbEt.text.toString().isEmpty()) {
                stbEt.error = resources.getString(R.string.enter_stb)
                stbEt.requestFocus()
                submitBtn.visibility = View.VISIBLE
            } else if (stbEt.text.toString().length != 5) {
                stbEt.error = resources.getString(R.string.enter_stb_digi)
                stbEt.requestFocus()
                submitBtn.visibility = View.VISIBLE
            }  else if (tvEligible && tvSerialEt.text.toString().isBlank()) {
                tvSerialEt.error = resources.getString(R.string.enterTvSerialNo)
                tvSerialEt.requestFocus()
                submitBtn.visibility = View.VISIBLE
            } else if (usernameEt.text.toString().isEmpty()) {
                usernameEt.error = "please enter username"
                usernameEt.requestFocus()
                submitBtn.visibility = View.VISIBLE
            } else if (mobileEt.text.toString().isEmpty() || (mobileEt.text.toString().length != 10) || (!mobileEt.text.toString().startsWith("6"))
                && (!mobileEt.text.toString().startsWith("7"))
                && (!mobileEt.text.toString().startsWith(
                    "8"
                ))
                && (!mobileEt.text.toString().startsWith("9"))
            ) {
                // The check fails on empty text, on a length other than 10, or on a first digit
                // outside 6 to 9, because && binds tighter than ||. "9876543210" passes;
                // "5876543210" does not.
                mobileEt.setError(resources.getString(R.string.valmobval))
                mobileEt.requestFocus()
                submitBtn.visibility = View.VISIBLE
            } else if (pinEt.text.toString().isEmpty() || !ispinCodeValid(pinEt.text.toString())) {

                pinEt.error = resources
                    .getString(
                        R.string.validpinval
                    )
                pinEt.requestFocus()
                submitBtn.visibility = View.VISIBLE
            } else {
                // pack becomes true only when every remaining check passes, and only then is the
                // request sent.
                var pack = false
                if (packSelectionEnabled) {
                    // Blocks submission while selectedPackageName equals the selshagunpack string
                    // resource.
                    if (selectedPackageName == resources.getString(R.string.selshagunpack)) {
                        utilities.showDialogBox(resources.getString(R.string.selshagunval))
                        submitBtn.visibility = View.VISIBLE
                    }
                    else if (alacarteLayoutRl.visibility == View.VISIBLE && selectedAlacarteChannels.isEmpty()){
                        utilities.showDialogBox(resources.getString(R.string.selectMandatoryChannel))
                        submitBtn.visibility = View.VISIBLE
                    }
                    else {
                        // The EPIN is checked only when something is payable. A zero total goes
                        // straight to the offer check.
                        if (payableAmount > 0) {
                            // Any exception while reading the saved index aborts this tap with the
                            // button restored. An index of 0 leads to the prompt to set an EPRS
                            // PIN.
                            val index = try {
                                PinStore.getSavedIndex(this)
                            } catch (e: Exception) {
                                submitBtn.visibility = View.VISIBLE
                                return@setOnClickListener
                            }
                            if(index==0){
                                showAlertEPRSSetting("Please set EPRS PIN.")
                                submitBtn.visibility=View.VISIBLE
                            }else{
                                // The loop trims characters at or below space from both ends.
                                // startValue moves right past leading ones, then endValue moves
                                // left past trailing ones. Example: "  1234 " ends with startValue
                                // 2 and endValue 5, giving "1234".
                                val eprspin: CharSequence = eprsPinEt.text.toString()
                                var startValue: Int = 0
                                var endValue: Int = eprspin.length - 1
                                var startValueFlag: Boolean = true


                                while (startValue <= endValue) {

                                    val checkValue: Boolean =
                                        if (!startValueFlag)
                                            eprspin[endValue] <= ' '
                                        else
                                            eprspin[startValue] <= ' '

                                    if (startValueFlag) {
                                        if (!checkValue) {
                                            startValueFlag = false
                                        } else {
                                            startValue++
                                        }
                                    } else {
                                        if (!checkValue) {
                                            break
                                        } else {
                                            endValue--
                                        }
                                    }
                                }
                                val epin = eprspin.subSequence(startValue, endValue + 1).toString()
                                // An all-blank entry asks for the EPIN. Otherwise the text must
                                // parse as an Int and match the saved index, so "12a4" is rejected
                                // as invalid.
                                if (epin == "") {
                                    utilities.showDialogOnly(
                                        "Enter EPIN."
                                    )
                                    eprsPinEt.requestFocus()
                                    submitBtn.visibility = View.VISIBLE
                                } else {
                                    // check pin matched with saved index
                                    if (epin.toIntOrNull()?.let { PinStore.matchesSavedIndex(it,activityContext) } == true){
                                        pack=true
                                    }else{
                                        utilities.showDialogOnly(
                                            "Invalid EPIN."
                                        )
                                        eprsPinEt.requestFocus()
                                        submitBtn.visibility = View.VISIBLE
                                    }

                                }

                            }

                        } else {
                            pack = true
                        }
                        // Even with a valid EPIN, at least one chosen offer is required.
                        if (pack && selectedOffers.size == 0) {
                            utilities.showDialogOnly(resources.getString(R.string.selpack))
                            submitBtn.visibility = View.VISIBLE
                            pack = false
                        }
                    }
                } else {
                    pack = true
                }
                if (pack) {
                    // computeAddOnTotals must run first, because submitActivation receives
                    // addOnTotal and addOnIds and reads alacarteChannelIds.
                    if (NetworkUtils.isNetworkConnected(this)) {
                        computeAddOnTotals()
                        submitActivation(
                            vcnoEt.text.toString(), usernameEt.text.toString(),
                            mobileEt.text.toString(), stbEt.text.toString(),
                            pinEt.text.toString(), addOnTotal, addOnIds.toString()
                        )
                    } else {
                        DialogHelper2.showToast(this, resources.getString(R.string.no_internet))
                    }
                }

            }

        }
        // Zone names come from a Remote Config string parsed as a JSON array. Each element is
        // turned into text with "" + element, so numeric elements appear as their digits. Elements
        // that fail to read are skipped.
        var direction=
            JSONArray(FirebaseRemoteConfig.getInstance().getString(AppConstants.directionKey))


            var arrayListRegions: java.util.ArrayList<String> = java.util.ArrayList()
            for (i in 0 until direction.length()) {
                try {
                    arrayListRegions.add("" + direction.get(i))
                } catch (e: JSONException) {
                }
            }
        val adapter=ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arrayListRegions)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            zoneSpinner.adapter = adapter

            // The selection listener is attached only when at least one zone exists.
            if (arrayListRegions.isNotEmpty()) {
                zoneSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Changing zone first drops all choices, then re-verifies. Verification is
                        // withheld only when the zone name is non-empty and the VC number is empty
                        // or 10 characters or fewer; in every other case resetAndVerify runs.
                        resetSelections()
                        if (view != null) {
                            (view as TextView).setTextColor(Color.BLACK)
                        }
                        //selected value
                        selectedZone = arrayListRegions[position]
                        if (selectedZone.isNotEmpty() && (vcnoEt.text.toString().isEmpty() || vcnoEt.text.toString().length <= 10)) {
                            vcnoEt.error = resources.getString(R.string.vcnoval)
                            vcnoEt.requestFocus()
                        } else {
                           resetAndVerify()
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }
            }

        // B2B flow: the VC and STB fields are filled from the handed-over record and locked.
        // Verification starts at once when the VC number is longer than 10 characters.
        if (intent.hasExtra("isComingFromB2BHive")) {
            comingFromB2BHive = intent.getBooleanExtra("isComingFromB2BHive", false);
        }
        if (intent.hasExtra("inStockStbItem")) {
            this@FTAActivation.inStockStbItem =
                intent.getSerializableExtra("inStockStbItem") as InStockStbResponse.Result
        }
        if (comingFromB2BHive && inStockStbItem != null) {
            vcnoEt.setText(inStockStbItem!!.VCNo.toString())

            try {
                // Only the last five characters of the trimmed STB number are used, so
                // "ABCDE12345" gives "12345". A null STBNo throws inside the try and leaves the
                // STB field editable and empty. A value shorter than five characters also leaves
                // the field editable.
                if (inStockStbItem!!.STBNo!!.trim().length >= 5) {
                    stbEt.setText(
                        inStockStbItem!!.STBNo!!.trim()
                            .substring(inStockStbItem!!.STBNo!!.trim().length - 5)
                    )
                    stbEt.setEnabled(false);
                }
            } catch (e: Exception) {

            }

            vcnoEt.isEnabled = false
            if (vcnoEt.text.toString().isNotEmpty() && vcnoEt.text.toString().length > 10) {
                resetAndVerify()
            } else {
                vcnoEt.error = resources.getString(R.string.vcnoval)
                vcnoEt.requestFocus()
            }
        }
    }

    /**
     * The up arrow acts as back, and the call still falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Disposes pending network subscriptions, so their callbacks do not touch the views of a
     * destroyed screen.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Applies the pack chosen in the Sagun sheet, then closes that sheet.
     */
    override fun onSagunDataSelected(data: SagunData?, position: Int) {
        applySagunPack(data)
        utsavDialog.dismiss()

    }

    /**
     * Handles a tap on an Utsav item, reading each item's isSelected flag as it stands at the time
     * of the call. First, utsavIds, utsavNames and utsavPriceTotal are rebuilt from every selected
     * item in utsavDataList, so they reflect the whole set. Then selectedOffers and
     * selectedOffersTotal are adjusted for the tapped item alone.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun onUtsavSelected(data: UtsavData?, position: Int) {
        var selectedofferidList: ArrayList<String> = ArrayList()
        var selectedlistofferNames: ArrayList<String> = ArrayList()
        var selectedofferpriceList: ArrayList<String> = ArrayList()
        // Example: item A (id 5, price "49") selected and item B (id 6, price "30") not selected
        // give utsavIds "5" and utsavPriceTotal 49. Prices are parsed with toInt, so a non-integer
        // price throws.
        for (j in 0 until utsavDataList.size) {
            if (utsavDataList.get(j).isSelected) {
                selectedofferidList.add(utsavDataList.get(j).packageID.toString());
                selectedlistofferNames.add(utsavDataList.get(j).packageName);
                selectedofferpriceList.add(utsavDataList.get(j).packagePrice);

            } else {
                selectedofferidList.remove(utsavDataList.get(j).packageID.toString());
                selectedlistofferNames.remove(utsavDataList.get(j).packageName);
                selectedofferpriceList.remove(utsavDataList.get(j).packagePrice);

            }
        }
        utsavNames = selectedlistofferNames.joinToString(",")
        utsavIds = selectedofferidList.joinToString(",")
        utsavPriceTotal=(sumPrices(selectedofferpriceList))

        totalAmountLayout.visibility=View.VISIBLE
        // Offers are checked in order, and the first one that decides the outcome stops the loop.
        // If the tapped item is selected and that offer's id differs, a new "Utsav" entry is added
        // with its price. An offer with the tapped item's id is removed and its price subtracted.
        if(selectedOffers.isNotEmpty()){
            for(utsav in selectedOffers){
                if(data!!.isSelected&&(utsav.packageId!=data.packageID)) {
                    val v = SelectedOfferData()
                    v.packageId = data.packageID
                    v.packageName = data.packageName
                    v.pacagePrice = data.packagePrice
                    v.packageType = "Utsav"
                    selectedOffers.add(v)
                    selectedOffersTotal += (data.packagePrice.toInt())
                    totalAmountTv.text = "₹ ${selectedOffersTotal}"
                    updateTotal(additionDiscount)
                    break
                }else if(utsav.packageId==data.packageID){
                    selectedOffers.remove(utsav)
                    selectedOffersTotal -= (data.packagePrice.toInt())
                    totalAmountTv.text = "₹ ${selectedOffersTotal}"
                    break
                }
            }


        }else{
            // With no offers yet, the tapped item is added directly. data must not be null.
            var v = SelectedOfferData()
            v.packageId = data!!.packageID
            v.packageName=data.packageName
            v.pacagePrice=data.packagePrice
            v.packageType="Utsav"
            selectedOffers.add(v)
            selectedOffersTotal += (data.packagePrice.toInt())
            totalAmountTv.text = "₹ ${selectedOffersTotal}"
        }

        // The total text set above is overwritten here with the payable amount.
        updateTotal(additionDiscount)

    }

    /**
     * Recomputes payableAmount from three parts: selectedOffersTotal, the channel picks and the
     * ticked alacarte channels. Only the channel-plus-alacarte part is reduced by
     * additionDiscount, and it is kept at or above zero. Example: channelAmountTotal 30.0, one
     * alacarte channel at 19.5 (added as 19) and additionDiscount 20.0 give a total of 49 and
     * discountValue 29.0. With selectedOffersTotal 150, payableAmount is 179.
     */
    fun updateTotal(additionDiscount:Double) {
        var total=channelAmountTotal
        if (selectedAlacarteChannels.isNotEmpty()){
            var selectedAlacarteAmt=0
            for (i in selectedAlacarteChannels){
                // Only channels whose isSelected flag is still true count, and each amount is
                // truncated to Int before it is added.
                if (i.isSelected){
                    selectedAlacarteAmt+=i.UppAmount.toInt()
                }
            }
            total+=selectedAlacarteAmt

        }
        // A discount equal to or above the total zeroes that part rather than making it negative.
        discountValue=if(additionDiscount>=total){
            0.0
        }else{
            total-additionDiscount
        }
        payableAmount=(selectedOffersTotal+discountValue).toInt()
        totalAmountTv.text = "₹ ${payableAmount}"

        // eprs pin visibility
        updateEprsPinVisibility()
    }


    /**
     * Parses each price with toInt and adds them. An empty list gives 0, and a non-integer price
     * throws NumberFormatException.
     */
    fun sumPrices(selectedofferpriceList: ArrayList<String>): Int {
        var sum = 0
        for (i in 0 until selectedofferpriceList.size) {
            sum +=selectedofferpriceList[i].toInt()
        }
        return sum
    }

    /**
     * Callback for a header tap. It opens that header's channels in a sheet, or shows no-data when
     * the list is null or empty.
     */
    override fun onHeaderSelected(
        channelList: ArrayList<ChanneloftheMonth.HeaderChannelList>?,
        headerName: String?,
        position: Int
    ) {
        if (channelList != null && channelList.size > 0) {
            this.showChannelOfMonthSheet(headerName, channelList)
        } else {
            DialogHelper2.showErrorDialog(
                resources
                    .getString(R.string.no_data_found), this
            )
        }
    }


    /**
     * Applies one Sagun pack: copies its amounts into the request fields, takes its
     * additionDiscount and, for packs tagged "SGN", keeps exactly one "Sagun" entry in
     * selectedOffers. data must not be null. A pack with rechargeAmount, packageName and
     * packagePrice all null only shows an error, yet updateTotal still runs.
     */
    fun applySagunPack(data: SagunData?) {

        if (data!!.rechargeAmount == null
            && data.packageName == null && data.packagePrice == null
        ) {
            utilities.showDialogBox("Something went wrong")
        } else {
            shagunSelected = true
                rechargeAmount = data.rechargeAmount
                // packageID is converted with toInt before it is stored.
                selectedPackageId = data.packageID.toInt()
                selectedPackageName = data.packageName
                selectedPackagePrice = data.packagePrice
                sagunPackClick.text = data.packageName

            // Replaces additionDiscount with this pack's value, which every later updateTotal
            // uses.
            additionDiscount=data.additionDiscount
            // Replacing a pack keeps the Sagun entry at its old position. Example: offers [Sagun
            // id 101 "200", Utsav "49"] with a total of 249, then pack id 102 "250": 200 is
            // subtracted, the entry is swapped at index 0 and the total becomes 299. Reapplying id
            // 101 returns early and skips the updates below. Packs not tagged "SGN" only set the
            // fields above.
            if (data.packType == "SGN") {
                var index=-1
                for (i in 0 until selectedOffers.size){
                    if(selectedOffers.get(i).packageType=="Sagun"){
                       index=i
                        if(selectedPackageId!=selectedOffers.get(i).packageId) {
                            selectedOffersTotal -= (selectedOffers.get(i).pacagePrice.toInt())
                            selectedOffers.removeAt(i)
                            break
                        }else{
                            return
                        }
                    }
                }
            var v = SelectedOfferData()
            v.packageId = selectedPackageId
            v.packageName=selectedPackageName
            v.pacagePrice=selectedPackagePrice
            v.packageType="Sagun"
                if(index!=-1){
                    selectedOffers.add(index,v)
                }else{
                    selectedOffers.add(v)
                }

            selectedOffersTotal += (data.packagePrice.toInt())
            totalAmountTv.text = "₹ ${selectedOffersTotal}"

        }
            totalAmountLayout.visibility=View.VISIBLE
        }
      updateTotal(additionDiscount)

    }

    /**
     * Opens a sheet listing every entry of selectedOffers, plus one row per ticked alacarte
     * channel typed "Alacarte 1 Month" with its price truncated. The rows go into a copy list, so
     * the extra rows never enter selectedOffers.
     */
    fun showViewBreakups() {

        var selectedList=ArrayList<SelectedOfferData>()

        val view = layoutInflater.inflate(R.layout.viewbreakups_sheet_dialog, null)
        val rvPackTotal: RecyclerView = view.findViewById(R.id.packtotalrv)
        val total: TextView = view.findViewById<TextView>(R.id.total)
        layoutDiscount = view.findViewById<RelativeLayout>(R.id.layoutDiscount)
        discountTxt = view.findViewById<TextView>(R.id.discountTxt)
        discountAmtTv = view.findViewById<TextView>(R.id.discountamt)
        val cancel = view.findViewById<ImageView>(R.id.close)
        val horizontal = LinearLayoutManager(this)

        rvPackTotal.setLayoutManager(horizontal)
        selectedList.addAll(selectedOffers);


        // Alacarte amounts here keep their fractions, unlike updateTotal, which truncates each one
        // before adding.
        var totalAlacarteAmt=0.0
        if (selectedAlacarteChannels.isNotEmpty()){

            for (i in selectedAlacarteChannels){
                var v = SelectedOfferData()
                v.packageId = i.AlacarteId.toInt()
                v.packageName=i.AlacarteName
                v.pacagePrice=i.UppAmount.toInt().toString()
                totalAlacarteAmt+=i.UppAmount

                v.packageType="Alacarte 1 Month"
                selectedList.add(v)

            }

        }

        rvPackTotal.adapter = SelectedOfferAdapter(
            selectedList,
            this
        )
        // The discount row appears when channel picks plus alacarte amounts are positive, and it
        // shows the smaller of that sum and additionDiscount. Example: a sum of 49.5 with a
        // discount of 20.0 shows "(₹ 20)"; a sum of 15.0 with 20.0 shows "(₹ 15)".
        var alacarteChAmt=channelAmountTotal+totalAlacarteAmt
        if (alacarteChAmt> 0.00) {

            layoutDiscount.visibility = View.VISIBLE
            if(alacarteChAmt<=additionDiscount){
                discountAmtTv.text = "(₹ ${(alacarteChAmt).toInt()})"
            }else{
                discountAmtTv.text = "(₹ ${additionDiscount.toInt()})"
            }


        } else {
            layoutDiscount.visibility = View.GONE

        }
        // The same sum as payableAmount, read from the fields updateTotal last wrote.
        total.text = "₹ ${(selectedOffersTotal+discountValue).toInt()}"
        cancel.setOnClickListener {
            viewBreakupsDialog.dismiss()
        }

        // The sheet is not cancelable, so the close icon is the only way out.
        viewBreakupsDialog.setCancelable(false)
        viewBreakupsDialog.setContentView(view)
        viewBreakupsDialog.show()

    }

    /**
     * Sheet for ticking alacarte channels. The adapter also receives selectedOffers and reports
     * each toggle with an isAlreadySelected flag; a toggle flagged that way only shows a message.
     * Ticks change selectedAlacarteChannels at once, but chips and totals refresh only when the
     * close icon is tapped.
     */
    private fun showAlacarteChannelsSheet(headerName: String?,
                                          channelOfTheMonthAlacarteList: ArrayList<Alacarte.AlacarteChannel>) {
        val view = layoutInflater.inflate(R.layout.channel_of_the_month_bottomsheet, null)
        val channelsOfMonthRv = view.findViewById<RecyclerView>(R.id.recyclerViewChannelsOfTheMonth)
        val close = view.findViewById<ImageView>(R.id.closeiv)
        val headerTv = view.findViewById<TextView>(R.id.bottomSheetLable)
        val layoutManager = LinearLayoutManager(this)
        channelsOfMonthRv.layoutManager = layoutManager
        headerTv.text="Please select $headerName"
        channelsOfMonthRv.adapter=AlacarteChannelAdapter(this, channelOfTheMonthAlacarteList, selectedOffers, object : AlacarteChannelAdapter.ChannelToggleListener {
            override fun onChannelToggled(channel: Alacarte.AlacarteChannel, isAlreadySelected: Boolean) {
                if (isAlreadySelected) {
                    // Show dialog when trying to select an already selected channel
                    utilities.showDialogBox("${channel.AlacarteName} channel is already selected under the Zing Super Saver Offer")
                } else {
                    if (channel.isSelected) {
                        selectedAlacarteChannels.add(channel)
                    } else {
                        selectedAlacarteChannels.remove(channel)
                    }
                }
            }
        })

        // Close rebuilds every chip from selectedAlacarteChannels, so the chip group matches the
        // list whatever was toggled.
        close.setOnClickListener{
            if (selectedAlacarteChannels.isNotEmpty()) {
                alacarteChipGroup.removeAllViews()
                selectedAlacarteChannels.forEach { alacarteChipGroup.addView(createAlacarteChip(it)) }
            } else {
                alacarteChipGroup.removeAllViews()
            }
            updateTotal(additionDiscount)

            alacarteChannelsDialog.dismiss()
        }

        alacarteChannelsDialog.setCancelable(false)
        alacarteChannelsDialog.setContentView(view)
        alacarteChannelsDialog.show()
    }

    /**
     * Sheet listing one header's channels. ChannelSelectAdapter gets selectedAlacarteChannels and
     * this activity as its listener. With a null or empty list, the sheet opens with no list set
     * up.
     */
    private fun showChannelOfMonthSheet(
        headerName: String?,
        channelOfTheMonthList: ArrayList<ChanneloftheMonth.HeaderChannelList>?
    ) {
        val view = layoutInflater.inflate(R.layout.channel_of_the_month_bottomsheet, null)
        val channelsOfMonthRv = view.findViewById<RecyclerView>(R.id.recyclerViewChannelsOfTheMonth)
        val close = view.findViewById<ImageView>(R.id.closeiv)
        val headerTv = view.findViewById<TextView>(R.id.bottomSheetLable)

        val isNotEligible = channelOfTheMonthList == null || channelOfTheMonthList.isEmpty()

        if (!isNotEligible) {
            headerTv.text = "Please select $headerName"
            channelsOfMonthRv.layoutManager = LinearLayoutManager(this)
            channelSelectAdapter = ChannelSelectAdapter(
                channelOfTheMonthList!!,
                selectedAlacarteChannels, this, this
            )
            channelsOfMonthRv.adapter = channelSelectAdapter
        }

        close.setOnClickListener {
            channelsOfMonthDialog.dismiss()
        }

        channelsOfMonthDialog.setCancelable(false)
        channelsOfMonthDialog.setContentView(view)
        channelsOfMonthDialog.show()
    }

    /**
     * Adds or removes one channel pick, and allows picks from only one header at a time. A tap
     * under another header is undone, the sheet closes and a message names the current header. An
     * added pick goes into selectedOffers with its UppAmount added to channelAmountTotal; a
     * removal reverses both. Example: two channel-of-the-month picks at 20.0 and 25.0 give 45.0
     * and a count of 2. Removing both brings the count to 0 and clears selectedHeaderName.
     */
    fun handleChannelSelection(
        list: ChanneloftheMonth.HeaderChannelList?,
        position: Int,
        isAlreadySelected: Boolean
    ) {
        // The flag from the adapter marks a channel already ticked elsewhere. Such a tap only
        // shows a message naming the alacarte header and changes nothing.
        if (isAlreadySelected) {
            // Show dialog when trying to select an already selected channel
            utilities.showDialogBox("${list?.ChannelName} channel is already selected under the ${alacarteHeaderTv.text}")
        } else {
            if (selectedHeaderName.isNotEmpty() && selectedHeaderName != list!!.HeaderName) {
                list!!.isSelected = false
                channelsOfMonthDialog.dismiss()
                utilities.showDialogBox("You have already selected $selectedHeaderName")
            } else {
                selectedHeaderName = list!!.HeaderName

                totalAmountLayout.visibility=View.VISIBLE
                // When the tapped channel is selected, the first offer with a null or different id
                // triggers the add. In either state, an offer with the channel's id is removed. A
                // break follows each change, so iteration stops before the modified list is read
                // again.
                if (selectedOffers.isNotEmpty()) {
                    for (offer in selectedOffers) {
                        if (list.isSelected) {

                            if (offer.packageId == null || !(offer.packageId!!.toInt() == list.ChannelId.toInt())
                            ) {
                                val v = SelectedOfferData()
                                v.packageId = list.ChannelId.toString().toInt()
                                v.conaxPkgId = list.ConaxPkgId.toInt()

                                v.packageName = list.ChannelName.toString()
                                v.pacagePrice = list.UppAmount.toInt().toString()
                                v.packageType = list.ChannelType.toString()
                                v.headerName = list.HeaderName.toString()
                                selectedOffers.add(v)
                                channelAmountTotal =
                                    channelAmountTotal + list.UppAmount
                                if (list.ChannelType == channelOfMonthType) {
                                    channelOfMonthCount++
                                }
                                break
                            }
                        }
                        if (offer.packageId != null && (offer.packageId!!.toInt() == list.ChannelId.toString()
                                .toInt())
                        ) {
                            selectedOffers.remove(offer)
                            channelAmountTotal =
                                channelAmountTotal - (list.UppAmount)
                            if (list.ChannelType == channelOfMonthType) {
                                channelOfMonthCount--
                            }
                            if (channelOfMonthCount == 0) {
                                selectedHeaderName = ""
                            }
                            break
                        }
                    }
                } else {
                    var v = SelectedOfferData()
                    v.packageId = list.ChannelId.toString().toInt()
                    v.packageName = list.ChannelName.toString()
                    v.pacagePrice = list.UppAmount.toInt().toString()
                    v.packageType = list.ChannelType.toString()
                    v.headerName = list.HeaderName.toString()
                    if (list.ChannelType == channelOfMonthType) {
                        channelOfMonthCount++
                    }
                    selectedOffers.add(v)
                    // With no offers yet, the first pick sets channelAmountTotal directly.
                    channelAmountTotal = list.UppAmount
                }
            }
            // Runs for every tap that passes the already-selected check, including one refused
            // because of another header.
            updateTotal(additionDiscount)
        }
    }

    /**
     * Opens the Sagun pack sheet. ShagunAdapter gets this activity as its listener, and
     * onSagunDataSelected closes this same utsavDialog.
     */
    private fun showUtsavSheet(shagunDataList: ArrayList<SagunData>) {
        val view = layoutInflater.inflate(R.layout.utsav_channel_sheet_dialog, null)
        val utsavChannelRv = view.findViewById<RecyclerView>(R.id.utsabchannelRv)

        val close = view.findViewById<ImageView>(R.id.closeiv)
        val linearLayoutManager = LinearLayoutManager(this)
        utsavChannelRv.layoutManager = linearLayoutManager
        utsavChannelRv.adapter =
            ShagunAdapter(
                shagunDataList,
                this,this
            )
        close.setOnClickListener {
            utsavDialog.dismiss()
        }
        utsavDialog.setCancelable(false)
        utsavDialog.setContentView(view)
        utsavDialog.show()
    }

    /**
     * Clears all choices and shared totals, so nothing from an earlier card or zone reaches the
     * next request. Zing state, channelOfMonthCount and selectedHeaderName are left alone; the
     * success handler in verifyVcNumber clears those itself before calling this. It ends with
     * payableAmount at 0, which hides the EPRS PIN field.
     */
    fun resetSelections() {
        packSelectionEnabled = true
        eprsPinEt.setText("")
        stringList.clear()
        integerList.clear()
        selectedOffers.clear()
        utsavIds = ""
        utsavNames = ""
        utsavPriceTotal = 0
        sagunPackClick.text = resources
            .getString(R.string.shagunsel)
        totalAmountTv.text = ""
        totalAmountLayout.visibility=View.GONE
        offerCode = "0"
        selectedPackageId = 0
        selectedPackageName = ""
        selectedPackagePrice = ""
        rechargeAmount = "0"
        eprsPinValue = ""
        selectedOffersTotal = 0
        sagunDataList.clear()
        channelOfMonthList.clear()
        selectedOffers.clear()
        addOnTotal = 0.0
        addOnIds.clear()
        alacarteChannelIds.clear()
        alacarteChipGroup.removeAllViews()
        selectedAlacarteChannels.clear()
        channelAmountTotal=0.0
        discountValue=0.0
        payableAmount=0
        updateEprsPinVisibility()
    }

}
