/*
 * Shows a full-screen interstitial ad from intent extras: either an image URL loaded with Picasso
 * or a YouTube URL played in a chromeless player. Show, click, close and auto-close are logged as
 * "Interstitial_Ads" analytics events with the image name. For images, once loading finishes or
 * fails, Firebase Remote Config decides whether a visible countdown closes the screen or the
 * cancel button appears with a 6-second auto-close. Taps go through openLink, which, by link type,
 * starts an in-app activity by class name, opens WebViewActivity, or opens the browser with an
 * added parameter built from a stored id and today's date. Back presses are ignored.
 */
package in.evrolor.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.config2.ChannelIds;
import com.squareup.picasso.Callback;
import app.session.PreferenceReader;
import app.util.CryptoUtil;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.squareup.picasso.Picasso;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

public class VideoViewActivity extends YouTubeBaseActivity   {

    YouTubePlayerView youTubePlayerView;
    ImageView cancelButton , adImageView;

    private String imageName="";
    private String redirectionUrl="";
    private String linkType="";
    private TextView disappearCountView;
    private FirebaseAnalytics analytics;
    /**
     * Shared by the close, click and auto-close events; each put overwrites the same two keys
     * before logging.
     */
    Bundle bundle_IS = new Bundle();
    /**
     * Overlay built in c(); kept so onDestroy can dismiss it if still showing.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_video_view);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#BF000000")));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);


        analytics = FirebaseAnalytics.getInstance(this);


        youTubePlayerView = findViewById(R.id.videoView);
        cancelButton = (ImageView) findViewById(R.id.ImageViewCancel);
        disappearCountView = findViewById(R.id.tvDisappearCount);
        adImageView = findViewById(R.id.ImageView);

        // Assumes the activity is started with extras; getExtras() returning null would throw
        // here.
        imageName = getIntent().getExtras().getString("IdisplayURL");
        redirectionUrl = getIntent().getExtras().getString("IredirectionURL");
        linkType = getIntent().getExtras().getString("ILinkType");

        Bundle bundle = new Bundle();
        bundle.putString("image_name",imageName);
        bundle.putString("event","Show");
        analytics.logEvent("Interstitial_Ads",bundle);


        // Type comes only from the URL's file extension: a URL ending in .png gives "image/png"
        // and takes the image path, while a YouTube watch URL has no known extension, gives "",
        // and takes the video path.
        String mimeType = VideoViewActivity.getMimeType(imageName);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bundle_IS.putString("image_name", imageName);
                bundle_IS.putString("event", "Close");
                analytics.logEvent("Interstitial_Ads", bundle_IS);
                // countO is set on manual close and in autoClose, but not by the overlay's close
                // button.
                ChannelIds.countO=1;
                finish();
            }
        });

        if (mimeType.startsWith("image/")) {

            adImageView.setVisibility(View.VISIBLE);
            youTubePlayerView.setVisibility(View.GONE);

            // Both outcomes fetch remote config, so auto-close or the delayed cancel button is set
            // up even when the image fails.
            Picasso.get().load(imageName).into(adImageView, new Callback() {
                @Override
                public void onSuccess() {
                    fetchRemoteConfig();
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    fetchRemoteConfig();
                }


            });

             adImageView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {

                     openLink();

                 }
             });


        } else {

            adImageView.setVisibility(View.GONE);
            youTubePlayerView.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);

            try{

                // The player is initialized only with a non-empty API key and an extracted video
                // id; otherwise the view stays empty with the cancel button visible.
                if(ChannelIds.apiKey != null && !(ChannelIds.apiKey.isEmpty())) {

                    // extractYoutubeId declares MalformedURLException, which is why this block
                    // sits inside a try.
                    if(extractYoutubeId(imageName)!= null && !(extractYoutubeId(imageName).isEmpty())) {
                        youTubePlayerView.initialize(ChannelIds.apiKey, new YouTubePlayer.OnInitializedListener() {
                            @Override
                            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {

                                // Without a player the screen is closed at once.
                                finish();


                            }

                            @Override
                            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {

                                try {
                                    player.loadVideo(extractYoutubeId(imageName));
                                    // CHROMELESS hides the player's controls.
                                    player.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);

                                } catch (Exception ex) {

                                    Toast.makeText(VideoViewActivity.this, "URL Not available", Toast.LENGTH_SHORT).show();
                                }

                                player.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {

                                              // Logs a Close event and finishes; unlike the cancel
                                              // button it leaves countO unchanged.
                                              private void closeOverlay(View view) {
                                                  bundle_IS.putString("image_name", imageName);
                                                  bundle_IS.putString("event", "Close");
                                                  analytics.logEvent("Interstitial_Ads", bundle_IS);
                                                  finish();
                                              }

                                              @Override

                                              public void c() {


                                                  // Builds an overlay dialog over the player: its
                                                  // container opens the link when tapped, and its
                                                  // close icon becomes visible after 3000 ms.
                                                  dialog = new Dialog(VideoViewActivity.this, R.style.DialogTheme);
                                                  dialog.setContentView(R.layout.overlay_layout);

                                                  final View view = dialog.findViewById(R.id.container);

                                                  ImageView close = (ImageView) dialog.findViewById(R.id.iv_cancel);

                                                  // the close button appears only after a short delay
                                                  close.postDelayed(new Runnable() {
                                                      @Override
                                                      public void run() {
                                                          close.setVisibility(View.VISIBLE);
                                                      }
                                                  }, 3000);
                                                  close.setOnClickListener(view1 -> closeOverlay(view1));

                                                  view.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View view) {
                                                          openLink();

                                                      }
                                                  });

                                                  dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                  // Container height matches the player's measured
                                                  // height and is centred, so the tappable area lines
                                                  // up with the video.
                                                  RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, youTubePlayerView.getMeasuredHeight());
                                                  params.addRule(RelativeLayout.CENTER_IN_PARENT);
                                                  view.setLayoutParams(params);
                                                  // A dialog is shown only while the activity is not
                                                  // finishing, since showing one on a finishing
                                                  // activity's window can fail.
                                                  if (VideoViewActivity.this != null && !VideoViewActivity.this.isFinishing()) {
                                                      dialog.show();
                                                  }
                                              }


                                              @Override
                                              public void a() {

                                              }

                                              @Override
                                              public void d() {

                                              }

                                              @Override
                                              public void e() {

                                              }

                                              @Override
                                              public void onLoaded(String s) {

                                              }

                                              @Override
                                              public void onError(YouTubePlayer.ErrorReason reason) {

                                              }


                                          }

                                );
                            }
                        });
                    }
                }

            }catch (Exception ex){
                ex.printStackTrace();
            }

        }

    }

    /**
     * Logs a Clicked event, then routes by linkType; any other link type does nothing and leaves
     * the screen open.
     */
    private void openLink() {

        bundle_IS.putString("image_name",imageName);
        bundle_IS.putString("event","Clicked");
        analytics.logEvent("Interstitial_Ads",bundle_IS);

        CharSequence date=null;

        try{
            // Today's date as yyyyMMdd; if formatting throws, date stays null and the parameter
            // carries "dt=null".
            date = DateFormat.format("yyyyMMdd", new Date().getTime());
        }catch (Exception e){
            e.printStackTrace();
        }



        // Case-sensitive contains check, unlike the case-insensitive "URL" and "Browser" checks
        // below.
        if(linkType.contains("Activity")){

            final String KEY_PACKAGE_NAME = "in.dishtv.activity.";
            // redirectionUrl holds a class's simple name here, which is appended to a fixed
            // package prefix.
            String class_name =KEY_PACKAGE_NAME+redirectionUrl;
            try {

                // An unknown class is ignored and the screen still closes below.
                Class<?> activity = Class.forName(class_name);
                final Intent intent1 = new Intent(VideoViewActivity.this, activity);
                startActivity(intent1);
                finish();


            } catch(ClassNotFoundException e){

            }
            finish();



        }else if(linkType.equalsIgnoreCase("URL")) {

            try {
                // Store-style links are opened with ACTION_VIEW as they are, without the extra
                // parameter.
                if (redirectionUrl.contains("details?id")) {
                    try {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectionUrl));
                        startActivity(marketIntent);
                    } catch (ActivityNotFoundException anf) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectionUrl));
                        startActivity(intent);
                    }
                    finish();

                } else {
                    int smsId = PreferenceReader.getStoredInt(VideoViewActivity.this);
                    // With a stored int of 42 this reads "smsid=42&dt=<yyyyMMdd>&source=mapp"
                    // before encryptDes and URL-safe Base64 encoding.
                    String param = "smsid=" + smsId + "&dt=" + date + "&source=mapp";
                    String encryptedParam = Base64.encodeToString(new CryptoUtil().encryptDes(param), Base64.URL_SAFE);


                    Uri builtUri = Uri.parse(redirectionUrl)
                            .buildUpon()
                            .appendQueryParameter("param", encryptedParam)
                            .build();

                    String myUrl = builtUri.toString();
                    Uri uri = Uri.parse(myUrl);

                    Intent webViewActivityIntent = new Intent(VideoViewActivity.this, WebViewActivity.class);
                    webViewActivityIntent.putExtra("web_url", uri.toString());
                    startActivity(webViewActivityIntent);
                    finish();
                }
            } catch (Exception e) {

                // Any failure above falls back to opening the raw URL in WebViewActivity.
                Intent webViewActivityIntent = new Intent(VideoViewActivity.this, WebViewActivity.class);
                webViewActivityIntent.putExtra("web_url", redirectionUrl);
                startActivity(webViewActivityIntent);
                finish();
            }

        }else if(linkType.equalsIgnoreCase("Browser")){

            try {
                int smsId = PreferenceReader.getStoredInt(VideoViewActivity.this);
                String param = "smsid=" + smsId + "&dt=" + date + "&source=mapp";
                String encryptedParam = Base64.encodeToString(new CryptoUtil().encryptDes(param), Base64.URL_SAFE);


                // Browser links get a fixed Link=Internal parameter plus the encoded param, and
                // open in an external app via ACTION_VIEW.
                Uri builtUri = Uri.parse(redirectionUrl)
                        .buildUpon()
                        .appendQueryParameter("Link", "Internal")
                        .appendQueryParameter("param", encryptedParam)
                        .build();

                String myUrl = builtUri.toString();
                Uri uri = Uri.parse(myUrl);
                startActivity(new Intent(android.content.Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                // If no app handles the intent, or encoding fails, the raw URL opens in
                // WebViewActivity instead.
                Intent webViewActivityIntent = new Intent(VideoViewActivity.this, WebViewActivity.class);
                webViewActivityIntent.putExtra("web_url", redirectionUrl);
                startActivity(webViewActivityIntent);
                e.printStackTrace();
            }
            finish();

        }
    }


    /**
     * Used when auto-disappear is off or remote config fails: the cancel button appears at once
     * and the screen still closes after 6000 ms.
     */
    private void showCancelDelayed() {
        cancelButton.setVisibility(View.VISIBLE);

        new Handler().postDelayed(this::autoClose,6000);
    }

    private void autoClose() {
        // The isFinishing check stops a second AutoClose event and finish when the user already
        // closed or followed a link.
        if (!isFinishing()) {
            bundle_IS.putString("image_name", imageName);
            bundle_IS.putString("event", "AutoClose");
            analytics.logEvent("Interstitial_Ads", bundle_IS);
            ChannelIds.countO=1;
            finish();
        }
    }

    /**
     * Returns "" instead of null for unknown or missing extensions, so the startsWith check in
     * onCreate cannot throw; "jpg" maps to "image/jpeg".
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        if (null == type) return "";
        return type;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Dismissing before destruction avoids leaking the overlay window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }


    public String extractYoutubeId(String url) throws MalformedURLException {
        if(url == null) {
            return null;
        }

        try {
            // Only the query string is read: "v=abc&t=5" yields "abc"; URLs without a query return
            // null.
            String query = new URL(url).getQuery();
            if(query == null){
                return null;
            }
            String[] param = query.split("&");
            String id = null;
            for (String row : param)
                {
                // When "v" appears more than once the last value wins; a bare "v" without "="
                // throws, which the catch turns into null.
                String[] param1 = row.split("=");
                if (param1[0].equals("v")) {
                    id = param1[1];
                }
            }
            return id;
        } catch(Exception ex){
            ex.printStackTrace();
            return null;
        }
    }

    private void fetchRemoteConfig() {

        FirebaseRemoteConfig mFirebaseRemoteConfig=FirebaseRemoteConfig.getInstance();


        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()

                .setMinimumFetchIntervalInSeconds(0)

                .build();

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnSuccessListener(success -> applyRemoteConfig(success))
                .addOnFailureListener(error -> onConfigFailed(error));
    }

    /**
     * Reads the currently active values whether or not this fetch activated new ones.
     */
    private void applyRemoteConfig(Boolean success) {


        String AutoPopup= FirebaseRemoteConfig.getInstance().getString("AUTO_DISAPPEAR_PROD");

        // Only the exact value "1", ignoring case, turns on the countdown; anything else shows the
        // cancel button with its 6-second auto-close.
        if(AutoPopup.equalsIgnoreCase("1")){

             String AutoPopupTime =  FirebaseRemoteConfig.getInstance().getString("AUTO_DISAPPEAR_TIME_PROD");

             // An empty duration falls back to 6 seconds; otherwise the value is parsed as whole
             // seconds.
             if (!AutoPopupTime.isEmpty()){

                 startCountdown(Integer.parseInt(AutoPopupTime));

             }else{

                 startCountdown(6);
             }

        }else{

            showCancelDelayed();
        }
    }

    private void startCountdown(int countdownSeconds) {
        disappearCountView.setText(String.valueOf(countdownSeconds));
        disappearCountView.setVisibility(View.VISIBLE);

        // For 6 seconds this is a 6000 ms timer ticking every 1000 ms, with the text starting at
        // "6" and updated to the whole seconds left.
        new CountDownTimer(countdownSeconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
               if (!isFinishing()) {
                   disappearCountView.setText(String.valueOf(millisUntilFinished / 1000));
               }
            }



            @Override
            public void onFinish() {
                // Skipped when the screen is already closing, so autoClose does not log twice.
                if (!isFinishing()) {
                    disappearCountView.setText("0");
                    disappearCountView.setVisibility(View.GONE);
                    autoClose();
                }
            }
        }.start();
    }

    private void onConfigFailed(Exception e) {
        showCancelDelayed();
    }
}
