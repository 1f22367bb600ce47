/*
 * Value key pairing a reflected type with an annotation array. Keys are compared by array content,
 * so two keys built from separate but equal arrays match.
 */
package app.event.adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class AdapterKey {
    public final Type type;
    public final Annotation[] annotations;

    @Override
    public final boolean equals(Object other) {
        // Requires the exact same class, not a subclass, and a non-null type field, since
        // type.equals is called on it.
        if(this != other) { Class otherClass = other != null ? other.getClass() : null;
            if(AdapterKey.class.equals(otherClass)) {
                AdapterKey key = (AdapterKey)other;
                return this.type.equals(key.type) && Arrays.equals(this.annotations, key.annotations);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A content-based array hash keeps hashCode consistent with equals.
        return this.type.hashCode() * 31 + Arrays.hashCode(this.annotations);
    }

    @Override
    public final String toString() {
        String annotationsText = Arrays.toString(this.annotations);
        return "MessageAdapterKey(type=" + this.type + ", annotations=" + annotationsText + ")";
    }

    public AdapterKey(Type type, Annotation[] annotations) {
        this.type = type;
        this.annotations = annotations;
    }
}
