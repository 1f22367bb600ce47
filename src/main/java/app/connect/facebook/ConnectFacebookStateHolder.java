/*
 * Holds one ViewModelFactoryComponent, set once in the constructor and exposed as a final field.
 */
package app.connect.facebook;

import fensalia.accounts.ViewModelFactoryComponent;

public final class ConnectFacebookStateHolder {
    public final ViewModelFactoryComponent connectState;

    public ConnectFacebookStateHolder(ViewModelFactoryComponent connectState) {
        this.connectState = connectState;
    }
}
