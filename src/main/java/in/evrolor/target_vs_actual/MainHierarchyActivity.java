/*
 * Shows one level of a target-versus-actual KPI hierarchy as a list fetched from an encrypted
 * endpoint. onCreate fills the month headers and the user name, reads the main entity from stored
 * preferences and the drill-down context from intent extras, then picks one of three request
 * shapes by the "type" extra and calls fetchTargetData. That method blocks touches, encrypts a
 * JSON TargetRequest and enqueues it. The callback decodes the reply, fills the RecyclerView
 * through TargetResultAdapter and registers this activity for long clicks. A long click opens a
 * confirmation dialog whose Ok button starts CompleteHierarchyGrid with the row's ids.
 */
package in.evrolor.target_vs_actual;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import app.api.ApiClientFactory;
import app.config2.ChannelIds;
import app.ids.ResourceIds;
import app.session.PreferenceReader;
import app.util.SessionManager;

import com.google.gson.Gson;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.R;
import in.evrolor.target_vs_actual.model.TargerResultData;
import in.evrolor.target_vs_actual.model.TargetRequest;
import in.evrolor.target_vs_actual.model.TargetResult;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.targetlist.OnItemLongClickListener;
import ui.targetlist.TargetResultAdapter;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class MainHierarchyActivity extends BaseTargetActivity implements OnItemLongClickListener {
    /**
     * Entity type and id are loaded from PreferenceReader in onCreate, sent as the main entity by
     * all three fetch calls, and forwarded to CompleteHierarchyGrid.
     */
    private String entityType = "";
    private Integer entityId = 0;
    private String searchId = "";
    /**
     * Drill-down level: read from the "type" extra, set to 0 at top level, and incremented before
     * a sub-entity request; the response callback passes its value at that moment to
     * TargetResultAdapter.
     */
    private Integer searchType = 0;
    private String userType = "";
    private boolean loaded = true;
    private ProgressBar progressBar;
    /**
     * Shared cipher: desENC output becomes the request's input data, and desDC turns the response
     * body into bytes that are parsed as JSON.
     */
    private AY crypto = new AY();
    /**
     * Intent extras; null when the activity starts without extras, which selects the top-level KPI
     * request in onCreate.
     */
    private Bundle arguments;
    /**
     * Backing map for _$_findCachedViewById, keyed by view id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Sends one target request and renders its result; the six strings fill the request's main and
     * sub entity type, id and search id in that order. Touch input stays blocked and the progress
     * bar stays visible until a callback clears them.
     */
    private final void fetchTargetData(String mainEntityType, String mainEntityId, String mainSearchId, String subEntityType, String subEntityId, String subSearchId) {
        // FLAG_NOT_TOUCHABLE stops taps on the list while the call is in flight; both callbacks
        // clear it again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        TargetRequest mRequest = new TargetRequest();
        mRequest.setMainEntityType(mainEntityType);
        mRequest.setMainEntityID(mainEntityId);
        mRequest.setMainSearchID(mainSearchId);
        mRequest.setSubEntityType(subEntityType);
        mRequest.setSubEntityID(subEntityId);
        mRequest.setSubSearchID(subSearchId);
        // The request is serialized to JSON, and only its encrypted form is sent, wrapped as the
        // input data of an EncodedRequestt.
        String mTargetJson = new Gson().toJson(mRequest);
        EncodedRequestt mTargetRequest = new EncodedRequestt();
        AY nativeDes = this.crypto;
        mTargetRequest.setInputData(nativeDes.desENC(mTargetJson));
        // The service returns the encrypted reply as a raw String, which the callback decodes
        // itself.
        ApiService apiService = ApiClientFactory.createPinnedOptionalAuthClient(this).create(ApiService.class);
        Call<String> mTargetDataAPICall = apiService.getDishMagicSalesTargetAchievement(mTargetRequest);
        if (mTargetDataAPICall != null) {
            // Retrofit on Android delivers callbacks on the main thread, so these callbacks can
            // change views directly.
            mTargetDataAPICall.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // The request may complete after the user has left, so all UI work is skipped
                    // once the activity is finishing.
                    if (!MainHierarchyActivity.this.isFinishing()) {
                        ProgressBar progressBar = MainHierarchyActivity.this.progressBar;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        MainHierarchyActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        // On a transport failure the list is hidden and a server error alert is
                        // shown through showAlert, while the response branches use
                        // showAlertAndFinish.
                        RecyclerView recyclerView = (RecyclerView) MainHierarchyActivity.this._$_findCachedViewById(ResourceIds.targetRecyclerView);
                        if (recyclerView != null) {
                            recyclerView.setVisibility(View.GONE);
                        }
                        MainHierarchyActivity mainHierarchyActivity = MainHierarchyActivity.this;
                        mainHierarchyActivity.showAlert(mainHierarchyActivity.getString(R.string.server_error));
                    }
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    ArrayList<TargerResultData> mResult;
                    if (!MainHierarchyActivity.this.isFinishing()) {
                        ProgressBar progressBar = MainHierarchyActivity.this.progressBar;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        MainHierarchyActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        // Only a 2xx reply is decoded; any other status goes to the no_record
                        // branch at the end.
                        if (response.isSuccessful()) {
                            String responseData = response.body();
                            AY crypto = MainHierarchyActivity.this.getCrypto();
                            // A 2xx reply with no body throws NullPointerException here before
                            // desDC is reached.
                            Objects.requireNonNull(responseData);
                            byte[] bytes = crypto.desDC(responseData);
                            Charset charset = Charsets.UTF_8;
                            // The bytes from desDC are read as UTF-8 and must form TargetResult
                            // JSON.
                            TargetResult mTargetResult = new Gson().fromJson(new String(bytes, charset), TargetResult.class);
                            Integer resultCode;
                            // Result code 0 is the success marker; a null result, a null code or
                            // any other code goes to the branch that shows resultDesc.
                            if (mTargetResult != null && (resultCode = mTargetResult.getResultCode()) != null && resultCode.intValue() == 0) {
                                mResult = mTargetResult.getResult();
                                if (mResult.size() > 0) {
                                    MainHierarchyActivity mainHierarchyActivity = MainHierarchyActivity.this;
                                    // The adapter reads searchType at response time, so a request
                                    // started with type 2 renders at level 3 after onCreate's
                                    // increment.
                                    TargetResultAdapter adapter = new TargetResultAdapter(mainHierarchyActivity, mResult, mainHierarchyActivity.getSearchType().intValue(), true);
                                    RecyclerView recyclerView2 = (RecyclerView) MainHierarchyActivity.this._$_findCachedViewById(ResourceIds.targetRecyclerView);
                                    if (recyclerView2 != null) {
                                        // The vertical layout manager is attached before the
                                        // adapter on every successful response.
                                        recyclerView2.setLayoutManager(new LinearLayoutManager(MainHierarchyActivity.this));
                                    }
                                    RecyclerView recyclerView3 = (RecyclerView) MainHierarchyActivity.this._$_findCachedViewById(ResourceIds.targetRecyclerView);
                                    if (recyclerView3 != null) {
                                        recyclerView3.setAdapter(adapter);
                                    }
                                    // Registering this activity routes row long clicks to
                                    // onItemLongClick and the detail dialog.
                                    adapter.setLongClickListener(MainHierarchyActivity.this);
                                } else {
                                    // Code 0 with an empty list is reported as no record, the same
                                    // as a non-2xx status.
                                    RecyclerView recyclerView4 = (RecyclerView) MainHierarchyActivity.this._$_findCachedViewById(ResourceIds.targetRecyclerView);
                                    if (recyclerView4 != null) {
                                        recyclerView4.setVisibility(View.GONE);
                                    }
                                    MainHierarchyActivity mainHierarchyActivity2 = MainHierarchyActivity.this;
                                    mainHierarchyActivity2.showAlertAndFinish(mainHierarchyActivity2.getString(R.string.no_record));
                                }
                            } else {
                                RecyclerView recyclerView = (RecyclerView) MainHierarchyActivity.this._$_findCachedViewById(ResourceIds.targetRecyclerView);
                                if (recyclerView != null) {
                                    recyclerView.setVisibility(View.GONE);
                                }
                                // When parsing produced no object, null is passed as the message.
                                MainHierarchyActivity.this.showAlertAndFinish(mTargetResult != null ? mTargetResult.getResultDesc() : null);
                            }
                        } else {
                            RecyclerView recyclerView5 = (RecyclerView) MainHierarchyActivity.this._$_findCachedViewById(ResourceIds.targetRecyclerView);
                            if (recyclerView5 != null) {
                                recyclerView5.setVisibility(View.GONE);
                            }
                            MainHierarchyActivity mainHierarchyActivity3 = MainHierarchyActivity.this;
                            mainHierarchyActivity3.showAlertAndFinish(mainHierarchyActivity3.getString(R.string.no_record));
                        }
                    }
                }
            });
        }
    }

    /**
     * Lets the response callback reach the same cipher instance that encoded the request.
     */
    public final AY getCrypto() {
        return this.crypto;
    }

    /**
     * Read by the response callback to pass the current drill-down level to TargetResultAdapter.
     */
    public final Integer getSearchType() {
        return this.searchType;
    }

    /**
     * Asks the user to confirm opening the full KPI hierarchy for a row. The prompt prefix is
     * followed by the row's sub-entity name, which appears as the text "null" when result is null.
     */
    private final void showDetailDialog(String name, TargerResultData result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(name + (result != null ? result.getSubEntityName() : null));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Ok forwards this screen's main entity plus the row's ids and names as extras.
                // Values written as "" + value arrive as strings, so a null row gives the literal
                // "null"; the other extras keep their getter's type and may be null.
                Intent intent = new Intent(MainHierarchyActivity.this, CompleteHierarchyGrid.class);
                intent.putExtra("MainEntityType", MainHierarchyActivity.this.entityType);
                intent.putExtra("MainEntityId", String.valueOf(MainHierarchyActivity.this.entityId));
                intent.putExtra("EntityName", result != null ? result.getEntityName() : null);
                intent.putExtra("EntityID", result != null ? result.getEntityID() : null);
                intent.putExtra("KPIName", "" + (result != null ? result.getKPIName() : null));
                intent.putExtra("SubEntityType", "" + (result != null ? result.getSubEntityType() : null));
                intent.putExtra("SubEntityID", result != null ? result.getSubEntityID() : null);
                intent.putExtra("SubEntityName", "" + (result != null ? result.getSubEntityName() : null));
                intent.putExtra("TargetVsAchievementID", result != null ? result.getTargetVsAchievementID() : null);
                intent.putExtra("TargetVsAchievementWebID", result != null ? result.getTargetVsAchievementWebID() : null);
                MainHierarchyActivity.this.startActivity(intent);
            }
        });
        // Cancel only dismisses, leaving this screen unchanged.
        builder.setNegativeButton("Cancel", new CancelClickListener());
        builder.show();
    }

    @Override
    public void onItemLongClick(int position, TargerResultData viewData) {
        // The prompt is the complete_kpi_detail string plus a space, followed in the dialog by the
        // row's sub-entity name; position is ignored.
        showDetailDialog(getString(R.string.complete_kpi_detail) + " ", viewData);
    }

    /**
     * Builds the header, resolves the entity and drill-down level, and starts the first fetch.
     * Cached view lookups work only after setContentView.
     */
    @Override
    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; called afterwards, the platform
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.drill_down_main);
        this.arguments = getIntent().getExtras();
        // The spinner is created in code and added at 250 by 250 pixels, centered in the progress
        // container; without that container it is never attached to the layout.
        this.progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(250, 250);
        mLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(ResourceIds.progressContainer);
        if (relativeLayout != null) {
            ProgressBar progressBar2 = this.progressBar;
            Objects.requireNonNull(progressBar2);
            relativeLayout.addView(progressBar2, mLayoutParams);
        }
        Calendar cal = Calendar.getInstance();
        // MMM formats the month abbreviation in the default locale, so these labels and the "jan"
        // checks below depend on that locale.
        SimpleDateFormat month_date = new SimpleDateFormat("MMM");
        String mCurrentMonth = month_date.format(cal.getTime());
        TextView currentTargetLabel = (TextView) _$_findCachedViewById(ResourceIds.txtCurrentTarget);
        if (currentTargetLabel != null) {
            currentTargetLabel.setText(getString(R.string.current_target));
        }
        TextView currentMonthActualLabel = (TextView) _$_findCachedViewById(ResourceIds.txtCurrentMonthActual);
        if (currentMonthActualLabel != null) {
            currentMonthActualLabel.setText(mCurrentMonth + " " + getString(R.string.actual));
        }
        String previousMonth;
        int januaryFlag;
        // This is a case-insensitive match on "jan". Only the month abbreviation is printed, so
        // the year shifts change no label: in January the labels read Jan, Dec and Nov.
        if (StringsKt.equals(mCurrentMonth, "jan", true)) {
            cal.add(Calendar.MONTH, -1);
            cal.add(Calendar.YEAR, 1);
            previousMonth = month_date.format(cal.getTime());
            januaryFlag = 1;
        } else {
            cal.add(Calendar.MONTH, -1);
            previousMonth = month_date.format(cal.getTime());
            januaryFlag = 0;
        }
        TextView previousMonthActualLabel = (TextView) _$_findCachedViewById(ResourceIds.txtPreviousMonthActual);
        if (previousMonthActualLabel != null) {
            previousMonthActualLabel.setText(previousMonth + " " + getString(R.string.actual));
        }
        String secondPreviousMonth;
        // This branch covers February: Feb goes back to Jan, then one more month back gives Dec,
        // so the labels read Feb, Jan and Dec.
        if (StringsKt.equals(previousMonth, "jan", true)) {
            cal.add(Calendar.MONTH, -1);
            cal.add(Calendar.YEAR, -1);
            secondPreviousMonth = month_date.format(cal.getTime());
        } else if (januaryFlag == 1) {
            cal.add(Calendar.MONTH, -1);
            cal.add(Calendar.YEAR, -1);
            secondPreviousMonth = month_date.format(cal.getTime());
        } else {
            cal.add(Calendar.MONTH, -1);
            secondPreviousMonth = month_date.format(cal.getTime());
        }
        TextView secondPreviousMonthActualLabel = (TextView) _$_findCachedViewById(ResourceIds.txtSecondPreviousMonthActual);
        if (secondPreviousMonthActualLabel != null) {
            secondPreviousMonthActualLabel.setText(secondPreviousMonth + " " + getString(R.string.actual));
        }
        // The header shows the session's UserName entry as returned by getDecryptedString.
        SessionManager sessionManager = SessionManager.obtain(this);
        TextView userNameLabel = (TextView) _$_findCachedViewById(ResourceIds.txtUserName);
        if (userNameLabel != null) {
            userNameLabel.setText(sessionManager.getDecryptedString("UserName"));
        }
        // The main entity comes from stored preferences rather than the intent, so every level
        // queries the same entity.
        this.entityId = PreferenceReader.getStoredInt(this);
        this.entityType = PreferenceReader.getStoredStringThree(this);
        this.searchId = ChannelIds.searchId;
        // When extras are present, the drill-down path is taken; without them, the top-level KPI
        // list is requested.
        if (this.arguments != null) {
            TextView columnTitleView = (TextView) _$_findCachedViewById(ResourceIds.txtColumnTitle);
            if (columnTitleView != null) {
                columnTitleView.setText(getString(R.string.user_name));
            }
            Bundle bundle = this.arguments;
            // Bundle.getInt returns 0 for a missing key, so absent ids default to 0 and a missing
            // type falls into the type 0 branch.
            Integer targetVsAchievementWebId = bundle != null ? Integer.valueOf(bundle.getInt("TargetVsAchievementWebID")) : null;
            Bundle bundle2 = this.arguments;
            this.searchType = bundle2 != null ? Integer.valueOf(bundle2.getInt("type")) : null;
            Bundle bundle3 = this.arguments;
            String dbKPIName = bundle3 != null ? bundle3.getString("KPIName") : null;
            Bundle bundle4 = this.arguments;
            if (bundle4 != null) {
                bundle4.getString("EntityID");
            }
            Bundle bundle5 = this.arguments;
            if (bundle5 != null) {
                bundle5.getString("EntityName");
            }
            Bundle bundle6 = this.arguments;
            this.userType = bundle6 != null ? bundle6.getString("usertype") : null;
            Bundle bundle7 = this.arguments;
            String dbSubEntityType = bundle7 != null ? bundle7.getString("SubEntityType") : null;
            Bundle bundle8 = this.arguments;
            String dbSubEntityName = bundle8 != null ? bundle8.getString("SubEntityName") : null;
            Bundle bundle9 = this.arguments;
            Integer subEntityId = bundle9 != null ? Integer.valueOf(bundle9.getInt("SubEntityID")) : null;
            TextView searchForView = (TextView) _$_findCachedViewById(ResourceIds.txtSearchFor);
            if (searchForView != null) {
                searchForView.setVisibility(View.VISIBLE);
            }
            this.loaded = true;
            // There are three request shapes: type 1 searches by the chosen KPI's web id, type 0
            // repeats the top-level request, and any other type asks for the sub entity with the
            // web id as the sub search id.
            if (isNetworkConnected()) {
                Integer num = this.searchType;
                if (num == null || num.intValue() != 1) {
                    Integer num2 = this.searchType;
                    if (num2 == null || num2.intValue() != 0) {
                        // For type 2 and above the caption reads "<search> <KPI> For <sub entity
                        // name>", and searchType goes up by one before the fetch, so 2 becomes 3.
                        TextView txtSearchFor = (TextView) _$_findCachedViewById(ResourceIds.txtSearchFor);
                        if (txtSearchFor != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(getString(R.string.search));
                            sb.append(" ");
                            sb.append(dbKPIName);
                            sb.append(" For ");
                            sb.append(dbSubEntityName);
                            txtSearchFor.setText(sb.toString());
                        }
                        Integer num3 = this.searchType;
                        this.searchType = num3 != null ? Integer.valueOf(num3.intValue() + 1) : null;
                        // Here the main search id is "0", and the web id travels as the sub search
                        // id instead.
                        fetchTargetData(this.entityType, this.entityId + "", "0", dbSubEntityType, subEntityId + "", targetVsAchievementWebId + "");
                    } else {
                        TextView txtColumnTitle = (TextView) _$_findCachedViewById(ResourceIds.txtColumnTitle);
                        if (txtColumnTitle != null) {
                            txtColumnTitle.setText(getString(R.string.kpi_name));
                        }
                        // Type 0 behaves like a launch without extras: KPI Name column title,
                        // hidden search caption, all sub fields zero.
                        this.searchType = 0;
                        TextView txtSearchFor = (TextView) _$_findCachedViewById(ResourceIds.txtSearchFor);
                        if (txtSearchFor != null) {
                            txtSearchFor.setVisibility(View.GONE);
                        }
                        if (isNetworkConnected()) {
                            fetchTargetData(this.entityType, this.entityId + "", "0", "", "0", "0");
                        } else {
                            showAlert(getString(R.string.no_internet));
                        }
                    }
                } else {
                    TextView txtSearchFor = (TextView) _$_findCachedViewById(ResourceIds.txtSearchFor);
                    if (txtSearchFor != null) {
                        // Type 1 keeps searchType at 1 and sends the web id as the main search id,
                        // with the sub fields "", "0" and "0".
                        txtSearchFor.setText(getString(R.string.search_for) + " " + dbKPIName);
                    }
                    fetchTargetData(this.entityType, this.entityId + "", targetVsAchievementWebId + "", "", "0", "0");
                }
            } else {
                // When offline, no request is sent, so the list stays empty and touches are never
                // blocked.
                showAlert(getString(R.string.no_internet));
            }
        } else {
            TextView txtColumnTitle = (TextView) _$_findCachedViewById(ResourceIds.txtColumnTitle);
            if (txtColumnTitle != null) {
                txtColumnTitle.setText(getString(R.string.kpi_name));
            }
            // At top level the column shows KPI names, there is no search caption, and the request
            // sends every search and sub field as zero or empty.
            this.searchType = 0;
            TextView txtSearchFor = (TextView) _$_findCachedViewById(ResourceIds.txtSearchFor);
            if (txtSearchFor != null) {
                txtSearchFor.setVisibility(View.GONE);
            }
            if (isNetworkConnected()) {
                fetchTargetData(this.entityType, this.entityId + "", "0", "", "0", "0");
            } else {
                showAlert(getString(R.string.no_internet));
            }
        }
        // The back arrow closes this screen.
        ImageView backButton = (ImageView) _$_findCachedViewById(ResourceIds.imgBack);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MainHierarchyActivity.this.finish();
                }
            });
        }
    }

    /**
     * Returns the view for an id and caches each one found in viewCache. An id that is not found
     * returns null and is not cached, so it is looked up again on every call.
     */
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                map.put(Integer.valueOf(i), findViewById);
                view = findViewById;
            } else {
                view = null;
            }
        }
        return view;
    }
}
