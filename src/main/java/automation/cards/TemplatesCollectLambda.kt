/*
 * One suspend callback that dispatches on kind to feed a TemplatesListViewModel: 0 stores the page
 * id, 1 loads the page source, 2 stores templates, and any other kind updates the preference
 * store.
 */
package automation.cards

import com.evrilin.ui.automations.templates.domain.models.CombinedTemplatesBo
import app.common.util.AppHelpers
import app.messaging.ContentBase
import app.ui.result.AutomationListResult
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.PageHelper
import ixtavo.PageIdParams

class TemplatesCollectLambda(
    private val viewModel: TemplatesListViewModel,
    private val kind: Int
) : suspend (Any?) -> Any? {

    /**
     * Each value is cast without a check, so a value of the wrong type for the kind throws
     * ClassCastException.
     */
    override suspend fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            viewModel.pageId = PageHelper.toId(value as Page)
            Unit
        }
        1 -> viewModel.pageSource.load(value as PageIdParams)
        2 -> {
            // A ContentBase without data yields null templates through dataOrNull.
            viewModel.templates = AppHelpers.dataOrNull(value as ContentBase) as CombinedTemplatesBo?
            Unit
        }
        else -> {
            viewModel.preferenceStore.update(value as AutomationListResult)
            Unit
        }
    }
}
