/*
 * Builds an accept-invite event that wraps settings for a page. The account name, avatar and plan
 * come from the page, and the linked profile comes from the constructor. The event also carries
 * the platform and a version label. Premium status requires both the current in-app purchases flag
 * and the page's own availability check.
 */
package feature.pageaccount

import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.profile.Account2
import app.profile.Profile2
import app.profile.SettingsBo
import com.evrilin.domain.entity.Page

class AccountInfoLambda(
    private val flags: ListFragmentAction,
    private val oauth: Profile2,
) {

    suspend operator fun invoke(
        page: Page,
        platform: ContentBase,
        token: String?
    ): AcceptInviteEvent {
        // The optional suffix is shown in parentheses after the version.
        val version: String = if (token != null) "6.12.1 ($token)" else "6.12.1"
        return AcceptInviteEvent(
            SettingsBo(
                account = Account2(
                    id = page.name,
                    picture = page.avatarUrl.orEmpty(),
                    isPremium = flags.inAppPurchasesFlag.current().value &&
                            page.isInAppPurchasesAvailable(),
                    planType = page.planName
                ),
                linkedAccount = oauth,
                platform = platform,
                version = version,
            )
        )
    }
}
