package app.page.flow

import app.tags.AutomationTagEvents
import com.evrilin.domain.entity.User

internal class PageMessageLambda(
    private val owner: PlanTier,
) : suspend (String) -> Unit {

    override suspend fun invoke(text: String) {
        // Only search texts of at least two characters are reported.
        if (text.length >= 2) {
            // The user id is always User.Id.ZERO here; only the page and search text vary.
            AutomationTagEvents.sendSearchTagEvent(
                owner.analytics,
                owner.pageId,
                User.Id.ZERO,
                text,
            )
        }
    }
}
