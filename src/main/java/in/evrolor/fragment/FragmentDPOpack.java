/*
 * Shows a fixed set of three sample packages in a vertical RecyclerView on the "Build Own Pack"
 * screen. onCreateView rebuilds alList with fillDummyData, hands it to AdapterDPOpackage and
 * attaches a LinearLayoutManager, and onResume sets the toolbar title. The data is hard-coded;
 * nothing is fetched.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.evrolor.Adapter.AdapterDPOpackage;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.ModelDPOpackage;

import java.util.ArrayList;

public class FragmentDPOpack extends BaseContainerFragment implements View.OnClickListener {

    private BaseDashboardActivity mBaseActivity;
    private RecyclerView rvMain;
    private View mView;
    private ArrayList<ModelDPOpackage> alList;
    private AdapterDPOpackage mAdapter;


    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the inflation is guarded, so the list, adapter and layout manager are rebuilt on
        // every onCreateView, including a return from the back stack.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_dpo, container, false);
        }
        rvMain = (RecyclerView)mView.findViewById(R.id.rv_dpo_packages);
        fillDummyData();
        mAdapter = new AdapterDPOpackage(alList,getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvMain.setLayoutManager(mLayoutManager);
        rvMain.setAdapter(mAdapter);

        return mView;

    }

    @Override
    public void onClick(View v) {

        // The switch has only a default branch, so any click delivered here does nothing.
        switch (v.getId()) {

            default:
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        // The toolbar title is reset on each resume because other screens change it.
        mBaseActivity.setToolbarContent("Build Own Pack");
    }



    /**
     * Builds three packages that differ only in id, name and price. All three are given the same
     * 15-name channel list mSArr.
     */
    private void fillDummyData(){
        alList = new ArrayList<>();

        ModelDPOpackage mObj1 = new ModelDPOpackage();
        mObj1.setPackageId("1");
        mObj1.setPackageName("Package1");
        mObj1.setPackagePrice("Rs. 200");
        ArrayList<String> mSArr = new ArrayList<>();
        mSArr.add("Discovery_1");
        mSArr.add("History");
        mSArr.add("Star Utsav");
        mSArr.add("ZeeTv");
        mSArr.add("Zee Cinema");
        mSArr.add("Star Plus");
        mSArr.add("UTV Action");
        mSArr.add("STAR Bharat");
        mSArr.add("Sony Pal");
        mSArr.add("Zee News");
        mSArr.add("MTV");
        mSArr.add("Zee Rajasthan");
        mSArr.add("Zee Maharathi");
        mSArr.add("Zee Bangla");
        mSArr.add("Zee Bharat");

        mObj1.setPackageList(mSArr);

        ModelDPOpackage mObj2 = new ModelDPOpackage();
        mObj2.setPackageId("2");
        mObj2.setPackageName("Package2");
        mObj2.setPackagePrice("Rs. 300");
        mObj2.setPackageList(mSArr);

        ModelDPOpackage mObj3 = new ModelDPOpackage();
        mObj3.setPackageId("3");
        mObj3.setPackageName("Package3");
        mObj3.setPackagePrice("Rs. 250");
        mObj3.setPackageList(mSArr);

        // Added in id order 1, 2, 3.
        alList.add(mObj1);
        alList.add(mObj2);
        alList.add(mObj3);

    }
}
