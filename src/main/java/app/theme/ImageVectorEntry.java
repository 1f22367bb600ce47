/*
 * Pairs a vector image with an int of configuration flags as a value: two entries are equal when
 * both the image and the flags match, and the hash code and text are built from the same two
 * fields.
 */
package app.theme;

import com.google.android.gms.internal.measurement.r4_2;

import app.vector.VectorImage;

public final class ImageVectorEntry {

    public final VectorImage imageVector;
    public final int configFlags;

    public ImageVectorEntry(VectorImage imageVector, int configFlags) {
        this.imageVector = imageVector;
        this.configFlags = configFlags;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ImageVectorEntry) {
                ImageVectorEntry other = (ImageVectorEntry) o;
                // Both fields must match; the same image with flags 1 and 2 gives two unequal
                // entries.
                if(imageVector.equals(other.imageVector)
                        && configFlags == other.configFlags) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns its argument, so the result is 31 * image hash + flags; an
        // image hash of 2 with flags 5 gives 67.
        int result = imageVector.hashCode() * 31;
        return Integer.hashCode(configFlags) + result;
    }

    public String toString() {
        // The builder already holds the prefix and the configFlags label; r4_2.m receives it
        // together with the flags and the closing ')'.
        return r4_2.m(new StringBuilder("ImageVectorEntry(imageVector=").append(imageVector).append(", configFlags="), configFlags, ')');
    }
}
