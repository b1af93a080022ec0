/*
 * Screen that lists the target and actual figures for one sub-entity. onCreate fills in the column
 * headers, the user name and the back button, then copies the identifiers from the launching
 * intent into fields. If the network is up, it calls loadTargetData. loadTargetData blocks touches
 * and shows a spinner, then sends one encoded request built from those fields. The asynchronous
 * callback clears the block and the spinner. It then either binds the decoded records to the
 * RecyclerView, or hides the list and shows an alert. Every view lookup goes through
 * _$_findCachedViewById, which shares the viewCache map.
 */
package in.evrolor.target_vs_actual;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.targetlist.TargetResultAdapter;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import com.google.gson.Gson;

import app.ids.ResourceIds;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.R;
import in.evrolor.target_vs_actual.model.TargerResultData;
import in.evrolor.target_vs_actual.model.TargetRequest;
import in.evrolor.target_vs_actual.model.TargetResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.SessionManager;

import kotlin.text.Charsets;

public final class CompleteHierarchyGrid extends BaseTargetActivity {
    /**
     * Maps a view id to the View found for it. _$_findCachedViewById stores only lookups that
     * succeed, so an id that is not in the layout is searched again on each call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * The defaults here last only until onCreate reads the extras. Bundle.getString returns null
     * for a missing key, so the String fields can end up null. Bundle.getInt returns 0 for a
     * missing key, so the Integer fields then hold 0.
     */
    private Integer entityId = 0;
    private String entityName = "";
    private Bundle intentExtras;
    private String kpiName = "";
    private String mainEntityId = "";
    private String mainEntityType = "";
    private ProgressBar progressBar;
    private Integer subEntityId = 0;
    private String subEntityName = "";
    private String subEntityType = "";
    private Integer targetAchievementId = 0;
    /**
     * Encodes the outgoing request JSON and decodes the response body. The response callback
     * reaches it through getCrypto.
     */
    private AY crypto = new AY();

    /**
     * requestWindowFeature must run before setContentView, because Android rejects feature
     * requests once content has been added. Every view lookup below depends on the layout set by
     * setContentView.
     */
    @Override
    @SuppressLint({"SetTextI18n"})
    protected void onCreate(Bundle bundle) {
        String mainType;
        Integer subId;
        String mainId;
        String name;
        Integer id;
        String kpi;
        Integer achievementId;
        String subType;
        String subName;
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.complete_hirarchy);
        // The spinner is created in code at 250 by 250 pixels. If the layout has no contentScroll
        // view, it is never attached, and the later visibility changes then show nothing.
        this.progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(250, 250);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ScrollView scrollView = (ScrollView) _$_findCachedViewById(ResourceIds.contentScroll);
        if (scrollView != null) {
            scrollView.addView(this.progressBar, layoutParams);
        }
        TextView currentTargetLabel = (TextView) _$_findCachedViewById(ResourceIds.currentTargetHeader);
        if (currentTargetLabel != null) {
            currentTargetLabel.setText(getString(R.string.current_target));
        }
        TextView currentActualLabel = (TextView) _$_findCachedViewById(ResourceIds.currentActualHeader);
        if (currentActualLabel != null) {
            currentActualLabel.setText(getString(R.string.current_actual));
        }
        TextView previousTargetLabel = (TextView) _$_findCachedViewById(ResourceIds.previousTargetHeader);
        if (previousTargetLabel != null) {
            previousTargetLabel.setText(getString(R.string.previous_target));
        }
        TextView previousActualLabel = (TextView) _$_findCachedViewById(ResourceIds.previousActualHeader);
        if (previousActualLabel != null) {
            previousActualLabel.setText(getString(R.string.previos_actual));
        }
        // The user name is read from the session with getDecryptedString under the key "UserName".
        SessionManager sessionManager = SessionManager.obtain(this);
        TextView userNameView = (TextView) _$_findCachedViewById(ResourceIds.userNameText);
        if (userNameView != null) {
            userNameView.setText(sessionManager.getDecryptedString("UserName"));
        }
        ImageView backView = (ImageView) _$_findCachedViewById(ResourceIds.backButton);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CompleteHierarchyGrid.this.finish();
                }
            });
        }
        // With no extras at all, the activity finishes straight away and sends no request.
        // Otherwise, every field below is taken from the same Bundle.
        Bundle extras = getIntent().getExtras();
        this.intentExtras = extras;
        if (extras != null) {
            if (extras != null) {
                mainType = extras.getString("MainEntityType");
            } else {
                mainType = null;
            }
            this.mainEntityType = mainType;
            Bundle extrasForMainId = this.intentExtras;
            if (extrasForMainId != null) {
                mainId = extrasForMainId.getString("MainEntityId");
            } else {
                mainId = null;
            }
            this.mainEntityId = mainId;
            Bundle extrasForName = this.intentExtras;
            if (extrasForName != null) {
                name = extrasForName.getString("EntityName");
            } else {
                name = null;
            }
            this.entityName = name;
            Bundle extrasForId = this.intentExtras;
            if (extrasForId != null) {
                id = Integer.valueOf(extrasForId.getInt("EntityID"));
            } else {
                id = null;
            }
            this.entityId = id;
            Bundle extrasForKpi = this.intentExtras;
            if (extrasForKpi != null) {
                kpi = extrasForKpi.getString("KPIName");
            } else {
                kpi = null;
            }
            this.kpiName = kpi;
            Bundle extrasForAchievement = this.intentExtras;
            if (extrasForAchievement != null) {
                achievementId = Integer.valueOf(extrasForAchievement.getInt("TargetVsAchievementID"));
            } else {
                achievementId = null;
            }
            this.targetAchievementId = achievementId;
            Bundle extrasForSubType = this.intentExtras;
            if (extrasForSubType != null) {
                subType = extrasForSubType.getString("SubEntityType");
            } else {
                subType = null;
            }
            this.subEntityType = subType;
            Bundle extrasForSubName = this.intentExtras;
            if (extrasForSubName != null) {
                subName = extrasForSubName.getString("SubEntityName");
            } else {
                subName = null;
            }
            this.subEntityName = subName;
            Bundle extrasForSubId = this.intentExtras;
            if (extrasForSubId != null) {
                subId = Integer.valueOf(extrasForSubId.getInt("SubEntityID"));
            } else {
                subId = null;
            }
            this.subEntityId = subId;
            // The title is the localized prefix, a space, then subEntityName. Java string
            // concatenation writes a null name as "null".
            TextView titleView = (TextView) _$_findCachedViewById(ResourceIds.titleText);
            if (titleView != null) {
                titleView.setText(getString(R.string.complete_kpi_detail) + " " + this.subEntityName);
            }
            // The data is loaded only when isNetworkConnected reports a connection. Otherwise the
            // user sees the no_internet alert and the list stays empty.
            if (isNetworkConnected()) {
                loadTargetData();
            } else {
                showAlert(getString(R.string.no_internet));
            }
        } else {
            finish();
        }
    }

    /**
     * Returns the cached view for id i, or looks it up with findViewById and caches a non-null
     * result. For example, the first targetList lookup searches the layout, and later calls return
     * the same instance from viewCache. It returns null when the id is not in the layout.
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

    public final AY getCrypto() {
        return this.crypto;
    }

    /**
     * Call this only after onCreate has filled the entity fields, because the request is built
     * from them. The touch block and the spinner set here are undone only inside the callbacks
     * below.
     */
    private final void loadTargetData() {
        Window window = getWindow();
        if (window != null) {
            // block touches while the request is running
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        ProgressBar bar = this.progressBar;
        if (bar != null) {
            bar.setVisibility(View.VISIBLE);
        }
        // Both search IDs are fixed at "0". The sub-entity id is turned into a String by
        // concatenation, so 42 becomes "42" and a null id becomes "null".
        TargetRequest targetRequest = new TargetRequest();
        targetRequest.setMainEntityType(this.mainEntityType);
        targetRequest.setMainEntityID(this.mainEntityId);
        targetRequest.setMainSearchID("0");
        targetRequest.setSubEntityType(this.subEntityType);
        targetRequest.setSubEntityID("" + this.subEntityId);
        targetRequest.setSubSearchID("0");
        // The request is serialized with Gson, and the result of crypto.desENC is sent as the
        // inputData of an EncodedRequestt.
        String json = new Gson().toJson(targetRequest);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        encodedRequestt.setInputData(this.crypto.desENC(json));
        // A new client is created for each call, with this activity as context. enqueue returns at
        // once, and Retrofit on Android delivers the callbacks on the main thread, so they can
        // touch views directly.
        Call<String> apiCall = ApiClientFactory.createPinnedOptionalAuthClient(this).create(api.ApiService.class).getDishMagicSalesTargetAchievement(encodedRequestt);
        if (apiCall != null) {
            apiCall.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Skips all UI work if the activity is already closing by the time the call
                    // fails.
                    if (!CompleteHierarchyGrid.this.isFinishing()) {
                        ProgressBar loadingBar = CompleteHierarchyGrid.this.progressBar;
                        if (loadingBar != null) {
                            loadingBar.setVisibility(View.GONE);
                        }
                        Window currentWindow = CompleteHierarchyGrid.this.getWindow();
                        if (currentWindow != null) {
                            // Clearing FLAG_NOT_TOUCHABLE gives touch input back after the block
                            // set in loadTargetData.
                            currentWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        }
                        RecyclerView resultList = (RecyclerView) CompleteHierarchyGrid.this._$_findCachedViewById(ResourceIds.targetList);
                        if (resultList != null) {
                            resultList.setVisibility(View.GONE);
                        }
                        // A transport failure hides the list and shows the server_communication
                        // message, not no_record.
                        CompleteHierarchyGrid.this.showAlert(CompleteHierarchyGrid.this.getString(R.string.server_communication));
                    }
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Runs only while the activity is alive. Touch and spinner are restored before
                    // the response is examined, so every branch below leaves the screen usable.
                    if (!CompleteHierarchyGrid.this.isFinishing()) {
                        Window currentWindow = CompleteHierarchyGrid.this.getWindow();
                        if (currentWindow != null) {
                            currentWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        }
                        ProgressBar loadingBar = CompleteHierarchyGrid.this.progressBar;
                        if (loadingBar != null) {
                            loadingBar.setVisibility(View.GONE);
                        }
                        // An HTTP status outside the 2xx range skips decoding and goes to the
                        // no_record alert.
                        if (response.isSuccessful()) {
                            String body = response.body();
                            AY des = CompleteHierarchyGrid.this.getCrypto();
                            // A 2xx response must have a body. requireNonNull throws a
                            // NullPointerException when it is null.
                            Objects.requireNonNull(body);
                            // desDC turns the body text into bytes, which are read as UTF-8 JSON
                            // and parsed by Gson into a TargetResult.
                            byte[] decoded = des.desDC(body);
                            String resultJson = new String(decoded, Charsets.UTF_8);
                            TargetResult result = new Gson().fromJson(resultJson, TargetResult.class);
                            Integer resultCode;
                            // A response counts as data only when it parsed to an object and its
                            // result code is present and equal to 0. For example, a result code of
                            // 1 takes the else branch and shows no_record.
                            if (result != null && (resultCode = result.getResultCode()) != null
                                    && resultCode.intValue() == 0) {
                                ArrayList<TargerResultData> records = result.getResult();
                                // An empty records list also hides the list and shows no_record.
                                // One or more records are bound to the adapter.
                                if (records.size() > 0) {
                                    TargetResultAdapter resultAdapter = new TargetResultAdapter(CompleteHierarchyGrid.this, records, 0, false);
                                    RecyclerView resultList = (RecyclerView) CompleteHierarchyGrid.this._$_findCachedViewById(ResourceIds.targetList);
                                    if (resultList != null) {
                                        // The layout manager is set before the adapter, and a
                                        // LinearLayoutManager stacks the rows vertically by
                                        // default.
                                        resultList.setLayoutManager(new LinearLayoutManager(CompleteHierarchyGrid.this));
                                    }
                                    RecyclerView adapterTarget = (RecyclerView) CompleteHierarchyGrid.this._$_findCachedViewById(ResourceIds.targetList);
                                    if (adapterTarget != null) {
                                        adapterTarget.setAdapter(resultAdapter);
                                    }
                                } else {
                                    RecyclerView resultList = (RecyclerView) CompleteHierarchyGrid.this._$_findCachedViewById(ResourceIds.targetList);
                                    if (resultList != null) {
                                        resultList.setVisibility(View.GONE);
                                    }
                                    CompleteHierarchyGrid.this.showAlert(CompleteHierarchyGrid.this.getString(R.string.no_record));
                                }
                            } else {
                                // A missing result or a non-zero result code is treated the same
                                // as an empty list.
                                RecyclerView resultList = (RecyclerView) CompleteHierarchyGrid.this._$_findCachedViewById(ResourceIds.targetList);
                                if (resultList != null) {
                                    resultList.setVisibility(View.GONE);
                                }
                                CompleteHierarchyGrid.this.showAlert(CompleteHierarchyGrid.this.getString(R.string.no_record));
                            }
                        } else {
                            // A non-successful HTTP response ends the same way, with the list
                            // hidden and the no_record alert shown.
                            RecyclerView resultList = (RecyclerView) CompleteHierarchyGrid.this._$_findCachedViewById(ResourceIds.targetList);
                            if (resultList != null) {
                                resultList.setVisibility(View.GONE);
                            }
                            CompleteHierarchyGrid.this.showAlert(CompleteHierarchyGrid.this.getString(R.string.no_record));
                        }
                    }
                }
            });
        }
    }
}
