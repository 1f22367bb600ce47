package app.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bumptech.glide.ComposeCalls;

import kotlin.jvm.functions.Function1;

/**
 * Compose material's Switch under the name the code calls (its compiled form: composer, changed and
 * default flags). The callers pass no colours, so the colour slot always takes its default.
 */
public final class SwitchComposables {
    private SwitchComposables() {
    }

    public static void show(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            MutableInteractionSource interactionSource, Composer composer, int changed, int defaults) {
        SwitchKt.Switch(checked, onCheckedChange, modifier, enabled, interactionSource, null,
                ComposeCalls.unwrap(composer), changed, defaults | 32);
    }
}
