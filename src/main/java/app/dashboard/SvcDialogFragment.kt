/*
 * Shows offer terms from Firebase Remote Config in a near full-screen dialog, and its OK button
 * opens the recharge screen. The eligibility response and subscriber come in from the arguments in
 * onCreate, and they go out unchanged under the same keys in the Intent. onAttach keeps the
 * context and the Remote Config instance that onCreateView uses later. After a successful fetch,
 * the text is set from one config key and the OK button is made visible; onStart sizes the window
 * each time the dialog starts.
 */
package app.dashboard

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.config2.AppConstants
import app.util.DialogHelper2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import `in`.evrolor.activity.R
import `in`.evrolor.activity.SVCRechargeActivity
import `in`.evrolor.model.Subscriber
import `in`.evrolor.models.svceligibilityresponse.SVCEligibilityResponse
import java.io.Serializable

class SvcDialogFragment : DialogFragment() {
    private var offerTextView: TextView? = null
    private var okButton: Button? = null
    private var context: Context? = null
    private var preferences: DialogHelper2? = null
    private var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Filled from the arguments and forwarded unchanged to the recharge activity.
     */
    private var eligibilityResponse: SVCEligibilityResponse? = null
    private var subscriber: Subscriber? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // When arguments are present, both keys must hold values of these types, because the
            // non-null casts throw otherwise.
            eligibilityResponse = arguments!!.getParcelable("data") as SVCEligibilityResponse
            subscriber = arguments!!.getSerializable("Subscriber") as Subscriber
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // Set here because onAttach runs before onCreateView, which dereferences remoteConfig.
        preferences = DialogHelper2(context)
        remoteConfig = FirebaseRemoteConfig.getInstance()
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog!!.getWindow()
        val size = Point()

        // Store dimensions of the screen in `size`
        val display: Display = window!!.getWindowManager().getDefaultDisplay()
        display.getSize(size)

        // Size the dialog to 90% of the screen width and 95% of its height
        val width: Int = (size.x * 0.9).toInt()
        val height: Int = (size.y * 0.95).toInt()
        window.setLayout(width, height)
        window.setGravity(Gravity.CENTER)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val customDialog: View = inflater.inflate(R.layout.custom_svc_dialog, container, false)
        offerTextView = customDialog.findViewById(R.id.TextView_svc_text)
        okButton = customDialog.findViewById(R.id.Button_svc_Ok)

        remoteConfig!!.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful()) {
                    // The text and the OK button change only inside this callback when the fetch succeeded.
                    // Until then they keep their layout state.
                    val offerText: String =
                        remoteConfig!!.getString(AppConstants.FIREBASE_BSP_TNC)
                    // The config value is parsed as HTML, so markup in it is shown as formatted
                    // text.
                    offerTextView!!.text = Html.fromHtml(offerText)
                    okButton!!.visibility = View.VISIBLE
                }
            }
        // The listener is attached straight away, but the button stays in its layout visibility
        // until a fetch succeeds.
        okButton!!.setOnClickListener(View.OnClickListener {
            val intent: Intent =
                Intent(context, SVCRechargeActivity::class.java)
            // Uses the same keys that onCreate reads, so the recharge screen receives the values
            // this dialog was given.
            intent.putExtra("data", eligibilityResponse as Parcelable?)
            intent.putExtra("Subscriber", subscriber as Serializable?)
            startActivity(intent)
            dismiss()
        })
        return customDialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the dialog or its window is missing, the exception is caught and ignored, and the
        // soft input mode stays as it was.
        try {
            dialog!!.window!!
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        } catch (e: Exception) {
        }
    }
}
