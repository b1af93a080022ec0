/*
 * Shows a web page in a WebView for one of two flows chosen by the arguments. When an smsID is
 * given, it builds a date-stamped request string, encrypts it with CryptoUtil.encryptDes, URL-safe
 * Base64-encodes it and passes it as a query parameter. Otherwise it loads a pack leaflet page
 * whose pack id, stored entity id and entity type are each Base64- and URL-encoded. onCreate must
 * run before initViews (via onCreateView), because the dialogs and preference reads use the
 * activity set there. A progress dialog shown before loading is dismissed when a page finishes.
 */
package app.dashboard;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.session.PreferenceReader;
import app.util.CryptoUtil;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.MyApplicationLib;
import in.evrolor.activity.R;

import java.io.UnsupportedEncodingException;
import java.util.Date;

/**
 * A simple {@link Fragment} subclass.
 */
public class VirtualPackWebFragment extends Fragment {

    private View rootView;
    private WebView webView;
    private String virtualPackId;
    private BaseDashboardActivity activity;
    private LinearLayout progressBox;
    private TextView noResultText;
    private ProgressDialog progressDialog;
    private LinearLayout header;
    private ImageView backButton;
    private String encodedVirtualPackId="";
    String smsId;

    /**
     * Encodes the UTF-8 bytes with Base64.DEFAULT, which wraps long output and appends a newline;
     * for example "12" becomes "MTI=" followed by a newline, which Uri.encode later turns into
     * %0A.
     */
    public static String encodeUtf8Base64(String in) {
        byte[] out = null;
        try {
            out = in.getBytes("UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(out,
                Base64.DEFAULT);
    }

    private void initViews(View view) {
        progressBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        noResultText = (TextView) view.findViewById(R.id.noResultTextView);
        header = (LinearLayout) view.findViewById(R.id.header);
        backButton = (ImageView) view.findViewById(R.id.back);
        webView = (WebView) view.findViewById(R.id.viewWebview);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        WebSettings webSettings = webView.getSettings();
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        final AlertDialog errorDialog = new AlertDialog.Builder(activity).create();
        // Shown as soon as the views are built, before any URL is loaded, so it covers the first
        // page load.
        progressDialog = ProgressDialog.show(activity, "Please Wait", "Loading...");

        webView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {


                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dismisses only while the dialog is still showing, so later page
                        // finishes, such as after a redirect or a followed link, do nothing.
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                });


            }

            // A single error dialog is created up front and reused; each load error updates its
            // title and message and shows it again, alongside a short toast.
            public void onReceivedError(WebView view, int errorCode, final String description, String failingUrl) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "Oh no! " + description, Toast.LENGTH_SHORT).show();
                        if (errorDialog != null) {
                            errorDialog.setTitle("Error");
                            errorDialog.setMessage(description);
                            errorDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            errorDialog.show();
                        }
                    }
                });
            }

            // Every link is loaded in this same WebView, and returning true tells WebView the
            // navigation was handled here.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });


        // Without a pack id the encoded value stays empty, so the leaflet URL carries an empty
        // VPID parameter.
        if (virtualPackId != null && !virtualPackId.equalsIgnoreCase("")) {
            encodedVirtualPackId= encodeUtf8Base64(virtualPackId);
        }

        // Any non-null smsId, even an empty one, selects the modify flow; onResume uses the same
        // test for the toolbar title.
        if (smsId !=null)
        {
            try
            {
                header.setVisibility(View.VISIBLE);
                CharSequence now=null;
                try{
                    // Formats today in yyyyMMdd form; if formatting throws, now stays null and the
                    // request string carries the text "null".
                    now= DateFormat.format("yyyyMMdd", (new Date()).getTime());
                }catch (Exception e)
                {
                    e.printStackTrace();
                }




                String requestStr="smsid="+smsId+"&offerid="+"5"+"&dt="+now+"&source=mapp";
                new CryptoUtil();
                // URL_SAFE uses '-' and '_' in place of '+' and '/' on the encrypted bytes.
                String encryptString= Base64.encodeToString(CryptoUtil.encryptDes(requestStr), Base64.URL_SAFE);
                String url = "https://www.tv-operator.example/Pages/migrate-dth-package-as-per-trai.aspx";

                // appendQueryParameter percent-encodes each value, including any line breaks left
                // by the Base64 step.
                Uri builtUri = Uri.parse(url)
                        .buildUpon()
                        .appendQueryParameter("Link", "Internal")
                        .appendQueryParameter("param", encryptString)
                        .build();

                MyApplicationLib.Companion.configureWebSettings(webSettings, url);
                webView.loadUrl(builtUri.toString());
            }
            catch (Exception e)
            {

            }
        }
        else{

            // The stored int is turned into text by string concatenation, then Base64-encoded like
            // the other parameters.
            String entityId=""+ PreferenceReader.getStoredInt(activity);
            entityId = encodeUtf8Base64(entityId);
            String entityType=""+PreferenceReader.getStoredStringThree(activity);
            entityType = encodeUtf8Base64(entityType);
            // Each Base64 value is passed through Uri.encode, so characters such as '=', '+', '/'
            // and the trailing newline become percent escapes in the query.
            String url = "https://www.tv-partner.example/pages/utilities/MeraApnaPackLeaflet.aspx" + "?VPID=" + Uri.encode(encodedVirtualPackId)+"&entityid="+Uri.encode(entityId)+"&EntityType="+Uri.encode(entityType);
            MyApplicationLib.Companion.configureWebSettings(webSettings, url);
            webView.loadUrl(url);
        }
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (BaseDashboardActivity) getActivity();
        if (getArguments() != null) {
            virtualPackId = getArguments().getString("virtualPackID");
            smsId=getArguments().getString("smsID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_virtual_pack_webview, container, false);
            initViews(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same null test as the flow choice in initViews, so the title matches the page that was
        // loaded.
        if (smsId != null)
            activity.setToolbarContent("Modify Pack");
        else
            activity.setToolbarContent("Virtual Pack View");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


}
