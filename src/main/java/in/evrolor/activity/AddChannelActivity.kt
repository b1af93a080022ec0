/*
 * Loads the add-on channels open to the subscriber passed in the intent, lets the user pick some
 * and submits the picks. onCreate reads the Subscriber and either calls loadAddChannels or shows
 * the internet dialog. On errorCode 0, loadAddChannels fills the list with an AddChannelAdapter
 * whose selection changes arrive in onChannelToggled, which keeps selectedChannels and the submit
 * button's enabled state in step. submitChannels turns selectedChannels into a
 * SubmitChannelRequest and sends it; SubmitChannelCallback handles the reply. Both calls register
 * their subscriptions in disposables, which onDestroy clears.
 */
package `in`.evrolor.activity

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.AddChannelAdapter
import app.api.ApiClientFactory
import app.api.TradeAppService
import app.config2.AppConstants
import app.ids.ResourceIds
import app.util.DialogHelper2
import util.PrefKeys
import app.util.SessionManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import `in`.evrolor.Model.EncodedRequest.EncodedRequestt
import `in`.evrolor.model.Subscriber
import `in`.evrolor.models.AddSportsAddonsResponse
import `in`.evrolor.models.addchannelresponse.AddChannelResponse
import `in`.evrolor.models.addchannelresponse.AddChannelResult
import `in`.evrolor.models.submitChannelRequest.OBOAddAlaCarteList
import `in`.evrolor.models.submitChannelRequest.SubmitChannelRequest
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Acts as the adapter's AddChannelListener, so the adapter reports each selection change back
 * through onChannelToggled.
 */
class AddChannelActivity : AppCompatActivity(), AddChannelAdapter.AddChannelListener {

    /**
     * Assigned only when the load reply has errorCode 0.
     */
    private lateinit var adapter: AddChannelAdapter

    private var sessionManager: SessionManager? = null

    private lateinit var utilities: DialogHelper2

    private var context: Context? = null
    /**
     * Filled and emptied only by onChannelToggled, in selection order, and read by submitChannels
     * to build the package list.
     */
    private lateinit var selectedChannels:ArrayList<AddChannelResult>
    /**
     * Built on the first offline check and then reused, and show() is skipped while it is already
     * showing, so repeated offline taps never stack dialogs.
     */
    private var alertDialog: AlertDialog? = null
    private lateinit var subscriber: Subscriber
    /**
     * Holds the subscriptions of both network calls so onDestroy can drop them together.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_add_channel)
        utilities = DialogHelper2(this)
        context = this
        selectedChannels=ArrayList()
        sessionManager = SessionManager.obtain(context)
        // The caller must put a Subscriber under "data"; a missing extra makes this non-null cast
        // throw before any view is set up.
        subscriber = (intent?.extras?.getSerializable("data") as Subscriber)

        setupToolbar()
        if (utilities.isConnected) {
            loadAddChannels()

        } else {
            if (alertDialog == null) {
                alertDialog = utilities.buildInternetDialog()
            }
            if (alertDialog !=null) {
                if (!alertDialog!!.isShowing) {
                    alertDialog!!.show()
                }
            }

        }
        val button:AppCompatButton=findViewById(ResourceIds.submitButton)
        // Connectivity is checked again on each tap, because it may have changed since onCreate.
        button.setOnClickListener {
            if (utilities.isConnected) {
                submitChannels()

            } else {
                if (alertDialog == null) {
                    alertDialog = utilities.buildInternetDialog()
                }
                if (alertDialog !=null) {
                    if (!alertDialog!!.isShowing) {
                        alertDialog!!.show()
                    }
                }

            }
        }

    }

    private fun loadAddChannels(){

        // Shows the shimmer placeholder and hides the button and list until a reply arrives.
        findViewById<ShimmerFrameLayout>(ResourceIds.shimmerLayout).visibility=View.VISIBLE
        findViewById<AppCompatButton>(ResourceIds.submitButton).visibility=View.GONE
        findViewById<RecyclerView>(ResourceIds.channelRecyclerView).visibility=View.GONE

        // The request is a flat string map turned into JSON. The JSON goes through AY().desENC and
        // is sent as EncodedRequestt.inputData, and the reply goes through AY().desDC before Gson
        // parses it.
        val data=HashMap<String,String>()

        data["SOURCE"]="DishMiniCCAgent"
        data["SMSID"]=subscriber.smsId.toString()
        data["Brand"]=AppConstants.brandName


        val mapper=Gson()
        val main=mapper.toJson(data)
        val encodedRequestt= EncodedRequestt()
        val nativeDes=AY()

        val encRequest=nativeDes.desENC(main)
        encodedRequestt.inputData=encRequest

        // The call runs on the io scheduler and results are delivered on the main thread, so
        // onNext can touch views directly.
        ApiClientFactory.createClient(this)
            .create(TradeAppService::class.java)
            .getSportAddons(encodedRequestt)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(mString: String) {
                    // An empty reply is dropped with no change to the views.
                    if (context!=null && mString.isNotEmpty()) {
                        val main=AY().desDC(mString)
                        val response = mapper.fromJson(
                            main.toString(Charsets.UTF_8),
                            AddChannelResponse::class.java
                        )
                        // errorCode 0 means success; any other code passes errorMsg to
                        // showErrorAndExit.
                        when (response.errorCode) {
                            0 -> {
                                 findViewById<ShimmerFrameLayout>(ResourceIds.shimmerLayout).visibility=View.GONE
                                findViewById<AppCompatButton>(ResourceIds.submitButton).visibility=View.VISIBLE
                                val button:AppCompatButton=findViewById(ResourceIds.submitButton)
                                // The button is visible but disabled and gray until
                                // onChannelToggled sees at least one selection.
                                button.isClickable=false
                                button.isEnabled=false
                                button.setBackgroundColor(resources.getColor(R.color.gray))
                                findViewById<RecyclerView>(ResourceIds.channelRecyclerView).visibility=View.VISIBLE

                                // result is asserted non-null on success, so a success reply
                                // without a result throws here.
                                val mResult = response.result!!
                                adapter = AddChannelAdapter(mResult, this@AddChannelActivity)
                                val layoutManager = LinearLayoutManager(context)
                                findViewById<RecyclerView>(ResourceIds.channelRecyclerView).layoutManager = layoutManager
                                findViewById<RecyclerView>(ResourceIds.channelRecyclerView).adapter = adapter
                            }
                            else -> {
                                utilities.showErrorAndExit(response.errorMsg)
                            }
                        }
                    }
                }

                // Network failures pass the throwable's message to showErrorAndExit.
                override fun onError(e: Throwable) {
                    if (context != null)
                        utilities.showErrorAndExit(e.localizedMessage)
                }

                override fun onComplete() {}
            })
    }
    private fun setupToolbar(){
        // The back image and header button are hidden, so only the title is shown in the toolbar.
        findViewById<ImageView>(ResourceIds.backImage).visibility=View.GONE
        findViewById<Button>(ResourceIds.headerButton).visibility=View.GONE
         findViewById<TextView>(ResourceIds.titleText).text = getString(R.string.add_channel)
        findViewById<ImageView>(ResourceIds.backImage).setOnClickListener {
            finish()
        }
    }

    private fun submitChannels(){
        // Enters the same loading state as loadAddChannels; SubmitChannelCallback undoes it when
        // the reply carries a failure code.
        findViewById<ShimmerFrameLayout>(ResourceIds.shimmerLayout).visibility=View.VISIBLE
        findViewById<AppCompatButton>(ResourceIds.submitButton).visibility=View.GONE
        findViewById<RecyclerView>(ResourceIds.channelRecyclerView).visibility=View.GONE
        val sportAddonsResponse=SubmitChannelRequest()
        val packageList=ArrayList<OBOAddAlaCarteList>()
        sportAddonsResponse.brand=AppConstants.brandName
        // Read from session prefs through getDecryptedString; it stays null if sessionManager is
        // null.
        sportAddonsResponse.dealerID=sessionManager?.getDecryptedString(PrefKeys.dealerIdKey())
        sportAddonsResponse.source=AppConstants.dealerAppName
        sportAddonsResponse.smsid=subscriber.smsId.toString()
        sportAddonsResponse.vcno=subscriber.vcNo.toString()
        // ztRowID takes the subscriber's dealerId.
        sportAddonsResponse.ztRowID=subscriber.dealerId.toString()
        // Each selected channel becomes one OBOAddAlaCarteList entry, with code and price turned
        // into strings; for example, two selections give two entries in the order they were
        // picked.
        for (item in selectedChannels){
            val channelPackage=OBOAddAlaCarteList()
            channelPackage.pkgCode=item.packID.toString()
            channelPackage.pkgName=item.packName
            channelPackage.pkgPrice=item.price.toString()
            packageList.add(channelPackage)
        }
    sportAddonsResponse.oboAddAlaCarteList=packageList
        val mapper=Gson()
        val mainRequest=mapper.toJson(sportAddonsResponse)

        val encodedRequestt=EncodedRequestt()
        val nativeDes= AY()
        val encRequest=nativeDes.desENC(mainRequest)
        encodedRequestt.inputData=encRequest
        ApiClientFactory.createClient(this)
            .create(TradeAppService::class.java)
            .addSportsAddons(encodedRequestt)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(SubmitChannelCallback(mapper,this))

    }
    /**
     * Nested, not inner, so it reaches the activity's private members through the passed reference
     * and keeps that activity referenced for as long as the subscription lives.
     */
    class SubmitChannelCallback(mapper: Gson,activity: AddChannelActivity):
        Observer<String> {
        private  var mapper: Gson
        private  var activity:AddChannelActivity
        init {

            this.mapper = mapper
            this.activity = activity
        }
        override fun onNext(mString: String) {
            if(mString.isNotEmpty()) {
                val data=AY().desDC(mString)

                val response = mapper.fromJson(
                    data.toString(Charsets.UTF_8),
                    AddSportsAddonsResponse::class.java
                )
                // On errorCode 0, the result text goes to showErrorAndExit. Otherwise the loading
                // state is undone, so the user can retry with the same selection, and errorMsg is
                // shown with showDialogOnly.
                if (response.errorCode == 0) {
                    activity.utilities.showErrorAndExit(response.result)
                }
                else {
                    activity.findViewById<ShimmerFrameLayout>(ResourceIds.shimmerLayout).visibility=View.GONE
                    activity.findViewById<AppCompatButton>(ResourceIds.submitButton).visibility=View.VISIBLE
                    activity.findViewById<RecyclerView>(ResourceIds.channelRecyclerView).visibility=View.VISIBLE
                    val message=response.errorMsg
                    activity.utilities.showDialogOnly(message)

                }
            }  else {
                // An empty reply shows details_not_found and leaves view visibility unchanged.
                activity.utilities.showDialogOnly(activity.getString(R.string.details_not_found))
            }
        }

        override fun onError(e: Throwable) {
            if(activity.context!=null)
                activity.utilities.showErrorAndExit(e.localizedMessage)
        }

        override fun onComplete() {}

        override fun onSubscribe(d: Disposable) {
            // Registered in the activity's disposables, so onDestroy also cancels a pending
            // submit.
            activity.disposables.add(d)
        }
    }

    /**
     * add does not check for duplicates, so the adapter must report each change only once. remove
     * drops the first element equal to mData and does nothing if there is none.
     */
    override fun onChannelToggled(mData: AddChannelResult, selected: Boolean) {
        if(selected){
            selectedChannels.add(mData)
        }
        else{
            selectedChannels.remove(mData)
        }
        val button:AppCompatButton=findViewById(ResourceIds.submitButton)
        // The button is enabled exactly when something is selected; for example, selecting A and
        // then deselecting A returns it to disabled gray.
        if(selectedChannels.isEmpty()){
            button.isClickable=false
            button.isEnabled=false
            button.setBackgroundColor(resources.getColor(R.color.gray))
        }
        else{

            button.isClickable=true
            button.isEnabled=true
            button.setBackgroundColor(resources.getColor(R.color.orange))
        }
    }

    override fun onDestroy() {
        // Disposes both subscriptions so no reply reaches the views after the activity is
        // destroyed.
        disposables.clear()
        super.onDestroy()
    }


}
