// Stand-in for the sign-in service: anonymous sign-in gives a new local user id. No network.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public Task<AuthResult> signInAnonymously() {
        return Tasks.forResult(new AuthResult(UUID.randomUUID().toString()));
    }
}
