/*
 * Shows a user's attendance records for a chosen date range in a list. When the view is created,
 * the list and adapter are built, both date fields are set to today and a fetch runs at once; the
 * From and To fields open a date picker, and the submit button fetches again. Each fetch builds a
 * request from stored preferences and the fromDate/toDate strings, disables the submit button,
 * shows a progress dialog and sends the request through the API client. The callback re-enables
 * the button, refills the shared attendanceList in place and switches between the list and the
 * empty-state text.
 */
package app.dashboard

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.AttendanceAdapter
import app.ids.ResourceIds
import com.google.gson.Gson
import app.network.ApiDomain
import app.network.ApiEndpoint
import app.network.DishApiClient
import app.network.ResponseCallback
import app.session.PreferenceReader
import app.util.DialogUtils
import app.util.SessionManager
import `in`.evrolor.activity.BaseDashboardActivity
import `in`.evrolor.activity.R
import `in`.evrolor.models.ResponseBuilder
import `in`.evrolor.models.attendance.AttendanceResult
import `in`.evrolor.models.attendance.ViewAttendanceRequest
import `in`.evrolor.models.attendance.ViewAttendanceResponse
import java.util.Calendar

class AttendanceFragment : Fragment() {
    private var session: SessionManager? = null
    private var activity: BaseDashboardActivity? = null
    /**
     * The same instance is handed to the adapter, so results are copied into it in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private var attendanceList: ArrayList<AttendanceResult>? = null
    private var adapter: AttendanceAdapter? = null
    private var progressDialog: AlertDialog? = null
    /**
     * Set from the host activity in onCreate and onAttach; fetchAttendance returns without sending
     * anything while this is null.
     */
    private var context: Context? = null

    /**
     * Date strings in year-MM-dd form that are sent in the request; setDefaultDates sets them, and
     * the picker changes them only after a pick passes its checks.
     */
    private var fromDate: String = ""
    private var toDate: String = ""
    /**
     * Stay null until the picker first opens and are then created at the current moment; they hold
     * the picked days that the checks compare.
     */
    private var fromCalendar: Calendar? = null
    private var toCalendar: Calendar? = null

    // ================= LIFECYCLE =================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_view_attendacne, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Type 1 selects the From date and type 2 the To date in showDatePicker.
        requireView().findViewById<TextView>(ResourceIds.fromDateText).setOnClickListener {
            showDatePicker(1)
        }

        requireView().findViewById<TextView>(ResourceIds.toDateText).setOnClickListener {
            showDatePicker(2)
        }

        requireView().findViewById<TextView>(ResourceIds.submitButton).setOnClickListener {
            fetchAttendance()
        }

        // Called after the listeners are wired, because it goes on to set the default dates and
        // start the first fetch, which need the view.
        setupRecyclerView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as BaseDashboardActivity?
        context = getActivity()
        session = SessionManager.getInstance(activity)
        // Keeps this instance and its fields across configuration changes; the view is still
        // rebuilt, so onViewCreated sets up the list and fetches again.
        retainInstance = true
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the host's shared toolbar is set up for this screen whenever the
        // fragment becomes visible again.
        setupToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = getActivity() as BaseDashboardActivity?
        this.context = getActivity()
    }

    private fun setupToolbar() {
        // Nothing is changed when the fragment has no host activity.
        activity?.let { baseActivity ->

            baseActivity.toolbar?.setLogo(R.drawable.icon_dish_logo)
            baseActivity.toolbarTitle?.visibility = View.GONE
            baseActivity.notificationView?.visibility = View.VISIBLE
            baseActivity.logoutButton?.visibility = View.VISIBLE
            baseActivity.balanceLabel?.visibility = View.GONE
            baseActivity.balanceValue?.visibility = View.GONE
            baseActivity.logoutButton?.setOnClickListener {
                activity?.confirmLogout()
            }
        }
    }

    // ================= RECYCLER =================

    private fun setupRecyclerView() {
        attendanceList = ArrayList()
        adapter = AttendanceAdapter(attendanceList!!)

        requireView().findViewById<RecyclerView>(ResourceIds.attendanceRecyclerView).apply {
            adapter = this@AttendanceFragment.adapter
            layoutManager = LinearLayoutManager(this@AttendanceFragment.getContext()).apply {
                orientation = RecyclerView.VERTICAL
            }
        }
        // Needs the list and adapter to exist first, because the fetch it starts fills
        // attendanceList from its callback.
        setDefaultDates()
    }

    // ================= DATE PICKER =================

    private fun showDatePicker(type: Int) {

        // Only used to seed the dialog when the type is neither 1 nor 2.
        val currentCalendar = Calendar.getInstance()

        // Created before either check can run, so both calendars exist; fromCalendar is made just
        // before toCalendar, so its time of day is never later.
        if (fromCalendar == null) fromCalendar = Calendar.getInstance()
        if (toCalendar == null) toCalendar = Calendar.getInstance()

        val selectedCalendar = when (type) {
            1 -> fromCalendar
            2 -> toCalendar
            else -> currentCalendar
        }

        // The dialog opens on the day held by the selected calendar, which is today until a pick
        // has been accepted.
        DatePickerDialog(
            activity as Context,
            { _: DatePicker, year: Int, month: Int, day: Int ->

                val today = Calendar.getInstance()

                when (type) {

                    //  FROM DATE
                    1 -> {
                        // The calendar is set before the checks so they compare the picked day.
                        // A failed check puts it back; the text and fromDate change only if both pass.
                        val previousFrom = fromCalendar!!.clone() as Calendar
                        // set() changes only the date and keeps the time of day from when the
                        // calendar was created, so the checks compare full instants: made at 09:00
                        // and checked at 10:00, picking today gives 09:00 today and passes, while
                        // picking tomorrow is later than now and is rejected.
                        fromCalendar!!.set(year, month, day)

                        // Cannot select future date
                        if (fromCalendar!!.compareTo(today) > 0) {
                            // The clone is put back in place of the changed calendar, so a
                            // rejected pick leaves the earlier day for later comparisons.
                            fromCalendar = previousFrom
                            showMessage("Date should not be exceed from current")
                            return@DatePickerDialog
                        }

                        // From cannot be after To
                        if (fromCalendar!!.compareTo(toCalendar!!) > 0) {
                            fromCalendar = previousFrom
                            showMessage("Date should not be exceed from current")
                            return@DatePickerDialog
                        }

                        // The picker's month starts at zero, so it gets one added; a pick of year
                        // 2024, month 2, day 5 becomes "2024-03-05".
                        fromDate = "$year-${twoDigit(month + 1)}-${twoDigit(day)}"
                        requireView().findViewById<TextView>(ResourceIds.fromDateText).setText(fromDate)
                    }

                    //  TO DATE
                    2 -> {
                        // As for From, the calendar takes the pick first and is put back if a check
                        // fails; toDate and its text change only after both checks pass.
                        val previousTo = toCalendar!!.clone() as Calendar
                        // The time of day is kept here too, so picking the same day as From passes
                        // the ordering check, because toCalendar was created no earlier than
                        // fromCalendar.
                        toCalendar!!.set(year, month, day)

                        // Cannot select future date
                        if (toCalendar!!.compareTo(today) > 0) {
                            toCalendar = previousTo
                            showMessage("Date should not be exceed from current")
                            return@DatePickerDialog
                        }

                        // To cannot be before From
                        if (toCalendar!!.compareTo(fromCalendar!!) < 0) {
                            toCalendar = previousTo
                            showMessage("Date should not be exceed from current")
                            return@DatePickerDialog
                        }

                        // Formatted the same way as fromDate, with the zero-based month shifted up
                        // by one.
                        toDate = "$year-${twoDigit(month + 1)}-${twoDigit(day)}"
                        requireView().findViewById<TextView>(ResourceIds.toDateText).setText(toDate)
                    }
                }
            },
            selectedCalendar!!.get(Calendar.YEAR),
            selectedCalendar.get(Calendar.MONTH),
            selectedCalendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }


    /**
     * Checks the text shown in the two fields, not fromDate/toDate, and stops at the first empty
     * field with a message.
     */
    private fun validateDates(): Boolean {

        if (requireView().findViewById<TextView>(ResourceIds.fromDateText).text.toString()
                .trim().isEmpty()) {
            showMessage("Please select From date")
            return false
        }

        if (requireView().findViewById<TextView>(ResourceIds.toDateText).text.toString()
                .trim().isEmpty()) {
            showMessage("Please select To date")
            return false
        }

        return true
    }

    /**
     * Pads to two digits for the date strings: 7 becomes "07", while 12 stays "12".
     */
    private fun twoDigit(number: Int): String {
        return if (number < 10) "0$number" else "$number"
    }

    /**
     * Sets only the strings and the shown text to today; fromCalendar and toCalendar are created
     * separately the first time the picker opens.
     */
    private fun setDefaultDates() {

        val calendar = Calendar.getInstance()

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val todayDate =
            "$year-${twoDigit(month + 1)}-${twoDigit(day)}"

        fromDate = todayDate
        toDate = todayDate

        requireView().findViewById<TextView>(ResourceIds.fromDateText)
            .setText(todayDate)

        requireView().findViewById<TextView>(ResourceIds.toDateText)
            .setText(todayDate)

        fetchAttendance()
    }

    private fun fetchAttendance() {

        // The submit button is disabled only after both checks pass, so a rejected attempt leaves
        // it usable.
        if (!validateDates() || context == null) return

        // Stays disabled until onResponse turns it back on, so repeated taps cannot send
        // overlapping requests.
        requireView().findViewById<TextView>(ResourceIds.submitButton).isEnabled = false

        val request = ViewAttendanceRequest()
        request.setUserID(PreferenceReader.getStoredInt(activity).toString())
        val usertype = PreferenceReader.getStoredStringThree(activity)
        request.setUserType(usertype)
        // Both bounds carry the same midnight time, so a one-day range sends that day's midnight
        // as both From and To.
        request.setFrom("$fromDate 00:00:00.000")
        request.setTo("$toDate 00:00:00.000")
        callAttendanceApi(request)
    }

    // ================= API CALL =================
    private fun callAttendanceApi(request: ViewAttendanceRequest) {

        // The previous dialog reference is passed in and the returned one is stored, so the
        // callback dismisses the dialog shown for this request.
        progressDialog = DialogUtils.showProgressDialog(activity!!, progressDialog)

        val apiClient = DishApiClient()

        apiClient.sendRequest(
            request,
            ApiDomain.ISD_DOMAIN,
            ApiEndpoint.GetISDAttendance.name,
            object : ResponseCallback {

                override fun onResponse(response: ResponseBuilder?) {

                    // Dismissed before the view check, so the dialog closes even when the
                    // fragment's view is already gone.
                    DialogUtils.dismissDialog(progressDialog)
                    // With no view, the callback returns without re-enabling the button or
                    // updating the list.
                    if (getView() == null) return
                    requireView().findViewById<TextView>(ResourceIds.submitButton).isEnabled = true

                    // The body is parsed only when a response exists and its code equals
                    // successStatus; anything else shows the generic toast.
                    if (response != null &&
                        response.responseCode == DialogUtils.successStatus
                    ) {

                        val jsonMapper = Gson()

                        val gsonResponse =
                            jsonMapper.fromJson(
                                response.response!!.toString(),
                                ViewAttendanceResponse::class.java
                            )

                        // Only a result code of 0 replaces the list; a null parse result or any
                        // other code goes to the message branch instead.
                        if (gsonResponse?.resultCode == 0) {

                            // Cleared first so the list holds only this range; a null resultArray
                            // leaves it empty, which shows the no-data text.
                            attendanceList?.clear()
                            gsonResponse.resultArray?.let {
                                attendanceList?.addAll(it)
                            }

                            adapter?.notifyDataSetChanged()

                            // An empty result hides the list and shows the no-data text; otherwise
                            // the list is shown and the text hidden.
                            if (attendanceList?.isEmpty() == true) {
                                requireView().findViewById<TextView>(ResourceIds.noDataText).visibility = View.VISIBLE
                                requireView().findViewById<RecyclerView>(ResourceIds.attendanceRecyclerView).visibility = View.GONE
                            } else {
                                requireView().findViewById<TextView>(ResourceIds.noDataText).visibility = View.GONE
                                requireView().findViewById<RecyclerView>(ResourceIds.attendanceRecyclerView).visibility = View.VISIBLE
                            }

                        } else {

                            // Uses the server's description when there is one, and the generic
                            // message when it is null or nothing could be parsed.
                            val message =
                                gsonResponse?.resultDesc
                                    ?: "Something went wrong. Please try again"

                            DialogUtils.showToast(getContext()!!, message)
                        }

                    } else {

                        DialogUtils.dismissDialog(progressDialog)

                        DialogUtils.showToast(
                            getContext()!!,
                            "Something went wrong. Please try again"
                        )
                    }
                }
            }
        )
    }

    // ================= TOAST =================

    private fun showMessage(message: String) {
        // Runs on the UI thread through the activity; no toast is shown when there is no activity.
        activity?.runOnUiThread {
            Toast.makeText(
                activity,
                message,
                Toast.LENGTH_LONG
            )?.show()
        }
    }

    companion object {
        fun newInstance(): AttendanceFragment {
            return AttendanceFragment()
        }
    }
}
