/*
 * Combines the f4 factories held in array a: b tells whether any of them supports a class, and a
 * asks the first supporting one, in array order, for its z4_2.
 */
package com.google.protobuf;

import com.braze.j2_2;

public final class z3_2 implements f4 {
    public f4[] a;

    @Override // com.google.protobuf.f4
    public final z4_2 a(Class cls) {
        for (f4 messageInfoFactory : this.a) {
            if (messageInfoFactory.b(cls)) {
                return messageInfoFactory.a(cls);
            }
        }
        // With no match, j2_2.a gets the class name, and null is returned if that call returns.
        j2_2.a("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    @Override // com.google.protobuf.f4
    public final boolean b(Class cls) {
        for (f4 messageInfoFactory : this.a) {
            if (messageInfoFactory.b(cls)) {
                return true;
            }
        }
        return false;
    }
}
