/*
 * Shows a follow-up list in a RecyclerView, driven by an intent-and-state view model. onCreate
 * builds the view model, starts collecting its state flow, and stores the session's decrypted user
 * id and type on it. Only then, and only when the network is up, does it send the follow-up
 * intent. Loading, Success and Error states then switch the progress dialog, the list and the
 * no-data text. The activity starts with both the list and the no-data view hidden, so neither
 * appears until a state arrives.
 */
package `in`.evrolor.gsb_data.ui.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api2.ApiServiceProvider
import app.api2.EncryptedRequestAdapter
import common.FollowUpViewModelFactory
import util.RequestType
import app.databinding.ToolbarRecyclerBinding
import `in`.evrolor.activity.R
import `in`.evrolor.gsb_data.data.model.dst.GetFollowUpResModel
import `in`.evrolor.gsb_data.ui.intent.MainIntent
import `in`.evrolor.gsb_data.ui.view.adapter.FollowUpListAdapter
import `in`.evrolor.gsb_data.ui.viewstate.MainState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.util.DialogHelper2
import app.util.NetworkUtils
import util.PrefKeys
import app.util.SessionManager
import followup.viewmodel.FollowUpViewModel

class DSTFollowupActivity : AppCompatActivity() {
    private lateinit var followUpViewModel: FollowUpViewModel
    private lateinit var dstfollowupBinding: ToolbarRecyclerBinding
    /**
     * Shows the progress indicator and message dialogs for this screen.
     */
    lateinit var mUtilities: DialogHelper2
    lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dstfollowupBinding = DataBindingUtil.setContentView(this, R.layout.activity_dstfollowup)
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        mUtilities = DialogHelper2(this@DSTFollowupActivity)
        sessionManager = SessionManager.obtain(this@DSTFollowupActivity)
        setupToolbar()
        setupViewModel()
        dstfollowupBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Both views start hidden so a stale list or empty message never shows before the first
        // result.
        dstfollowupBinding.recyclerView.visibility = View.GONE
        dstfollowupBinding.tvNoData.visibility = View.GONE
        // Collection starts before any intent is sent, so the Loading and Success states from that
        // request are not missed.
        observeViewModel()

        // The id and type are set before makeApiCalls runs, so they are already on the view model
        // when the intent is sent.
        followUpViewModel.userId.value =
            sessionManager.getDecryptedString(PrefKeys.userId())
        followUpViewModel.userType.value =
            sessionManager.getDecryptedString(PrefKeys.userType())

        // Offline, no request is made and only the network message is shown, so the list stays
        // hidden.
        if (NetworkUtils.isNetworkConnected(this)) {
            makeApiCalls(RequestType.GETFOLLOWUPLIST)
        } else {
            mUtilities.showDialogBox(
                resources.getString(
                    R.string.net_prob_msg
                )
            )
        }
    }


    /**
     * Only GETFOLLOWUPLIST does anything; any other RequestType is ignored.
     */
    private fun makeApiCalls(apiType: RequestType) {
        when (apiType) {
            // send suspends, so it runs inside lifecycleScope.
            RequestType.GETFOLLOWUPLIST -> lifecycleScope.launch { followUpViewModel.mainIntent.send(MainIntent.followUp.INSTANCE) }
            else -> {}
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // The collector runs for as long as lifecycleScope lives and handles each state in the
            // order it comes.
            followUpViewModel.state.collect { state ->
                when (state) {
                    is MainState.Idle -> {}
                    is MainState.Loading -> {
                        mUtilities.showProgress()
                    }

                    is MainState.Success -> {
                        mUtilities.dismissProgress()
                        if (state.apiType == RequestType.GETFOLLOWUPLIST) {
                            // A non-null value of another type would throw a ClassCastException
                            // here, since this is a cast and not a safe cast.
                            val res = state.data as GetFollowUpResModel?
                            if (res != null && res.errorCode == 0 && res.result != null) {
                                // A non-zero errorCode or a null result only dismisses the
                                // progress, leaving both the list and the empty message hidden.
                                if (res.result!!.size > 0) {
                                    setFollowupData(res.result!!)
                                } else {
                                    dstfollowupBinding.recyclerView.visibility = View.GONE
                                    dstfollowupBinding.tvNoData.visibility = View.VISIBLE
                                }
                            }
                        }
                    }

                    is MainState.Error -> {
                        // The no-data text keeps whatever visibility it had before.
                        dstfollowupBinding.recyclerView.visibility = View.GONE
                        mUtilities.showDialogBox(state.error)
                        mUtilities.dismissProgress()
                    }
                }
            }
        }
    }

    private fun setFollowupData(response: ArrayList<GetFollowUpResModel.FollowUpData>) {
        dstfollowupBinding.recyclerView.visibility = View.VISIBLE
        dstfollowupBinding.tvNoData.visibility = View.GONE
        // Each successful result replaces the adapter with a new one built on the given list.
        val categoryAdapter = FollowUpListAdapter(response, this@DSTFollowupActivity)
        dstfollowupBinding.recyclerView.adapter = categoryAdapter
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }
    }

    /**
     * Must run before observeViewModel and the userId assignments, which read the lateinit field.
     */
    private fun setupViewModel() {
        followUpViewModel = ViewModelProviders.of(
            this,
            FollowUpViewModelFactory(
                EncryptedRequestAdapter(ApiServiceProvider.companion.authServices), this
            )
        ).get(FollowUpViewModel::class.java)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow, enabled in setupToolbar, acts the same as the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
