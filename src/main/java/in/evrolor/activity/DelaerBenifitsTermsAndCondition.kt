/*
 * Shows a declaration for the offer object received under the "data" extra and, on submit, sends a
 * recharge request built from that object and session values. onCreate must find the extra,
 * because only then are mResponse180Offers, dialogHelper, apiInterface and the submit listener set
 * up; without it the activity finishes. The request goes from Gson JSON through cipher.desENC into
 * EncodedRequestt.inputData and out via submitDequarantineRequest, and a successful reply is run
 * back through cipher.desDC and parsed as ResponseSubmit180. Server results are shown through the
 * local showErrorDialog, whose OK returns to BaseDashboardActivity, while network and HTTP errors
 * use DialogHelper2.
 */
package `in`.evrolor.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.ids.ResourceIds
import app.session.PreferenceReader
import com.google.gson.Gson
import app.api.ApiClientFactory
import api.ApiService as ApiInterface
import app.util.DialogHelper2
import app.util.NullSafe
import util.PrefKeys
import app.util.SessionManager
import `in`.evrolor.R
import `in`.evrolor.Model.EncodedRequest.EncodedRequestt
import `in`.evrolor.Model.Model180.PaymentGateway
import `in`.evrolor.Model.Model180.RequestSubmit180
import `in`.evrolor.Model.Model180.Response180Offers
import `in`.evrolor.Model.Model180.SubmitResponse.ResponseSubmit180
import `in`.evrolor.Model.Model180.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DelaerBenifitsTermsAndCondition : Activity() {
    lateinit var mSessionManager: SessionManager
    var dialogHelper: DialogHelper2? = null
        private set

    lateinit var apiInterface: ApiInterface
    lateinit var mResponse180Offers: Response180Offers
    /**
     * One instance serves both directions: desENC on the outgoing request and desDC on the reply.
     */
    val cipher = AY()

    /**
     * Copies customer, address and offer data into a RequestSubmit180, adds dealer, user and
     * payment-gateway values read from the session, and posts it; it relies on onCreate having set
     * mResponse180Offers, dialogHelper and apiInterface.
     */
    private fun submitRecharge() {
        val request = RequestSubmit180()

        request.smsid = mResponse180Offers.result.customerInfo.smsid
        request.mobileNo = mResponse180Offers.mobilenumber;
        request.vcNo = mResponse180Offers.result.customerInfo.vcNo
        request.subscriberName = mResponse180Offers.userName
        request.address1 = mResponse180Offers.houseNo;
        // address2 joins street and landmark with ", " (street "12 Main" and landmark "Temple"
        // give "12 Main, Temple"), and the landmark is sent again on its own in address3.
        request.address2 = mResponse180Offers.streetNo + ", " + mResponse180Offers.landMark
        request.address3 = mResponse180Offers.landMark;
        request.pincode = mResponse180Offers.pinCode
        request.localityId = mResponse180Offers.areaId;
        request.stateId = mResponse180Offers.stateId
        request.cityId = mResponse180Offers.cityId

        request.dealerID = mSessionManager.getDecryptedString(PrefKeys.dealerIdKey())
        request.rechargeAmount = mResponse180Offers.rechargeAmount;
        // rechargeStatus, onAccountProcessType, source and orderId carry the same literals on
        // every submission; only the surrounding values vary.
        request.rechargeStatus = "Pending"
        request.onAccountProcessType = "1"
        request.source = "MT"
        request.orderId = "0";
        request.email = mResponse180Offers.emailId

        request.user = User().apply {
            this.userID = mSessionManager.getDecryptedString(PrefKeys.userIdKey())
            this.entityUserType = mSessionManager.getDecryptedString(PrefKeys.entityUserTypeKey())
            this.entitySubType = ""
            this.bizOperationID = mSessionManager.getDecryptedString(PrefKeys.bizOperationIdKey())
        }

        request.paymentGateway = PaymentGateway().apply {
            this.pgPassword = mSessionManager.getDecryptedString(PrefKeys.pgPasswordKey())
            this.pgAccountNo = mSessionManager.getDecryptedString(PrefKeys.pgAccountNoKey())

        }

        val reqString: String = Gson().toJson(request)
        val enc = EncodedRequestt();
        // Only the desENC result travels, in inputData; the plain JSON string is not put on the
        // request.
        enc.inputData = cipher.desENC(reqString)

        // The progress indicator started here is dismissed in both callbacks, provided the
        // activity is not finishing by then.
        dialogHelper?.showProgress();
        apiInterface.submitDequarantineRequest(enc).enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                // The isFinishing check skips all dialog work when the reply arrives after the
                // user has left the screen.
                if (!isFinishing) {
                    dialogHelper!!.dismissProgress()
                    DialogHelper2.showErrorDialog(
                        t.localizedMessage,
                        this@DelaerBenifitsTermsAndCondition
                    )
                }
            }

            override fun onResponse(
                call: Call<String>,
                response: Response<String>
            ) {
                if (!isFinishing) {
                    dialogHelper!!.dismissProgress()
                    if (response.isSuccessful) {
                        // body()!! requires a non-null body on a successful status; the desDC
                        // bytes are decoded as UTF-8 by Kotlin's String(ByteArray) and then
                        // parsed.
                        val decData = cipher.desDC(response.body()!!)
                        val decryptedData = String(decData)
                        val responseModel18s = Gson().fromJson(
                            decryptedData,
                            ResponseSubmit180::class.java
                        )
                        var isSuccess: Boolean? = false
                        if (responseModel18s != null) {
                            val responseCode = responseModel18s.errorCode
                            // Success means errorCode is exactly 0; a null model or a null code
                            // counts as failure.
                            if (responseCode != null && responseCode == 0) isSuccess = true
                        }
                        // Both branches show errorMsg through the local showErrorDialog, which
                        // ignores null or empty text, so errorCode 0 with no errorMsg, or a null
                        // parse result, leaves the user on this screen with no message.
                        if (isSuccess!!) {
                            if (responseModel18s?.errorMsg != null) showErrorDialog(
                                responseModel18s.errorMsg,
                                this@DelaerBenifitsTermsAndCondition
                            )
                        } else showErrorDialog(
                            responseModel18s?.errorMsg,
                            this@DelaerBenifitsTermsAndCondition
                        )
                    } else {
                        DialogHelper2.showErrorDialog(
                            response.message().ifEmpty { "HTTP " + response.code() },
                            this@DelaerBenifitsTermsAndCondition
                        )
                    }
                }
            }
        })
    }


    /**
     * The network check runs before any request object is built, so an offline tap only shows the
     * connection message.
     */
    private fun onSubmitClick(view: View) {
        if (DialogHelper2.isNetworkAvailable(this)) {


            submitRecharge()
        } else {
            DialogHelper2.showErrorDialog("Please check your internet connection", this);
        }

    }

    /**
     * Null or empty messages return without a dialog; any dialog that does appear sends the user
     * to BaseDashboardActivity on OK, for success and server-reported failure alike.
     */
    fun showErrorDialog(message: String?, context: Context?) {
        if (message == null || message.equals("", true)) {
            return
        }
        var message: String = message
        // Tagged server messages carry the text to show after the '|'
        if (message.contains("CustomErrMsg", false)) {
            // Splitting on '|' drops trailing empty pieces and keeps the second piece, e.g.
            // "CustomErrMsg|Recharge done|" becomes "Recharge done"; tag matching is
            // case-sensitive and all three tags are handled the same way.
            message = Regex("""\|""").split(message, 0).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
        } else if (message.contains("CustomErrCode", false)) {
            message = Regex("""\|""").split(message, 0).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
        } else if (message.contains("CustomErrorCode", false)) {
            message = Regex("""\|""").split(message, 0).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
        }
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setMessage(message)
            .setCancelable(true)
            .setPositiveButton("Ok") { dialog, id ->
                intent = Intent(applicationContext, BaseDashboardActivity::class.java)
                // EntityType here comes from PreferenceReader.getStoredStringThree passed through
                // NullSafe.objectOrZero and toString(), not from the session manager used on the
                // previous screen.
                intent.putExtra("EntityType", NullSafe.objectOrZero(PreferenceReader.getStoredStringThree(this)).toString())
                // With CLEAR_TOP, if a BaseDashboardActivity already sits lower in the task, the
                // activities above it, this one included, are closed.
                intent.flags=Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                dialog.cancel()
            }
        val dialog = builder.create()
        if (context != null && dialog != null) {
            try {
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.terms_and_condition)
        mSessionManager = SessionManager.obtain(this)
        val extras = intent.extras?.get("data")
        if (extras != null) {
            this.mResponse180Offers = extras as Response180Offers
            this.dialogHelper = DialogHelper2(this)

            // getApiCallNew and create are both forced non-null, so a null from either throws here
            // before any view is filled.
            apiInterface =
                ApiClientFactory.getApiCallNew(this)!!.create(ApiInterface::class.java)!!

            findViewById<Button>(ResourceIds.submitButton).setOnClickListener {
                onSubmitClick(it)

            }
            findViewById<TextView>(ResourceIds.subscriberNameText).text = mResponse180Offers.userName
            findViewById<TextView>(ResourceIds.vcNumberText).text =
                mResponse180Offers.result.customerInfo.vcNo


            // Shown with a "RS." prefix, e.g. amount "300" appears as "RS.300".
            findViewById<TextView>(ResourceIds.rechargeAmountText).text =
                "RS." + mResponse180Offers.rechargeAmount

            findViewById<Button>(ResourceIds.toolbarButton).visibility = View.GONE
            val content =
                SpannableString(mResponse180Offers.result.customerInfo.vcNo)
            content.setSpan(UnderlineSpan(), 0, content.length, 0)

            // One line of labelled parts joined with spaces; a null part appears as the text
            // "null" through string concatenation.
            val address =
                "House Number:" + mResponse180Offers.houseNo + " Street No & Name:" + mResponse180Offers.streetNo +
                        " Landmark:" + mResponse180Offers.landMark + " PinCode:" + mResponse180Offers.pinCode +
                        " State:" + mResponse180Offers.stateName + " Locality:" + mResponse180Offers.area +
                        " City:" + mResponse180Offers.city

            findViewById<TextView>(ResourceIds.titleText).text = "Terms & Condition"
            // Html.fromHtml treats the "\n" characters as ordinary whitespace, so the numbered
            // items break only at the <br> tags, and the <u><b> tags underline and bold the
            // inserted VC number, name, amount and address.
            findViewById<AppCompatTextView>(ResourceIds.termsText).text = Html.fromHtml("1.\tI declare that the subscriber with a dishtv connection having VC number <u><b>" + content + "</b></u> is known to me, whose connection is de-active for more than 180 days.\n" +
                    "<br>2.\tI state that the customer has approached me to surrender the connection and has deposited the CPE.\n" +
                    "<br>3.\tI further state that Mr. <u><b>" + mResponse180Offers.userName + "</b></u> has shown his interest in availing the above connection and has made a payment of Rs.  <u><b>" + mResponse180Offers.rechargeAmount + "</b></u> for recharging the connection.\n" +
                    "<br>4.\tI also state that upon receipt of the request from Mr. <u><b> " + mResponse180Offers.userName + "</b></u>, the CPE has been installed at his premises having address  <u><b> " + address + "</b></u>.\n" +
                    "<br>5.\tI hereby declare and confirm that the details provided hereinabove are true to the best of my knowledge and belief and nothing untrue has been stated herein.\n" +
                    "<br>6.\tI take complete responsibility in case of any wrongdoing in this regard.\n")


        } else {
            finish()
        }


    }
}
