/*
 * STAND-IN for Firebase ML's FirebaseMLException (Firebase ML is not served here): a message and
 * one of the library's status codes.
 */
package com.google.firebase.ml.common;

import com.google.firebase.FirebaseException;

public class FirebaseMLException extends FirebaseException {
    private final int code;

    public FirebaseMLException(String detailMessage, int code) {
        super(detailMessage);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
