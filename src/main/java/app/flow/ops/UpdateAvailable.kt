/*
 * Page state holding the available app update info; its toString labels it Yes.
 */
package app.flow.ops

import com.evrilin.domain.entity.AppUpdateInfo

data class UpdateAvailable(
    val appUpdateInfo: AppUpdateInfo,
) : PageState() {

    override fun toString(): String = "Yes(appUpdateInfo=$appUpdateInfo)"
}
