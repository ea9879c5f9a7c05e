package com.google.android.gms.common.api;

/** Stand-in for the Play services Status, whose served versions lack zzvv(). */
public class Status {
    private final int statusCode;
    private final String message;

    public Status(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String zzvv() {
        return message;
    }
}
