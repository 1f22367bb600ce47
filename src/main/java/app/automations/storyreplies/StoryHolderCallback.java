/*
 * A click callback that forwards a holder's current event to onStory. Whatever the mode, invoke
 * calls onStory with holder.event only when that event is non-null. A null event does nothing.
 */
package app.automations.storyreplies;

import com.evrilin.design.component.emptyview.EmptyVs2;
import com.evrilin.design.component.emptyview.EmptyVsReason2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StoryHolderCallback implements Function0 {
    public final int mode;
    public final EmptyVs2 holder;
    public final Function1 onStory;

    public StoryHolderCallback(EmptyVs2 emptyVs2, Function1 function1, int mode) {
        this.mode = mode;
        this.holder = emptyVs2;
        this.onStory = function1;
    }

    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // The event is read when the callback is invoked, not when it is built, so it
                // reflects whatever the holder carries at that moment.
                EmptyVsReason2 event = holder.event;
                if (event != null) {
                    onStory.invoke(event);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                EmptyVsReason2 event = holder.event;
                if (event != null) {
                    onStory.invoke(event);
                }
                return Unit.INSTANCE;
            }
            default: {
                EmptyVsReason2 event = holder.event;
                if (event != null) {
                    onStory.invoke(event);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
