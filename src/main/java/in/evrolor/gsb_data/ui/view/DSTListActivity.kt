/*
 * Shows a list of DST records for a date range and counts how many have a follow-up due today. On
 * creation it sets a default range from seven days before today to today in the view model, then
 * sends a detail intent. Results return through the view model's state flow, which drives the
 * progress dialog, the list adapter and the follow-up badge. Two date pickers edit the range as
 * d/M/yyyy text, converted to yyyy-MM-dd and checked for order (plus a 15-day limit for the end
 * picker) before another fetch. Tapping a row opens a details screen.
 */
package `in`.evrolor.gsb_data.ui.view

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.DSTListAdapter
import app.api2.ApiServiceProvider
import app.api2.EncryptedRequestAdapter
import app.databinding.FollowupsBaseBinding
import request.DSTListViewModelFactory
import util.RequestType
import app.util.DialogHelper2
import app.util.NetworkUtils
import util.PrefKeys
import app.util.SessionManager
import `in`.evrolor.activity.R
import `in`.evrolor.gsb_data.data.model.dst.GetDstDetailResModel
import `in`.evrolor.gsb_data.ui.intent.MainIntent
import `in`.evrolor.gsb_data.ui.viewmodel.DSTListViewModel
import `in`.evrolor.gsb_data.ui.viewstate.MainState
import `in`.evrolor.gsb_data.util.DSTDetailCallbackListener
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as the adapter's click listener through DSTDetailCallbackListener, so a row tap reaches
 * onDstDetailClick.
 */
class DSTListActivity : AppCompatActivity(), DSTDetailCallbackListener {

    private lateinit var dstlistBinding: FollowupsBaseBinding
    private lateinit var dstlistViewModel: DSTListViewModel
    lateinit var mUtilities: DialogHelper2
    lateinit var sessionManager: SessionManager
    /**
     * Today's year, month and day, read in startDateDialog so the picker opens on the current
     * date; month is zero-based as Calendar returns it.
     */
    var year: Int = 0
    var month: Int = 0
    var dayOfMonth: Int = 0
    /**
     * Range in yyyy-MM-dd form as last converted from the picker labels; either becomes an empty
     * string when its label cannot be parsed, such as the "Select" text set after a rejected pick.
     */
    var startDate: String? = null
    var endDate: String? = null
    /**
     * Set once in onCreate and used as the match key for today's follow-ups.
     */
    var currDate: String = ""
    var sevendaysbeforeDate: String = ""

    var calendar: Calendar? = null
    var datePickerDialog: DatePickerDialog? = null
    /**
     * Next follow-up dates from the latest response that match currDate; only its size is used,
     * for the badge.
     */
    private val dsttodayfollowupList = ArrayList<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout's binding is cast to FollowupsBaseBinding; a different generated binding type
        // would throw ClassCastException here.
        var binding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_dst_list)

        dstlistBinding = binding as FollowupsBaseBinding

        val window = this@DSTListActivity.window
        // Clearing FLAG_SECURE lets this screen appear in screenshots and the recent-apps preview.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        mUtilities = DialogHelper2(this@DSTListActivity)
        sessionManager = SessionManager.obtain(this@DSTListActivity)

        setupToolbar()
        // The view model must exist before observeViewModel and the field writes below, since both
        // use dstlistViewModel.
        setupViewModel()

        dstlistBinding.dealerList.layoutManager = LinearLayoutManager(this)
        // Both the list and the empty message stay hidden until the first successful response
        // decides which one to show.
        dstlistBinding.dealerList.visibility = View.GONE
        dstlistBinding.noDataText.visibility = View.GONE
        // Collection starts before the first request is sent further down this method.
        observeViewModel()

        // User id and type are stored decrypted in the view model before the first request is
        // sent.
        dstlistViewModel.userId.value = sessionManager.getDecryptedString(PrefKeys.getUserId())
        dstlistViewModel.userType.value = sessionManager.getDecryptedString(PrefKeys.getUserType())
        currDate = dstlistViewModel.getCurrentDate()
        // Default range: seven days before today up to today, written to the view model before the
        // first fetch.
        sevendaysbeforeDate = dstlistViewModel.getbeforesevendaysDate(currDate)
        dstlistViewModel.startDate.value = sevendaysbeforeDate
        dstlistViewModel.endDate.value = currDate

        // Without a connection no request is sent and only the dialog appears, leaving the list
        // hidden.
        if (NetworkUtils.isNetworkConnected(this@DSTListActivity))
            makeApiCalls(RequestType.GETDCRDETAIL)
        else
            mUtilities.showDialogBox(resources.getString(R.string.net_prob_msg))

        dstlistBinding.addIcon.setColorFilter(resources.getColor(R.color.white))

        // Type 1 edits the start date; any other value edits the end date.
        dstlistBinding.startDateText.setOnClickListener { startDateDialog(1) }
        dstlistBinding.endDateText.setOnClickListener { startDateDialog(2) }

        dstlistBinding.dstRegistrationClick.setOnClickListener {
            var dstIntent = Intent(this@DSTListActivity, DstActivity::class.java)
            startActivity(dstIntent)
            // finish removes this screen, so leaving registration does not return to this list.
            finish()
        }

        // Today's DSTs
        dstlistBinding.followupsLayout.setOnClickListener {
            var nextAct = Intent(this@DSTListActivity, DSTFollowupActivity::class.java)
            startActivity(nextAct)
        }
    }

    private fun setupViewModel() {
        // The factory receives an encrypting request adapter over the auth services and this
        // activity; ViewModelProviders keeps the same instance across configuration changes.
        dstlistViewModel = ViewModelProviders.of(this, DSTListViewModelFactory(EncryptedRequestAdapter(ApiServiceProvider.companion.authServices), this)).get(
            DSTListViewModel::class.java)
    }

    private fun observeViewModel() {
        // Runs for the activity's lifecycle scope: Loading shows progress, Success dismisses it
        // and handles the payload by apiType, Error shows the message and dismisses progress.
        lifecycleScope.launch {
            dstlistViewModel.state.collect {
                when (it) {
                    is MainState.Idle -> {}
                    is MainState.Loading -> {
                        mUtilities.showProgress()
                    }
                    is MainState.Success -> {
                        mUtilities.dismissProgress()
                        when (it.apiType) {
                            RequestType.GETDCRDETAIL -> {
                                // A null payload falls through to the no-data dialog; a non-null
                                // payload of another type would make this cast throw.
                                val detailResponse = it.data as GetDstDetailResModel?

                                if (detailResponse?.errorCode == 0 && detailResponse.result != null) {
                                    dstlistViewModel.setArrayListDST(detailResponse.result)
                                    val listsize = detailResponse.result!!.size
                                    // count only the follow-ups of this response
                                    dsttodayfollowupList.clear()
                                    for (i in 0 until listsize!!) {
                                        // Each follow-up date is normalized by the view model and
                                        // compared as a string with currDate, so both must use the
                                        // same pattern; rows with no follow-up date give null and
                                        // never match.
                                        val week_followup =
                                            detailResponse.result!![i].NextFollowUpDate?.let { dstlistViewModel.getTodayDatePatternyyymmdd(it) }
                                        if (week_followup.equals(currDate)) {
                                            detailResponse.result!![i].NextFollowUpDate?.let { dsttodayfollowupList.add(it) }
                                        }
                                    }
                                    // Example: three of ten rows due today puts "3" on the badge;
                                    // zero matches hide it.
                                    if (dsttodayfollowupList != null && dsttodayfollowupList.size > 0) {
                                        dstlistBinding.followupCountText.visibility = View.VISIBLE
                                        dstlistBinding.followupCountText.text =
                                            dsttodayfollowupList.size.toString()
                                    } else {
                                        dstlistBinding.followupCountText.visibility = View.GONE
                                    }
                                    // An empty result still counts as success: the list is hidden
                                    // and the no-data text shown instead of a dialog.
                                    if (detailResponse.result!!.size > 0) {
                                        setDcrData(detailResponse.result)
                                    } else {
                                        dstlistBinding.dealerList.visibility = View.GONE
                                        dstlistBinding.noDataText.visibility = View.VISIBLE
                                    }
                                } else if (detailResponse?.errorMsg != null) {
                                    mUtilities.showDialogBox(detailResponse.errorMsg)
                                } else {
                                    mUtilities.showDialogBox(resources.getString(R.string.no_data_found))
                                }
                            }
                            else -> {}
                        }
                    }

                    is MainState.Error -> {
                        mUtilities.showDialogBox(it.error)
                        mUtilities.dismissProgress()
                    }
                }
            }
        }
    }


    /**
     * Only GETDCRDETAIL is handled; the intent is sent from a coroutine because the channel's send
     * suspends, which keeps the UI thread free.
     */
    private fun makeApiCalls(apiType: RequestType) {
        when (apiType) {

            RequestType.GETDCRDETAIL -> {
                lifecycleScope.launch {
                    dstlistViewModel.mainIntent.send(MainIntent.dcrDetails.INSTANCE)
                }
            }
            else -> {}
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        this@DSTListActivity.setSupportActionBar(toolbar)

        // Up navigation is enabled only when the action bar was set; the tap is handled in
        // onOptionsItemSelected.
        if (this@DSTListActivity.supportActionBar != null) {
            this@DSTListActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            this@DSTListActivity.supportActionBar!!.setHomeButtonEnabled(true)
        }
    }

    private fun setDcrData(data: ArrayList<GetDstDetailResModel.DstDetailData>) {
        dstlistBinding.dealerList.visibility = View.VISIBLE
        dstlistBinding.noDataText.visibility = View.GONE

        // A new adapter is built for every response, with this activity as the row-click listener.
        val adapter = DSTListAdapter(data, this, this)
        dstlistBinding.dealerList.adapter = adapter
    }

    /**
     * Returns epoch milliseconds of a yyyy-MM-dd string, or 0L after a toast when the string is
     * null, empty or unparsable; callers then do arithmetic on that 0L as if it were a real time.
     */
    private fun convertStringtoDate(date: String?): Long {
        val simpleDateFormat: SimpleDateFormat
        try {
            simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            if (date != null && date.length != 0) {
                return simpleDateFormat.parse(date).time
            }
            Toast.makeText(this@DSTListActivity, "Please select start or end date again", Toast.LENGTH_SHORT).show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Toast.makeText(this@DSTListActivity, "Please select start or end date again", Toast.LENGTH_SHORT).show()
        }
        return 0L
    }

    /**
     * Returns true when the range is too long, meaning more than 15 whole days from start to end;
     * the caller shows the limit dialog on true.
     */
    private fun dateRengeValidation(startDateString: String, endDateString: String): Boolean {

        var isDateRange = false
        val startDate = convertStringtoDate(startDateString)
        val endDate = convertStringtoDate(endDateString)

        // Example: start day 1 and end day 17 give 16 whole days, so true; day 1 to day 16 gives
        // 15, so false. Integer division drops partial days. A failed start parse (0L) makes diff
        // large and positive, so true; a failed end parse makes it negative, so false.
        val diff = endDate - startDate
        // whole days, 86400000 ms per day
        val days = diff / 86400000

        if (days > 15) {
            isDateRange = true
        } else {
            isDateRange = false
        }

        return isDateRange
    }

    override fun onDstDetailClick(dstData: GetDstDetailResModel.DstDetailData) {
        val intent = Intent(this, DSTDetailsActivity::class.java)
        val bundleProd = Bundle()

        // The row travels under the key "dstdata", so the receiving screen has to use that key to
        // read it.
        bundleProd.putParcelable("dstdata", dstData)
        intent.putExtras(bundleProd)
        this.startActivity(intent)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            // The toolbar up arrow behaves like the back button.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    fun startDateDialog(type: Int) {
        // A fresh Calendar each time, so the picker always opens on today rather than on the
        // previously chosen date.
        calendar = Calendar.getInstance()
        year = calendar!!.get(Calendar.YEAR)
        month = calendar!!.get(Calendar.MONTH)
        dayOfMonth = calendar!!.get(Calendar.DATE)

        datePickerDialog = DatePickerDialog(
            this,
            { view, year, monthOfYear, dayOfMonth ->
                if (type == 1) {
                    // The label is d/M/yyyy without zero padding, so day 5 of March shows as 5/3/
                    // then the year; dateconversionMonth still parses it.
                    dstlistBinding.startDateText.text = "$dayOfMonth/${monthOfYear + 1}/$year"
                    // Both labels are re-read so the range includes whichever side was picked
                    // earlier; an unset or reset end label converts to an empty string.
                    startDate =
                        dateconversionMonth(dstlistBinding.startDateText.text.toString())
                    endDate =
                        dateconversionMonth(dstlistBinding.endDateText.text.toString())
                    dstlistViewModel.startDate.value = startDate
                    dstlistViewModel.endDate.value = endDate
                    // Picking a start date enables the end picker; this branch checks only the
                    // order, not the 15-day limit.
                    dstlistBinding.endDateText.isEnabled = true
                    if (startDate != null && endDate != null && startDate !== "" && endDate !== "") {
                        // A valid order sends a new fetch; otherwise a non-cancelable alert
                        // appears and the start label is reset to "Select", while the view model
                        // keeps the start date written above.
                        if (isDateAfter(startDate!!, endDate!!)) {
                            if (NetworkUtils.isNetworkConnected(this@DSTListActivity))
                                makeApiCalls(RequestType.GETDCRDETAIL)
                            else
                                mUtilities.showDialogBox(resources.getString(R.string.net_prob_msg))
                        } else {
                            val builder = AlertDialog.Builder(this)
                            builder.setMessage("Start date should be before end date.")
                                .setCancelable(false)
                                .setPositiveButton("Ok", DialogInterface.OnClickListener { dialogInterface, i -> dialogInterface!!.cancel() })
                            val alert: AlertDialog = builder.create()
                            try {
                                alert.show()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            dstlistBinding.startDateText.text = "Select"
                        }
                    }
                } else {
                    dstlistBinding.endDateText.text = "$dayOfMonth/${monthOfYear + 1}/$year"
                    startDate =
                        dateconversionMonth(dstlistBinding.startDateText.text.toString())
                    endDate =
                        dateconversionMonth(dstlistBinding.endDateText.text.toString())
                    // An empty start string is not written, so the view model keeps its previous
                    // start date; the end date is always written, even when empty.
                    if (startDate != "") dstlistViewModel.startDate.value = startDate
                    dstlistViewModel.endDate.value = endDate
                    // The 15-day check runs first; only a range within the limit goes on to the
                    // order check and the fetch.
                    if (startDate != null && endDate != null && startDate != "" && endDate != "" && dateRengeValidation(startDate!!, endDate!!)) {
                        mUtilities.showDialogBox("End date must not be more than 15 days from start date")
                    } else if (startDate != null && endDate != null && startDate !== "" && endDate !== "") {
                        if (isDateAfter(startDate!!, endDate!!)) {
                            if (NetworkUtils.isNetworkConnected(this@DSTListActivity))
                                makeApiCalls(RequestType.GETDCRDETAIL)
                            else
                                mUtilities.showDialogBox(resources.getString(R.string.net_prob_msg))
                        } else {
                            // Same rejection path as the start branch, but the end label is the
                            // one reset to "Select".
                            val builder = AlertDialog.Builder(this)
                            builder.setMessage("End date should be after start date.")
                                .setCancelable(false)
                                .setPositiveButton("Ok", DialogInterface.OnClickListener { dialogInterface, i -> dialogInterface!!.cancel() })
                            val alert: AlertDialog = builder.create()
                            try {
                                alert.show()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            dstlistBinding.endDateText.text = "Select"
                        }
                    }
                }
            }, year, month, dayOfMonth
        )
        datePickerDialog!!.show()
        // setCancelable still applies after show, so back presses and outside taps do not dismiss
        // the picker.
        datePickerDialog!!.setCancelable(false)
    }


    /**
     * Converts d/M/yyyy or dd/MM/yyyy text to yyyy-MM-dd; on a ParseException, such as for the
     * "Select" label, it returns an empty string, which callers check before using the value.
     */
    fun dateconversionMonth(date: String): String {
        var inputDateStr = date
        var date: Date? = null
        var outputDateStr: String? = ""
        try {
            date = SimpleDateFormat("dd/MM/yyyy").parse(inputDateStr)
            outputDateStr = SimpleDateFormat("yyyy-MM-dd").format(date)
        } catch (e1: ParseException) {
            e1.printStackTrace()
        }

        return outputDateStr!!
    }


    /**
     * Returns true when the second argument's date is on or after the first's; the local startDate
     * holds the parsed second argument. Example: equal dates give true. Any parse error is
     * swallowed and returns false.
     */
    fun isDateAfter(startDateString: String, endDateString: String): Boolean {
        var isAfter = false
        try {
            val f = SimpleDateFormat("yyyy-MM-dd")
            val startDate = f.parse(endDateString)
            val endDate = f.parse(startDateString)
            if (startDate.after(endDate) || startDate == endDate) {
                return true // end date is on or after the start date
            }
        } catch (e: Exception) {
        }

        return isAfter
    }
}
