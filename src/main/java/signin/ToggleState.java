/*
 * Two shared FbLoginBase instances, ON and OFF, with no fields of their own.
 */
package signin;

public final class ToggleState extends FbLoginBase {
    public static final ToggleState ON = new ToggleState();
    public static final ToggleState OFF = new ToggleState();
}
