/*
 * Runs the pack-selection flow in one frame, swapping between best-fit, DPO recommended,
 * make-your-own and payment fragments. onCreate reads the Subscriber and a "type" extra from the
 * intent and copies subscriber fields into AppConstants. It then either builds the pack grid and
 * first fragment, or goes straight to payment through onResult. The toolbar title text serves as
 * the step marker: the next button compares it with string resources to pick the next fragment.
 * Fragments report back through onDetailsConfirmed and onResult, and the chosen excluded ids,
 * package id and type are kept in fields so a later payment fragment gets the same selection.
 */
package in.evrolor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import app.store.SelectionRepository;

import app.config2.AppConstants;

import util.PrefKeys;
import app.util.SessionManager;
import app.util.StringResultListener;
import app.util.TransactionCallback;

import in.evrolor.Adapter.RecommendedPackAdapter;
import in.evrolor.fragment.FragmentBestFitPack;
import in.evrolor.fragment.FragmentDishRecommendedPack;
import in.evrolor.fragment.FragmentMakeYourOwnPack;
import in.evrolor.fragment.FragmentPayment;
import in.evrolor.model.RecommendedPackModel;
import in.evrolor.model.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the callback methods declared here, only onResult and onDetailsConfirmed do work; the pack,
 * details-ready and tab callbacks have empty bodies.
 */
public class RecommendedPackActivity extends AppCompatActivity implements RecommendedPackAdapter.OnPackSelectedListener, TransactionCallback, TabLayout.OnTabSelectedListener,
        StringResultListener {
    /**
     * Assigned by ButterKnife.bind in onCreate through RecommendedPackActivity_ViewBinding, which
     * sets these fields directly, so they cannot be private.
     */
    @BindView(R.id.RecyclerView_Packages)
    RecyclerView mRecyclerViewPackages;
    @BindView(R.id.framelayout)
    FrameLayout mFramelayout;
    @BindView(R.id.tab_layout)
    TabLayout mTablayout;
    /**
     * Rows for the package grid; filled only by setupPackViews, which appends to it.
     */
    List<RecommendedPackModel> packList = new ArrayList<>();
    /**
     * Unlike the bound fields above, the toolbar views are found with findViewById in onCreate,
     * after ButterKnife.bind.
     */
    public Toolbar toolbar;
    public TextView titleText;
    public TextView backButton;
    public TextView nextButton;
    RecommendedPackAdapter adapter;
    /**
     * The most recently begun fragment transaction; every fragment switch assigns a new one here.
     */
    FragmentTransaction transaction;
    Subscriber subscriber;
    Context context;
    private SessionManager settings;
    /**
     * The selection handed to FragmentPayment as "strExcluded", "packageid" and "type"; set from
     * intent extras in onCreate or from onDetailsConfirmed, and empty strings until then.
     */
    private String excludedIds = "", packageId = "", packType = "", type = "", priceWithoutTax = "";
    private boolean isSetupDone = false;

    /**
     * Replaces the frame with a new best-fit fragment that carries the subscriber under "data",
     * and pushes it on the back stack.
     */
    private void showBestFitFragment() {
        transaction = getSupportFragmentManager().beginTransaction();
        Fragment mFragmentBestFit = new FragmentBestFitPack();
        Bundle arguments = new Bundle();
        arguments.putSerializable("data", subscriber);
        mFragmentBestFit.setArguments(arguments);
        transaction.replace(R.id.framelayout, mFragmentBestFit, "fragmentBestFitPack");
        transaction.addToBackStack("fragmentBestFitPack").commit();
    }

    /**
     * Resets the toolbar to the DPO step, with both buttons visible, before showing the
     * recommended-pack fragment.
     */
    private void showDishRecommendedFragment() {
        titleText.setText(getString(R.string.DPO_PACK));
        backButton.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        transaction = getSupportFragmentManager().beginTransaction();
        Fragment mFragmentDishRecommendedPack = new FragmentDishRecommendedPack();
        Bundle arguments2 = new Bundle();
        arguments2.putSerializable("data", subscriber);
        mFragmentDishRecommendedPack.setArguments(arguments2);
        // When the first fragment in the manager's list is make-your-own, the replace skips the
        // back stack, so going back from make-your-own to DPO adds no entry; from any other screen
        // it pushes one.
        if (!(getSupportFragmentManager().getFragments().get(0) instanceof FragmentMakeYourOwnPack))
            transaction.replace(R.id.framelayout, mFragmentDishRecommendedPack, "FragmentDishRecommendedPack")
                    .addToBackStack("FragmentDishRecommendedPack");
        else
            transaction.replace(R.id.framelayout, mFragmentDishRecommendedPack, "FragmentDishRecommendedPack");
        transaction.commit();
    }

    /**
     * Copies subscriber fields into static AppConstants so other screens can read them without the
     * Subscriber; with a null subscriber nothing is copied and the cleared values remain.
     */
    private void saveSubscriberSettings() {
        if (this.subscriber != null) {
            AppConstants.smsId = this.subscriber.getSmsId();
            AppConstants.langZoneId = this.subscriber.getLangZoneId();
            AppConstants.packIdCsv = this.subscriber.getPackIdCSV();
            AppConstants.st2Flag = String.valueOf(this.subscriber.getSt2Flag());
            AppConstants.schemeCode = this.subscriber.getSchemeCode();
        }
    }

    /**
     * schemeCode is not reset here, so with a null subscriber it keeps whatever value it had
     * before.
     */
    private void clearSubscriberSettings() {
        AppConstants.smsId = 0;
        AppConstants.langZoneId = 0;
        AppConstants.packIdCsv = "";
        AppConstants.st2Flag = "";
    }

    /**
     * Called only on the fresh-start path of onCreate, after the toolbar views are found; it reads
     * subscriber.getNTOFlag(), so subscriber must be non-null.
     */
    private void setupPackViews() {
        this.mFramelayout.setVisibility(View.VISIBLE);
        this.toolbar.setVisibility(View.VISIBLE);
        this.titleText.setText(getString(R.string.DPO_PACK));
        mTablayout.setHorizontalScrollBarEnabled(true);
        mTablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.material_dishorange));
        mTablayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The tab callbacks this registers have empty bodies, so selecting a tab changes nothing.
        mTablayout.addOnTabSelectedListener(this);
        // Builds three fixed grid entries; each variable is first given a no-arg model that is
        // replaced at once.
        RecommendedPackModel model = new RecommendedPackModel();
        model = new RecommendedPackModel(1, "Best Fit", "293" + "" + ".70", 0);
        RecommendedPackModel model1 = new RecommendedPackModel();
        model1 = new RecommendedPackModel(1, "Option 1", "" + "", 0);
        RecommendedPackModel model2 = new RecommendedPackModel();
        model2 = new RecommendedPackModel(1, "Option 2", "" + "", 0);
        packList.add(model);
        packList.add(model1);
        packList.add(model2);
        mRecyclerViewPackages.setHasFixedSize(true);
        adapter = new RecommendedPackAdapter(context, packList, this);
        // Three columns, so the three entries fill a single row.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false);
        mRecyclerViewPackages.setLayoutManager(mGridLayoutManager);
        mRecyclerViewPackages.invalidate();
        mRecyclerViewPackages.setAdapter(adapter);
        mRecyclerViewPackages.setNestedScrollingEnabled(false);
        // Deletes all stored selections through SelectionRepository, so each setup starts with
        // none.
        new SelectionRepository(this).deleteAll();
        isSetupDone = true;
        // An NTO flag of 1 opens at best-fit; any other value opens at DPO recommended. Both are
        // pushed on the back stack, so a fresh start holds one entry.
        if (subscriber.getNTOFlag() == 1) {
            transaction = getSupportFragmentManager().beginTransaction();
            Fragment mfragmentBestFit = new FragmentBestFitPack();
            Bundle arguments = new Bundle();
            arguments.putSerializable("data", subscriber);
            mfragmentBestFit.setArguments(arguments);
            transaction.replace(R.id.framelayout, mfragmentBestFit, "fragmentBestFitPack");
            transaction.addToBackStack("fragmentBestFitPack").commit();
        } else {
            Fragment mFragmentDishRecommendedPack = new FragmentDishRecommendedPack();
            Bundle arguments2 = new Bundle();
            arguments2.putSerializable("data", subscriber);
            mFragmentDishRecommendedPack.setArguments(arguments2);
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.framelayout, mFragmentDishRecommendedPack, "mFragmentDishRecommendedPack").addToBackStack("FragmentDishRecommendedPack").commit();
        }

        // True at this point because the title was set to DPO_PACK earlier in this method and the
        // commits run later. The back button is hidden on this first step.
        if (titleText.getText().toString().equalsIgnoreCase(getString(R.string.DPO_PACK))) {
            backButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResult(String message) {
        // "button_optimize" hides the tabs and toolbar and then shows payment; "button_submit"
        // shows payment without changing any visibility; any other message is ignored. Neither
        // branch adds to the back stack.
        if (message.equals("button_optimize")) {
            this.mFramelayout.setVisibility(View.VISIBLE);
            mTablayout.setVisibility(View.GONE);
            this.toolbar.setVisibility(View.GONE);
            transaction = getSupportFragmentManager().beginTransaction();
            Fragment mFragmentBestFit = new FragmentPayment();
            Bundle arguments = new Bundle();
            // The argument key is "packageid", while the matching intent extra read in onCreate is
            // "strPackageid".
            arguments.putString("strExcluded", excludedIds);
            arguments.putString("packageid", packageId);
            arguments.putString("type", packType);
            mFragmentBestFit.setArguments(arguments);
            transaction.replace(R.id.framelayout, mFragmentBestFit, "FragmentPayment");
            transaction.commit();
        } else if (message.equals("button_submit")) {
            transaction = getSupportFragmentManager().beginTransaction();
            Fragment mFragmentBestFit = new FragmentPayment();
            Bundle arguments = new Bundle();
            arguments.putString("strExcluded", excludedIds);
            arguments.putString("packageid", packageId);
            arguments.putString("type", packType);
            mFragmentBestFit.setArguments(arguments);
            transaction.replace(R.id.framelayout, mFragmentBestFit, "FragmentPayment");
            transaction.commit();
        }
    }

    /**
     * Chooses by the first fragment in the manager's list. Best-fit closes the activity.
     * Make-your-own returns to DPO. DPO returns to best-fit when the screen sequence is 1.
     * Otherwise the stack pops if it holds more than one entry, else the activity finishes.
     * Example: a fresh start with NTO 0 holds one entry, so back on DPO with sequence 2 finishes.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getFragments().get(0) instanceof FragmentBestFitPack) {
            finish();
        } else if (getSupportFragmentManager().getFragments().get(0) instanceof FragmentMakeYourOwnPack) {
            transaction.remove(new FragmentMakeYourOwnPack());
            showDishRecommendedFragment();
        } else if (getSupportFragmentManager().getFragments().get(0) instanceof FragmentDishRecommendedPack && subscriber.getScreenSecquence() == 1) {
            transaction.remove(new FragmentDishRecommendedPack());
            showBestFitFragment();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_recommended_pack);
        // Must run before any use of mRecyclerViewPackages, mFramelayout or mTablayout.
        ButterKnife.bind(this);
        context = this;
        settings = SessionManager.obtain(this);
        if (subscriber == null) {
            subscriber = (Subscriber) getIntent().getSerializableExtra("data");
        }
        // Marks steps one and two as "1" in SessionManager on every creation; step three is marked
        // only on the fresh-start path below.
        settings.putString(PrefKeys.stepOneKey(), String.valueOf(1));
        settings.putString(PrefKeys.stepTwoKey(), String.valueOf(1));

        toolbar = (Toolbar) findViewById(R.id.ToolbarHeader);
        titleText = (TextView) findViewById(R.id.new_toolbarTitle);
        backButton = (TextView) findViewById(R.id.tool_back);
        nextButton = (TextView) findViewById(R.id.tool_next);
        titleText = (TextView) findViewById(R.id.new_toolbarTitle);
        // Clearing before saving means a null subscriber leaves the shared fields reset instead of
        // holding an earlier subscriber's values.
        clearSubscriberSettings();
        saveSubscriberSettings();
        // A non-empty "type" is passed to onResult as the message, so it shows payment only when
        // it is "button_optimize" or "button_submit". The selection extras are read first so
        // payment receives them. On this path setupPackViews and the button listeners are skipped.
        this.type = getIntent().getStringExtra("type");
        if (!this.type.isEmpty()) {
            this.excludedIds = getIntent().getStringExtra("strExcluded");
            this.packageId = getIntent().getStringExtra("strPackageid");
            this.packType = getIntent().getStringExtra("strType");
            onResult(this.type);
        } else {
            settings.putString(PrefKeys.stepThreeKey(), String.valueOf(1));
            setupPackViews();

            // The title decides the step: BESTFIT goes to DPO, and DPO goes to make-your-own with
            // the title FTA and next hidden. Any other title, FTA included, does nothing.
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (titleText.getText().toString().equalsIgnoreCase(getString(R.string.BESTFIT))) {
                        showDishRecommendedFragment();
                    } else if (titleText.getText().toString().equalsIgnoreCase(getString(R.string.DPO_PACK))) {
                        titleText.setText(getString(R.string.FTA));
                        backButton.setVisibility(View.VISIBLE);
                        nextButton.setVisibility(View.INVISIBLE);
                        transaction = getSupportFragmentManager().beginTransaction();
                        Bundle arguments = new Bundle();
                        final Fragment FragmentMakeYourOwnPack = new FragmentMakeYourOwnPack();
                        arguments.putSerializable("data", subscriber);
                        FragmentMakeYourOwnPack.setArguments(arguments);
                        transaction.replace(R.id.framelayout, FragmentMakeYourOwnPack, "FragmentMakeYourOwnPack").addToBackStack("FragmentMakeYourOwnPack");
                        transaction.commit();
                    }
                }
            });
            // The toolbar back button follows the same rules as the system back key.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void onPackSelected(int position, int quantity) {
    }

    @Override
    public void onDetailsReady(String message, String excluded, String strXml, String netPrice, String strCommercial, String strCas) {
    }

    /**
     * "BroadcasterPackage" stores the selection and starts AddsOnActivity. Its extras strExcluded,
     * strPackageid and strType use the same names onCreate reads here. "Payment" hides the toolbar
     * chrome and pushes payment on the back stack.
     */
    @Override
    public void onDetailsConfirmed(String message, String strExcluded, String packageid, String selectedPackName, String type, String strPriceWithoutTax, String NCF) {
        if (message.equals("BroadcasterPackage")) {
            this.excludedIds = strExcluded;
            this.packageId = packageid;
            this.packType = type;
            this.priceWithoutTax = strPriceWithoutTax;
            Intent i = new Intent(this, AddsOnActivity.class);
            i.putExtra("strExcluded", strExcluded);
            i.putExtra("strPackageid", packageid);
            i.putExtra("strType", type);
            // The subscriber goes under "subscriber", not "data", which is the key this activity
            // reads.
            i.putExtra("subscriber", subscriber);

            startActivity(i);
        }
        if (message.equals("Payment")) {
            this.toolbar.setVisibility(View.GONE);
            mTablayout.setVisibility(View.GONE);
            titleText.setText(getString(R.string.summary));
            nextButton.setVisibility(View.GONE);
            backButton.setVisibility(View.GONE);
            Fragment mFragmentBestFit = new FragmentPayment();
            Bundle arguments = new Bundle();
            arguments.putString("strExcluded", strExcluded);
            arguments.putString("packageid", packageid);
            arguments.putString("selectedPackName", selectedPackName);
            arguments.putString("strPriceWithoutTax", strPriceWithoutTax);
            arguments.putString("NCF", NCF);

            // The assignment stores type in packType and passes the same value as the argument.
            arguments.putString("type", packType = type);
            mFragmentBestFit.setArguments(arguments);
            transaction = getSupportFragmentManager().beginTransaction();
            // Unlike the payment shown from onResult, this one goes on the back stack, so back
            // pops to the previous fragment.
            transaction.replace(R.id.framelayout, mFragmentBestFit, "FragmentPayment").addToBackStack("FragmentPayment");
            transaction.commit();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

}
