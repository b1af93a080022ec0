/*
 * Shows a remote image whose address arrives in the "url" intent extra, and lets the user share it
 * once it has loaded. onCreate reads the extras, sets up the toolbar and hides the share button,
 * then starts a Glide load into the image view behind a non-cancelable progress dialog. The Glide
 * listener closes that dialog: on failure it shows a toast and finishes, and on success it reveals
 * the share button. A share tap waits one second on the main looper, draws the image view into a
 * bitmap, saves it to the media store under the "filename" extra, and opens an ACTION_SEND chooser
 * with the "description" extra as text. The progressDialog field is shared by the show and dismiss
 * helpers and onDestroy, and null means there is no dialog.
 */
package in.evrolor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;

import app.databinding.OfferImageViewBinding;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import java.util.LinkedHashMap;
import java.util.Map;

import com.bumptech.glide.load.DataSource;

import kotlin.jvm.internal.Intrinsics;

public final class OfferImageViewActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate. It is the context for the media-store insert, the
     * missing-url toast and Glide.
     */
    private Activity activityContext;
    private OfferImageViewBinding binding;
    /**
     * These initial values last only until onCreate, which overwrites them with the intent extras.
     * getStringExtra returns null for an extra that is absent.
     */
    private String description = "Example Offer";
    private String filename = "";
    /**
     * Null means no dialog exists. showProgressDialog creates one only while this is null, and
     * both dismissProgressDialog and onDestroy reset it to null.
     */
    private ProgressDialog progressDialog;
    private String url = null;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Draws the view (with its background, or white) into a new bitmap.
    private final Bitmap captureView(View view) {
        // The bitmap takes the view's current laid-out size, so the view must already have been
        // measured. Bitmap.createBitmap throws for a width or height of 0.
        Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(view.width,\u2026 Bitmap.Config.ARGB_8888)");
        Canvas canvas = new Canvas(createBitmap);
        Drawable background = view.getBackground();
        // The background is painted first so that view.draw puts the image on top of it. Without a
        // background, opaque white fills the canvas so that transparent areas do not come out
        // transparent in the shared file.
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(-1);
        }
        view.draw(canvas);
        return createBitmap;
    }

    private final void dismissProgressDialog() {
        // While the activity is finishing nothing is dismissed here, and onDestroy handles it
        // instead. A dialog that exists but is not showing keeps its field, so showProgressDialog
        // will not create a new one.
        if (!isFinishing() && this.progressDialog != null) {
            ProgressDialog progressDialog2 = this.progressDialog;
            Boolean isShowing = progressDialog2 != null ? Boolean.valueOf(progressDialog2.isShowing()) : null;
            // This check always passes, because the enclosing test has already ensured the field
            // is non-null.
            Intrinsics.checkNotNull(isShowing);
            if (isShowing.booleanValue()) {
                ProgressDialog progressDialog3 = this.progressDialog;
                if (progressDialog3 != null) {
                    progressDialog3.dismiss();
                }
                this.progressDialog = null;
            }
        }
    }

    /**
     * This is the share button's click listener, set in onCreate. It only schedules the share.
     */
    private static final void onShareButtonClick(OfferImageViewActivity offerImageViewActivity, View view) {
        Intrinsics.checkNotNullParameter(offerImageViewActivity, "this$0");
        offerImageViewActivity.scheduleShare();
    }

    /**
     * The share runs on the main thread one second after the tap. Each tap posts its own delayed
     * share, so two quick taps produce two media-store inserts and two choosers.
     */
    private final void scheduleShare() {
        OfferImageViewActivity offerImageViewActivity = this;
        new Handler(Looper.getMainLooper()).postDelayed(() -> shareImage(offerImageViewActivity), 1000L);
    }

    // Saves the shown image to the media store and opens a share chooser for it.
    private static final void shareImage(OfferImageViewActivity offerImageViewActivity) {
        Intrinsics.checkNotNullParameter(offerImageViewActivity, "this$0");
        OfferImageViewBinding offerImageViewBinding = offerImageViewActivity.binding;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // is never reached. binding is set in onCreate before the share button can be tapped.
        if (offerImageViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            offerImageViewBinding = null;
        }
        AppCompatImageView appCompatImageView = offerImageViewBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.imageView");
        Bitmap captureView = offerImageViewActivity.captureView(appCompatImageView);
        try {
            Activity activity = offerImageViewActivity.activityContext;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityContext");
                activity = null;
            }
            // insertImage adds the bitmap as a new media-store row titled with filename and
            // returns that row's URI as a string. If it returns null, Uri.parse throws, the catch
            // below handles it, and no chooser is shown.
            Uri imageUri = Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), captureView, offerImageViewActivity.filename, null));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, offerImageViewActivity.description);
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the media-store URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/*");
            offerImageViewActivity.startActivity(Intent.createChooser(intent, "Share watcho plan via"));
        } catch (Exception e) {
            // Any failure while saving or starting the chooser is only printed to the log, and the
            // user sees nothing.
            e.printStackTrace();
        }
    }

    private final void showProgressDialog(String str) {
        // The null test stops a second dialog from being stacked over the first. Because the
        // dialog is non-cancelable, back presses and outside taps cannot close it, so only a Glide
        // callback or onDestroy does.
        if (!isFinishing() && this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this);
            ProgressDialog progressDialog2 = this.progressDialog;
            if (progressDialog2 != null) {
                progressDialog2.setMessage(str);
            }
            ProgressDialog progressDialog3 = this.progressDialog;
            if (progressDialog3 != null) {
                progressDialog3.setCancelable(false);
            }
            ProgressDialog progressDialog4 = this.progressDialog;
            if (progressDialog4 != null) {
                progressDialog4.show();
            }
        }
    }

    /**
     * The binding toolbar becomes the action bar with the up arrow enabled. A tap on the arrow
     * reaches onOptionsItemSelected as android.R.id.home.
     */
    private final void setupToolbar() {
        OfferImageViewBinding offerImageViewBinding = this.binding;
        if (offerImageViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            offerImageViewBinding = null;
        }
        setSupportActionBar(offerImageViewBinding.toolbar);
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            ActionBar supportActionBar2 = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar2);
            supportActionBar2.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // binding is assigned here before anything else reads it. Every later
        // uninitialized-property check relies on that.
        OfferImageViewBinding inflate = OfferImageViewBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        this.activityContext = this;
        // filename becomes the media-store title in shareImage, and description becomes the share
        // text.
        this.filename = getIntent().getStringExtra("filename");
        this.url = getIntent().getStringExtra("url");
        this.description = getIntent().getStringExtra("description");
        setupToolbar();
        OfferImageViewBinding offerImageViewBinding = this.binding;
        Activity activity = null;
        if (offerImageViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            offerImageViewBinding = null;
        }
        // The button stays hidden until onResourceReady shows it, so the user can only share after
        // the image has loaded.
        offerImageViewBinding.actionShare.setVisibility(View.GONE);
        OfferImageViewBinding offerImageViewBinding2 = this.binding;
        if (offerImageViewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            offerImageViewBinding2 = null;
        }
        OfferImageViewActivity offerImageViewActivity = this;
        offerImageViewBinding2.actionShare.setOnClickListener(view -> onShareButtonClick(offerImageViewActivity, view));
        // Without a url the activity shows a toast and finishes. The return skips the progress
        // dialog and the Glide request.
        if (this.url == null) {
            Activity activity2 = this.activityContext;
            if (activity2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityContext");
            } else {
                activity = activity2;
            }
            Toast.makeText(activity, "Unable to show the image here", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The dialog opens before the request starts. Both listener callbacks dismiss it, whatever
        // the outcome.
        showProgressDialog("Loading file. Please wait...");
        Activity activity3 = this.activityContext;
        if (activity3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityContext");
        } else {
            activity = activity3;
        }
        // Glide.with(activity) ties the request to this activity's lifecycle.
        RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(this.url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                dismissProgressDialog();
                Toast.makeText(OfferImageViewActivity.this, "Unfortunately, image loading is failed", Toast.LENGTH_SHORT).show();
                finish();
                // Returning false lets Glide carry on with its default failure handling on the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                dismissProgressDialog();
                OfferImageViewBinding offerImageViewBinding4 = binding;
                if (offerImageViewBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    offerImageViewBinding4 = null;
                }
                offerImageViewBinding4.actionShare.setVisibility(View.VISIBLE);
                // Returning false lets Glide still put the loaded drawable into the image view.
                // Returning true would leave the view empty.
                return false;
            }
        });
        OfferImageViewBinding offerImageViewBinding3 = this.binding;
        if (offerImageViewBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            offerImageViewBinding3 = null;
        }
        // into starts the load asynchronously, and the listener callbacks arrive later on the main
        // thread.
        requestBuilder.into(offerImageViewBinding3.imageView);
    }

    @Override
    protected void onDestroy() {
        // Unlike dismissProgressDialog, this closes the dialog whether or not it is showing. It
        // runs before super.onDestroy so that the dialog window is released with the activity.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // android.R.id.home is the toolbar's up arrow. It is routed to the same handling
        // as the back key.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
