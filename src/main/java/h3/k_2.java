package h3;

/**
 * Compose's TextAlign (a value class over an int) in the boxed form R8 gave the decompiled text composables:
 * {@code a} is the TextAlign value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). {@link #toTextAlign()}
 * gives the library's TextAlign (through its own box method).
 */
public final class k_2 {
    private static final java.lang.invoke.MethodHandle BOX;

    static {
        try {
            BOX = java.lang.invoke.MethodHandles.publicLookup().findStatic(
                    androidx.compose.ui.text.style.TextAlign.class, "box-impl",
                    java.lang.invoke.MethodType.methodType(androidx.compose.ui.text.style.TextAlign.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final int a;

    public k_2(int value) {
        this.a = value;
    }

    public androidx.compose.ui.text.style.TextAlign toTextAlign() {
        try {
            return (androidx.compose.ui.text.style.TextAlign) BOX.invoke(a);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k_2 && ((k_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(a);
    }

    @Override
    public String toString() {
        return "TextAlign(" + a + ")";
    }
}
