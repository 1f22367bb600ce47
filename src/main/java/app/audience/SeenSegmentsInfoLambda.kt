/*
 * Passes two "info seen" flags to a2_2.i: one global and one keyed per page by
 * smartSegmentsInfoSeenKey. It also passes the page's segment stream and an InfoBannerCombiner.
 * The settings cast throws ClassCastException for any type other than PreferencesSettings.
 */
package app.audience

import com.evrilin.domain.entity.Page

import app.flow8.a2_2

import app.inbox.PreferencesSettings
import app.segments.InfoBannerCombiner
import app.segments.smartSegmentsInfoSeenKey

class SeenSegmentsInfoLambda(
    private val viewModel: AudienceViewModel,
) {
    public final suspend operator fun invoke(id: Page.Id): Any = with(viewModel) {
        val store = (infoBannerUseCase.settings as PreferencesSettings).store
        a2_2.i(
            store.observeFlag("smart_segments_info_seen"),
            store.observeFlag(smartSegmentsInfoSeenKey(id)),
            a2_2.n(infoBannerUseCase.segmentsProvider.observe(id)),
            InfoBannerCombiner(infoBannerUseCase, null)
        )
    }
}
