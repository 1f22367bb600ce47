/*
 * Value object wrapping one progress float, with equality and hash based on that float.
 */
package app.ui.loading;

import app.core2.FeedbackHelpers;

public final class LoadingProgress extends FeedbackHelpers {

    public final float progress;

    public LoadingProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingProgress)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and tells 0.0f from -0.0f, matching Float.hashCode.
        return Float.compare(this.progress, ((LoadingProgress) obj).progress) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return "LoadingProgress(progress=" + this.progress + ")";
    }
}
