// The CGT results screen: an automation whose builder config is not a CGT one gets the "unsupported" preview, its name is the title,
// and a part still loading (metrics) stays loading.
package com.evrilin.ui.automations.results.cgt.presentation

import com.evrilin.design.compose.immutableListOf
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.base.domain.IgPostBo
import com.evrilin.ui.automations.preview.cgt.presentation.IgCgtPreviewMapper
import com.evrilin.ui.automations.results.cgt.presentation.state.CgtAutomationResultsVs
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroAutomationBo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric with a plain Application; only the mapper's output is checked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CgtAutomationResultsMapperTest {

    @Test
    fun unknownConfigShowsUnsupportedPreviewWithAutomationNameAsTitle() {
        // An automation whose config is Unknown, which is the case that should produce the
        // unsupported preview. Only its name is asserted below.
        val automation = SyvoTroAutomationBo(
            name = "Giveaway",
            namespace = "content20",
            folderId = "",
            status = SyvoTroAutomationBo.Status.Active,
            config = SyvoTroAutomationBo.Config.Unknown,
        )
        // The post is given positionally; the test needs only that it is present as Data.
        val post = IgPostBo("p1", IgPostBo.MediaType.IMAGE, "https://example.com/p.jpg", null, 0L, null, 3L, 5L, "caption")

        // Uses the real preview mapper. Every part is passed as its own ContentBo, so metrics can
        // stay Loading while the automation and the post are already Data.
        val vs = CgtAutomationResultsMapper(IgCgtPreviewMapper()).mapState(
            automation = ContentBo.Data(automation),
            post = ContentBo.Data(post),
            username = "shop",
            userAvatarUrl = null,
            isLiveChecked = true,
            isLiveEnabled = true,
            metrics = ContentBo.Loading,
            banners = immutableListOf(),
            askForFeedback = false,
        )

        assertEquals("Giveaway", vs.automationName)
        // The preview is Data even though the config is unsupported, so the screen shows the
        // unsupported content rather than a loading or error state.
        assertEquals(ContentBo.Data(CgtAutomationResultsVs.Preview.UnsupportedContent), vs.preview)
        // The Loading metrics are passed through unchanged.
        assertEquals(ContentBo.Loading, vs.metrics)
    }
}
