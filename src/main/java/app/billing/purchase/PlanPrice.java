/*
 * Base price holding a name, an amount as a long and a currency code, all fixed at construction;
 * FreePrice extends it.
 */
package app.billing.purchase;

public abstract class PlanPrice {
    public final String name;
    public final long amount;
    public final String currency;

    public PlanPrice(long amount, String name, String currency) {
        this.name = name;
        this.amount = amount;
        this.currency = currency;
    }
}
