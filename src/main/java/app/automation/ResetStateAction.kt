/*
 * Asks the host to update its flow with SwitchLambda(18); nothing else is done here.
 */
package app.automation

import app.search.SwitchLambda
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel

class ResetStateAction(private val presenter: AutomationHostViewModel) {

    suspend operator fun invoke() {
        presenter.updateFlow(SwitchLambda(18))
    }
}
