package app.lambdas;

public final class Dimension {
    public static final Dimension HALF;

    public final int type;
    public final Float value;

    static {
        // These two instances are built and discarded; only HALF is kept.
        new Dimension(1, null);
        new Dimension(2, null);
        HALF = new Dimension(3, 0.5f);
    }

    /**
     * Creates a dimension of the given type with an optional associated value.
     */
    public Dimension(int type, Float value) {
        // Type 0 is rejected. `throw null` raises a NullPointerException.
        if (type == 0) {
            throw null;
        }
        this.type = type;
        this.value = value;
    }
}
