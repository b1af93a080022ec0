/*
 * Shows the main dashboard inside MLMDashboardActivity: account name and entity from the session,
 * an auto-scrolling banner slider, a grid of modules, the account balance, a settings shortcut and
 * a referral QR dialog. onAttach and onCreate set baseActivity, prefs and progressDialog, and
 * onCreateView relies on all three. onCreateView puts a local default banner in the slider before
 * it makes any network call. When the network is up it starts two RxJava requests to
 * TradeAppService, one for banners and one for the balance; each request is Gson JSON passed
 * through AY().desENC, and each reply is passed through desDC before Gson parses it. All
 * subscriptions go into one CompositeDisposable, which onDestroyView clears.
 */
package app.dashboard

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

import app.adapter.GalleryPagerAdapter
import app.adapter.SliderAdapter
import app.adapter2.MlmModuleAdapter
import app.api.ApiClientFactory
import app.api.TradeAppService
import app.config2.ChannelIds
import app.session.PreferenceReader
import app.util.DebugLog
import app.util.DialogHelper2
import app.util.NetworkUtils
import util.PrefKeys
import app.util.SessionManager

import `in`.evrolor.Model.EncodedRequest.EncodedRequestt
import `in`.evrolor.activity.AY
import `in`.evrolor.activity.MLMDashboardActivity
import `in`.evrolor.activity.R
import `in`.evrolor.component.AutoScrollViewPager
import `in`.evrolor.model.BannerDashboard.BannerDashboardRequest
import `in`.evrolor.model.BannerDashboard.BannerDashboardResponse
import `in`.evrolor.model.BitmapClass
import `in`.evrolor.model.EntityAccountBalanceInfo
import `in`.evrolor.model.EntityAccountBalanceRequest
import `in`.evrolor.model.EntityAccountBalanceResponse
import `in`.evrolor.model.SliderImge_New

import org.json.JSONException
import org.json.JSONObject

class MlmDashboardFragment : Fragment() {
    /**
     * Read from PreferenceReader.getStoredInt in onCreateView and sent to loadBanners as the
     * entity ID.
     */
    private var companyId = 0
    /**
     * Set by casting the context in onAttach, so a host of any other activity type throws
     * ClassCastException.
     */
    lateinit var baseActivity: MLMDashboardActivity
    /**
     * Null until onCreate, which is why later code reads it with !!.
     */
    private var prefs: SessionManager? = null
    /**
     * Created in onCreate; the balance request shows it and every balance callback dismisses it.
     */
    private var progressDialog: DialogHelper2? = null
    lateinit var rootView: View
    /**
     * Slider adapter over bitmapList, installed by setupSlider and installed again when the banner
     * request fails.
     */
    private var bannerAdapter: GalleryPagerAdapter? = null

    lateinit var imageViewPager: AutoScrollViewPager
    lateinit var ePrssSettingLayout: RelativeLayout
    lateinit var refreshLayout: LinearLayoutCompat

    lateinit var watchoQrButton: Button
    lateinit var moduleRecycler: RecyclerView

    lateinit var acBalText: TextView
    lateinit var acEntityText: TextView
    lateinit var acNameText: TextView
    lateinit var refreshRecycler: RecyclerView
    private var unnamedText = ""
    private var banners: ArrayList<SliderImge_New>? = null

    /**
     * Number of columns in the module grid.
     */
    private val columnCount = 2

    /**
     * Holds the single default banner that setupSlider builds from a drawable.
     */
    val bitmapList = ArrayList<BitmapClass>()
    private var userType = ""
    /**
     * Collects every network subscription so onDestroyView can cancel them all at once.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Requests server banners for the given entity ID and type; the default banner set up earlier
     * stays on screen unless a usable reply arrives.
     */
    fun loadBanners(companyID: Int, userType: String)
    {
        val request = BannerDashboardRequest()
        request.entityID = companyID.toString()
        request.entityType = userType
        val mapper = com.google.gson.Gson()
        val requestParameters = mapper.toJson(request)
        val encodedRequestt = EncodedRequestt()
        // The request body is just the AY().desENC output of the Gson JSON, carried in inputData.
        encodedRequestt.inputData = AY().desENC(requestParameters)
        // The network work runs on the io scheduler, and results come back on the main thread so
        // the callbacks can set the pager adapter.
        ApiClientFactory.createApiClientWithSvc(baseActivity).create(TradeAppService::class.java).getBannerDashboard(encodedRequestt)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<String> {
                override fun onComplete() {
                    if (baseActivity != null) {
                    }
                }

                // The reply is passed through desDC, read as UTF-8 and parsed. The adapter is
                // replaced only when errorCode is 0 and the data list is not empty. Any parse
                // error is printed and swallowed, and the slider keeps whatever adapter it already
                // had.
                override fun onNext(responseS: String) {
                    try {
                        if (baseActivity != null) {
                            val jsonString: String = AY().desDC(responseS).toString(kotlin.text.Charsets.UTF_8)
                            Log.d("check_banner_res", "" + jsonString)
                            val response = mapper.fromJson(
                                jsonString,
                                BannerDashboardResponse::class.java
                            )
                            if (response.errorCode == 0) {
                                if (response.result.data.size > 0) {
                                    val sliderAdapter = SliderAdapter(response.result.data, baseActivity)
                                    imageViewPager.setAdapter(sliderAdapter)
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                // A failed request puts back the GalleryPagerAdapter over bitmapList, so the
                // default banner shows again.
                override fun onError(e: Throwable) {
                    if (baseActivity != null) {
                        bannerAdapter = GalleryPagerAdapter(baseActivity, bitmapList)
                        imageViewPager.setAdapter(bannerAdapter)
                    }
                }

                // Registering the subscription here lets onDestroyView cancel a request that is
                // still running.
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    disposables.add(d)
                }
            })
    }

    /**
     * Shows the progress dialog, then requests the balance for the company and entity IDs. onNext,
     * onError and onComplete each dismiss the dialog, so it closes whichever way the call ends.
     */
    fun loadAccountBalance(companyID: Int, entityID: Int) {
        progressDialog!!.showProgress()
        val inputJson = JSONObject()
        try {
            inputJson.put("CompanyID", companyID.toString() + "")
            inputJson.put("EntityID", entityID.toString() + "")
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
        // Both IDs are sent as strings built by concatenation; an entityID of 57 becomes "57".
        val request = EntityAccountBalanceRequest()
        request.entityID = "" + entityID
        request.companyID = "" + companyID
        val mapper = com.google.gson.Gson()
        val requestParameters = mapper.toJson(request)
        val encodedRequestt = EncodedRequestt()
        encodedRequestt.inputData = AY().desENC(requestParameters)
        ApiClientFactory.createApiClientWithSvc(baseActivity).create(TradeAppService::class.java).getEntityAccountBalance(encodedRequestt)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<String> {
                override fun onComplete() {
                    progressDialog!!.dismissProgress()
                }

                override fun onNext(responseS: String) {
                    try {
                        progressDialog!!.dismissProgress()
                        val jsonString: String =
                            AY().desDC(responseS).toString(kotlin.text.Charsets.UTF_8)
                        Log.d("check_json_request_et", "" + jsonString)
                        val response = mapper.fromJson(
                            jsonString,
                            EntityAccountBalanceResponse::class.java
                        )

                        // Only a reply with errorCode 0 and a non-null, non-empty result reaches
                        // the balance fields.
                        if (response.errorCode == 0) {
                            Log.d("check_json_request_et", "a")
                            if (response.result != null && response.result.data.size > 0) {
                                Log.d("check_json_request_et", "b")
                                // The balance is taken from the third entry of the data list.
                                if (response.result.data[2] != null) {
                                    Log.d("check_json_request_et", "c")
                                    // The value is shown with two decimals, so 1234.5 shows as
                                    // "1234.50".
                                    acBalText.text = "" + String.format(
                                        "%.02f",
                                        response.result.data[2].accountBalance as Double
                                    )
                                    // The same value is also kept in ChannelIds.accountBalance and
                                    // EntityAccountBalanceInfo.currentBalance so code outside this
                                    // fragment can read it.
                                    ChannelIds.accountBalance = response.result.data[2].accountBalance.toDouble()
                                    EntityAccountBalanceInfo.currentBalance =
                                        response.result.data[2].accountBalance.toDouble()
                                }
                            }
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                    progressDialog!!.dismissProgress()
                }

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    disposables.add(d)
                }
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        baseActivity = context as MLMDashboardActivity
    }

    /**
     * Reads the host activity again and builds the session and progress helpers. onCreateView
     * dereferences all of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseActivity = getActivity() as MLMDashboardActivity
        prefs = SessionManager.obtain(baseActivity)
        progressDialog = DialogHelper2(baseActivity)
    }
    /**
     * Inflates the layout, binds the views, fills the stored account details, sets up the slider
     * and modules, starts the requests if online, and wires the click handlers.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.mlm_dashboard_fragment, container, false)
        companyId = PreferenceReader.getStoredInt(baseActivity!!)
        userType = PreferenceReader.getStoredStringThree(baseActivity!!)

        imageViewPager = rootView.findViewById(R.id.imageviewPager)
        moduleRecycler = rootView.findViewById(R.id.modulerv)
        refreshRecycler = rootView.findViewById(R.id.refrelrv)
        ePrssSettingLayout = rootView.findViewById(R.id.eprssetting)
        refreshLayout = rootView.findViewById(R.id.refrelll)
        acNameText = rootView.findViewById(R.id.acnametxt)
        acEntityText = rootView.findViewById(R.id.acentitytxt)
        watchoQrButton = rootView.findViewById(R.id.btnWatchoQR)



        acBalText = rootView.findViewById(R.id.acball)


        // The decrypted entity and name are written only when they are present, so otherwise the
        // layout's own text stays.
        if (prefs!!.getDecryptedString(PrefKeys.accountEntityKey()) != null) {
            acEntityText.text = prefs!!.getDecryptedString(PrefKeys.accountEntityKey())
        }
        if (prefs!!.getDecryptedString(PrefKeys.accountNameKey()) != null) {
            acNameText.text = prefs!!.getDecryptedString(PrefKeys.accountNameKey())
        }
        // setupSlider runs before loadBanners, so the default banner is already showing while the
        // request is in flight.
        setupSlider()
        setupModules()
        // When offline, a no-internet dialog is shown and neither banners nor balance are
        // requested.
        if (NetworkUtils.isNetworkConnected(baseActivity!!)) {
            if (banners == null || baseActivity == null) {
                loadBanners(companyId!!, userType!!)
            } else {
                if (banners!!.size > 0) {
                    val sliderAdapter = SliderAdapter(banners!!, baseActivity!!)
                    imageViewPager!!.setAdapter(sliderAdapter)
                }
                loadBanners(companyId!!, userType!!)
            }
            // get account balance
            loadAccountBalance(1, PreferenceReader.getStoredInt(baseActivity!!))
        } else {
            progressDialog!!.showDialogBox(getResources().getString(R.string.msg_no_Internet))
        }
         // The logout button belongs to the host activity, and its listener is set again each time
         // the view is created.
         baseActivity.btnLogout.setOnClickListener {
        baseActivity.showLogoutDialog()
        }
        // Replaces the dashboard in container_place_holder_mlm with EprsSettingsFragment2 and
        // passes EntityType as an argument, or an empty string when the preference is null. The
        // transaction goes on the back stack under the tag FragmentSettingMLM, so Back returns to
        // the dashboard. commitAllowingStateLoss lets the commit go through even after the state
        // has been saved.
        ePrssSettingLayout.setOnClickListener {
            val eprsSettingFragment: Fragment = EprsSettingsFragment2()
            val bundlenew = Bundle()
            bundlenew.putString("EntityType",prefs!!.getDecryptedString(PrefKeys.entityTypeKey()) ?: "")
            eprsSettingFragment.setArguments(bundlenew)
            if (requireFragmentManager() != null) {
                //for eprs setting  R.id.container_place_holder_mlm
                requireFragmentManager()!!.beginTransaction().replace(
                    R.id.container_place_holder_mlm,
                    eprsSettingFragment,
                    "FragmentSettingMLM"
                )
                    .addToBackStack("FragmentSettingMLM").commitAllowingStateLoss()
            }
        }
        // Opens the referral QR dialog.
        watchoQrButton.setOnClickListener{
            DebugLog.logInfo("hjbdachjbad", "hjabcsa")
            showQrDialog()
        }



        return rootView
    }

    /**
     * Builds a full-screen dialog with a transparent background, draws a QR code of a referral
     * link into its ImageView, and makes the floating button share a snapshot of the QR layout.
     */
    private fun showQrDialog() { val dialog = Dialog(baseActivity)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.custom_qr_layout)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setLayout(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        }
        val qrBitmap = dialog.findViewById<ImageView>(R.id.idIVQrcode)
        val shareQr = dialog.findViewById<FloatingActionButton>(R.id.fab)
        val qrConstraintLayout = dialog.findViewById<ConstraintLayout>(R.id.qrConstraint)
        // on below line we are initializing
        // our qr code encoder.
        try {
            // The link's referrer value is the stored int from PreferenceReader, so each account
            // gets its own code.
            val phoneNumbers =
                "https://www." + "media.example/apps.html?referrervalue=ds-" + PreferenceReader.getStoredInt(
                    baseActivity!!
                ) + "&source=partnerapp&campaign=tradeqr&medium=aquisition"
            val writer = QRCodeWriter()
            val bitMatrix: BitMatrix?
            bitMatrix = try {
                // Encodes a 300 by 300 module matrix. A WriterException is rethrown as a
                // RuntimeException, which the outer catch prints, and the dialog then opens with
                // no image.
                writer.encode(phoneNumbers, BarcodeFormat.QR_CODE, 300, 300)
            } catch (e: WriterException) {
                throw RuntimeException(e)
            }

            // and below two lines are used for generating
            // qr code as bitmap.
            val width = bitMatrix!!.width
            val height = bitMatrix.height
            // Copies the matrix into an ARGB bitmap one pixel at a time: set modules become black
            // and the rest white, which is 90,000 setPixel calls for 300 by 300.
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            for (i in 0 until width) {
                for (j in 0 until height) {
                    bmp.setPixel(i, j, if (bitMatrix[i, j]) Color.BLACK else Color.WHITE)
                }
            }
            // on below line we are setting
            // that bitmap to our image view.
            qrBitmap.setImageBitmap(bmp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The dialog is shown only if it is not already showing.
        if (baseActivity != null && !dialog.isShowing) {
            dialog.show()
        }
        // Renders qrConstraintLayout to a bitmap with DashboardFragment.viewToBitmap and stores it
        // through MediaStore.Images.Media.insertImage. insertImage returns a content URI string or
        // null, and only a non-empty one is shared with ACTION_SEND as a PNG stream. The
        // read-permission flag lets the receiving app open that URI.
        shareQr.setOnClickListener {
            val path =
                MediaStore.Images.Media.insertImage(
                    baseActivity.contentResolver,
                    DashboardFragment.viewToBitmap(qrConstraintLayout),
                    "title",
                    null
                )
            if (path != null && path.length > 0) {
                val uri = Uri.parse(path)
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                sendIntent.type = "image/png"
                startActivity(sendIntent)
            }
        }

    }
    /**
     * Lays out the modules in a grid of columnCount columns. MlmModuleAdapter gets the activity
     * and the fragment manager.
     */
    fun setupModules() {
        moduleRecycler.layoutManager = GridLayoutManager(baseActivity, columnCount)
        val moduleAdapter = baseActivity?.let {
            MlmModuleAdapter(it, getFragmentManager()!!)
        }
        moduleRecycler.adapter = moduleAdapter

    }


    /**
     * Starts the pager's auto-scroll with 10000 and installs a one-item adapter holding the
     * slider1_big drawable. bitmapList is cleared first, so creating the view again never adds a
     * second default banner.
     */
    fun setupSlider() {
        imageViewPager.startAutoScroll(10000)
        val defaultBanner = BitmapClass()
        defaultBanner.setmBitmap(BitmapFactory.decodeResource(
            getResources(),
            R.drawable.slider1_big
        ))
        // Gives the default banner a clickable ID of 1.
        defaultBanner.lcnDetailsClickableId = 1
        bitmapList.clear()
        bitmapList.add(defaultBanner)

        bannerAdapter = GalleryPagerAdapter(baseActivity!!, bitmapList)
        imageViewPager.setAdapter(bannerAdapter)


    }

    /**
     * Clearing the disposables stops pending callbacks from touching views that are being
     * destroyed, and the progress dialog is closed with them.
     */
    override fun onDestroyView() {
        disposables.clear()
        progressDialog?.dismissProgress()
        super.onDestroyView()
    }

    /**
     * Sets the host activity's title text each time the fragment resumes, so the title is right
     * again after returning from the settings screen.
     */
    override fun onResume() {
        super.onResume()
        baseActivity!!.titleTv.text = getResources().getString(R.string.mlmttl)
    }


}
