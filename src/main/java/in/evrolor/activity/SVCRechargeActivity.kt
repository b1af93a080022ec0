/*
 * Runs the box service plan recharge screen: it shows the offer amount from the eligibility result
 * in the intent, lets the user pay in full or apply a voucher, and submits the recharge. A voucher
 * comes either from VoucherFetchTask, which fetches one in the background and sets mode P, or from
 * a kit and pin typed into a dialog. validateVoucher sends those through DialogHelper2, and
 * onSuccess accepts them with mode M. Both paths write voucherApplied, voucherNo, voucherMode and
 * the amount label, which the Proceed handler reads after an EPIN check to build its request.
 * Request and reply JSON pass through AY's desENC and desDC.
 */
package `in`.evrolor.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.api.DishApiClient as ApiClient
import api.ApiService
import app.api.ApiClientFactory
import app.ids.ResourceIds
import app.dashboard.EprsSettingsFragment
import com.google.gson.Gson
import app.session.PinStore
import app.util.DialogHelper2
import app.util.NetworkUtils
import util.PrefKeys
import app.util.RequestCallback
import app.util.SessionManager
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observer
import network.ApiResponse
import io.reactivex.disposables.Disposable
import `in`.evrolor.Model.BSPVoucherValidateRequest
import `in`.evrolor.Model.BSPVoucherValidateResponse
import `in`.evrolor.Model.BSPVoucherValidateResult
import `in`.evrolor.Model.EncodedRequest.EncodedRequestt
import `in`.evrolor.Model.InstallationSubmit.ResponseGetVoucherForSVC
import `in`.evrolor.model.Subscriber
import `in`.evrolor.models.SVCRechargeRequest
import `in`.evrolor.models.svcRechargeResponse.SVCRechargeMainResponse
import `in`.evrolor.models.svceligibilityresponse.SVCEligibilityResponse
import `in`.evrolor.utilities.CustomException
import `in`.evrolor.fenlabex.MovieBookingSummeryScreen

/**
 * Implements RequestCallback so the DialogHelper2 built with this activity can hand the voucher
 * validation reply back to onSuccess.
 */
class SVCRechargeActivity : AppCompatActivity(), RequestCallback {

    private lateinit var sessionManager: SessionManager
    private lateinit var subscriber: Subscriber
    /**
     * Read from the "data" extra in onCreate; its offerAmount is the base price for every amount
     * shown and sent.
     */
    private var eligibilityResponse: SVCEligibilityResponse? = null
    private var dialogHelper: DialogHelper2? = null
    private var serviceHelper: NetworkUtils? = null
    private var context: Context? = null
    /**
     * True once a voucher is accepted by either path. Proceed then sends the voucher number with
     * Amount "0" instead of the full offer amount.
     */
    private var voucherApplied = false
    /**
     * Holds the whole-number offer amount that Proceed puts in VoucherMRP.
     */
    private var appliedAmount = 0
    private var progressBarLayout: LinearLayout? = null
    /**
     * The voucher input dialog; kept as a field so onSuccess can dismiss it after a successful
     * validation.
     */
    private var dialog: Dialog? = null

    /**
     * Kit number and pin typed into the dialog, captured on submit and read by validateVoucher and
     * by Proceed in mode M.
     */
    private var voucherKit: String? = null
    private var voucherPin: String? = null
    /**
     * Used by VoucherFetchTask to store the number of the voucher it fetched.
     */
    fun setVoucherNo(voucherNo: String) {
        this.voucherNo = voucherNo
    }

    fun getVoucherNo(): String {
        return voucherNo
    }

    /**
     * Stays empty until a voucher is accepted. Proceed rejects an applied voucher whose label is
     * still empty.
     */
    private var voucherNo = ""
    /**
     * "NA" while the dialog is open, "P" after an automatic fetch and "M" after manual validation.
     * Any value but P or M sends an empty mode and pin.
     */
    private var voucherMode: String = ""


    fun setVoucherMode(voucherMode: String) {
        this.voucherMode = voucherMode
    }

    fun setVoucherApplied(voucherApplied: Boolean) {
        this.voucherApplied = voucherApplied
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE blocks screenshots and hides this screen's content in the recent apps view.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_svc_recharge)
        findViewById<TextView>(ResourceIds.txtTitle).text = "Box Service Plan"
        findViewById<Button>(ResourceIds.btnHeader).visibility = View.GONE
        val llVoucher = findViewById<LinearLayout>(R.id.llVoucher)
        progressBarLayout = findViewById(R.id.loadProgressBarBox)
        this.context = this
        sessionManager = SessionManager.obtain(this)
        serviceHelper = NetworkUtils(this)
        dialogHelper = DialogHelper2(context, this)
        if (intent.hasExtra("data")) {
            // The extra must be an SVCEligibilityResponse, or the cast throws.
            val eligibilityResponse: Parcelable = intent.getParcelableExtra("data")!!
            this.eligibilityResponse = eligibilityResponse as SVCEligibilityResponse
        }
        // The intent must carry a non-null "Subscriber" extra, because casting null to the
        // non-null type throws.
        subscriber = intent.getSerializableExtra("Subscriber") as Subscriber

        if (eligibilityResponse != null) {
            // toInt truncates the offer, so 499.9 is shown as 499.
            findViewById<TextView>(ResourceIds.txtAmount).text = ""+eligibilityResponse!!.getResult().getOfferAmount().toInt()
            findViewById<TextView>(ResourceIds.txtOfferName).text =
                eligibilityResponse!!.getResult().getOfferName() + " :"
            findViewById<TextView>(ResourceIds.txtVcNo).text = subscriber?.vcNo
        } else {
            dialogHelper!!.showErrorAndExit(getString(R.string.unable_to_proceed))
        }
        // The screen starts with no voucher. Checking chkVoucher opens the dialog, and unchecking
        // it runs the else branch below.
        findViewById<CheckBox>(ResourceIds.chkNoVoucher).isChecked = true
        findViewById<CheckBox>(ResourceIds.chkVoucher).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                voucherMode = "NA"
                // Unchecking chkNoVoucher can fire a listener set by an earlier voucher result,
                // which writes a discounted amount. The next line comes after it and resets the
                // label to the full offer.
                findViewById<CheckBox>(ResourceIds.chkNoVoucher).isChecked = false
                findViewById<TextView>(ResourceIds.txtAmount).text ="" +eligibilityResponse?.result?.offerAmount!!.toInt()
                dialog = Dialog(this)
                dialog?.setContentView(R.layout.dialog_bsp)

                val btnAuto = dialog?.findViewById<RadioButton>(R.id.radio_btn_auto)
                dialog?.findViewById<RadioButton>(R.id.radio_btn_manual)
                val btnSubmit = dialog?.findViewById<Button>(R.id.btn_submit)
                val txtVoucher = dialog?.findViewById<EditText>(R.id.txt_voucher)
                val txtVoucherCode = dialog?.findViewById<EditText>(R.id.txt_voucher_code)
                val btnClose = dialog?.findViewById<Button>(R.id.button_close)

                dialog?.setCancelable(false)
                dialog?.setCanceledOnTouchOutside(false)

                // Closing restores the no-voucher state. Unchecking chkVoucher runs this
                // listener's else branch, which clears voucherApplied and resets the amount.
                btnClose?.setOnClickListener {
                    findViewById<CheckBox>(ResourceIds.chkNoVoucher).isChecked = true
                    findViewById<CheckBox>(ResourceIds.chkVoucher).isChecked = false
                    dialog?.dismiss()
                }

                // Tapping the auto option starts the background fetch and dismisses the dialog at
                // once. VoucherFetchTask.onPostExecute updates the screen later.
                btnAuto!!.setOnClickListener {
                    VoucherFetchTask(this).execute()
                    dialog!!.dismiss()
                }

                btnSubmit?.setOnClickListener {
                    voucherKit = txtVoucher?.text.toString()
                    voucherPin = txtVoucherCode?.text.toString()
                    // Validation runs only when both fields are filled; otherwise a message names
                    // whichever field is missing.
                    if (voucherKit!!.isNotEmpty() && voucherPin!!.isNotEmpty()) {
                        progressBarLayout?.visibility = View.VISIBLE
                        validateVoucher()
                    } else if (voucherKit!!.isEmpty() && voucherPin!!.isEmpty()) {
                        DialogHelper2.showErrorDialog("Please enter Voucher Kit and Voucher Pin.", this@SVCRechargeActivity)
                    } else if (voucherKit!!.isEmpty()) {
                        DialogHelper2.showErrorDialog("Please enter Voucher Kit.", this@SVCRechargeActivity)
                    } else {
                        DialogHelper2.showErrorDialog("Please enter Voucher Pin.", this@SVCRechargeActivity)
                    }
                }
                dialog!!.show()
                // Layout size is set after show so the dialog fills the screen width.
                val window: Window? = dialog!!.window
                window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } else {
                voucherApplied = false
                llVoucher.visibility = View.GONE
                findViewById<TextView>(ResourceIds.txtAmount).text = ""+eligibilityResponse?.result?.offerAmount!!.toInt()
            }
        }
        findViewById<Button>(ResourceIds.btnProceed).setOnClickListener {
            val pin: Int
            // If reading the saved PIN throws, the tap is ignored with no message.
            try {
                pin = PinStore.getSavedIndex(this)
            } catch (e: Exception) {
                return@setOnClickListener
            }
            // A zero result means no EPRS PIN is set, so the user is sent to set one instead of
            // recharging.
            if (pin != 0) {
                if (findViewById<EditText>(ResourceIds.edtEpin).text.toString().trim { it <= ' ' }.isEmpty()) {
                    dialogHelper!!.showDialogOnly("Enter EPIN.")
                    return@setOnClickListener
                } else if (findViewById<EditText>(ResourceIds.edtEpin).text.toString().trim().toIntOrNull()
                        ?.let { PinStore.matchesSavedIndex(it, context) } != true
                ) {
                    dialogHelper!!.showDialogOnly("Invalid EPIN.")
                    return@setOnClickListener
                }
                // Guards against a voucher flag set without a number in the voucher label.
                if (voucherApplied && findViewById<TextView>(ResourceIds.txtVoucherNo).text.toString() == "") {
                    dialogHelper!!.showDialogOnly("Invalid voucher")
                    return@setOnClickListener
                }
                val request = SVCRechargeRequest()
                request.CompanyID = "1"
                request.Process="SVC"
                request.Source="MA"
                request.EntityID = sessionManager.getDecryptedString(PrefKeys.entityId())
                request.EntityPassword = sessionManager.getDecryptedString(PrefKeys.entityPassword())
                request.ItemType = "1"
                request.ItemNo = subscriber.vcNo
                request.Remarks = ""
                request.UtilizationType = "15"

                // For example, an offer of 350.0 gives appliedAmount 350.
                appliedAmount = eligibilityResponse?.result?.offerAmount?.toInt()!!

                // With a voucher the offer is sent as VoucherMRP and Amount is "0". Without one,
                // VoucherMRP is "0" and Amount carries the full offer, e.g. "350". VoucherType is
                // "BSP" in both cases.
                if (voucherApplied) {
                    request.VoucherType = "BSP"
                    request.VoucherNo = voucherNo
                    request.VoucherMRP = appliedAmount.toString()
                    request.Amount = "0"
                } else {
                    request.VoucherType = "BSP"
                    request.VoucherNo = ""
                    request.VoucherMRP = "0"
                    request.Amount =
                        (eligibilityResponse!!.result.offerAmount.toInt()).toString()
                }
                // Only mode M sends the typed pin. Mode P and the "NA" or empty modes send an
                // empty pin, and only P and M set a non-empty VoucherMode.
                if (voucherMode == "P") {
                    request.VoucherMode = "P"
                    request.VoucherPin = ""
                } else if (voucherMode == "M") {
                    request.VoucherMode = "M"
                    request.VoucherPin = voucherPin
                } else {
                    request.VoucherMode = ""
                    request.VoucherPin = ""
                }

                // The request is serialized to JSON, passed through desENC and placed in inputData
                // before sending.
                val payLoad = Gson().toJson(request)

                val encodedRequest = EncodedRequestt()
                val `in`= AY()
                encodedRequest.inputData = `in`.desENC(payLoad)


                dialogHelper!!.showProgress()
                val api = ApiClientFactory.createApiCallClientAltHttps(context)
                    .create(ApiService::class.java)
                // The call runs on the io scheduler and reports on the main thread, so the
                // handlers below can touch views and dialogs.
                api.getCustomerTransaction(encodedRequest)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object :
                        Observer<String> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(response: String) {
                            // An empty reply gets a retry message. Otherwise the reply goes
                            // through desDC and is read as UTF-8 JSON.
                            if (response.isNotEmpty()) {
                                val resp = AY().desDC(response)
                                val json = String(resp, Charsets.UTF_8)
                                val response = Gson().fromJson(
                                    json, SVCRechargeMainResponse::class.java
                                )
                                val errorCode = response.errorCode
                                // Success needs both errorCode 0 and an inner responseCode of 200.
                                // On success the message includes the TransactionID.
                                if (errorCode == 0) {
                                    if(response.result.responseCode==200)
                                    {
                                        dialogHelper!!.showErrorAndExitFlag("Successfully done. Your order id is " + response.result.data.TransactionID)
                                    }
                                    else
                                    {
                                        dialogHelper!!.showErrorAndExit(response.result.responseMessage)
                                    }

                                } else {
                                    dialogHelper!!.showErrorAndExit(response.resultDesc)
                                }
                            } else {
                                DialogHelper2.showErrorDialog("Something went wrong. Please try again",context)
                            }
                            // The progress dialog is dismissed after every branch of onNext.
                            dialogHelper!!.dismissProgress()
                        }

                        override fun onError(throwableError: Throwable) {
                            if (context != null) {
                                dialogHelper!!.dismissProgress()
                                // Falls back to the something_wrong string when the throwable has
                                // no message or an empty one.
                                val strMessage: String =
                                    if (throwableError.localizedMessage != null && throwableError.localizedMessage.length > 0) {
                                        throwableError.localizedMessage
                                    } else {
                                        resources.getString(R.string.something_wrong)
                                    }
                                dialogHelper!!.showErrorAndExit(strMessage)
                            }
                        }
                        override fun onComplete() {}
                    })
            } else {
                // Shown when the saved PIN value is 0.
                showAlertEPRSSetting("Please set EPRS PIN.")
            }
        }
    }

    /**
     * Builds a BSPVoucherValidateRequest from the typed kit and pin with organization "1", then
     * posts it through dialogHelper. The reply is handled in onSuccess.
     */
    private fun validateVoucher() {
        val `in` = AY()
        val objectMapper = Gson()
        val mRequest = BSPVoucherValidateRequest()
        try {
            // If the stored user id is missing or not a number, the error is only printed and the
            // request goes out without a user id.
            mRequest.setUserId(Integer.parseInt(sessionManager.getDecryptedString(PrefKeys.userId())!!))
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mRequest.setVoucherNumber(voucherKit)
        mRequest.setVoucherPin(voucherPin)
        mRequest.setOrganization("1")
        val payLoad = objectMapper.toJson(mRequest)
        val encodedRequest = EncodedRequestt()
        encodedRequest.setInputData(`in`.desENC(payLoad))
        dialogHelper!!.postEncodedRequest(context, encodedRequest)
    }

    @Suppress("DEPRECATION")
    private fun showAlertEPRSSetting(message: String?) {
        if (context != null) {
            val builder = AlertDialog.Builder(this)
            val fragment: Fragment = EprsSettingsFragment()
            val bundle = Bundle()
            bundle.putString("EntityType", sessionManager.getDecryptedString(PrefKeys.entityType()))
            fragment.setArguments(bundle)
            builder.setMessage(message).setCancelable(true)
                .setPositiveButton("Ok") { dialog, id ->
                    dialog.cancel()
                    startActivity(
                        Intent(
                            this,
                            MovieBookingSummeryScreen::class.java
                        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(bundle)
                    )
                }
            val alert = builder.create()
            // A failure to show the alert is only printed.
            try {
                alert.show()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Parses the reply as a voucher validation result. A null or unsuccessful response only hides
     * the progress bar.
     */
    override fun onSuccess(res: ApiResponse<String>?) {
        progressBarLayout?.visibility = View.GONE
        try {
            if (context != null) {
                if (res != null && res.isSuccessful) {

                    val result = res.body()
                    val nativeDes = AY()
                    // result must be non-null here. Any exception in decoding or parsing is caught
                    // below and shown as a retry message.
                    val decryptedVoucherListStr = nativeDes.desDC(result!!)


                    val decrpt_result = String(decryptedVoucherListStr, Charsets.UTF_8)
                    val mapper = Gson()
                    val response =
                        mapper.fromJson(decrpt_result, BSPVoucherValidateResponse::class.java)

                    val errorCode = response.getErrorCode()
                    // On errorCode 0 the voucher is accepted in mode M, the dialog closes and the
                    // voucher details become visible.
                    if (errorCode == 0) {
                        dialog!!.dismiss()
                        voucherApplied = true
                        findViewById<CheckBox>(ResourceIds.chkVoucher).isChecked = true
                        findViewById<CheckBox>(ResourceIds.chkNoVoucher).isChecked = false
                        findViewById<LinearLayout>(ResourceIds.llVoucherDetails).visibility =
                            View.VISIBLE

                        voucherMode = "M"
                        val data: BSPVoucherValidateResult = response.getData()

                        // The shown price is the offer minus the voucher price, e.g. 500.0 and 200
                        // give 300.
                        val amount = (eligibilityResponse!!.result.offerAmount.toInt() - data.getVoucherPrice()
                            .toInt())
                        findViewById<TextView>(ResourceIds.txtAmount).text = ""+amount

                        voucherNo =  voucherKit.toString()
                        findViewById<TextView>(ResourceIds.txtVoucherNo).text =
                            voucherNo

                        // Replaces chkNoVoucher's listener. Checking it hides the voucher details,
                        // restores the full offer and clears voucherApplied. Unchecking it shows
                        // the discounted amount captured here again.
                        findViewById<CheckBox>(ResourceIds.chkNoVoucher)
                            .setOnCheckedChangeListener { _, isChecked ->
                                if (isChecked) {
                                    findViewById<LinearLayout>(ResourceIds.llVoucherDetails).visibility =
                                        View.GONE
                                    findViewById<TextView>(ResourceIds.txtAmount).text ="" +eligibilityResponse!!.result.offerAmount.toInt()
                                    findViewById<CheckBox>(ResourceIds.chkVoucher).isChecked =
                                        false
                                    voucherApplied = false
                                } else {
                                    findViewById<TextView>(ResourceIds.txtAmount).text ="" +amount
                                }
                            }
                    } else {
                        // On rejection, unchecking chkVoucher runs its else branch, which clears
                        // voucherApplied and resets the amount, before the server's error message
                        // is shown.
                        findViewById<CheckBox>(ResourceIds.chkVoucher).isChecked = false
                        findViewById<CheckBox>(ResourceIds.chkNoVoucher).isChecked = true
                        DialogHelper2.showErrorDialog(response.getErrorMsg().toString(), this)
                    }
                }
            }
        } catch (exception: java.lang.Exception) {
            DialogHelper2.showErrorDialog("Something went wrong. Please try again", this)
            progressBarLayout?.visibility = View.GONE
        }
    }

    override fun onFailure(throwable: Throwable?) {
        TODO("Not yet implemented")
    }

    companion object

    /**
     * Fetches a voucher in the background for the given activity and applies it to the screen in
     * mode P. Errors are recorded in hasError and errorMessage instead of being thrown.
     */
    class VoucherFetchTask(private var activity: SVCRechargeActivity?) : AsyncTask<Void, Void, ResponseGetVoucherForSVC?>() {
        private var hasError = false
        private var errorMessage: String? = null
        /**
         * Set in onPostExecute to the offer minus the number then shown in the amount label. The
         * chkNoVoucher listener shows it again when that box is unchecked.
         */
        private var discount = 0.0

        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()
            activity?.dialogHelper?.showProgress()
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg voids: Void?): ResponseGetVoucherForSVC? {
            return try {
                val token = activity?.sessionManager?.getDecryptedString(PrefKeys.authToken() ?: "")
                ApiClient(activity, token).getVoucherForSvc(activity)
            } catch (e: CustomException) {
                hasError = true
                errorMessage = e.message
                null
            } catch (e: Exception) {
                hasError = true
                errorMessage = e.message
                null
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(svcEligibilityMainResponse: ResponseGetVoucherForSVC?) {
            super.onPostExecute(svcEligibilityMainResponse)
            activity?.dialogHelper!!.dismissProgress()

            // Success needs the response, its result and its voucher result all non-null. Anything
            // else falls to the error branch.
            if (svcEligibilityMainResponse != null && svcEligibilityMainResponse.getResult() != null && svcEligibilityMainResponse.getResult().getVoucherResult() != null) {
                activity!!.setVoucherApplied(true)
                activity!!.findViewById<LinearLayout>(ResourceIds.llVoucherDetails).visibility = View.VISIBLE
                activity!!.findViewById<CheckBox>(ResourceIds.chkNoVoucher).visibility = View.VISIBLE
                activity!!.setVoucherMode("P")
                activity!!.setVoucherNo(svcEligibilityMainResponse.getResult().getVoucherResult().getBSPVoucherNo())
                activity!!.findViewById<TextView>(ResourceIds.txtVoucherNo)
                    .setText(activity!!.getVoucherNo())
                // For example, an offer of 350.0 with the label reading "100" gives 250.0, shown
                // as "250".
                discount = activity!!.eligibilityResponse?.result!!.offerAmount -
                        java.lang.Double.parseDouble(activity!!.findViewById<TextView>(ResourceIds.txtAmount).text.toString())
                activity!!.findViewById<TextView>(ResourceIds.txtAmount)
                    .setText(discount.toInt().toString())
                // Checking chkNoVoucher restores the full offer, clears the voucher label and
                // clears voucherApplied. Unchecking it shows discount again.
                activity!!.findViewById<CheckBox>(ResourceIds.chkNoVoucher)
                    .setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            activity!!.findViewById<TextView>(ResourceIds.txtAmount).text =""+activity!!.eligibilityResponse!!.result.offerAmount.toInt()
                            activity!!.findViewById<TextView>(ResourceIds.txtVoucherNo).text = ""
                            activity!!.findViewById<CheckBox>(ResourceIds.chkVoucher).isChecked = false
                            activity!!.setVoucherApplied(false)
                        } else {
                            activity!!.findViewById<TextView>(ResourceIds.txtAmount).text =
                                discount.toInt().toString()
                        }
                    }
            } else {
                // Resets to the no-voucher state. Unchecking chkVoucher runs its else branch,
                // which hides llVoucher.
                activity!!.findViewById<CheckBox>(ResourceIds.chkVoucher).isChecked = false
                activity!!.findViewById<CheckBox>(ResourceIds.chkNoVoucher).isChecked = true
                // Prefers the server's resultDesc when a result exists, else the caught exception
                // message or a default text.
                if(svcEligibilityMainResponse!=null && svcEligibilityMainResponse.getResult()!=null)
                {
                    DialogHelper2.showErrorDialog(svcEligibilityMainResponse.getResult().getResultDesc(), activity)
                }
                else
                {
                    DialogHelper2.showErrorDialog(errorMessage ?: "No Voucher avilable", activity)
                }
            }
        }
    }
}
