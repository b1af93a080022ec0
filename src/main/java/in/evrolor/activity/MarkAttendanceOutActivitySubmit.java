/*
 * Records how many TVs of each brand and size were sold and submits them together with the
 * competition sales passed in from MarkAttendanceOutActivity. onCreate binds the views, reads the
 * "mylist" extra into competitionSales and calls loadTvBrands. The loadTvBrands callback fills the
 * brand spinner, chains the size spinner to it, and wires the Save and Submit buttons. Spinner
 * choices update the tvBrandId, tvName, tvBrandRowId and tvSize fields. On a confirmed save,
 * addToSelection reads those fields to merge an entry into brandMap, and countOfTvSold is rebuilt
 * from the map and displayed. Submit sends countOfTvSold through submitSales, which on success
 * stores a flag and shows a result dialog that closes the screen.
 */
package in.evrolor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.TvBrandSpinnerAdapter;
import app.adapter2.TvSizeSpinnerAdapter;
import app.adapter2.TvSoldAdapter;
import com.google.gson.Gson;
import app.network.ApiDomain;
import app.network.ApiEndpoint;
import app.network.DishApiClient;
import app.network.ResponseCallback;
import app.util.DeviceIdUtil;
import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.models.ISD.TvBrand.ResponseSizeTv;
import in.evrolor.models.ISD.TvBrand.Result;
import in.evrolor.models.ISD.submit.BrandModel;
import in.evrolor.models.ISD.submit.CompetitionSale;
import in.evrolor.models.ISD.submit.CountofTVSold;
import in.evrolor.models.ISD.submit.RequestSubmitISD;
import in.evrolor.models.ISD.submit.ResponseSubmit;
import in.evrolor.models.ISD.submit.TVDetailslst;
import in.evrolor.models.ResponseBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MarkAttendanceOutActivitySubmit extends AppCompatActivity {

    private Spinner brandSpinner;
    private Spinner sizeSpinner;
    private EditText quantityEditText;
    private Button saveButton;
    private Button submitButton;
    private RecyclerView dataRecycler;
    private Context context;

    /**
     * Filled from the "mylist" extra in onCreate and passed unchanged into the submit request.
     */
    private List<CompetitionSale> competitionSales;
    /**
     * Stays null until the first confirmed save; after that it is rebuilt from brandMap on every
     * save. Submit requires it to be non-null and non-empty.
     */
    List<CountofTVSold> countOfTvSold;

    /**
     * Current selection state shared by the spinner listeners, Save and addToSelection; 0 and ""
     * mean nothing is chosen, and Save rejects a brand or row id of 0.
     */
    private int tvBrandId = 0;
    private int tvBrandRowId = 0;
    private String tvSize = "";
    private String tvName = "";


    /**
     * Groups saved size rows by brand. With no comparator, TreeMap orders and finds keys through
     * BrandModel's own compareTo. A freshly built BrandModel for the same selection therefore
     * reaches an existing entry only if that comparison treats the two as equal.
     */
    TreeMap<BrandModel, List<TVDetailslst>> brandMap = new TreeMap<>();
    /**
     * Scratch references reused while countOfTvSold is rebuilt in the Save dialog.
     */
    CountofTVSold currentCount = null;
    List<TVDetailslst> currentDetails = null;


    /**
     * Requests the TV brands with an empty-string body. When the response is HTTP 200 and the
     * result code is 0, it sets up both spinners and both buttons. Otherwise it shows the server's
     * resultDesc or the response message.
     */
    public void loadTvBrands() {
        DishApiClient dishApi = new DishApiClient();
        dishApi.sendRequest("", ApiDomain.ISD_DOMAIN, ApiEndpoint.GetTVBrandDetails.name(),
                new ResponseCallback() {
                    @Override
                    public void onResponse(ResponseBuilder response_) {
                        if (response_.getResponseCode() == 200) {
                            Gson jsonLib = new Gson();
                            String jsonvaalue = response_.getResponse().toString();
                            ResponseSizeTv response = jsonLib.fromJson(jsonvaalue, ResponseSizeTv.class);

                            if (response.getResultCode() == 0) {
                                // Populate TV brand spinner
                                Result result = new Result();
                                result.setTVName("Please Select");
                                result.setTVBranId(-1);
                                response.getResult().add(0, result);
                                final TvBrandSpinnerAdapter adapter = new TvBrandSpinnerAdapter(response.getResult(), context);
                                brandSpinner.setAdapter(adapter);


                                // event listener
                                brandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                        // The quantity is cleared on every brand change, so a
                                        // typed number cannot be saved against a different brand.
                                        quantityEditText.setText("");

                                        if (position > 0) {
                                            // sth selected
                                            tvBrandId = response.getResult().get(position).getTVBranId();
                                            tvName = response.getResult().get(position).getTVName();
                                            // A new brand resets the size choice to 0 and "" until
                                            // the size spinner reports a selection.
                                            tvBrandRowId = 0;
                                            tvSize = "";
                                            List<in.evrolor.models.ISD.TvBrand.TVDetailslst> list = new ArrayList<>();


                                            // Add the size

                                            for (int i = 0; i < response.getResult().get(position).getTVDetailslst().size(); i++) {
                                                if (tvBrandId == response.getResult().get(position).getTVDetailslst().get(i).getTVBranId()) {
                                                    list.add(response.getResult().get(position).getTVDetailslst().get(i));
                                                }
                                            }

                                            // Like the brand list, the size list gets a
                                            // placeholder at index 0 so that size positions line
                                            // up with the list.
                                            in.evrolor.models.ISD.TvBrand.TVDetailslst dd = new in.evrolor.models.ISD.TvBrand.TVDetailslst();
                                            dd.setRowId(0);
                                            dd.setTVBranId(0);
                                            dd.setTVSize("Please Select");
                                            list.add(0, dd);


                                            TvSizeSpinnerAdapter adapterSpinSize = new TvSizeSpinnerAdapter(list, context);
                                            sizeSpinner.setAdapter(adapterSpinSize);


                                            // A new size listener is set on each brand selection.
                                            // It captures this call's list, so its positions
                                            // always refer to the sizes of the current brand.
                                            sizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                @Override
                                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                    quantityEditText.setText("");
                                                    if (position > 0) {
                                                        // sth selected
                                                        tvBrandRowId = list.get(position).getRowId();
                                                        tvSize = list.get(position).getTVSize();
                                                    } else {
                                                        // Choosing the size placeholder clears the row id,
                                                        // which makes Save report that no size is selected.
                                                        tvBrandRowId = 0;
                                                        tvSize = "";
                                                    }
                                                }

                                                @Override
                                                public void onNothingSelected(AdapterView<?> parent) {
                                                    // do nth
                                                }
                                            });


                                        } else {
                                            // Choosing the brand placeholder clears all selection
                                            // and leaves the size spinner holding only its own
                                            // placeholder.
                                            tvBrandId = 0;
                                            tvName = "";
                                            tvBrandRowId = 0;
                                            tvSize = "";
                                            List<in.evrolor.models.ISD.TvBrand.TVDetailslst> list = new ArrayList<>();

                                            in.evrolor.models.ISD.TvBrand.TVDetailslst dd = new in.evrolor.models.ISD.TvBrand.TVDetailslst();
                                            dd.setRowId(0);
                                            dd.setTVBranId(0);
                                            dd.setTVSize("Please Select");
                                            list.add(0, dd);
                                            TvSizeSpinnerAdapter adapterSpinSize = new TvSizeSpinnerAdapter(list, context);
                                            sizeSpinner.setAdapter(adapterSpinSize);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {
                                        // do nth
                                    }
                                });


                                // Save checks brand, then size, then quantity, and reports the
                                // first one missing. The data changes only when the confirmation
                                // dialog is answered Yes.
                                saveButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (tvBrandId != 0) {
                                            if (tvBrandRowId != 0) {
                                                if (!quantityEditText.getText().toString().equalsIgnoreCase("")) {
                                                    androidx.appcompat.app.AlertDialog.Builder dialog_ =
                                                            new androidx.appcompat.app.AlertDialog.Builder(context);
                                                    dialog_.setTitle("Do you wanna store the data?");
                                                    dialog_.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            // addToSelection has to run before the rebuild below
                                                            // so the new or updated entry is included.
                                                            addToSelection();
                                                            // countOfTvSold is rebuilt from scratch from all of
                                                            // brandMap, so it mirrors the map in TreeMap key
                                                            // order.
                                                            countOfTvSold = new ArrayList<>();

                                                            for (Map.Entry<BrandModel, List<TVDetailslst>> entry : brandMap.entrySet()) {
                                                                currentCount = new CountofTVSold();

                                                                BrandModel key = entry.getKey();
                                                                currentCount.setTVName(key.getTVName());
                                                                currentCount.setTVBranId(key.getTVBranId());

                                                                Log.e("tag", "value" + key);
                                                                List<TVDetailslst> value = entry.getValue();
                                                                // Each entry's list is copied into a new list, while
                                                                // the TVDetailslst objects themselves stay shared
                                                                // with brandMap.
                                                                currentDetails = new ArrayList<>();
                                                                for (int i1 = 0; i1 < value.size(); i1++) {
                                                                    currentDetails.add(value.get(i1));
                                                                }
                                                                currentCount.setTVDetailslst(currentDetails);
                                                                countOfTvSold.add(currentCount);
                                                            }

                                                            // A fresh adapter is created on each save, so the
                                                            // recycler shows the rebuilt list.
                                                            TvSoldAdapter adapter = new TvSoldAdapter(context, countOfTvSold);
                                                            dataRecycler.setLayoutManager(new LinearLayoutManager(context));
                                                            dataRecycler.setAdapter(adapter);
                                                            dialogInterface.dismiss();
                                                        }
                                                    });
                                                    dialog_.show();

                                                } else {
                                                    showAlert("Please enter quantity");
                                                }
                                            } else {
                                                showAlert("Please select tv size");
                                            }
                                        } else {
                                            showAlert("Please select tv brand");
                                        }
                                    }
                                });


                                // submit listener
                                submitButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Submission needs at least one confirmed save; otherwise
                                        // only a toast is shown.
                                        if (countOfTvSold != null && countOfTvSold.size() > 0)
                                            submitSales();
                                        else
                                            Toast.makeText(context, "Please fill the data", Toast.LENGTH_LONG).show();
                                    }
                                });


                            } else {
                                showAlert("" + response.getResultDesc());
                            }
                        } else {
                            showAlert("" + response_.getResponseMessage());
                        }
                    }
                });
    }


    /**
     * Builds RequestSubmitISD with source "MA", the user id and type from the decrypted session
     * values, the sold counts, the competition sales and the device id. It then posts the request
     * to SubmitDailySalesInfo and handles the reply in the callback.
     */
    public void submitSales() {
        RequestSubmitISD requestSubmitISD = new RequestSubmitISD();
        requestSubmitISD.setSource("MA");
        // Integer.parseInt throws NumberFormatException if the stored user id is not a whole
        // number.
        requestSubmitISD.setUserId(Integer.parseInt(SessionManager.obtain(context).getDecryptedString(PrefKeys.userIdKey())));
        requestSubmitISD.setUserType(SessionManager.obtain(context).getDecryptedString(PrefKeys.userTypeKey()));
        requestSubmitISD.setCountofTVSold(countOfTvSold);
        requestSubmitISD.setCompetitionSales(competitionSales);
        requestSubmitISD.setDeviceId(DeviceIdUtil.getDeviceId(this));

        DishApiClient dishApi = new DishApiClient();

        dishApi.sendRequest(requestSubmitISD, ApiDomain.ISD_DOMAIN, ApiEndpoint.SubmitDailySalesInfo.name(),
                new ResponseCallback() {
                    @Override
                    public void onResponse(ResponseBuilder response_) {
                        if (response_.getResponseCode() == 200) {
                            Gson jsonLib = new Gson();
                            String jsonvaalue = response_.getResponse().toString();
                            ResponseSubmit response = jsonLib.fromJson(jsonvaalue, ResponseSubmit.class);

                            // A result code of 0 counts as success. The markOutReadyKey flag is
                            // stored before the result dialog, so it is set even if that dialog
                            // returns early.
                            if (response.getResultCode() == 0) {
                                // save the boolean
                                SessionManager.obtain(context).putBoolean(PrefKeys.markOutReadyKey(), true);
                                // get the result & show
                                showResultAlert(response.getResultDesc());
                            } else {
                                // Any non-zero result code shows a fixed message instead of the
                                // server's description.
                                showAlert("Something went wrong");
                            }
                        } else {
                            showAlert("" + response_.getResponseMessage());
                        }
                    }
                });
    }


    /**
     * Builds a brand key and a single detail row from the current selection and quantity. If the
     * brand is absent it stores a new list; if the row already exists it overwrites that row's
     * quantity; otherwise it appends the row. Integer.parseInt throws NumberFormatException on
     * text that is not a whole number, and Save only checks that the text is not empty.
     */
    public void addToSelection() {
        BrandModel brand = new BrandModel();
        brand.setTVBranId(tvBrandId);
        brand.setTVName(tvName);

        List<TVDetailslst> lst = new ArrayList<>();
        TVDetailslst dt = new TVDetailslst();
        dt.setTVSize(tvSize);
        dt.setTVBrandRowId(tvBrandRowId);
        dt.setTVSalesQty(Integer.parseInt(quantityEditText.getText().toString()));
        lst.add(dt);

        // The lookup goes through the TreeMap comparison, not through equals or hashCode.
        if (brandMap.get(brand) == null) {
            // does not contain, just put the brand, and value
            brandMap.put(brand, lst);
        } else if (brandMap.get(brand) != null) {
            // contains, need to check
            if (brandMap.get(brand).contains(dt)) {
                if (brandMap.get(brand).indexOf(dt) != -1) {
                    brandMap.get(brand).get(brandMap.get(brand).indexOf(dt)).setTVSalesQty(Integer.parseInt(quantityEditText.getText().toString()));
                }
            } else {
                // add chav brand pe.
                brandMap.get(brand).add(dt);
            }

        }
    }


    /**
     * Works like showAlert, but pressing Ok also finishes the activity, so the screen closes once
     * the submission result is acknowledged.
     */
    public void showResultAlert(String TextMessage) {
        if (isFinishing())
            return;

        if ((TextMessage == null) || TextMessage.equalsIgnoreCase(""))
            return;

        // Server error messages carry the displayable text after a '|' separator
        if (TextMessage.contains("CustomErrMsg")) {
            String[] parts = TextMessage.split("\\|");
            TextMessage = parts[1];
        } else if (TextMessage.contains("CustomErrCode")) {
            String[] parts = TextMessage.split("\\|");
            TextMessage = parts[1];
        } else if (TextMessage.contains("CustomErrorCode")) {
            String[] parts = TextMessage.split("\\|");
            TextMessage = parts[1];
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(TextMessage)
                .setCancelable(true)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();

                                finish();
                            }
                        });

        AlertDialog alert = builder.create();

        try {

            if (context != null && alert != null) {
                alert.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.submit_mark_attendance);


        brandSpinner = findViewById(R.id.spinnrBrand);
        sizeSpinner = findViewById(R.id.spinner_size);
        quantityEditText = findViewById(R.id.edittext_quantity);
        dataRecycler = findViewById(R.id.recy_datadd);
        saveButton = findViewById(R.id.btnSave);
        submitButton = findViewById(R.id.btnSub);
        context = MarkAttendanceOutActivitySubmit.this;

        // The cast yields null when the extra is absent, and that null is what submitSales then
        // sends as the competition sales.
        competitionSales = (ArrayList<CompetitionSale>) getIntent().getSerializableExtra("mylist");


        loadTvBrands();
    }


    /**
     * Shows validation and server messages with a single Ok button. It returns early while
     * finishing or when the text is null or empty. Marked messages are cut to the piece after the
     * first '|'.
     */
    public void showAlert(String TextMessage) {
        if (isFinishing())
            return;

        if ((TextMessage == null) || TextMessage.equalsIgnoreCase(""))
            return;

        // Server error messages carry the displayable text after a '|' separator
        if (TextMessage.contains("CustomErrMsg")) {
            String[] parts = TextMessage.split("\\|");
            TextMessage = parts[1];
        } else if (TextMessage.contains("CustomErrCode")) {
            String[] parts = TextMessage.split("\\|");
            TextMessage = parts[1];
        } else if (TextMessage.contains("CustomErrorCode")) {
            String[] parts = TextMessage.split("\\|");
            TextMessage = parts[1];
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The later setCancelable(true) in the chain wins, so Back also dismisses this dialog.
        builder.setCancelable(false);
        builder.setMessage(TextMessage)
                .setCancelable(true)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        AlertDialog alert = builder.create();

        try {

            if (context != null && alert != null) {
                alert.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
