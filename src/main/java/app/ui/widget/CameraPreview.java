/*
 * Owns one android.hardware.Camera for this SurfaceView. start opens the first back-facing camera
 * and streams its preview onto this view's holder, and stop stops and releases it. setTorch
 * changes the flash mode only while a camera is open. ActMain starts it on resume and stops it on
 * pause.
 */
package app.ui.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** Shows the back camera's preview and drives its torch. */
public class CameraPreview extends SurfaceView {
    public Camera camera;
    public CameraErrorCallback errorCallback;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // The loop ends at the first back camera; if a camera is already open the loop is
            // skipped and that camera is reused.
            for (int i = 0; camera == null && i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    camera = Camera.open(i);
                }
            }
            if (camera == null) {
                throw new IllegalStateException("No back camera");
            }
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (Exception e) {
            // Any failure, including having no back camera, releases whatever was opened before
            // the error callback runs, so the next start begins from scratch.
            stop();
            if (errorCallback != null) {
                errorCallback.onCameraPreviewFailed(e);
            }
        }
    }

    public void stop() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void setTorch(boolean on) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }
}
