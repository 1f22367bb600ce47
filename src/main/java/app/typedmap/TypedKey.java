/*
 * Key pairing a non-null KClass with a factory function that may be null; equals is not
 * overridden, so two keys match only when they are the same instance.
 */
package app.typedmap;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class TypedKey {
    public final Function1 factory;
    public final KClass type;

    public TypedKey(KClass kClass, Function1 function1) {
        kClass.getClass();
        this.type = kClass;
        this.factory = function1;
    }
}
