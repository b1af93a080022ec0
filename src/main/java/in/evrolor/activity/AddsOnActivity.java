/*
 * Shows a FragmentPackChangeAddsOn tab and a FragmentPackChangeAlacarte tab for a subscriber
 * passed in by intent, along with excluded ids, a package id and a type string. onCreate reads
 * those extras before setupViewPager because the adapter passes them to each fragment. onResult
 * receives a string: "button_back" behaves like back, and any other value opens
 * PackChangeAddsOnActivity_new with that value and the stored data.
 */
package in.evrolor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import app.util.StringResultListener;

import in.evrolor.fragment.FragmentPackChangeAddsOn;
import in.evrolor.fragment.FragmentPackChangeAlacarte;
import in.evrolor.model.Subscriber;

import app.adapter2.SubscriptionPagerAdapter;

public class AddsOnActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener,StringResultListener {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    Subscriber subscriber;
    String excludedIds;
    String packageId;
    String type;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_adds_on);
        ButterKnife.bind(this);

        excludedIds=getIntent().getStringExtra("strExcluded");
        packageId=getIntent().getStringExtra("strPackageid");
        type=getIntent().getStringExtra("strType");


        // The extra is read as Serializable and cast to Subscriber.
        subscriber=(Subscriber)getIntent().getSerializableExtra("subscriber");
        setupViewPager();
        // GRAVITY_FILL spreads the tabs across the full width of the TabLayout.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first start the pager is built twice;
        // each call installs a new adapter with new fragment instances.
        setupViewPager();
    }

    private void setupViewPager() {
        SubscriptionPagerAdapter adapter = new SubscriptionPagerAdapter(getSupportFragmentManager());

        FragmentPackChangeAddsOn fragmentPackChangeAddsOn = new FragmentPackChangeAddsOn();
        FragmentPackChangeAlacarte fragmentPackChangeAlacarte = new FragmentPackChangeAlacarte();

        adapter.addFragment(fragmentPackChangeAddsOn,subscriber,excludedIds,packageId);
        adapter.addFragment(fragmentPackChangeAlacarte,subscriber,excludedIds,packageId);

        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's pages each time it is called.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onResult(String value) {

        // The data is sent twice: as top-level extras and again inside "mBundle", where the
        // excluded ids use the key "excluded" instead of "strExcluded".
        Intent intent = new Intent(this, PackChangeAddsOnActivity_new.class);
        intent.putExtra("data", subscriber);
        intent.putExtra("type",value);
        intent.putExtra("strExcluded",excludedIds);
        intent.putExtra("strPackageid",packageId);
        intent.putExtra("strType",type);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", subscriber);
        mBundle.putString("excluded", excludedIds);
        mBundle.putString("strPackageid", packageId);
        mBundle.putString("strType", type);
        intent.putExtra("mBundle", mBundle);

        // For "button_back" the prepared intent is dropped and back handling runs instead.
        if(value.equals("button_back")) {
            onBackPressed();
        }
        else{
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Pops one fragment back-stack entry if there is one; the activity closes only when the
        // stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
