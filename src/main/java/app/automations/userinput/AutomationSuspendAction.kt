package app.automations.userinput

import app.automations.reload.ReloadRequest

// Suspend action bound to the list view model; both variants request a reload.
class AutomationSuspendAction(
    private val owner: AutomationListViewModel,
    private val caseIndex: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Both case indices call updateContent(ReloadRequest), so caseIndex does not change the
        // outcome.
        when (caseIndex) {
            0 -> owner.updateContent(ReloadRequest)
            else -> owner.updateContent(ReloadRequest)
        }
    }
}
