package app.ui.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import kynguyen.app.magnifier.view.activity.ActMain;

/**
 * Only logs the sign-in outcome; the activity argument is not kept.
 */
public class SignInListener implements OnCompleteListener<AuthResult> {
    public SignInListener(ActMain activity) {
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Object[] logArgs = {"ActMain", "signInAnonymously:success"};
        } else {
            Object[] logArgs = {"ActMain", "signInAnonymously:failure", task.getException()};
        }
    }
}
