/*
 * Enumerates plan tiers, Unknown included, stored in ContactsLimitationPayload.currentPlan.
 */
package app.plans;

public enum Plan {
    Free,
    Essential,
    Pro,
    Business,
    Advanced,
    Unknown;

    private Plan() {
    }
}
