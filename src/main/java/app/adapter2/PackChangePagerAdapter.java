/*
 * Supplies two tabs for a pack-change screen from one subscriber record, an excluded string and a
 * package id. Both fragment instances are made once in the constructor and reused. Each getItem
 * call rebuilds the argument bundle and sets it on both before returning the one for the position.
 */
package app.adapter2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import in.evrolor.fragment.FragmentPackChangeAddsOn;
import in.evrolor.fragment.FragmentPackChangeAlacarte;
import in.evrolor.model.Subscriber;

import java.util.ArrayList;

public class PackChangePagerAdapter extends FragmentStatePagerAdapter{


    Subscriber subscriber;

    String excluded;
    String packageId;
    ArrayList<Fragment> fragments = new ArrayList<>();
    FragmentPackChangeAlacarte alacarteFragment ;
    FragmentPackChangeAddsOn addOnsFragment;

    public PackChangePagerAdapter(FragmentManager fm, Subscriber subscriber, String excluded, String packageId) {
        super(fm);

        this.subscriber=subscriber;
        this.excluded=excluded;
        this.packageId=packageId;

        alacarteFragment = new FragmentPackChangeAlacarte();
        addOnsFragment = new FragmentPackChangeAddsOn();


    }


    @Override
    public Fragment getItem(int position) {
        Bundle bundle= new Bundle();
        // putSerializable needs the subscriber to be Serializable to be stored in the bundle.
        bundle.putSerializable("data",subscriber);
        bundle.putString("excluded",excluded);
        bundle.putString("packageId",packageId);
        // both tabs get the same bundle
        alacarteFragment.setArguments(bundle);
        addOnsFragment.setArguments(bundle);
        // Position 0 is the add-ons tab and any other position the a-la-carte tab, matching the
        // titles in getPageTitle.
        if(position==0){
            return addOnsFragment;
        }
        else {
            return  alacarteFragment;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        if(position==0){
            return "Add's On";
        }else {
            return "Alacarte";
        }

    }
}
