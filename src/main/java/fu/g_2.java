package fu;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

/**
 * Compose-ui's painterResource under its R8 name: w(id, changed, composer). Other members of this
 * merged class (a String.format helper, remember of several keys) are added as their callers come in.
 */
public final class g_2 {
    private g_2() {
    }

    public static Painter w(int id, int changed, Composer composer) {
        return app.util6.ComposeWidgets.painterResource(id, changed, composer);
    }
}
