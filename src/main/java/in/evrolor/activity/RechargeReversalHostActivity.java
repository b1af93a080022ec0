/*
 * Hosts a tabbed screen with a toolbar whose back navigation finishes the activity. A single
 * Tertiary tab is built and paired with a ViewPager whose TabPagerAdapter receives a tab string
 * stored in the session, along with the tab count. Listeners keep the pager and the tab strip in
 * step both ways. The window is marked secure before the layout is set.
 */
package in.evrolor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import util.PrefKeys;
import app.util.SessionManager;

import app.adapter2.TabPagerAdapter;

public class RechargeReversalHostActivity extends AppCompatActivity {

    private void setupTabs() {
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);

        String tab = SessionManager.obtain(this).getDecryptedString(PrefKeys.getRechargeTabKey());
        // A missing stored value becomes the empty string, so the adapter never receives null.
        String orderTypee = tab == null ? "" : tab;

        tabLayout.addTab(tabLayout.newTab().setText("Tertiary"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The page count comes from the tab strip, so it is 1 here and changes together with the
        // tabs added above.
        TabPagerAdapter adapter = new TabPagerAdapter(orderTypee, getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Pager swipes select tabs, and the listener below moves the pager when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
        });
    }

    private void onNavigationClick(View view) {
        finish();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Toolbar navigation finishes the activity directly rather than going through the options
        // menu.
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of this window and blanks it in the
        // recent-apps preview.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        setContentView(R.layout.activity_recharge_reversal_host);
        // setupToolbar and setupTabs look up views by id, so both must follow setContentView.
        setupToolbar();
        setupTabs();
    }
}
