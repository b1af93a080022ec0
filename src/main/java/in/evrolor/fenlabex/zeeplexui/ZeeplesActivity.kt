/*
 * Shows the movie schedules available to one subscriber and lets the user book one by paying from
 * a PIN-protected EPRS account. onCreate reads a Subscriber from the intent extra "data" and, when
 * a network is present, starts CheckSubsEligibilty, which fetches the movie list in the background
 * and fills the expandable list with an ExpandableFenlabexAdapter whose click callback opens
 * onMovieClicked. The booking dialog requires the confirmation checkbox and a saved PIN, then
 * payment checks amount, PIN, subscriber ids and balance before starting MovieRecharge. That task
 * builds a RequestSubmitFenlabex, sends it through DishApiClient.bookMovie and reports the outcome
 * through resultMessage or showAlertAndGoBack. Both tasks reach the activity through a
 * WeakReference and read its progressBar, expandableListView and mGetSubscriberCompleteDetails
 * fields.
 */
package `in`.evrolor.fenlabex.zeeplexui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import `in`.evrolor.model.EntityAccountBalanceInfo
import app.api.DishApiClient
import app.dashboard.EprsSettingsFragment3
import app.ids.ResourceIds
import app.session.PinStore
import app.session.PreferenceReader
import app.util.DialogHelper2
import app.util.NullSafe
import util.PrefKeys
import app.util.SessionManager

import com.bumptech.glide.Glide

import com.example.awesomedialog.background
import com.example.awesomedialog.AwesomeDialog
import com.example.awesomedialog.body
import com.example.awesomedialog.icon
import com.example.awesomedialog.onPositive
import com.example.awesomedialog.title

import com.bumptech.glide.request.RequestOptions

import `in`.evrolor.activity.BaseDashboardActivity
import `in`.evrolor.activity.R
import `in`.evrolor.model.Subscriber
import `in`.evrolor.utilities.CustomException
import `in`.evrolor.fenlabex.MovieBookingSummeryScreen
import `in`.evrolor.fenlabex.movielist.model.MovieBookingResponse
import `in`.evrolor.fenlabex.movielist.model.MovieListArray
import `in`.evrolor.fenlabex.movielist.model.RequestSubmitFenlabex
import `in`.evrolor.fenlabex.movielist.model.SelectedMovieSchedule

import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList

class ZeeplesActivity : AppCompatActivity() {
    /**
     * Assigned once in onCreate from the launching intent; payment reads its smsId and vcNo, and
     * MovieRecharge also reads switchofDate when it builds the booking request.
     */
    private var mGetSubscriberCompleteDetails: Subscriber? = null
    private var mUtilities: DialogHelper2? = null
    private var mList: ArrayList<String?>? = null
    private var sessionManager: SessionManager? = null
    private lateinit var mContext: Context
    private var mAccessToken: String? = null
    /**
     * Made visible in each task's onPreExecute and hidden again in its onPostExecute, so it stays
     * on screen for the whole network call.
     */
    lateinit var progressBar: ProgressBar
    /**
     * Hidden in onCreate and shown only when CheckSubsEligibilty receives a non-empty list with
     * result code 0.
     */
    lateinit var expandableListView: ExpandableListView
    private var mAPIClient: DishApiClient? = null

    var subscriberDetailService1: DishApiClient? = null
    /**
     * The input is multiplied by the density and rounded to the nearest whole pixel by adding 0.5
     * before truncating: 60 at density 3.0 gives 180.5, which truncates to 180. onPostExecute uses
     * it to place the group indicator.
     */
    fun GetDipsFromPixel(pixels: Float): Int {
        // Get the screen's density scale
        val scale = resources.displayMetrics.density
        // Convert the dps to pixels, based on density scale
        return (pixels * scale + 0.5f).toInt()
    }


    /**
     * Any exception, including a null active network, yields false. Otherwise the result is the
     * active network's isConnectedOrConnecting value. Never returns null.
     */
    fun checkInternet(): Boolean? {
        var isInternetAvailable = false
        try {
            val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE)
            isInternetAvailable = (connectivityManager as ConnectivityManager).activeNetworkInfo!!.isConnectedOrConnecting
        } catch (e: java.lang.Exception) {
        }
        return isInternetAvailable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls, and the lateinit views must be
        // assigned before any task touches them.
        setContentView(R.layout.activity_zeeples)
        progressBar = findViewById(R.id.progressBar)
        expandableListView = findViewById(R.id.expandableListView)
        expandableListView.setVisibility(View.GONE)
        // mContext must be set here, because DialogHelper2 and every later dialog and Glide call
        // in onMovieClicked use it.
        mContext = this
        mUtilities = DialogHelper2(mContext)
        sessionManager = SessionManager.obtain(this)
        val intent = intent
        // The launching intent must carry a Serializable Subscriber under "data"; a missing or
        // different extra makes this non-null cast throw and onCreate fails.
        mGetSubscriberCompleteDetails = intent?.extras?.getSerializable("data") as Subscriber
        mList = ArrayList()
        val isInternetPresent = checkInternet()
        // checkInternet never returns null, so the !! holds. Without a network only a toast is
        // shown, and the list and toolbar are left as they are.
        if (isInternetPresent!!) {
            setToolbarContent()
            // The subscriber is passed as vararg element 0, which doInBackground reads.
            CheckSubsEligibilty(this).execute(mGetSubscriberCompleteDetails)
        } else {
            Toast.makeText(this@ZeeplesActivity, "No internet", Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Builds a new dialog on every click, fills it from the chosen schedule and wires its checkbox
     * and OK button. Nothing is sent until payment passes all its checks.
     */
    fun onMovieClicked(selectedMovie: SelectedMovieSchedule) {
        val dialog = Dialog(mContext)
        dialog.setContentView(R.layout.book_now_dialog)
        val checkbox = dialog.findViewById<CheckBox>(R.id.checkbox_msg)
        val linearLayoutEPRS = dialog.findViewById<LinearLayout>(R.id.LinearLayoutEPRS)
        val pINText = dialog.findViewById<TextView>(R.id.pINText)

        val btnOk = dialog.findViewById<Button>(R.id.btn_ok)
        val ivMovie = dialog.findViewById<ImageView>(R.id.iv_movie)
        val tvName = dialog.findViewById<TextView>(R.id.tv_name)
        val tvLang = dialog.findViewById<TextView>(R.id.tv_lang)
        val tvDesc = dialog.findViewById<TextView>(R.id.tv_desc)
        val bDummy = dialog.findViewById<TextView>(R.id.b_dummy)
        val moviePrice = dialog.findViewById<TextView>(R.id.movie_price)
        tvDesc.setVisibility(View.GONE)
        val requestOptions = RequestOptions().centerCrop()
        // Glide shows the same placeholder while the image loads and when loading fails, and
        // center-crops the image.
        Glide.with(mContext).load(selectedMovie.productImageURL).placeholder(R.drawable.movie_placeholder).apply(requestOptions).error(ContextCompat.getDrawable(mContext, R.drawable.movie_placeholder)).into(ivMovie)
        tvName.setText(selectedMovie.productName)
        tvLang.setText("Show Date- " + NullSafe.validOrNA(selectedMovie.movieDate))
        bDummy.setText("Show Timing- " + selectedMovie.movieStartTime + "-" + selectedMovie.movieEndTime)
        moviePrice.setText("Price- \u20b9" + selectedMovie.productPrice)

        // The PIN entry area is shown only when the box is checked and PinStore reports a saved
        // PIN. Unchecking the box always hides it.
        checkbox.setOnClickListener {
            if (checkbox.isChecked) {
                val isPinSet = PinStore().isPinSet(this)
                if (isPinSet) {
                    linearLayoutEPRS.setVisibility(View.VISIBLE)
                } else {
                    linearLayoutEPRS.setVisibility(View.GONE)
                }
            } else {
                linearLayoutEPRS.setVisibility(View.GONE)
            }
        }

        // PinStore is queried again here instead of relying on the checkbox listener. When no PIN
        // is saved, the settings alert opens and the box is unchecked, so the user has to confirm
        // again. The product price string is passed as the amount.
        btnOk.setOnClickListener(View.OnClickListener {
            if (checkbox.isChecked) {
                val isPinSet = PinStore().isPinSet(this)
                if (!isPinSet) {
                    showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.")
                    checkbox.setChecked(false)
                } else {
                    payment(dialog, selectedMovie, pINText.text.toString(), selectedMovie.productPrice)
                }
            } else {
                Toast.makeText(mContext, "Please select checkbox for confirmation", Toast.LENGTH_LONG).show()
            }
        })

        dialog.show()
    }

    /**
     * Runs its checks in a fixed order and returns at the first failure, so the dialog stays open
     * for another attempt. It is dismissed only when a network is present and the booking task is
     * about to start.
     */
    fun payment(dialog: Dialog, selectedMovie: SelectedMovieSchedule, eprsPin: String, txtWishtoPay: String) {
        var tripleDesKey = 0
        var amount = 0
        try {
            // A price that does not parse, such as "abc", leaves amount at 0, which the amount
            // checks below reject.
            amount = txtWishtoPay.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // If reading the saved index throws, the method returns without showing any message.
            tripleDesKey = PinStore.getSavedIndex(this)
        } catch (e: Exception) {
            return
        }


        var sMSID = 0
        var vCNo = ""
        // A null subscriber, or a null or non-numeric smsId, leaves sMSID at 0 and vCNo empty. The
        // check further down catches both.
        if (mGetSubscriberCompleteDetails != null) {
            try {
                sMSID = mGetSubscriberCompleteDetails!!.smsId!!.toInt()
                vCNo = mGetSubscriberCompleteDetails!!.vcNo!!
            } catch (e: Exception) {
                sMSID = 0
                vCNo = ""
            }
        }

        // A blank PIN becomes 0 and is rejected by the "Enter EPIN." check. A non-numeric PIN such
        // as "12a4" throws here and returns with no message. The trim predicate removes spaces and
        // control characters.
        var enteredPin = 0
        try {
            val vCNOS = eprsPin.trim { it <= ' ' }
            if (vCNOS.equals("", ignoreCase = true)) {
                enteredPin = 0
            } else {
                enteredPin = eprsPin.trim { it <= ' ' }.toInt()
            }
        } catch (e: Exception) {
            return
        }

        // Together with the next check, this rejects any amount of 0, whether the price text is
        // blank or does not parse.
        if (txtWishtoPay.trim { it <= ' ' }.equals("", ignoreCase = true) && amount == 0) {
            showAlert("Please enter valid amount.")
            return
        }

        if (!txtWishtoPay.trim { it <= ' ' }.equals("", ignoreCase = true) && amount == 0) {
            showAlert("Please enter valid amount.")
            return
        }

        // A saved index of 0 is taken to mean no PIN has been set, so the settings alert is shown.
        if (tripleDesKey == 0) {
            showAlertEPRSSetting("Please set EPRS PIN.")
            return
        }

        if (eprsPin.trim { it <= ' ' }.contentEquals("")) {
            showAlert("Enter EPIN.")
            return
        }

        // The parsed PIN is compared against the stored index; any mismatch stops the booking.
        if (!PinStore.matchesSavedIndex(enteredPin, this)) {
            showAlert("Invalid EPIN.")
            return
        }

        if (sMSID == 0 || vCNo.equals("", ignoreCase = true)) {
            showAlert("Please reprocess vc no again.")
            return
        }

        // The price is compared with the stored balance. Equal values pass, while amount 250
        // against balance 200 shows the message and stops.
        val balanceInt = EntityAccountBalanceInfo.currentBalance
        if (amount > balanceInt) {
            var showMsg = "Minimum $amount amount is required to book movie,currentlly you account have $balanceInt "
            showAlert(showMsg)
            return
        }

        val isInternetPresent = checkInternet()
        if (isInternetPresent!!) {
            if (dialog.isShowing()) {
                dialog.dismiss()
            }
            // The task reads the price from selectedMovie itself, not from the amount parsed here.
            MovieRecharge(this, selectedMovie).execute()
        } else {
            Toast.makeText(this@ZeeplesActivity, "No internet", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Takes the text after the first separator when Result carries one of the known markers, so
     * "CustomErrMsg|Seat booked" becomes "Seat booked", and "a|b|c" becomes "b". Pipe markers are
     * checked before the colon marker, and any other pipe is split the same way. Text containing
     * "Object reference" is replaced with "Transaction failed".
     */
    fun resultMessage(ResultDesc: String, Result: String) {
        val context = this
        var msg = Result
        if (msg.contains("CustomErrMsg")) {
            val arrAfterSplit = msg.split("\\|".toRegex()).toTypedArray()
            msg = arrAfterSplit[1]
        } else if (msg.contains("CustomErrCode")) {
            val arrAfterSplit = msg.split("\\|".toRegex()).toTypedArray()
            msg = arrAfterSplit[1]
        } else if (msg.contains("CustomErrorCode")) {
            val arrAfterSplit = msg.split("\\|".toRegex()).toTypedArray()
            msg = arrAfterSplit[1]
        } else if (msg.contains("CustomErrorMsg:")) {
            val arrAfterSplit = msg.split("\\:".toRegex()).toTypedArray()
            msg = arrAfterSplit[1]
        } else if (msg.contains("|")) {
            val arrAfterSplit = msg.split("\\|".toRegex()).toTypedArray()
            msg = arrAfterSplit[1]
        } else if (msg.contains("Object reference") || msg.contains("Object reference not set to an instance of an object")) {
            msg = "Transaction failed"
        }

        // The dialog's only action clears back to BaseDashboardActivity and finishes this
        // activity.
        AwesomeDialog.build(context)
                .title("Confirmation", null, ContextCompat.getColor(this, android.R.color.black))
                .body(msg, null, ContextCompat.getColor(this, android.R.color.black))
                .icon(R.drawable.ic_congrts)
                .background(R.drawable.layout_rounded_green)
                .onPositive("Go to Dashboard", R.drawable.layout_rounded_dark_white, ContextCompat.getColor(this, android.R.color.black)) {
                    val dashboardIntent = Intent(this@ZeeplesActivity, BaseDashboardActivity::class.java)
                    // FLAG_ACTIVITY_CLEAR_TOP removes every activity above an existing dashboard
                    // instance in the task instead of stacking a new one on top.
                    dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    this@ZeeplesActivity.startActivity(dashboardIntent)
                    this@ZeeplesActivity.finish()
                }
    }

    /**
     * Uses safe calls because findViewById returns null when an id is not in this layout; a
     * missing view is skipped instead of throwing. Only the title is set, and the other toolbar
     * parts are hidden.
     */
    fun setToolbarContent(text: String = "Movie List") {
        try {
            findViewById<TextView>(ResourceIds.toolbarTitle)?.setText(text)
            findViewById<LinearLayout>(ResourceIds.toolbarLayout)?.setVisibility(View.GONE)
            findViewById<TextView>(ResourceIds.toolbarSubtitle)?.setVisibility(View.GONE)
            findViewById<TextView>(ResourceIds.toolbarInfoText)?.setVisibility(View.GONE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns silently while finishing or when the message is null or empty. Only the three pipe
     * markers are stripped. The later setCancelable(true) call wins, so back or an outside touch
     * also closes the dialog.
     */
    fun showAlert(msg: String?) {
        var errorMsg = msg
        if (isFinishing) return
        if (errorMsg == null || errorMsg.equals("", ignoreCase = true)) {
            return
        }
        if (errorMsg.contains("CustomErrMsg")) {
            val arrAfterSplit = errorMsg.split("\\|".toRegex()).toTypedArray()
            errorMsg = arrAfterSplit[1]
        } else if (errorMsg.contains("CustomErrCode")) {
            val arrAfterSplit = errorMsg.split("\\|".toRegex()).toTypedArray()
            errorMsg = arrAfterSplit[1]
        } else if (errorMsg.contains("CustomErrorCode")) {
            val arrAfterSplit = errorMsg.split("\\|".toRegex()).toTypedArray()
            errorMsg = arrAfterSplit[1]
        }
        val builder = AlertDialog.Builder(this@ZeeplesActivity)
        builder.setCancelable(false)
        builder.setMessage(errorMsg).setCancelable(true)
                .setPositiveButton("Ok", DialogInterface.OnClickListener { dialog, id ->
                    dialog.cancel()
                })
        val alert = builder.create()
        if (alert != null) {
            try {
                alert.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Used for every task error and failed response. The OK button finishes the activity, so the
     * user goes back to the previous screen.
     */
    fun showAlertAndGoBack(msg: String?) {
        var errorMsg = msg
        if (isFinishing){
            return
        }
        // The String? equals(null) extension is true for a null reference, so the !! after it only
        // runs on a non-null message.
        if (errorMsg.equals(null) || errorMsg!!.equals("", ignoreCase = true)){
            return
        }
        // Unlike showAlert, this also strips the colon-based marker.
        if (errorMsg.contains("CustomErrMsg")) {
            val arrAfterSplit = errorMsg.split("\\|".toRegex()).toTypedArray()
            errorMsg = arrAfterSplit[1]
        } else if (errorMsg.contains("CustomErrCode")) {
            val arrAfterSplit = errorMsg.split("\\|".toRegex()).toTypedArray()
            errorMsg = arrAfterSplit[1]
        } else if (errorMsg.contains("CustomErrorMsg:")) {
            val arrAfterSplit = errorMsg.split("\\:".toRegex()).toTypedArray()
            errorMsg = arrAfterSplit[1]
        } else if (errorMsg.contains("CustomErrorCode")) {
            val arrAfterSplit = errorMsg.split("\\|".toRegex()).toTypedArray()
            errorMsg = arrAfterSplit[1]
        }
        val builder = AlertDialog.Builder(this@ZeeplesActivity)
        builder.setCancelable(false)
        builder.setMessage(errorMsg).setCancelable(true).setPositiveButton("Ok") { dialog, id ->
            dialog.cancel()
            finish()
        }
        val alert = builder.create()
        // These calls on the created dialog override the builder's cancelable setting. Only the OK
        // button closes it, which makes sure finish runs.
        alert.setCancelable(false)
        alert.setCanceledOnTouchOutside(false)
        try {
            alert.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the message with an OK button that opens MovieBookingSummeryScreen in a new task. The
     * screen receives the bundle carrying "EntityType".
     */
    fun showAlertEPRSSetting (msg: String) {
        if (isFinishing) return
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        val fragmentManager = supportFragmentManager
        val dashboardFragment: Fragment = EprsSettingsFragment3()
        val bundle = Bundle()
        // sessionManager is assigned in onCreate; the value put here is the stored entity type.
        bundle.putString("EntityType", sessionManager?.getDecryptedString(PrefKeys.entityType()) )
        dashboardFragment.setArguments(bundle)
        builder.setMessage(msg).setCancelable(true).setPositiveButton("Ok") { dialog, which ->
            dialog.cancel()

            startActivity(Intent(this, MovieBookingSummeryScreen::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(bundle))
        }

        val alertEPRSSetting = builder.create()

        try {
            alertEPRSSetting.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // CheckSubsEligibilty

    open class CheckSubsEligibilty(activity: ZeeplesActivity) : AsyncTask<Subscriber?, Void, MovieListArray?>() {
        /**
         * Holding the activity weakly lets it be collected while the request is still running;
         * every callback re-reads or checks it before touching views.
         */
        private val weakReference: WeakReference<ZeeplesActivity> = WeakReference(activity)
        private var isError = false
        private var errorStr: String? = null
        /**
         * Set in onPreExecute; doInBackground reads it only to look up error strings, which stay
         * null if it is null.
         */
        var activity: ZeeplesActivity? = null
        private lateinit var subscriberDetailService1: DishApiClient

        override fun onPreExecute() {
            super.onPreExecute()
            // If the activity is finishing or destroyed, the method returns before the client is
            // created. The client access in doInBackground then throws, the generic branch records
            // it as an error, and onPostExecute returns early.
            activity = weakReference.get()
            if (activity != null) {
                if (activity!!.isFinishing) {
                    return
                }
                if (activity!!.isDestroyed) {
                    return
                }
            }
            val _sessionManager = SessionManager.obtain(
                    activity
            )
            // The decrypted session key from the session store is the access token given to the
            // API client.
            val _accessToken = _sessionManager.getDecryptedString(PrefKeys.sessionKey())
            subscriberDetailService1 = DishApiClient(activity, _accessToken)
            if (activity != null) {
                activity!!.progressBar.setVisibility(View.VISIBLE)
            }
        }



        /**
         * Only element 0 is used. A null subscriber, a null vcNo or a null list response throws at
         * a !! and is recorded through the generic branch with the exception message. The more
         * specific catches come first, so NumberFormatException and Resources.NotFoundException
         * map to fixed string resources.
         */
        override fun doInBackground(vararg mGetSubscriberCompleteDetails: Subscriber?): MovieListArray? {
            var mGetMovieListArray: MovieListArray? = null
            try {
                val data1 = mGetSubscriberCompleteDetails[0]
                val vcNo = data1!!.vcNo
                mGetMovieListArray = subscriberDetailService1.getMovieList(vcNo!!)!!
            } catch (e: NumberFormatException) {
                isError = true
                errorStr = activity?.getString(R.string.server_response)
            } catch (e: Resources.NotFoundException) {
                isError = true
                errorStr = activity?.getString(R.string.record_notfound)

            } catch (e: CustomException) {
                isError = true
                errorStr = e.message
            } catch (e: Exception) {
                isError = true
                errorStr = e.message
            }

            return mGetMovieListArray
        }

        override fun onPostExecute(result: MovieListArray?) {
            try {
                if (activity != null) {
                    // The progress bar is hidden through the field set in onPreExecute, before the
                    // weak reference is read again and checked for a finishing or destroyed
                    // activity.
                    activity!!.progressBar.setVisibility(View.GONE)
                }
                val activity = weakReference.get()
                if (activity != null) {
                    if (activity.isFinishing || activity.isDestroyed) {
                        return
                    }
                }

                if (isError) {
                    if (activity != null) {
                        activity!!.showAlertAndGoBack(errorStr)
                    }

                } else {
                    if (status == Status.RUNNING || status == Status.PENDING) {
                        cancel(true)
                    }
                    // Success needs a non-null response, result code 0 and a non-empty list. Any
                    // other case falls to the else branch, which finishes the screen.
                    if (result != null && result.getResultCode() == 0 && result.getResult() != null && !result.getResult().isEmpty()) {
                         if (activity!=null){
                             activity.expandableListView.setVisibility(View.VISIBLE)
                         }

                        val parentList = result.getResult()
                        val adapter = ExpandableFenlabexAdapter(activity!!, parentList, activity.expandableListView)
                        val displayMetrics = DisplayMetrics()
                        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                        val width = displayMetrics.widthPixels
                        // The indicator sits between 60 and 20 dp from the right edge. For
                        // example, a 1080 px screen at density 3.0 gives bounds 900 to 1020.
                        activity.expandableListView.setIndicatorBounds(width - activity.GetDipsFromPixel(60f), width - activity.GetDipsFromPixel(20f))
                        activity.expandableListView.setAdapter(adapter)
                        // A child tap in the adapter is routed to onMovieClicked, which opens the
                        // booking dialog.
                        adapter.initializeMovie(object : ExpandableFenlabexAdapter.MovieClicked{
                            override fun selectedMovie(selectedMovie: SelectedMovieSchedule) {
                                activity.onMovieClicked(selectedMovie)
                            }

                        })
                    } else {
                        // A null response or a null description gives the fallback text, so
                        // showAlertAndGoBack has something to show before it finishes.
                        var errMsg = result?.getResultDesc()
                        errMsg = if (errMsg.equals(null))
                            "No product available for this VC"
                        else
                            errMsg
                        if (activity!=null){
                            activity.showAlertAndGoBack(errMsg)
                        }

                    }
                }
            } catch (e: Exception) {
                // Any exception while updating the list is only printed, which leaves the progress
                // bar hidden and the list as it was.
                e.printStackTrace()
            }
        }
       }

    /**
     * Sends the booking for one schedule in the background. It follows the same weak-reference,
     * error-flag and progress pattern as CheckSubsEligibilty.
     */
    open class MovieRecharge(activity: ZeeplesActivity, selectedMovieObject: SelectedMovieSchedule) : AsyncTask<Void?, Void?, MovieBookingResponse?>() {
        private val weakReference: WeakReference<ZeeplesActivity> = WeakReference(activity)
        var activity: ZeeplesActivity? = null
        private var isError = false
        private var errorStr: String? = null
        private lateinit var subscriberDetailService1: DishApiClient
        private val selectedMovie: SelectedMovieSchedule = selectedMovieObject

        override fun onPreExecute() {
            super.onPreExecute()
            activity = weakReference.get()
            if (activity != null) {
                if (activity!!.isFinishing) {
                    return
                }
                if (activity!!.isDestroyed) {
                    return
                }
            }
            // Unlike CheckSubsEligibilty, the progress bar is shown before the API client is
            // built.
            if (activity != null) {
                activity!!.progressBar.setVisibility(View.VISIBLE)
            }
            val _sessionManager = SessionManager.obtain(
                    activity
            )
            val _accessToken = _sessionManager.getDecryptedString(PrefKeys.sessionKey())
            subscriberDetailService1 = DishApiClient(activity, _accessToken)
        }

        override fun doInBackground(vararg params: Void?): MovieBookingResponse? {
            var mMovieBookingResponse: MovieBookingResponse? = null
            var msgpart1: String? = ""
            var msgpart2 = ""
            try {
                // The two stored PIN parts are used as is: the first becomes the account number,
                // and from its fourth character on it also becomes the PG entity id. The second
                // becomes the password.
                msgpart1 = PinStore.getPinPartOne(activity)
                msgpart2 = PinStore.getPinPartTwo(activity)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                // On failure only the second part is reset; the first keeps whatever value it was
                // given before the exception.
                msgpart2 = ""
            }

            try {
                val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                val requestData = RequestSubmitFenlabex()
                // A null subscriber or null smsId throws here and is recorded through the generic
                // branch, so no request is sent.
                requestData.setSMSID(activity?.mGetSubscriberCompleteDetails?.smsId!!.toString())
                requestData.setVCNo(activity?.mGetSubscriberCompleteDetails?.vcNo)
                requestData.setItzAccountNo(msgpart1)
                requestData.setPassword(msgpart2)
                // The same stored string is sent as both the user type and the subtype.
                requestData.setEntityUserType(
                        PreferenceReader.getStoredStringThree(activity))
                requestData.setEntitySubType(
                        PreferenceReader.getStoredStringThree(activity))
                requestData.setInternalUserID(
                        PreferenceReader.getStoredInt(activity).toString())
                 requestData.setProductCode(selectedMovie.productCode )
                 requestData.setEventCode(selectedMovie.eventCode )
                 // The amount sent is the product price string as it is, not a parsed number.
                 requestData.setAmount(selectedMovie.productPrice )

                requestData.setDiscount("0")
                requestData.setCouponCode("0")
                requestData.setTransactionID("")
                // substring(3) drops the first three characters, so "ABC12345" gives "12345". A
                // value shorter than three characters throws and is reported as an error, and a
                // null value gives null.
                requestData.setPGEntityID(msgpart1?.substring(3))
                // The switch-off date must be present; it is formatted as year-month-day, for
                // example 2-digit month and day after a 4-digit year.
                requestData.setSwitchOffDate(sdf.format(activity?.mGetSubscriberCompleteDetails?.switchofDate!!))
                requestData.setIsd2h("1")
                requestData.setSource("mt")
                mMovieBookingResponse = subscriberDetailService1.bookMovie(requestData)
            } catch (e: NumberFormatException) {
                isError = true
                errorStr = activity?.getString(R.string.server_response)
            } catch (e: Resources.NotFoundException) {
                isError = true
                errorStr = activity?.getString(R.string.record_notfound)

            } catch (e: CustomException) {
                isError = true
                errorStr = e.message
            } catch (e: java.lang.Exception) {
                isError = true
                errorStr = e.message
            }



            return mMovieBookingResponse
        }

        /**
         * Result code 0 passes Result to resultMessage, and any other code passes ResultDesc to
         * showAlertAndGoBack. A null response with no recorded error only hides the progress bar.
         */
        override fun onPostExecute(result: MovieBookingResponse?) {
            try {
                if (activity != null) {
                    activity!!.progressBar.setVisibility(View.GONE)
                }
                val activity = weakReference.get()
                if (activity != null) {
                    if (activity.isFinishing || activity.isDestroyed) {
                        return
                    }
                }
                if (isError) {
                    if (activity != null) {
                        activity!!.showAlertAndGoBack(errorStr)
                    }

                } else {
                    if (status == Status.RUNNING || status == Status.PENDING) {
                        cancel(true)
                    }
                    if (result != null) {
                        if (result.ResultCode == 0) {
                            if (activity != null) {
                                activity!!.resultMessage(result.ResultDesc, result.Result)
                            }
                        } else {
                            if (activity != null) {
                                activity!!.showAlertAndGoBack(result.ResultDesc)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }

}
