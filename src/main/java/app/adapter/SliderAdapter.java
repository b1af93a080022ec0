/*
 * Feeds a ViewPager with banner slides built from a list of slider records, inflating one image
 * page per position and wiring its overlay and tap handling. Page 0 can show an image taken from
 * remote config instead when the stored banner flag is "1"; other pages load a cached file or
 * download the image in an AsyncTask that also writes it to the cache folder. A tap can open the
 * channel-number screen, a points fragment or a web page, or on page 0 fetch the location and hand
 * the stored SSO token to another app. Two constructors choose the host, and methods that branch
 * on it check activity for null.
 */
package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.Picasso;

import app.util.LocationHelper;
import app.util.SmartBharatRequester;
import util.PrefKeys;
import app.util.SessionManager;
import app.config2.AppConstants;
import app.dashboard.WinbackPointsFragment;
import overlay.ItemOverlay;

import app.storage.StorageDirs;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.MLMDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.activity.UtilityLCNDetailActivity;
import in.evrolor.activity.WebViewActivity;
import in.evrolor.model.SliderImge_New;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SliderAdapter extends PagerAdapter {
    /**
     * Set only by the dashboard constructor; when it is null the methods below fall back to
     * mlmActivity.
     */
    BaseDashboardActivity activity;
    MLMDashboardActivity mlmActivity;
    ArrayList<SliderImge_New> sliders;
    LayoutInflater inflater;
    /**
     * Image URIs indexed by position; the first getCount entries line up with sliders, and
     * loadSliderImage reads the entry at the page position.
     */
    ArrayList<Uri> uris;
    /**
     * Passed to the location request and hidden in requestLocationThenShop whenever it is
     * non-null.
     */
    ProgressBar progressBar;

    private ItemOverlay itemOverlay = null;
    private SessionManager prefs;

    /**
     * storageDir, cachedFiles and itemName are shared between loadSliderImage and the background
     * thread it starts.
     */
    File storageDir = null;
    File[] cachedFiles = null;
    String itemName = "";
    /**
     * Remote-config banner URL for page 0, or null when parsing failed or the MLM constructor was
     * used; instantiateItem falls back to the regular image when it is null.
     */
    String imageUrl;

    public SliderAdapter(BaseDashboardActivity activity, ArrayList<SliderImge_New> sliders) {
        this.activity = activity;
        this.sliders = sliders;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        uris = new ArrayList<Uri>();
        for (int ctr = 0; ctr < this.sliders.size(); ctr++) {
            uris.add(Uri.parse(this.sliders.get(ctr).getURL().toString()));
        }
        for (SliderImge_New sliderImage : this.sliders) {
            uris.add(Uri.parse(sliderImage.getURL()));
        }
        // prefs has to be set before any page is built, because instantiateItem reads the banner
        // flag from it.
        prefs = SessionManager.obtain(activity);
        // The banner URL is read once here, so a later change in remote config is not seen by this
        // adapter.
        fetchImageUrl();

    }

    @Override
    public int getCount() {
        return sliders.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the inflated layout root returned by instantiateItem, which this
        // cast assumes to be a RelativeLayout.
        return view == ( RelativeLayout) object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(( RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with the container as parent but not attached, so the layout params come from
        // the container and the page is added explicitly below.
        View v = inflater.inflate(R.layout.gallery_imageview, container, false);
        ImageView imageView = v.findViewById(R.id.imageView);

        // Example: with the flag "1" and a banner URL, page 0 shows that banner, falling back to
        // slider1_big on error, while page 1 still goes through loadSliderImage.
        if(prefs.getDecryptedString(PrefKeys.ssoBannerFlagKey()) != null && "1".equals(prefs.getDecryptedString(PrefKeys.ssoBannerFlagKey())) && position == 0){
            if(imageUrl != null){
                Picasso.get().load(imageUrl).error(R.drawable.slider1_big).into(imageView);
            } else{
                loadSliderImage(position, imageView);

            }
        }else{
            loadSliderImage(position, imageView);
        }

        // Adding the page is required because inflation did not attach it; the returned view is
        // the key that isViewFromObject and destroyItem receive.
        container.addView(v);

        attachOverlay(imageView);

        setClickHandler(position, imageView);
        return v;
    }

    /**
     * Loads the image for one position and returns quietly when the list has no entry there. It
     * uses a file from the EVROLOR folder under the files dir when the cached listing has an
     * entry at this position. Otherwise it downloads the image with LoadImageTask, which also
     * caches it.
     */
    private void loadSliderImage(int position, ImageView imageView) {
        if(sliders == null || sliders.size() <= position){
            return;
        }

        String url = "";

        try {
            // An exception here is only printed, and the method carries on with whatever url and
            // storageDir already hold.
            url = uris.get(position).toString();
            String itemCode = String.valueOf(sliders.get(position).get_id());
            storageDir = StorageDirs.getFilesDir(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(storageDir + "/EVROLOR/");
                itemName = sliders.get(position).getItemName();
                cachedFiles = dir.listFiles();
            }
        }).start();


        if ((cachedFiles != null && cachedFiles.length > 0)) {

            if (position < cachedFiles.length) {
                File file = cachedFiles[position];
                Picasso.get().load(file).error(R.drawable.slider1_big).into(imageView);
            }

        } else
        {
            // The task receives url, position as text and item id, which doInBackground hands on
            // to downloadBitmap and saveBitmap.
            LoadImageTask imageTask = new LoadImageTask(imageView);
            imageTask.execute(new String[]{url, String.valueOf(position), sliders.get(position).get_id() + ""});
        }
    }

    /**
     * Leaves activity null, which is how the other methods choose mlmActivity; fetchImageUrl is
     * not called, so imageUrl stays null and page 0 uses the regular image.
     */
    public SliderAdapter(ArrayList<SliderImge_New> sliders, MLMDashboardActivity activity) {
        mlmActivity = activity;
        this.sliders = sliders;
        prefs = SessionManager.obtain(activity);
        inflater = (LayoutInflater) mlmActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.uris = new ArrayList<Uri>();
        for (int ctr = 0; ctr < this.sliders.size(); ctr++) {
            this.uris.add(Uri.parse(this.sliders.get(ctr).getURL().toString()));
        }
    }

    class LoadImageTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * Held weakly so a download that finishes late does not keep a removed page's ImageView
         * alive; onPostExecute skips the update if it has been collected.
         */
        private final WeakReference<ImageView> imageRef;

        public LoadImageTask(ImageView imageView) {
            imageRef = new WeakReference<>(imageView);
        }

        // does the actual work on a background thread
        @Override
        protected Bitmap doInBackground(String... params) {
            // Runs on the background thread, so the disk write in saveBitmap also stays off the UI
            // thread.
            Bitmap myBitmap = downloadBitmap(params[0]);
            saveBitmap(params[1], myBitmap, params[2]);
            return myBitmap;
        }

        // runs on the UI thread after doInBackground();
        // the Bitmap returned is passed in as the parameter
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (imageRef != null && bitmap != null) {
                ImageView imageView = imageRef.get();
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }

    // connects to the passed in URL string via a URLConnection,
    // retrieves the data and transforms it into a Bitmap, which is subsequently
    // returned
    private Bitmap downloadBitmap(String url) {
        Uri.parse(url);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        options.inScaled = true;
        Bitmap b = null;
        // try-with-resources closes the stream; any exception or out-of-memory error leaves b
        // null, which saveBitmap and onPostExecute both treat as nothing to do.
        try (InputStream in = new URL(url).openConnection().getInputStream()) {
            b = BitmapFactory.decodeStream(in);
        } catch (OutOfMemoryError | Exception t) { }
        return b;
    }

    private void setClickHandler(final int position, View v) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks below are separate ifs, not else-ifs, so one tap can start several
                // actions; e.g. a slide with id 99 and a valid redirection URL opens both screens.
                if (sliders.get(position).get_id() == 99) {
                    if (activity == null && mlmActivity != null) {
                        Intent intent = new Intent(mlmActivity, UtilityLCNDetailActivity.class);
                        mlmActivity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, UtilityLCNDetailActivity.class);
                        activity.startActivity(intent);
                    }
                }


                // On page 0 with the banner flag "1", a location fix sends the location request
                // and then opens the other app; a disabled location service sends the user to the
                // location settings screen.
                if(position == 0) {
                    if (Objects.equals(prefs.getDecryptedString(PrefKeys.ssoBannerFlagKey()), "1")) {
                        new LocationHelper(activity).requestLocation(new LocationHelper.LocationCallback() {
                            @Override
                            public void onLocation(double lat, double lng) {
                                SmartBharatRequester.sendLocationRequest(activity, lat, lng, progressBar);
                                openShopApp();
                            }

                            @Override
                            public void onLocationDisabled() {
                                Toast.makeText(activity, "Please turn on location", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                activity.startActivity(intent);
                            }

                            @Override
                            public void onError(String error) {
                                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

                // commitAllowingStateLoss lets the fragment swap go through even after the host
                // has saved its state, at the cost of the swap being lost if that state is
                // restored.
                if (sliders.get(position).getItemCode() == 5) {
                    if (activity == null && mlmActivity != null) {
                        mlmActivity.getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container_place_holder, new WinbackPointsFragment(), WinbackPointsFragment.class.getSimpleName())
                                .addToBackStack(WinbackPointsFragment.class.getSimpleName())
                                .commitAllowingStateLoss();
                    } else {
                        activity.getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container_place_holder, new WinbackPointsFragment(), WinbackPointsFragment.class.getSimpleName())
                                .addToBackStack(WinbackPointsFragment.class.getSimpleName())
                                .commitAllowingStateLoss();
                    }
                }

                // A redirection needs a non-null, non-empty string that URLUtil.isValidUrl
                // accepts; anything else is skipped silently.
                if ((sliders.get(position).getRedirectionURL() != null) && !sliders.get(position).getRedirectionURL().isEmpty() && URLUtil.isValidUrl(sliders.get(position).getRedirectionURL())) {
                    try {
                        if (activity == null && mlmActivity != null) {
                            Intent intent = new Intent(mlmActivity, WebViewActivity.class);
                            intent.putExtra("web_url", sliders.get(position).getRedirectionURL());
                            mlmActivity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity, WebViewActivity.class);
                            intent.putExtra("web_url", sliders.get(position).getRedirectionURL());
                            activity.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * A new overlay is made for every page with the current host, replacing the field each time,
     * and its start and end callbacks do nothing.
     */
    private void attachOverlay(ImageView imageView) {
        if (activity == null && mlmActivity != null) {
            itemOverlay = new ItemOverlay(mlmActivity);
        } else {
            itemOverlay = new ItemOverlay(activity);
        }
        ItemOverlay.setup(imageView);

        itemOverlay.setListener(new ItemOverlay.OverlayListener() {
            @Override
            public void onStart(View view) {
            }

            @Override
            public void onEnd(View view) {
            }
        });
    }

    /**
     * Writes the bitmap as JPEG at quality 90 to EVROLOR/<item name>, creating the folder if it
     * is missing. s is the position as text, and null means position 0. A null bitmap writes
     * nothing. A non-numeric s or a missing item throws, the exception is swallowed, and nothing
     * is written.
     */
    private void saveBitmap(String s, Bitmap myBitmap, String itemCode) {
        if (myBitmap == null) {
            return;
        }
        File directory;
        try {
            String path = StorageDirs.getFilesDir(null).getAbsolutePath();
            directory = new File(path + "/EVROLOR/");
            int pos = 0;
            if (s != null) {
                pos = Integer.parseInt(s);
            }
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // The file is named after the slide's item name, so two slides with the same name
            // share one cache file.
            String filename = sliders.get(pos).getItemName();
            File file = new File(directory, filename);
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                // Flushed before the try-with-resources block closes the stream.
                myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                outputStream.flush();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Launches the app with the given package name, adding the URL-encoded SSO token as an extra;
     * with no stored token it goes through requestLocationThenShop, whose success callback calls
     * this method again.
     */
    private void openShopApp() {
        String ssoToken = prefs.getDecryptedString(PrefKeys.ssoTokenKey());

        if (ssoToken == null || ssoToken.isEmpty()) {
            Log.e("SSOTokenError", "SSO Token is empty. Cannot proceed.");

            requestLocationThenShop();
            return;
        }
        String packageName = "com.shopzop";
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);

        try {
            String encodedToken = URLEncoder.encode(ssoToken, "UTF-8");

            if (launchIntent != null) {
                launchIntent.putExtra("sso_token", encodedToken);
                // These flags clear the target app's task and start it fresh in a new task, as
                // launching from outside an activity stack requires.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(launchIntent);
            } else {
                try {
                    // The store app is tried first; if no activity handles the market scheme, the
                    // ActivityNotFoundException sends the user to the web store page instead.
                    Uri marketUri = Uri.parse("market://details?id=" + packageName + "&referrer=sso_token=" + encodedToken);
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                    activity.startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName + "&referrer=sso_token=" + ssoToken);
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, webUri);
                    activity.startActivity(webIntent);
                }
            }
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is only logged, and nothing is launched.
            Log.e("URLEncodingError", "Error encoding SSO token: " + e.getMessage());
        }
    }

    /**
     * Runs the same location flow as the page-0 tap, and in every outcome also hides progressBar
     * when it is set.
     */
    private void requestLocationThenShop() {
        new LocationHelper(activity).requestLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double latitude, double longitude) {
                SmartBharatRequester.sendLocationRequest(activity, latitude, longitude, progressBar);
                openShopApp();

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLocationDisabled() {
                Toast.makeText(activity, "Please turn on location", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                activity.startActivity(intent);
            }

            @Override
            public void onError(String errorMessage) {
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Expects the remote-config string to hold an object whose Data array has an ImageURL in its
     * first entry. An empty array leaves imageUrl unchanged; invalid JSON or a missing key sets it
     * to null.
     */
    private void fetchImageUrl(){
        String data = FirebaseRemoteConfig.getInstance().getString(AppConstants.ssoBannerDataKey);
        try {
            JSONObject jsonObject = new JSONObject(data);

            JSONArray jsonArray = jsonObject.getJSONArray("Data");

            if (jsonArray.length() > 0) {
                JSONObject firstItem = jsonArray.getJSONObject(0);

                String imageUrl = firstItem.getString("ImageURL");

                this.imageUrl = imageUrl;

            }
        } catch (JSONException e) {
            e.printStackTrace();

            this.imageUrl = null;
        }
    }
}
