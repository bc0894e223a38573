/*
 * Request body with a latitude, a longitude and a QR code string; Gson writes the code under the
 * key qrCodeValue.
 */
package net.syvenia.data.remote.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class QrCodeRequest {

    @SerializedName("latitude")
    public final double latitude;

    @SerializedName("longitude")
    public final double longitude;

    @SerializedName("qrCodeValue")
    public final String qrCode;

    public QrCodeRequest(double latitude, double longitude, String qrCode) {
        // The Kotlin parameter check rejects a null qrCode and throws before any field is set.
        if (qrCode == null) {
            Intrinsics.checkNotNullParameter(qrCode, "qrCode");
            throw null;
        }

        this.latitude = latitude;
        this.longitude = longitude;
        this.qrCode = qrCode;
    }
}
