package com.bumptech.glide;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/**
 * Hands the compiled form of library composables (explicit composer, changed and default flags) on to
 * the library, for Kotlin callers that pass the composer themselves (see {@link e_2}). An app composer
 * ({@link app.callbacks.Composer}) is unwrapped to the runtime's own composer first.
 */
public final class ComposeCalls {
    private ComposeCalls() {
    }

    public static Composer unwrap(Composer composer) {
        return composer instanceof app.callbacks.Composer ? ((app.callbacks.Composer) composer).real : composer;
    }

    public static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter,
                unwrap(composer), changed, defaults);
    }
}
