/*
 * Loads the DTH brand list from the ISD service, shows it in a RecyclerView through
 * CompetitionSaleAdapter, and moves on to MarkAttendanceOutActivitySubmit once the adapter holds
 * an item for every brand returned. onCreate binds the views and the context, then calls
 * loadBrands. The loadBrands callback swaps the shimmer placeholder for the list and only then
 * wires the Next button. The sale list gathered by the adapter travels to the submit screen as the
 * "mylist" intent extra, and this screen then finishes. A failed load shows a dialog through
 * showAlert and leaves the shimmer visible with the list hidden.
 */
package in.evrolor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.adapter2.CompetitionSaleAdapter;
import com.google.gson.Gson;
import app.network.ApiDomain;
import app.network.ApiEndpoint;
import app.network.DishApiClient;
import app.network.ResponseCallback;

import in.evrolor.models.ISD.brandsales.ResponseBrandSales;
import in.evrolor.models.ISD.submit.CompetitionSale;
import in.evrolor.models.ResponseBuilder;

import java.util.ArrayList;

public class MarkAttendanceOutActivity extends AppCompatActivity {
    /**
     * Set in onCreate before loadBrands runs; the callback uses it to build the adapter, and
     * showAlert only shows its dialog while it is non-null.
     */
    Context context;

    RecyclerView recyclerView;
    ShimmerFrameLayout shimmerLayout;
    private Button nextButton;

    /**
     * Sends an empty-string body to GetDTHBrandDetails and does all its work in the callback. An
     * HTTP 200 with a non-null result builds the list; any other outcome shows a message and keeps
     * the placeholder.
     */
    public void loadBrands() {
        DishApiClient dishApi = new DishApiClient();
        dishApi.sendRequest("", ApiDomain.ISD_DOMAIN, ApiEndpoint.GetDTHBrandDetails.name(),
                new ResponseCallback() {
                    @Override
                    public void onResponse(ResponseBuilder response_) {
                        if (response_.getResponseCode() == 200) {
                            Gson jsonLib = new Gson();
                            // The raw response is turned into a string first so Gson can parse it
                            // into ResponseBrandSales.
                            String jsonvaalue = response_.getResponse().toString();
                            ResponseBrandSales response = jsonLib.fromJson(jsonvaalue, ResponseBrandSales.class);

                            if ((response.getResult() != null) && (response.getResult() != null)) {
                                CompetitionSaleAdapter adapter = new CompetitionSaleAdapter(context,
                                        response.getResult());
                                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                recyclerView.setAdapter(adapter);
                                shimmerLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);

                                // The listener is attached only after a successful load, so until
                                // then this class gives the Next button no click behaviour.
                                nextButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Compares the number of brands from the server with the
                                        // number of items the adapter holds; for example, 5 brands
                                        // and 4 items shows the "fill all details" toast instead
                                        // of navigating.
                                        if (response.getResult().size() == adapter.getItems().size()) {
                                            // navigate to next Page
                                            ArrayList<CompetitionSale> myList = adapter.getSaleList();

                                            Intent intent = new Intent(context,
                                                    MarkAttendanceOutActivitySubmit.class);
                                            // An ArrayList goes in as a Serializable extra, and
                                            // the submit screen reads it back with
                                            // getSerializableExtra under the same "mylist" key.
                                            intent.putExtra("mylist", myList);
                                            startActivity(intent);
                                            // Finishing here removes this screen from the back
                                            // stack, so Back from the submit screen does not
                                            // return to it.
                                            finish();
                                        } else {
                                            Toast.makeText(context,
                                                    "Please fill all details", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                            } else {
                                showAlert(getString(R.string.no_data_found));
                                // With no data the shimmer stays on and the list stays hidden, so
                                // the screen keeps its loading look behind the dialog.
                                shimmerLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);

                            }
                        } else {
                            showAlert("" + response_.getResponseMessage().toString());
                            shimmerLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.mark_attend);

        shimmerLayout = findViewById(R.id.shimmer_view_container);
        recyclerView = findViewById(R.id.recycler_dashboard);
        nextButton = findViewById(R.id.btn_next);
        context = MarkAttendanceOutActivity.this;

        loadBrands();

    }


    /**
     * Does nothing when the activity is finishing or the message is null or empty. A message
     * containing one of the three markers is split on '|' and only the second piece is shown; for
     * example, "code|Text" becomes "Text".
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
        // The later setCancelable(true) in the chain overrides this, so the dialog can still be
        // dismissed with Back.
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

        // Any exception from showing the dialog is printed instead of propagating out of the
        // callback.
        try {

            if (context != null && alert != null) {
                alert.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
