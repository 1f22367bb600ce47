package app.messaging;

public final class NoLimit extends Limiter {

    /**
     * Stands for no limit at all; getLimit turns it into null.
     */
    public static final NoLimit INSTANCE = new NoLimit();
}
