/*
 * Runs the feedback send as an AsyncTask. onPreExecute shows the spinner on the UI thread, and
 * doInBackground sends the subject, contact email, app name and version, attachments and device
 * info through FeedbackSender, then logs the feedback. The sent field carries the outcome from the
 * background thread to onPostExecute, which uses it to choose between an error toast and finishing
 * with a result. The returned File is always null and is not used by onPostExecute.
 */
package app.ui.listener;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import java.io.File;

import ad.firebase.FeedbackSender;
import app.util.AppUtils;
import kynguyen.app.magnifier.R;
import kynguyen.app.magnifier.view.activity.ActFeedBack;

/**
 * Sends feedback off the UI thread behind a spinner that cannot be cancelled, then closes the
 * feedback screen with a result once it is sent.
 */
public class FeedbackTask extends AsyncTask<Void, Void, File> {
    public final ActFeedBack feedbackActivity;
    /**
     * Created in onPreExecute, so it is set by the time onPostExecute dismisses it on either path.
     */
    public ProgressDialog prog;
    /**
     * Becomes true only after FeedbackSender.send returns without throwing.
     */
    public boolean sent;


    public FeedbackTask(ActFeedBack activity) {
        this.feedbackActivity = activity;
    }

    @Override
    protected File doInBackground(Void... params) {
        File file = null;
        try {
            // A task cancelled before the background step starts skips the send entirely.
            if (!isCancelled()) {
                String contactEmail = ActFeedBack.getContactEmail(feedbackActivity);
                FeedbackSender.send(feedbackActivity,
                        feedbackActivity.subject,
                        contactEmail,
                        feedbackActivity.appName,
                        feedbackActivity.appVersion,
                        feedbackActivity.feedbackData.attachments,
                        ActFeedBack.getDeviceInfo(feedbackActivity));
                // Set before logging, so an exception from logFeedback still counts the feedback
                // as sent.
                sent = true;

                // A null attachment list is logged as 0 attachments.
                int attachmentCount = feedbackActivity.feedbackData.attachments == null ? 0 : feedbackActivity.feedbackData.attachments.size();
                AppUtils.logFeedback(feedbackActivity.getApplicationContext(), contactEmail, attachmentCount,ActFeedBack.getDeviceInfo(feedbackActivity));
            }
        } catch (Exception e) {
            // A failed send leaves sent false; onPostExecute then keeps the screen for a retry.
            e.printStackTrace();
        }
        return file;
    }

    @Override
    protected void onPostExecute(File result) {
        super.onPostExecute(result);
        // The error toast is shown, then the spinner is closed and the activity is left open.
        if (!sent) {
            feedbackActivity.toast.show(feedbackActivity.getString(R.string.something_when_wrong_message));
            prog.dismiss();
            return;
        }
        feedbackActivity.toast.show(feedbackActivity.getString(R.string.rate_dialog_thanks_message_for_rated_in_app));
        Intent intent = new Intent();
        // Reached only after a send that succeeded.
        intent.putExtra("EXTRA_HAS_FEEDBACKED", true);
        // RESULT_OK with EXTRA_HAS_FEEDBACKED true tells the caller the feedback went out; finish
        // runs before the spinner is dismissed.
        feedbackActivity.setResult(Activity.RESULT_OK, intent);
        feedbackActivity.finish();
        prog.dismiss();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        prog = new ProgressDialog(feedbackActivity);
        prog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The spinner stays up until onPostExecute dismisses it.
        prog.setCancelable(false);
        prog.show();
    }

}
