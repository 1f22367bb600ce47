/*
 * Holds the editable flow name, seeded from the params, and a saving flag for the rename dialog.
 * On submit it posts either a discard-changes dialog or a default navigation event through the
 * base class's event channel.
 */
package app.automation.dialogs

import androidx.lifecycle.MutableLiveData
import com.evrilin.ui.automations.flowrename.FlowRenameParams
import app.automation.state.FlowStateStore
import app.analytics.AnalyticsTracker
import app.discard.createDiscardChangesDialog
import app.channels.events.NavigationAction
import app.ui.base.BaseViewModel

class FlowRenameViewModel(
    private val params: FlowRenameParams,
    private val repository: FlowStateStore,
    private val analytics: AnalyticsTracker
) : BaseViewModel() {

    private val _name = MutableLiveData(params.name)
    val name: MutableLiveData<String> = _name

    private val _saving = MutableLiveData(false)

    val saving: MutableLiveData<Boolean> = _saving

    fun submit() {
        // The check compares values, so typing and then deleting a character leaves the name
        // unchanged and leads to default navigation.
        val nameChanged = _name.value != params.name
        if (nameChanged) {
            events.post(createDiscardChangesDialog())
        } else {
            events.post(NavigationAction.DEFAULT)
        }
    }
}
