/*
 * Groups the optional click handlers for an info banner; each handler receives a
 * ConfirmChannelReplaceAction and defaults to null.
 */
package app.ui.banner

import app.cuf.edit.ConfirmChannelReplaceAction

data class InfoBannerCallbacks(
    val onClick: ((ConfirmChannelReplaceAction) -> Unit)? = null,
    val onActionClick: ((ConfirmChannelReplaceAction) -> Unit)? = null,
    val onActionIconClick: ((ConfirmChannelReplaceAction) -> Unit)? = null,
    val onLinkClick: ((ConfirmChannelReplaceAction) -> Unit)? = null,
)
