/*
 * Carries the confirm and intent callbacks as a two-argument function of a composer and an int. In
 * content mode it lays out ComposeComponentsKt.ThemedSurface with two remembered slots, one built
 * from onConfirm with ComposeContentLambda and one from onAction with ItemContentFactory. In
 * restart mode it calls StoryReplyComponents.StoryReplyDialog again with the same callbacks.
 */
package iz;

import app.callbacks.ComposeUtils;
import app.callbacks.GroupComposer;

import app.compose.ComposeContentLambda;

import app.compose.lambda.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose5.ComposeComponentsKt;

/* classId 0: dialog content, 1: restarts StoryReplyDialog. */
public final class StoryReplyLambda implements Function2 {
    public final int classId;
    public final Function1 onAction;
    public final Function0 onConfirm;

    /**
     * On restart, the flags come from ComposeUtils.updateChangedFlags(1) rather than from this
     * int.
     */
    public StoryReplyLambda(Function0 function0, Function1 function1, int i) {
        this.classId = 1;
        this.onConfirm = function0;
        this.onAction = function1;
    }

    public StoryReplyLambda(Function0 function0, Function1 function1) {
        this.classId = 0;
        this.onConfirm = function0;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Case 0 breaks out to the content code after the switch; every other classId takes the
        // restart branch.
        switch (this.classId) {
            case 0:
                break;
            default:
                GroupComposer composer = (GroupComposer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
                StoryReplyComponents.StoryReplyDialog(this.onConfirm, this.onAction, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
        GroupComposer composer2 = (GroupComposer) obj;
        int intValue = ((Number) obj2).intValue();
        // With intValue 2, the second shouldExecute argument is false.
        if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ComposeComponentsKt.ThemedSurface(null, null, ComposableLambdas.rememberComposableLambda(-826767074, new ComposeContentLambda(26, this.onConfirm), composer2), null, ComposableLambdas.rememberComposableLambda(-1656838187, new ItemContentFactory(this.onAction, 0), composer2), composer2, 384, 32763);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
