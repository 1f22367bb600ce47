/*
 * Navigation actions this screen emits, where GoFurther carries the id of the page just selected.
 */
package com.evrilin.ui.selectpage.presentation

import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.domain.entity.Page

sealed class SelectPageNavigationAction : NavigationAction {
    data class GoFurther(val pageId: Page.Id) : SelectPageNavigationAction()
}
