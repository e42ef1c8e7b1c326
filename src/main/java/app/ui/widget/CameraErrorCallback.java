/*
 * Lets CameraPreview report why its camera could not be started.
 */
package app.ui.widget;

public interface CameraErrorCallback {
    void onCameraPreviewFailed(Exception e);
}
