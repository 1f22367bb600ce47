/*
 * Captures the arguments of one showToggleButton call so the call can be replayed later. When
 * invoked as a two-argument function with a Composer first, it forwards every stored value to
 * AppUtils.showToggleButton and returns Unit, ignoring the second argument.
 */
package app.contextmenu2;

import app.bundle.util.AppUtils;
import app.callbacks.ComposableUtils;
import app.callbacks.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextMenuCall implements Function2 {
    public final boolean visible;
    public final long offset;
    public final Function1 contextMenuComponents;
    public final Function0 onDismiss;
    public final Function1 onItemClick;
    public final int changed;
    public final int defaults;

    public ContextMenuCall(boolean visible, long offset, Function1 contextMenuComponents, Function0 onDismiss, Function1 onItemClick, int changed, int defaults) {
        this.visible = visible;
        this.offset = offset;
        this.contextMenuComponents = contextMenuComponents;
        this.onDismiss = onDismiss;
        this.onItemClick = onItemClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Bit 0 is set on the stored flags before they pass through updateChangedFlags, and only
        // that result, not the raw field, reaches showToggleButton.
        int updateChangedFlags = ComposableUtils.updateChangedFlags(this.changed | 1);

        AppUtils.showToggleButton(this.visible, this.offset, this.contextMenuComponents, this.onDismiss, this.onItemClick, composer, updateChangedFlags, this.defaults);

        return Unit.INSTANCE;
    }
}
