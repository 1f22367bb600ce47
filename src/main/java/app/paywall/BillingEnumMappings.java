/*
 * Builds, once when the class is first loaded, a table indexed by ProductType ordinal whose
 * entries choose a branch in switch-style dispatch elsewhere.
 */
package app.paywall;

public abstract class BillingEnumMappings {
    public static final int[] WhenMappings;

    static {
        // Sized from the enum's constant count, so every ordinal has a slot, and any ordinal not
        // set below stays 0.
        final int[] array = new int[ProductType.values().length];
        try {
            // Ordinal 0, Free, maps to branch 1, while Essential and Pro keep 0.
            array[0] = 1;
        } catch (NoSuchFieldError ex) {
        }
        WhenMappings = array;
        final int[] array2 = new int[BillingPeriod.values().length];
        try {
            array2[1] = 1;
        } catch (NoSuchFieldError ex) {
        }
        try {
            array2[0] = 2;
        } catch (NoSuchFieldError ex) {
        }
    }
}
