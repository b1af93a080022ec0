/*
 * Shows the page for one quick link in a WebView. It reads "web_url" from the intent extras and
 * finishes at once if the extras are missing or the URL is null or blank. Otherwise it sets up the
 * WebView and loads the URL, hiding the progress bar when each page finishes. Links tapped inside
 * the page load in the same WebView.
 */
package in.evrolor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class QuickLinkWebview extends Activity {
    private WebView webView;

    String webUrl;
    ProgressBar progressBar;
   private  Toolbar toolbar;

    private TextView txtView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_webview);

        txtView = findViewById(R.id.toolbarTitle);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        txtView.setText("Emergency Links");
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
        } else {
            progressBar = findViewById(R.id.progressBar);
            webView = findViewById(R.id.webView);
            webView.setWebViewClient(new LinkWebViewClient());

            webUrl = getIntent().getExtras().getString("web_url");
            if (webUrl == null || webUrl.trim().isEmpty()) finish();
            else {
                webView.getSettings().setLoadsImagesAutomatically(true);
                // The settings are passed to configureWebSettings together with the URL before the
                // first load.
                MyApplicationLib.Companion.configureWebSettings(webView.getSettings(), webUrl);
                webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                webView.loadUrl(webUrl);

            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The close button's listener is set on every onStart and only finishes this screen.
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

private class LinkWebViewClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;

    }

}

}
