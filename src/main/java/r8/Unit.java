package r8;

/**
 * kotlin.Unit under the name R8 gave its instance (Unit.a = Unit.INSTANCE): decompiled Java files whose
 * only use of Unit is {@code return Unit.a;} import this holder instead of kotlin.Unit.
 */
public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
