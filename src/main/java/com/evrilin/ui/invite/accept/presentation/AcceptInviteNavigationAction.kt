/*
 * Navigation actions the accept-invite flow can request. The only one opens an account, optionally
 * at a given page and with a snackbar message.
 */
package com.evrilin.ui.invite.accept.presentation

import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.design.value.TextValue
import com.evrilin.domain.entity.Page

sealed class AcceptInviteNavigationAction : NavigationAction {

    /**
     * Open selected account
     */
    data class OpenAccount(val pageId: Page.Id?, val snackbarMessage: TextValue? = null) : AcceptInviteNavigationAction()
}
