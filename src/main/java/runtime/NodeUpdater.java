package runtime;

import app.callbacks.NodeUpdaters;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Compose's Updater under the app's name: set = Updater.set. */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static <T, V> void set(androidx.compose.runtime.Composer composer, V value, Function2<? super T, ? super V, Unit> setter) {
        NodeUpdaters.set(composer, value, setter);
    }
}
