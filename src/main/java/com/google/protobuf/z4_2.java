/*
 * Keeps a default instance, an info string and an object array. The constructor decodes an int
 * from the string's leading chars into d, which a() sorts into 1, 2 or 3 by its low bits.
 */
package com.google.protobuf;

public final class z4_2 {

    public final h4 a;

    public final String b;

    public final Object[] c;

    public final int d;

    public z4_2(h4 defaultInstance, String info, Object[] objects) {
        this.a = defaultInstance;
        this.b = info;
        this.c = objects;
        // The leading chars encode the flags: chars below 0xD800 end the value,
        // higher chars contribute 13 bits each.
        char first = info.charAt(0);
        if (first < 55296) {
            this.d = first;
            return;
        }
        char c = 8191;
        int i = 13;
        int i2 = 1;
        // For example, info starting with char 0xE001 then char 0x0002 gives i3 = 0xE001 & 0x1FFF
        // = 1, then d = 1 | (2 << 13) = 16385.
        int i3 = first & 8191;
        while (true) {
            int i4 = i2 + 1;
            char next = info.charAt(i2);
            if (next < 55296) {
                this.d = i3 | (next << i);
                return;
            } else {
                i3 |= (next & c) << i;
                i += 13;
                i2 = i4;
            }
        }
    }

    public final int a() {
        int i = this.d;
        // With bit 0 set the result is 1 (16385 gives 1); otherwise bit 2 set gives 3 (for 4), and
        // anything else, such as 0, gives 2.
        if ((i & 1) != 0) {
            return 1;
        }
        return (i & 4) == 4 ? 3 : 2;
    }
}
