/*
 * Pairs two byte arrays in final fields; the constructor stores the given references without
 * checking or copying them.
 */
package app.bytes;

public final class ByteArrayPair {
    public final byte[] firstBytes;
    public final byte[] secondBytes;

    public ByteArrayPair(byte[] firstBytes, byte[] secondBytes) {
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
    }
}
