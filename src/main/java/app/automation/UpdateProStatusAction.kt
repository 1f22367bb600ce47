/*
 * Copies the page's proStatus onto the host presenter; the page's other fields are ignored.
 */
package app.automation

import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel

class UpdateProStatusAction(
	private val presenter: AutomationHostViewModel
) {
	suspend operator fun invoke(page: Page) {
		presenter.proStatus = page.proStatus
	}
}
