package com.google.firebase;

/** Stand-in for Firebase's exception; no served version fits the Status stand-in. */
public class FirebaseApiNotAvailableException extends FirebaseException {
    public FirebaseApiNotAvailableException(String message) {
        super(message);
    }
}
