/*
 * Limiter holding a concrete long cap, read back through getLimit.
 */
package app.messaging;

public final class Limit extends Limiter {

    public final long value;

    public Limit(long j) {
        this.value = j;
    }
}
