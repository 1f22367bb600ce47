/*
 * Writes each incoming value into one of the view model's state holders, chosen by caseIndex, so
 * one class can collect several flows. Each case casts p1 to the type its holder expects, and a
 * wrong type throws.
 */
package app.cuf.edit

import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.ui.profile.fields.edit.presentation.EditCufViewModel
import com.evrilin.ui.profile.fields.edit.presentation.ProfileFieldItem
import app.ui.result2.Action2
import app.ui.result2.Error
import app.menustate.ToolbarState
import b70.ContactDraft
import app.emptystate.ChannelMapper

internal class ProfileFieldEditLambda(
    private val caseIndex: Int,
    private val presenter: EditCufViewModel,
) {

    suspend operator fun invoke(p1: Any) {
        when (caseIndex) {
            0 -> presenter.selectedItems.value = p1 as List<ProfileFieldItem>
            // Throwables are mapped by ChannelMapper and wrapped in Error. Case 3 writes Action2
            // values into the same mutableState.
            1 -> presenter.mutableState.value = Error(ChannelMapper.map(p1 as Throwable))
            2 -> presenter.fieldsState.value = p1 as List<ProfileFieldItem>
            3 -> presenter.mutableState.value = p1 as Action2<Any?>
            4 -> presenter.folderState.value = p1 as ToolbarState
            5 -> presenter.loadingState.value = p1 as ContactDraft
            else -> presenter.searchQueryState.value = p1 as BotTimeZone
        }
    }
}
