/*
 * Gives activities a shared base that inflates the layout a subclass names, keeps a session
 * handle, and can open the settings screen or hide the soft keyboard. The settings fragment is
 * placed in the layout's container_body view, so each subclass layout needs that view.
 */
package `in`.evrolor.fenlabex

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import app.dashboard.EprsSettingsFragment3
import util.PrefKeys
import app.util.SessionManager
import `in`.evrolor.activity.R

abstract class FenlaBexBaseActivity : AppCompatActivity() {

    private var prefs: SessionManager? = null

    /**
     * Layout resource that onCreate inflates before anything else runs.
     */
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())

        prefs = SessionManager.getInstance(this)
    }

    fun showSettingsFragment() {
        prefs = SessionManager.getInstance(this)
        val fragment = EprsSettingsFragment3()
        val args = Bundle()
        // The session's decrypted entity type reaches the fragment as its "EntityType" argument.
        args.putString("EntityType", prefs?.getDecryptedString(PrefKeys.entityTypeKey()))
        fragment.arguments = args
        val fm = supportFragmentManager
        // commit throws once the activity state is saved, so the catch builds a fresh transaction
        // and commits it allowing state loss; the fragment still shows but may be lost on restore.
        try {
            fm.beginTransaction().replace(
                    R.id.container_body,
                    fragment, "FragmentSetting"
            )
                    .addToBackStack("FragmentSetting")
                    .commit()
        } catch (e: Exception) {
            fm.beginTransaction().replace(
                    R.id.container_body,
                    fragment, "FragmentSetting"
            )
                    .addToBackStack("FragmentSetting")
                    .commitAllowingStateLoss()
        }

    }

    fun HidekeyBoard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

}
