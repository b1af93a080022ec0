/*
 * Builds three pager tabs, each a new fragment whose arguments carry the same pack model under the
 * key "VirtualPackModel". getItem and getPageTitle use the same position order, so each tab's
 * fragment and title stay paired.
 */
package in.evrolor.VirtualPack.Adapter;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import in.evrolor.model.VirtualPackCreation.VirtualPackModel;
import in.evrolor.VirtualPack.Fragment.FragmentVirtualPackAddsOn;
import in.evrolor.VirtualPack.Fragment.FragmentVirtualPackAlacarte;
import in.evrolor.VirtualPack.Fragment.FragmentVirtualPackBroadcasterAddsOn;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    VirtualPackModel mVirtualPackModel;
    /**
     * With this constructor the model stays null, so every tab fragment receives a null parcelable
     * argument.
     */
    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public TabPagerAdapter(FragmentManager fm, VirtualPackModel virtualPackModel) {
        super(fm);
        mVirtualPackModel = virtualPackModel;
    }

    @Override
    public Fragment getItem(int position) {

        Bundle bundle = new Bundle();
        // Only 0 and 1 are matched; every other position, including 2, yields the Alacarte
        // fragment, and each call creates a new instance.
        if (position == 0) {
            bundle.putParcelable("VirtualPackModel", mVirtualPackModel);
            FragmentVirtualPackAddsOn fragmentVirtualPackAddsOn = new FragmentVirtualPackAddsOn();
            fragmentVirtualPackAddsOn.setArguments(bundle);
            return fragmentVirtualPackAddsOn;
        } else if (position == 1) {
            bundle.putParcelable("VirtualPackModel", mVirtualPackModel);
            FragmentVirtualPackBroadcasterAddsOn mFragmentVirtualPackBroadcasterAddsOn = new FragmentVirtualPackBroadcasterAddsOn();
            mFragmentVirtualPackBroadcasterAddsOn.setArguments(bundle);
            return mFragmentVirtualPackBroadcasterAddsOn;
        } else {
            bundle.putParcelable("VirtualPackModel", mVirtualPackModel);
            FragmentVirtualPackAlacarte fragmentVirtualPackAlacarte = new FragmentVirtualPackAlacarte();
            fragmentVirtualPackAlacarte.setArguments(bundle);
            return fragmentVirtualPackAlacarte;
        }
    }

    @Override
    public int getCount() {
        // Must match the branches in getItem and getPageTitle; raising it without adding branches
        // shows extra Alacarte tabs.
        return 3;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same position order as the fragments in getItem.
        if (position == 0) {
            return "Add's On";
        } else if (position == 1) {
            return "Broadcaster Add's On";
        } else {
            return "Alacarte";
        }
    }
}
