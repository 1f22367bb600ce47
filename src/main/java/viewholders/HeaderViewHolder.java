/*
 * Final MenuViewHolder subclass that declares no members or behavior of its own.
 */
package viewholders;

import app.menu.MenuViewHolder;

public final class HeaderViewHolder extends MenuViewHolder {
}
