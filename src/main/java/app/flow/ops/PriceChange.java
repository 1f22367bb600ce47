/*
 * Two shared PriceBase instances, told apart only by reference identity.
 */
package app.flow.ops;

public final class PriceChange extends PriceBase {
    public static final PriceChange increase = new PriceChange();
    public static final PriceChange decrease = new PriceChange();
}
