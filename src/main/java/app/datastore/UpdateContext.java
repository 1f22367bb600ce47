/*
 * Coroutine context element that forms a chain: each link names a y_2 instance and points to its
 * enclosing parent link. checkNotNested walks that chain to reject an update on an instance
 * already present in it. Because the element is registered under ContextKey, a context holds at
 * most one, and the chain grows only through the parent field.
 */
package app.datastore;

import com.braze.j2_2;

import app.datastore.y_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class UpdateContext implements CoroutineContext.Element {
    public final UpdateContext parent;
    public final y_2 dataStore;

    public UpdateContext(UpdateContext updateContext, y_2 dataStore) {
        this.parent = updateContext;
        this.dataStore = dataStore;
    }

    /**
     * Compares by reference and recurses to the parent; with chain B then A, checkNotNested(A)
     * passes B, matches A and calls j2_2.b with the nested-update message, while an instance
     * absent from the chain returns once parent is null.
     */
    public final void checkNotNested(y_2 dataStore) {
        if (this.dataStore != dataStore) {
            UpdateContext updateContext = this.parent;
            if (updateContext != null) {
                updateContext.checkNotNested(dataStore);
                return;
            }
            return;
        }
        j2_2.b("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
    }

    /**
     * Folds as a single element: the operation runs once with the initial value and this.
     */
    @Override
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    /**
     * get, minusKey and plus use the standard single-element behaviour keyed by getKey.
     */
    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return ContextKey.instance;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }
}
