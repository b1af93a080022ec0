/*
 * Pages three subscription fragments built once in the constructor from a subscriber result, a
 * mobile number string and a details flag. The page count comes from the caller rather than from
 * the list, so only the first pageCount fragments are shown.
 */
package app.adapter2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.dashboard.OminiPacksFragment;
import app.dashboard.OttAddonFragment;
import app.dashboard.WatchoOttAddonFragment;

import in.evrolor.models.ominiwatcho.OTTSubscriberResult;

import java.util.List;

public final class SubscriptionPagerAdapter2 extends FragmentStatePagerAdapter {

    private final List<Fragment> pages;
    private final String registeredMobile;
    private final int pageCount;
    private final boolean showDetails;
    private final OTTSubscriberResult subscriberResult;

    public SubscriptionPagerAdapter2(FragmentManager fragmentManager, OTTSubscriberResult subscriberResult, String rmn, int pageCount, boolean showDetails) {
        super(fragmentManager);

        this.subscriberResult = subscriberResult;
        this.registeredMobile = rmn;
        this.pageCount = pageCount;
        this.showDetails = showDetails;

        // All three entries are null when subscriberResult is null, and getItem then returns null
        // for every position.
        pages = kotlin.collections.CollectionsKt.listOf(new Fragment[]{
                subscriberResult == null ? null : OminiPacksFragment.Companion.newInstance(subscriberResult, rmn, showDetails),
                subscriberResult == null ? null : OttAddonFragment.factory.newInstance(subscriberResult, rmn, showDetails),
                subscriberResult == null ? null : WatchoOttAddonFragment.Companion.newInstance(subscriberResult, rmn, showDetails)
        });
    }

    @Override
    public int getCount() {
        // pageCount must be at most 3, since getItem indexes a fixed three-entry list and a larger
        // value would go past its end.
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = pages.get(position);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Standard";

            case 1:
                return "Flexi Pack";

            // Position 2 and any higher position get this title.
            default:
                return "DTH Addon";
        }
    }

}
