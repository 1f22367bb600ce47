/*
 * Paywall action naming the product tier to move up to. Equality and hashing use only that tier.
 */
package app.paywall;

public final class UpgradeProduct implements PaywallAction {
    public final ProductType productType;

    public UpgradeProduct(ProductType productType) {
        this.productType = productType;
    }

    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof UpgradeProduct) {
                // Reference comparison is enough for enum constants.
                if (this.productType != ((UpgradeProduct) o).productType) {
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
        return "UpgradeProduct(productType=" + this.productType + ")";
    }
}
