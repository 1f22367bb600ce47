/*
 * Node link that passes each ChangeEvent it receives to the function in its callback field, which
 * must be set before any event arrives.
 */
package app.compose.layout;

import kotlin.jvm.functions.Function1;
import filter.combinators.NodeLink;
import node.CallbackListener;
import node.ChangeEvent;

public final class CallbackNode extends NodeLink implements CallbackListener {
    public Function1 callback;

    @Override
    public void onEvent(ChangeEvent changeEvent) {
        this.callback.invoke(changeEvent);
    }
}
