/*
 * Plan tiers with an int level: Essential 1, Pro 2.
 */
package app.billing.purchase;

public enum PlanTier {
    Essential(1),
    Pro(2);

    public final int level;

    private PlanTier(int level) {
        this.level = level;
    }
}
