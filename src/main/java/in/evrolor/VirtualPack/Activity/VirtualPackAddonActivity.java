/*
 * Shows a tabbed add-on screen for a virtual pack. onCreate binds the views and reads an optional
 * VirtualPackModel from the launching intent. It then hides the notification, balance and logout
 * header items. Finally it hands the pack to a TabPagerAdapter whose pages are shown in a
 * ViewPager linked to a TabLayout.
 */
package in.evrolor.VirtualPack.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import in.evrolor.activity.R;
import in.evrolor.model.VirtualPackCreation.VirtualPackModel;

import in.evrolor.VirtualPack.Adapter.TabPagerAdapter;

public class VirtualPackAddonActivity extends AppCompatActivity {

    @BindView(R.id.toolbarTitle)
    public TextView mTextViewToolbarTitle;
    @BindView(R.id.notification)
    public TextView mTextViewNotification;
    @BindView(R.id.current_balance)
    public TextView mTextViewCurrentBalance;
    @BindView(R.id.current_balance_value)
    public TextView mTextViewCurrentBalanceAmount;
    @BindView(R.id.btnLogout)
    public ImageView mButtonLogout;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Stays null when the intent has no "VirtualPack" extra, and the adapter then receives null.
     */
    private VirtualPackModel virtualPack;

    private void setupViewPager() {
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter must be set
        // first.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), virtualPack);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Public so other code can switch tabs; true makes the switch scroll smoothly.
     */
    public void setCurrentPage(int pageno) {
        mViewPager.setCurrentItem(pageno, true);
    }

    @Override
    public void onBackPressed() {
        // Step back one tab; leave the screen from the first one.
        if(mViewPager.getCurrentItem() == 0) {
            finish();
        }else if(mViewPager.getCurrentItem() == 1 ) {
            setCurrentPage(0);
        }else if(mViewPager.getCurrentItem() == 2) {
            setCurrentPage(1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_pack_addon);
        // Must follow setContentView because the views are looked up in the inflated layout. Every
        // field used below depends on it.
        ButterKnife.bind(this);

        if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("VirtualPack")){
            // The extra is fetched untyped and cast, so anything other than a VirtualPackModel
            // under this key throws ClassCastException.
            virtualPack = (VirtualPackModel) getIntent().getExtras().get("VirtualPack");
        }
        mTextViewNotification.setVisibility(View.GONE);
        mTextViewCurrentBalance.setVisibility(View.GONE);
        mTextViewCurrentBalanceAmount.setVisibility(View.GONE);
        mButtonLogout.setVisibility(View.GONE);

        // Keeps up to three pages on each side of the current one alive instead of destroying them
        // when they scroll out of view.
        mViewPager.setOffscreenPageLimit(3);
        setupViewPager();
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }
}
