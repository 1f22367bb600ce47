/*
 * Holds the ActionDispatcher that an icon click in a menu row invokes.
 */
package menu;

import app.dispatch4.ActionDispatcher;

public final class MenuState {
    public final ActionDispatcher item;

    public MenuState(ActionDispatcher item) {
        this.item = item;
    }
}
