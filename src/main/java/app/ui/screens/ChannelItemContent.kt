/*
 * Renders one row of a lazy home list by taking the item at the given index and choosing a section
 * composable from the item's runtime type. The kind flag selects which set of types is handled.
 * Each branch builds its own modifier, passes it through LazyItemScope.a with the scope, and
 * forwards the shared callbacks object so clicks reach the same handler. An item whose type
 * matches no branch draws nothing.
 */
package app.ui.screens

import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose3.ComposeUtils
import app.ui.model.HasId
import app.network.model.StringResources
import app.util3.AutomationStepRunner
import app.input.DbHelper
import app.collections2.AppUtils
import com.bumptech.glide.f_2
import contactlimit.ContactLimit
import welvirix.ConnectChannelItem
import home.items.CreateYourOwnItemVs
import home.items.UseTemplateItemVs
import navigation.HomeNavEvents
import navigation.NavEvents
import ui.items.HomeLoadEvents
import ui.items.RecentSection
import subscription.promo.SubscriptionPromo
import templates.Content
import templates.TemplatesContent

// Kind 0 renders the legacy home layout, any other kind the new one.
@Composable
internal fun ChannelItemContent(
    kind: Int,
    items: List<HasId>,
    callbacks: HomeEvents,
    scope: LazyItemScope,
    index: Int,
) {
    // items[index] throws IndexOutOfBoundsException for an index outside the list, so the caller
    // must pass an index valid for items.
    val item = items[index]
    // Each branch starts its own chain from this empty modifier, so padding added in one branch
    // never carries into another.
    val modifier = Modifier

    // Only this branch handles ContactLimit, CreateYourOwnItemVs, UseTemplateItemVs and
    // ConnectChannelItem. Because when is used as a statement, unmatched types are skipped
    // silently.
    if (kind != 0) {
        when (item) {
            is RecentSection -> {
                // Both layouts use the recent section, and the event value, New here, is what
                // tells it which layout it sits in.
                ComposeUtils.showRecentAutomations(
                    modifier = LazyItemScope.a(scope, d_2.s(d_2.c(modifier, 1.0f)).padding(vertical = 16.dp)),
                    legacy = item,
                    event = HomeLoadEvents.New,
                    callbacks = callbacks,
                )
            }

            is ContactLimit -> {
                // The banner gets 16dp padding on every side, and its button calls
                // onContactLimitKeepSendingClick on the shared callbacks.
                DbHelper.contactLimitBanner(
                    LazyItemScope.a(scope, modifier.padding(16.dp)),
                    callbacks::onContactLimitKeepSendingClick,
                )
            }

            is CreateYourOwnItemVs -> StringResources.createYourOwnSection(
                modifier = LazyItemScope.a(scope, d_2.s(d_2.c(modifier, 1.0f)).padding(vertical = 16.dp)),
                legacy = item,
                callbacks = callbacks,
            )

            is UseTemplateItemVs -> AutomationStepRunner.useTemplateSection(
                modifier = LazyItemScope.a(scope, d_2.s(d_2.c(modifier, 1.0f)).padding(vertical = 16.dp)),
                legacy = item,
                callbacks = callbacks,
            )

            is ConnectChannelItem -> {
                // Unlike the other branches, both arguments come from the scope and no padding is
                // added.
                f_2.c(
                    LazyItemScope.a(scope, LazyItemScope.b(scope)),
                    callbacks::onConnectNewChannelClick,
                )
            }

            is SubscriptionPromo -> {
                // The promo banner is built the same way in both layouts.
                AppUtils.promoBannerContainer(
                    modifier = LazyItemScope.a(scope, modifier.padding(16.dp)),
                    promo = item,
                    onClick = callbacks::onSubscriptionPromoClick,
                )
            }
        }
    } else {
        // Only this branch handles Content and NavEvents.
        when (item) {
            is Content -> {
                // Content is matched by type alone and none of its data is passed. padding(16.dp,
                // 12.dp) gives 16dp horizontal and 12dp vertical.
                TemplatesContent(
                    modifier = LazyItemScope.a(scope, modifier.padding(16.dp, 12.dp)),
                    callbacks = callbacks,
                )
            }

            is NavEvents -> {
                HomeNavEvents(
                    modifier = LazyItemScope.a(scope, modifier.padding(16.dp, 12.dp)),
                    content = item,
                    callbacks = callbacks,
                )
            }

            is RecentSection -> {
                // Same recent section as the new layout, but tagged with the Legacy event.
                ComposeUtils.showRecentAutomations(
                    modifier = LazyItemScope.a(scope, d_2.s(d_2.c(modifier, 1.0f)).padding(vertical = 16.dp)),
                    legacy = item,
                    event = HomeLoadEvents.Legacy,
                    callbacks = callbacks,
                )
            }

            is SubscriptionPromo -> {
                AppUtils.promoBannerContainer(
                    modifier = LazyItemScope.a(scope, modifier.padding(16.dp)),
                    promo = item,
                    onClick = callbacks::onSubscriptionPromoClick,
                )
            }
        }
    }
}
