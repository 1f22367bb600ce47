/*
 * ObjectHolder subclass that only passes its payload to the base.
 */
package app.featureflags;

public final class PayloadHolderTwo extends ObjectHolder {
    public PayloadHolderTwo(Object payload) {
        super(payload);
    }
}
