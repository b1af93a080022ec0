/*
 * Runs a customer lead form: it collects name, mobile number, pincode, address, lead type, current
 * TV operator, broadband provider and two dates, then submits them through DstViewmodel. onCreate
 * binds the layout, builds the view model, stores the device ID and session user data, starts the
 * location lookup and the state collector, and wires every field listener. Location runs from
 * getLocation to either the cached fix or requestNewLocationData and mLocationCallback, and each
 * path writes coordinates and a geocoded address line into the view model. Requests go out as
 * intents on dstViewModel.mainIntent, and results come back through dstViewModel.state, which
 * observeViewModel collects. On submit, the fields are validated and a remote config flag decides
 * whether to submit at once or to run face verification first; getFacialVerificationStatus then
 * calls finalSubmitDCR.
 */
package `in`.evrolor.gsb_data.ui.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.config2.AppConstants
import app.databinding.DstFormBinding
import app.api2.ApiServiceProvider
import app.api2.EncryptedRequestAdapter
import request.DstViewModelFactory
import util.RequestType
import app.util.DialogHelper2
import app.util.NetworkUtils
import util.PrefKeys
import app.util.SessionManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import `in`.evrolor.activity.R
import `in`.evrolor.faceverification.FaceVerificationActivity
import `in`.evrolor.gsb_data.data.model.dst.FillDstForDcrResModel
import `in`.evrolor.gsb_data.data.model.gsb_details.pincode_details.ResponseUpdateAddress
import `in`.evrolor.gsb_data.ui.intent.MainIntent
import `in`.evrolor.gsb_data.ui.viewmodel.DstViewmodel
import `in`.evrolor.gsb_data.ui.viewstate.MainState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

/**
 * Implements FaceStatusListener so that the result of face verification can call
 * getFacialVerificationStatus here and trigger the final submit.
 */
class DstActivity : AppCompatActivity(), FaceVerificationActivity.FaceStatusListener {
    lateinit var dstViewModel: DstViewmodel
    lateinit var dstBinding: DstFormBinding
    /**
     * lat and lng start at 0.0, and the submit button reads both still being 0.0 as no location
     * fix yet.
     */
    var lat = 0.00
    var lng = 0.00
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    var mLastLocation: android.location.Location? = null
    lateinit var mUtilities: DialogHelper2
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * with any other code are ignored.
     */
    private val permissionId = 2
    /**
     * Uptime of the last submit tap; starting at 0 lets the first tap through once the device has
     * been up more than one second.
     */
    private var mLastClickTime: Long = 0
    /**
     * Filled from Settings.Secure.ANDROID_ID in onCreate and copied into dstViewModel.deviceId.
     */
    var deviceID = ""
    /**
     * All three permissions are requested in one call. onRequestPermissionsResult decides using
     * the first result, ACCESS_COARSE_LOCATION, together with checkPermissions.
     */
    var PERMISSIONS = arrayOf(
        android.Manifest.permission.ACCESS_COARSE_LOCATION,
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.CAMERA
    )
    /**
     * Text of the latest spinner selection, written by onItemSelected and read by the submit check
     * for an "Others" DTH operator.
     */
    var dthOpVal: String = ""
    /**
     * Backs the spinner adapter, and onItemSelected indexes it by position, so its contents must
     * match what the adapter shows; onCreate fills it before displayOperator runs.
     */
    private val currentOperatorList = ArrayList<String>()

    /**
     * Returns true only when coarse and fine location are both granted; the camera permission in
     * PERMISSIONS is not checked here.
     */
    private fun checkPermissions(): Boolean {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
        return false
    }

    /**
     * Opens this app's system settings page, where the user can grant a permission by hand. It is
     * reached after any denial of coarse or fine location.
     */
    private fun checkUserRequestedDontAskAgain() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Receives the one-shot fix from requestNewLocationData. It writes the activity fields lat and
     * lng, as well as dstViewModel.lat, dstViewModel.long and geoLocation.
     */
    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // This local shadows the mLastLocation field; a result with no location returns
            // without changing anything.
            val mLastLocation: android.location.Location = locationResult.lastLocation ?: return
            lat = mLastLocation.latitude
            lng = mLastLocation.longitude
            dstViewModel.lat.value = lat
            dstViewModel.long.value = lng
            // getAddressFromLocation geocodes dstViewModel.lat and long, so the two assignments
            // above must run first; with no address, geoLocation becomes an empty string.
            dstViewModel.geoLocation.value = getAddressFromLocation(this@DstActivity)?.firstOrNull()?.getAddressLine(0) ?: ""
        }
    }
    /**
     * Installs currentOperatorList as the spinner's items and records each selection in both
     * dthOpVal and dstViewModel.currentOperatorName.
     */
    private fun displayOperator()
    {
        val spinnerArrayAdapter =
            ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, currentOperatorList)
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        dstBinding.spinnerType.adapter = spinnerArrayAdapter

        dstBinding.spinnerType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                    dthOpVal = dstBinding.spinnerType.selectedItem.toString()
                    // Only "Others" shows layoutSixth for a typed name; both branches store the
                    // spinner text as the operator name, which the inputSixth watcher can later
                    // overwrite with the typed text.
                    if (currentOperatorList[position] == "Others")
                    {
                        dstBinding.layoutSixth.visibility = View.VISIBLE
                        dstViewModel.currentOperatorName = currentOperatorList[position]
                    } else
                    {
                        dstBinding.layoutSixth.visibility = View.GONE
                        dstViewModel.currentOperatorName = currentOperatorList[position]
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
    }

    /**
     * Copies the trimmed remarks, sets the face status to "0" and the retry count to 0, then sends
     * the fillDcr intent; the answer arrives as a SUBMITDCR Success in observeViewModel. Without a
     * network it only shows a toast.
     */
    private fun finalSubmitDCR() {
        if (NetworkUtils.isNetworkConnected(this)) {
            dstViewModel.remarks.value = dstBinding.inputSeventh.text.toString().trim()
            dstViewModel.faceVerificationStatus.value = "0"
            dstViewModel.faceretryCount.value = 0
            makeApiCalls(RequestType.SUBMITDCR)
        } else {
            Toast.makeText(this, resources.getString(R.string.no_internet), Toast.LENGTH_SHORT)
                .show()
        }
    }
    /**
     * Index 0, "Select", is a placeholder: the DTH radio resets the spinner to it and the submit
     * check rejects it.
     */
    private fun getCurrentOperatorList(): ArrayList<String> {
        val operatorList = ArrayList<String>()
        operatorList.add("Select")
        operatorList.add("Airtel")
        operatorList.add("Sun")
        operatorList.add("Tata Sky")
        operatorList.add("DEN")
        operatorList.add("Hathway")
        operatorList.add("Others")

        return operatorList
    }

    /**
     * Returns true as soon as any of the three PERMISSIONS, camera included, is denied, and false
     * only when all are granted.
     */
    private fun isDoNotAskAgain(): Boolean {
        for (permission in PERMISSIONS) {
            val check = ContextCompat.checkSelfPermission(this, permission)
            if (check == PackageManager.PERMISSION_DENIED) {
                return true
            }
        }
        return false
    }
    @SuppressLint("MissingPermission", "SetTextI18n")
    private fun getLocation() {
        if (checkPermissions()) {
            if (isLocationEnabled()) {
                // The progress dialog shown here is dismissed first thing in the completion
                // listener, whether the task succeeded or not.
                mUtilities!!.showProgress()
                mFusedLocationClient.lastLocation.addOnCompleteListener(this) { task ->
                    mUtilities!!.dismissProgress()
                    // A failed task is handled like an empty cache, so both lead to
                    // requestNewLocationData.
                    val location: android.location.Location? = if (task.isSuccessful) task.result else null
                    if (location == null) {
                        requestNewLocationData()
                    } else {
                        lat = location.latitude
                        lng = location.longitude
                        dstViewModel.lat.value = lat
                        dstViewModel.long.value = lng

                        // The nested checks below reduce to one rule: geoLocation gets the first
                        // address line of the first result, or an empty string when the list, the
                        // address or the line is missing.
                        val addresses = getAddressFromLocation(this)
                        if (addresses != null)
                        {
                            if (!addresses.isEmpty())
                            {
                                if (addresses.size > 0)
                                {
                                    if (addresses[0] != null)
                                    {
                                        if (addresses[0]!!.getAddressLine(0) != null)
                                        {
                                            dstViewModel.geoLocation.value = addresses[0]!!.getAddressLine(0)
                                        }
                                        else
                                        {
                                            dstViewModel.geoLocation.value = ""
                                        }
                                    }
                                    else
                                    {
                                        dstViewModel.geoLocation.value = ""
                                    }
                                }
                                else
                                {
                                    dstViewModel.geoLocation.value = ""
                                }
                            }
                            else
                            {
                                dstViewModel.geoLocation.value = ""
                            }
                        }
                        else
                        {
                            dstViewModel.geoLocation.value = ""
                        }
                    }
                }
            } else {
                // Opens the location source settings; no result is awaited, so the user has to
                // come back and trigger getLocation again through a new activity start.
                Toast.makeText(this, "Please turn on location", Toast.LENGTH_LONG).show()
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            }
        } else {
            requestPermissions()
        }
    }

    private fun isLocationEnabled(): Boolean {
        val locationManager: LocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // True when either the GPS or the network provider is enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
    }
private fun ispinCodeValid(pinCode: String): Boolean {
    // Six digits with a nonzero first digit and one optional whitespace after the third digit:
    // "560001" and "560 001" match, while "060001" and "56001" do not.
    val PIN_CODE_PATTERN = "^[1-9]{1}[0-9]{2}\\s{0,1}[0-9]{3}$"
    val pattern = Pattern.compile(PIN_CODE_PATTERN)
    val matcher = pattern.matcher(pinCode)
    return matcher.matches()
}
    /**
     * Maps a RequestType to its intent and sends it from a coroutine in lifecycleScope; every
     * other request type is ignored.
     */
    private fun makeApiCalls(requestName: RequestType) {
        when (requestName) {
            RequestType.GETPINCODEDETAILS -> {
                lifecycleScope.launch {
                    dstViewModel.mainIntent.send(MainIntent.pinCodeIntent.INSTANCE)
                }
            }
            RequestType.SUBMITDCR -> {
                lifecycleScope.launch {
                    dstViewModel.mainIntent.send(MainIntent.fillDcr.INSTANCE)
                }
            }
            else -> {

            }
        }

    }

    private fun observeViewModel() {
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed; Loading
        // shows the progress dialog and Success or Error dismiss it.
        lifecycleScope.launch {
            dstViewModel.state.collect {
                when (it) {
                    is MainState.Loading -> {
                        mUtilities!!.showProgress()
                    }
                    is MainState.Success -> {
                        mUtilities!!.dismissProgress()
                        if (it.apiType == RequestType.GETPINCODEDETAILS) {
                            // Clears the pincode field's error before the response is read, so a
                            // lookup that answered clears a previous "invalid" mark.
                            dstBinding.inputEleventh.error = null

                            val pincodeResponse = it.data as ResponseUpdateAddress?
                            Log.d("Pincoderes", Gson().toJson(pincodeResponse))
                            val result = pincodeResponse?.result
                            // A lookup counts as found only with errorCode 0 and a non-null city;
                            // the city goes into inputFirst, state and district go into the view
                            // model when present, and the three fields are then disabled.
                            if (pincodeResponse != null && pincodeResponse.errorCode == 0 && result != null && result.city != null) {
                                dstBinding.inputFirst.setText(result.city)
                                if (result.state != null) {
                                    dstViewModel.stateName.value = result.state
                                }
                                if (result.district != null) {
                                    dstViewModel.district.value = result.district
                                }
                                dstBinding.inputFirst.isEnabled = false
                                dstBinding.inputFifth.isEnabled = false
                                dstBinding.inputEighth.isEnabled = false
                            } else if (pincodeResponse!!.errorMsg != null) {
                                // Setting text on inputEleventh fires its TextWatcher again, which
                                // puts the empty-pincode error back on the field.
                                dstBinding.inputEleventh.setText("")
                                dstBinding.inputFirst.setText("")
                                dstBinding.inputFifth.setText("")
                                dstBinding.inputEighth.setText("")
                            }
                        } else if (it.apiType == RequestType.SUBMITDCR) {
                            // A non-empty result goes to showDstDialog; an empty one shows the
                            // generic error dialog.
                            val fillDstForDcrResModel = it.data as FillDstForDcrResModel
                            val result = fillDstForDcrResModel.result.toString()
                            if (result.isNotEmpty()) {
                                mUtilities!!.showDstDialog(fillDstForDcrResModel.result, this@DstActivity)
                            } else {
                                mUtilities!!.showDialogBox(resources.getString(R.string.something_wrong))
                            }
                        }
                    }
                    is MainState.Error -> {
                        // An error with empty text shows the generic message rather than a blank
                        // dialog.
                        if (it.error.toString().isEmpty()) {
                            mUtilities!!.showDialogBox(resources.getString(R.string.something_wrong))
                        } else {
                            mUtilities!!.showDialogBox(it.error)
                        }
                        mUtilities!!.dismissProgress()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestNewLocationData() {
        // High accuracy, zero interval and one update make this a one-shot request, so
        // mLocationCallback runs at most once per call.
        val mLocationRequest = LocationRequest()
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        mLocationRequest.setInterval(0)
        mLocationRequest.setFastestInterval(0)
        mLocationRequest.setNumUpdates(1)
        // Replaces the client that onCreate created with a new instance before registering the
        // callback.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        mFusedLocationClient.requestLocationUpdates(
            mLocationRequest, mLocationCallback,
            Looper.myLooper()
        )
    }

    private fun requestPermissions() {
        // Asks for all three permissions in one dialog with request code permissionId.
        ActivityCompat.requestPermissions(
            this,
            PERMISSIONS,
            permissionId
        )
    }


    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == permissionId) {
            // An empty grantResults, as with a cancelled request, counts as a denial; on success
            // getLocation runs again and now passes its permission check.
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && checkPermissions()) {
                getLocation()
            } else {
                Toast.makeText(this, "Location permission denied", Toast.LENGTH_SHORT).show()
                checkUserRequestedDontAskAgain()
            }
        }
    }
    /**
     * Formats a picked date twice: as dd/MM/yyyy on the given label, and as yyyy-MM-dd stored in
     * the view model field that type selects.
     */
    private fun setDate(
        year: Int, monthOfYear: Int, dayOfMonth: Int, dateText: TextView, type: Boolean
    ) {
        var formatedDay: Any? = null
        var formatedMonth: Any? = null
        // Zero-pads day and month: day 5 with monthOfYear 2 becomes "05" and "03", giving
        // "05/03/<year>" on screen and "<year>-03-05" in the view model.
        if (dayOfMonth <= 9) {
            formatedDay = "0$dayOfMonth"
        } else {
            formatedDay = dayOfMonth
        }
        // DatePickerDialog gives months from 0, so 1 is added before padding.
        val m = monthOfYear + 1
        if (m <= 9) {
            formatedMonth = "0$m"
        } else {
            formatedMonth = m
        }

        dateText.setText("$formatedDay/$formatedMonth/$year")
        var date: String? = null
        // true (iconRight, labelOne) sets nxtFollowUpDate; false (iconLeft, labelTitle) sets
        // currentOperationPlanExpDate.
        if (type) {
            date = "$year-$formatedMonth-$formatedDay"
            dstViewModel.nxtFollowUpDate = date
        } else {
            date = "$year-$formatedMonth-$formatedDay"
            dstViewModel.currentOperationPlanExpDate = date
        }

    }

    private fun setupViewModel() {
        // The factory gets an EncryptedRequestAdapter around authServices plus this activity;
        // ViewModelProvider returns the same DstViewmodel across configuration changes.
        dstViewModel = ViewModelProvider(
            this,
            DstViewModelFactory(
                EncryptedRequestAdapter(ApiServiceProvider.companion.authServices),
                this
            )
        ).get(DstViewmodel::class.java)
    }

    /**
     * Registers this activity as the face status listener, then starts FaceVerificationActivity
     * with an empty image, the "isDcr" flag and the bypass choice.
     */
    private fun startFaceVerification(isBypass: Boolean) {
        val faceVerificationActivity = FaceVerificationActivity()
        faceVerificationActivity.setFaceStatusListener(this)
        val intent = Intent(this, FaceVerificationActivity::class.java)
        intent.putExtra("image", "")
        intent.putExtra("flag", "isDcr")
        intent.putExtra("isBypass", isBypass)
        startActivity(intent)
    }
    /**
     * Geocodes the view model's current coordinates for at most one address; a null context or an
     * IOException gives null. Both coordinates must be set, as the !! calls require.
     */
    fun getAddressFromLocation(context: Context?): List<Address?>? {
        var addressList: List<Address?>? = null
        try {
            val geocoder = if (context != null) Geocoder(context, Locale.getDefault()) else null
            if (geocoder != null) {
                addressList =
                    geocoder.getFromLocation(dstViewModel.lat.value!!, dstViewModel.long.value!!, 1)
            }
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
        return addressList
    }
    override fun getFacialVerificationStatus(
        apiStr: String?,
        retryCount: Int,
        bool: Boolean,
        status: String?
    ) {
        // Offline, nothing is submitted and a toast is shown. Online, apiStr "true" submits, and
        // any other apiStr submits only when bool is true.
        if (mUtilities.isConnected()) {
            when (apiStr) {
                "true" -> {
                    finalSubmitDCR()
                }
                else -> {
                    if (bool) {
                        finalSubmitDCR()
                    }
                }
            }
        } else {
            Toast.makeText(
                this,
                this.resources.getString(R.string.no_internet),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters here: the helper and the view model must exist before the binding gets the
        // view model and before getLocation and observeViewModel use them.
        dstBinding = DataBindingUtil.setContentView(this, R.layout.activity_dst)
        mUtilities = DialogHelper2(this)
        setupViewModel()
        dstBinding.setViewModel(dstViewModel)
        // Setting the lifecycle owner lets the layout's bindings observe the view model's live
        // values.
        dstBinding.setLifecycleOwner(this)
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        deviceID = android.provider.Settings.Secure.getString(
            contentResolver, android.provider.Settings.Secure.ANDROID_ID
        );
        dstViewModel.deviceId.value = deviceID
        // Can open the permission dialog or location settings at once, before the listeners below
        // are attached.
        getLocation()
        observeViewModel()
        val sessionManager: SessionManager = SessionManager.obtain(this)
        dstViewModel.userId.value = sessionManager.getDecryptedString(PrefKeys.userIdKey())
        dstViewModel.entityType.value = sessionManager.getDecryptedString(PrefKeys.entityTypeKey())

        // On focus loss, a number that is not 10 digits starting with 6 to 9 gets the validrmn
        // error; a valid number leaves the field unchanged.
        dstBinding.inputTwelfth.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val mobileNumber = if (dstBinding.inputTwelfth.text.toString().isNotEmpty()) {
                    dstBinding.inputTwelfth.text.toString()
                } else {
                    ""
                }
                if (mobileNumber.length == 10 && (mobileNumber.startsWith("6") ||
                            mobileNumber.startsWith("7") ||
                            mobileNumber.startsWith("8") ||
                            mobileNumber.startsWith("9"))
                ) {

                } else {
                    dstBinding.inputTwelfth.error = resources.getString(R.string.validrmn)
                }
            }
        }


        // Each text change checks dstViewModel.pinCode: empty or not matching the pattern sets an
        // error, and a full match starts the pincode lookup, so typing "560001" marks the first
        // five keystrokes invalid and queries only on the sixth.
        dstBinding.inputEleventh.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (dstViewModel.pinCode.value.isNullOrEmpty()) {
                    dstBinding.inputEleventh.error = "Please Enter Valid Pincode"
                } else if (ispinCodeValid(dstViewModel.pinCode.value!!)) {
                    makeApiCalls(RequestType.GETPINCODEDETAILS)

                } else {
                    dstBinding.inputEleventh.error = "Please Enter Valid Pincode"
                }

            }
        })
        // Stores "Cold", "Hot" or "Warm"; submit refuses an empty lead type.
        dstBinding.groupSecond.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbCold -> {
                    dstViewModel.leadType.value = "Cold"
                }
                R.id.rbHot -> {
                    dstViewModel.leadType.value = "Hot"

                }
                R.id.rbWarm -> {
                    dstViewModel.leadType.value = "Warm"

                }

            }
        }
        // Clearing first keeps exactly the seven entries from getCurrentOperatorList before the
        // adapter is built on this list.
        currentOperatorList.clear()
       currentOperatorList.addAll(getCurrentOperatorList())
        displayOperator()
        // Cable shows layoutThird for a typed name; DTH resets the spinner to "Select" and shows
        // containerFirst; No clears the operator name and hides every operator section.
        dstBinding.groupThird.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbCable -> {
                    dstViewModel.currentOperatorType = "Cable"
                    dstBinding.layoutThird.visibility = View.VISIBLE
                    dstBinding.layoutSixth.visibility = View.GONE
                    dstBinding.containerFirst.visibility = View.GONE
                    dstBinding.containerSecond.visibility = View.VISIBLE
                    dstBinding.containerSecond.visibility = View.VISIBLE

                }
                R.id.rbDth -> {
                    dstBinding.spinnerType.setSelection(0)
                    dstViewModel.currentOperatorType = "DTH"
                    dstBinding.layoutThird.visibility = View.GONE
                    dstBinding.containerFirst.visibility = View.VISIBLE
                    dstBinding.containerSecond.visibility = View.VISIBLE
                    dstBinding.layoutSixth.visibility = View.GONE
                    dstBinding.containerSecond.visibility = View.VISIBLE
                }
                R.id.rbNoProvider -> {
                    dstViewModel.currentOperatorType = "No"
                    dstViewModel.currentOperatorName = ""
                    dstBinding.layoutThird.visibility = View.GONE
                    dstBinding.containerFirst.visibility = View.GONE
                    dstBinding.layoutSixth.visibility = View.GONE
                    dstBinding.containerSecond.visibility = View.GONE
                    dstBinding.containerSecond.visibility = View.GONE
                }

            }
        }

        // inputFourth, inputSixth and the spinner all write currentOperatorName, so whichever
        // changed last decides the value sent.
        dstBinding.inputFourth.addTextChangedListener(object  : TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
             }

            override fun afterTextChanged(s: Editable?) {
                dstViewModel.currentOperatorName = s.toString()
            }
        })
        dstBinding.inputSixth.addTextChangedListener(object  : TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                dstViewModel.currentOperatorName = s.toString()
            }
        })
        // Picks the current plan's expiry date; setDate writes it to labelTitle and
        // currentOperationPlanExpDate.
        dstBinding.iconLeft.setOnClickListener {
            val calendar: Calendar = Calendar.getInstance()
            var _year = calendar.get(Calendar.YEAR)
            var _month = calendar.get(Calendar.MONTH)
            var _day = calendar.get(Calendar.DAY_OF_MONTH)
            val dialog = DatePickerDialog(
                this,
                { datePicker, year, monthOfYear, dayOfMonth ->
                    val itemDatechange = dstBinding.labelTitle
                    setDate(year, monthOfYear, dayOfMonth, itemDatechange, false)


                }, _year, _month, _day
            )
            // The minimum is the current time, so only today and later dates can be picked.
            dialog.datePicker.minDate = calendar.getTimeInMillis()
            dialog.show()
        }
        // No sets isBroadbandUser to 0, clears the provider name and hides its field; Yes sets 1
        // and shows the field.
        dstBinding.groupFirst.setOnCheckedChangeListener { radioGroup, id ->

            when (id) {
                R.id.rbNo -> {
                    dstViewModel.isBroadbandUser = 0
                    dstViewModel.broadbandProviderName = ""
                    dstBinding.layoutSecond.visibility = View.GONE
                }
                R.id.rbYes -> {
                    dstViewModel.isBroadbandUser = 1
                    dstBinding.layoutSecond.visibility = View.VISIBLE
                }

            }
        }
        dstBinding.inputThird.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                dstViewModel.broadbandProviderName = s.toString()
            }
        })
        // Picks the next follow-up date; setDate writes it to labelOne and nxtFollowUpDate, with
        // the same today-onward limit.
        dstBinding.iconRight.setOnClickListener {
            val calendar: Calendar = Calendar.getInstance()
            var _year = calendar.get(Calendar.YEAR)
            var _month = calendar.get(Calendar.MONTH)
            var _day = calendar.get(Calendar.DAY_OF_MONTH)
            val dialog = DatePickerDialog(
                this,
                { datePicker, year, monthOfYear, dayOfMonth ->
                    val itemDatechange = dstBinding.labelOne
                    setDate(year, monthOfYear, dayOfMonth, itemDatechange, true)


                }, _year, _month, _day
            )
            dialog.datePicker.minDate = calendar.getTimeInMillis()
            dialog.show()
        }
        dstBinding.imageBack.setOnClickListener {
            finish()
        }
        // Checks run in a fixed order, namely name, mobile, pincode, location fix, address,
        // landmark, lead type, operator, and broadband; the first failure marks its field or shows
        // a dialog and stops the submit.
        dstBinding.submitButton.setOnClickListener {

            // Preventing multiple clicks, using threshold of 1 second
            val clickTime = SystemClock.uptimeMillis()
            // The time is saved even for a tap that gets ignored: taps at 5000 and 5600 ms leave
            // 600 ms between them, so the second is dropped, and a third at 6700 ms is still 1100
            // ms after the second and goes through.
            val elapsed = clickTime - mLastClickTime
            mLastClickTime = clickTime
            if (elapsed <= 1000) {
                return@setOnClickListener
            }
            val custName = dstBinding.inputTenth.text.toString().trim()
            if (custName.isEmpty()) {
                dstBinding.inputTenth.error = resources.getString(R.string.nameval)
                dstBinding.inputTenth.requestFocus()
                return@setOnClickListener
            }
            val mobileNumber = dstBinding.inputTwelfth.text.toString()
            if (mobileNumber.isEmpty() || mobileNumber.length != 10) {
                dstBinding.inputTwelfth.error = resources.getString(R.string.validrmn)
                dstBinding.inputTwelfth.requestFocus()
                return@setOnClickListener
            } else {
                val validMobileNumber = mobileNumber.startsWith("6") ||
                        mobileNumber.startsWith("7") ||
                        mobileNumber.startsWith("8") ||
                        mobileNumber.startsWith("9")

                if (!validMobileNumber) {
                    dstBinding.inputTwelfth.error = resources.getString(R.string.validrmn)
                    dstBinding.inputTwelfth.requestFocus()
                    return@setOnClickListener
                }
            }

            if (dstBinding.inputEleventh.text.toString().isEmpty() && dstBinding.inputEleventh.text!!.length == 6) {
                dstBinding.inputEleventh.error = "invalid Pincode"
                dstBinding.inputEleventh.requestFocus()
                return@setOnClickListener

            } else {
                // The pincode from the view model must match ispinCodeValid's pattern before the
                // submit goes on.
                if (!ispinCodeValid(dstViewModel.pinCode.value!!)) {
                    dstBinding.inputEleventh.error = "invalid Pincode"
                    dstBinding.inputEleventh.requestFocus()
                    return@setOnClickListener
                }
            }
            // Both coordinates at 0.0 mean neither location path has stored a fix yet, so the
            // permission dialog is shown.
            if (lat == 0.0 && lng == 0.0) {
                mUtilities!!.showPermissionDenied()
                return@setOnClickListener
            }
            if (dstViewModel.address.value.isNullOrEmpty()) {
                dstBinding.inputSecond.error = "address cant be empty"

                return@setOnClickListener
            }
            if (dstViewModel.landMark.value.isNullOrEmpty()) {
                dstBinding.inputNinth.error = "landmark cant be empty"
                return@setOnClickListener
            }
            if (dstViewModel.leadType.value.isNullOrEmpty()) {
                mUtilities!!.showDialogBox("Please select one of the lead type")

                return@setOnClickListener
            }
            // Copies the provider name from the field again so a "No" answer always sends an empty
            // name.
            if (dstViewModel.isBroadbandUser == 1) {
                dstViewModel.broadbandProviderName = dstBinding.inputThird.text.toString()
            } else {
                dstViewModel.broadbandProviderName = ""
            }
            if (dstViewModel.currentOperatorType.isEmpty()) {
                mUtilities!!.showDialogBox("Please select operator type")
                return@setOnClickListener
            } else {
                if (dstViewModel.currentOperatorType.equals("DTH", true)) {
                    // A DTH operator needs a real spinner pick, not the "Select" placeholder.
                    if (dstBinding.spinnerType.selectedItem.toString().trim() == "Select")
                    {
                        mUtilities!!.showDialogBox("Please select current operator")
                        return@setOnClickListener
                    }
                }
                if (dstViewModel.currentOperatorType.equals("Cable", true)) {
                    if (dstBinding.inputFourth.text.toString().isEmpty()) {
                        dstBinding.inputFourth.error = resources.getString(R.string.cablenameval)
                        return@setOnClickListener
                    }

                }
            }
            Log.d("currSerProviderr", "cuspp: " + dthOpVal)

            // This check applies only to the DTH operator type, using the last spinner pick
            // stored in dthOpVal.
            if (dstViewModel.currentOperatorType.equals("DTH", true) && dthOpVal.equals("Others", true)) {
                if (dstBinding.inputSixth.text.toString().isEmpty()) {
                    dstBinding.inputSixth.error = resources.getString(R.string.othernameval)
                    return@setOnClickListener
                }
            }
            // A negative isBroadbandUser means neither radio button has written 0 or 1.
            if (dstViewModel.isBroadbandUser < 0) {
                mUtilities!!.showDialogBox("Please select broadband user type")
                return@setOnClickListener
            } else {
                if (dstViewModel.isBroadbandUser == 1) {
                    if (dstBinding.inputThird.text.toString().isEmpty()) {
                        dstBinding.inputThird.error =
                            resources.getString(R.string.broadbandpdrnameval)
                        return@setOnClickListener
                    }

                }
            }
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // A minimum fetch interval of 0 lets every submit fetch fresh values before the flag
            // is read.
            val configSettings: FirebaseRemoteConfigSettings =
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0)
                    .build()

            remoteConfig.setConfigSettingsAsync(configSettings)
            remoteConfig.fetchAndActivate().addOnCompleteListener { it ->
                if (it.isSuccessful) {
                    val keyvalue =
                        remoteConfig.getString(AppConstants.dstFaceVerificationStatusKey)

                    val faceImage = sessionManager.getDecryptedString(
                        PrefKeys.faceImageKey()
                    )

                    // The flag is "0": submit at once. "1": verify with bypass when a face image
                    // is stored, otherwise submit at once. "2" with a stored image: verify without
                    // bypass. Any other value, or "2" with no image, shows the no-profile-picture
                    // snackbar and submits nothing.
                    if (keyvalue?.equals("0",ignoreCase = true) == true) {
                        finalSubmitDCR()
                    } else if (keyvalue?.equals("1",ignoreCase = true)?:false) {
                        if(faceImage != null && faceImage.isNotEmpty()){
                            startFaceVerification(true)
                            // Returning here leaves submission to getFacialVerificationStatus once
                            // verification reports back.
                            return@addOnCompleteListener
                        }
                        finalSubmitDCR()
                    } else {
                        if ((keyvalue?.equals("2",ignoreCase = true)?:false) && faceImage != null && faceImage.isNotEmpty()) {
                            startFaceVerification(false)
                            return@addOnCompleteListener
                        }

                        val snackbar: Snackbar = Snackbar.make(
                            dstBinding.root, resources.getString(
                                R.string.no_profile_pic_msg
                            ), Snackbar.LENGTH_SHORT
                        )
                        snackbar.show()
                    }
                } else {
                    Toast.makeText(this,"Could not be fetched remote config, Please retry again",Toast.LENGTH_LONG).show()
                }
            }.addOnFailureListener {
                Toast.makeText(this,"Could not be fetched remote config, Please retry again",Toast.LENGTH_LONG).show()

            }


        }
    }
}
