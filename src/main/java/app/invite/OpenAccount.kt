/*
 * Effect asking to open a page. The page id and the snackbar message may each be null.
 */
package app.invite

import com.evrilin.design.value.TextValue
import com.evrilin.domain.entity.Page

data class OpenAccount(
    val pageId: Page.Id?,
    val snackbarMessage: TextValue.Resource?
) : ConnectedStatus()
