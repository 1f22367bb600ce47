package n1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import filter.combinators.Modifier2;

/** Compose UI modifier helpers under their short names: c = materializeModifier, a = Modifier.then. */
public final class a_2 {
    private a_2() {
    }

    public static ui.UiModifier c(Composer composer, Modifier modifier) {
        return Modifier2.of(ComposedModifierKt.materializeModifier(composer, modifier));
    }

    public static ui.UiModifier a(Modifier modifier, Modifier other) {
        return Modifier2.of(modifier.then(other));
    }
}
