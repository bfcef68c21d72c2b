/*
 * Wraps a decoder failure as a MediaFailureException whose message names the given codec
 * descriptor, or shows null when none is passed.
 */
package app.di;

import android.media.MediaCodec;

/**
 * Thrown when a decoder fails.
 */
public class DecoderFailureException extends MediaFailureException {

  public DecoderFailureException(Throwable cause, CodecDescriptor format) {
    super("Decoder failed: " + (format == null ? null : format.name), cause);
    if (DeviceInfo.SDK_INT >= 21 && cause instanceof MediaCodec.CodecException) {
      ((MediaCodec.CodecException) cause).getDiagnosticInfo();
    }
  }
}
