/*
 * Renders one row of a lazy list of first-automation messages: it reads the view state at the
 * given index from items, gives it a grouped insular background, and shows an incoming bubble or
 * an editable outgoing one. Edit taps on outgoing rows send businessTypeId and that row's payload
 * to onEditMessageClick.
 */
package com.evrilin.ui.automations.firstautomation.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.v2.group.insular.insularEnd
import com.evrilin.design.compose.v2.group.insular.insularMiddle
import com.evrilin.ui.automations.firstautomation.domain.FirstAutomationMessageTemplateBo
import com.evrilin.ui.automations.firstautomation.presentation.vs.FirstAutomationMessageVs

class MessageItemContent(
    private val items: List<FirstAutomationMessageVs>,
    private val messages: ImmutableList<FirstAutomationMessageVs>,
    private val groupColor: Color,
    private val onEditMessageClick: (String, FirstAutomationMessageTemplateBo) -> Unit,
    private val businessTypeId: String,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope, index: Int) {
        val vs = items[index]
        // The closing style is matched against messages.lastIndex, not items; e.g. with three
        // messages, index 2 gets insularEnd plus 8dp bottom padding, while indices 0 and 1 get
        // insularMiddle.
        val modifier = when (index) {
            messages.lastIndex -> Modifier
                .insularEnd(color = groupColor)
                .padding(bottom = 8.dp)

            else -> Modifier.insularMiddle(color = groupColor)
        }
        // In the Outgoing branch the edit lambda is remembered per callback, businessTypeId and
        // vs, so it stays the same object across recompositions until one of them changes.
        when (vs) {
            is FirstAutomationMessageVs.Incoming ->
                IncomingMessage(
                    modifier = modifier,
                    text = vs.text,
                )

            is FirstAutomationMessageVs.Outgoing ->
                EditableOutgoingMessageItem(
                    modifier = modifier,
                    text = vs.text,
                    enabled = vs.isEnabled,
                    onEditClick = remember(onEditMessageClick, businessTypeId, vs) { {
                        onEditMessageClick(businessTypeId, vs.payload)
                    } }
                )
        }
    }
}
