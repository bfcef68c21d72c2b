/*
 * Exception for a failed decoder setup whose message names either a numeric error code or a
 * decoder name, followed by the format; the cause is kept.
 */
package app.di;

import android.media.MediaCodec;

import text.Concatenation;

public final class DecoderInitException extends Exception {

    public DecoderInitException(TrackFormat format, Throwable cause, boolean isDrm, int errorCode) {
        super("Decoder init failed: [" + errorCode + "], " + format, cause);
        String mimeType = format.mimeType;
        Math.abs(errorCode);
    }

    public DecoderInitException(TrackFormat format, Throwable cause, boolean isDrm, String decoderName) {
        // The builder is presized to the name and format lengths plus 23, which is "Decoder init
        // failed: " (21) plus ", " (2). A null decoderName prints as "null".
        super(Concatenation.build(
                new StringBuilder(String.valueOf(decoderName).length() + 23 + String.valueOf(format).length()),
                "Decoder init failed: ", decoderName, ", ", String.valueOf(format)), cause);
        String mimeType = format.mimeType;
        if (DeviceInfo.SDK_INT >= 21 && cause instanceof MediaCodec.CodecException) {
            ((MediaCodec.CodecException) cause).getDiagnosticInfo();
        }
    }
}
