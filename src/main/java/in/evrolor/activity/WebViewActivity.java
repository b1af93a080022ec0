/*
 * Opens the web page given in the launching intent's web_url extra inside a WebView, and closes
 * itself when that extra is missing or blank. Links tapped in the page load in the same view
 * through ProgressWebViewClient, which also hides the progress bar when a page finishes. Files the
 * page offers for download go to the system DownloadManager, and a button on the layout closes the
 * screen.
 */
package in.evrolor.activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

public class WebViewActivity extends Activity {
    private WebView webView;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_webview);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbarTitle);

        // progressBar and webView are looked up only in this branch, and ProgressWebViewClient,
        // which reads progressBar, is attached in the same branch, so the bar is set whenever that
        // client runs.
        if (getIntent() != null && getIntent().getExtras() != null) {
            progressBar = (ProgressBar) findViewById(R.id.progressBar);

            webView = (WebView) findViewById(R.id.webView);
            webView.setWebViewClient(new ProgressWebViewClient());

            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent,
                                            String contentDisposition, String mimetype,
                                            long contentLength) {
                    // Each download becomes a DownloadManager request saved to the public
                    // Downloads folder, under a name guessed from the URL, Content-Disposition and
                    // MIME type, with a notification when it completes; the page stays open.
                    DownloadManager.Request request = new DownloadManager.Request(
                            Uri.parse(url));
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //Notify client once download is completed!
                    request.setMimeType(mimetype);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                            URLUtil.guessFileName(url, contentDisposition, mimetype));
                    DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    dm.enqueue(request);
                    Toast.makeText(WebViewActivity.this, "Downloading File", Toast.LENGTH_LONG).show();
                }
            });
            webUrl = getIntent().getExtras().getString("web_url");
            // A null URL or one made only of whitespace finishes the activity without loading
            // anything; the untrimmed value is what gets loaded.
            if (webUrl != null && !webUrl.trim().isEmpty()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
                // Settings go to configureWebSettings along with the URL before loadUrl, so they
                // are in place for the first request.
                MyApplicationLib.Companion.configureWebSettings(webView.getSettings(), webUrl);
                webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                webView.loadUrl(webUrl);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    String webUrl;

    @Override
    protected void onStart() {
        super.onStart();
        // The close button's listener is set in onStart, so it is attached again each time the
        // activity is started.
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private class ProgressWebViewClient extends WebViewClient {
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
