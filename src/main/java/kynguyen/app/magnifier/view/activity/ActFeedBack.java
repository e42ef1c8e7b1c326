/*
 * Collects a message, a contact email and picked images, then hands the screen to FeedbackTask to
 * send. The picker adds one image Uri per successful pick. The message is read into subject only
 * when Send is tapped. Attachments live in this activity instance, so a recreated screen starts
 * with none.
 */
package kynguyen.app.magnifier.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import app.res.ToastHelper;
import app.ui.listener.FeedbackTask;
import kynguyen.app.magnifier.R;

/** Sends the user's message, email and attached images as feedback. */
public class ActFeedBack extends Activity {
    /**
     * Request code that tells the picker's result apart in onActivityResult.
     */
    static final int REQUEST_ATTACH = 1;

    public String subject;
    public String appName;
    public String appVersion;
    public final FeedbackData feedbackData = new FeedbackData();
    public ToastHelper toast;

    public static class FeedbackData {
        /** The attached images' Uris. */
        public final List<String> attachments = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_feedback);
        toast = new ToastHelper(this);
        appName = getString(R.string.app_name);
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to an empty version string if the package cannot be found.
            appVersion = "";
        }
        findViewById(R.id.btn_attach).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_ATTACH));
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            subject = ((EditText) findViewById(R.id.edit_message)).getText().toString();
            new FeedbackTask(this).execute();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results without a Uri are ignored; picking the same image twice adds
        // it twice.
        if (requestCode == REQUEST_ATTACH && resultCode == RESULT_OK && data != null && data.getData() != null) {
            feedbackData.attachments.add(data.getData().toString());
        }
    }

    public static String getContactEmail(ActFeedBack activity) {
        return ((EditText) activity.findViewById(R.id.edit_email)).getText().toString();
    }

    public static String getDeviceInfo(ActFeedBack activity) {
        // Gives the manufacturer, a space and the model, then ", Android " and the release string.
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
    }
}
