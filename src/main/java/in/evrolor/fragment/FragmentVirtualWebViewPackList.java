/*
 * Shows a web page in a WebView, either a virtual-pack page or, when an sms id was passed in, a
 * pack-modification page. onCreate reads virtualPackID and smsID from the arguments. onCreateView
 * inflates the layout once, and init configures the WebView, shows a blocking progress dialog and
 * builds the URL. With smsID set, a query string is run through DESencryption and URL-safe Base64
 * and sent as the "param" query parameter. Otherwise the pack id, user id and user type are each
 * Base64-encoded by Encrypt and URL-encoded into the query. The page's WebViewClient keeps
 * navigation inside the view, closes the dialog when a page finishes loading and reports load
 * errors.
 */
package in.evrolor.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.services.LoginServices;
import in.evrolor.utility.DESencryption;

import java.io.UnsupportedEncodingException;
import java.util.Date;

public class FragmentVirtualWebViewPackList extends Fragment {

    private View mView;
    private BaseDashboardActivity mBaseActivity;
    private LinearLayout loadProgressBar;
    private TextView noResultTextView;
    private ListView virtualPackList;
    private WebView viewWebview;
    private String virtualPackID;
    String smsID;
    private ProgressDialog progressBar;
    private ImageView back;
    private LinearLayout header;

    /**
     * This stays an empty string unless a non-empty virtualPackID arrives, and in that case the
     * VPID query parameter is sent empty.
     */
    private String EncyptedVPID="";

    /**
     * Converts the string to UTF-8 bytes and returns them as standard Base64 with the DEFAULT
     * flag, which adds a trailing line break; for example "12" becomes "MTI=" followed by a
     * newline.
     */
    public static String Encrypt(String _dataString)
    {


        byte[] input = null;
        try {
            input = _dataString.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        return Base64.encodeToString(input, Base64.DEFAULT);

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseActivity=(BaseDashboardActivity)getActivity();
        if(getArguments() != null){
            // Either key can be missing and left null; a non-null smsID selects the modify-pack
            // branch in init and the "Modify Pack" title in onResume.
            virtualPackID=getArguments().getString("virtualPackID");
            smsID=getArguments().getString("smsID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating only once keeps the WebView and its loaded page when the fragment is shown
        // again, so init and the page load run only on the first creation.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_virtual_pack_webview, container, false);
            init(mView);
        }
        return mView;
    }

    private void init(View view){
        loadProgressBar=(LinearLayout)view.findViewById(R.id.loadProgressBarBox);
        noResultTextView=(TextView) view.findViewById(R.id.noResultTextView);
        header=(LinearLayout)view.findViewById(R.id.header);
        back=(ImageView)view.findViewById(R.id.back);

        viewWebview=(WebView)view.findViewById(R.id.viewWebview);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // JavaScript is enabled so scripts on the loaded pages can run inside the view.
        viewWebview.getSettings().setJavaScriptEnabled(true);
        viewWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        final AlertDialog alertDialog = new AlertDialog.Builder(
                mBaseActivity).create();

         // The dialog is shown before any URL is loaded and is dismissed only in onPageFinished.
         progressBar = ProgressDialog.show(mBaseActivity,
                "Please Wait", "Loading...");

        viewWebview.setWebViewClient(new WebViewClient() {
            // Loading the URL in this view and returning true keeps every link inside the WebView
            // instead of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            public void onPageFinished(WebView view, String url){

                mBaseActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        if(progressBar!=null && progressBar.isShowing()){
                            progressBar.dismiss();
                        }

                    }
                });

            }
            // The single alertDialog created above is reused, so each error resets its title,
            // message and button before showing it again; the OK button only closes it.
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

                mBaseActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(mBaseActivity, "Oh no! " + description,
                                Toast.LENGTH_SHORT).show();
                        if (alertDialog != null) {
                            alertDialog.setTitle("Error");
                            alertDialog.setMessage(description);
                            alertDialog.setButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            return;
                                        }
                                    });
                            alertDialog.show();
                        }
                    }
                });
            }
        });

        // Only a non-empty pack id is encoded; null or "" leaves EncyptedVPID as "".
        if(virtualPackID!=null && !virtualPackID.equalsIgnoreCase("")){
            EncyptedVPID=Encrypt(virtualPackID);
        }
        if(smsID!=null){
            // Any exception in this branch is caught and ignored, and in that case the header is
            // already visible but no page is loaded.
            try{
                header.setVisibility(View.VISIBLE);

                // If formatting fails, dt stays null and the string carries "dt=null".
                String dt = null;
                try {
                    dt = DateFormat.format("yyyyMMdd",
                            new Date().getTime()).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // For smsID "S1" this gives "smsid=S1&offerid=5&dt=" followed by the eight-digit
                // yyyyMMdd date and "&source=mapp".
                String finalkey="smsid="+smsID+"&offerid=5&dt="+dt+"&source=mapp";
                DESencryption encrypt=new DESencryption();
                // URL_SAFE writes '-' and '_' in place of '+' and '/', which keeps the value
                // readable in a query string.
                String gg= Base64.encodeToString(DESencryption.encryptString(finalkey),Base64.URL_SAFE);
                String url="https://www.tvprovider.example/Pages/migrate-dth-package-as-per-trai.aspx";
                Uri uri = Uri.parse(url);
                // appendQueryParameter percent-encodes each value, including any padding and line
                // break left in gg.
                uri=uri.buildUpon().appendQueryParameter("Link","Internal").appendQueryParameter("param",gg).build();
                viewWebview.loadUrl(uri.toString());

            }catch (Exception e){

            }

        }else{
            System.out.println("encrypted before virtualPackID is=-->"+virtualPackID+"and EncyptedEntityId is-->"+LoginServices.getUserId(mBaseActivity)+"and EncyptedEntityType is-->"+LoginServices.getUserType(mBaseActivity));

            // The "" prefix turns the id into a string before encoding, so a null id is encoded as
            // the text "null".
            String EncyptedEntityId=Encrypt(""+LoginServices.getUserId(mBaseActivity));
            String EncyptedEntityType=Encrypt(""+LoginServices.getUserType(mBaseActivity));

            System.out.println("encrypted virtualPackID is=-->"+EncyptedVPID+"and EncyptedEntityId is-->"+EncyptedEntityId+"and EncyptedEntityType is-->"+EncyptedEntityType);

            // Uri.encode escapes the '=', '+', '/' and newline characters that Encrypt's Base64
            // output can contain.
            String url="https://www.dealerportal.example/pages/utilities/MeraApnaPackLeaflet.aspx?VPID="+Uri.encode(EncyptedVPID)+"&entityid="+Uri.encode(EncyptedEntityId)+"&EntityType="+Uri.encode(EncyptedEntityType)+"";
            System.out.println("encrypted url is-->"+url);
            viewWebview.loadUrl(url);
        }
    }




    @Override
    public void onResume() {
        super.onResume();
        // The same smsID test as in init chooses the title, so the title matches the page that was
        // loaded.
        if (smsID != null) {
            mBaseActivity.setToolbarContent("Modify Pack");
        } else {
            mBaseActivity.setToolbarContent("Virtual Pack View");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
