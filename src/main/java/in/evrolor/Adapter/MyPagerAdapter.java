/*
 * Supplies pages to a ViewPager: page 0 is a BroadcasterFragment and every later page is an
 * AddsOnFragment, each built from the subscriber and strings last passed to addFragment. The
 * fragments stored by addFragment only set the page count and are not returned as pages.
 */
package in.evrolor.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import in.evrolor.fragment.AddsOnFragment;
import in.evrolor.fragment.BroadcasterFragment;
import in.evrolor.model.Subscriber;

import java.util.ArrayList;

public class MyPagerAdapter extends FragmentPagerAdapter {
    ArrayList<Fragment> fragments = new ArrayList<>();
    Subscriber mSubscriber;
    String excluded,strPackageid;

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return BroadcasterFragment.newInstance(mSubscriber, excluded, strPackageid);
            default:
                return AddsOnFragment.newInstance(mSubscriber, excluded, strPackageid);
        }

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Each call overwrites the shared subscriber and strings, so pages created after the last call
     * all use that call's values.
     */
    public void addFragment(Fragment fragment, Subscriber mSubscriber, String excluded, String strPackageid) {
        this.mSubscriber = mSubscriber;
        this.excluded = excluded;
        this.strPackageid = strPackageid;
        fragments.add(fragment);

    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(position == 0) {
            return "Broadcaster Packages";
        } else {
            return "Add ON";
        }
    }
}
