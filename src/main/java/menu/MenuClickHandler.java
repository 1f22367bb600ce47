/*
 * Click listener for a menu row. Action 0 handles a click on the whole row, and any other action
 * handles a click on the icon.
 */
package menu;

import android.view.View;

public final class MenuClickHandler implements View.OnClickListener {
    public final int action;
    public final MenuItemViewHolder holder;

    public MenuClickHandler(MenuItemViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                MenuItemViewHolder menuItemViewHolder = this.holder;
                // A row click only touches state through getClass, so it does nothing beyond
                // throwing if state is null.
                menuItemViewHolder.state.getClass();
                return;
            default:
                // An icon click invokes the menu's ActionDispatcher with a null argument.
                this.holder.state.item.invoke(null);
                return;
        }
    }
}
