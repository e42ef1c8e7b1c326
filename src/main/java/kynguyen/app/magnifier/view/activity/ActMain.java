/*
 * Runs the magnifier screen. onCreate wires the camera preview, its gesture, brightness, zoom and
 * torch controls and the menu buttons. It then queues a layout task, two delayed tasks at 500 ms
 * and 1500 ms, and an anonymous Firebase sign-in. The camera is open only between onResume and
 * onPause, and the lifecycle flags follow those callbacks. Back shows a rating dialog until a
 * rating is stored, sharing asks for storage permission first, and banner and interstitial loading
 * go through InterstitialFunnyAds.
 */
package kynguyen.app.magnifier.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;

import ad.settings.AdSettings;
import app.ads.funny.InterstitialFunnyAds;
import app.res.AdPreferences;
import app.res.ToastHelper;
import app.service.AdConfig;
import app.ui.listener.AdmobBannerListener;
import app.ui.listener.BrightnessLayoutRunnable;
import app.ui.listener.BrightnessSeekListener;
import app.ui.listener.CameraFailListener;
import app.ui.listener.DelayedUiRunnable;
import app.ui.listener.DismissDialogClickListener;
import app.ui.listener.GestureListener;
import app.ui.listener.RateAppListener;
import app.ui.listener.RequestStoragePermissionRunnable;
import app.ui.listener.SetFlagRunnable;
import app.ui.listener.ShareImageTask;
import app.ui.listener.SignInListener;
import app.ui.listener.ZoomSeekListener;
import app.ui.widget.CameraPreview;
import app.util.AppUtils;
import kynguyen.app.magnifier.R;
import kynguyen.app.magnifier.app.MyApp;

/** The magnifier: camera preview with zoom, brightness and light, and the app's menu buttons. */
public class ActMain extends Activity {
    /**
     * Set as the banner's ad unit ID in loadAdsInMain.
     */
    public static final String BANNER_ID = "banner_main";
    /**
     * Passed as the ad ID when an interstitial is requested.
     */
    public static final String INTERSTITIAL_ID = "interstitial_main";

    /**
     * Wall-clock time in milliseconds, set in onCreate.
     */
    public long startTime;
    public boolean bannerLoaded;
    /**
     * Counts loadAdsInMain calls; it grows on every call, even when the banner view already
     * exists.
     */
    public int adLoadCount;
    /**
     * Created on the first loadAdsInMain call and reused afterwards.
     */
    public AdView mAdViewBannerAdmobInGrantCameraPermission;
    public SeekBar mSeekBarBrightness;
    public SeekBar mSeekBarZoom;
    public ToggleButton mToggleButtonLight;
    public View mLayoutRootProgress;
    /**
     * onResume sets isForeground and clears isPaused, and onPause does the reverse; isStopped
     * follows onStart and onStop.
     */
    public boolean isForeground;
    public boolean isPaused;
    public boolean isStopped;
    /**
     * Read by isActivityReady; this class never assigns it directly.
     */
    public boolean flagReady;
    /**
     * The same object MyApp owns, so values copied in by applySettings show up here.
     */
    public AdSettings adSettings;
    public ToastHelper toast;
    /**
     * The most recent rating dialog, kept so onRatingDone can dismiss it.
     */
    public Dialog rateDialog;
    public CameraPreview preview;

    /** What the media scanner reports back to; the scan result is not used. */
    public interface ScanCallback {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        startTime = System.currentTimeMillis();
        // Needs MyApp as the manifest's application class; any other class makes this cast throw
        // ClassCastException.
        adSettings = ((MyApp) getApplication()).adSettings;
        toast = new ToastHelper(this);
        preview = findViewById(R.id.preview);
        // Set before onResume starts the camera, so that an open failure reaches the listener.
        preview.errorCallback = new CameraFailListener(this);
        preview.setOnTouchListener(new GestureListener(this, this));
        mSeekBarBrightness = findViewById(R.id.seek_brightness);
        mSeekBarBrightness.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        mSeekBarZoom = findViewById(R.id.seek_zoom);
        mSeekBarZoom.setOnSeekBarChangeListener(new ZoomSeekListener(this));
        mToggleButtonLight = findViewById(R.id.toggle_light);
        // Has no effect while no camera is open.
        mToggleButtonLight.setOnCheckedChangeListener((button, checked) -> preview.setTorch(checked));
        mLayoutRootProgress = findViewById(R.id.layout_progress);
        findViewById(R.id.btn_share).setOnClickListener(v -> share());
        open(R.id.btn_feedback, ActFeedBack.class);
        open(R.id.btn_frames, ActMirrorFrames.class);
        open(R.id.btn_colors, ActColors.class);

        // View.post queues this on the UI thread, so it runs after onCreate returns.
        mSeekBarBrightness.post(new BrightnessLayoutRunnable(this));
        Handler handler = new Handler(Looper.getMainLooper());
        // Both delays count from onCreate on the main looper: 500 ms for SetFlagRunnable and 1500
        // ms for DelayedUiRunnable.
        handler.postDelayed(new SetFlagRunnable(this), 500);
        handler.postDelayed(new DelayedUiRunnable(this), 1500);
        // SignInListener is called on completion, whether the sign-in succeeded or failed.
        FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(new SignInListener(this));
    }

    private void open(int buttonId, Class<? extends Activity> screen) {
        // Each menu button starts its screen with a plain explicit intent.
        findViewById(buttonId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStopped = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        isPaused = false;
        // Opening the camera here and releasing it in onPause frees it for other apps while this
        // screen is hidden.
        preview.start();
        ActColors.applyTheme(this);
        // Called for its side effect: it re-applies the selected mirror frame, for example after
        // returning from ActMirrorFrames; the returned view is not needed.
        getOverlayView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
        isPaused = true;
        preview.stop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
    }

    /** Back asks for a rating until the user has rated. */
    @Override
    public void onBackPressed() {
        // Any stored KEY_RATED above 0 lets back behave normally; the default 0 shows the dialog.
        if (AdPreferences.prefs(this).getInt("KEY_RATED", 0) > 0) {
            super.onBackPressed();
            return;
        }
        // A new dialog is built on every back press while the user is unrated.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_rate);
        RateAppListener listener = new RateAppListener(this);
        int[] stars = {R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5};
        for (int i = 0; i < stars.length; i++) {
            // Star i reports index i, so the first star gives 0 and the fifth gives 4.
            final int which = i;
            dialog.findViewById(stars[i]).setOnClickListener(v -> listener.onRateClick(which));
        }
        RatingBar reviewStars = dialog.findViewById(R.id.rate_review_stars);
        EditText review = dialog.findViewById(R.id.rate_review);
        // Sends the review bar's rating as a float together with the typed review text.
        dialog.findViewById(R.id.rate_send).setOnClickListener(
                v -> listener.onRatedInApp(reviewStars.getRating(), review.getText().toString()));
        dialog.findViewById(R.id.rate_exit).setOnClickListener(new DismissDialogClickListener(this, dialog));
        rateDialog = dialog;
        dialog.show();
    }

    public static void onRatingDone(ActMain activity) {
        if (activity.rateDialog != null) {
            activity.rateDialog.dismiss();
        }
        // Storing 1 makes later back presses skip the dialog.
        AppUtils.savePreference(activity, "KEY_RATED", 1);
    }

    public static void onRateDismissed(ActMain activity) {
        // Closes this screen, which back would otherwise have closed.
        activity.finish();
    }

    public boolean isActivityReady() {
        return flagReady;
    }

    /** Dims the controls, or brings them back to full strength. */
    public void showControls(boolean dimmed) {
        // Only the layout_theme view changes: alpha 0.5 when dimmed, 1 otherwise.
        findViewById(R.id.layout_theme).setAlpha(dimmed ? 0.5f : 1f);
    }

    public static void setGestureActive(ActMain activity, boolean active) {
        // active is passed as dimmed, so an active gesture dims the controls and passing false
        // brings them back.
        activity.showControls(active);
    }

    /** No gestures while the progress overlay covers the preview. */
    public static boolean isGestureDisabled(ActMain activity) {
        return activity.mLayoutRootProgress.getVisibility() == View.VISIBLE;
    }

    public static void setBrightness(ActMain activity, int progress) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // Progress is read on a 0 to 255 scale: 255 gives 1.0, 128 about 0.5, and 0 gives 0.
        attributes.screenBrightness = progress / 255f;
        activity.getWindow().setAttributes(attributes);
    }

    public static void setZoom(ActMain activity, int factor) {
        // Scales the view, not the camera: a factor of 2 doubles the preview about its pivot,
        // which is the view's centre by default.
        activity.preview.setScaleX(factor);
        activity.preview.setScaleY(factor);
    }

    public static void showCameraError(ActMain activity) {
        // Only shows the message; nothing in this class hides it again.
        activity.findViewById(R.id.text_camera_error).setVisibility(View.VISIBLE);
    }

    public static View getPreviewView(ActMain activity) {
        return activity.preview;
    }

    /** The overlay, showing the selected mirror frame. */
    public static View getOverlayView(ActMain activity) {
        ActMirrorFrames.applySelection(activity);
        return activity.findViewById(R.id.overlay);
    }

    public void loadAdsInMain() {
        adLoadCount++;
        if (mAdViewBannerAdmobInGrantCameraPermission == null) {
            mAdViewBannerAdmobInGrantCameraPermission = new AdView(this);
            mAdViewBannerAdmobInGrantCameraPermission.setAdUnitId(BANNER_ID);
            mAdViewBannerAdmobInGrantCameraPermission.setAdListener(new AdmobBannerListener(this, "Main"));
        }
        // Asks for a new ad on every call, using the request that InterstitialFunnyAds builds.
        mAdViewBannerAdmobInGrantCameraPermission.loadAd(InterstitialFunnyAds.getAdRequest());
    }

    public void attachBanner(View adView, String network, String placement) {
        // ViewGroup.addView throws IllegalStateException for a view that already has a parent, so
        // this check lets repeated loads attach the banner once.
        if (adView.getParent() == null) {
            ((ViewGroup) findViewById(R.id.layout_banner)).addView(adView);
        }
    }

    public void showInterstitialAd() {
        AdConfig config = new AdConfig();
        // canShowFullAd fills the config, including its timeout, and the same object then goes to
        // the load call.
        if (InterstitialFunnyAds.canShowFullAd(this, config)) {
            InterstitialFunnyAds.loadInterstitialForFunnyAct(this, INTERSTITIAL_ID, true, config, true);
        }
    }

    private void share() {
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Without storage permission the request runs first; a grant comes back through
            // onRequestPermissionsResult, which retries share.
            new RequestStoragePermissionRunnable(this).run();
        } else {
            new ShareImageTask(this, 0).execute();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 1002 with the first permission granted retries; a denial or an empty result
        // does nothing.
        if (requestCode == 1002 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            share();
        }
    }

    /** The picture to share; the mirror frame is already drawn into it. */
    public Bitmap applyOverlay(Bitmap bitmap) {
        // Returns the same bitmap unchanged.
        return bitmap;
    }

    public void shareFile(Context context, Uri uri) {
        // The read grant lets the chosen app open the Uri; the chooser is titled with
        // R.string.share and started from the given context.
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(send, context.getString(R.string.share)));
    }
}
