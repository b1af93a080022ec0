/*
 * Shows pack and add-on choices as ViewPager tabs, built from a subscriber, type, package ID and
 * excluded value passed in an "mBundle" intent extra. A PackChangePagerAdapter is created from
 * those fields and linked to the TabLayout in onCreate, and again on each onResume. As a
 * StringResultListener, the activity either clears the SelectionRepository and closes on
 * "button_back", or opens ActivitySummaryNew with every stored value plus the result.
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

import app.store.SelectionRepository;

import app.util.StringResultListener;

import in.evrolor.model.Subscriber;

import app.adapter2.PackChangePagerAdapter;

public class PackChangeAddsOnActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener , StringResultListener {

  @BindView(R.id.tabLayout)
  TabLayout tabLayout;
  @BindView(R.id.viewPager)
  ViewPager viewPager;
  /**
   * All four stay null when the intent has no "mBundle". They are then passed to the adapter and
   * the summary intent as they are.
   */
  String type, excluded, packageId;
  Subscriber subscriber;

  private void setupViewPager() {
    PackChangePagerAdapter packChangePagerAdapter = new PackChangePagerAdapter(
        getSupportFragmentManager(), subscriber, excluded, packageId);
    viewPager.setAdapter(packChangePagerAdapter);
    tabLayout.setupWithViewPager(viewPager);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE);
    setContentView(R.layout.activity_pack_change_adds_on);
    ButterKnife.bind(this);
    if (getIntent().getExtras() != null) {
      Bundle bundle = getIntent().getBundleExtra("mBundle");
      if (bundle != null) {
        type = bundle.getString("strType");
        subscriber = (Subscriber) bundle.getSerializable("data");
        packageId = bundle.getString("strPackageid");
        excluded = bundle.getString("excluded");
      }
    }
    // onResume also calls setupViewPager, so the first start builds the adapter twice, and each
    // return to this screen replaces it with a new one built from the same fields.
    setupViewPager();
    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    tabLayout.addOnTabSelectedListener(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    setupViewPager();
  }

  @Override
  public void onResult(String result) {

    // The result string travels as "type", while the bundle's own type travels as "strType". The
    // intent is used only in the else branch.
    Intent intent = new Intent(PackChangeAddsOnActivity.this, ActivitySummaryNew.class);
    intent.putExtra("data", subscriber);
    intent.putExtra("type", result);
    intent.putExtra("strExcluded", excluded);
    intent.putExtra("strPackageid", packageId);
    intent.putExtra("strType", type);
    if (result.equals("button_back")) {
      // Stored selections are cleared before finishing, so none carry over into a later visit.
      new SelectionRepository(PackChangeAddsOnActivity.this).deleteAll();
      finish();
    } else {
      startActivity(intent);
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
