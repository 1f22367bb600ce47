/*
 * Helpers that extend a modifier chain with then. Each appends one element, or a fixed pair: a
 * background from a brush, or from a color with a shape; a focus element only when enabled; a
 * hover element; or a scrolling container. Because then appends, the axis modifier chosen by
 * orientation sits ahead of the scrolling container in the resulting chain.
 */
package androidx.compose.foundation;

import com.google.android.gms.internal.measurement.h5_2;

import filter.combinators.Modifier2;
import filter.combinators.ModifierCompanion;

import app.flow2.Orientation;
import gestures.OverscrollEffect;
import gestures.ScrollConfig;

import app.drawing.BrushValue;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.drawing.ShadowBrush;

import app.flow4.EventBus;

import scroll.ScrollContent;

import widgets.Dimensions;
import widgets.ScrollAxisModifiers;
import widgets.ScrollState;

public abstract class a_2 {
    /**
     * The brush form passes color 0 and the rectangle shape, while the color form passes a null
     * brush and the caller's shape.
     */
    public static Modifier2 a(Modifier2 modifier, BrushValue brush) {
        return modifier.then(new BackgroundElement(0L, brush, RectangleShapeKt.getRectangleShape(), 1));
    }

    public static final Modifier2 b(Modifier2 modifier, long color, ShadowBrush shape) {
        return modifier.then(new BackgroundElement(color, null, shape, 2));
    }

    public static final Modifier2 c(Modifier2 modifier, boolean enabled, EventBus interactionSource) {
        Modifier2 modifier2;
        if (enabled) {
            modifier2 = new FocusableElement(interactionSource);
        } else {
            // When disabled, the shared ModifierCompanion.Instance is appended instead, so no
            // focusable element is created.
            modifier2 = ModifierCompanion.Instance;
        }
        return modifier.then(modifier2);
    }

    public static Modifier2 d(Modifier2 modifier, EventBus interactionSource) {
        return modifier.then(new HoverableElement(interactionSource));
    }

    public static final Modifier2 e(Modifier2 modifier, ScrollConfig scrollConfig, Orientation orientation, boolean enabled, boolean reverseScrolling, OverscrollEffect overscrollEffect, EventBus interactionSource, boolean useLocalOverscroll, ScrollState scrollState, ScrollContent scrollContent) {
        float zero = Dimensions.Zero;
        ModifierCompanion base = ModifierCompanion.Instance;
        Modifier2 modifier2;
        if (orientation == Orientation.Vertical) {
            modifier2 = h5_2.r(base, ScrollAxisModifiers.Vertical);
        } else {
            modifier2 = h5_2.r(base, ScrollAxisModifiers.Horizontal);
        }
        return modifier.then(modifier2).then(new ScrollingContainerElement(scrollState, scrollContent, overscrollEffect, orientation, scrollConfig, interactionSource, enabled, reverseScrolling, useLocalOverscroll));
    }
}
