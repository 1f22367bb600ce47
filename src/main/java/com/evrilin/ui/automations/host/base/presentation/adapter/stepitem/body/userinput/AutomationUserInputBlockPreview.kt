/*
 * Previews the user-input block in day and night themes with fixed sample data: a literal
 * question, a reply title and subtitle from string resources and a live-chat icon, all inside the
 * preview snackbar host, with every callback doing nothing.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.userinput

import androidx.compose.runtime.Composable
import com.evrilin.design.base.randomId
import com.evrilin.design.component.icon.IconVs
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.util.doNothing

/**
 * Composable functions are named in PascalCase, which the FunctionName lint check would otherwise
 * flag.
 */
@Suppress("FunctionName")
@Composable
@PreviewDayAndNight
private fun AutomationUserInputBlockPreview() {
	AutomationTalkingTemplatePreviewSnackbarHost {
		AutomationUserInputBlock(
			vs = AutomationUserInputBlockVs(
				id = randomId(),
				text = "Question".toTextValueChars(),
				replyVs = AutomationUserInputBlockVs.ReplyVs(
					title = com.evrilin.R.string.automation_host_user_input_node_title.toTextValueResource(),
					subtitle = com.evrilin.R.string.automation_host_user_input_node_subtitle.toTextValueResource(),
					icon = IconVs(
						image = com.evrilin.design.R.drawable.ic_live_chat.toImageValue(),
					)
				)
			),
			onClick = ::doNothing,
			onLongClick = ::doNothing,
			onContextItemClick = {},
		)
	}
}
