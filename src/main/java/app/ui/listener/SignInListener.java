package app.ui.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import kynguyen.app.magnifier.view.activity.ActMain;

/**
 * Takes no action on the sign-in outcome; the activity argument is not kept.
 */
public class SignInListener implements OnCompleteListener<AuthResult> {
    public SignInListener(ActMain activity) {
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
    }
}
