/*
 * One Function2 class serves two composable bodies of the post selection screen, and kind, set by
 * the constructor used, picks which. Kind 0 comes from the six-argument constructor and places a
 * top bar (SelectStoryTopBarContent) and a body (SwitchedComposable) inside
 * ComposeComponentsKt.ThemedSurface. Kind 1 comes from the seven-argument constructor and passes
 * every field straight to SelectPostScreenKt.SelectPostScreen. Both return Unit.INSTANCE.
 */
package app.selectpost;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import app.compose.lambda.ComposableLambdaKt;
import app.chat.ui.SwitchedComposable;
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.SelectPostScreenVs;
import app.automations.storyreplies.SelectStoryTopBarContent;
import app.compose5.ComposeComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectPostContentLambda implements Function2 {
    public final int kind;
    public final SelectPostScreenVs state;
    public final boolean enabled;
    public final Function0 onAction;
    public final Function1 onSelect;
    public final Function0 onClose;
    public final Function1 onItemClick;

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                {
                    Composer composer2 = (Composer)composer;
                    int changedFlags = (Integer) changed;
                    // shouldRun gets changedFlags & 1 and whether (changedFlags & 3) != 2. With
                    // changed = 2 these are 0 and false; with 3 they are 1 and true. When
                    // shouldRun answers false, skipRemaining runs instead of building the surface.
                    if (composer2.shouldRun(changedFlags & 1, (changedFlags & 3) != 2)) {
                        ComposeComponentsKt.ThemedSurface(null, null,
                                ComposableLambdaKt.rememberComposableFunction(1748755194, new SelectStoryTopBarContent(onAction, enabled, onClose, 2), composer2),
                                null,
                                ComposableLambdaKt.rememberComposableFunction(1413193571, new SwitchedComposable(state, onSelect, onItemClick, 17), composer2),
                                composer2, 384, 32763);
                    } else {
                        composer2.skipRemaining();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer2 = (Composer)composer;
                    ((Integer) changed).getClass();
                    int flags = ComposeUtils.adjustChangedFlags(1);
                    SelectPostScreenKt.SelectPostScreen(state, enabled, onAction, onSelect, onClose, onItemClick, composer2, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds kind 1; the trailing int argument is not stored.
     */
    public SelectPostContentLambda(SelectPostScreenVs state, boolean enabled, Function0 onAction, Function1 onSelect, Function0 onClose, Function1 onItemClick, int unused) {
        this.kind = 1;
        this.state = state;
        this.enabled = enabled;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.onItemClick = onItemClick;
    }

    /**
     * Builds kind 0; the field set is the same as kind 1, but the parameters come in a different
     * order.
     */
    public SelectPostContentLambda(Function0 onAction, boolean enabled, Function0 onClose, SelectPostScreenVs state, Function1 onSelect, Function1 onItemClick) {
        this.kind = 0;
        this.onAction = onAction;
        this.enabled = enabled;
        this.onClose = onClose;
        this.state = state;
        this.onSelect = onSelect;
        this.onItemClick = onItemClick;
    }
}
