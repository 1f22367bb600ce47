/*
 * Immutable holder for a name, a numeric code, count, rate, size and total, all fixed in the
 * constructor and compared by identity.
 */
package app.audio;

public final class AudioConfig {

    public final String name;
    public final int code;

    public final int count;
    public final int rate;
    public final int size;

    public final int total;

    public AudioConfig(String name, int code, int count, int rate, int size, int total) {
        this.name = name;
        this.code = code;
        this.count = count;
        this.rate = rate;
        this.size = size;
        this.total = total;
    }
}
