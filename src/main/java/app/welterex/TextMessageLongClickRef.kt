/*
 * Acts as a no-argument callback that makes the given menu visible when invoked.
 */
package app.welterex

import message.menu.MenuVisibility

class TextMessageLongClickRef(
    val menu: MenuVisibility
) : Function0<Unit> {
    override fun invoke() {
        menu.isVisible = true
    }
}
