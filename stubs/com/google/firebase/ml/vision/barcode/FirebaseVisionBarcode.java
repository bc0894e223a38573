/*
 * STAND-IN for Firebase ML Vision's detected barcode (the library is not served here): the format
 * and the decoded text of one code.
 */
package com.google.firebase.ml.vision.barcode;

public class FirebaseVisionBarcode {
    public static final int FORMAT_ALL_FORMATS = 0;
    public static final int FORMAT_QR_CODE = 256;

    private final int format;
    private final String rawValue;

    public FirebaseVisionBarcode(int format, String rawValue) {
        this.format = format;
        this.rawValue = rawValue;
    }

    public int getFormat() {
        return format;
    }

    public String getRawValue() {
        return rawValue;
    }

    /**
     * Always the raw text here; the real one may reformat it.
     */
    public String getDisplayValue() {
        return rawValue;
    }
}
