// Stand-in for Microsoft Clarity's ByteSlice (com.microsoft.clarity:clarity, not served here):
// a view of part of a byte array.
package com.microsoft.clarity.buffers;

public final class ByteSlice {
    public final byte[] bytes;
    public final int offset;
    public final int length;

    public ByteSlice(byte[] bytes, int offset, int length) {
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }
}
