// Stand-in for a sign-in result: the signed-in user's id.
package com.google.firebase.auth;

public class AuthResult {
    public final String uid;

    public AuthResult(String uid) {
        this.uid = uid;
    }
}
