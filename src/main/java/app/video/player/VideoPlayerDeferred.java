/*
 * Wraps a supplier and picks a result by kind. Kind 0 runs the supplier for its effect and returns
 * Unit. Kind 1 returns the supplied member scope, or the result of its h() method when it is an
 * AbstractScopeAdapter. Any other kind passes the supplied Iterable to ListUtils.toList.
 */
package app.video.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope;

public final class VideoPlayerDeferred implements Function0 {
    public final int kind;
    public final Function0 source;

    public VideoPlayerDeferred(int kind, Function0 source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function0 source = this.source;
        switch (kind) {
            case 0:
                {
                    source.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    MemberScope scope = (MemberScope) source.invoke();
                    // A scope that is not an AbstractScopeAdapter is returned unchanged.
                    return scope instanceof AbstractScopeAdapter ? ((AbstractScopeAdapter) scope).h() : scope;
                }
            default:
                {
                    KProperty[] properties = DeserializedMemberScope.f;
                    // The supplier must return an Iterable here, or the cast throws
                    // ClassCastException.
                    return collections.ListUtils.toList((Iterable) source.invoke());
                }
        }
    }
}
