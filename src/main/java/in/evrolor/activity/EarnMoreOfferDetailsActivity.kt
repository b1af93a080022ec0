/*
 * Shows the details of one offer chosen on an earlier screen, lets the user submit dispositions
 * for it, and opens the offer's attached document. onCreate wires the click handlers, registers a
 * download-complete receiver, copies session values into the view model, attaches two LiveData
 * observers and only then requests the details. The details observer fills the views and stores
 * offerUrl, which the document click uses either to open an image viewer or to enqueue a
 * DownloadManager job. That job's completion broadcast opens the saved file through a
 * FileProvider. One nullable progressDialog is shared by every path: requests show it, and
 * observers, the receiver and error branches dismiss it.
 */
package `in`.evrolor.activity

import app.adapter2.CustomerDetailsAdapter
import android.app.AlertDialog
import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import app.config2.AppConstants
import app.databinding.ActivityEarnMoreOfferDetailsBinding
import `in`.evrolor.Model.earnmore.EarnMoreRequest
import app.util.DeviceIdUtil
import app.util.DialogHelper2
import util.PrefKeys
import app.util.SessionManager
import app.viewmodel.EarnMoreViewModel
import java.io.File

class EarnMoreOfferDetailsActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var sessionManager: SessionManager
    private lateinit var earnMoreBinding: ActivityEarnMoreOfferDetailsBinding
    private lateinit var earnMoreViewModel: EarnMoreViewModel
    private lateinit var earnMoreOffersDetailsAdapter: CustomerDetailsAdapter
    private var progressDialog: ProgressDialog? = null
    /**
     * Id returned by DownloadManager.enqueue for the latest document request; the receiver
     * compares completion broadcasts against it so that only this request's file is opened.
     */
    private var downloadId = 0L

    /**
     * Last path segment of offerUrl, set again by downloadFile and openDownloadedFile; getMimeType
     * reads it, so it must be assigned before that call.
     */
    private var fileName = ""
    /**
     * Request code that onRequestPermissionsResult matches before it reads any grant results.
     */
    private val permissionRequestCode = 200
    /**
     * Empty until a successful details response copies offerURL from the first header entry.
     */
    private var offerUrl: String? = ""
    // Receiver for Download completion
    private val downloadReceiver = object : BroadcastReceiver() {
        // Registered in onCreate and unregistered in onDestroy; it dismisses the progress dialog
        // for any completed download but opens a file only when the id matches downloadId.
        override fun onReceive(context: Context, intent: Intent) {
            // The non-null assertion throws if a broadcast arrives without an action.
            val action = intent.action!!
            // Check if the action is for download complete
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                val completedDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L)
                dismissProgressDialog()
                if (completedDownloadId == downloadId) {
                    openDownloadedFile()
                }
            }
        }
    }

    /**
     * Builds the request from view-model fields that loadSessionData filled, plus the
     * "SelectedOffer" extra; with no such extra it returns before showing a dialog or sending
     * anything.
     */
    private fun loadOfferDetails(isMainCall: Boolean) {
        val selectedOffer = intent?.getStringExtra("SelectedOffer")
        if (selectedOffer.isNullOrEmpty()) return
        // The disposition success path passes true because the dialog from submitDisposition is
        // still up; observeOfferDetails dismisses it once details arrive.
        if (!isMainCall) {
            showProgressDialog(getString(R.string.loading))
        }
        earnMoreViewModel.fetchOfferDetails(
            EarnMoreRequest(
                earnMoreViewModel.customerNumber,
                earnMoreViewModel.pageNumber,
                selectedOffer,
                earnMoreViewModel.offerCode,
                earnMoreViewModel.channelId,
                earnMoreViewModel.category,
                earnMoreViewModel.offerName,
                AppConstants.SOURCE
            )
        )
    }

    /**
     * An empty or null list returns silently; otherwise the dialog shown here is dismissed by
     * observeDisposition on failure, or by observeOfferDetails after the reload on success.
     */
    private fun submitDisposition() {
        if (earnMoreViewModel.dispositionRequests.isNullOrEmpty()) return
        showProgressDialog(getString(R.string.loading))
        earnMoreViewModel.submitDispositions(earnMoreViewModel.dispositionRequests)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE blocks screenshots and screen recording of this window and blanks it in the
        // recent-apps view.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // ViewModelProvider hands back the same EarnMoreViewModel after a configuration change, so
        // the request fields and dispositionRequests survive rotation.
        earnMoreViewModel = ViewModelProvider(this)[EarnMoreViewModel::class.java]
        earnMoreBinding = ActivityEarnMoreOfferDetailsBinding.inflate(layoutInflater)
        setContentView(earnMoreBinding.root)
        earnMoreBinding.submitButton.setOnClickListener(this)
        earnMoreBinding.offerDocTextView.setOnClickListener(this)

        // From Android 13 a receiver must declare whether it is exported; RECEIVER_EXPORTED lets
        // the system download service's broadcast reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                downloadReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                RECEIVER_EXPORTED
            )
        } else
            registerReceiver(
                downloadReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        // Order matters: the session values must be in the view model before loadOfferDetails
        // builds its request, and the observers must be attached before a response can arrive.
        loadSessionData()
        setupToolbar()
        observeOfferDetails()
        observeDisposition()
        if (DialogHelper2.isNetworkAvailable(this)) {
            loadOfferDetails(false)
        } else {
            // Without a network the content stays hidden and no request is sent; nothing in this
            // class retries later.
            earnMoreBinding.rootView.visibility = View.GONE
            Toast.makeText(this, resources.getString(R.string.msg_no_Internet), Toast.LENGTH_LONG)
                .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(downloadReceiver)
    }

    private fun requestStoragePermission() {
    }

    /**
     * Callback to receive the requested permission result.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Grant results are read by position, the read permission at index 0 and the write
        // permission at index 1; an empty array, as when the request is cancelled, does nothing.
        if (requestCode == permissionRequestCode) {
            // Received permission result for storage permission
            if (grantResults.isNotEmpty()) {
                // Checking whether user granted the permission or not.
                val isReadPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val isWritePermissionGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED

                // Both must be granted to start the download; otherwise a dialog points the user
                // to the app's settings page.
                if (isReadPermissionGranted && isWritePermissionGranted) {
                    Toast.makeText(this, "Permission Granted..", Toast.LENGTH_SHORT).show()
                    showProgressDialog("Downloading file. Please wait.")
                    downloadFile()
                } else {
                    showPermissionDeniedDialog()
                }
            }
        }
    }

    /**
     * Download the file from the provided URL to the local folder.
     */
    private fun downloadFile() {
        try {
            fileName = offerUrl?.substring(offerUrl?.lastIndexOf("/")!!.plus(1)!!)!!
            // Images are not downloaded; the URL and name go to OfferImageViewActivity instead,
            // after the dialog is closed.
            if (getMimeType().contains("image", true)) {
                dismissProgressDialog()
                if (offerUrl.isNullOrEmpty()) {
                    Toast.makeText(
                        this,
                        "Not able to download file. Please try again later.",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    val intent = Intent(this, OfferImageViewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("url", offerUrl)
                    bundle.putString("filename", fileName)
                    bundle.putString("description", "DishTv Offer")
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            } else {
                // The target lies in the app-specific external folder, so isInsideFilesDir and
                // openDownloadedFile build the same path from the same name.
                val file =
                    File(getExternalFilesDir(null), fileName)
                // A name containing ".." segments can resolve outside that folder after
                // canonicalisation, so such names are refused before anything is enqueued.
                if (!isInsideFilesDir(file)) {
                    dismissProgressDialog()
                    Toast.makeText(
                        this,
                        "Not able to download file. Please try again later.",
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                // The second setNotificationVisibility call replaces the first, so the system
                // notification stays visible after the download completes.
                val downloadManager =
                    DownloadManager.Request(Uri.parse(offerUrl)).setTitle(fileName)
                        .setDescription("Downloading File. Please wait.")
                        .setNotificationVisibility(
                            DownloadManager.Request.VISIBILITY_VISIBLE
                        ).setNotificationVisibility(
                            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        )
                        .setDestinationUri(Uri.fromFile(file)).setAllowedOverMetered(true)
                        .setAllowedOverRoaming(true)
                val downloadService = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                // Storing the id lets downloadReceiver recognise this job's completion.
                downloadId = downloadService.enqueue(downloadManager)
            }
        } catch (e: Exception) {
            // Any failure here, such as a null URL, an unparsable Uri or a missing external
            // folder, closes the dialog and shows a toast.
            dismissProgressDialog()
            e.printStackTrace()
            Toast.makeText(
                this,
                "Not able to download file. Please try again later.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Checks that the given file resolves to a location inside the app's external files folder,
     * where the download service may write.
     */
    private fun isInsideFilesDir(file: File): Boolean {
        // Returns false when external storage is unavailable. Adding the separator stops a sibling
        // folder from matching by prefix: with base /x/files, "/x/files/offer.pdf" passes, while
        // "/x/files2/a" and "../a.pdf", which canonicalises to /x/a.pdf, fail.
        val base = getExternalFilesDir(null)?.canonicalFile ?: return false
        val target = file.canonicalFile
        return target.path.startsWith(base.path + File.separator)
    }

    /**
     * Set proper mime type for the particular file extensions.
     */
    private fun getMimeType(): String {
        // The extension is everything after the first dot, e.g. "offer.v2.pdf" gives "v2.pdf",
        // which contains "pdf". A name with no dot gives indexOf -1 and keeps the whole name.
        val extension = fileName.substring(fileName.indexOf(".") + 1)
        // Checks run in order and use case-insensitive contains, so "docx" matches the DOC branch.
        // JPG, JPEG and PNG all give the bare word "image", which downloadFile tests for, and
        // unmatched extensions give an empty string.
        return if (extension.contains("PDF", true)) "application/pdf";
        else if (extension.contains("DOC", true)) "application/msword";
        else if (extension.contains("JPG", true) || extension.contains(
                "jpeg",
                true
            )
        ) "image";
        else if (extension.contains("PNG", true)) "image";
        else if (extension.contains("XLSX", true)) "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        else "";
    }


    private fun dismissProgressDialog() {
        // Nulling the field after dismissing lets the next showProgressDialog build a fresh
        // dialog; a finishing activity skips the dismiss.
        if (!isFinishing && progressDialog != null && progressDialog?.isShowing!!) {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    /**
     * Go to settings panel to manage permissions, Files and media
     */
    private fun openAppSettings() {
        // Opens this app's own details page in system settings, identified by the package URI.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun hasStoragePermission(): Boolean {
        return true
    }

    /**
     * Only responseCode "200" with a non-empty dataHeader fills the screen, and only its first
     * entry is used. A null response shows a toast only when the view model marks a timeout; that
     * flag is then cleared so later nulls stay silent.
     */
    private fun observeOfferDetails() {
        earnMoreViewModel.offerDetails.observe(this) { response ->
            dismissProgressDialog()
            if (response != null) {
                if (response.responseCode == "200") {
                    if (response.dataHeader != null && !response.dataHeader.isEmpty()) {
                        earnMoreBinding.offerNameTextView.setText(intent.getStringExtra("SelectedOfferName"))
                        earnMoreBinding.offerDescTextView.setText(
                            response.dataHeader[0].customerOfferDesc
                                .replace("\n", "", true)
                                .replace("\r", "", true)
                        )

                        earnMoreBinding.eligibilityValue.setText(response.dataHeader[0].entityOfferDesc)

                        offerUrl = response.dataHeader[0].offerURL
                        // Hiding the link when there is no URL keeps the document click from
                        // reaching downloadFile with an empty address.
                        if(offerUrl.isNullOrEmpty()){
                            earnMoreBinding.offerDocTextView.visibility=View.GONE
                        }
                        // A new adapter is built for each successful response, including the
                        // reload after a disposition.
                        earnMoreOffersDetailsAdapter = CustomerDetailsAdapter(
                            this,
                            R.layout.item_earn_more_offers_details,
                            earnMoreViewModel
                        )
                        earnMoreBinding.offerDetailsRecyclerView.adapter =
                            earnMoreOffersDetailsAdapter
                    } else {
                        earnMoreBinding.noDataTextView.visibility = View.VISIBLE
                        earnMoreBinding.rootView.visibility = View.GONE
                    }
                } else {
                    earnMoreBinding.rootView.visibility = View.GONE
                    Toast.makeText(
                        this,
                        "Something went wrong. Please try again.",
                        Toast.LENGTH_LONG
                    )
                        .show()
                }

            } else {
                if (earnMoreViewModel.isTimedOut) {
                    earnMoreBinding.rootView.visibility = View.GONE
                    Toast.makeText(
                        this,
                        resources.getString(R.string.msg_no_Internet),
                        Toast.LENGTH_LONG
                    ).show()
                    earnMoreViewModel.isTimedOut = false
                }
            }
        }
    }

    /**
     * On success the submitted requests are cleared, so a second tap returns early in
     * submitDisposition. The details are reloaded with isMainCall true, so the dialog already
     * showing stays up until the reload's response arrives.
     */
    private fun observeDisposition() {
        earnMoreViewModel.dispositionResult.observe(this) { response ->
            if (response != null) {
                if (response.responseCode == "200") {
                    Toast.makeText(
                        this,
                        "Disposition submitted successfully",
                        Toast.LENGTH_LONG
                    ).show()
                    earnMoreViewModel.dispositionRequests.clear()
                    loadOfferDetails(true)
                } else {
                    dismissProgressDialog()
                    Toast.makeText(
                        this,
                        "Something went wrong. Please try again.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                dismissProgressDialog()
                if (earnMoreViewModel.isTimedOut) {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.msg_no_Internet),
                        Toast.LENGTH_LONG
                    ).show()
                    earnMoreViewModel.isTimedOut = false
                }
            }

        }
    }


    /**
     * Open up downloaded file in another activity.
     */
    private fun openDownloadedFile() {
        // The name is derived exactly as in downloadFile, so offerUrl must be unchanged between
        // the enqueue and the completion broadcast.
        fileName = offerUrl?.substring(offerUrl?.lastIndexOf("/")!!.plus(1)!!)!!
        var file =
            File(getExternalFilesDir(null)?.path + File.separator + fileName)
        // A path outside the app's files folder is dropped silently, with no toast.
        if (!isInsideFilesDir(file)) {
            return
        }

        // The authority must match a FileProvider declared in the manifest. The content URI lets
        // the viewer app read a file it could not open by its path.
        val data = FileProvider.getUriForFile(
            this, "in.evrolor.activity.provider",
            file
        )
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

            // For an unmatched extension the MIME type is an empty string.
            intent.setDataAndType(
                data, getMimeType()
            )
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                this,
                "No application found for opening the file.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Both actions first check for a network. The document link either starts the download path
     * under a progress dialog or asks for storage permission.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.offer_doc_text_view -> {
                if (DialogHelper2.isNetworkAvailable(this)) {
                    if (hasStoragePermission()) {
                        showProgressDialog("Downloading file. Please wait.")
                        downloadFile()
                    } else
                        requestStoragePermission()
                } else
                    Toast.makeText(
                        this,
                        resources.getString(R.string.msg_no_Internet),
                        Toast.LENGTH_LONG
                    ).show()

            }

            R.id.submit_button -> {
                if (DialogHelper2.isNetworkAvailable(this)) {
                    submitDisposition()
                } else
                    Toast.makeText(
                        this,
                        resources.getString(R.string.msg_no_Internet),
                        Toast.LENGTH_LONG
                    ).show()

            }
        }
    }

    /**
     * Copies decrypted session values into the view-model fields used by loadOfferDetails. A null
     * value leaves its field unchanged, and offerName always comes from DeviceIdUtil.
     */
    private fun loadSessionData() {
        sessionManager = SessionManager.obtain(this)
        sessionManager?.getDecryptedString(PrefKeys.entityTypeKey())
            ?.let { earnMoreViewModel.customerNumber = it }
        sessionManager?.getDecryptedString(PrefKeys.entityIdKey())
            ?.let { earnMoreViewModel.pageNumber = it }
        if (sessionManager?.getDecryptedString(PrefKeys.imeiKey()) != null)
            earnMoreViewModel.offerCode = sessionManager?.getDecryptedString(PrefKeys.imeiKey()).toString()

        earnMoreViewModel.offerName =
            DeviceIdUtil.getDeviceId(this@EarnMoreOfferDetailsActivity)
        sessionManager?.getDecryptedString(PrefKeys.appVersionKey())
            ?.let { earnMoreViewModel.channelId = it }
        sessionManager?.getDecryptedString(PrefKeys.appTypeKey())
            ?.let { earnMoreViewModel.category = it }
    }

    private fun showPermissionDeniedDialog() {
        // Display AlertDialog
        val builder = AlertDialog.Builder(this)
        // The setCancelable(true) call below replaces this false, so the dialog can be dismissed
        // with the back button.
        builder.setCancelable(false)
        builder.setMessage(
            "Permission Denied. To use this feature please enable " +
                    "Files and Media permission from settings."
        ).setCancelable(true)
            .setPositiveButton("Ok") { dialog, _ ->
                dialog.cancel()
                // The dialog is cancelled first, then this app's settings page opens so the user
                // can grant the permission.
                openAppSettings()

            }

        val alert = builder.create()
        alert?.show()
    }

    /**
     * Does nothing while a dialog object exists, so a later message is ignored; for example, a
     * "Downloading" request made during "Loading" keeps the loading text.
     */
    private fun showProgressDialog(message: String) {
        if (!this@EarnMoreOfferDetailsActivity.isFinishing()) {
            if (progressDialog == null) {
                progressDialog = ProgressDialog(this@EarnMoreOfferDetailsActivity)
                progressDialog?.setMessage(message)
                progressDialog?.setCancelable(false)
                progressDialog?.show()
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(earnMoreBinding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // The title joins a fixed prefix to the offer name passed in the launching intent.
            title = "Earn More-" + intent.getStringExtra("SelectedOfferName")
        }
    }
}
