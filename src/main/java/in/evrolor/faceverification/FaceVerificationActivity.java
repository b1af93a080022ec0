/*
 * Runs a camera liveness capture, compares the live face with the user's stored profile photo, and
 * then either reports the outcome to a statically held listener or posts an attendance request.
 * The path is onCreate → init → checkCameraAndStart → startLivenessDetection → livenessCallback →
 * compareWithProfile, which registers the profile photo as the template (analyzeTemplate) and then
 * analyses the captured frame against it. Each outcome goes through updateResult, which counts
 * attempts in retryCount and chooses a success, failure or bypass layout in showStatus. The submit
 * button's text then selects the next step. The analyzer must be created in init before any
 * template or frame is analysed.
 */
package in.evrolor.faceverification;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.Snackbar;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.faceverify.MLFaceTemplateResult;
import com.huawei.hms.mlsdk.faceverify.MLFaceVerificationAnalyzer;
import com.huawei.hms.mlsdk.faceverify.MLFaceVerificationAnalyzerFactory;
import com.huawei.hms.mlsdk.faceverify.MLFaceVerificationAnalyzerSetting;
import com.huawei.hms.mlsdk.faceverify.MLFaceVerificationResult;
import com.huawei.hms.mlsdk.livenessdetection.MLLivenessCapture;
import com.huawei.hms.mlsdk.livenessdetection.MLLivenessCaptureConfig;
import com.huawei.hms.mlsdk.livenessdetection.MLLivenessCaptureResult;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.util.DialogHelper2;
import util.PrefKeys;
import app.util.SessionManager;

import image.BitmapDecoder;
import com.google.gson.Gson;
import io.reactivex.Observer;
import app.session.PreferenceReader;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.R;
import in.evrolor.models.ISDAttendanceResponse;
import in.evrolor.models.MarkAttendanceRequest;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class FaceVerificationActivity extends AppCompatActivity {
    private static final String TAG = FaceVerificationActivity.class.getSimpleName();
    /**
     * Static, so it is shared by every instance and survives across launches.
     * setFaceStatusListener must set it before reportResult runs, because that call dereferences
     * it without a check.
     */
    public static FaceStatusListener statusListener;
    TextView empCodeView, empNameView, declarationView, statusDetailView;
    ProgressBar progressBar;
    /**
     * Set only from a capture that passed the liveness check. It is the frame compared against the
     * registered template.
     */
    Bitmap capturedBitmap;
    Button submitButton, retryButton;
    LottieAnimationView successAnimation, failureAnimation;
    ImageView gifView;
    CardView contentCard;
    ImageView templateView;
    ImageView previewView;
    Snackbar retrySnackbar;
    CoordinatorLayout coordinatorLayout;
    /**
     * Holds a single entry; checkPermissions reads index 0.
     */
    String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    Activity activity;
    /**
     * Collects the profile decode subscription and the attendance network subscription so
     * onDestroy can dispose them and stop their callbacks from touching a finished activity.
     */
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * The annotated bitmaps are mutable ARGB_8888 copies because a Canvas needs a mutable target.
     * The source bitmaps are never drawn on.
     */
    private Bitmap annotatedTemplate, templateBitmap, annotatedPreview, previewBitmap;
    MLFaceVerificationAnalyzer analyzer;
    /**
     * Incremented by every updateResult call, success included. It picks failure versus bypass and
     * is passed to the listener.
     */
    private int retryCount = 0;
    SessionManager session;
    private DialogHelper2 loadingDialog;
    String employeeCode = "", employeeName = "";
    /**
     * Outcome of the latest updateResult call. The SUBMIT handler reads it to choose "true" or
     * "false".
     */
    private boolean verified = false;
    /**
     * Filled from the "flag" intent extra in onCreate. The value "isISDUser" turns the success
     * button into "Mark Attendance".
     */
    private String flag = "";


    /**
     * Runtime permissions apply from Android M onward. Below that, CAMERA is granted at install,
     * so the method returns true.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int res = androidx.core.content.ContextCompat.checkSelfPermission(activity, cameraPermissions[0]);
            return res == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * Decodes the Base64 profile photo stored in the session, shows it, registers it as the
     * template face, then decodes it again off the main thread and compares the captured face
     * against the newly registered template.
     */
    private void compareWithProfile() {
        String encodedProfile = session.getDecryptedString(PrefKeys.profileImage());

        // Only a snackbar is shown here. Execution continues with the missing value.
        if (encodedProfile == null || encodedProfile.isEmpty()) {
            Snackbar.make(coordinatorLayout.getRootView(), getResources().getString(R.string.no_profile_pic_msg), Snackbar.LENGTH_SHORT).show();
        }

        try {
            // If decoding throws, the catch leaves the view's existing drawable and sets a
            // placeholder background.
            byte[] decodedString = Base64.decode(encodedProfile, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            if (decodedByte != null) {
                templateView.setImageBitmap(decodedByte);
            }
        } catch (Exception ex) {
            templateView.setBackgroundResource(R.drawable.camera_with_space);
        }

        // The template is read back from whatever the view now holds: the decoded profile, or the
        // layout's own drawable if decoding produced nothing. The cast requires that drawable to
        // be a BitmapDrawable.
        templateBitmap = ((BitmapDrawable) templateView.getDrawable()).getBitmap();

        if (templateBitmap != null) {
            annotatedTemplate = templateBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        // First, synchronous template registration. The asynchronous path below registers the
        // template again from its own decode.
        analyzeTemplate();
        // The preview view holds the captured image at this point, because livenessCallback set it
        // before calling this method.
        previewBitmap = ((BitmapDrawable) previewView.getDrawable()).getBitmap();
        annotatedPreview = previewBitmap.copy(Bitmap.Config.ARGB_8888, true);

        if (previewBitmap == null) {
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        gifView.setVisibility(View.VISIBLE);
        contentCard.setVisibility(View.GONE);

        // Decodes on the io scheduler and delivers on the main thread, so the analyzer and view
        // calls in onSuccess run on the UI thread.
        Disposable disposable = BitmapDecoder.create()
                .decode(encodedProfile)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // Replaces the template with this decode, so analyzeTemplate below
                        // registers this bitmap with the analyzer.
                        templateBitmap = bitmap;

                        if (templateBitmap != null) {
                            annotatedTemplate = templateBitmap.copy(Bitmap.Config.ARGB_8888, true);
                            analyzeTemplate();
                            // A fresh copy of the live capture, so face rectangles are drawn on a
                            // copy and capturedBitmap stays unmarked.
                            annotatedPreview = capturedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        } else {
                            updateResult(false);
                            Log.e(TAG, "bitmap is null");
                            return;
                        }


                        if (capturedBitmap == null) {
                            return;
                        }

                        // Start time for the COST entry in the log. Both listeners read it as an
                        // effectively final local.
                        long startTime = System.currentTimeMillis();
                        try {
                            // Matches the faces found in the captured frame against the template
                            // set by setTemplateFace. A RuntimeException thrown synchronously by
                            // these calls lands in the catch below as a failed attempt.
                            Task<List<MLFaceVerificationResult>> task = analyzer.asyncAnalyseFrame(MLFrame
                                    .fromBitmap(capturedBitmap));

                            final StringBuilder log = new StringBuilder();
                            log.append("##getFaceSimilarity|");
                            task.addOnSuccessListener(new OnSuccessListener<List<MLFaceVerificationResult>>() {
                                @Override
                                public void onSuccess(List<MLFaceVerificationResult> results) {
                                    // The permission is re-checked before any result is accepted.
                                    // If CAMERA has been revoked, the result is dropped and the
                                    // permission is requested under code 111.
                                    if (checkPermissions()) {
                                        long endTime = System.currentTimeMillis();
                                        long time = endTime - startTime;
                                        log.append("COST[")
                                                .append(time)
                                                .append("]|Success!");
                                        // Starts at 0, so an empty result list gives false.
                                        // Otherwise the maximum over up to three faces is used:
                                        // similarities 0.62 and 0.81 give 0.81, which counts as
                                        // verified.
                                        float bestSimilarity = 0f;
                                        for (MLFaceVerificationResult result : results) {
                                            Rect faceRect = result.getFaceInfo()
                                                    .getFaceRect();
                                            Canvas canvas = new Canvas(annotatedPreview);
                                            Paint paint = new Paint();
                                            paint.setColor(Color.RED);
                                            paint.setStyle(Paint.Style.STROKE);
                                            // The stroke is one fiftieth of the face width. For
                                            // example, a face rectangle 200 px wide gives a 4 px
                                            // outline.
                                            float strokeWidth = (faceRect.right - faceRect.left) / 50f;
                                            paint.setStrokeWidth(strokeWidth);
                                            canvas.drawRect(faceRect, paint);

                                            int id = result.getTemplateId();
                                            float similarity = result.getSimilarity();
                                            if (similarity > bestSimilarity) {
                                                bestSimilarity = similarity;
                                            }

                                            log.append("|Face[")
                                                    .append(faceRect)
                                                    .append("]Id[")
                                                    .append(id)
                                                    .append("]Similarity[")
                                                    .append(similarity)
                                                    .append("]");
                                        }
                                        // A similarity above 0.75 counts as the same person
                                        updateResult(bestSimilarity > 0.75);
                                        // Shows the capture with the rectangles drawn on it, after
                                        // updateResult has already switched the layout.
                                        previewView.setImageBitmap(annotatedPreview);
                                        log.append("\n");
                                    } else {
                                        requestPermissions();
                                    }
                                }
                            })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(Exception ex) {
                                            // Any analyzer failure counts as one failed attempt.
                                            // For an MLException, its code and message are added
                                            // to the log text.
                                            updateResult(false);
                                            long endTime = System.currentTimeMillis();
                                            long time = endTime - startTime;
                                            log.append("COST[")
                                                    .append(time)
                                                    .append("]|Failure!");
                                            if (ex instanceof MLException) {
                                                MLException mlException = (MLException) ex;

                                                int errorCode = mlException.getErrCode();
                                                String errorMessage = mlException.getMessage();

                                                log.append("|ErrorCode[")
                                                        .append(errorCode)
                                                        .append("]Msg[")
                                                        .append(errorMessage)
                                                        .append("]");

                                            } else {
                                                log.append("|Error[")
                                                        .append(ex.getMessage())
                                                        .append("]");
                                            }
                                            log.append("\n");
                                        }
                                    });
                        } catch (RuntimeException ex) {
                            // A synchronous exception from building the frame or starting the
                            // analysis counts as one failed attempt.
                            updateResult(false);
                            Log.e(TAG, "Set the image containing the face for comparison.");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A decode error counts as one failed attempt.
                        updateResult(false);
                        e.printStackTrace();
                    }
                });

        // Registered so onDestroy can dispose it if the activity closes before decoding ends.
        disposables.add(disposable);

    }

    /**
     * Creates the analyzer with a limit of three detected faces per image. Template registration
     * and frame analysis both depend on this field, so init calls this before any capture starts.
     */
    private void createAnalyzer() {
        MLFaceVerificationAnalyzerSetting setting = new MLFaceVerificationAnalyzerSetting.Factory()
                .setMaxFaceDetected(3)
                .create();
        analyzer = MLFaceVerificationAnalyzerFactory.getInstance()
                .getFaceVerificationAnalyzer(setting);


    }

    /**
     * Registers templateBitmap with the analyzer as the reference face. This runs synchronously on
     * the calling thread. For each template face found, it outlines the face on annotatedTemplate
     * and shows that copy.
     */
    private void analyzeTemplate() {

        // If there is no template, nothing is registered and the later comparison runs against
        // whatever template the analyzer already holds.
        if (templateBitmap == null) {
            Log.e("dev_user", "templateBitmap == null");
            return;
        }
        final List<MLFaceTemplateResult> faceTemplateResults;
        long startTime = System.currentTimeMillis();

        faceTemplateResults = analyzer.setTemplateFace(MLFrame.fromBitmap(templateBitmap));
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;

        // An empty list means no face was found in the profile photo, so the view keeps the
        // unmarked image.
        if (faceTemplateResults.isEmpty()) {
            return;
        }

        for (MLFaceTemplateResult result : faceTemplateResults) {
            int templateId = result.getTemplateId();
            Rect faceRect = result.getFaceInfo()
                    .getFaceRect();
            // annotatedTemplate must be non-null here. Callers only copy it from a non-null
            // templateBitmap.
            Canvas canvas = new Canvas(annotatedTemplate);
            Paint paint = new Paint();
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            float strokeWidth = (faceRect.right - faceRect.left) / 50f;
            paint.setStrokeWidth(strokeWidth);
            canvas.drawRect(faceRect, paint);

            if (annotatedTemplate != null) {
                templateView.setImageBitmap(annotatedTemplate);
            }

            faceRect.toString();

        }
    }

    /**
     * Builds a MarkAttendanceRequest from two stored preference values, the device ANDROID_ID, the
     * Wi-Fi IPv4 address and the fixed values "MT" and "1". It serialises the request with Gson,
     * passes it through AY's desENC into EncodedRequestt and posts it. The String reply goes
     * through AY's desDC and is parsed as ISDAttendanceResponse.
     */
    private void markAttendance() {
        if (loadingDialog != null) {
            loadingDialog.showProgress();
        }

        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String ip = null;
        if (wm != null) {
            // formatIpAddress turns the int address from the connection info into dotted form. If
            // no WifiManager is returned, ip stays null in the request.
            ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        }

        // The first stored string must hold a decimal integer. Otherwise parseInt throws before
        // any request is sent, and the progress dialog shown above stays up.
        MarkAttendanceRequest request = new MarkAttendanceRequest(Integer.parseInt(PreferenceReader.getStoredStringOne(this)),
                PreferenceReader.getStoredStringTwo(this),
                android_id,
                ip,
                "MT",
                "1");

        Gson mapper = new Gson();
        final String strJson = mapper.toJson(request);

        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(strJson));

        // The network call runs on the io scheduler and its callbacks on the main thread, so the
        // Toasts and dialog calls below are made on the UI thread.
        ApiClientFactory.createVoucherClient4()
                .create(TradeAppService.class)
                .insertIsdAttendance(encodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {
                        // Hides the dialog on normal completion as well as in onNext, and
                        // hideProgress may be called more than once.
                        if (loadingDialog != null) {
                            loadingDialog.hideProgress();
                        }
                    }

                    @Override
                    public void onNext(String data) {
                        try {
                            if (loadingDialog != null) {
                                loadingDialog.hideProgress();
                            }
                            if (data != null) {
                                String jsonString = new String(new AY().desDC(data));
                                ApiClientFactory.logEvent("jsonString", jsonString);

                                ISDAttendanceResponse result = mapper.fromJson(jsonString, ISDAttendanceResponse.class);
                                // Error code 0 is success: it toasts the server message, reports
                                // "true" and finishes. Any other code only toasts, so the activity
                                // stays open and the button can be pressed again.
                                if (result.getErrorCode() == 0) {
                                    Toast.makeText(activity, result.getErrorMsg() + "", Toast.LENGTH_SHORT).show();
                                    reportResult("true", retryCount);

                                } else {
                                    Toast.makeText(activity, result.getErrorMsg() + "", Toast.LENGTH_SHORT).show();

                                }
                            }
                        } catch (Exception e) {
                            // Decode or parse failures toast the exception message and hide the
                            // dialog. No result is reported.
                            e.printStackTrace();
                            Toast.makeText(activity, e.getMessage() + "", Toast.LENGTH_SHORT).show();
                            if (loadingDialog != null) {
                                loadingDialog.hideProgress();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingDialog != null) {
                            loadingDialog.hideProgress();
                        }
                        Toast.makeText(activity, e.getMessage() + "", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the shared disposables so onDestroy cancels an in-flight
                        // request.
                        disposables.add(d);
                    }
                });
    }

    /**
     * The submit button's text acts as the screen state set by showStatus, so one click handler
     * serves three actions.
     */
    private void setupListeners() {

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison ignores case, so the "SUBMIT" label set by showStatus matches.
                // "RETRY" matches neither branch and falls through to a new capture.
                if (submitButton.getText().toString().equalsIgnoreCase("submit")) {

                    if (verified) {
                        reportResult("true", retryCount);
                    } else {
                        // Reached from the bypass layout, where the user chooses to proceed
                        // without a verified face.
                        reportResult("false", retryCount);
                    }
                } else if (submitButton.getText().toString().equalsIgnoreCase("Mark Attendance")) {

                    markAttendance();

                } else {
                    checkCameraAndStart();
                }
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The separate retry button, shown only in the bypass layout, always starts a new
                // capture.
                checkCameraAndStart();
            }
        });


    }

    /**
     * Passes the result, the attempt count, the "isBypass" extra (false if absent) and the "flag"
     * extra to the static listener, then closes the activity.
     */
    private void reportResult(String result, int retryCount) {
        statusListener.getFacialVerificationStatus(result, retryCount, getIntent().getBooleanExtra("isBypass", false), getIntent().getStringExtra("flag"));
        finish();
    }

    /**
     * Hides the loaders, shows the result card and clears both animations, then fills in the card
     * for the given status: "success", "failure" or "bypass".
     */
    private void showStatus(String status) {
        progressBar.setVisibility(View.GONE);
        gifView.setVisibility(View.GONE);
        contentCard.setVisibility(View.VISIBLE);
        successAnimation.setVisibility(View.GONE);
        failureAnimation.setVisibility(View.GONE);

        // Without the "isBypass" extra, the bypass status is shown like a failure with only RETRY,
        // so the caller cannot proceed unverified. For example, a third failed attempt without the
        // extra still offers only a retry.
        if (status.equals("bypass") && !getIntent().getBooleanExtra("isBypass", false)) {
            submitButton.setText("RETRY");
            submitButton.setVisibility(View.VISIBLE);
            successAnimation.setVisibility(View.GONE);
            failureAnimation.setVisibility(View.VISIBLE);
            statusDetailView.setTextColor(activity.getResources().getColor(R.color.red));
            statusDetailView.setText("Face verification failed");
            declarationView.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
        } else {
            switch (status) {
                case "success":
                    // The flag compared here comes from the intent extra read in onCreate.
                    if (flag.equals("isISDUser")) {
                        submitButton.setText("Mark Attendance");
                    } else {
                        submitButton.setText("SUBMIT");
                    }
                    submitButton.setVisibility(View.VISIBLE);
                    successAnimation.setVisibility(View.VISIBLE);
                    failureAnimation.setVisibility(View.GONE);
                    statusDetailView.setTextColor(activity.getResources().getColor(R.color.green));
                    statusDetailView.setText("Face verified successfully");
                    declarationView.setVisibility(View.VISIBLE);
                    declarationView.setText("Press submit button to proceed.");
                    retryButton.setVisibility(View.GONE);
                    break;

                case "failure":
                    submitButton.setText("RETRY");

                    submitButton.setVisibility(View.VISIBLE);
                    successAnimation.setVisibility(View.GONE);
                    failureAnimation.setVisibility(View.VISIBLE);
                    statusDetailView.setTextColor(activity.getResources().getColor(R.color.red));
                    statusDetailView.setText("Face verification failed");
                    declarationView.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);

                    break;

                // Offers both buttons. SUBMIT then reports "false", because verified is false
                // whenever this state is reached through updateResult.
                case "bypass":
                    submitButton.setText("SUBMIT");
                    submitButton.setVisibility(View.VISIBLE);
                    retryButton.setVisibility(View.VISIBLE);
                    successAnimation.setVisibility(View.GONE);
                    failureAnimation.setVisibility(View.VISIBLE);
                    statusDetailView.setText("Face verification failed");
                    statusDetailView.setTextColor(activity.getResources().getColor(R.color.red));
                    declarationView.setVisibility(View.VISIBLE);
                    declarationView.setText("Your face is not verified! Do you still want to proceed ?");


                    break;
            }
        }

    }

    /**
     * Counts every outcome in retryCount, sets verified and picks the layout. Failures one and two
     * show "failure" and the third onwards shows "bypass": with retryCount at 0, three failed
     * attempts give tryCount 1, 2 and 3, which is failure, failure, bypass.
     */
    private void updateResult(boolean result) {
        int tryCount = ++retryCount;
        if (result) {
            verified = true;
            showStatus("success");
            return;
        }
        verified = false;
        if (tryCount <= 2) {
            showStatus("failure");
        } else {
            showStatus("bypass");
        }
    }

    /**
     * Used when the capture is judged not live. It shows the failure layout plus an indefinite
     * snackbar whose action starts a new capture, and retryCount is left unchanged.
     */
    private void showRetrySnackbar() {
        showStatus("failure");

        retrySnackbar = Snackbar.make(coordinatorLayout, "Dummy photo detected,Please try again !", Snackbar.LENGTH_INDEFINITE);
        retrySnackbar.setActionTextColor(Color.RED);
        retrySnackbar.setAction("Retry", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("dev_user", "Retry count is : " + retryCount);
                try {
                    checkCameraAndStart();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).show();


    }

    /**
     * Only the camera permission is requested, under request code 111.
     */
    private void requestPermissions() {
        requestCameraPermission();
    }

    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(activity, cameraPermissions, 111);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Starts true and is ANDed with every grant result, so a single denial makes it false.
        boolean allowed = true;
        switch (requestCode) {
            // Code 1 is the storage request from requestStoragePermission. If granted, a capture
            // starts. If denied and CAMERA is still missing, the camera permission is requested.
            case 1:

                if (grantResults.length > 0) {
                    for (int j : grantResults) {
                        allowed = allowed && (j == PackageManager.PERMISSION_GRANTED);
                    }
                    if (allowed) {
                        checkCameraAndStart();
                    } else if (!checkPermissions()) {
                        requestPermissions();
                    }
                }
                break;

            // Code 111 is the camera request. If granted, liveness detection starts directly. If
            // denied, nothing further happens.
            case 111:
                if (grantResults.length > 0) {
                    for (int j : grantResults) {
                        allowed = allowed && (j == PackageManager.PERMISSION_GRANTED);
                    }
                    if (allowed) {
                        startLivenessDetection();
                    }
                }
                break;

        }
    }

    /**
     * Receives the liveness capture outcome. A live capture goes on to the face comparison. A
     * non-live one shows the retry snackbar while retryCount is at most 3, and the bypass layout
     * after that.
     */
    private MLLivenessCapture.Callback livenessCallback = new MLLivenessCapture.Callback() {
        @Override
        public void onSuccess(MLLivenessCaptureResult result) {
            if (result.isLive()) {
                capturedBitmap = result.getBitmap();
                previewView.setImageBitmap(result.getBitmap());
                compareWithProfile();
            } else {
                // retryCount changes only in updateResult, so repeated non-live captures alone
                // never reach the bypass branch.
                if (retryCount <= 3) {
                    showRetrySnackbar();
                } else {
                    showStatus("bypass");
                }

            }

        }

        @Override
        public void onFailure(int errorCode) {
            // A capture that ends with an error code counts as one failed attempt.
            updateResult(false);

        }
    };

    /**
     * Dismisses a visible retry snackbar so it does not stay over the next result, then starts the
     * liveness capture with option value 1 and livenessCallback.
     */
    private void startLivenessDetection() {
        if (retrySnackbar != null && retrySnackbar.isShown()) {
            retrySnackbar.dismiss();
        }

        MLLivenessCaptureConfig config = new MLLivenessCaptureConfig.Builder()
                .setOptions(1)
                .build();

        MLLivenessCapture capture = MLLivenessCapture.getInstance();
        capture.setConfig(config);
        capture.startDetect(FaceVerificationActivity.this, livenessCallback);
    }

    /**
     * Starts detection only once CAMERA is granted. Otherwise it requests the permission, and the
     * code 111 result starts detection later.
     */
    private void checkCameraAndStart() {
        if (checkPermissions()) {
            int res = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            if (res == PackageManager.PERMISSION_GRANTED) {
                startLivenessDetection();
            }
        } else {
            requestPermissions();

        }
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE but requests both storage permissions under code 1. Any
     * exception is logged and swallowed.
     */
    public static void requestStoragePermission(Activity context) {
        try {
            int readPermission = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context, storagePermissions, 1);
            }
        } catch (Exception ex) {
            Log.e(TAG, "No permission.");
        }
    }

    /**
     * Static initialisers run when the class loads, so this array is set before any call to
     * requestStoragePermission.
     */
    private static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    /**
     * Resets the attempt count, sets up the action bar, asks for storage permission, binds the
     * views, then creates the analyzer. It also sets the activity and session fields that later
     * permission checks and comparisons depend on.
     */
    void init() {
        retryCount = 0;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Facial Recognition");

        requestStoragePermission(this);
        empCodeView = findViewById(R.id.tvEmpCode);
        empNameView = findViewById(R.id.tvEmpName);
        progressBar = findViewById(R.id.pbLoader);
        submitButton = findViewById(R.id.btnSubmit);
        retryButton = findViewById(R.id.btnRetry);
        successAnimation = findViewById(R.id.ivStatus);
        failureAnimation = findViewById(R.id.ivStatusFailed);
        declarationView = findViewById(R.id.tvDeclaration);
        statusDetailView = findViewById(R.id.tvStatusDetail);
        gifView = findViewById(R.id.ivGif);
        contentCard = findViewById(R.id.contentView);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        templateView = findViewById(R.id.ivTemplate);
        previewView = findViewById(R.id.ivPreview);

        // Must run before checkCameraAndStart in onCreate, because any capture leads to analyzer
        // calls.
        createAnalyzer();

        // Assigned here because checkPermissions and the Toasts use this field, and
        // checkCameraAndStart runs only after init.
        activity = this;
        session = SessionManager.obtain(this);
        employeeCode = SessionManager.obtain(activity).getDecryptedString(PrefKeys.employeeCode());
        employeeName = SessionManager.obtain(activity).getDecryptedString(PrefKeys.employeeName());

        empCodeView.setText(employeeCode);
        empNameView.setText(employeeName);
    }

    /**
     * Writes the static field, so the listener set through any instance is the one every
     * FaceVerificationActivity reports to.
     */
    public void setFaceStatusListener(FaceVerificationActivity.FaceStatusListener listener) {
        statusListener = listener;
        Log.e("dev_user", "FaceObj is : " + listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Order matters: the dialog exists before markAttendance can run, flag is read before
     * showStatus uses it, and init binds the views and creates the analyzer before
     * checkCameraAndStart can start a capture.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_verification);

        loadingDialog = new DialogHelper2(this);

        flag = getIntent().getStringExtra("flag");
        init();
        checkCameraAndStart();
        setupListeners();

    }

    @Override
    protected void onDestroy() {
        // Pending decode and network callbacks are cancelled first, then the analyzer is stopped
        // so its resources are released with the activity.
        disposables.dispose();
        if (analyzer != null) {
            analyzer.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar Up arrow enabled in init closes the activity without reporting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    // Blocks screenshots and recent-apps previews while the window is not focused
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On regaining focus the flag is cleared again, so FLAG_SECURE is set only while the
        // window is unfocused.
        if (hasFocus) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Receives "true" or "false" as text, the attempt count, whether bypass was allowed and the
     * caller's flag extra.
     */
    public interface FaceStatusListener {
        void getFacialVerificationStatus(String status, int retryCount, boolean isBypass, String flag);
    }

}
