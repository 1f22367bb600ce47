/*
 * Paywall action naming the product tier to move down to. Equality and hashing use only that tier,
 * so actions for the same ProductType compare equal.
 */
package app.paywall;

public final class DowngradeProductAction implements PaywallAction {
    public final ProductType productType;

    public DowngradeProductAction(ProductType productType) {
        this.productType = productType;
    }

    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof DowngradeProductAction) {
                // ProductType constants are single instances, so reference comparison decides
                // equality.
                if (this.productType != ((DowngradeProductAction) o).productType) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // A null productType throws NullPointerException here.
        return this.productType.hashCode();
    }

    public final String toString() {
        return "DowngradeProduct(productType=" + this.productType + ")";
    }
}
