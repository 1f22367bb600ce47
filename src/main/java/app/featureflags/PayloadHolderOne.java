/*
 * ObjectHolder subclass that only passes its payload to the base.
 */
package app.featureflags;

public final class PayloadHolderOne extends ObjectHolder {
    public PayloadHolderOne(Object payload) {
        super(payload);
    }
}
