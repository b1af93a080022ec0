/*
 * Runs a step-by-step pack change flow, showing each step as a fragment in a single frame layout
 * and sending the result to a summary screen. onCreate reads the subscriber, package id, package
 * type and excluded list from the "mBundle" extra and opens the add-ons step. The toolbar Next
 * button looks at the fragment now in the frame and moves on: add-ons, then VAS, then the Zing
 * super pack if the subscriber is eligible, then a-la-carte. Fragments report "back", "next",
 * "submit" and "skip" through onResult. Picks are kept in SelectionRepository, which is wiped
 * whenever the activity exits or is destroyed.
 */
package in.evrolor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.store.SelectionRepository;

import app.util.DebugLog;
import app.util.DialogHelper2;
import app.util.StringResultListener;

import in.evrolor.Model.BouquetAddOn.Result;
import in.evrolor.fragment.FragmentPackChangeAddsOn;
import in.evrolor.fragment.FragmentPackChangeAlacarte;
import in.evrolor.fragment.FragmentPackChangeBroadcasterBouquet;
import in.evrolor.fragment.FragmentPackChangeFreeAddon;
import in.evrolor.fragment.FragmentPackChangeVAS;
import in.evrolor.fragment.FragmentZingSuperPack;
import in.evrolor.model.SelectionModel;
import in.evrolor.model.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class PackChangeAddsOnActivity_new extends AppCompatActivity implements StringResultListener, View.OnClickListener {
    public FragmentTransaction fragmentTransaction;
    @BindView(R.id.framelayout)
    FrameLayout mFramelayout;
    /**
     * subscriber, packageId, packageType and excludedList are set only in onCreate, then passed to
     * every fragment and to the summary screen.
     */
    Subscriber subscriber;
    String packageId, packageType, excludedList;
    private Result selectedResult;
    private boolean isStarted = false;
    private boolean isResumed;
    private DialogHelper2 toastHelper;
    /**
     * Reloaded from SelectionRepository on each Next tap; it starts empty until then.
     */
    public List<SelectionModel> selectionList = new ArrayList<>();
    @BindView(R.id.tool_back)
    public TextView mToolbar_Back;
    @BindView(R.id.new_toolbarTitle)
    public TextView mToolbar_Title;
    @BindView(R.id.tool_next)
    public TextView mToolbar_Next;

    /**
     * Writes nothing to outState and skips the superclass call, which the lint suppression allows,
     * so no fragment state goes into the saved bundle.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Swaps the add-ons fragment into the frame and pushes it on the back stack under its tag;
     * freeAddon tells the fragment which mode to use (true from onCreate, false after the free
     * add-on step).
     */
    private void showAddsOnFragment(boolean freeAddon) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment f = new FragmentPackChangeAddsOn();
        Bundle args = new Bundle();
        args.putBoolean("freeAddon", freeAddon);
        args.putSerializable("data", subscriber);
        args.putString("excluded", excludedList);
        args.putString("packageId", packageId);
        f.setArguments(args);
        fragmentTransaction.replace(R.id.framelayout, f, "FragmentPackChangeAddsOn").addToBackStack("FragmentPackChangeAddsOn");
        // commitAllowingStateLoss lets the transaction commit even after the activity's state has
        // been saved, where a plain commit would throw.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * bundle comes from the add-ons fragment's buildBroadcasterBundle; its
     * "mListBroadcasterBouquet" list is passed on under the key "broadcasterBouquetList".
     */
    private void showVasFragment(Bundle bundle) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment f = new FragmentPackChangeVAS();
        Bundle args = new Bundle();
        args.putParcelableArrayList("broadcasterBouquetList", bundle.getParcelableArrayList("mListBroadcasterBouquet"));
        args.putSerializable("data", subscriber);
        f.setArguments(args);
        fragmentTransaction.replace(R.id.framelayout, f, "FragmentPackChangeVAS").addToBackStack("FragmentPackChangeVAS");
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showAlacarteFragment() {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment f = new FragmentPackChangeAlacarte();
        Bundle args = new Bundle();
        args.putSerializable("data", subscriber);
        args.putString("excluded", excludedList);
        args.putString("packageId", packageId);
        f.setArguments(args);
        // Uses add rather than replace, so the previous step stays in the frame underneath;
        // findFragmentById then returns this newest fragment until it is popped.
        fragmentTransaction.add(R.id.framelayout, f, "FragmentPackChangeAlacarte").addToBackStack("FragmentPackChangeAlacarte");
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showZingSuperPackFragment() {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment f = new FragmentZingSuperPack();
        Bundle args = new Bundle();
        args.putSerializable("data", subscriber);
        f.setArguments(args);
        fragmentTransaction.replace(R.id.framelayout, f, "FragmentZingSuperpack").addToBackStack("FragmentZingSuperpack");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Handles keys sent by the fragments: "button_back" acts like the back button, "btn_next" and
     * "button_submit" open the summary with key as "type", and "btn_skip" jumps straight to
     * a-la-carte.
     */
    @Override
    public void onResult(String key) {
        if (key.equals("button_back")) {
            this.onBackPressed();
        } else if (key.equals("btn_next") || key.equals("button_submit")) {
            Intent intent = new Intent(PackChangeAddsOnActivity_new.this, ActivitySummaryNew.class);
            intent.putExtra("data", subscriber);
            intent.putExtra("type", key);
            intent.putExtra("strExcluded", excludedList);
            intent.putExtra("strPackageid", packageId);
            intent.putExtra("strType", packageType);
            Bundle extra = new Bundle();
            // selectedResult is null unless a fragment called setSelectedResult first.
            extra.putParcelable("hd99", selectedResult);
            if (getIntent().getExtras() != null) {
                // The flexi add-on list is copied from the launch bundle so the summary receives
                // it unchanged.
                extra.putParcelableArrayList("flexi_addon", getIntent().getBundleExtra("mBundle").getParcelableArrayList("flexi_addon"));
            }
            intent.putExtras(extra);
            startActivity(intent);
        } else if (key.equals("btn_skip")) {
            showAlacarteFragment();
        }
    }

    public void setSelectedResult(Result result) {
        selectedResult = result;
    }

    /**
     * The back stack holds one entry per step shown. Leaving the free add-on step, or having
     * nothing to pop, ends the flow. Any other step is popped, and the new top step gets its
     * toolbar restored.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            Fragment fr = getSupportFragmentManager().findFragmentById(R.id.framelayout);
            if (fr instanceof FragmentPackChangeFreeAddon) {
                new SelectionRepository(this).deleteAll();
                super.onBackPressed();
                finish();
            } else {
                // popBackStack only queues the pop; popBackStackImmediate is tried as a fallback
                // if queuing throws.
                try {
                    getSupportFragmentManager().popBackStack();
                } catch (Exception e) {
                    getSupportFragmentManager().popBackStackImmediate();
                }
                // Once the pop has settled, refresh the toolbar of the fragment now on top
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.framelayout);
                        // After the 500 ms delay the pop has run, so findFragmentById gives the
                        // fragment that is now on top.
                        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && fragment instanceof FragmentPackChangeAddsOn) {
                            new SelectionRepository(PackChangeAddsOnActivity_new.this).deleteAll();
                            finish();
                        } else if (fragment instanceof FragmentPackChangeAddsOn) {
                            ((FragmentPackChangeAddsOn) fragment).setupToolbar();
                        } else if (fragment instanceof FragmentPackChangeAlacarte) {
                            ((FragmentPackChangeAlacarte) fragment).showAlacarteToolbar();
                        } else if (fragment instanceof FragmentPackChangeBroadcasterBouquet) {
                            ((FragmentPackChangeBroadcasterBouquet) fragment).setupToolbar();
                        } else if (fragment instanceof FragmentPackChangeVAS) {
                            ((FragmentPackChangeVAS) fragment).setupToolbar();
                        } else if (fragment instanceof FragmentPackChangeFreeAddon) {
                            ((FragmentPackChangeFreeAddon) fragment).setupToolbar();
                        }
                        // isResumed is set in onStart and is not cleared in the shown code, so the
                        // else branch mostly runs when the frame is empty. For example, popping
                        // the only entry leaves no fragment, and the activity clears the picks and
                        // closes.
                        if (isResumed && fragment != null) {
                            if (fragment instanceof FragmentZingSuperPack) {
                                ((FragmentZingSuperPack) fragment).setupToolbar();
                            }

                        } else {
                            if (fragment == null) {
                                new SelectionRepository(PackChangeAddsOnActivity_new.this).deleteAll();
                                finish();
                            }
                        }
                    }
                }, 500);
            }
        } else {
            // Nothing to pop: clear the saved picks and leave the screen.
            new SelectionRepository(this).deleteAll();
            super.onBackPressed();
            finish();
        }
    }

    /**
     * Bound through ButterKnife to both toolbar buttons; Back reuses onBackPressed, and Next
     * advances from whichever step fr is.
     */
    @Override
    @OnClick({R.id.tool_back, R.id.tool_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_back:
                onBackPressed();
                break;

            case R.id.tool_next:
                selectionList = new SelectionRepository(this).getAll();


                // fr is read once, before any new transaction commits, so both if-chains below
                // test the same fragment and at most one step change happens per tap.
                Fragment fr = getSupportFragmentManager().findFragmentById(R.id.framelayout);
                if (fr instanceof FragmentPackChangeFreeAddon) {
                    ((FragmentPackChangeFreeAddon) fr).clearSelections();
                    showAddsOnFragment(false);
                } else if (fr instanceof FragmentPackChangeAddsOn) {
                    ((FragmentPackChangeAddsOn) fr).submitIfSelected();
                    showVasFragment(((FragmentPackChangeAddsOn) fr).buildBroadcasterBundle());
                }


                // An eligible subscriber (flag 1) goes VAS, then super pack, then a-la-carte; any
                // other value goes VAS, then a-la-carte.
                if (subscriber.getIsEligibleZingFTA() == 1) {
                    if (fr instanceof FragmentPackChangeVAS) {
                        ((FragmentPackChangeVAS) fr).saveSelections();
                        showZingSuperPackFragment();
                    } else if (fr instanceof FragmentZingSuperPack) {
                        FragmentZingSuperPack fragmentZingSuperPack = (FragmentZingSuperPack) fr;
                        fragmentZingSuperPack.saveSelections();
                        // The super pack step needs exactly the maximum number of picks. For
                        // example, with a maximum of 3 and only 2 picked, the dialog shows and the
                        // step stays.
                        if (fragmentZingSuperPack.getSelectionCount() != fragmentZingSuperPack.getMaxAlaCarte()) {
                            toastHelper.showDialogBox(getResources().getString(R.string.zingselectcheck));
                        } else {
                            showAlacarteFragment();
                        }
                    }
                } else {
                    if (fr instanceof FragmentPackChangeVAS) {
                        ((FragmentPackChangeVAS) fr).saveSelections();
                        showAlacarteFragment();
                    }
                }
                break;


        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots of this window and hides it on non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_pack_change_adds_on_new);
        ButterKnife.bind(this);
        toastHelper = new DialogHelper2(this);
        // With no extras nothing is shown and the activity stays open; with extras but no
        // "mBundle" it closes at once.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getBundleExtra("mBundle");
            if (bundle != null) {
                packageType = bundle.getString("strType");
                subscriber = (Subscriber) bundle.getSerializable("data");
                packageId = bundle.getString("strPackageid");
                excludedList = bundle.getString("excluded");
                showAddsOnFragment(true);
                // Reads the Zing eligibility flag that onClick later uses to pick the route.
                DebugLog.logInfo("iselligible","ell: "+subscriber.getIsEligibleZingFTA());
            } else {
                finish();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored picks every time the activity is destroyed, so the next flow starts
        // empty.
        new SelectionRepository(this).deleteAll();
    }


    /**
     * The two-argument save hook calls the one-argument superclass save and then clears outState.
     * Any exception is ignored.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        try {
            super.onSaveInstanceState(outState);
            outState.clear();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked by the delayed runnable in onBackPressed before it refreshes the super pack
        // toolbar.
        isResumed = true;
    }
}
