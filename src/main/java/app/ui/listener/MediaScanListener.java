/*
 * Receives media scan completion and takes no action; the constructor's callback is not kept.
 */
package app.ui.listener;

import android.media.MediaScannerConnection;
import android.net.Uri;

import kynguyen.app.magnifier.view.activity.ActMain;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener(ActMain.ScanCallback callback) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
