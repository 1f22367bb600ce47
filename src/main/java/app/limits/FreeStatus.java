/*
 * Two distinct FreeState instances with no fields, created once when the class loads.
 */
package app.limits;

/**
 * Состояния без параметров.
 */
public final class FreeStatus extends FreeState {

    public static final FreeStatus first;

    public static final FreeStatus second;

    static {
        first = new FreeStatus();
        second = new FreeStatus();
    }
}
