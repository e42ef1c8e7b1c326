package kynguyen.app.magnifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import kynguyen.app.magnifier.view.activity.ActMain;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

    @Before
    public void setUp() throws Exception {
        Launch.reset();
    }

    @Test
    public void shareAsksForStorageThenSharesThePictureThroughTheProvider() throws Exception {
        ActMain main = Launch.main().get();
        main.findViewById(R.id.btn_share).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1002, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(1002, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, main.mLayoutRootProgress.getVisibility());
        ShadowLooper.idleMainLooper();

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(main.getString(R.string.share_file_provider), uri.getAuthority());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().iterator().next().endsWith("/" + uri.getLastPathSegment()));
        try (InputStream in = main.getContentResolver().openInputStream(uri)) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            assertEquals(main.preview.getWidth(), picture.getWidth());
            assertEquals(main.preview.getHeight(), picture.getHeight());
        }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, main.mLayoutRootProgress.getVisibility());
    }

    @Test
    public void pictureThatCannotBeMadeToastsErrorAndHidesProgressAtOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Created but never laid out: the preview has no size to draw.
        ActMain main = Robolectric.buildActivity(ActMain.class).create().get();
        main.findViewById(R.id.btn_share).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(main.getString(R.string.something_when_wrong_message), Launch.toast());
        assertEquals(View.GONE, main.mLayoutRootProgress.getVisibility());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
