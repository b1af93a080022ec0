/*
 * Shows a searchable list of TV serial numbers with their offers, fetched through a lazily created
 * view model whose LiveData streams drive every list, error and loading update. onCreate inflates
 * the binding, wires the search field and filter icon, then registers the observers; the first
 * non-empty serial list becomes the master list tvSerialList and builds the adapter. Typing
 * filters by serial number or offer name, while the filter dialog filters by both at once;
 * tvSerialListTemp tracks what the adapter currently shows. Tapping an item records its offer and
 * serial ids and asks the view model for packages, which are attached to the matching displayed
 * items when they arrive.
 */
package in.evrolor.melsanoDetails.activity;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TvSerialAdapter;

import app.databinding.DialogFilterOffersBinding;
import app.databinding.MelsanoDetailsBinding;

import app.util.DialogHelper2;

import melsano.viewmodel.MelsanoDetailsViewModel;

import in.evrolor.activity.R;
import in.evrolor.melsanoDetails.model.response.GetTvSerialNoOfferDetailsResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class MelsanoDetailsActivity extends AppCompatActivity {

    /**
     * Static accessors that let the anonymous listener classes below read and write the private
     * fields and reach the view model; they add no logic of their own.
     */
    public static final TvSerialAdapter access$getAdapter$p(MelsanoDetailsActivity melsanoDetailsActivity) {
        return melsanoDetailsActivity.adapter;
    }

    public static final MelsanoDetailsBinding access$getBinding$p(MelsanoDetailsActivity melsanoDetailsActivity) {
        return melsanoDetailsActivity.binding;
    }

    public static final List access$getTvSerialList$p(MelsanoDetailsActivity melsanoDetailsActivity) {
        return melsanoDetailsActivity.tvSerialList;
    }

    public static final MelsanoDetailsViewModel access$getViewModel(MelsanoDetailsActivity melsanoDetailsActivity) {
        return melsanoDetailsActivity.getViewModel();
    }

    public static final void access$setSelectedOfferId$p(MelsanoDetailsActivity melsanoDetailsActivity, String selectedOfferId) {
        melsanoDetailsActivity.selectedOfferId = selectedOfferId;
    }

    public static final void access$setSelectedSerialNo$p(MelsanoDetailsActivity melsanoDetailsActivity, String selectedSerialNo) {
        melsanoDetailsActivity.selectedSerialNo = selectedSerialNo;
    }

    public static final void access$setTvSerialListTemp$p(MelsanoDetailsActivity melsanoDetailsActivity, List list) {
        melsanoDetailsActivity.tvSerialListTemp = list;
    }

    /**
     * Set once in onCreate before anything else touches the views. Each later read goes through a
     * null check whose throwUninitializedPropertyAccessException call throws, so the assignment
     * after each such throw never runs.
     */
    private MelsanoDetailsBinding binding;
    /**
     * Stays null until the first non-empty serial list arrives; until then filterList and the
     * empty-search branch of the text watcher do nothing.
     */
    private TvSerialAdapter adapter;
    /**
     * Master list of every entry from the last non-empty serial response; it starts as an empty
     * list so the filter dialog and filterList can iterate it before data arrives.
     */
    private List<GetTvSerialNoOfferDetailsResponse.Data> tvSerialList;
    /**
     * The list the adapter is currently showing, full or filtered; onOffersChanged rebuilds from
     * it so attached packages appear without dropping an active filter.
     */
    private List<GetTvSerialNoOfferDetailsResponse.Data> tvSerialListTemp;
    /**
     * Dialog and progress helper, created in onCreate before the observers are registered, because
     * the error and loading handlers call it.
     */
    private DialogHelper2 mUtilities;
    public Map<Integer, View> viewCache;
    private final Lazy viewModel$delegate;
    /**
     * Offer id and serial number of the last tapped item, defaulting to "0"; onOffersChanged
     * attaches packages only to items whose ids equal both.
     */
    private String selectedOfferId;
    private String selectedSerialNo;

    // Rejects text starting with a space while the field is still empty.
    private static final CharSequence filterLeadingSpace(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning null keeps the typed text unchanged while returning "" drops it, so typing " "
        // or pasting " abc" into an empty field is discarded, but "a b", or a space typed after
        // "a", is accepted. Only the existing text (dest) is tested for emptiness.
        Intrinsics.checkNotNullExpressionValue(dest, "dest");
        boolean destEmpty = dest.length() == 0;
        return (destEmpty && StringsKt.startsWith(source.toString(), " ", false)) ? "" : null;
    }

    public MelsanoDetailsActivity() {
        List<GetTvSerialNoOfferDetailsResponse.Data> emptyList = CollectionsKt.emptyList();
        this.tvSerialList = emptyList;
        this.viewCache = new LinkedHashMap();
        // The view model is built on the first getValue call from the activity's ViewModelStore
        // and default factory, so the activity's store hands back the same instance across
        // recreations such as rotation.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MelsanoDetailsViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this));
        // "0" is the same fallback the item click uses for a missing id.
        this.selectedOfferId = "0";
        this.selectedSerialNo = "0";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These steps must keep this order: the binding first, since setupToolbar, the field setup
        // and every observer handler read it; mUtilities before observeViewModel, since LiveData
        // delivers values once the activity starts and the handlers use the helper.
        super.onCreate(savedInstanceState);
        MelsanoDetailsBinding inflate = MelsanoDetailsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        this.mUtilities = new DialogHelper2(this);
        setupToolbar();
        MelsanoDetailsBinding melsanoDetailsBinding = this.binding;
        if (melsanoDetailsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            melsanoDetailsBinding = null;
        }
        // setFilters replaces any input filters declared in the layout with this single one.
        melsanoDetailsBinding.edtSearchText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return MelsanoDetailsActivity.filterLeadingSpace(source, start, end, dest, dstart, dend);
            }
        }});
        MelsanoDetailsBinding melsanoDetailsBinding2 = this.binding;
        if (melsanoDetailsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            melsanoDetailsBinding2 = null;
        }
        melsanoDetailsBinding2.edtSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void afterTextChanged(Editable s) {
                TvSerialAdapter tvSerialAdapter;
                Intrinsics.checkNotNullParameter(s, "s");
                // The text is trimmed, then checked for blankness. Any text with a non-space
                // character filters the list; empty or spaces-only text restores the full list.
                // The query passed is the raw lowercased text, not trimmed, used as both the
                // serial query and the offer-name query with matchBoth false. For example, "AB12"
                // matches serial "XAB123" or offer name "Ab12 Pack".
                if (StringsKt.trim(s).length() > 0 && !StringsKt.isBlank(StringsKt.trim(s))) {
                    MelsanoDetailsActivity.this.filterList(String.valueOf(s).toLowerCase(Locale.ROOT), String.valueOf(s).toLowerCase(Locale.ROOT), false);
                    return;
                }
                // Empty-search branch: only when an adapter exists, it hides the empty-state text,
                // resets the displayed-list tracker and shows the master list again. This also
                // runs when onApplyFilterClick clears the field.
                tvSerialAdapter = MelsanoDetailsActivity.this.adapter;
                TvSerialAdapter tvSerialAdapter2 = null;
                if (tvSerialAdapter != null) {
                    MelsanoDetailsActivity melsanoDetailsActivity = MelsanoDetailsActivity.this;
                    MelsanoDetailsBinding access$getBinding$p = MelsanoDetailsActivity.access$getBinding$p(melsanoDetailsActivity);
                    if (access$getBinding$p == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        access$getBinding$p = null;
                    }
                    access$getBinding$p.tvEmpty.setVisibility(View.GONE);
                    melsanoDetailsActivity.tvSerialListTemp = MelsanoDetailsActivity.access$getTvSerialList$p(melsanoDetailsActivity);
                    TvSerialAdapter access$getAdapter$p = MelsanoDetailsActivity.access$getAdapter$p(MelsanoDetailsActivity.this);
                    if (access$getAdapter$p == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    } else {
                        tvSerialAdapter2 = access$getAdapter$p;
                    }
                    tvSerialAdapter2.setItems(MelsanoDetailsActivity.access$getTvSerialList$p(MelsanoDetailsActivity.this));
                }
            }
        });
        MelsanoDetailsBinding melsanoDetailsBinding3 = this.binding;
        if (melsanoDetailsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            melsanoDetailsBinding3 = null;
        }
        // The filter icon opens the two-field filter dialog.
        melsanoDetailsBinding3.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MelsanoDetailsActivity.onFilterIconClick(MelsanoDetailsActivity.this, view);
            }
        });
        // Observers are registered last so that every view and helper they touch already exists.
        observeViewModel();
    }

    /**
     * The first call creates the view model; later calls return the same instance.
     */
    private final MelsanoDetailsViewModel getViewModel() {
        return (MelsanoDetailsViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Six streams, each routed to a static handler that receives the activity. Because the
     * observers are bound to this activity's lifecycle, they get updates only while it is active
     * and are removed when it is destroyed.
     */
    private final void observeViewModel() {
        getViewModel().getSerialNoOffers().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                MelsanoDetailsActivity.onSerialNoOffersChanged(MelsanoDetailsActivity.this, (List) obj);
            }
        });
        getViewModel().getOffers().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                MelsanoDetailsActivity.onOffersChanged(MelsanoDetailsActivity.this, (List) obj);
            }
        });
        getViewModel().getSerialNoErrorMessage().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                MelsanoDetailsActivity.onSerialNoError(MelsanoDetailsActivity.this, (String) obj);
            }
        });
        getViewModel().getOfferErrorMessage().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                MelsanoDetailsActivity.onOfferError(MelsanoDetailsActivity.this, (String) obj);
            }
        });
        getViewModel().getSerialNoLoading().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                MelsanoDetailsActivity.onSerialNoLoadingChanged(MelsanoDetailsActivity.this, (Boolean) obj);
            }
        });
        getViewModel().getOfferLoading().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                MelsanoDetailsActivity.onOfferLoadingChanged(MelsanoDetailsActivity.this, (Boolean) obj);
            }
        });
    }

    /**
     * Rebuilds the adapter contents from the master tvSerialList by substring match on lowercased
     * serial numbers and offer names. With matchBoth false, an item is kept if either field
     * contains its query; with matchBoth true, both must. An empty query is contained in
     * everything, so "" for serial plus "gold" for offer keeps just the items whose offer name
     * contains "gold". Callers pass queries that are already lowercased. The method does nothing
     * before the adapter exists.
     */
    private final void filterList(String serialNoQuery, String offerNameQuery, boolean matchBoth) {
        // Any exception, such as a null check failing on a checked item with no serial number or
        // offer name, is printed and the rest is skipped, leaving the adapter and tvSerialListTemp
        // as they were.
        try {
            if (this.adapter != null) {
                TvSerialAdapter tvSerialAdapter = null;
                MelsanoDetailsBinding melsanoDetailsBinding = null;
                // Both queries empty means no filter: show the master list, hide the empty text
                // and take focus from the search field. The text watcher never sends empty
                // queries, so this case comes from the filter dialog with both fields empty.
                if ((serialNoQuery.length() == 0) && offerNameQuery.length() == 0) {
                    this.tvSerialListTemp = this.tvSerialList;
                    TvSerialAdapter tvSerialAdapter2 = this.adapter;
                    if (tvSerialAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    } else {
                        tvSerialAdapter = tvSerialAdapter2;
                    }
                    tvSerialAdapter.setItems(this.tvSerialList);
                    MelsanoDetailsBinding melsanoDetailsBinding2 = this.binding;
                    if (melsanoDetailsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        melsanoDetailsBinding2 = null;
                    }
                    melsanoDetailsBinding2.tvEmpty.setVisibility(View.GONE);
                    MelsanoDetailsBinding melsanoDetailsBinding3 = this.binding;
                    if (melsanoDetailsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        melsanoDetailsBinding = melsanoDetailsBinding3;
                    }
                    melsanoDetailsBinding.edtSearchText.clearFocus();
                    return;
                }
                ArrayList filteredList = new ArrayList();
                for (GetTvSerialNoOfferDetailsResponse.Data item : this.tvSerialList) {
                    // AND mode: the offer name is read only after the serial number matches.
                    if (matchBoth) {
                        String serialNo = item.getSerialNo();
                        Intrinsics.checkNotNull(serialNo);
                        String lowerCase = serialNo.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                        if (StringsKt.contains(lowerCase, serialNoQuery, false)) {
                            String offerName = item.getOfferName();
                            Intrinsics.checkNotNull(offerName);
                            String lowerCase2 = offerName.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                            if (StringsKt.contains(lowerCase2, offerNameQuery, false)) {
                                filteredList.add(item);
                            }
                        }
                    } else {
                        String serialNo2 = item.getSerialNo();
                        Intrinsics.checkNotNull(serialNo2);
                        String lowerCase3 = serialNo2.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase3, "this as java.lang.String).toLowerCase(locale)");
                        // OR mode: a serial match skips the offer check, the offer name is read
                        // only when the serial fails, and an item failing both is skipped by
                        // continue. For example, query "45" keeps serial "A45" with offer "Basic"
                        // and serial "B10" with offer "Plan45", but not serial "C1" with offer
                        // "Gold".
                        if (!StringsKt.contains(lowerCase3, serialNoQuery, false)) {
                            String offerName2 = item.getOfferName();
                            Intrinsics.checkNotNull(offerName2);
                            String lowerCase4 = offerName2.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase4, "this as java.lang.String).toLowerCase(locale)");
                            if (!StringsKt.contains(lowerCase4, offerNameQuery, false)) {
                                continue;
                            }
                        }
                        filteredList.add(item);
                    }
                }
                TvSerialAdapter tvSerialAdapter3 = this.adapter;
                if (tvSerialAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    tvSerialAdapter3 = null;
                }
                // The adapter gets the filtered list even when it is empty, so an empty result
                // clears the visible rows.
                tvSerialAdapter3.setItems(filteredList);
                // Empty results are reported in two ways. The dialog filter shows a "no data"
                // dialog whose action restores the full list through resetFilter, while the search
                // filter toggles the inline empty text. A non-empty dialog result leaves tvEmpty
                // as it was.
                if (matchBoth) {
                    if (filteredList.isEmpty()) {
                        DialogHelper2 dialogHelper2 = this.mUtilities;
                        if (dialogHelper2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mUtilities");
                            dialogHelper2 = null;
                        }
                        dialogHelper2.showDialogWithAction(getString(R.string.no_data_found), new Runnable() {
                            @Override
                            public final void run() {
                                MelsanoDetailsActivity.resetFilter(MelsanoDetailsActivity.this);
                            }
                        });
                    }
                } else if (filteredList.isEmpty()) {
                    MelsanoDetailsBinding melsanoDetailsBinding4 = this.binding;
                    if (melsanoDetailsBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        melsanoDetailsBinding4 = null;
                    }
                    melsanoDetailsBinding4.tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    MelsanoDetailsBinding melsanoDetailsBinding5 = this.binding;
                    if (melsanoDetailsBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        melsanoDetailsBinding = melsanoDetailsBinding5;
                    }
                    melsanoDetailsBinding.tvEmpty.setVisibility(View.GONE);
                }
                // Recorded last so that onOffersChanged later rebuilds from exactly what is on
                // screen.
                this.tvSerialListTemp = filteredList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Action for the "no data" dialog: takes focus from the search field, hides the empty text and
     * shows the master list, leaving the search field's text as it is.
     */
    private static final void resetFilter(MelsanoDetailsActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MelsanoDetailsBinding melsanoDetailsBinding = this$0.binding;
        TvSerialAdapter tvSerialAdapter = null;
        if (melsanoDetailsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            melsanoDetailsBinding = null;
        }
        melsanoDetailsBinding.edtSearchText.clearFocus();
        MelsanoDetailsBinding melsanoDetailsBinding2 = this$0.binding;
        if (melsanoDetailsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            melsanoDetailsBinding2 = null;
        }
        melsanoDetailsBinding2.tvEmpty.setVisibility(View.GONE);
        TvSerialAdapter tvSerialAdapter2 = this$0.adapter;
        if (tvSerialAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        } else {
            tvSerialAdapter = tvSerialAdapter2;
        }
        tvSerialAdapter.setItems(this$0.tvSerialList);
    }

    /**
     * Click listener for the filter icon; the clicked view is ignored.
     */
    private static final void onFilterIconClick(MelsanoDetailsActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showFilterDialog();
    }

    /**
     * Handles a serial-number response. A non-empty list replaces both the master and displayed
     * lists and gets a fresh adapter, so any earlier adapter and filtered view are discarded. An
     * empty list only shows the "no data" dialog and leaves the existing lists and adapter in
     * place.
     */
    private static final void onSerialNoOffersChanged(final MelsanoDetailsActivity this$0, List tvDetailsNoOfferDetailsList) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null value from the LiveData throws here, before any state changes.
        Intrinsics.checkNotNullExpressionValue(tvDetailsNoOfferDetailsList, "tvDetailsNoOfferDetailsList");
        TvSerialAdapter tvSerialAdapter = null;
        DialogHelper2 dialogHelper2 = null;
        if (!tvDetailsNoOfferDetailsList.isEmpty()) {
            this$0.tvSerialList = tvDetailsNoOfferDetailsList;
            this$0.tvSerialListTemp = tvDetailsNoOfferDetailsList;
            MelsanoDetailsBinding melsanoDetailsBinding = this$0.binding;
            if (melsanoDetailsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                melsanoDetailsBinding = null;
            }
            melsanoDetailsBinding.recyclerView.setVisibility(View.VISIBLE);
            // Each tap stores the item's ids, using "0" for missing ones, then requests that
            // item's packages. The result comes back through onOffersChanged, which matches items
            // on these stored ids. The raw ids, which may be null, are what fetchOfferDetails
            // receives.
            this$0.adapter = new TvSerialAdapter(this$0, tvDetailsNoOfferDetailsList, new TvSerialAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(GetTvSerialNoOfferDetailsResponse.Data data) {
                    Intrinsics.checkNotNullParameter(data, "data");
                    String offerID = data.getOfferID();
                    MelsanoDetailsActivity.access$setSelectedOfferId$p(this$0, offerID == null ? "0" : offerID);
                    String serialNo = data.getSerialNo();
                    MelsanoDetailsActivity.access$setSelectedSerialNo$p(this$0, serialNo != null ? serialNo : "0");
                    MelsanoDetailsActivity.access$getViewModel(this$0).fetchOfferDetails(data.getSerialNo(), data.getOfferID());
                }
            });
            MelsanoDetailsBinding melsanoDetailsBinding2 = this$0.binding;
            if (melsanoDetailsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                melsanoDetailsBinding2 = null;
            }
            RecyclerView recyclerView = melsanoDetailsBinding2.recyclerView;
            TvSerialAdapter tvSerialAdapter2 = this$0.adapter;
            if (tvSerialAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            } else {
                tvSerialAdapter = tvSerialAdapter2;
            }
            recyclerView.setAdapter(tvSerialAdapter);
            return;
        }
        DialogHelper2 dialogHelper22 = this$0.mUtilities;
        if (dialogHelper22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUtilities");
        } else {
            dialogHelper2 = dialogHelper22;
        }
        // An empty serial response uses the plain dialog box, not the error dialog used for
        // packages.
        dialogHelper2.showDialogBox(this$0.getString(R.string.no_data_found));
    }

    /**
     * Handles a package response for the last tapped item. It walks the displayed list, sets the
     * package list on every item whose offer id and serial number both equal the stored selection,
     * and hands the adapter a new list holding the same item objects. Because items are changed in
     * place and are shared with tvSerialList, the packages stay attached after a filter is reset.
     * An empty response shows the "no package" error dialog and changes nothing.
     */
    private static final void onOffersChanged(MelsanoDetailsActivity this$0, List tvDetailsNoOfferDetailsList) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(tvDetailsNoOfferDetailsList, "tvDetailsNoOfferDetailsList");
        TvSerialAdapter tvSerialAdapter = null;
        DialogHelper2 dialogHelper2 = null;
        if (!tvDetailsNoOfferDetailsList.isEmpty()) {
            List<GetTvSerialNoOfferDetailsResponse.Data> list = this$0.tvSerialListTemp;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvSerialListTemp");
                list = null;
            }
            // The capacity is the list's size when it is a Collection, otherwise 10; it only
            // presizes the copy.
            ArrayList<GetTvSerialNoOfferDetailsResponse.Data> updatedList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (GetTvSerialNoOfferDetailsResponse.Data item : list) {
                // Attach the packages to the entry that was selected
                if (Intrinsics.areEqual(item.getOfferID(), this$0.selectedOfferId) && Intrinsics.areEqual(item.getSerialNo(), this$0.selectedSerialNo)) {
                    item.setPackageList(tvDetailsNoOfferDetailsList);
                }
                updatedList.add(item);
            }
            TvSerialAdapter tvSerialAdapter2 = this$0.adapter;
            if (tvSerialAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            } else {
                tvSerialAdapter = tvSerialAdapter2;
            }
            tvSerialAdapter.setItems(updatedList);
            return;
        }
        DialogHelper2 dialogHelper22 = this$0.mUtilities;
        if (dialogHelper22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUtilities");
        } else {
            dialogHelper2 = dialogHelper22;
        }
        dialogHelper2.showErrorDialog(this$0.getString(R.string.no_package_found));
    }

    /**
     * Serial-number request failures use the plain dialog box, while offer failures use the error
     * dialog.
     */
    private static final void onSerialNoError(MelsanoDetailsActivity this$0, String errorMessage) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DialogHelper2 dialogHelper2 = this$0.mUtilities;
        if (dialogHelper2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUtilities");
            dialogHelper2 = null;
        }
        dialogHelper2.showDialogBox(errorMessage);
    }

    private static final void onOfferError(MelsanoDetailsActivity this$0, String errorMessage) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DialogHelper2 dialogHelper2 = this$0.mUtilities;
        if (dialogHelper2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUtilities");
            dialogHelper2 = null;
        }
        dialogHelper2.showErrorDialog(errorMessage);
    }

    /**
     * While the serial list loads, the shimmer placeholder replaces the list. When loading ends,
     * the list is shown again even if nothing has been loaded into it.
     */
    private static final void onSerialNoLoadingChanged(MelsanoDetailsActivity this$0, Boolean isLoading) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(isLoading, "isLoading");
        MelsanoDetailsBinding melsanoDetailsBinding = null;
        if (isLoading.booleanValue()) {
            MelsanoDetailsBinding melsanoDetailsBinding2 = this$0.binding;
            if (melsanoDetailsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                melsanoDetailsBinding2 = null;
            }
            melsanoDetailsBinding2.shimmerLayout.setVisibility(View.VISIBLE);
            MelsanoDetailsBinding melsanoDetailsBinding3 = this$0.binding;
            if (melsanoDetailsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                melsanoDetailsBinding = melsanoDetailsBinding3;
            }
            melsanoDetailsBinding.recyclerView.setVisibility(View.GONE);
            return;
        }
        MelsanoDetailsBinding melsanoDetailsBinding4 = this$0.binding;
        if (melsanoDetailsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            melsanoDetailsBinding4 = null;
        }
        melsanoDetailsBinding4.shimmerLayout.setVisibility(View.GONE);
        MelsanoDetailsBinding melsanoDetailsBinding5 = this$0.binding;
        if (melsanoDetailsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            melsanoDetailsBinding = melsanoDetailsBinding5;
        }
        melsanoDetailsBinding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Package loading drives the helper's progress indicator rather than the shimmer, so the list
     * stays visible while packages load.
     */
    private static final void onOfferLoadingChanged(MelsanoDetailsActivity this$0, Boolean isLoading) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(isLoading, "isLoading");
        DialogHelper2 dialogHelper2 = null;
        if (isLoading.booleanValue()) {
            DialogHelper2 dialogHelper22 = this$0.mUtilities;
            if (dialogHelper22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUtilities");
            } else {
                dialogHelper2 = dialogHelper22;
            }
            dialogHelper2.showProgress();
            return;
        }
        DialogHelper2 dialogHelper23 = this$0.mUtilities;
        if (dialogHelper23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUtilities");
        } else {
            dialogHelper2 = dialogHelper23;
        }
        dialogHelper2.dismissProgress();
    }

    /**
     * Uses the layout's toolbar as the action bar and shows the up arrow, which
     * onOptionsItemSelected turns into a back press. The null check skips this setup when no
     * action bar is attached.
     */
    private final void setupToolbar() {
        MelsanoDetailsBinding melsanoDetailsBinding = this.binding;
        if (melsanoDetailsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            melsanoDetailsBinding = null;
        }
        setSupportActionBar(melsanoDetailsBinding.toolbar);
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            ActionBar supportActionBar2 = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar2);
            supportActionBar2.setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Builds a new dialog each time it opens, with suggestions drawn from the full master list,
     * not the filtered one. Null serial numbers and offer names are left out and duplicates are
     * kept. Before any data arrives, both suggestion lists are empty.
     */
    private final void showFilterDialog() {
        final Dialog dialog = new Dialog(this);
        final DialogFilterOffersBinding dialogBinding = DialogFilterOffersBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(dialogBinding, "inflate(layoutInflater)");
        dialog.setContentView(dialogBinding.getRoot());
        // The back button dismisses the dialog without applying a filter.
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // The width is 80% of the whole screen, e.g. 1080 px gives 864.
            window2.setLayout((int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.8d), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        List<GetTvSerialNoOfferDetailsResponse.Data> $this$mapNotNull$iv = this.tvSerialList;
        Collection destination$iv$iv = new ArrayList();
        for (Object element$iv$iv : $this$mapNotNull$iv) {
            GetTvSerialNoOfferDetailsResponse.Data it2 = (GetTvSerialNoOfferDetailsResponse.Data) element$iv$iv;
            String serialNo = it2.getSerialNo();
            if (serialNo != null) {
                destination$iv$iv.add(serialNo);
            }
        }
        ArrayAdapter serialAdapter = new ArrayAdapter(this, R.layout.simple_spinner_item_bold_dealer, CollectionsKt.toList(destination$iv$iv));
        dialogBinding.autocompleteTextView.setAdapter(serialAdapter);
        List<GetTvSerialNoOfferDetailsResponse.Data> $this$mapNotNull$iv2 = this.tvSerialList;
        Collection destination$iv$iv2 = new ArrayList();
        for (Object element$iv$iv2 : $this$mapNotNull$iv2) {
            GetTvSerialNoOfferDetailsResponse.Data it3 = (GetTvSerialNoOfferDetailsResponse.Data) element$iv$iv2;
            String offerName = it3.getOfferName();
            if (offerName != null) {
                destination$iv$iv2.add(offerName);
            }
        }
        ArrayAdapter offerAdapter = new ArrayAdapter(this, R.layout.simple_spinner_item_bold_dealer, CollectionsKt.toList(destination$iv$iv2));
        dialogBinding.autoTxtPack.setAdapter(offerAdapter);
        // The cross icon closes the dialog without touching the list.
        dialogBinding.ivCrossChooseOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MelsanoDetailsActivity.onCancelFilterClick(dialog, view);
            }
        });
        dialogBinding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MelsanoDetailsActivity.onApplyFilterClick(MelsanoDetailsActivity.this, dialogBinding, dialog, view);
            }
        });
        dialog.show();
    }

    private static final void onCancelFilterClick(Dialog $dialog, View view) {
        Intrinsics.checkNotNullParameter($dialog, "$dialog");
        $dialog.dismiss();
    }

    /**
     * Applies the dialog filter. Clearing the search field first runs its text watcher, which
     * shows the full list, before filterList replaces that list with the dialog result. Both
     * fields are lowercased but not trimmed and are passed with matchBoth true. An empty field
     * matches every item, and two empty fields just reset the list.
     */
    private static final void onApplyFilterClick(MelsanoDetailsActivity this$0, DialogFilterOffersBinding $dialogBinding, Dialog $dialog, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($dialogBinding, "$dialogBinding");
        Intrinsics.checkNotNullParameter($dialog, "$dialog");
        MelsanoDetailsBinding melsanoDetailsBinding = this$0.binding;
        if (melsanoDetailsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            melsanoDetailsBinding = null;
        }
        melsanoDetailsBinding.edtSearchText.setText("");
        String serialFilter = $dialogBinding.autocompleteTextView.getText().toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(serialFilter, "this as java.lang.String).toLowerCase(locale)");
        String offerFilter = $dialogBinding.autoTxtPack.getText().toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(offerFilter, "this as java.lang.String).toLowerCase(locale)");
        this$0.filterList(serialFilter, offerFilter, true);
        // The dialog is dismissed after filtering, including when the "no data" dialog has been
        // shown.
        $dialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
