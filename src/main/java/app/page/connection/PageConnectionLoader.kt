/*
 * Forwards the request's page id and settings to the page updater's notification-settings update
 * and returns its result.
 */
package app.page.connection

import app.coroutines.PageUpdater

suspend fun PageConnectionLoader(updatePage: PageUpdater,
                                 input: PageConnectionRequest) =
    updatePage.updateNotificationSettings(input.pageId, input.settings)
