/*
 * Immutable holder for one lazy-list entry: a key function, a content-type function and the
 * composable content. The two functions are also exposed through the interface getters.
 */
package compose.lazy;

import app.compose.lambda.ComposableLambdaImpl;

import kotlin.jvm.functions.Function1;

import lazylayout.ConfirmChannelReplaceAction;

public final class LazyItemEntry implements ConfirmChannelReplaceAction {
    public final Function1 key;
    public final Function1 type;
    public final ComposableLambdaImpl content;

    public LazyItemEntry(Function1 key, Function1 type, ComposableLambdaImpl content) {
        this.key = key;
        this.type = type;
        this.content = content;
    }

    @Override
    public final Function1 getKey() {
        return this.key;
    }

    @Override
    public final Function1 getType() {
        return this.type;
    }
}
