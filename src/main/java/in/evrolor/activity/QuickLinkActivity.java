/*
 * Shows a grid of links read from the Firebase Remote Config key "Quick_Link_Data". A tapped link
 * opens in QuickLinkWebview with a user-describing parameter added. onCreate first fills the list
 * from the config values already active. A fetch-and-activate then replaces the adapter if the
 * fresh value has entries, or shows the no-data text if the value is empty or the fetch fails.
 * Taps arrive at onQuickLinkClick, which reads the user id and type from SessionManager.
 */
package in.evrolor.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.adapter2.QuickLinksAdapter;
import com.google.gson.Gson;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.models.quicklinks.Datum;
import in.evrolor.models.quicklinks.ResponseQuickLinks;

import java.util.Date;

public class QuickLinkActivity extends AppCompatActivity implements QuickLinksAdapter.OnQuickLinkClickListener {
    private RecyclerView recyclerView;
    private TextView txtView, txt_no_data;
    SessionManager sessionHelper;
    CharSequence formattedDate=null;
    /**
     * Builds a pipe-separated key=value string in which uid and onbehalfid are both the user id.
     * It Base64-encodes that string and appends it to the item's link as the query parameter
     * param1. A missing user id becomes "0"; a missing user type stays empty.
     */
    @Override
    public void onQuickLinkClick(Datum item) {
        try {
            formattedDate = DateFormat.format("yyyyMMdd", new Date().getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String user_id = "";
        String utype = "";

        if (sessionHelper.getDecryptedString(PrefKeys.userIdKey()) != null) user_id = sessionHelper.getDecryptedString(PrefKeys.userIdKey());
        else user_id = "0";

        if (sessionHelper.getDecryptedString(PrefKeys.userTypeKey()) != null) utype = sessionHelper.getDecryptedString(PrefKeys.userTypeKey());

        String value = "src=M|ssrc=TradeApp|ver=9.9.59|uid=" + user_id + "|utype=" + utype + "|onbehalfid=" + user_id;

        try {

            // URL_SAFE without NO_WRAP keeps '=' padding and adds a line break;
            // appendQueryParameter percent-encodes both.
            String param1 = Base64.encodeToString(value.getBytes(), Base64.URL_SAFE);
            Uri.Builder builder = Uri.parse(item.getLink()).buildUpon();
            builder.appendQueryParameter("param1", param1);
            Uri uri = Uri.parse(builder.build().toString());
            String webUrl = uri.toString();
            Intent intent = new Intent(this, QuickLinkWebview.class);
            intent.putExtra("web_url", webUrl);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.quick_layout);
        recyclerView = findViewById(R.id.recy_quick_links);
        txtView = findViewById(R.id.toolbarTitle);
        txt_no_data = findViewById(R.id.txt_no_data);
        // This layout manager is replaced by a two-column grid further down, so the grid is what
        // the user sees.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Gson responseQuickLinksJson=new Gson();
        ResponseQuickLinks responseQuickLinks;
        sessionHelper = SessionManager.obtain(this);
        txtView.setText("Emergency Links");

        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of 0 makes each visit fetch fresh values instead of reusing
        // cached ones.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0).build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.fetchAndActivate().addOnSuccessListener(new OnSuccessListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                String quick_link_data = FirebaseRemoteConfig.getInstance().getString("Quick_Link_Data");
                ResponseQuickLinks responseQuickLinks = new Gson().fromJson(quick_link_data, ResponseQuickLinks.class);
                // getData() must not be null here. An empty list counts as no data.
                if (responseQuickLinks != null && responseQuickLinks.getData().size() > 0) {
                    QuickLinksAdapter quickLinksAdapter = new QuickLinksAdapter(responseQuickLinks.getData(), QuickLinkActivity.this, item -> onQuickLinkClick(item));
                    recyclerView.setAdapter(quickLinksAdapter);
                    txt_no_data.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    txt_no_data.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                txt_no_data.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        });
        // Reads the value already active, so the last stored list appears at once while the fetch
        // is still running. This path does not change the no-data text.
        responseQuickLinks=responseQuickLinksJson.fromJson(FirebaseRemoteConfig.getInstance().getString("Quick_Link_Data"), ResponseQuickLinks.class);
        if (responseQuickLinks != null) {
            QuickLinksAdapter quickLinksAdapter = new QuickLinksAdapter(responseQuickLinks.getData(), this, this::onQuickLinkClick);
            recyclerView.setAdapter(quickLinksAdapter);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // The same padding is applied around the list and around each item, so all gaps come out
        // equal. For example, a 20 px dimension gives 10 px padding, which makes 20 px both
        // between items and at the edges.
        int padding = getResources().getDimensionPixelSize(R.dimen.dashboard_font_size) / 2;
        recyclerView.setPadding(padding, padding, padding, padding);
        // Turning off clipping lets items scroll through the padded area.
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(padding, padding, padding, padding);
            }
        });

    }
}
