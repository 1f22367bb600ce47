/*
 * Two shared LoadState instances, told apart only by reference identity.
 */
package app.flow.ops;

public final class ActiveLoad extends LoadState {
    public static final ActiveLoad active = new ActiveLoad();
    public static final ActiveLoad inactive = new ActiveLoad();
}
