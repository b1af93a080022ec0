package `in`.evrolor.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.dashboard.EprsSettingsFragment2
import app.dashboard.MlmDashboardFragment
import app.databinding.MlmDashboardBinding
import app.util.DialogUtils

class MLMDashboardActivity : AppCompatActivity() {
    private lateinit var binding: MlmDashboardBinding
    private var entityType: String = ""
    private var entityId: Int = 0

    lateinit var titleTv: TextView
    lateinit var btnLogout: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MlmDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The launching intent must carry "EntityType"; if it is absent, this throws and the
        // screen fails to open.
        entityType = intent.getStringExtra("EntityType")!!
        // A missing "EntityId" extra reads as 0.
        entityId = intent.getIntExtra("EntityId", 0)

        setupToolbar()
        loadDashboardFragment()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = null
        }

        // These views come from the content view, so this must run after setContentView and before
        // onResume reads titleTv.
        titleTv = findViewById(R.id.title)
        btnLogout = findViewById(R.id.btnLogout)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume and overwrites any title set through setToolbarContent.
        titleTv.text = resources.getString(R.string.mlmttl)
    }

    /**
     * Shows the given title. Any exception is printed and swallowed rather than thrown to the
     * caller.
     */
    fun setToolbarContent(toolbartitle: String) {
        try {
            if (toolbartitle.equals("ADL", true)) {
                titleTv.text = ""
            } else {
                titleTv.text = toolbartitle
            }
            titleTv.visibility = View.VISIBLE
            titleTv.text = toolbartitle
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Function to force hide softkeyboard
     */
    fun HidekeyBoard(view: View) {
        val imm = this@MLMDashboardActivity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /*
    Load Dashboard Fragment
   */
    fun loadDashboardFragment() {
        val fragment = MlmDashboardFragment()
        // The fragment always receives an "EntityType" key, with an empty string when there is no
        // type.
        if (entityType.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("EntityType", entityType)
            fragment.arguments = bundle
        } else {
            val bundle = Bundle()
            bundle.putString("EntityType", "")
            fragment.arguments = bundle
        }

        val fragmentManager = supportFragmentManager
        // commit() throws once state is saved. The fallback still swaps the fragment, but the
        // change can be lost on restore.
        try {
            fragmentManager.beginTransaction()
                .replace(R.id.container_place_holder_mlm, fragment).commit()
        } catch (e: Exception) {
            fragmentManager.beginTransaction()
                .replace(R.id.container_place_holder_mlm, fragment).commitAllowingStateLoss()
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes through onBackPressed so the exit and back-stack rules below apply.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
    Logout User
    */
    fun showLogoutDialog() {
        val builder = AlertDialog.Builder(this@MLMDashboardActivity)
        builder.setMessage("Are you sure to logout?")
            .setCancelable(false)
            .setNegativeButton("No") { dialog, _ -> dialog.cancel() }
            .setPositiveButton("Yes") { dialog, _ ->
                dialog.cancel()
                // The session is logged out before the login screen starts. CLEAR_TOP removes
                // activities above it, and finish closes this one.
                DialogUtils.resetSession(this@MLMDashboardActivity)
                val intent = Intent(this@MLMDashboardActivity, IntroLoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }
        val alert = builder.create()
        try {
            alert.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
    Show Exit Dialog
    */
    override fun onBackPressed() {
        // Empty back stack: confirm, then close the whole task. "SA-E" with one entry: confirm,
        // then pop and finish. Otherwise pop one entry.
        val count = supportFragmentManager.backStackEntryCount

        if (count == 0) {
            val builder = androidx.appcompat.app.AlertDialog.Builder(this@MLMDashboardActivity)
            builder.setMessage("Are you sure you want to Exit?")
                .setCancelable(false)
                .setPositiveButton("Yes") { dialog, _ ->
                    dialog.cancel()
                    // finishAffinity closes every activity of this task, not only this one.
                    finishAffinity()
                }
                .setNegativeButton("No") { dialog, _ -> dialog.cancel() }
            val dialog = builder.create()
            try {
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (entityType.equals("SA-E", true) && count == 1) {
            val builder = androidx.appcompat.app.AlertDialog.Builder(this@MLMDashboardActivity)
            builder.setMessage("Are you sure you want to Exit?")
                .setCancelable(false)
                .setPositiveButton("Yes") { dialog, _ ->
                    dialog.cancel()
                    super.onBackPressed()
                    finish()
                }
                .setNegativeButton("No") { dialog, _ -> dialog.cancel() }
            val dialog = builder.create()
            try {
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // popBackStack is asynchronous, so the current fragment is still shown when this
            // returns.
            supportFragmentManager.popBackStack()

            // With two entries, one remains after the pop. The delayed post restores the "SA-E"
            // toolbar once the pop has run.
            if (entityType.equals("SA-E", true) && count == 2) {
                Handler().postDelayed({
                    titleTv.text = ""
                    btnLogout.visibility = View.VISIBLE
                    supportActionBar!!.setHomeAsUpIndicator(R.drawable.icon_dish_logo)
                }, 500)
            }
        }
    }

    fun showAlertEPRSSetting(text: String) {
        // No dialog is built or shown while the activity is finishing.
        if (!this@MLMDashboardActivity.isFinishing) {
            val builder = AlertDialog.Builder(this@MLMDashboardActivity)
            val fragmentManager = this@MLMDashboardActivity.supportFragmentManager
            val settingFragment = EprsSettingsFragment2()
            val bundle = Bundle()
            bundle.putString("EntityType", entityType)
            settingFragment.arguments = bundle
            builder.setMessage(text)
                .setCancelable(true)
                .setPositiveButton("Ok") { dialog, _ ->
                    dialog.dismiss()
                    // Added to the back stack, so Back returns to the previous fragment. State
                    // loss is allowed because Ok may be tapped after state is saved.
                    fragmentManager.beginTransaction()
                        .replace(R.id.container_place_holder_mlm, settingFragment, "FragmentSettingMLM")
                        .addToBackStack("FragmentSettingMLM")
                        .commitAllowingStateLoss()
                }
            val alert = builder.create()
            try {
                alert.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
