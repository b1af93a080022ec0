/*
 * Hosts a ViewPager and TabLayout for one OTT subscriber passed in through arguments that
 * Companion.newInstance builds. onCreate unpacks the subscriber, mobile number and journey flag.
 * onCreateView inflates the layout, colours the tabs by the subscriber's customer category, then
 * calls setupViewPager. setupViewPager builds a SubscriptionPagerAdapter2 on the child fragment
 * manager, passing 3 for category 1 and 2 otherwise, then links the tabs to the pager. A
 * subscriber must be in the arguments, because both steps stop with an exception when it is null.
 */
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
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tab host for an OTT subscriber; the tab colours and the pager pages depend on
 * the subscriber's customer category.
 */
public final class OminiTabsFragment extends Fragment {

    /**
     * Single shared instance through which callers reach newInstance.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() { }

        /**
         * Throws when subscriber or mobile is null; the bundle keys "subscriber", "RMN" and
         * "isJourneyContinuedAfterRegistration" must match those read in onCreate.
         */
        public final OminiTabsFragment newInstance(OTTSubscriberResult subscriber,
                                                   String mobile,
                                                   boolean isJourneyContinuedAfterRegistration) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            Intrinsics.checkNotNullParameter(mobile, "mobile");
            OminiTabsFragment f = new OminiTabsFragment();
            Bundle args = new Bundle();
            args.putParcelable("subscriber", subscriber);
            args.putString("RMN", mobile);
            args.putBoolean("isJourneyContinuedAfterRegistration", isJourneyContinuedAfterRegistration);
            f.setArguments(args);
            return f;
        }

        /**
         * Delegates to the private constructor; the static Companion field is created through it
         * with a null marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private ViewPager viewPager;
    private TabLayout tabLayout;

    private OTTSubscriberResult subscriber;
    private String mobile;
    private boolean continuedAfterRegistration;
    /**
     * Must be assigned through setPagerAdapter before getPagerAdapter is read; setupViewPager does
     * this.
     */
    public SubscriptionPagerAdapter2 pagerAdapter;

    /**
     * Throws UninitializedPropertyAccessException when no adapter has been assigned yet, rather
     * than handing back null.
     */
    public final SubscriptionPagerAdapter2 getPagerAdapter() {
        SubscriptionPagerAdapter2 adapter = this.pagerAdapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
        return null;
    }

    public final void setPagerAdapter(SubscriptionPagerAdapter2 subscriptionPagerAdapter2) {
        Intrinsics.checkNotNullParameter(subscriptionPagerAdapter2, "<set-?>");
        this.pagerAdapter = subscriptionPagerAdapter2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields keep their defaults (null, null, false), and
        // onCreateView then throws on the null subscriber.
        Bundle args = getArguments();
        if (args != null) {
            subscriber = args.getParcelable("subscriber");
            mobile = args.getString("RMN");
            continuedAfterRegistration = args.getBoolean("isJourneyContinuedAfterRegistration", false);
        }
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_omini_tabs, container, false);

        View tabView = view.findViewById(R.id.tab_layout);
        Intrinsics.checkNotNullExpressionValue(tabView, "root.findViewById(R.id.tab_layout)");
        tabLayout = (TabLayout) tabView;

        View pagerView = view.findViewById(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(pagerView, "root.findViewById(R.id.viewPager)");
        viewPager = (ViewPager) pagerView;

        TabLayout layout = this.tabLayout;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTabLayout");
            layout = null;
        }
        // Gravity 0 is TabLayout.GRAVITY_FILL, so the tabs share the full width.
        layout.setTabGravity(0);

        OTTSubscriberResult result = subscriber;
        // Throws if onCreate found no subscriber in the arguments.
        Intrinsics.checkNotNull(result);
        Integer customerCategory = result.customerCategory;
        // Customer category 2 uses the purple theme, all others the orange one
        if (customerCategory == null || customerCategory.intValue() != 2) {
            TabLayout indicatorLayout = this.tabLayout;
            if (indicatorLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTabLayout");
                indicatorLayout = null;
            }
            // Indicator and selected tab text share the accent colour; unselected text is dark
            // grey in both themes.
            indicatorLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.material_dishorange));
            TabLayout textLayout = this.tabLayout;
            if (textLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTabLayout");
                textLayout = null;
            }
            textLayout.setTabTextColors(getResources().getColor(R.color.material_darkest_grey), getResources().getColor(R.color.material_dishorange));
        } else {
            TabLayout indicatorLayout = this.tabLayout;
            if (indicatorLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTabLayout");
                indicatorLayout = null;
            }
            indicatorLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.material_darkest_purpal));
            TabLayout textLayout = this.tabLayout;
            if (textLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTabLayout");
                textLayout = null;
            }
            textLayout.setTabTextColors(getResources().getColor(R.color.material_darkest_grey), getResources().getColor(R.color.material_darkest_purpal));
        }

        setupViewPager();
        return view;
    }

    private final void setupViewPager() {
        OTTSubscriberResult result = subscriber;
        Intrinsics.checkNotNull(result);
        Integer customerCategory = result.customerCategory;
        // Category 1 gets an adapter built with 3; any other category, or none, gets 2. The
        // colours above key on category 2 instead, so a category-2 subscriber gets purple tabs
        // with the 2 adapter.
        if (customerCategory == null || customerCategory.intValue() != 1) {
            // The child fragment manager ties the page fragments to this fragment's lifecycle.
            FragmentManager manager = getChildFragmentManager();
            OTTSubscriberResult currentSubscriber = subscriber;
            String rmn = mobile;
            // Throws when no mobile number was supplied in the arguments.
            Intrinsics.checkNotNull(rmn);
            setPagerAdapter(new SubscriptionPagerAdapter2(manager, currentSubscriber, rmn, 2, continuedAfterRegistration));
        } else {
            FragmentManager manager = getChildFragmentManager();
            OTTSubscriberResult currentSubscriber = subscriber;
            String rmn = mobile;
            Intrinsics.checkNotNull(rmn);
            setPagerAdapter(new SubscriptionPagerAdapter2(manager, currentSubscriber, rmn, 3, continuedAfterRegistration));
        }

        ViewPager pager = this.viewPager;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewPager");
            pager = null;
        }
        // The adapter is attached before setupWithViewPager so the tabs are built from its pages.
        pager.setAdapter(getPagerAdapter());

        TabLayout layout = this.tabLayout;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTabLayout");
            layout = null;
        }
        ViewPager tabsPager = this.viewPager;
        if (tabsPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewPager");
            tabsPager = null;
        }
        layout.setupWithViewPager(tabsPager);
    }

    /**
     * Emptied in onDestroyView so it holds no views once this fragment's view is gone.
     */
    public Map<Integer, View> fragmentViews = new LinkedHashMap();

    public void clearFragmentViews() {
        fragmentViews.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFragmentViews();
    }
}
