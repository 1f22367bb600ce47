/*
 * Replays HostActionsKt.ActionBar with the provider, both flags and the defaults mask that
 * ActionBar captured when it built this object, and returns Unit.
 */
package app.automation;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionBarLambda implements Function2 {

    public final Function0 content;
    public final boolean flag;
    public final boolean flag2;
    /**
     * Passed back as ActionBar's defaultsMask, so the same defaulted flags are resolved the same
     * way on the replay.
     */
    public final int kind;

    public ActionBarLambda(Function0 content, boolean flag, boolean flag2, int changed, int kind) {
        this.content = content;
        this.flag = flag;
        this.flag2 = flag2;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Integer) changedArg).intValue();
        // ActionBar receives ComposeUtils.updateChangedFlags(1) here whatever changedArg holds.
        HostActionsKt.ActionBar(this.content, this.flag, this.flag2, composer, ComposeUtils.updateChangedFlags(1), this.kind);
        return Unit.INSTANCE;
    }
}
