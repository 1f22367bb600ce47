/*
 * Startup route for the main screen, holding the chosen page id.
 */
package app.screens

import app.invite.StartupRoute
import com.evrilin.domain.entity.Page

data class Main(
    val pageId: Page.Id,
) : StartupRoute()
