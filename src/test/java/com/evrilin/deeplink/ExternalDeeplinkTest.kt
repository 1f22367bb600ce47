// A link that opens the app is turned into the screen it asks for: the automation results link needs a page and a flow.
package com.evrilin.deeplink

import android.net.Uri
import com.evrilin.domain.entity.Page
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExternalDeeplinkTest {

    @Test
    fun automationResultsLinkOpensTheFlowOfThePage() {
        val deeplink = Uri.parse("evrilin://flow_stats?acc_id=42&flow=content20240101").toExternalDeeplink()
        assertEquals(ExternalDeeplink.AutomationResults(Page.Id("42"), "content20240101"), deeplink)
    }

    @Test
    fun automationResultsLinkWithoutFlowIsRejected() {
        assertNull(Uri.parse("evrilin://flow_stats?acc_id=42").toExternalDeeplink())
    }
}
