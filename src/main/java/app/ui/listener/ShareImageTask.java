/*
 * Captures the current preview as an image and shares it. onPreExecute shows the progress overlay,
 * and doInBackground draws the preview and overlay views into a bitmap using index, applies the
 * activity's overlay and saves the result to a file. onPostExecute either shows an error or shares
 * a content URI for the file. The overlay is hidden at once on failure and 500 ms after a share
 * starts.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.util.AppUtils;
import kynguyen.app.magnifier.R;
import kynguyen.app.magnifier.view.activity.ActMain;

public class ShareImageTask extends AsyncTask<Void, Void, File> {
    public final ActMain activity;
    public final int index;

    public ShareImageTask(ActMain activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    protected File doInBackground(Void... params) {
        File file = null;
        try {
            Bitmap origin = AppUtils.drawPicture(ActMain.getPreviewView(activity),
                    ActMain.getOverlayView(activity), index);
            Bitmap bmFinal = activity.applyOverlay(origin);
            // Any failure while drawing or saving leaves file null, which onPostExecute treats as
            // an error.
            file = AppUtils.savePicture(activity, bmFinal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    @Override
    protected void onPostExecute(File result) {
        super.onPostExecute(result);
        try {
            if (result == null) {
                activity.toast.show(activity.getString(R.string.something_when_wrong_message));
                activity.mLayoutRootProgress.setVisibility(View.GONE);
            } else {
                // The authority comes from the share_file_provider string and must match a
                // FileProvider declared for the app, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(activity, activity.getString(R.string.share_file_provider),
                        result);
                activity.shareFile(activity, uri);
                // new Handler() binds to the current thread's looper; onPostExecute runs on the UI
                // thread, so the overlay is hidden there too.
                new Handler().postDelayed(new HideProgressRunnable(this), 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.mLayoutRootProgress.setVisibility(View.VISIBLE);
    }
}
