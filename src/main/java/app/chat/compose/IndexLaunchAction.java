/*
 * Turns an Integer index into a coroutine launch in the captured scope, whose body is an
 * AttachedNode built from the position provider and that index. Kind 0 passes 1 as the node's last
 * argument, and every other kind passes 2.
 */
package app.chat.compose;

import app.coroutine.cancel.CoroutineLauncher2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import layout.PositionProvider;

public final class IndexLaunchAction implements Function1 {
    public final int kind;
    public final CoroutineScope scope;
    public final PositionProvider state;

    public IndexLaunchAction(CoroutineScope coroutineScope, PositionProvider positionProvider, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.state = positionProvider;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                // A null or non-Integer argument fails here, before anything is launched.
                int index = ((Integer) value).intValue();
                CoroutineLauncher2.launch$default(this.scope, null, null, new AttachedNode(this.state, index, null, 1), 3);
                return Unit.INSTANCE;
            }
            default: {
                int index = ((Integer) value).intValue();
                CoroutineLauncher2.launch$default(this.scope, null, null, new AttachedNode(this.state, index, null, 2), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
