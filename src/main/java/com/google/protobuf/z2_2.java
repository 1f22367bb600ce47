/*
 * Stores a containing-type default instance, a default value, a message default instance and a
 * y2_2 descriptor, and converts values according to that descriptor. The constructor requires the
 * first of these and requires the message instance only when descriptor.b is m6_2.MESSAGE. Both a
 * and b return their argument unchanged unless d.b.a is n6_2.ENUM.
 */
package com.google.protobuf;

import checks.Preconditions;

public final class z2_2 extends e2_2 {

    public final h4 a;

    public final Object b;

    public final h4 c;

    public final y2_2 d;

    public z2_2(
            h4 containingTypeDefaultInstance,
            Object defaultValue,
            h4 messageDefaultInstance,
            y2_2 descriptor) {
        if (containingTypeDefaultInstance == null) {
            Preconditions.throwNullPointer("Null containingTypeDefaultInstance");
            throw null;
        }
        if (descriptor.b == m6_2.MESSAGE && messageDefaultInstance == null) {
            Preconditions.throwNullPointer("Null messageDefaultInstance");
            throw null;
        }
        this.a = containingTypeDefaultInstance;
        this.b = defaultValue;
        this.c = messageDefaultInstance;
        this.d = descriptor;
    }

    public final Object a(Object value) {
        if (d.b.a == n6_2.ENUM) {
            // Enum values are not converted here; this path always fails.
            ((Integer) value).intValue();
            throw null;
        }
        return value;
    }

    public final Object b(Object value) {
        if (d.b.a == n6_2.ENUM) {
            // An enum value must be an h3_2; its getNumber() result replaces it, and any other
            // type throws ClassCastException.
            return ((h3_2) value).getNumber();
        }
        return value;
    }
}
