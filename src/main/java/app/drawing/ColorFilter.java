package app.drawing;

import androidx.compose.ui.graphics.ColorKt;

/** Compose's Color(argb) (androidx.compose.ui.graphics) for Java callers: the packed color value. */
public final class ColorFilter {
    private ColorFilter() {
    }

    public static long fromArgb(long argb) {
        return ColorKt.Color(argb);
    }
}
