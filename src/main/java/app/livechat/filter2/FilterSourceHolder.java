/*
 * Wraps a single ViewModelFactoryComponent in a final field and adds no behaviour of its own.
 */
package app.livechat.filter2;

import fensalia.accounts.ViewModelFactoryComponent;

public final class FilterSourceHolder {
    public final ViewModelFactoryComponent component;

    public FilterSourceHolder(ViewModelFactoryComponent viewModelFactoryComponent) {
        this.component = viewModelFactoryComponent;
    }
}
