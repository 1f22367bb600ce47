/*
 * Two shared instances of a subclass that adds nothing to ViewUtils2.
 */
package app.pagination;

public final class ViewUtilsImpl extends ViewUtils2 {
    public static final ViewUtilsImpl DEFAULT = new ViewUtilsImpl();
    public static final ViewUtilsImpl ALTERNATE = new ViewUtilsImpl();
}
