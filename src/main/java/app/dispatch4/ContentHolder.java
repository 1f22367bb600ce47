/*
 * Wraps one ViewModelFactoryComponent in a public final field that the constructor assigns.
 */
package app.dispatch4;

import fensalia.accounts.ViewModelFactoryComponent;

public final class ContentHolder {
    public final ViewModelFactoryComponent content;

    public ContentHolder(ViewModelFactoryComponent viewModelFactoryComponent) {
        this.content = viewModelFactoryComponent;
    }
}
