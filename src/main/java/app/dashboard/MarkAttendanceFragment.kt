/*
 * Runs an attendance screen where the user picks a type in a dialog and the result is sent to the
 * server. Leave sends a date range right away. Other non-working types send with no photo and
 * zeroed coordinates. A Working Day IN or OUT goes through camera capture, then a location
 * settings check, then a single location fix, then the submit. Fields set by the dialog
 * (attendanceType, attendanceInOut, startDate, endDate) and the photo in imageBase64 are read
 * later by requestLocation or markAttendance, so the dialog has to run before them. Session flags
 * for the stored type, marked-in and mark-out-ready decide what the OUT button does, and the
 * server response updates them.
 */
package app.dashboard

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes

import app.util.DialogUtils
import util.PrefKeys
import app.util.SessionManager
import app.util.DeviceIdUtil

import `in`.evrolor.activity.BaseDashboardActivity
import `in`.evrolor.activity.MarkAttendanceOutActivity
import `in`.evrolor.activity.R
import `in`.evrolor.models.ResponseBuilder
import `in`.evrolor.models.attendance.MarkAttendanceRequest
import `in`.evrolor.models.attendance.MarkAttendanceResponse

import com.google.gson.Gson
import app.network.ApiDomain
import app.network.ApiEndpoint
import app.network.DishApiClient
import app.network.ResponseCallback
import app.session.PreferenceReader
import `in`.evrolor.activity.R.ViewIds

import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar

class MarkAttendanceFragment : Fragment() {

    /**
     * The camera result comes back to onActivityResult under this code; anything else with this
     * code is ignored there.
     */
    private val cameraRequestCode = 1
    /**
     * Used for the location settings resolution. The app-settings screen opened from
     * onRequestPermissionsResult also uses the literal 111, so its return lands in the same branch
     * of onActivityResult.
     */
    private val locationRequestCode = 111
    private val permissionRequestCode = 101

    /**
     * Holds the permissions still refused after a permission prompt; drives the rationale and
     * settings dialogs.
     */
    private val deniedPermissions = mutableSetOf<String>()
    /**
     * Filled in onCreate with camera plus fine and coarse location; it is the set checked before
     * each camera launch.
     */
    private val requiredPermissions = mutableSetOf<String>()

    /**
     * Snapshot of the ungranted permissions taken once in onCreate. requestMissingPermissions asks
     * for this set, not for a fresh one, so a grant or revoke made later does not change what is
     * requested.
     */
    private var pendingPermissions: Set<String>? = null
    /**
     * Base64 JPEG of the camera thumbnail, set in onActivityResult and read by requestLocation
     * when it builds the request.
     */
    private var imageBase64: String? = null

    /**
     * Holds the spinner label until a request is built, then is overwritten in place with a short
     * code (for example "Working Day" becomes "WD"). From then on it no longer matches the labels
     * until the spinner or OUT button sets it again.
     */
    private var attendanceType: String? = ""
    /**
     * "IN" or "OUT", set by the button that was tapped. Only the location path sends it;
     * markAttendance sends an empty value instead.
     */
    private var attendanceInOut: String? = null
    /**
     * Both dates are "yyyy-MM-dd" strings for Leave and empty strings for every other type.
     */
    private var startDate = ""
    private var endDate = ""

    private var fromDateView: TextView? = null
    private var toDateView: TextView? = null
    /**
     * Reassigned to the current time on every showDatePicker call.
     */
    private lateinit var fromCalendar: Calendar
    private lateinit var toCalendar: Calendar
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var googleApiClient: GoogleApiClient? = null

    /**
     * Passed back into DialogUtils.showProgressDialog and dismissed when the submit response
     * arrives.
     */
    private var progressDialog: AlertDialog? = null

    /**
     * Set in onAttach(Activity) and used as the host for the location settings resolution dialog.
     */
    lateinit var activity: Activity
    lateinit var mContext: Context

    private var dashboardActivity: BaseDashboardActivity? = null
    /**
     * Maps a view id to the view already found for it. It is cleared in onDestroyView so that a
     * rebuilt layout is not served stale views.
     */
    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    companion object {
        @JvmStatic
        fun newInstance(): MarkAttendanceFragment = MarkAttendanceFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_isdmark_attendance, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the host to be a BaseDashboardActivity; any other host fails this cast.
        dashboardActivity = activity as BaseDashboardActivity
        mContext = dashboardActivity as Context

        setHasOptionsMenu(true)

        requiredPermissions += Manifest.permission.CAMERA
        requiredPermissions += Manifest.permission.ACCESS_FINE_LOCATION
        requiredPermissions += Manifest.permission.ACCESS_COARSE_LOCATION

        // Computed once here and then reused by requestMissingPermissions and
        // onRequestPermissionsResult.
        pendingPermissions = filterNotGranted(requiredPermissions)

        fusedLocationClient = dashboardActivity?.let { LocationServices.getFusedLocationProviderClient(it) }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()

        dashboardActivity?.let {
            // A new client is built on every start; the shown code only ever disconnects it.
            googleApiClient = GoogleApiClient.Builder(it)
                .addApi(LocationServices.API)
                .build()
        }

        (findCachedView(ViewIds.markAttendanceView) as TextView?)?.setOnClickListener {
            showAttendanceDialog()
        }

        (findCachedView(ViewIds.viewAttendanceView) as TextView).setOnClickListener {
            openViewAttendance()
        }
    }

    // Looks up a view of the fragment's layout once and keeps it until the view is destroyed.
    private fun findCachedView(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            // When the fragment has no view yet, null is returned and nothing is cached, so a
            // later call looks the view up again.
            cachedView = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cachedView
        }
        return cachedView
    }

    private fun openViewAttendance() {
        // When the fragment is detached there is no manager and nothing happens. Otherwise the
        // list screen replaces this one and is put on the back stack, so Back returns here.
        val frm = fragmentManager
        val fragment: Fragment = AttendanceFragment.newInstance()
        if (frm != null) {
            frm.beginTransaction()?.replace(R.id.container_place_holder, fragment, "ViewAttendanceFragment")?.addToBackStack("ViewAttendanceFragment")?.commit()
        }
    }

    private fun showAttendanceDialog() {
        // A new dialog is built on each tap, and fromDateView and toDateView are repointed at this
        // dialog's fields.
        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custom_layout)

        fromDateView = dialog.findViewById<View>(R.id.from_date_tv) as TextView
        toDateView = dialog.findViewById<View>(R.id.to_date_tv) as TextView
        val btnIn: Button = dialog.findViewById(R.id.btnIn)
        val btnOut: Button = dialog.findViewById(R.id.btnOut)
        val spinner: Spinner = dialog.findViewById(R.id.spinnerAttendance)
        val dateLayout: LinearLayout = dialog.findViewById(R.id.date_container)

        // Index 0 is a placeholder. Selecting it, or any label other than Leave and Working Day,
        // takes the last else branch: OUT is hidden and the stored type is cleared.
        val types = arrayListOf("Please Select", "Leave", "Working Day", "Weekly Off")
        spinner.adapter = ArrayAdapter(mContext, android.R.layout.simple_spinner_item, types)

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                attendanceType = types[position]
                // Leave prefills both dates with today and clears the stored type, so the OUT
                // button gate later sees an empty string.
                if (attendanceType.equals("Leave")) {
                    setTodayDates()
                    dateLayout.visibility = View.VISIBLE
                    btnOut.visibility = View.GONE
                    btnIn.text = "Submit"
                    SessionManager.factory
                        .getOrCreate(mContext)
                        .putString(PrefKeys.attendanceTypeKey(), "")

                    fromDateView?.setOnClickListener { showDatePicker(1) }
                    toDateView?.setOnClickListener { showDatePicker(2) }
                } else {
                    dateLayout.visibility = View.GONE
                    startDate = ""
                    endDate = ""
                    if (attendanceType.equals("Working Day")) {
                        btnOut.visibility = View.VISIBLE
                        btnIn.text = "IN"
                        val sessionManager = SessionManager.factory
                        sessionManager.getOrCreate(mContext)
                            .putString(PrefKeys.attendanceTypeKey(), "Working Day")
                        // The test against != true also catches a missing value, so marked-in
                        // becomes false unless it is already true; an existing true is kept.
                        if (sessionManager.getOrCreate(mContext).getBoolean(
                                PrefKeys.markedInKey()
                            ) != true) {
                            sessionManager.getOrCreate(mContext)
                                .putBoolean(PrefKeys.markedInKey(), false)
                        }
                    } else {
                        btnOut.visibility = View.GONE
                        btnIn.text = "Submit"
                        SessionManager.factory
                            .getOrCreate(mContext)
                            .putString(PrefKeys.attendanceTypeKey(), "")
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Sets the first visibility of OUT from the stored type, before the spinner listener
        // changes it.
        if (SessionManager.factory
                .getOrCreate(mContext)
                .getString(PrefKeys.attendanceTypeKey()).equals("Working Day")
        ) btnOut.visibility = View.VISIBLE else btnOut.visibility = View.GONE

        val window = dialog.window
        val layoutParams = window?.attributes
        if (layoutParams != null) {
            try {
                // Clears only the blur bit and keeps the other window flags.
                layoutParams.flags = layoutParams.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            window!!.attributes = layoutParams
        }
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        btnIn.setOnClickListener {
            // Set before the branch, so Leave and the other types also leave "IN" here, which the
            // server response handling later reads.
            attendanceInOut = "IN"

            when {
                attendanceType.equals("Please Select") -> Toast.makeText(mContext, "Please select Attendance Type", Toast.LENGTH_LONG).show()

                attendanceType.equals("Leave") -> {
                    // Both dates parse to midnight, so the same day gives equal values. If from is
                    // earlier than to, or they are equal, the request is submitted and the dialog
                    // closes. If from is later, a toast is shown and the dialog stays open.
                    if (validateDates()) {
                        val sdf = SimpleDateFormat("yyyy-MM-dd")
                        val fromDate = sdf.parse(fromDateView?.text.toString())
                        val toDate = sdf.parse(toDateView?.text.toString())

                        println("Date1" + sdf.format(fromDate))
                        println("Date2" + sdf.format(toDate))

                        if (fromDate.after(toDate)) {
                            println("Date1 is after Date2")
                            Toast.makeText(mContext, "Start date should be greater than From date.", Toast.LENGTH_LONG).show()
                        }

                        if (fromDate.before(toDate)) {
                            println("Date1 is before Date2")
                            markAttendance()
                            dialog.dismiss()
                        }

                        if (fromDate == toDate) {
                            println("Date1 is equal Date2")
                            markAttendance()
                            dialog.dismiss()
                        }
                    }
                }

                attendanceType.equals("Working Day") -> {
                    // When permissions are missing, a prompt is launched and the camera is not
                    // opened, but the dialog still closes, so the user must tap IN again.
                    // Marked-in is reset to false before the photo result arrives.
                    if (requestMissingPermissions() && dashboardActivity != null) {
                        openCamera()
                        SessionManager.factory.getOrCreate(mContext)
                            .putBoolean(PrefKeys.markedInKey(), false)
                    }
                    dialog.dismiss()
                }

                else -> {
                    // Covers Weekly Off; it submits without a photo or location.
                    dashboardActivity?.let {
                        markAttendance()
                    }
                    dialog.dismiss()
                }
            }
        }

        btnOut.setOnClickListener {
            attendanceInOut = "OUT"
            val sessionManager = SessionManager.factory

            // Passes for any stored value, including the empty string written when Leave or
            // another type is chosen.
            if (sessionManager.getOrCreate(mContext)
                    .getString(PrefKeys.attendanceTypeKey()) != null
            ) {

                // When mark-out-ready is true, OUT takes the camera path. Otherwise
                // MarkAttendanceOutActivity is opened instead.
                if (sessionManager.getOrCreate(mContext)
                        .getBoolean(PrefKeys.markOutReadyKey()) == true
                ) {

                    if (sessionManager.getOrCreate(mContext)
                            .getBoolean(PrefKeys.markedInKey()) == true
                    ) {

                        if (requestMissingPermissions() && dashboardActivity != null) {
                            // Restores the type from the session, because the spinner may now show
                            // a different label from the one used for IN.
                            attendanceType = sessionManager.getOrCreate(mContext)
                                .getString(PrefKeys.attendanceTypeKey())
                            startDate = ""
                            endDate = ""
                            openCamera()
                        }
                        dialog.dismiss()
                    } else {
                        DialogUtils.showToast(mContext, "Please mark Attendance First")
                    }
                } else {
                    val markAttendanceOutIntent = Intent(mContext, MarkAttendanceOutActivity::class.java)
                    // The activity is started as a new task.
                    markAttendanceOutIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(markAttendanceOutIntent)
                }
            } else {
                DialogUtils.showToast(mContext, "Please mark Attendance First")
            }
        }

        dialog.show()
    }


    /**
     * Checks only that the fields are not blank; the format is checked later when the IN handler
     * parses them.
     */
    private fun validateDates(): Boolean {
        if (fromDateView?.text.toString().trim().isEmpty()) {
            showToast("Please select From date")
            return false
        } else if (toDateView?.text.toString().trim().isEmpty()) {
            showToast("Please select To date")
            return false
        }
        return true
    }

    private fun showDatePicker(type: Int) {
        var calendar = Calendar.getInstance()
        // Both calendars are reset to now on each call, so the picker always opens at today rather
        // than at the date picked before.
        fromCalendar = Calendar.getInstance()
        toCalendar = Calendar.getInstance()
        calendar = when (type) {
            1 -> fromCalendar
            2 -> toCalendar
            else -> calendar
        }
        val datePickerDialog = DatePickerDialog(
            dashboardActivity!!,
            { view, year, month, dayOfMonth ->
                Calendar.getInstance()
                if (type == 1) {
                    // Sets the year, month and day together. The month is zero-based, so a picker
                    // month of 0 with day 9 becomes "-01-09" in the string.
                    fromCalendar[year, month] = dayOfMonth
                    startDate = year.toString() + "-" + formatTwoDigits(month + 1) + "-" + formatTwoDigits(
                        dayOfMonth
                    )
                    fromDateView?.text = startDate
                } else if (type == 2) {
                    toCalendar[year, month] = dayOfMonth
                    endDate = year.toString() + "-" + formatTwoDigits(month + 1) + "-" + formatTwoDigits(
                        dayOfMonth
                    )
                    toDateView?.text = endDate
                }
            },
            calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
        )
        datePickerDialog.show()
    }

    /**
     * Pads to two digits, for example 7 gives "07" and 12 stays "12".
     */
    private fun formatTwoDigits(number: Int): String {
        return if (number < 10) "0$number" else "$number"
    }

    /**
     * Called when Leave is selected, so both fields start at today's date, for example a one-day
     * leave.
     */
    private fun setTodayDates() {
        val today = Calendar.getInstance()
        val todayMonth = today[Calendar.MONTH]
        val todayDayOfMonth = today[Calendar.DAY_OF_MONTH]

        startDate = today[Calendar.YEAR].toString() + "-" + formatTwoDigits(todayMonth + 1) + "-" + formatTwoDigits(
            todayDayOfMonth
        )
        endDate = startDate
        fromDateView?.text = startDate
        toDateView?.text = startDate
    }

    /**
     * When no app can handle the capture intent, nothing is launched and the user gets no message.
     */
    private fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        dashboardActivity?.packageManager?.let {
            if (takePictureIntent.resolveActivity(it) != null) {
                startActivityForResult(takePictureIntent, cameraRequestCode)
            }
        }
    }

    /**
     * A camera OK encodes the thumbnail in the "data" extra as a quality-100 JPEG in single-line
     * Base64, then starts the location settings check. A camera cancel, or a cancelled settings
     * resolution, re-enables the mark link. A resolution that returns OK goes on to fetch the
     * location.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == cameraRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val imageBitmap = data?.extras?.get("data") as Bitmap
                val byteArrayOutputStream = ByteArrayOutputStream()
                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                val byteArray = byteArrayOutputStream.toByteArray()
                imageBase64 = Base64.encodeToString(byteArray, Base64.NO_WRAP)
                checkLocationSettings(dashboardActivity!!)
            } else {
                val genLink = findCachedView(ViewIds.markAttendanceView) as TextView?
                genLink?.isEnabled = true
            }
        } else if (requestCode == locationRequestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> requestLocation()
                Activity.RESULT_CANCELED -> {
                    val genLink = findCachedView(ViewIds.markAttendanceView) as TextView?
                    genLink?.isEnabled = true
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        // One-shot request: the callback removes itself on the first result, so only one batch of
        // locations is handled.
        val mLocationRequestHighAccuracy = LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        fusedLocationClient?.requestLocationUpdates(mLocationRequestHighAccuracy, object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                fusedLocationClient?.removeLocationUpdates(this)
                if (mLocationRequestHighAccuracy != null) {
                    // Every location in the one delivered result is built and submitted as its own
                    // request.
                    for (location in locationResult.locations) {
                        val markAttendanceRequest = MarkAttendanceRequest()
                        markAttendanceRequest.setImageByteArray(imageBase64)
                        markAttendanceRequest.setLatitude(location?.latitude?.toString())
                        markAttendanceRequest.setLongitude(location?.longitude?.toString())
                        markAttendanceRequest.setLocationType("GPS")
                        // User id and user type come from stored preferences, and so does the
                        // device id below.
                        markAttendanceRequest.setUserID(PreferenceReader.getStoredInt(mContext).toString())
                        markAttendanceRequest.setUserType(PreferenceReader.getStoredStringThree(mContext))
                        // A value that matches none of the labels, such as "WD" that is already
                        // mapped, passes through unchanged.
                        when {
                            attendanceType.equals("Leave") -> attendanceType = "LV"
                            attendanceType.equals("Working Day") -> attendanceType = "WD"
                            attendanceType.equals("Weekly Off") -> attendanceType = "WO"
                        }
                        markAttendanceRequest.setAttendanceType(attendanceType)
                        markAttendanceRequest.setStartDate(startDate)
                        markAttendanceRequest.setEndDate(endDate)
                        markAttendanceRequest.setAttendanceInOut(attendanceInOut)
                        markAttendanceRequest.setDeviceId(DeviceIdUtil.getDeviceId(mContext))
                        submitAttendance(markAttendanceRequest)
                    }
                } else {
                    (findCachedView(ViewIds.markAttendanceView) as TextView?)?.isEnabled = true
                }
            }
        }, Looper.myLooper())
    }

    /**
     * Used for Leave and for the other non-working types. It sends no image, "0.0" as both
     * coordinates and an empty IN/OUT value, and it skips the camera and location steps.
     */
    fun markAttendance() {
        var request = MarkAttendanceRequest()

        request.setImageByteArray("")
        request.setLatitude("0.0")
        request.setLongitude("0.0")
        request.setLocationType("GPS")
        request.setUserID(PreferenceReader.getStoredInt(mContext).toString())
        request.setUserType(PreferenceReader.getStoredStringThree(mContext))
        if (attendanceType.equals("Leave")) {
            attendanceType = "LV"
        } else if (attendanceType.equals("Working Day")) {
            attendanceType = "WD"
        } else if (attendanceType.equals("Weekly Off")) {
            attendanceType = "WO"
        }
        request.setAttendanceType(attendanceType)
        request.setStartDate(startDate)
        request.setEndDate(endDate)
        request.setAttendanceInOut("")
        request.setDeviceId(DeviceIdUtil.getDeviceId(mContext))

        submitAttendance(request)
    }

    private fun checkLocationSettings(context: Context) {
        // Checks the device location settings against a high-accuracy request with a 10 s interval
        // and 5 s fastest interval. setAlwaysShow asks for the resolution dialog to be shown. On
        // success the single fix is fetched.
        googleApiClient?.disconnect()
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 10000
            fastestInterval = 5000
        }
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        builder.setAlwaysShow(true)

        val result = dashboardActivity?.let {
            LocationServices.getSettingsClient(it).checkLocationSettings(builder.build())
        }
        result?.addOnCompleteListener { task ->
            try {
                task.getResult(ApiException::class.java)
                requestLocation()
            } catch (exception: ApiException) {
                when (exception.statusCode) {
                    // Only RESOLUTION_REQUIRED is handled: the system dialog's answer comes back
                    // through onActivityResult with locationRequestCode. Every other status code
                    // ends the flow with no message.
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                        try {
                            val resolvable = exception as ResolvableApiException
                            resolvable.startResolutionForResult(activity, locationRequestCode)
                        } catch (ignored: IntentSender.SendIntentException) {
                        } catch (ignored: ClassCastException) {
                        }
                }
            }
        }
    }

    private fun submitAttendance(request: MarkAttendanceRequest) {
        // The progress dialog is shown before the call and dismissed first thing in the response
        // callback.
        progressDialog = DialogUtils.showProgressDialog(dashboardActivity!!, progressDialog)

        DishApiClient().sendRequest(request, ApiDomain.ISD_DOMAIN, ApiEndpoint.SubmitISDAttendanceV2.name, object : ResponseCallback {

            override fun onResponse(response: ResponseBuilder?) {
                DialogUtils.dismissDialog(progressDialog)
                val genLink = findCachedView(ViewIds.markAttendanceView) as TextView?
                genLink?.isEnabled = true

                // The body is parsed only when the response code equals
                // `DialogUtils.successStatus`; any other code gives the generic error toast.
                if (response?.responseCode == DialogUtils.successStatus) {
                    val mapper = Gson()
                    val attendanceResponse = mapper.fromJson(response.response!!.toString(), MarkAttendanceResponse::class.java)

                    if (attendanceResponse != null) {
                        // A result code of 0 counts as success. An OUT clears mark-out-ready; any
                        // other value, including the "IN" left by Leave, sets marked-in to true.
                        if (attendanceResponse.resultCode?.toInt() == 0) {
                            if (attendanceInOut.equals("OUT")) {
                                SessionManager.factory
                                    .getOrCreate(mContext)
                                    .putBoolean(PrefKeys.markOutReadyKey(), false)
                            } else {
                                SessionManager.factory
                                    .getOrCreate(mContext)
                                    .putBoolean(PrefKeys.markedInKey(), true)
                            }
                        } else {
                            // On failure, only this exact server message clears mark-out-ready.
                            if (attendanceResponse.resultDesc.equals("Please enter DTH sales Quantity .")) {
                                SessionManager.factory
                                    .getOrCreate(mContext)
                                    .putBoolean(PrefKeys.markOutReadyKey(), false)
                            }
                        }
                        // Shows the server's description, or a generic message when it is null,
                        // and only while the fragment is still attached.
                        context?.let { DialogUtils.showToast(it, attendanceResponse.resultDesc ?: "Something went wrong. Please try again") }
                    }
                } else {
                    DialogUtils.dismissDialog(progressDialog)
                    context?.let { DialogUtils.showToast(it, "Something went wrong. Please try again") }
                }
            }
        })
    }

    /**
     * Returns true below API 23 or when nothing is missing. Otherwise it asks for the
     * pendingPermissions snapshot and returns false; the caller then skips the camera, and the
     * answer arrives in onRequestPermissionsResult. Both the current set and the snapshot must be
     * non-empty for the prompt to appear.
     */
    private fun requestMissingPermissions(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val notGranted = filterNotGranted(requiredPermissions)
            if (notGranted?.size!! > 0 && pendingPermissions?.size!! > 0) {
                val permissions = arrayOfNulls<String>(pendingPermissions?.size!!)
                val iterator = pendingPermissions?.iterator()
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        val permission = iterator.next()
                        // indexOf on the set follows the same iteration order, so each permission
                        // is placed at its own position in the array.
                        permissions[pendingPermissions?.indexOf(permission)!!] = permission
                    }
                }
                requestPermissions(permissions, permissionRequestCode)
                return false
            }
        }
        return true
    }

    private fun isPermissionGranted(permission: String): Boolean {
        // Below API 23 every permission counts as granted. Above that it asks the host activity,
        // and a missing host counts as not granted.
        return if (!isMarshmallowOrAbove()) {
            true
        } else Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || dashboardActivity != null
                && dashboardActivity?.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns only the ungranted permissions. An empty input, or everything granted, gives an
     * empty set and never null.
     */
    private fun filterNotGranted(permissions: Set<String>): Set<String>? {
        val filtered = mutableSetOf<String>()
        for (permission in permissions) {
            if (!isPermissionGranted(permission)) {
                filtered.add(permission)
            }
        }
        return filtered
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // deniedPermissions is rebuilt here on each callback from the current grant state.
            deniedPermissions.clear()
            for (permission in pendingPermissions!!) {
                if (!isPermissionGranted(permission)) {
                    deniedPermissions += permission
                }
            }
            if (deniedPermissions.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val deniedPermission = deniedPermissions.toTypedArray()
                // Only the first denied permission decides the path. If a rationale applies, OK
                // asks for the denied ones again. Otherwise OK opens this app's system settings
                // page.
                if (shouldShowRequestPermissionRationale(deniedPermission[0])) {
                    showAlert("These permissions are mandatory for the application. Please allow access.") { dialog, which ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(
                                deniedPermissions.toTypedArray(),
                                permissionRequestCode
                            )
                        }
                    }
                    return
                }
                showAlert("These permissions are mandatory for the application. Please allow access.") { dialog, i ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", context?.packageName, null)
                        intent.data = uri
                        startActivityForResult(intent, 111)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the fragment is detached. Cancel only closes the alert.
     */
    private fun showAlert(message: String, okListener: DialogInterface.OnClickListener) {
        val context = context
        if (context != null) {
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show()
        }
    }

    /**
     * A value above LOLLIPOP_MR1 (22) means API 23 or higher.
     */
    private fun isMarshmallowOrAbove(): Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1

    private fun showToast(message: String) {
        // Posted to the UI thread, so it can be called from a background thread.
        dashboardActivity?.runOnUiThread {
            Toast.makeText(dashboardActivity, message, Toast.LENGTH_LONG)?.show()
        }
    }

    /**
     * Shows the logo, notification and logout controls on the host toolbar and hides the title and
     * balance. Logout is routed to the host's confirmLogout.
     */
    private fun setupToolbar() {
        dashboardActivity?.let {
            it.toolbar?.setLogo(R.drawable.icon_dish_logo)
            it.toolbarTitle?.visibility = View.GONE
            it.notificationView?.visibility = View.VISIBLE
            it.logoutButton?.visibility = View.VISIBLE
            it.balanceLabel?.visibility = View.GONE
            it.balanceValue?.visibility = View.GONE
            it.logoutButton?.setOnClickListener {
                dashboardActivity?.confirmLogout()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, after onStart has built a new client.
        googleApiClient?.disconnect()
        setupToolbar()
    }
}
