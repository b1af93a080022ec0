/*
 * Offers a choice between two business modes from a dashboard screen and sends the user to
 * BaseActivity in the chosen mode. onCreate starts analytics and then wires both image buttons to
 * onClick, which calls one of two launchers. Each launcher writes its mode number into the shared
 * ApplicationProperties singleton, passes the same number as the "BizType" extra, and closes this
 * screen. The options menu hides its switch items and is then suppressed.
 */
package in.evrolor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.library.GenActionBarActivity;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;

public class DashBoardOptionActivity extends GenActionBarActivity implements View.OnClickListener {

    /**
     * Called when the activity is first created.
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_option);
        // initializing dynamic analytics
        try {
            AgentConfiguration config = AgentConfiguration.builder().withContext(this).withAppKey(Configuration.dynamicAppAnalayticKey).withCollectorURL(Configuration.collectorUrl).build();
            Instrumentation.start(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initControl();
    }


    private ImageView btnImgdishtv, btnImgZing;

    private void initControl() {
        btnImgdishtv = (ImageView) findViewById(R.id.btnImgdishtv);
        // Registers this activity as the listener through the AppDynamics callback hook, so taps
        // reach onClick and are also recorded.
        InstrumentationCallbacks.setOnClickListenerCalled(btnImgdishtv, this);

        btnImgZing = (ImageView) findViewById(R.id.btnImgZing);
        InstrumentationCallbacks.setOnClickListenerCalled(btnImgZing, this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);
        MenuItem menuItemIC = menu.findItem(R.id.switchApp);
        MenuItem menuItemQuick = menu.findItem(R.id.switchAppGo);

        // Both app-switch entries added by the parent menu are hidden on this screen.
        menuItemIC.setVisible(false);
        menuItemQuick.setVisible(false);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Returning false tells Android not to display the options menu at all.
        return false;
    }

    @Override
    public void onClick(View v) {

        // Taps on any other view id fall through with no action.
        switch (v.getId()) {


            case R.id.btnImgdishtv:
                //Biz-app
                evroLor();

                break;
            case R.id.btnImgZing:
                //Zing-app
                zingBiz();

                break;
        }
    }

    private void evroLor() {
        // Mode 1 is stored globally and also sent as the "BizType" extra, so BaseActivity and
        // later screens see the same value. finish removes this screen from the back stack.
        ApplicationProperties.getInstance().SWITCH_APP = 1;
        Intent intent = new Intent(this, BaseActivity.class);
        intent.putExtra("BizType", ApplicationProperties.getInstance().SWITCH_APP);
        startActivity(intent);
        finish();

    }

    private void zingBiz() {
        // Same flow as evroLor, but with mode 2.
        ApplicationProperties.getInstance().SWITCH_APP = 2;
        Intent intent = new Intent(this, BaseActivity.class);
        intent.putExtra("BizType", ApplicationProperties.getInstance().SWITCH_APP);
        startActivity(intent);
        finish();

    }

}
