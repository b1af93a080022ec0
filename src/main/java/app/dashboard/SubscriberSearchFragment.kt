/*
 * Lets the user type a ten-digit mobile number, checks it, and looks up a matching subscriber
 * through a remote service, passing any hit to the hosting activity. A tap on the search button
 * runs the checks in setupClickListener. fetchSubscriber then builds a request from the number
 * plus the user id and type read from the session, turns it into JSON with Gson, and wraps it with
 * AY().desENC before sending. The reply string goes through AY().desDC before Gson parses it, and
 * all handling runs on the main thread. While a request is in flight, the button and the input
 * stay disabled.
 */
package app.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import api.ApiService as ApiInterface
import app.api.ApiClientFactory
import app.databinding.FragmentWatchoSearchBinding
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util.DialogHelper2
import util.PrefKeys
import app.util.SessionManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import `in`.evrolor.Model.EncodedRequest.EncodedRequestt
import `in`.evrolor.activity.AY
import `in`.evrolor.activity.OminiPackActivity
import `in`.evrolor.models.ominiwatcho.OTTSubscriberRequest
import `in`.evrolor.models.ominiwatcho.OTTSubscriberResponse
import `in`.evrolor.models.ominiwatcho.OTTSubscriberResult
import io.reactivex.disposables.Disposable

class SubscriberSearchFragment : Fragment() {
    private lateinit var binding : FragmentWatchoSearchBinding
    private lateinit var mobileNo: String
    /**
     * Set in onCreate by casting the host activity to OminiPackActivity, so the fragment must be
     * hosted by that activity or the cast throws ClassCastException.
     */
    private lateinit var callback: SubscriberCallback
    /**
     * Reset to false on every tap and set true only when the reply has resultCode 0 and a non-null
     * result.
     */
    private var subscribed = false
    private lateinit var mContext: Context
    private val organization = "DISH"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback = activity as OminiPackActivity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept from onAttach and used for the session, the API client, the network check and the
        // dialogs.
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWatchoSearchBinding.inflate(layoutInflater, container, false)
        setupClickListener()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    private fun fetchSubscriber(mobileNo: String) {
        // Locking the button and the input stops a second tap from starting a parallel request;
        // onNext, onError and onComplete each unlock them again.
        binding.searchButton.isEnabled = false
        binding.rmnEditText.isEnabled = false
        setLoading(true)
        val sessionManager = SessionManager.factory.getOrCreate(mContext)
        val request = OTTSubscriberRequest().apply {
            searchBy = "MobileNo"
            searchValue = mobileNo
            organization = this@SubscriberSearchFragment.organization
            // Both user fields are read through getDecryptedString from the shared session, so the
            // request carries the current user's identity.
            userId = sessionManager.getDecryptedString(PrefKeys.userId())
            userType = sessionManager.getDecryptedString(PrefKeys.userType())
        }
        val requestParameters = Gson().toJson(request)
        // The request body is sent encrypted
        val requestt = EncodedRequestt().apply {
            inputData = AY().desENC(requestParameters)
        }
        val apiService = ApiClientFactory().getClientForWatcho(mContext).create(
            ApiInterface::class.java
        )
        apiService.GetOTTSubscriberDetails(requestt)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(encString: String) {
                    setLoading(false)
                    binding.searchButton.isEnabled = true
                    binding.rmnEditText.isEnabled = true
                    val jsonString = String(AY().desDC(encString))
                    ApiClientFactory.logEvent("jsonString", jsonString)
                    val response = Gson().fromJson(jsonString, OTTSubscriberResponse::class.java)
                    // resultCode 0 with a non-null result reports a found subscriber with
                    // subscribed true; resultCode 0 with a null result produces neither a callback
                    // nor a dialog.
                    if (response.resultCode != null && response.resultCode!! == 0) {
                        response.result?.let { subscriber ->
                            this@SubscriberSearchFragment.mobileNo = mobileNo
                            subscribed = true
                            callback.onSubscriberFound(subscriber, this@SubscriberSearchFragment.mobileNo, subscribed)
                        }
                    } else if (response.resultCode != null && response.resultCode!! == -3000) {
                        // For resultCode -3000 the result is still forwarded, but subscribed keeps
                        // the false value set by the click, so the host can tell this case apart
                        // from a full match.
                        val subscriber = response.result
                        this@SubscriberSearchFragment.mobileNo = mobileNo
                        callback.onSubscriberFound(subscriber, this@SubscriberSearchFragment.mobileNo, subscribed)
                    } else {
                        // Any other code, including a null resultCode, shows the server's
                        // resultDesc in an error dialog.
                        DialogHelper2.showErrorDialog(response.resultDesc, mContext)
                    }
                }

                override fun onError(e: Throwable) {
                    // A transport or parsing failure unlocks the controls and shows the exception
                    // message, so the user can retry.
                    e.printStackTrace()
                    binding.searchButton.isEnabled = true
                    binding.rmnEditText.isEnabled = true
                    setLoading(false)
                    DialogHelper2.showErrorDialog(e.message, mContext)
                }

                override fun onComplete() {
                    binding.searchButton.isEnabled = true
                    binding.rmnEditText.isEnabled = true
                    setLoading(false)
                }

            })
    }

    private fun setupClickListener() {
        binding.searchButton.setOnClickListener {
            mobileNo = ""
            subscribed = false
            binding.rmnEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
            binding.rmnEditText.clearFocus()
            if (!DialogHelper2.isNetworkAvailable(mContext)) {
                showMessage("No Internet connection!")
                return@setOnClickListener
            }
            binding.searchButton.isEnabled = false
            // The number must be exactly 10 characters and also pass isValidPhone; for example,
            // "98765" has length 5 and goes straight to the field error, with the button unlocked
            // again.
            if (binding.rmnEditText.length() == 10) {
                if (!DialogHelper2.isValidPhone(binding.rmnEditText.text.toString())) {
                    showFieldError(binding.rmnEditText, "Enter valid RMN")
                    binding.searchButton.isEnabled = true
                } else {
                    fetchSubscriber(binding.rmnEditText.text.toString())
                }
            } else {
                showFieldError(binding.rmnEditText, "Enter valid RMN")
                binding.searchButton.isEnabled = true
            }
        }
    }

    private fun showFieldError(text: EditText, message: String) {
        // Setting error shows the message on the field itself, and requestFocus moves the cursor
        // there so the user can correct it.
        text.error = message
        text.requestFocus()
    }

    private fun showMessage(message: String) {
        // Posting to the UI thread lets this be called from any thread; if the fragment is
        // detached and activity is null, no message is shown.
        activity?.runOnUiThread {
            Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setLoading(enabled: Boolean) {
        binding.apply {
            progressIndicator.visibility = if (enabled) View.VISIBLE else View.GONE
            // The label is set to the same text whether the indicator is being shown or hidden;
            // only the indicator's visibility changes.
            progressText.text = "loading"
        }
    }

    interface SubscriberCallback {
        /**
         * Implemented by the host activity and called once per handled reply with code 0 or -3000,
         * along with the number that was searched.
         */
        fun onSubscriberFound(result: OTTSubscriberResult, mobileNo: String, subscribed: Boolean)
    }

    companion object {
        /**
         * Attaches an empty argument Bundle, and the fragment reads nothing from it.
         */
        fun newInstance(): SubscriberSearchFragment {
            return SubscriberSearchFragment().apply {
                arguments = Bundle()
            }
        }
    }

}
