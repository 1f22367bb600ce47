/*
 * Suspend callable that fetches a page's tag flow through the fragment's observeBotTimeZoneUC.
 */
package app.cuf.edit

import com.evrilin.domain.entity.Page
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsBaseFragment

class ObserveBotTimeZoneLambda(private val presenter: EditCufsBaseFragment) {

    operator suspend fun invoke(pageId: Page.Id) = this.presenter.observeBotTimeZoneUC.fetchTagFlow(pageId)

}
