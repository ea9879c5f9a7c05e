package com.google.firebase;

/** Stand-in for Firebase's exception; no served version fits the Status stand-in. */
public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
