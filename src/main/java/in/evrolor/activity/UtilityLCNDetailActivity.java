/*
 * Shows a searchable list of channel LCN records, kept in a local store and refreshed from a
 * server. onResume reads the saved sync timestamp: if one exists, the cache is filled from the
 * store and shown; if not, the next response is marked as a first load. When online,
 * fetchLcnListSince then asks for changes since that timestamp. The response either rebuilds the
 * store (first load) or prunes and renames its rows, reloads the cache and list, and saves a new
 * timestamp. Typing in the search box filters cachedLcnList, and the OK button of every alert
 * resets the search.
 */
package in.evrolor.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.adapter.LcnListAdapter;
import app.api.ApiClientFactory;
import app.api.TradeAppService;
import com.google.gson.Gson;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import app.store.LcnOrmStore;
import app.util.DialogHelper2;
import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.library.GenActionBarActivity;
import in.evrolor.model.LCN_ORM;
import in.evrolor.models.GetChannelListWithLCN.GetChannelListWithLCNResponse;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class UtilityLCNDetailActivity extends GenActionBarActivity {

    public Toolbar toolbar;
    public TextView toolbarTitle;
    private ImageView logoutButton;
    private TextView currentBalanceView;
    private TextView currentBalanceValueView;
    private TextView notificationView;
    LcnListAdapter lcnAdapter;
    private ListView lcnListView;
    private DialogHelper2 errorPresenter;
    private LinearLayout lcnListHeader;
    /**
     * Holds the latest server list after a successful response, and is also cleared and refilled
     * from the store by filterLcnList when the search is empty.
     */
    ArrayList<LCN_ORM> channelList = new ArrayList<>();

    EditText searchEdit;


    /**
     * Source list for search filtering; filled from the store in onResume and after each sync.
     */
    ArrayList<LCN_ORM> cachedLcnList = new ArrayList<>();



    private LcnOrmStore lcnDatabase = null;

    /**
     * Set to 1 when no sync timestamp is saved, so the next response clears and repopulates the
     * store instead of updating it; reset to 0 after that branch.
     */
    private int firstLoad = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_lcnchange_list);
        errorPresenter=new DialogHelper2(this);
        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        try{
            String prefLcnSync =  SessionManager.obtain(this).getDecryptedString(PrefKeys.lcnSyncDateKey());
            // Fallback timestamp sent when no sync has been saved yet.
            String lastModifiedDate ="1900-01-01T00:00:00";

            if(prefLcnSync != null && !(prefLcnSync.isEmpty())) {  //data  already exists
                cachedLcnList.clear();

                cachedLcnList.addAll(lcnDatabase.getAll());
                lastModifiedDate = prefLcnSync;
                showLcnList(lcnDatabase.getAll());
            } else{
                firstLoad = 1;
            }
            // The cached list is already on screen at this point, so being offline still leaves it
            // visible behind the alert.
            if(checkInternet()){
                fetchLcnListSince(lastModifiedDate);
            }else {
                showAlert(getString(R.string.no_internet));
            }

        }catch (Exception ex){}

    }

    private void fetchLcnListSince(String lastModifiedDateLcn) {

        errorPresenter.showProgress();
        // Stays as the current time if the string cannot be parsed; the fallback in onResume
        // parses fine with this pattern.
        Date prevDate = new Date();
        // The same pattern later formats the new sync timestamp, so the stored value can be parsed
        // again on the next resume.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        try {
            prevDate = formatter.parse(lastModifiedDateLcn);
        }catch (ParseException ex){}


        HashMap<String,Object> map=new HashMap<>();
        // Gson serializes the Date object with its own date format; the formatter above is only
        // used for parsing here.
        map.put("LastModifyDate", prevDate);

        String param = new Gson().toJson(map);
        EncodedRequestt requestt = new EncodedRequestt();
        // The JSON goes through desENC and the result becomes the request's input data.
        requestt.setInputData(new AY().desENC(param));

        ApiCall<String> stringApiCall = ApiClientFactory.createApiCallClientAltHttps(this).create(TradeAppService.class).getChannelListWithLcn( requestt);
        // Callbacks run after the request completes; onResume has already returned by then.
        stringApiCall.enqueue(new ApiCallback<String>() {
            @Override
            public void onFailure(ApiCall<String> call, Throwable t) {

                errorPresenter.dismissProgress();
                showAlert(getString(R.string.something_wrong));


            }

            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {

                if(response.isSuccessful()){

                    if(response.body()!=null && !response.body().isEmpty()){
                        // The body goes through desDC before being parsed as JSON.
                        String decrypt_String = new String(new AY().desDC(response.body()));
                        GetChannelListWithLCNResponse getChannelListWithLCNResponse = new Gson().fromJson(decrypt_String, GetChannelListWithLCNResponse.class);

                         // Only an error code of 0 with a non-empty list changes anything;
                         // otherwise the progress is dismissed and nothing is shown.
                         if(getChannelListWithLCNResponse.getErrorCode() == 0 && getChannelListWithLCNResponse.getOfferPackageDetailsList().size()>0 ){

                                channelList = getChannelListWithLCNResponse.getOfferPackageDetailsList();

                                if (firstLoad == 1) {
                                    try {

                                            lcnDatabase.deleteAll();
                                            // The cache was not filled in onResume on this path,
                                            // so appending the server list makes it match the
                                            // rebuilt store.
                                            lcnDatabase.saveLcns(channelList, 1);
                                            cachedLcnList.addAll(channelList);
                                            showLcnList(lcnDatabase.getAll());
                                            // The timestamp is saved only after the store writes
                                            // succeed; a SQLException skips it, so the next resume
                                            // is treated as a first load again.
                                            Calendar cal = Calendar.getInstance();
                                            String dateToInsert = formatter.format(cal.getTime());
                                            SessionManager.obtain(UtilityLCNDetailActivity.this).putString(PrefKeys.lcnSyncDateKey(), dateToInsert);

                                    } catch (SQLException ex) {
                                    }
                                    firstLoad = 0;
                                } else {
                                    try {

                                        // Incremental sync: rows are removed and renamed against
                                        // the server list, then the cache is reloaded from the
                                        // store.
                                        lcnDatabase.deleteInactive(channelList);
                                        lcnDatabase.updateNames(channelList);
                                        cachedLcnList.clear();
                                        cachedLcnList.addAll(lcnDatabase.getAll());
                                        showLcnList(lcnDatabase.getAll());
                                        Calendar cal = Calendar.getInstance();
                                        String dateToInsert = formatter.format(cal.getTime());
                                        SessionManager.obtain(UtilityLCNDetailActivity.this).putString(PrefKeys.lcnSyncDateKey(), dateToInsert);


                                    } catch (Exception ex) {
                                    }
                                }

                        }

                    }else{
                        showAlert(getString(R.string.something_wrong));
                    }

                }else {
                    showAlert(getString(R.string.something_wrong));
                }

                // Reached on every response path; onFailure dismisses the progress separately.
                errorPresenter.dismissProgress();

            }
        });

    }

    private void resetSearch(DialogInterface dialog, int which) {
        this.lcnListView.setAdapter(lcnAdapter);
        // Clearing the text fires onTextChanged, which runs filterLcnList with empty text and
        // reloads the full list from the store.
        searchEdit.setText("");
        dialog.cancel();
    }


    public void filterLcnList(){

        try {
            String text = searchEdit.getText().toString().toLowerCase();
            int textLength = text.length();
            // Empty text or an empty cache shows every stored row instead of filtering.
            if (textLength == 0 || cachedLcnList.size() == 0) {
                channelList.clear();
                channelList.addAll(lcnDatabase.getAll());
                lcnAdapter = new LcnListAdapter(this, channelList);
                lcnListView.setAdapter(lcnAdapter);

            }else {
                ArrayList<LCN_ORM> results = new ArrayList<LCN_ORM>();
                for (int i = 0; i < cachedLcnList.size(); i++) {

                    // The "" + prefix turns a null field into the text "null" rather than
                    // throwing.
                    String channel_name = "" + cachedLcnList.get(i).getName();
                    String old_lcn = "" + cachedLcnList.get(i).getOldLCN();
                    String new_lcn = "" + cachedLcnList.get(i).getNewLCN();

                    new LCN_ORM();

                    // Names match case-insensitively; LCNs match as plain substrings, so "10"
                    // matches an old LCN of 105 or a new LCN of 210.
                    if ((channel_name).toLowerCase()
                            .contains(text) || (old_lcn).contains(text) || (new_lcn).contains(text)) {
                        results.add(cachedLcnList.get(i));
                    }
                }
                if (results.size() > 0) {
                    lcnAdapter = new LcnListAdapter(this, results);
                    lcnListView.setAdapter(lcnAdapter);
                    lcnListView.setVisibility(View.VISIBLE);
                    lcnListHeader.setVisibility(View.VISIBLE);

                } else {

                    // The alert's OK button calls resetSearch, which clears the search box.
                    showAlert("No Item Matching Your Search");


                }
            }
        } catch (Exception ex){

        }

    }


    public void initViews(){



        // Created here so the store exists before onResume, which runs after onCreate.
        lcnDatabase = new LcnOrmStore(this);
        lcnListView =(ListView) findViewById(R.id.lcnList);
        lcnListHeader =(LinearLayout) findViewById(R.id.lcnlistHead);
        searchEdit = findViewById(R.id.searchlcn);

        toolbar = (Toolbar) findViewById(R.id.toolbarHeader);



        toolbarTitle  = toolbar.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(getResources().getString(R.string.lcn_details));


        notificationView = toolbar.findViewById(R.id.notification);

        notificationView.setVisibility(View.GONE);


        currentBalanceView = toolbar.findViewById(R.id.current_balance);
        currentBalanceValueView = toolbar.findViewById(R.id.current_balance_value);
        logoutButton  = toolbar.findViewById(R.id.btnLogout);


        // Logout and balance views in the shared toolbar layout are hidden on this screen.
        logoutButton.setVisibility(View.GONE);
        currentBalanceView.setVisibility(View.GONE);
        currentBalanceValueView.setVisibility(View.GONE);

        searchEdit.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every keystroke.
                filterLcnList();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }




    /**
     * Builds a new adapter each call; lcnAdapter keeps it so resetSearch can restore it.
     */
    public void showLcnList(ArrayList<LCN_ORM> channelList){

        lcnAdapter = new LcnListAdapter(this,channelList);
        lcnListView.setAdapter(lcnAdapter);

        lcnAdapter = (LcnListAdapter) lcnListView.getAdapter();
        lcnListView.setVisibility(View.VISIBLE);
        lcnListHeader.setVisibility(View.VISIBLE);

    }

    @Override
    public void showAlert(String message) {

        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setCancelable(true)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        resetSearch(dialog,id);
                    }
                });

        Dialog alertDialog = builder.create();
        try{
            // Exceptions from show are printed instead of propagating.
            alertDialog.show();
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

    }



}
