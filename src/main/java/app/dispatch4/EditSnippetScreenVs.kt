/*
 * Title, optional top action and current content state for the snippet edit screen.
 */
package app.dispatch4

import com.evrilin.design.value.TextValue

data class EditSnippetScreenVs(val title: TextValue.Resource, val action: ActionModel?, val content: ActionStatus)
