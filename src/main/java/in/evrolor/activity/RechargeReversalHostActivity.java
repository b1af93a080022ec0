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
        String orderTypee = tab == null ? "" : tab;

        tabLayout.e(tabLayout.A().r("Tertiary"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        TabPagerAdapter adapter = new TabPagerAdapter(orderTypee, getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.c(new TabLayout.h_2(tabLayout));
        tabLayout.d(new TabLayout.d_2() {
            @Override
            public void l(TabLayout.g_2 tab) {
            }

            @Override
            public void H(TabLayout.g_2 tab) {
            }

            @Override
            public void w(TabLayout.g_2 tab) {
                viewPager.setCurrentItem(tab.g());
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
            getSupportActionBar().w(true);
            getSupportActionBar().u(true);
        }
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        setContentView(R.layout.activity_recharge_reversal_host);
        setupToolbar();
        setupTabs();
    }
}
