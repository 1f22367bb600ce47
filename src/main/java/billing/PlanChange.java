/*
 * Three outcomes of comparing plans: upgrade, no change or downgrade.
 */
package billing;

public enum PlanChange {
    Upgrade,
    Unchanged,
    Downgrade;
}
