/*
 * A two-mode composable callback for the story picker sheet. Mode 0, built by the seven-argument
 * constructor, lays out a scaffold. Its top bar is a SelectStoryTopBarContent and its body is a
 * ScreenBodyLambda over the state and callbacks. Mode 1, built by the eight-argument constructor,
 * is the restart block that StoryAutomationSheet registers, and it calls that function again with
 * the stored arguments.
 */
package app.automations.storyreplies;

import app.compose5.ComposeComponentsKt;

import app.messaging.ContentBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose.lambda.ComposableLambdaKt;

import runtime.ComposableUtils;
import app.callbacks.Composer;

import screens.ScreenBodyLambda;

public final class SelectStoryScreenContent implements Function2 {
    public final int mode;
    public final ContentBase state;
    public final boolean enabled;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Function0 onNext;
    public final Function1 onRetry;
    public final Function1 onDismiss;

    /**
     * The trailing int is not stored; this constructor fixes the mode at 1.
     */
    public SelectStoryScreenContent(ContentBase state, boolean enabled, Function0 onBack, Function1 onSelect, Function0 onNext, Function1 onRetry, Function1 onDismiss, int i) {
        this.mode = 1;
        this.state = state;
        this.enabled = enabled;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onNext = onNext;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                // screen scaffold with the top bar and the story list body
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ComposeComponentsKt.ScreenScaffold(null, null,
                            ComposableLambdaKt.rememberComposableFunction(-1078431202, new SelectStoryTopBarContent(onBack, this.enabled, onNext, 0), composer),
                            null,
                            ComposableLambdaKt.rememberComposableFunction(-1040831929, new ScreenBodyLambda(state, onSelect, onRetry, onDismiss, 2), composer),
                            composer, 384, 32763);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // recomposes the whole sheet
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The caller's flags are dereferenced and dropped; StoryAutomationSheet then ORs
                // its own change bits onto updateChangedFlags(1).
                int changedFlags = ComposableUtils.updateChangedFlags(1);
                SelectStoryComposables.StoryAutomationSheet(state, this.enabled, onBack, onSelect, onNext, onRetry, onDismiss, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The argument order differs from the other constructor, with onBack, enabled and onNext
     * first. Arguments bind to fields by position, so callers must pass them in this order.
     */
    public SelectStoryScreenContent(Function0 onBack, boolean enabled, Function0 onNext,
                                    ContentBase state, Function1 onSelect, Function1 onRetry,
                                    Function1 onDismiss) {
        this.mode      = 0;
        this.onBack    = onBack;
        this.enabled   = enabled;
        this.onNext    = onNext;
        this.state     = state;
        this.onSelect  = onSelect;
        this.onRetry   = onRetry;
        this.onDismiss = onDismiss;
    }
}
