// Stand-in for the Firestore read source.
package com.google.firebase.firestore;

public enum Source {
    DEFAULT, SERVER, CACHE
}
