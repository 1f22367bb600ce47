/*
 * Stores in the presenter's admin flag whether the page's user role is exactly Role.Admin.
 */
package app.conversation2

import com.evrilin.domain.entity.Page
import roles.Role

internal class AdminRoleLambda(
    private val presenter: AiEnableBannerViewModel,
) {

    suspend operator fun invoke(
        it: Page,
    ) {
        presenter.state.adminFlag.value = it.userRole == Role.Admin
    }

}
