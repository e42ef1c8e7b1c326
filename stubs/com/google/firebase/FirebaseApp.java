// Stand-in for the Firebase app entry point: holds the app context and hands out the Firestore
// component. No network.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.firestore.FirestoreMultiDbComponent;

public class FirebaseApp {
    private static FirebaseApp instance;
    public final Context context;

    private FirebaseApp(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FirebaseApp initializeApp(Context context) {
        instance = new FirebaseApp(context);
        return instance;
    }

    /** Null until initializeApp has run. */
    public static FirebaseApp getInstance() {
        return instance;
    }

    /** The component of the given type; only the Firestore component is served. */
    public <T> T get(Class<T> type) {
        return type == FirestoreMultiDbComponent.class ? type.cast(new FirestoreMultiDbComponent()) : null;
    }
}
