/*
 * Provides a two-page pager, Add's On first and Alacarte second, whose pages are two fragment
 * objects created once in the four-argument constructor. Each getItem call puts a new Bundle with
 * the subscriber, the excluded string and the package id on both fragments, then returns the one
 * for the position.
 */
package in.evrolor.Adapter;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import in.evrolor.fragment.FragmentPackChangeAddsOn;
import in.evrolor.fragment.FragmentPackChangeAlacarte;
import in.evrolor.model.Subscriber;

import java.util.ArrayList;

public class PagerAdapter extends FragmentStatePagerAdapter {
    FragmentPackChangeAlacarte mFragmentPackChangeAlacarte;
    FragmentPackChangeAddsOn mFragmentPackChangeAddsOn;
    Subscriber mSubscriber;
    String excluded, strPackageid;
    ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * Leaves both fragments and all data unset, while getItem depends on the four-argument
     * constructor having created the fragments.
     */
    public PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public PagerAdapter(FragmentManager fm, Subscriber mSubscriber, String excluded, String strPackageid) {
        super(fm);
        this.mSubscriber = mSubscriber;
        this.excluded = excluded;
        this.strPackageid = strPackageid;
        this.mFragmentPackChangeAlacarte = new FragmentPackChangeAlacarte();
        this.mFragmentPackChangeAddsOn = new FragmentPackChangeAddsOn();
    }

    @Override
    public Fragment getItem(int position) {



        Bundle bundle = new Bundle();
        // The same Bundle object goes to both fragments, so both get identical arguments under the
        // keys data, excluded and packageId.
        bundle.putSerializable("data", mSubscriber);
        bundle.putString("excluded", excluded);
        bundle.putString("packageId", strPackageid);

        mFragmentPackChangeAlacarte.setArguments(bundle);

        mFragmentPackChangeAddsOn.setArguments(bundle);


        // Position 0 returns the add-on fragment and any other position the Alacarte one, matching
        // the titles below.
        if (position == 0) {
            return mFragmentPackChangeAddsOn;
        } else {
            return mFragmentPackChangeAlacarte;
        }

    }


    @Override
    public int getCount() {
        return  2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if(position == 0) {
            return "Add's On";
        } else {
            return "Alacarte";
        }
    }


}
