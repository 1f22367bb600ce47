/*
 * Captures a callback, a payload and an integer so they can run later as a no-argument function.
 * With kind 0, a one-argument function receives an ImageRequestHolder built from the CombinedState
 * value and the integer. With kind 1, a two-argument function receives the integer and a
 * SnippetItem.
 */
package app.suggest;

import app.conversation.tabs.ImageRequestHolder;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.coroutines2.SnippetItem;

public final class DeferredAction implements Function0 {
    public final Function action;
    /**
     * Only the constructors set this. It drives the casts in invoke, so action and payload must
     * match the form that chose it.
     */
    public final int kind;
    public final Object payload;
    public final int changedFlags;

    public DeferredAction(Function1 function1, CombinedState combinedState, int i) {
        this.kind = 0;
        this.action = function1;
        this.payload = combinedState;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.action).invoke(new ImageRequestHolder(((CombinedState) this.payload).value, this.changedFlags));
                break;
            default:
                ((Function2) this.action).invoke(Integer.valueOf(this.changedFlags), (SnippetItem) this.payload);
                break;
        }
        // Returns Unit no matter what the wrapped function returns.
        return Unit.INSTANCE;
    }

    public DeferredAction(Function2 function2, int i, SnippetItem snippetItem) {
        this.kind = 1;
        this.action = function2;
        this.changedFlags = i;
        this.payload = snippetItem;
    }
}
