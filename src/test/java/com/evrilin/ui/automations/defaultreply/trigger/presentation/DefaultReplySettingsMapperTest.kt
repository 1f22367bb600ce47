// Default reply settings: the radio of the trigger's repeat type is the one checked, and the skip-story-replies row and
// its footer appear only when asked for.
package com.evrilin.ui.automations.defaultreply.trigger.presentation

import app.automation.support.ReplyFrequency
import com.evrilin.design.component.radiobutton.RadioButtonVs
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.domain.entity.automation.DefaultReplyTypeBo
import com.evrilin.ui.automations.common.domain.TriggerBo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric with a plain Application, as in the other mapper tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DefaultReplySettingsMapperTest {

    @Test
    fun checksTheRadioOfTheCurrentRepeatType() {
        // The trigger repeats once per 24 hours, and the skip-story-replies row is hidden.
        val items = TriggerBo.DefaultReply(true, ReplyFrequency.ONCE_PER_24H, false).toItemsVs(showSkipStoryReplies = false)

        // Collects the payload of every checked radio in the right-side states of all list items.
        // A single-element result means exactly one radio is checked.
        val checked = items.filterIsInstance<ListItemVs>()
            .flatMap { it.rightStates.orEmpty() }
            .filterIsInstance<RadioButtonVs>()
            .filter { it.isChecked }
            .map { it.payload }
        // The payload is the DefaultReplyTypeBo with the same name as the trigger's
        // ReplyFrequency.
        assertEquals(listOf(DefaultReplyTypeBo.ONCE_PER_24H), checked)
        assertEquals(5, items.size)
        // Without the skip row there are 5 items and with it there are 7, so the row and its
        // footer add two items.
        assertEquals(7, TriggerBo.DefaultReply(true, ReplyFrequency.EVERY_TIME, true).toItemsVs(showSkipStoryReplies = true).size)
    }
}
