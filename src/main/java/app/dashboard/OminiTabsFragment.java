package app.dashboard;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.evrolor.activity.R;
import in.evrolor.models.ominiwatcho.OTTSubscriberResult;

import java.util.LinkedHashMap;
import java.util.Map;

import app.adapter2.SubscriptionPagerAdapter2;
import qc.g_2;
import qc.l_2;

/**
 * Tab host for an OTT subscriber; the tab colours and the pager pages depend on
 * the subscriber's customer category.
 */
public final class OminiTabsFragment extends Fragment {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() { }

        public final OminiTabsFragment newInstance(OTTSubscriberResult subscriber,
                                                   String mobile,
                                                   boolean isJourneyContinuedAfterRegistration) {
            l_2.f(subscriber, "subscriber");
            l_2.f(mobile, "mobile");
            OminiTabsFragment f = new OminiTabsFragment();
            Bundle args = new Bundle();
            args.putParcelable("subscriber", subscriber);
            args.putString("RMN", mobile);
            args.putBoolean("isJourneyContinuedAfterRegistration", isJourneyContinuedAfterRegistration);
            f.b2(args);
            return f;
        }

        public Companion(g_2 marker) {
            this();
        }
    }

    private ViewPager viewPager;
    private TabLayout tabLayout;

    private OTTSubscriberResult subscriber;
    private String mobile;
    private boolean continuedAfterRegistration;
    public SubscriptionPagerAdapter2 pagerAdapter;

    public final SubscriptionPagerAdapter2 getPagerAdapter() {
        SubscriptionPagerAdapter2 adapter = this.pagerAdapter;
        if (adapter != null) {
            return adapter;
        }
        l_2.t("pagerAdapter");
        return null;
    }

    public final void setPagerAdapter(SubscriptionPagerAdapter2 subscriptionPagerAdapter2) {
        l_2.f(subscriptionPagerAdapter2, "<set-?>");
        this.pagerAdapter = subscriptionPagerAdapter2;
    }

    @Override
    public void R0(Bundle savedInstanceState) {
        super.R0(savedInstanceState);
        Bundle args = M();
        if (args != null) {
            subscriber = args.getParcelable("subscriber");
            mobile = args.getString("RMN");
            continuedAfterRegistration = args.getBoolean("isJourneyContinuedAfterRegistration", false);
        }
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public View V0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        l_2.f(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_omini_tabs, container, false);

        View tabView = view.findViewById(R.id.tab_layout);
        l_2.e(tabView, "root.findViewById(R.id.tab_layout)");
        tabLayout = (TabLayout) tabView;

        View pagerView = view.findViewById(R.id.viewPager);
        l_2.e(pagerView, "root.findViewById(R.id.viewPager)");
        viewPager = (ViewPager) pagerView;

        TabLayout layout = this.tabLayout;
        if (layout == null) {
            l_2.t("mTabLayout");
            layout = null;
        }
        layout.setTabGravity(0);

        OTTSubscriberResult result = subscriber;
        l_2.c(result);
        Integer customerCategory = result.customerCategory;
        // Customer category 2 uses the purple theme, all others the orange one
        if (customerCategory == null || customerCategory.intValue() != 2) {
            TabLayout indicatorLayout = this.tabLayout;
            if (indicatorLayout == null) {
                l_2.t("mTabLayout");
                indicatorLayout = null;
            }
            indicatorLayout.setSelectedTabIndicatorColor(j0().getColor(R.color.material_dishorange));
            TabLayout textLayout = this.tabLayout;
            if (textLayout == null) {
                l_2.t("mTabLayout");
                textLayout = null;
            }
            textLayout.L(j0().getColor(R.color.material_darkest_grey), j0().getColor(R.color.material_dishorange));
        } else {
            TabLayout indicatorLayout = this.tabLayout;
            if (indicatorLayout == null) {
                l_2.t("mTabLayout");
                indicatorLayout = null;
            }
            indicatorLayout.setSelectedTabIndicatorColor(j0().getColor(R.color.material_darkest_purpal));
            TabLayout textLayout = this.tabLayout;
            if (textLayout == null) {
                l_2.t("mTabLayout");
                textLayout = null;
            }
            textLayout.L(j0().getColor(R.color.material_darkest_grey), j0().getColor(R.color.material_darkest_purpal));
        }

        setupViewPager();
        return view;
    }

    private final void setupViewPager() {
        OTTSubscriberResult result = subscriber;
        l_2.c(result);
        Integer customerCategory = result.customerCategory;
        if (customerCategory == null || customerCategory.intValue() != 1) {
            FragmentManager manager = W();
            OTTSubscriberResult currentSubscriber = subscriber;
            String rmn = mobile;
            l_2.c(rmn);
            setPagerAdapter(new SubscriptionPagerAdapter2(manager, currentSubscriber, rmn, 2, continuedAfterRegistration));
        } else {
            FragmentManager manager = W();
            OTTSubscriberResult currentSubscriber = subscriber;
            String rmn = mobile;
            l_2.c(rmn);
            setPagerAdapter(new SubscriptionPagerAdapter2(manager, currentSubscriber, rmn, 3, continuedAfterRegistration));
        }

        ViewPager pager = this.viewPager;
        if (pager == null) {
            l_2.t("mViewPager");
            pager = null;
        }
        pager.setAdapter(getPagerAdapter());

        TabLayout layout = this.tabLayout;
        if (layout == null) {
            l_2.t("mTabLayout");
            layout = null;
        }
        ViewPager tabsPager = this.viewPager;
        if (tabsPager == null) {
            l_2.t("mViewPager");
            tabsPager = null;
        }
        layout.setupWithViewPager(tabsPager);
    }

    public Map<Integer, View> fragmentViews = new LinkedHashMap();

    public void clearFragmentViews() {
        fragmentViews.clear();
    }

    @Override
    public void Y0() {
        super.Y0();
        clearFragmentViews();
    }
}
