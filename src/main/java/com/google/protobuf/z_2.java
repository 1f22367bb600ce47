/*
 * Adds no behavior of its own; the constructor only passes the b3_2 holder to u2_2.
 */
package com.google.protobuf;

public final class z_2 extends u2_2 implements e0_2 {
    public z_2(b3_2 defaultInstanceHolder) {
        super(defaultInstanceHolder);
    }
}
