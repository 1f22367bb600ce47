/*
 * Two shared ResultBase instances, told apart only by reference identity.
 */
package app.flow.ops;

public final class ResultFlag extends ResultBase {
    public static final ResultFlag loading = new ResultFlag();
    public static final ResultFlag idle = new ResultFlag();
}
