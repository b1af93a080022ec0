/*
 * Loads the dealers tagged to the entity id and type stored in the session and lists them in a
 * collapsible pending section that a search box filters. setupViews runs once per fragment
 * instance: it empties the local FOSEntityDetails table and calls fetchTaggedEntities with beat
 * flag 1. That response fills allDealers and dealerAdapter, then starts a second request with beat
 * flag 0, whose dealers are written to the table through saveDealersToDb. Request bodies go
 * through Gson and AY, and all RxJava subscriptions are gathered in one CompositeDisposable that
 * onDestroy disposes. filterDealers builds searchResults from dealerAdapter, and the pending-list
 * click reads allDealers or searchResults depending on whether the search box is empty, so both
 * lists must match what the list is showing.
 */
package app.dashboard;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import app.api.ApiClientFactory;
import app.api.ApiService;

import app.adapter.DealerDetailAdapter;

import util.PrefKeys;
import app.util.SessionManager;

import androidx.core.view.ViewCompat;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.dbhelper.DatabaseHelper;
import in.evrolor.model.DealerInfo;
import in.evrolor.model.FOSEntityDetails;
import in.evrolor.model.TaggedEntityId.EntityDealerbyIdRequest;
import in.evrolor.model.TaggedEntityId.TaggedEntityIdRequest;
import in.evrolor.model.TaggedEntityId.TaggedEntityIdResponse;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Beat plan screen. It fetches the dealers tagged to the session's entity, caches them in the
 * FOSEntityDetails table and shows them in the pending list, with collapsible sections and a
 * search box. Selecting an item opens DealerDetailsFragment, and the Others link opens
 * DealerSearchFragment2.
 */
public class BeatPlanFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in both fetch callbacks whenever a response list is bound to the pending section.
     * filterDealers scans this adapter's items, so each search starts from that full list, not
     * from an earlier filtered result.
     */
    public DealerDetailAdapter dealerAdapter;
    /**
     * onClick sets this to true after a pending icon tap and to false after a visited icon or
     * Others tap. othersSelected is true only after an Others tap.
     */
    public boolean pendingSelected = false;
    public boolean othersSelected = false;
    /**
     * Dealer list from the most recent successful response. The beat flag 0 pass overwrites it,
     * while allDealers keeps the beat flag 1 list. onClick rebinds the pending list only once this
     * is non-null.
     */
    private ArrayList<DealerInfo> dealers;
    /**
     * Set to 1 by setupViews. The fetchDealerById callback reads this field, whereas
     * fetchTaggedEntities uses its own parameter of the same name.
     */
    int beatFlag;
    private View rootView;
    /**
     * Created fresh by each Others tap and handed to DealerSearchFragment2. The same bundle object
     * is later reused as DealerDetailsFragment's arguments.
     */
    private Bundle fragmentArgs;
    private BaseDashboardActivity activity;
    private EditText searchBox;
    private SessionManager prefsManager;
    private Button clearButton;
    private ListView visitedList, visitedPendingList, unscheduledList, callbackList;
    private ImageView visitedIcon, visitedPendingIcon, unscheduledIcon;
    private LinearLayout progressBox;
    private TextView othersView;
    /**
     * true means collapsed. Opening one of visited, pending or unscheduled sets the other two to
     * true, and collapseAllSections sets all three to true, so at most one of those sections is
     * open at a time.
     */
    private boolean visitedCollapsed = true, callbackCollapsed = true, visitedPendingCollapsed = true, unscheduledCollapsed = true;

    /**
     * Copies of the dealers whose basic detail contains the search text, rebuilt on each non-empty
     * text change. The pending-list click indexes it while the trimmed text is non-empty, so its
     * order has to match the adapter that filterDealers binds.
     */
    private ArrayList<DealerInfo> searchResults = null;
    /**
     * The full list bound to the pending section and indexed by clicks while the search box is
     * empty. It is null until the first beat flag 1 response arrives.
     */
    private ArrayList<DealerInfo> allDealers;
    /**
     * setupViews sets this to true before the first fetch. fetchDealerById branches on this field,
     * whereas fetchTaggedEntities branches on its parameter.
     */
    private boolean searchMode = false;
    /**
     * Id of the dealer last chosen in the pending list. fetchDealerById also sends it as the
     * requested entity id.
     */
    private String selectedEntityId;
    /**
     * Collects the subscription of every request from both fetch methods, so onDestroy can cancel
     * them all and no callback runs after the fragment is destroyed.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Inserts one FOSEntityDetails row per DealerInfo, copying the fields one by one. Rows are not
     * matched against existing ones, so saving the same list twice adds duplicates unless
     * clearDealerTable runs in between. Nothing is written when activity is null, and callers pass
     * only non-empty lists.
     */
    private void saveDealersToDb(ArrayList<DealerInfo> dealerInfos) {
        if (activity != null) {

            // getHelper is paired with releaseHelper in the finally block, so the helper's
            // reference count goes back down even when an insert fails.
            DatabaseHelper databaseHelper = OpenHelperManager.getHelper(
                    activity, DatabaseHelper.class);


            try {

                Dao<FOSEntityDetails, Integer> fosEntityDetailsRuntimeExceptionDao =
                        databaseHelper.getFosEntityDetailsDao();
                if (fosEntityDetailsRuntimeExceptionDao != null) {
                    // An SQLException on any insert ends the loop, and the rows created before it
                    // stay in the table.
                    for (int i = 0; i < dealerInfos.size(); i++) {

                        FOSEntityDetails dealerDetails = new FOSEntityDetails();
                        dealerDetails.setEntityId(dealerInfos.get(i).getEntityID());
                        dealerDetails
                                .setEntityName(dealerInfos.get(i).getEntityName());
                        dealerDetails
                                .setEntityType(dealerInfos.get(i).getEntityType());
                        dealerDetails.
                                setEntityProfile(dealerInfos.get(i)
                                        .getEntityProfile());
                        dealerDetails.setUserId(dealerInfos.get(i).getUserID());
                        dealerDetails.setMasterID(dealerInfos.get(i)
                                .getRespectiveMasterID());
                        dealerDetails.setContactNO(dealerInfos.get(i).getMobileNoContact());
                        dealerDetails.setTrsansactionContactNO(dealerInfos.get(i)
                                .getMobileNoTransaction());
                        dealerDetails
                                .setEmail(dealerInfos.get(i).getEmail());
                        dealerDetails
                                .setAddress(dealerInfos.get(i).getAddress());
                        dealerDetails
                                .setPinCode(dealerInfos.get(i).getPinCode());
                        dealerDetails
                                .setCity(dealerInfos.get(i).getCity());
                        dealerDetails
                                .setIsActive(dealerInfos.get(i).getIsActive());
                        dealerDetails.setLastLogon(dealerInfos.get(i).getLastLogon());
                        dealerDetails.setBasicDetails(dealerInfos.get(i)
                                .getBasicDetail());
                        dealerDetails.setSuggestedSECAmt(dealerInfos.get(i)
                                .getSuggestedSECAmount());
                        dealerDetails.setPerDayUTL(dealerInfos.get(i)
                                .getEntityPerDayUTL());
                        dealerDetails.setEntityBucket(dealerInfos.get(i)
                                .getEntityBucket());
                        dealerDetails.setVisitFlag(dealerInfos.get(i)
                                .getVisitFlag());

                        fosEntityDetailsRuntimeExceptionDao
                                .create(dealerDetails);
                    }
                }
            } catch (SQLException e) {
            } finally {
                OpenHelperManager.releaseHelper();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Deletes every FOSEntityDetails row and returns how many were removed. It returns 0 when the
     * helper is null or the delete throws, because the exception is only printed.
     */
    public int clearDealerTable() {
        int deletedRows = 0;
        DatabaseHelper databaseHelper = OpenHelperManager.getHelper(activity,
                DatabaseHelper.class);

        try {

            if (databaseHelper != null) {
                Dao<FOSEntityDetails, Integer> entityDetailsDao = databaseHelper.getDao(FOSEntityDetails.class);
                DeleteBuilder<FOSEntityDetails, Integer> deleteBuilder = entityDetailsDao
                        .deleteBuilder();
                // A DeleteBuilder with no where clause matches all rows, so the whole table is
                // emptied.
                int affectedRow = deleteBuilder.delete();
                deletedRows = affectedRow;
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            OpenHelperManager.releaseHelper();
        }
        return deletedRows;

    }

    /**
     * Requests the details of selectedEntityId as a dealer ("DL") on behalf of entityID and
     * entityType. The callback then does one of three things, chosen by the searchMode and
     * beatFlag fields: caches and reloads the dealers, binds them to the pending list, or opens
     * DealerDetailsFragment with the whole list.
     */
    public void fetchDealerById(final String entityID, String entityType,
                                String selectedEntityId) {
        ApiService apiService;
        // The progress box stays visible until onNext, onError or onComplete hides it.
        progressBox.setVisibility(View.VISIBLE);

        EntityDealerbyIdRequest request = new EntityDealerbyIdRequest();
        // Concatenating with "" turns a null argument into the text "null" instead of throwing.
        // For example, a null selectedEntityId is sent as "null".
        request.setEntityID("" + entityID);
        request.setEntityType("" + entityType);
        request.setRequestedEntityType("DL");
        request.setRequestedEntityId("" + selectedEntityId);

        final com.google.gson.Gson mapper = new com.google.gson.Gson();
        String postData = mapper.toJson(request);

        final EncodedRequestt requestt = new EncodedRequestt();
        AY desObj = new AY();
        // The Gson JSON goes through desENC and the result becomes the wrapper's input data. The
        // callback reverses this with desDC before Gson parses the reply.
        requestt.setInputData(desObj.desENC(postData));

        // A new API client and service are built on every call.
        apiService = ApiClientFactory.createApiClientWithSvc(activity).create(ApiService.class);
        // The request runs on the io scheduler and the callbacks run on the Android main thread,
        // which the view updates inside onNext depend on.
        apiService.getEntityDetailById(requestt).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Registering the Disposable here is what lets onDestroy cancel this
                        // request.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String encodedResponse) {

                        // The box is hidden before the activity check, so the spinner disappears
                        // even when the response is then ignored.
                        progressBox.setVisibility(View.GONE);
                        try {

                            if (activity != null) {

                                AY desObj = new AY();
                                byte[] decodedData = desObj.desDC(encodedResponse);
                                // new String(byte[]) decodes with the platform default charset.
                                String decryptedResponse = new String(decodedData);

                                TaggedEntityIdResponse response = mapper.fromJson(decryptedResponse,
                                        TaggedEntityIdResponse.class);
                                if (response != null) {
                                    // A non-zero error code or a null dealer list leaves the
                                    // screen as it was, apart from the hidden progress box. No
                                    // message is shown here, unlike in fetchTaggedEntities.
                                    if (response.getErrorCode() == 0) {
                                        if (response.getResult().getDealerInfos() != null) {
                                            progressBox.setVisibility(View.GONE);

                                            // The three section icons are enabled only after a
                                            // dealer list has arrived.
                                            visitedPendingIcon.setEnabled(true);
                                            unscheduledIcon.setEnabled(true);
                                            visitedIcon.setEnabled(true);
                                            dealers = response.getResult().getDealerInfos();


                                            // When beatFlag is 0 the dealers are cached in the
                                            // table; any other flag binds them to the pending
                                            // section instead.
                                            if (searchMode) {
                                                if (beatFlag==0) {
                                                    if (response.getResult().getDealerInfos() != null && response.getResult().getDealerInfos().size() > 0) {
                                                        saveDealersToDb(response.getResult().getDealerInfos());
                                                    }
                                                    loadDealersFromDb();
                                                } else {
                                                    // allDealers and dealerAdapter are replaced
                                                    // together, so clicks and filtering both see the
                                                    // list now on screen.
                                                    allDealers = dealers;
                                                    if (dealers != null) {
                                                        DealerDetailAdapter adapter = new DealerDetailAdapter(activity, allDealers);
                                                        visitedPendingList.setAdapter(adapter);
                                                        visitedPendingList.setVisibility(View.VISIBLE);
                                                        othersView.setVisibility(View.VISIBLE);
                                                        dealerAdapter = adapter;
                                                    }
                                                    if (searchMode) {
                                                        String entityId =
                                                                prefsManager
                                                                        .getDecryptedString(PrefKeys.entityIdKey());
                                                        // Reads the session entity id again.
                                                        // Integer.parseInt turns "0042" into 42, which is
                                                        // sent as "42". A missing id becomes 0, and a
                                                        // non-numeric one throws NumberFormatException,
                                                        // which the surrounding catch prints.
                                                        int entityIdValue = 0;
                                                        String entityTypeValue = "";
                                                        if (entityId != null) {
                                                            entityIdValue = Integer.parseInt(entityId);
                                                        }

                                                        if (prefsManager.getDecryptedString(PrefKeys.entityTypeKey()) != null) {
                                                            entityTypeValue = prefsManager
                                                                    .getDecryptedString(PrefKeys.entityTypeKey());
                                                        }

                                                        // Starts a fetchTaggedEntities request using the
                                                        // beatFlag field and the session's entity, so every
                                                        // successful response on this path triggers another
                                                        // network call.
                                                        fetchTaggedEntities(beatFlag, String.valueOf(entityIdValue), entityTypeValue, searchMode);


                                                    } else {
                                                        // The selectedEntityId parameter hides the field, so
                                                        // the field is reached through
                                                        // BeatPlanFragment.this.
                                                        fetchDealerById(""+entityID,entityType,BeatPlanFragment.this.selectedEntityId);
                                                    }
                                                }
                                            } else {


                                                // Non-search path: the whole dealer list goes to
                                                // DealerDetailsFragment under "EntityList" in the
                                                // fragmentArgs field, which is assigned only in the
                                                // Others click.
                                                collapseAllSections();
                                                fragmentArgs.putSerializable("EntityList", dealers);

                                                // Replacing the container and adding the transaction
                                                // to the back stack lets Back return here, where
                                                // onCreateView hands back the cached rootView.
                                                FragmentManager fml = getFragmentManager();
                                                DealerDetailsFragment df = new DealerDetailsFragment();
                                                df.setArguments(fragmentArgs);
                                                fml.beginTransaction()
                                                        .replace(
                                                                R.id.container_place_holder,
                                                                df, "DealerDetailsFragment")
                                                        .addToBackStack(null).commit();


                                            }
                                        }


                                    }
                                }

                            }

                        } catch (Exception e) {
                            // Any exception while decoding, parsing or binding is printed, and the
                            // screen keeps its previous state.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // An error only hides the progress box; the user sees no message.
                        if (activity != null) {
                            progressBox.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onComplete() {
                        if (activity != null) {
                            progressBox.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Reads every FOSEntityDetails row. It returns null if the query throws an SQLException.
     */
    public ArrayList<FOSEntityDetails> loadDealersFromDb() {
        ArrayList<FOSEntityDetails> dealerInfos = null;
        DatabaseHelper databaseHelper = OpenHelperManager.getHelper(activity,
                DatabaseHelper.class);
        try {

            dealerInfos = (ArrayList<FOSEntityDetails>) databaseHelper.getDao(FOSEntityDetails.class).queryBuilder().query();

            if (dealerInfos != null && dealerInfos.size() > 0) {
                for (int i = 0; i < dealerInfos.size(); i++) {
                    FOSEntityDetails dealerInfo;
                    dealerInfo = dealerInfos.get(i);

                }
            }


        } catch (SQLException e) {
        } finally {
            OpenHelperManager.releaseHelper();
        }

        return dealerInfos;

    }

    /**
     * Requests the dealers tagged to entityID and entityType for the given beat flag. The final
     * beatFlag and searchMode parameters shadow the fields, so the callback uses the values passed
     * in. setupViews calls this with flag 1, and that callback calls it once more with flag 0.
     */
    public void fetchTaggedEntities(final int beatFlag, final String entityID, String entityType, final boolean searchMode) {
        ApiService apiService;
        progressBox.setVisibility(View.VISIBLE);
        TaggedEntityIdRequest request = new TaggedEntityIdRequest();
        request.setEntityID("" + entityID);
        request.setEntityType("" + entityType);
        request.setRequestedEntityType("DL");
        // The int is sent as text; for example, 1 becomes "1".
        request.setBeatFlag("" + beatFlag);

        final com.google.gson.Gson mapper = new com.google.gson.Gson();
        String postData = mapper.toJson(request);

        final EncodedRequestt requestt = new EncodedRequestt();
        AY desObj = new AY();
        requestt.setInputData(desObj.desENC(postData));

        apiService = ApiClientFactory.createApiClientWithSvc(activity).create(ApiService.class);
        apiService.getTaggedEntityDetailById(requestt).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String encodedResponse) {

                        progressBox.setVisibility(View.GONE);
                        try {

                            if (activity != null) {

                                AY desObj = new AY();
                                byte[] decodedData = desObj.desDC(encodedResponse);
                                String decryptedResponse = new String(decodedData);

                                TaggedEntityIdResponse response = mapper.fromJson(decryptedResponse,
                                        TaggedEntityIdResponse.class);
                                // A null response, a non-zero error code or a null dealer list
                                // shows the no-data toast. The searchMode branch below still runs
                                // afterwards, with dealers unchanged.
                                if (response != null && response.getErrorCode() == 0
                                        && response.getResult().getDealerInfos() != null) {
                                    progressBox.setVisibility(View.GONE);

                                    visitedPendingIcon.setEnabled(true);
                                    unscheduledIcon.setEnabled(true);
                                    visitedIcon.setEnabled(true);
                                    dealers = response.getResult().getDealerInfos();

                                    // Only the flag 0 list is written to the table; the flag 1
                                    // list is kept only in memory.
                                    if (beatFlag == 0 && response.getResult().getDealerInfos() != null && response.getResult().getDealerInfos().size() > 0) {
                                        saveDealersToDb(response.getResult().getDealerInfos());
                                    }

                                } else {
                                    // The toast needs a Context, and the enclosing activity check
                                    // ensures one is present.
                                    Toast.makeText(
                                            activity,
                                            activity.getResources()
                                                    .getString(
                                                            R.string.no_data_found),
                                            Toast.LENGTH_SHORT).show();

                                }


                                // Trace from setupViews: flag 1 binds the list and requests flag
                                // 0; flag 0 reloads from the table, and the chain ends there.
                                if (searchMode) {
                                    if (beatFlag==0) {
                                        loadDealersFromDb();
                                    } else {
                                        // If the first flag 1 response failed, dealers is still
                                        // null here, so nothing is bound, but the flag 0 request
                                        // below is still sent.
                                        allDealers = dealers;
                                        if (dealers != null) {
                                            DealerDetailAdapter adapter = new DealerDetailAdapter(activity, allDealers);
                                            visitedPendingList.setAdapter(adapter);
                                            visitedPendingList.setVisibility(View.VISIBLE);
                                            othersView.setVisibility(View.VISIBLE);
                                            dealerAdapter = adapter;
                                        }
                                        if (searchMode) {
                                            String entityId =
                                                    prefsManager
                                                            .getDecryptedString(PrefKeys.entityIdKey());
                                            int entityIdValue = 0;
                                            String entityTypeValue = "";
                                            if (entityId != null) {
                                                entityIdValue = Integer.parseInt(entityId);
                                            }

                                            if (prefsManager.getDecryptedString(PrefKeys.entityTypeKey()) != null) {
                                                entityTypeValue = prefsManager
                                                        .getDecryptedString(PrefKeys.entityTypeKey());
                                            }

                                            // Second pass with beat flag 0 reloads the cached dealers
                                            fetchTaggedEntities(0, String.valueOf(entityIdValue), entityTypeValue, searchMode);


                                        } else {
                                            // This method has no parameter named selectedEntityId,
                                            // so this uses the field.
                                            fetchDealerById(""+entityID,entityType,selectedEntityId);
                                        }
                                    }
                                } else {


                                    collapseAllSections();
                                    fragmentArgs.putSerializable("EntityList", dealers);

                                    FragmentManager fml = getFragmentManager();
                                    DealerDetailsFragment df = new DealerDetailsFragment();
                                    df.setArguments(fragmentArgs);
                                    fml.beginTransaction()
                                            .replace(
                                                    R.id.container_place_holder,
                                                    df, "DealerDetailsFragment")
                                            .addToBackStack(null).commit();


                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (activity != null) {
                            progressBox.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onComplete() {
                        if (activity != null) {
                            progressBox.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless the host is a BaseDashboardActivity. activity
        // and prefsManager are set here, before onCreateView, and setupViews and every callback
        // rely on both.
        activity = (BaseDashboardActivity) getActivity();
        prefsManager = SessionManager.obtain(activity);
    }

    /**
     * Binds the views, attaches the listeners, empties the dealer table and starts the first
     * fetch. The toolbar is looked up through the activity, so it must be in the activity's
     * layout, not this fragment's.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setupViews(final View view) {

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbarHeader);
        activity.setSupportActionBar(toolbar);
        TextView currentBalanceText = (TextView) toolbar.findViewById(R.id.current_balance);
        TextView currentBalance = (TextView) toolbar.findViewById(R.id.current_balance_value);
        TextView notificationText = (TextView) toolbar.findViewById(R.id.notification);
        currentBalanceText.setVisibility(View.GONE);
        notificationText.setVisibility(View.GONE);
        currentBalance.setVisibility(View.GONE);

        clearButton = (Button) view.findViewById(R.id.clearButton);
        clearButton.setOnClickListener(this);
        clearButton.setVisibility(View.VISIBLE);
        searchBox = (EditText) view.findViewById(R.id.searchbeat);
        // Every text change reruns filterDealers over the full list held by dealerAdapter.
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterDealers();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        visitedList = (ListView) view.findViewById(R.id.list_visited);
        visitedPendingList = (ListView) view.findViewById(R.id.list_visited_pending);
        unscheduledList = (ListView) view.findViewById(R.id.list_unsheduled_visits);
        callbackList = (ListView) view.findViewById(R.id.list_callback);
        visitedIcon = (ImageView) view.findViewById(R.id.image_visited);
        visitedPendingIcon = (ImageView) view
                .findViewById(R.id.image_visited_pending);
        unscheduledIcon = (ImageView) view
                .findViewById(R.id.image_unsheduled_visited);

        othersView = (TextView) view.findViewById(R.id.others);

        progressBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        // Gives the progress box 4 pixels of elevation.
        ViewCompat.setElevation(progressBox, 4);

        visitedIcon
                .setBackground(activity.getResources().getDrawable(R.drawable.collapseimageadd));

        visitedPendingIcon.setBackground(activity.getResources().getDrawable(R.drawable.collapseimageadd));

        unscheduledIcon.setBackground(activity.getResources().getDrawable(R.drawable.collapseimageadd));

        visitedIcon.setOnClickListener(this);
        visitedPendingIcon.setOnClickListener(this);
        unscheduledIcon.setOnClickListener(this);
        othersView.setOnClickListener(this);

        // Cached dealers are dropped before the tagged entities are fetched again
        clearDealerTable();


        // With these two values, the if below calls fetchTaggedEntities with flag 1.
        searchMode = true;
        beatFlag = 1;


        String entityId =
                prefsManager
                        .getDecryptedString(PrefKeys.entityIdKey());
        // Example: a stored id "15" is sent as "15", and a null id is sent as "0". A non-numeric
        // value makes parseInt throw NumberFormatException here, where no catch surrounds it.
        int entityIdValue = 0;
        String entityTypeValue = "";
        if (entityId != null) {
            entityIdValue = Integer.parseInt(entityId);
        }

        if (prefsManager.getDecryptedString(PrefKeys.entityTypeKey()) != null) {
            entityTypeValue = prefsManager
                    .getDecryptedString(PrefKeys.entityTypeKey());
        }

        if (searchMode) {
            fetchTaggedEntities(beatFlag, String.valueOf(entityIdValue), entityTypeValue, searchMode);
        } else {
            fetchDealerById(String.valueOf(entityIdValue), entityTypeValue, selectedEntityId);
        }

        // The listeners read allDealers and searchResults only when an item is clicked, so they
        // can be attached before any response has arrived.
        setupItemClicks();

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void collapseAllSections() {

        unscheduledCollapsed = true;
        visitedCollapsed = true;
        visitedPendingCollapsed = true;

        unscheduledIcon.setBackground(activity.getResources().getDrawable(R.drawable.collapseimageadd));
        visitedList.setVisibility(View.GONE);

        visitedPendingIcon.setBackground(activity.getResources().getDrawable(R.drawable.collapseimageadd));
        visitedPendingList.setVisibility(View.VISIBLE);

        visitedIcon.setBackground(activity.getResources().getDrawable(R.drawable.collapseimageadd));
        othersView.setVisibility(View.VISIBLE);


    }

    /**
     * Visited and unscheduled items open a DealerDetailsFragment with no arguments. Only pending items
     * pass the chosen dealer.
     */
    public void setupItemClicks() {

        visitedList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                FragmentManager fml = getFragmentManager();
                DealerDetailsFragment df = new DealerDetailsFragment();
                fml.beginTransaction()
                        .replace(R.id.container_place_holder, df,
                                "DealerDetailsFragment").addToBackStack(null).commit();
            }
        });

        visitedPendingList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                String selectedAgent = null;
                try {
                    // position is checked against allDealers even when searchResults is read
                    // below. An index outside the list that is read throws, and the catch at the
                    // end prints it.
                    if (position <= allDealers.size()) {

                        // The filtered list is shown while the search box has text
                        if (searchBox.getText().toString().trim().equalsIgnoreCase("")) {
                            selectedEntityId = String.valueOf(allDealers.get(position).getEntityID());
                            selectedAgent = allDealers.get(position).getEntityName();

                        }else{
                            selectedEntityId = String.valueOf(searchResults.get(position).getEntityID());
                            selectedAgent = searchResults.get(position).getEntityName();
                        }



                        // This local Bundle shadows the fragmentArgs field, so the bundle created
                        // by the Others tap is left untouched.
                        Bundle fragmentArgs = new Bundle();
                        fragmentArgs.putString("Parent", "VisitedPending");
                        fragmentArgs.putString("Parent", "AutoSearch");
                        fragmentArgs.putString("EntityName", selectedAgent);
                        fragmentArgs.putString("EntityId", selectedEntityId);
                        // The chosen dealer is always passed with entity type "DL".
                        fragmentArgs.putString("EntityType", "DL");

                        FragmentManager fml = getFragmentManager();
                        DealerDetailsFragment fragmentSearch = new DealerDetailsFragment();
                        fragmentSearch.setArguments(fragmentArgs);
                        // Unlike the other transactions, which pass null, this back-stack entry is
                        // named "DealerDetailsFragment".
                        fml.beginTransaction()
                                .replace(
                                        R.id.container_place_holder,
                                        fragmentSearch, "DealerDetailsFragment")
                                .addToBackStack("DealerDetailsFragment").commit();



                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        unscheduledList
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                        FragmentManager fml = getFragmentManager();
                        DealerDetailsFragment df = new DealerDetailsFragment();
                        fml.beginTransaction()
                                .replace(R.id.container_place_holder, df,
                                        "DealerDetailsFragment").addToBackStack(null).commit();
                    }
                });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {

        // The inflated view is kept in rootView, so later calls return the same view. setupViews,
        // with its table wipe and first fetch, therefore runs once per fragment instance.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_beatplan, container,
                    false);
            setupViews(rootView);

        }
        return rootView;
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Disposing here cancels any request still in flight before the fragment goes away.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();
        // Applied on every resume, including when the user returns to this fragment from the back
        // stack.
        activity.setToolbarContent("Beat Plan");
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View view) {

        // Each icon toggles its own section. Opening a section sets its icon to collapse_image and
        // closes the other two. Closing it hides the visited and pending lists and the Others
        // link.
        switch (view.getId()) {
            case R.id.image_visited:
                if (visitedCollapsed) {
                    visitedCollapsed = false;
                    visitedPendingCollapsed = true;
                    unscheduledCollapsed = true;
                    visitedIcon
                            .setBackground(activity.getResources().getDrawable(R.drawable.collapse_image));
                    visitedList.setVisibility(View.VISIBLE);
                    visitedPendingList.setVisibility(View.GONE);

                    visitedPendingIcon.setBackground(activity.getResources().getDrawable(R.drawable.collapseimageadd));

                    othersView.setVisibility(View.GONE);

                    unscheduledIcon
                            .setBackground(activity.getResources().getDrawable(R.drawable.collapseimageadd));

                } else {
                    visitedCollapsed = true;
                    visitedIcon
                            .setBackground(activity.getResources().getDrawable(R.drawable.collapseimageadd));
                    visitedList.setVisibility(View.GONE);
                    visitedPendingList.setVisibility(View.GONE);
                    othersView.setVisibility(View.GONE);
                }
                // A visited tap clears both selection flags. The unscheduled case leaves them as
                // they were.
                pendingSelected = false;
                othersSelected = false;
                break;

            case R.id.image_visited_pending:
                if (visitedPendingCollapsed) {
                    visitedPendingCollapsed = false;
                    visitedCollapsed = true;
                    unscheduledCollapsed = true;
                    visitedPendingIcon.setBackground(activity.getResources().getDrawable(
                            R.drawable.collapse_image));
                    visitedPendingList.setVisibility(View.VISIBLE);
                    visitedList.setVisibility(View.GONE);
                    visitedIcon
                            .setBackground(activity.getResources().getDrawable(R.drawable.collapseimageadd));
                    othersView.setVisibility(View.GONE);
                    unscheduledIcon
                            .setBackground(activity.getResources()
                                    .getDrawable(R.drawable.collapseimageadd));

                } else {
                    visitedPendingCollapsed = true;
                    visitedPendingIcon.setBackground(activity.getResources().getDrawable(
                            R.drawable.collapseimageadd));
                    visitedList.setVisibility(View.GONE);
                    visitedPendingList.setVisibility(View.GONE);
                    othersView.setVisibility(View.GONE);


                }
                // pendingSelected becomes true whether the section was just opened or closed.
                pendingSelected = true;
                othersSelected = false;


                // Runs after either branch above. Once dealers has loaded, the pending list is
                // rebound to the list that item clicks index, filtered while the search box has text, and shown.
                if (dealers != null) {
                    DealerDetailAdapter adapter = new DealerDetailAdapter(activity,
                            searchBox.getText().toString().trim().equalsIgnoreCase("") ? allDealers : searchResults);
                    visitedPendingList.setAdapter(adapter);
                    visitedPendingList.setVisibility(View.VISIBLE);
                }


                break;


            case R.id.image_unsheduled_visited:
                if (unscheduledCollapsed) {
                    unscheduledCollapsed = false;
                    visitedCollapsed = true;
                    visitedPendingCollapsed = true;
                    unscheduledIcon.setBackground(activity.getResources().getDrawable(
                            R.drawable.collapse_image));
                    visitedList.setVisibility(View.GONE);

                    visitedPendingIcon.setBackground(activity.getResources()
                            .getDrawable(R.drawable.collapseimageadd));

                    visitedPendingList.setVisibility(View.GONE);
                    visitedIcon.setBackground(activity.getResources().getDrawable(R.drawable.collapseimageadd));
                    othersView.setVisibility(View.VISIBLE);

                } else {
                    unscheduledCollapsed = true;
                    unscheduledIcon.setBackground(activity.getResources()
                            .getDrawable(R.drawable.collapseimageadd));
                    visitedList.setVisibility(View.GONE);
                    visitedPendingList.setVisibility(View.GONE);
                    othersView.setVisibility(View.GONE);

                }
                break;
            case R.id.others:
                pendingSelected = false;
                othersSelected = true;
                collapseAllSections();

                // Each Others tap replaces the field with a new bundle. A fetch callback that
                // later takes its non-search branch adds "EntityList" to this same bundle.
                fragmentArgs = new Bundle();
                fragmentArgs.putString("Parent", "Others");
                FragmentManager fml = getFragmentManager();
                DealerSearchFragment2 fragmentSearch = new DealerSearchFragment2();
                fragmentSearch.setArguments(fragmentArgs);

                try {
                    fml.beginTransaction()
                            .replace(R.id.container_place_holder,
                                    fragmentSearch, "DealerSearchFragment2").addToBackStack(null)
                            .commit();
                } catch (Exception e) {
                    // If the first call throws, the same replacement is tried once more through
                    // commitAllowingStateLoss() instead of commit(). An exception here is not caught.
                    fml.beginTransaction()
                            .replace(R.id.container_place_holder,
                                    fragmentSearch, "DealerSearchFragment2").addToBackStack(null)
                            .commitAllowingStateLoss();
                }

                break;
            case R.id.clearButton:
                // Clearing the text fires onTextChanged, so filterDealers rebinds allDealers to
                // the pending list.
                searchBox.setText("");
                break;
        }
    }


    /**
     * Empty text rebinds allDealers. Any other text rebuilds searchResults from dealerAdapter's
     * items whose basic detail contains the text, ignoring case, and binds those copies to the
     * pending list.
     */
    public void filterDealers(){
        String filterString=searchBox.getText().toString();
        if(filterString.length()==0){
            if (allDealers != null) {
                DealerDetailAdapter adapter = new DealerDetailAdapter(activity, allDealers);
                visitedPendingList.setAdapter(adapter);
                    visitedPendingList.setVisibility(View.VISIBLE);
            }
        }
        else {
            searchResults = null;
            searchResults = new ArrayList<DealerInfo>();
            if (dealerAdapter != null) {
                // Filtering never replaces dealerAdapter. So typing "ab" after "a" searches the
                // full list again, not the "a" results.
                for (int i = 0; i < dealerAdapter.getCount(); i++) {

                    DealerInfo dealer = new DealerInfo();
                    // Both sides are lowercased, so the filter "RAM" matches a basic detail such
                    // as "shri ram stores".
                    if (((DealerInfo) dealerAdapter.getItem(i)).getBasicDetail().toLowerCase()
                            .contains(filterString.toLowerCase())) {
                        // Only the id, name, type, visit flag and transaction mobile number are
                        // copied; the copy's other fields are not set.
                        dealer.setEntityID(((DealerInfo) dealerAdapter.getItem(i)).getEntityID());
                        dealer.setEntityName(((DealerInfo) dealerAdapter.getItem(i)).getEntityName());
                        dealer.setEntityType(((DealerInfo) dealerAdapter.getItem(i)).getEntityType());
                        dealer.setVisitFlag(((DealerInfo) dealerAdapter.getItem(i)).getVisitFlag());
                        dealer.setMobileNoTransaction(((DealerInfo) dealerAdapter.getItem(i)).getMobileNoTransaction());
                        searchResults.add(dealer);
                    }
                }
            }

            // With no match an empty list is bound.
            if (searchResults != null) {

                // searchResults is bound even when nothing matched, so the pending list shows no
                // rows.
                DealerDetailAdapter adapter = new DealerDetailAdapter(activity, searchResults);
                visitedPendingList.setAdapter(adapter);
                visitedPendingList.setVisibility(View.VISIBLE);
            }

        }

    }

}
