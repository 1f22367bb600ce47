package u0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

/**
 * material3's Icon (painter overload) under its R8 name: a(painter, contentDescription, modifier, packed tint,
 * composer, changed, default mask).
 */
public final class b2_2 {
    private b2_2() {
    }

    public static void a(Painter painter, String contentDescription, Modifier modifier, long tint,
                         Composer composer, int changed, int defaults) {
        app.util6.ComposeWidgets.icon(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
