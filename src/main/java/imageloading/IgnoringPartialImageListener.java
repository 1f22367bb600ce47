/*
 * Rejects partially decoded images: returning false tells ImageDecoder to abort and throw the
 * DecodeException rather than produce a partial bitmap.
 */
package imageloading;

import android.graphics.ImageDecoder;

public final class IgnoringPartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return false;
    }
}
