/*
 * Shows either an HTML string or a web page in a WebView under a toolbar whose title comes from
 * the intent. onCreate reads the url, title, webContent and isUrlEnabled extras, shows a
 * non-cancelable progress dialog and configures the WebView. It then loads webContent as HTML when
 * isUrlEnabled is false, or the url otherwise. LoadingWebViewClient dismisses the dialog when a
 * page finishes, and onDestroy dismisses it if it is still showing.
 */
package in.evrolor.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.databinding.WebViewTextBinding;
import app.util.NullSafe;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WebViewTextContentActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Dismissing a dialog that is still showing before super.onDestroy avoids leaking its window
     * when the user leaves before the page finishes.
     */
    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Returns true for every item, so no selection reaches the superclass; only the up arrow has
     * an effect.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebViewTextBinding webViewTextBinding = WebViewTextBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(webViewTextBinding, "inflate(layoutInflater)");
        this.binding = webViewTextBinding;
        WebViewTextBinding webViewTextBinding2 = null;
        if (webViewTextBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            webViewTextBinding = null;
        }
        setContentView(webViewTextBinding.getRoot());
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            url = "";
        }
        // Urls without a scheme are loaded over https
        boolean isHttp = url.startsWith("http://");
        if (!isHttp && !url.startsWith("https://")) {
            url = "https://" + url;
        }
        WebViewTextBinding webViewTextBinding3 = binding;
        if (webViewTextBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            webViewTextBinding2 = webViewTextBinding3;
        }
        TextView textView = webViewTextBinding2.toolbarTitle;
        String title = getIntent().getStringExtra("title");
        // Without a title extra, the toolbar shows a fixed default title.
        if (title == null) {
            title = "Examplecast Partner";
        }
        textView.setText(title);
        String webContent = NullSafe.nullToEmpty(getIntent().getStringExtra("webContent"));
        boolean isUrlEnabled = getIntent().getBooleanExtra("isUrlEnabled", false);
        // Back presses and outside taps cannot close the dialog, so it stays up until
        // LoadingWebViewClient or onDestroy dismisses it.
        loadingDialog = new ProgressDialog(this);
        ProgressDialog progressDialog = loadingDialog;
        Intrinsics.checkNotNull(progressDialog);
        progressDialog.setTitle("Please Wait!!!");
        progressDialog = loadingDialog;
        Intrinsics.checkNotNull(progressDialog);
        progressDialog.setMessage("This might take a while depending on your Internet speed.");
        progressDialog = loadingDialog;
        Intrinsics.checkNotNull(progressDialog);
        progressDialog.setCancelable(false);
        progressDialog = loadingDialog;
        Intrinsics.checkNotNull(progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        setupActionBar();
        webView = findViewById(R.id.browserForProductInfoWebView);
        WebView webView = this.webView;
        Intrinsics.checkNotNull(webView);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView = this.webView;
        Intrinsics.checkNotNull(webView);
        webView.getSettings().setUseWideViewPort(true);
        webView = this.webView;
        Intrinsics.checkNotNull(webView);
        // The client is attached before show and before any load call, so the first onPageFinished
        // finds the dialog showing and dismisses it.
        webView.setWebViewClient(new LoadingWebViewClient());
        ProgressDialog progressDialog2 = loadingDialog;
        Intrinsics.checkNotNull(progressDialog2);
        progressDialog2.show();
        webView = this.webView;
        Intrinsics.checkNotNull(webView);
        webView.setWebChromeClient(new WebChromeClient());
        webView = this.webView;
        Intrinsics.checkNotNull(webView);
        webView.getSettings().setAllowContentAccess(true);
        WebView webView2 = this.webView;
        Intrinsics.checkNotNull(webView2);
        WebSettings settings = webView2.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "browserForProductInfoWebView!!.settings");
        settings.setAllowContentAccess(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        // Mixed content is never allowed, so an https page cannot load http subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // With a null base URL, relative links in webContent have nothing to resolve against;
        // configureWebSettings is applied only on the url path.
        if (!isUrlEnabled) {
            WebView webView3 = this.webView;
            Intrinsics.checkNotNull(webView3);
            webView3.loadDataWithBaseURL(null, webContent, "text/html", "UTF-8", null);
        } else {
            MyApplicationLib.Companion.configureWebSettings(settings, url);
            WebView webView3 = this.webView;
            Intrinsics.checkNotNull(webView3);
            webView3.loadUrl(url);
        }
    }

    private String placeholder = "";

    /**
     * Hides the toolbar's own title and enables custom views, so the text shown is the
     * toolbarTitle set in onCreate; the up arrow is handled in onOptionsItemSelected.
     */
    private final void setupActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar((androidx.appcompat.widget.Toolbar) toolbar);
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setDisplayUseLogoEnabled(false);
            supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setDisplayShowCustomEnabled(true);
        }
    }

    private WebViewTextBinding binding;

    public WebViewTextContentActivity() {
        this.viewCache = new LinkedHashMap();
    }

    /**
     * Closes the progress dialog once a page finishes; the isFinishing check skips the dismiss
     * while the activity is closing, and onDestroy then dismisses it.
     */
    public final class LoadingWebViewClient extends WebViewClient {

                @Override
                public void onPageFinished(WebView view, String url) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(url, "url");
                    ProgressDialog progressDialog = loadingDialog;
                    Intrinsics.checkNotNull(progressDialog);
                    if (progressDialog.isShowing()) {
                        if (!isFinishing()) {
                            ProgressDialog progressDialog2 = loadingDialog;
                            Intrinsics.checkNotNull(progressDialog2);
                            progressDialog2.dismiss();
                        }
                    }
                }

            }

    public Map<Integer, View> viewCache;

    private WebView webView;

    /**
     * Created and shown once in onCreate; LoadingWebViewClient and onDestroy read it.
     */
    private ProgressDialog loadingDialog;

}
