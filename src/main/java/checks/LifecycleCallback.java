package checks;

/** R8-outlined null check failure: throws a NullPointerException with the message. */
public final class LifecycleCallback {
    private LifecycleCallback() {
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
