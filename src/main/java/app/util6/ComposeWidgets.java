package app.util6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * The widget composables AppHelpers calls with an explicit composer (under the names Painters, Icons,
 * IconComposables and ProgressIndicators): painterResource from compose-ui, the icon and circular
 * progress of material3 (through the plain-named wrappers in AppHelperComposables.kt).
 */
public final class ComposeWidgets {
    private ComposeWidgets() {
    }

    public static Painter painterResource(int id, int changed, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** material3's Icon; defaults is the compiler's default mask of its parameters (4 = modifier, 8 = tint). */
    public static void icon(Painter painter, String contentDescription, Modifier modifier, long tint,
                            Composer composer, int changed, int defaults) {
        AppHelperComposablesKt.PackedColorIcon(painter, contentDescription, modifier, tint, defaults, composer, changed);
    }

    public static void indeterminate(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
                                     Composer composer, int changed) {
        AppHelperComposablesKt.PackedColorProgress(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed);
    }

    public static void determinate(float progress, Modifier modifier, long color, float strokeWidth, long trackColor,
                                   Composer composer, int changed) {
        AppHelperComposablesKt.PackedColorProgress(progress, modifier, color, strokeWidth, trackColor, composer, changed);
    }

    /** Compose's SideEffect (Effects.sideEffect). */
    public static void sideEffect(kotlin.jvm.functions.Function0<kotlin.Unit> effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    /** Compose's DisposableEffect keyed on one value (Effects.disposableEffect). */
    @SuppressWarnings("unchecked")
    public static void disposableEffect(Object key, kotlin.jvm.functions.Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** rememberSaveable without a key (the key is the composite key hash); defaults is the compiler's default mask. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object rememberSaveable(Object[] inputs, Saver saver, kotlin.jvm.functions.Function0 init,
                                          Composer composer, int changed, int defaults) {
        Saver<Object, ? extends Object> typedSaver = saver;
        kotlin.jvm.functions.Function0<? extends Object> typedInit = init;
        return RememberSaveableKt.<Object>rememberSaveable(inputs, typedSaver, null, typedInit, composer, changed, defaults);
    }

    /**
     * foundation-layout's FlowRow (modifier, arrangements, item alignment, max items per row, max lines, content);
     * defaults is the compiler's default mask in the library's parameter layout (e.g. 56 = alignment, max items and
     * max lines take their defaults).
     */
    @SuppressWarnings("unchecked")
    public static void flowRow(Modifier modifier, androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement,
                               androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement,
                               androidx.compose.ui.Alignment.Vertical itemVerticalAlignment, int maxItemsInEachRow, int maxLines,
                               Object content, Composer composer, int changed, int defaults) {
        androidx.compose.foundation.layout.FlowLayoutKt.FlowRow(modifier, horizontalArrangement, verticalArrangement,
                itemVerticalAlignment, maxItemsInEachRow, maxLines, (kotlin.jvm.functions.Function3) content, composer,
                changed, defaults);
    }
}
