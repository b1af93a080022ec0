/*
 * Shows the list of same-day transactions that can be reversed and lets the user pick one to
 * continue with. onCreate sets up the header, the divider, the proceed button and the search box,
 * with the shimmer placeholder shown and everything else hidden. onResume builds an encoded
 * request from session values, hands it to the view model and observes the result, switching
 * between the shimmer, the list and an error dialog. The adapter reports taps through
 * onClickBoxType, which stores the chosen row and enables the proceed button only for rows flagged
 * active. The proceed button then opens RechargeReversalActivity with that row.
 */
package in.evrolor.rechargerevesal;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.util.DialogHelper2;
import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.R;
import in.evrolor.rechargerevesal.adapter.RechargeReversallistAdapter;
import in.evrolor.rechargerevesal.model.GetSameDayReverseTransactionList.GetSameDayReverseTransactionList;
import in.evrolor.rechargerevesal.model.GetSameDayReverseTransactionList.SameDayTransactionReversalList;
import in.evrolor.rechargerevesal.viewmodel.RechargeReversalListModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class RechargeReversalListActivity extends AppCompatActivity implements RechargeReversallistAdapter.ClickListenerBoxType {
    private Context mContext;
    public DialogHelper2 mUtilities;
    private SessionManager sessionManager;
    /**
     * The last row tapped in the list. It stays null until the adapter calls onClickBoxType, and
     * the proceed button checks it before navigating.
     */
    private SameDayTransactionReversalList mDataSelected;
    /**
     * Created anew on each successful load and null before that, which is why the search listener
     * checks it before filtering.
     */
    private RechargeReversallistAdapter mRechargeReversallistAdapter;
    /**
     * Resolves the view model on the first getMainViewModel call, not at construction, because the
     * activity's Koin scope and store are needed. NONE means no locking, so the first access must
     * come from one thread.
     */
    private final Lazy mainViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RechargeReversalListViewModelProvider(this, null, new RechargeReversalListOwner(this), null));

    public final Context getMContext() {
        return this.mContext;
    }

    public final void setMContext(Context context) {
        this.mContext = context;
    }

    /**
     * Throws UninitializedPropertyAccessException if called before setMUtilities. The return after
     * it is never reached. onCreate sets the field before any listener or observer can call this.
     */
    public final DialogHelper2 getMUtilities() {
        DialogHelper2 dialogHelper2 = this.mUtilities;
        if (dialogHelper2 != null) {
            return dialogHelper2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mUtilities");
        return null;
    }

    public final void setMUtilities(DialogHelper2 dialogHelper2) {
        this.mUtilities = dialogHelper2;
    }

    private final RechargeReversalListModel getMainViewModel() {
        return (RechargeReversalListModel) this.mainViewModel$delegate.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_revarsal);

        ((TextView) findViewById(ResourceIds.titleText)).setText("Recharge Reversal");
        ((Button) findViewById(ResourceIds.headerButton)).setVisibility(View.GONE);


        // onResume tests this field, so it must be set here for loading to happen.
        mContext = this;
        sessionManager = SessionManager.factory.obtain(this);

        ((ShimmerFrameLayout) findViewById(ResourceIds.shimmerLayout)).setVisibility(View.VISIBLE);
        ((RecyclerView) findViewById(ResourceIds.recyclerView)).setVisibility(View.GONE);
        ((SearchView) findViewById(ResourceIds.searchView)).setVisibility(View.GONE);
        ((Button) findViewById(ResourceIds.proceedButton)).setVisibility(View.GONE);
        ((TextView) findViewById(ResourceIds.noticeLabel)).setVisibility(View.GONE);

        setMUtilities(new DialogHelper2(mContext));


        // checkNotNull throws if the divider drawable cannot be loaded, so a missing resource
        // fails here rather than later inside the RecyclerView.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = getDrawable(R.drawable.divider);
        Intrinsics.checkNotNull(dividerDrawable);
        dividerItemDecoration.setDrawable(dividerDrawable);
        ((RecyclerView) findViewById(ResourceIds.recyclerView)).addItemDecoration(dividerItemDecoration);


        ((Button) findViewById(ResourceIds.proceedButton)).setOnClickListener(view -> {
            // The button is hidden until a list loads, so this toast only appears when it is shown
            // but no row has been tapped yet.
            if (mDataSelected != null) {
                Intent intent = new Intent(getApplicationContext(), RechargeReversalActivity.class);
                // Passes the selected row under the key "data".
                intent.putExtra("data", this.mDataSelected);
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), "Please select item", Toast.LENGTH_LONG).show();
            }
        });

        // Set up the SearchView
        ((SearchView) findViewById(ResourceIds.searchView)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView. Filtering already
                // happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A change can arrive before the first successful load, while no adapter exists.
                // The null checks make that a no-op.
                if (mRechargeReversallistAdapter != null) {
                    Filter filter = mRechargeReversallistAdapter.getFilter();
                    if (filter != null) {
                        // The filter runs on every keystroke. An empty string is passed through as
                        // well.
                        filter.filter(newText);
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Always true after onCreate. A new DialogHelper2 and a new request are built on every
        // resume, so returning to the screen reloads the list.
        if (mContext != null) {
            setMUtilities(new DialogHelper2(mContext));

            AY ay = new AY();

            RechargeReversalmodel mRechargeReversalmodel = new RechargeReversalmodel();
            // Entity ID and type are read back from the session through getDecryptedString.
            // OrgType is always sent as "1".
            mRechargeReversalmodel.setEntityID(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
            mRechargeReversalmodel.setEntityType(sessionManager.getDecryptedString(PrefKeys.entityTypeKey()));
            mRechargeReversalmodel.setmOrgType("1");

            // The request goes to JSON through Gson, that JSON goes through ay.desENC, and Encode
            // is set to TRUE alongside it in the wrapper.
            String jsonString = new Gson().toJson(mRechargeReversalmodel);

            EncodedRequestt property = new EncodedRequestt();
            property.setInputData(ay.desENC(jsonString));
            property.setEncode(Boolean.TRUE);

            // The property must be set before getUsers is observed, because the view model builds
            // its request from it.
            getMainViewModel().setProperty(property);
            getMainViewModel().getUsers().observe(this, eResponse -> {
                switch (eResponse.getStatus()) {
                    // While loading, every content view is hidden and only the shimmer placeholder
                    // stays visible.
                    case LOADING:
                        ((ShimmerFrameLayout) findViewById(ResourceIds.shimmerLayout)).setVisibility(View.VISIBLE);
                        ((RecyclerView) findViewById(ResourceIds.recyclerView)).setVisibility(View.GONE);
                        ((SearchView) findViewById(ResourceIds.searchView)).setVisibility(View.GONE);
                        ((Button) findViewById(ResourceIds.proceedButton)).setVisibility(View.GONE);
                        ((TextView) findViewById(ResourceIds.noticeLabel)).setVisibility(View.GONE);
                        break;

                    case SUCCESS:
                        String responseString = eResponse.getData();
                        // A null body takes no branch, so the screen stays in its loading state
                        // with the shimmer showing.
                        if (responseString != null) {
                            // The reply passes back through ay.desDC, its bytes are read as UTF-8,
                            // and Gson maps them onto GetSameDayReverseTransactionList.
                            String jsonStr = new String(ay.desDC(responseString), Charsets.UTF_8);
                            GetSameDayReverseTransactionList mGetAdvancedRequestAddOn = new Gson().fromJson(jsonStr, GetSameDayReverseTransactionList.class);

                            // Only errorCode 0 with a non-null result counts as data. Any other
                            // code, or a missing result, takes the error branch below.
                            if (mGetAdvancedRequestAddOn.getErrorCode() == 0 && mGetAdvancedRequestAddOn.getResult() != null) {
                                // A null list is treated the same as an empty one. Both lead to
                                // the error dialog rather than an empty screen.
                                Boolean isListEmpty = mGetAdvancedRequestAddOn.getResult().getSameDayTransactionReversalList() != null ? mGetAdvancedRequestAddOn.getResult().getSameDayTransactionReversalList().isEmpty() : Boolean.TRUE;
                                if (!isListEmpty) {
                                    ((SearchView) findViewById(ResourceIds.searchView)).setVisibility(View.VISIBLE);
                                    ((Button) findViewById(ResourceIds.proceedButton)).setVisibility(View.VISIBLE);
                                    // Only the first row's noticeToUser is consulted. For example,
                                    // if row 0 has a notice of "   " (blank), both notice views
                                    // are hidden even when later rows carry text.
                                    if (mGetAdvancedRequestAddOn.getResult().getSameDayTransactionReversalList() == null || (mGetAdvancedRequestAddOn.getResult().getSameDayTransactionReversalList().get(0) != null ? mGetAdvancedRequestAddOn.getResult().getSameDayTransactionReversalList().get(0).getNoticeToUser() : null) == null || StringsKt.isBlank((CharSequence) (mGetAdvancedRequestAddOn.getResult().getSameDayTransactionReversalList() != null ? mGetAdvancedRequestAddOn.getResult().getSameDayTransactionReversalList().get(0).getNoticeToUser() : null))) {
                                        ((TextView) findViewById(ResourceIds.noticeText)).setVisibility(View.GONE);
                                        ((TextView) findViewById(ResourceIds.noticeLabel)).setVisibility(View.GONE);
                                    } else {
                                        ((TextView) findViewById(ResourceIds.noticeText)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(ResourceIds.noticeLabel)).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(ResourceIds.noticeText)).setText((CharSequence) (mGetAdvancedRequestAddOn.getResult().getSameDayTransactionReversalList() != null ? mGetAdvancedRequestAddOn.getResult().getSameDayTransactionReversalList().get(0).getNoticeToUser() : null));
                                    }
                                    List<SameDayTransactionReversalList> mBox = mGetAdvancedRequestAddOn.getResult().getSameDayTransactionReversalList();
                                    // The activity passes itself as the click listener, so a tap
                                    // on a row arrives in onClickBoxType.
                                    mRechargeReversallistAdapter = new RechargeReversallistAdapter(RechargeReversalListActivity.this, mBox, this);
                                    ((ShimmerFrameLayout) findViewById(ResourceIds.shimmerLayout)).setVisibility(View.GONE);
                                    ((RecyclerView) findViewById(ResourceIds.recyclerView)).setVisibility(View.VISIBLE);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RechargeReversalListActivity.this);
                                    ((RecyclerView) findViewById(ResourceIds.recyclerView)).setLayoutManager(linearLayoutManager);
                                    ((RecyclerView) findViewById(ResourceIds.recyclerView)).setAdapter(mRechargeReversallistAdapter);
                                } else {
                                    ((ShimmerFrameLayout) findViewById(ResourceIds.shimmerLayout)).setVisibility(View.GONE);
                                    ((RecyclerView) findViewById(ResourceIds.recyclerView)).setVisibility(View.GONE);
                                    ((SearchView) findViewById(ResourceIds.searchView)).setVisibility(View.GONE);
                                    ((Button) findViewById(ResourceIds.proceedButton)).setVisibility(View.GONE);
                                    ((TextView) findViewById(ResourceIds.noticeLabel)).setVisibility(View.GONE);
                                    // A non-blank server message is shown as given. A null or
                                    // blank message falls back to the details_not_found string.
                                    if (mGetAdvancedRequestAddOn.getErrorMsg() != null && !StringsKt.isBlank((CharSequence) mGetAdvancedRequestAddOn.getErrorMsg())) {
                                        getMUtilities().showErrorAndExit(mGetAdvancedRequestAddOn.getErrorMsg());
                                    } else {
                                        getMUtilities().showErrorAndExit(getString(R.string.details_not_found));
                                    }
                                }
                            } else {
                                ((ShimmerFrameLayout) findViewById(ResourceIds.shimmerLayout)).setVisibility(View.GONE);
                                ((RecyclerView) findViewById(ResourceIds.recyclerView)).setVisibility(View.GONE);
                                ((SearchView) findViewById(ResourceIds.searchView)).setVisibility(View.GONE);
                                ((Button) findViewById(ResourceIds.proceedButton)).setVisibility(View.GONE);
                                ((TextView) findViewById(ResourceIds.noticeLabel)).setVisibility(View.GONE);
                                // This is the same message choice as above, reached when errorCode
                                // is non-zero or the result is null.
                                if (mGetAdvancedRequestAddOn.getErrorMsg() != null && !StringsKt.isBlank((CharSequence) mGetAdvancedRequestAddOn.getErrorMsg())) {
                                    getMUtilities().showErrorAndExit(mGetAdvancedRequestAddOn.getErrorMsg());
                                } else {
                                    getMUtilities().showErrorAndExit(getString(R.string.details_not_found));
                                }
                            }
                        }
                        break;

                    case ERROR:
                        ((ShimmerFrameLayout) findViewById(ResourceIds.shimmerLayout)).setVisibility(View.GONE);
                        ((RecyclerView) findViewById(ResourceIds.recyclerView)).setVisibility(View.GONE);
                        ((SearchView) findViewById(ResourceIds.searchView)).setVisibility(View.GONE);
                        ((Button) findViewById(ResourceIds.proceedButton)).setVisibility(View.GONE);
                        ((TextView) findViewById(ResourceIds.noticeLabel)).setVisibility(View.GONE);
                        // The status message is passed to the dialog as it is, with no blank check
                        // or fallback here.
                        getMUtilities().showErrorAndExit(eResponse.getMessage());
                        break;
                }
            });
        }
    }

    @Override
    public void onClickBoxType(SameDayTransactionReversalList data) {
        Intrinsics.checkNotNull(data);
        mDataSelected = data;

        // Only a rechargeReversalActive of exactly 1 enables the button. For example, 0 or 2
        // disables it and greys it out, but mDataSelected still holds that row.
        Boolean enable = data != null && data.getRechargeReversalActive() == 1;

        if (enable) {
            ((Button) findViewById(ResourceIds.proceedButton)).setVisibility(View.VISIBLE);
            ((Button) findViewById(ResourceIds.proceedButton)).setEnabled(true);
            // API 21 and above get the selected drawable. Older devices get a flat colour instead,
            // as in the disabled branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((Button) findViewById(ResourceIds.proceedButton)).setBackground(getDrawable(R.drawable.item_selected));
            } else {
                ((Button) findViewById(ResourceIds.proceedButton)).setBackgroundColor(getResources().getColor(R.color.orange));
            }
        } else {
            ((Button) findViewById(ResourceIds.proceedButton)).setEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((Button) findViewById(ResourceIds.proceedButton)).setBackground(getDrawable(R.drawable.item_unselected));
            } else {
                ((Button) findViewById(ResourceIds.proceedButton)).setBackgroundColor(getResources().getColor(R.color.back_grey));
            }
        }
    }
}
