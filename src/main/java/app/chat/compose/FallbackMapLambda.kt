/*
 * Wraps a non-null labels menu state in LabelsMenuLoaded and otherwise returns the given fallback
 * holder unchanged.
 */
package app.chat.compose

import app.livechat.conversation.LabelsMenuState
import app.menu.LabelsMenuLoaded
import app.menu.ResultHolder

suspend fun fallbackMap(page: LabelsMenuState?, fallback: ResultHolder): Any = if (page != null) LabelsMenuLoaded(page) else fallback
