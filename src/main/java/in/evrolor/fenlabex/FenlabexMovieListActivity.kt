/*
 * Shows a full-screen movie list for one subscriber, whose data arrives as a serialized "data"
 * extra. onCreate builds a DishApiClient from a decrypted session value, styles the list view and
 * starts MovieListLoader on a single-thread executor. The loader shows the progress bar and
 * fetches the list for the subscriber's vcNo in the background. It then hides the bar and calls
 * showAlertAndGoBack on an exception, an empty list or a negative code, and that dialog closes the
 * activity when dismissed.
 */
package `in`.evrolor.fenlabex

import android.app.AlertDialog
import android.content.res.Resources
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.api.DishApiClient
import app.ids.ResourceIds
import util.PrefKeys
import app.util.SessionManager
import `in`.evrolor.activity.R
import `in`.evrolor.model.Subscriber
import `in`.evrolor.utilities.CustomException
import `in`.evrolor.fenlabex.movielist.model.MovieListArray
import `in`.evrolor.fenlabex.movielist.model.MovieResult
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

class FenlabexMovieListActivity : AppCompatActivity() {

    lateinit var progressBar: ProgressBar
    private val movieResults = ArrayList<MovieResult>()
    private var prefs: SessionManager? = null
    private var prefValue: String? = null
    /**
     * Client built in onCreate and read by MovieListLoader from its background thread; only this
     * class can set it.
     */
    var subscriberDetailService1: DishApiClient? = null
        private set
    private lateinit var subscriber: Subscriber

    /**
     * Keeps a weak activity reference from construction and a strong one copied from it in
     * onPreExecute; the load and the progress-bar steps use the strong one, while the finishing
     * check uses the weak one.
     */
    class MovieListLoader(activity: FenlabexMovieListActivity) : AsyncTask<Void, Void, MovieListArray>() {
        private var hasError = false
        private var errorMessage: String? = null
        private var activity: FenlabexMovieListActivity? = null
        private val activityRef = WeakReference(activity)
        override fun doInBackground(vararg params: Void?): MovieListArray? {
            var movieListArray: MovieListArray? = null
            // Failures are only recorded here; onPostExecute, on the main thread, turns hasError
            // and errorMessage into an alert.
            try {
                val activity = this.activity
                val movieService = activity?.subscriberDetailService1
                var loaded: MovieListArray? = null
                // If the activity or client is missing, loaded stays null and the !! below throws,
                // which the last catch records with that exception's message.
                if (activity != null && movieService != null) {
                    val vcNo = activity.subscriber.vcNo
                    // vcNo!! throws when the subscriber has no vcNo, which also lands in the
                    // general catch.
                    loaded = movieService.getMovieList(vcNo!!)
                }
                movieListArray = loaded!!
            } catch (e: NumberFormatException) {

                hasError = true
                errorMessage = activity?.getString(R.string.server_response)
            } catch (e: Resources.NotFoundException) {

                hasError = true
                errorMessage = activity?.getString(R.string.record_notfound)
            } catch (e: CustomException) {
                hasError = true
                errorMessage = e.message
            } catch (e: Exception) {
                hasError = true
                errorMessage = e.message

            }

            return movieListArray
        }

        override fun onPostExecute(result: MovieListArray?) {
            try {
                activity?.let {
                    val progressBar: ProgressBar = it.progressBar
                    progressBar.visibility = View.GONE
                }
                // Returns before any alert when the activity is finishing or destroyed, so no
                // dialog is shown over a closing screen.
                val act = activityRef.get()
                act?.let {
                    if (it.isFinishing() || it.isDestroyed()) {
                        return
                    }
                }
                if (hasError) {
                    act?.showAlertAndGoBack(errorMessage)
                } else {
                    if (status == Status.RUNNING || status == Status.PENDING) {
                        cancel(true)
                    }
                    // Success needs a non-negative resultCode and a non-empty result list. A null
                    // result or list counts as a failure and shows an alert.
                    if ((result?.resultCode ?: -1) >= 0 && (result?.result?.size ?: 0) > 0) {
                        // movies were returned, nothing to report
                    } else {
                        // Example: resultCode -1 with resultDesc "No movies" shows "No movies"; a
                        // null result or null description shows the server_response string.
                        act?.showAlertAndGoBack(result?.resultDesc ?: act.getString(R.string.server_response))
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Runs on the main thread before doInBackground, so the strong activity field is set
         * before the background step reads it; if the weak reference is already cleared, the field
         * stays null and the load fails.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            val act = activityRef.get()
            act?.let {
                activity = act
                if ((activity?.isFinishing() == false && activity?.isDestroyed() == false)) {
                    activity?.let {
                        val progressBar: ProgressBar = it.progressBar
                        progressBar.visibility = View.VISIBLE
                    }
                }
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before setContentView, so the title bar is removed and the
        // full-screen flags are set first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )



        super.onCreate(savedInstanceState)
        setContentView(R.layout.fenlabex_movielist)

        progressBar = findViewById(R.id.progressBar)
        prefs = SessionManager.getInstance(this@FenlabexMovieListActivity)
        prefValue = prefs?.getDecryptedString(PrefKeys.serviceParamKey() ?: "")
        subscriberDetailService1 = DishApiClient(this, prefValue)

        // The cast throws if the extra is missing or of another type, so callers must pass a
        // Subscriber under "data".
        subscriber = intent?.extras?.getSerializable("data") as Subscriber
        findViewById<AppCompatTextView>(ResourceIds.NAMETV)?.setText("Movie List", TextView.BufferType.SPANNABLE)
        if (null != findViewById<RecyclerView>(ResourceIds.movielistrcv)) {
            findViewById<RecyclerView>(ResourceIds.movielistrcv)?.itemAnimator = DefaultItemAnimator()
            findViewById<RecyclerView>(ResourceIds.movielistrcv)?.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        }
        val movieListLoader = MovieListLoader(this)
        // shutdown lets the already submitted loader finish and then ends the executor's thread;
        // no further tasks are accepted.
        val loaderExecutor = Executors.newSingleThreadExecutor()
        movieListLoader.executeOnExecutor(loaderExecutor)
        loaderExecutor.shutdown()

    }

    /**
     * Shows message in a dialog whose Ok button closes the activity; does nothing when the
     * activity is finishing or the message is null or empty.
     */
    fun showAlertAndGoBack(message: String?) {
        var msg: String? = message
        if (!this.isFinishing && msg != null && !msg.equals("", true)) {
            // For messages tagged with any of the three custom markers, only the text after the
            // first pipe is shown, e.g. "CustomErrMsg|Card expired" becomes "Card expired".
            if (msg.contains("CustomErrMsg")) {
                msg = msg.split("\\|".toRegex()).toTypedArray()[1]
            } else {
                if (msg.contains("CustomErrCode")) {
                    msg = msg.split("\\|".toRegex()).toTypedArray()[1]
                } else {
                    if (msg.contains("CustomErrorCode")) {
                        msg = msg.split("\\|".toRegex()).toTypedArray()[1]
                    }
                }
            }
            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            builder.setMessage(msg)
                    .setCancelable(true)
                    .setPositiveButton(
                            "Ok"
                    ) { dialog, id ->
                        dialog.cancel()
                        finish()
                    }
            val alert11 = builder.create()
            // This runs after create, so it overrides the builder's setCancelable(true); with the
            // next line, neither back press nor outside taps dismiss the dialog, only Ok does.
            alert11.setCancelable(false)
            alert11.setCanceledOnTouchOutside(false)
            try {
                // show can throw if the window is no longer valid; the error is only printed.
                alert11.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
