/*
 * Fetches the account for a page by passing its string id to the session's keywordSource.
 */
package app.automations

import com.evrilin.domain.entity.Page

suspend fun FetchAccountCoroutine(
    session: KeywordEditInput,
    pageId: Page.Id
): Any? = session.keywordSource.fetchAccount(pageId.asStringId())
