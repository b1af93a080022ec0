/*
 * Fetches the winback points for the stored user and draws them as a grid of TextViews, with
 * optional HTML remarks below it. onCreateView binds the views, reads the user type and entity id
 * from SessionManager and, when online, calls loadWinbackPoints. That method sends the request on
 * an RxJava io thread and handles the reply on the main thread. A valid reply is grouped by offer
 * name, expanded by buildTableRows into four rows per offer, and drawn by renderTable. The
 * subscription is kept in winbackDisposable so onDestroyView can dispose it.
 */
package app.dashboard;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.api.ApiClientFactory;
import api.ApiService;

import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.WinbackPoint.WinbackPointRequest;
import in.evrolor.model.WinbackPoint.WinbackPointResponse;
import in.evrolor.model.WinbackPointsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class WinbackPointsFragment extends Fragment {
    private BaseDashboardActivity activity;
    private SessionManager preferences;
    private LinearLayout dataContainer;
    private LinearLayout progressBox;
    private WebView remarksWebView;
    /**
     * Captured in onSubscribe and disposed in onDestroyView, so a late reply is not delivered
     * after the view is gone.
     */
    private io.reactivex.disposables.Disposable winbackDisposable;

    /**
     * Emits exactly four rows per offer name: a header row, then the Winback, Earnings and Points
     * rows. For example, an offer "X" with two models of types T1 and T2, winback 3 and 5,
     * earnings 100 and 200 and points 10 and 20 yields [X,T1,T2], [Winback,3,5],
     * [Earnings,₹100,₹200] and [Points,10,20].
     */
    private List<List<String>> buildTableRows(HashMap<String, List<WinbackPointsModel>> groupedOffers) {
        List<List<String>> rows = new ArrayList<>();
        // HashMap key order is not defined, so the offer blocks can appear in any order.
        // renderTable styles rows by index modulo 4, which relies on the fixed four rows per
        // group.
        for (String offerName : groupedOffers.keySet()) {
            List<String> offerTypeRow = new ArrayList<>();
            offerTypeRow.add(offerName);
            List offers = groupedOffers.get(offerName);
            int i;
            if (offers != null && offers.size() != 0) {
                for(i = 0; i < offers.size(); ++i) {
                    offerTypeRow.add(((WinbackPointsModel)offers.get(i)).getOfferType());
                }
            }

            rows.add(offerTypeRow);
            List<String> winbackRow = new ArrayList<>();
            winbackRow.add("Winback");
            if (offers != null && offers.size() != 0) {
                for(i = 0; i < offers.size(); ++i) {
                    winbackRow.add(String.valueOf(((WinbackPointsModel)offers.get(i)).getWinBack()));
                }
            }

            rows.add(winbackRow);
            List earningsRow = new ArrayList();
            earningsRow.add("Earnings");
            if (offers != null && offers.size() != 0) {
                for(i = 0; i < offers.size(); ++i) {
                    // Each earning is shown with the rupee sign prefixed to the model's value.
                    earningsRow.add("₹" + ((WinbackPointsModel)offers.get(i)).getEarning());
                }
            }

            rows.add(earningsRow);
            List<String> pointsRow = new ArrayList<>();
            pointsRow.add("Points");
            if (offers != null && offers.size() != 0) {
                for(i = 0; i < offers.size(); ++i) {
                    pointsRow.add(String.valueOf(((WinbackPointsModel)offers.get(i)).getPoints()));
                }
            }

            rows.add(pointsRow);
        }

        return rows;
    }

    /**
     * Builds offer name to list of models, keeping the reply order within each list. Models with a
     * null offer name share the null key, and renderTable then shows that header cell as empty
     * text.
     */
    private HashMap<String, List<WinbackPointsModel>> groupByOfferName(List<WinbackPointsModel> models) {
        HashMap groupedOffers = new HashMap();

        for (WinbackPointsModel model : models) {
            String offerName = model.getOfferName();
            List offers;
            if (groupedOffers.containsKey(offerName)) {
                offers = (List)groupedOffers.get(offerName);
                // Every list this method stores already holds one model, so a key found here
                // normally maps to a non-empty list and the model is appended.
                if (offers == null || offers.size() == 0) {
                    offers = new ArrayList();
                    offers.add(model);
                } else {
                    offers.add(model);
                }

                groupedOffers.put(offerName, offers);
            } else {
                offers = new ArrayList();
                offers.add(model);
                groupedOffers.put(offerName, offers);
            }
        }

        return groupedOffers;
    }

    private void renderTable(List<List<String>> rows) {
        // The container is emptied first, so each call replaces the previous table.
        this.dataContainer.removeAllViews();
        if (rows != null) {
            for(int rowIndex = 0; rowIndex < rows.size(); ++rowIndex) {
                LinearLayout rowLayout = new LinearLayout(this.activity);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);

                for(int columnIndex = 0; columnIndex < rows.get(rowIndex).size(); ++columnIndex) {
                    TextView cell = new TextView(this.activity);
                    // The label column gets weight 2 and each value column weight 1; with two
                    // values the widths are 2/4, 1/4 and 1/4 of the row.
                    cell.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float)(columnIndex == 0 ? 2 : 1)));
                    cell.setText(rows.get(rowIndex).get(columnIndex) == null ? "" : rows.get(rowIndex).get(columnIndex));
                    cell.setGravity(Gravity.CENTER);
                    if (columnIndex == 0) {
                        cell.setTypeface(null, Typeface.BOLD);
                    }

                    cell.setPadding(10, 10, 10, 10);
                    cell.setTextColor(Color.BLACK);
                    // Row index modulo 4 equal to 0 is each block's header: bold with the orange
                    // border. The other three rows reset the typeface, which also undoes the bold
                    // set on their label cell above, and use the white border.
                    switch(rowIndex % 4) {
                        case 0:
                            cell.setTypeface(null, Typeface.BOLD);
                            cell.setBackground(this.activity.getResources().getDrawable(R.drawable.drawable_all_borders_orange));
                            break;
                        case 1:
                        case 2:
                        case 3:
                        default:
                            cell.setTypeface(null);
                            cell.setBackground(this.activity.getResources().getDrawable(R.drawable.drawable_all_borders_white));
                    }

                    rowLayout.addView(cell);
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The last row of each block, Points, gets a 40-pixel bottom margin to
                    // separate offer blocks; these params are rebuilt for every cell, but the
                    // result is the same.
                    if (rowIndex % 4 == 3) {
                        rowParams.setMargins(0, 0, 0, 40);
                    }

                    rowLayout.setLayoutParams(rowParams);
                }

                this.dataContainer.addView(rowLayout);
            }
        }

    }

    public void loadWinbackPoints(String vcType, int billingId) {
        this.progressBox.setVisibility(View.VISIBLE);
        WinbackPointRequest winbackPointRequest = new WinbackPointRequest();
        // The company id is the fixed string "1"; the entity id and type are the caller's
        // billingId and vcType as strings.
        winbackPointRequest.setCompanyID("1");
        winbackPointRequest.setEntityID("" + billingId);
        winbackPointRequest.setEntityType(vcType + "");
        com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        String requestJson = jsonMapper.toJson(winbackPointRequest);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        // The request JSON is passed through desENC on a new AY instance, and the result is sent
        // as the input data.
        encodedRequest.setInputData((new AY()).desENC(requestJson));
        ApiService service = ApiClientFactory.createApiClientWithSvc(this.activity).create(ApiService.class);
        // Subscribing on Schedulers.io keeps the network call off the main thread; observing on
        // the main thread lets onNext update views.
        service.getFestivalOfferMTDYTD(encodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
            public void onNext(String response) {
                WinbackPointsFragment.this.progressBox.setVisibility(View.GONE);

                try {
                    if (WinbackPointsFragment.this.activity != null) {
                        // The reply is passed through desDC and decoded with the platform default
                        // charset before Gson parses it.
                        String decryptedResponse = new String((new AY()).desDC(response));
                        WinbackPointResponse winbackResponse = jsonMapper.fromJson(decryptedResponse, WinbackPointResponse.class);
                        // The table is drawn only when the error code is 0 and the list is present
                        // and non-empty; any other reply shows "Details not available." and goes
                        // back.
                        if (winbackResponse != null && winbackResponse.getErrorCode() == 0 && winbackResponse.getWinbackPointsResponseModel() != null && winbackResponse.getWinbackPointsResponseModel().getList() != null && !winbackResponse.getWinbackPointsResponseModel().getList().isEmpty()) {
                            HashMap<String, List<WinbackPointsModel>> groupedOffers = WinbackPointsFragment.this.groupByOfferName(winbackResponse.getWinbackPointsResponseModel().getList());
                            List<List<String>> tableData = WinbackPointsFragment.this.buildTableRows(groupedOffers);
                            WinbackPointsFragment.this.renderTable(tableData);
                            String userType = WinbackPointsFragment.this.preferences.getDecryptedString(PrefKeys.userTypeKey()) != null ? WinbackPointsFragment.this.preferences.getDecryptedString(PrefKeys.userTypeKey()) : "";
                            // Users of type "DS" never see remarks. For other users, the extra
                            // remarks of the first list entry are shown as HTML, or the WebView is
                            // hidden when they are null or empty.
                            if (userType.equalsIgnoreCase("DS")) {
                                WinbackPointsFragment.this.remarksWebView.setVisibility(View.GONE);
                            } else {
                                String remarks = winbackResponse.getWinbackPointsResponseModel().getList().get(0).getExtraRemarks();
                                if (remarks != null && !remarks.isEmpty()) {
                                    WinbackPointsFragment.this.remarksWebView.setVisibility(View.VISIBLE);
                                    // A null base URL loads the remarks as standalone HTML, with
                                    // UTF-8 as the encoding.
                                    WinbackPointsFragment.this.remarksWebView.loadDataWithBaseURL(null, remarks, "text/html", "UTF-8", null);
                                } else {
                                    WinbackPointsFragment.this.remarksWebView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            WinbackPointsFragment.this.activity.showAlertAndGoBack("Details not available.");
                        }
                    }
                } catch (Exception e) {
                    // Any parse or render error gets the same alert-and-back handling as an
                    // invalid reply, as long as the activity is still set.
                    e.printStackTrace();
                    if (WinbackPointsFragment.this.activity != null) {
                        WinbackPointsFragment.this.activity.showAlertAndGoBack("Details not available.");
                    }
                }

            }

            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                WinbackPointsFragment.this.winbackDisposable = disposable;
            }

            public void onComplete() {
                if (WinbackPointsFragment.this.activity != null) {
                    WinbackPointsFragment.this.progressBox.setVisibility(View.GONE);
                }

            }

            // Network or stream errors hide the progress box and leave the screen through the same
            // alert.
            public void onError(Throwable exception) {
                if (WinbackPointsFragment.this.activity != null) {
                    WinbackPointsFragment.this.progressBox.setVisibility(View.GONE);
                    WinbackPointsFragment.this.activity.showAlertAndGoBack("Details not available.");
                }

            }
        });
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_winback_points, container, false);
        this.activity = (BaseDashboardActivity)this.getActivity();
        // requireNonNull throws if the fragment has no activity when its view is created.
        this.preferences = SessionManager.obtain(Objects.requireNonNull(this.getActivity()));
        this.dataContainer = (LinearLayout)rootView.findViewById(R.id.linearLayout_data);
        this.progressBox = (LinearLayout)rootView.findViewById(R.id.loadProgressBarBox);
        this.remarksWebView = (WebView)rootView.findViewById(R.id.webView);
        if (this.activity.checkInternet()) {
            // Missing preferences fall back to an empty user type and entity id 0; a stored entity
            // id must be numeric, or Integer.parseInt throws here.
            String requestedUserType = this.preferences.getDecryptedString(PrefKeys.userTypeKey()) != null ? this.preferences.getDecryptedString(PrefKeys.userTypeKey()) : "";
            int dueEntityID = 0;
            if (this.preferences.getDecryptedString(PrefKeys.entityIdKey()) != null) {
                dueEntityID = Integer.parseInt(Objects.requireNonNull(this.preferences.getDecryptedString(PrefKeys.entityIdKey())));
            }

            this.loadWinbackPoints(requestedUserType, dueEntityID);
        } else {
            this.activity.showAlertAndGoBack(this.getResources().getString(R.string.net_prob_msg));
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Disposing before the view is torn down stops onNext from reaching views that no longer
        // exist.
        if (this.winbackDisposable != null) {
            this.winbackDisposable.dispose();
        }
        super.onDestroyView();
    }

    public void onResume() {
        super.onResume();
        // The toolbar title is set on every resume, so it is restored when returning to this
        // screen.
        this.activity.setToolbarContent(this.activity.getResources().getString(R.string.winback_points));
    }
}
