/*
 * Wrapper that carries a SettingsPair of product details as a single value.
 */
package app.paywall;

import app.settings.SettingsPair;

public final class ProductDetailsHolder {
    public final SettingsPair details;

    public ProductDetailsHolder(final SettingsPair details) {
        this.details = details;
    }
}
