/*
 * Runs a two-tab fragment pager. Page 0 is a broadcaster page and every later page an add-on page,
 * both built from the subscriber and the two extra strings last given to addFragment. The
 * fragments passed in only set the page count, because getItem creates new fragments instead of
 * returning them.
 */
package app.adapter2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import in.evrolor.fragment.AddsOnFragment;
import in.evrolor.fragment.BroadcasterFragment;
import in.evrolor.model.Subscriber;

import java.util.ArrayList;

/**
 * Pager adapter with a broadcaster packages page and an add-on page.
 */
public class SubscriptionPagerAdapter extends FragmentPagerAdapter {
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Overwritten on each addFragment call, so every page uses the values from the latest call.
     */
    Subscriber subscriber;
    String extraFirst;
    String extraSecond;

    public SubscriptionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    // page count
    @Override
    public int getCount() {
        return fragments.size();
    }

    // fragment for a page
    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives an AddsOnFragment. FragmentPagerAdapter calls this only
        // when its FragmentManager has no fragment for that page yet.
        return position==0 ? BroadcasterFragment.newInstance(subscriber,extraFirst,extraSecond) :
                AddsOnFragment.newInstance(subscriber,extraFirst,extraSecond);
    }

    public void addFragment(Fragment f,Subscriber subscriber,String extraFirst,String extraSecond) {
        this.subscriber=subscriber;
        this.extraFirst=extraFirst;
        this.extraSecond=extraSecond;
        fragments.add(f);
    }

    // page title
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are fixed, with the same split as getItem: position 0 against all others.
        return position==0 ? "Broadcaster Packages" : "Add ON";
    }
}
