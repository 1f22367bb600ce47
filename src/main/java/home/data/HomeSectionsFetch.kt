/*
 * Fetches a page's home sections and turns each response entry into a domain section object. Most
 * types map to singleton section objects; only the contacts limitation banner builds a payload,
 * from the current plan and payment provider. A failed call's value goes back in a new Result
 * without mapping.
 */
package home.data

import app.plans.ConnectChannelSection
import app.plans.ContactsLimitationPayload
import app.plans.CreateYourOwnSection
import app.plans.IapBannerSection
import app.plans.IapContactsLimitationBanner
import app.plans.IgTriggersSection
import app.plans.PaymentProvider
import app.plans.Plan
import app.plans.RecentAutomationsSection
import app.plans.StoriesSection
import app.plans.TemplatesSection
import app.plans.UnknownBanner
import app.plans.WaTriggersSection
import com.evrilin.domain.entity.Page
import com.evrilin.ui.home.data.CurrentPlanDto
import com.evrilin.ui.home.data.HomeSectionTypeDto
import com.evrilin.ui.home.data.PlanProviderDto
import com.evrilin.util.Result

suspend fun HomeRepository.fetchHomeSections(pageId: Page.Id): Result<List<Any>> {
    val result = api.getHomeSections(pageId = pageId.asStringId())
    if (!result.isSuccess) return Result(result.value)
    return with(result.value) {
        Result(
            value = sections.map {
                // The when has no else, so it compiles only while it covers every
                // HomeSectionTypeDto value; a new value needs a branch here.
                when (it.type) {
                    HomeSectionTypeDto.IgTriggers -> IgTriggersSection
                    HomeSectionTypeDto.WaTriggers -> WaTriggersSection
                    HomeSectionTypeDto.ConnectChannel -> ConnectChannelSection
                    HomeSectionTypeDto.Stories -> StoriesSection

                    HomeSectionTypeDto.IapBanner -> IapBannerSection
                    HomeSectionTypeDto.IapContactsLimitationBanner -> {
                        val payload = it.payload

                        // These defaults stand when payload is null, so the banner is still built,
                        // with Plan.Unknown and PaymentProvider.Unknown.
                        var currentPlan = Plan.Unknown
                        var planProvider = PaymentProvider.Unknown

                        if (payload != null) {
                            // Each CurrentPlanDto maps one to one onto Plan, Unknown included.
                            when (payload.currentPlan) {
                                CurrentPlanDto.Free -> currentPlan = Plan.Free
                                CurrentPlanDto.Essential -> currentPlan = Plan.Essential
                                CurrentPlanDto.Pro -> currentPlan = Plan.Pro
                                CurrentPlanDto.Business -> currentPlan = Plan.Business
                                CurrentPlanDto.Advanced -> currentPlan = Plan.Advanced


                                CurrentPlanDto.Unknown -> currentPlan = Plan.Unknown
                            }
                            // A null provider and any value not listed both fall back to Unknown;
                            // for example, currentPlan Pro with a null provider gives Plan.Pro and
                            // PaymentProvider.Unknown.
                            when (payload.provider) {
                                PlanProviderDto.Apple -> planProvider = PaymentProvider.Apple
                                PlanProviderDto.Google -> planProvider = PaymentProvider.Google
                                PlanProviderDto.Stripe -> planProvider = PaymentProvider.Stripe
                                PlanProviderDto.Evrilin -> planProvider = PaymentProvider.Evrilin
                                null -> planProvider = PaymentProvider.Unknown
                                else -> planProvider = PaymentProvider.Unknown
                            }
                        }

                        IapContactsLimitationBanner(
                            payload = ContactsLimitationPayload(
                                currentPlan = currentPlan,
                                planProvider = planProvider
                            )
                        )
                    }

                    HomeSectionTypeDto.RecentAutomations -> RecentAutomationsSection
                    HomeSectionTypeDto.CreateYourOwn -> CreateYourOwnSection
                    HomeSectionTypeDto.Templates -> TemplatesSection
                    // An unknown section type still produces an entry, UnknownBanner, instead of
                    // being dropped.
                    HomeSectionTypeDto.Unknown -> UnknownBanner
                }
            })
    }
}
