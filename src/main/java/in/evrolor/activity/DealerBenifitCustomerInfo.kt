package `in`.evrolor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import api.ApiService
import app.adapter2.LocalityAdapter
import app.api.ApiClientFactory
import app.util.DialogHelper2
import com.google.gson.Gson
import `in`.evrolor.Model.EncodedRequest.EncodedRequestt
import `in`.evrolor.Model.Model180.RequestValidateOTP
import `in`.evrolor.Model.Model180.RequsetGenerateOtp
import `in`.evrolor.Model.Model180.Response180Offers
import `in`.evrolor.Model.Model180.pinCode.Locality
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The dealer-benefit customer-details step that DealerBenifitOfferList starts with the offers under
 * "data": the customer of the VC gives the name, mobile number and address of the connection being
 * brought back (the pin code's state, city and locality come from GetPinCodeDetails_V1); an OTP sent to
 * the mobile number (GenerateOTP) is checked (ValidateGeneratedOTP), which also gives the minimum
 * recharge amount; then DealerBenifitRechargeOffers goes on with the filled offers.
 */
class DealerBenifitCustomerInfo : Activity() {
    private lateinit var offers: Response180Offers
    private lateinit var apiInterface: ApiService
    private var dialogHelper: DialogHelper2? = null
    private val cipher = AY()
    private var pinCode: `in`.evrolor.Model.Model180.pinCode.Result_? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.dealer_benifit_customer_info)
        val extras = intent.extras?.get("data")
        if (extras == null) {
            finish()
            return
        }
        offers = extras as Response180Offers
        dialogHelper = DialogHelper2(this)
        apiInterface = ApiClientFactory.getApiCallNew(this)!!.create(ApiService::class.java)
        val info = offers.result.customerInfo
        findViewById<TextView>(R.id.titleText).text = resources.getString(R.string.dealer_benefits)
        findViewById<TextView>(R.id.txtVcNo).text = "VC No: " + info.vcNo
        field(R.id.edtName).setText(info.subscriberName)
        field(R.id.edtMobile).setText(info.rmnMobilNo)
        field(R.id.edtEmail).setText(info.email)
        field(R.id.edtHouseNo).setText(info.address1)
        field(R.id.edtStreetNo).setText(info.address2)
        field(R.id.edtLandmark).setText(info.address3)
        field(R.id.edtPinCode).setText(info.pinCode)
        findViewById<Button>(R.id.btnPinCode).setOnClickListener { checkPinCode() }
        findViewById<Button>(R.id.btnSendOtp).setOnClickListener { sendOtp() }
        findViewById<Button>(R.id.btnProceed).setOnClickListener { proceed() }
    }

    private fun field(id: Int): EditText = findViewById(id)

    private fun text(id: Int): String = field(id).text.toString().trim()

    private fun encoded(request: Any): EncodedRequestt {
        val enc = EncodedRequestt()
        enc.inputData = cipher.desENC(Gson().toJson(request))
        return enc
    }

    /** Posts the request and hands the decoded answer on; a failure shows the error. */
    private fun call(call: Call<String>, then: (String) -> Unit) {
        dialogHelper?.showProgress()
        call.enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                dialogHelper?.dismissProgress()
                DialogHelper2.showErrorDialog(t.localizedMessage, this@DealerBenifitCustomerInfo)
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                dialogHelper?.dismissProgress()
                if (response.isSuccessful && response.body() != null) {
                    then(String(cipher.desDC(response.body()!!), Charsets.UTF_8))
                } else {
                    DialogHelper2.showErrorDialog(response.message(), this@DealerBenifitCustomerInfo)
                }
            }
        })
    }

    private fun checkPinCode() {
        if (text(R.id.edtPinCode).length != 6) {
            DialogHelper2.showErrorDialog("Please enter valid pin code.", this)
            return
        }
        call(apiInterface.getPinCodeDetails_V1(encoded(mapOf("PinCode" to text(R.id.edtPinCode))))) {
            val answer = Gson().fromJson(it, `in`.evrolor.Model.Model180.pinCode.Result::class.java)
            if (answer.resultCode == 0 && answer.result != null) {
                pinCode = answer.result
                findViewById<TextView>(R.id.txtStateCity).text = answer.result.state.stateName + ", " + answer.result.city.cityName
                findViewById<Spinner>(R.id.spnLocality).adapter = LocalityAdapter(this, ArrayList(answer.result.localities))
            } else {
                pinCode = null
                DialogHelper2.showErrorDialog(answer.resultDesc, this)
            }
        }
    }

    private fun sendOtp() {
        if (!text(R.id.edtMobile).matches(Regex("[6-9][0-9]{9}"))) {
            DialogHelper2.showErrorDialog("Please enter valid mobile no.", this)
            return
        }
        val request = RequsetGenerateOtp()
        request.mobileNo = text(R.id.edtMobile)
        request.smsid = offers.result.customerInfo.smsid
        request.vcno = offers.result.customerInfo.vcNo
        request.source = "MT"
        call(apiInterface.generateOTP(encoded(request))) {
            val answer = Gson().fromJson(it, `in`.evrolor.Model.Model180.GenerateOTP.Result::class.java)
            DialogHelper2.showErrorDialog(answer.errDesc, this)
        }
    }

    private fun proceed() {
        val message = when {
            text(R.id.edtName).isEmpty() -> "Please enter customer name."
            !text(R.id.edtMobile).matches(Regex("[6-9][0-9]{9}")) -> "Please enter valid mobile no."
            text(R.id.edtHouseNo).isEmpty() -> "Please enter house no."
            pinCode == null || pinCode?.pinCode != text(R.id.edtPinCode) -> "Please check the pin code."
            text(R.id.edtOtp).isEmpty() -> "Please enter OTP."
            else -> null
        }
        if (message != null) {
            DialogHelper2.showErrorDialog(message, this)
            return
        }
        val request = RequestValidateOTP()
        request.consIdentifier = text(R.id.edtMobile)
        request.otp = text(R.id.edtOtp)
        call(apiInterface.validateGeneratedOTP(encoded(request))) {
            val answer = Gson().fromJson(it, `in`.evrolor.Model.Model180.validateOTP.Result::class.java)
            if (answer.result == true) {
                fillOffers(answer.minimumRechargeAmount)
                val next = Intent(applicationContext, DealerBenifitRechargeOffers::class.java)
                next.putExtra("data", offers)
                startActivity(next)
            } else {
                DialogHelper2.showErrorDialog("Invalid OTP.", this)
            }
        }
    }

    private fun fillOffers(minimumRechargeAmount: String?) {
        val place = pinCode!!
        val locality = findViewById<Spinner>(R.id.spnLocality).selectedItem as Locality?
        offers.userName = text(R.id.edtName)
        offers.mobilenumber = text(R.id.edtMobile)
        offers.emailId = text(R.id.edtEmail)
        offers.houseNo = text(R.id.edtHouseNo)
        offers.streetNo = text(R.id.edtStreetNo)
        offers.landMark = text(R.id.edtLandmark)
        offers.pinCode = place.pinCode
        offers.stateId = place.state.stateID.toString()
        offers.stateName = place.state.stateName
        offers.cityId = place.city.cityID.toString()
        offers.city = place.city.cityName
        offers.areaId = locality?.localityID
        offers.area = locality?.localityName
        offers.rechargeAmount = minimumRechargeAmount
    }
}
