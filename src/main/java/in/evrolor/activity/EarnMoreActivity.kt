/*
 * Shows offers, defined as a JSON array under the remote config key EARN_MORE_OFFERS, in a
 * two-column grid backed by EarnMoreViewModel. After blocking screenshots, it fetches the config
 * only when the network is up. The array is stored in offersJson, and each offerName is copied
 * into viewModel.selectedItems in array order before viewModel.adapter is attached. When
 * viewModel.progress emits a position, the same index is read from offersJson and from
 * selectedItems, so the two must stay aligned. The offer's id and name then open
 * EarnMoreOfferDetailsActivity.
 */
package `in`.evrolor.activity

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ActivityEarnMoreBinding
import app.util.DialogHelper2
import app.viewmodel.EarnMoreViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class EarnMoreActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEarnMoreBinding
    private lateinit var viewModel: EarnMoreViewModel

    private var progressDialog: ProgressDialog? = null
    private var offersJson: JSONArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        viewModel = ViewModelProvider(this).get(EarnMoreViewModel::class.java)
        binding = ActivityEarnMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // When offline, only a toast is shown, so no adapter is attached and offersJson stays
        // null.
        if (DialogHelper2.isNetworkAvailable(this)) {
            fetchOffers()
        } else {
            Toast.makeText(
                this,
                resources.getString(R.string.msg_no_Internet),
                Toast.LENGTH_LONG
            ).show()
        }

        // The observer is registered on every path, including offline.
        observeSelection()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    private fun fetchOffers() {
        showProgress(getString(R.string.loading))

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A zero minimum interval makes each fetch ask the server instead of reusing cached
        // values.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                try {
                    // A value that is not a JSON array, or an entry without offerName, throws
                    // JSONException and switches to the empty view.
                    offersJson = JSONArray(remoteConfig.getString("EARN_MORE_OFFERS"))

                    binding.emptyView.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE

                    // Clearing first means a repeated fetch replaces the names instead of
                    // appending duplicates.
                    viewModel.selectedItems.clear()
                    for (i in 0 until offersJson!!.length()) {
                        viewModel.selectedItems.add(
                            (offersJson!![i] as JSONObject).getString("offerName")
                        )
                    }
                    setupRecycler()
                } catch (e: JSONException) {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    dismissProgress()
                }
            } else {
                dismissProgress()
                binding.emptyView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
            // This runs on every path. Where dismissProgress already ran, the call does nothing,
            // because progressDialog is then null.
            dismissProgress()
        }
    }

    private fun observeSelection() {
        // The index-to-offerId map is rebuilt on every emission. If offersJson is still null, the
        // map is empty and the SelectedOffer extra is null.
        viewModel.progress.observe(this) { position ->
            val offerIdMap = HashMap<Int, String>()

            offersJson?.let { arr ->
                for (i in 0 until arr.length()) {
                    offerIdMap[i] = (arr[i] as JSONObject).getString("offerId")
                }
            }

            val intent = Intent(this, EarnMoreOfferDetailsActivity::class.java)
            intent.putExtra("SelectedOffer", offerIdMap[position])
            intent.putExtra(
                "SelectedOfferName",
                viewModel.selectedItems[position]
            )
            startActivity(intent)
        }
    }

    private fun setupRecycler() {
        // The grid has two columns, so position 3 is the second cell of the second row.
        binding.recyclerView.layoutManager =
            GridLayoutManager(this, 2)
        binding.recyclerView.adapter =
            viewModel.adapter
    }

    /* ---------------- PROGRESS ---------------- */

    private fun showProgress(message: String) {
        // At most one dialog exists at a time. It cannot be cancelled, so only dismissProgress
        // removes it.
        if (!isFinishing && progressDialog == null) {
            progressDialog = ProgressDialog(this).apply {
                setMessage(message)
                setCancelable(false)
                show()
            }
        }
    }

    private fun dismissProgress() {
        // While the activity is finishing, the dialog is left alone and progressDialog keeps its
        // reference.
        if (!isFinishing && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }
}
