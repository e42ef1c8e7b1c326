package app.ui.listener;

import d.d.b.a.l.d_2;
import d.d.b.a.l.h_2;
import d.d.d.l.c_2;
import kynguyen.app.magnifier.view.activity.ActMain;

/**
 * Only logs the sign-in outcome; the activity argument is not kept.
 */
public class SignInListener implements d_2<c_2> {
    public SignInListener(ActMain activity) {
    }

    @Override
    public void a(h_2<c_2> task) {
        if (task.e()) {
            Object[] logArgs = {"ActMain", "signInAnonymously:success"};
        } else {
            Object[] logArgs = {"ActMain", "signInAnonymously:failure", task.a()};
        }
    }
}
