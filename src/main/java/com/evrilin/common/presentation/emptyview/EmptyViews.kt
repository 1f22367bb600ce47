/*
 * Builds the app's empty-state screens on an EmptyView. Most functions fill an EmptyVs with a
 * reason payload, an icon, a title, a subtitle and optional button texts, then pass it with
 * optional EmptyViewCallbacks to bindViewState. bindViewState feeds each piece into the view's
 * bind block and hands the payload back to whichever callback fires, so one handler can tell which
 * screen was tapped. bindNotRegistered alone skips EmptyVs and drives the bind block directly so
 * it can size and load an avatar. bindOops records a health metric on every call, and the update
 * and support buttons open links read from string resources.
 */
package com.evrilin.common.presentation.emptyview

import android.widget.ImageView
import androidx.annotation.StringRes
import com.evrilin.analytics.health.HealthMetricsTracker
import com.evrilin.analytics.health.trackOopsScreen
import com.evrilin.android.ex.dip2px
import com.evrilin.android.ex.str
import com.evrilin.design.R
import com.evrilin.design.value.bindImageValue
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.AppUpdateInfo
import com.evrilin.ex.loadAvatar
import com.evrilin.ex.openLink
import com.evrilin.widget.EmptyView

/**
 * Prebuilt state with the same reason, icon and texts that bindSearchNotFound builds. It is for
 * callers that hold an EmptyVs and call bindViewState themselves.
 */
val NO_SEARCH_RESULTS_EMPTY_VS = EmptyVs(
    payload = EmptyVsReason.NothingFound,
    icon = R.drawable.img_search_no_results.toImageValue(),
    title = com.evrilin.R.string.title_not_found.toTextValueResource(),
    subtitle = com.evrilin.R.string.subtitle_not_found.toTextValueResource(),
)

/**
 * The caller's onClick takes no arguments, so the wrapper drops the NothingFound-style payload
 * that bindViewState passes to the callback.
 */
fun EmptyView.bindNoConnection(onClick: () -> Unit) {
    bindViewState(
        viewState = EmptyVs(
            payload = EmptyVsReason.NoConnection,
            icon = R.drawable.img_no_internet_connection.toImageValue(),
            title = com.evrilin.R.string.title_empty_view_no_connection.toTextValueResource(),
            subtitle = com.evrilin.R.string.subtitle_empty_view_no_connection.toTextValueResource(),
            buttonText = com.evrilin.R.string.btn_try_again.toTextValueResource(),
        ),
        callbacks = EmptyViewCallbacks(
            onButtonClick = { onClick() },
        ),
    )
}

fun EmptyView.bindOops(btnClick: () -> Unit) {
    // Tracked before binding, so every call counts as one oops screen shown, even when the view
    // already shows it. Callers should not rebind on every refresh unless repeated counts are
    // wanted.
    HealthMetricsTracker.trackOopsScreen(null)
    bindViewState(
        viewState = EmptyVs(
            payload = EmptyVsReason.Oops,
            icon = R.drawable.img_tech_work.toImageValue(),
            title = com.evrilin.R.string.title_empty_view_oops.toTextValueResource(),
            subtitle = com.evrilin.R.string.subtitle_empty_view_oops.toTextValueResource(),
            buttonText = com.evrilin.R.string.btn_try_again.toTextValueResource(),
            smallButtonText = com.evrilin.R.string.btn_contact_support.toTextValueResource(),
        ),
        callbacks = EmptyViewCallbacks(
            onButtonClick = { btnClick() },
            onSmallButtonClick = { context.openLink(str(com.evrilin.R.string.href_evrilin_support)) },
        ),
    )
}

/**
 * Uses the bind block directly rather than EmptyVs, because the icon needs custom sizing and
 * avatar loading that an image value alone does not describe.
 */
fun EmptyView.bindNotRegistered(
    name: String,
    avatarUrl: String? = null,
    btnClick: () -> Unit,
) {
    // Converted once from 120 dp to pixels and captured by the binder below. On a 2.0-density
    // screen, for example, this gives 240 px for both width and height.
    val iconSize = dip2px(120)
    // The existing layoutParams object is mutated and then assigned back, because assigning
    // layoutParams on an Android View makes it request a new layout so the size change takes
    // effect. avatarUrl is passed to loadAvatar as is, even when null, together with the round 120
    // dp avatar drawable.
    val iconBinder: (ImageView) -> Unit = {
        val layoutParams = it.layoutParams
        layoutParams.width = iconSize
        layoutParams.height = iconSize
        it.layoutParams = layoutParams
        it.loadAvatar(avatarUrl, R.drawable.ic_avatar_round_120dp)
    }
    bind {
        icon(iconBinder)
        smallIcon(R.drawable.ic_exclamation_red)
        // The title string resource is formatted with name as its argument, so the resource must
        // take one format argument.
        title { it.setText(str(com.evrilin.R.string.title_empty_view_not_registered, name)) }
        subTitle(com.evrilin.R.string.subtitle_empty_view_not_registered)
        button(com.evrilin.R.string.btn_back_to_sign_in, btnClick)
    }
}

/**
 * No callbacks are passed, so bindViewState gives neither button a click handler.
 */
fun EmptyView.bindNoMessages() {
    bindViewState(
        viewState = EmptyVs(
            payload = EmptyVsReason.NoMessages,
            icon = R.drawable.img_no_chats.toImageValue(),
            title = com.evrilin.R.string.title_empty_no_messages.toTextValueResource(),
            subtitle = com.evrilin.R.string.subtitle_empty_no_messages.toTextValueResource(),
        ),
    )
}

fun EmptyView.bindNoFlows() {
    bindViewState(
        viewState = EmptyVs(
            payload = EmptyVsReason.NoFlows,
            icon = R.drawable.img_no_flows.toImageValue(),
            title = com.evrilin.R.string.title_empty_no_flows.toTextValueResource(),
            subtitle = com.evrilin.R.string.subtitle_empty_no_flows.toTextValueResource(),
        ),
    )
}

/**
 * Same button text as bindNoOtns. Only the payload, icon and texts tell the two screens apart in
 * the shared callback path.
 */
fun EmptyView.bindNoOtnPermissions(btnClick: () -> Unit) {
    bindViewState(
        viewState = EmptyVs(
            payload = EmptyVsReason.NoOtnPermissions,
            icon = R.drawable.img_no_permissions.toImageValue(),
            title = com.evrilin.R.string.title_empty_no_otn_permissions.toTextValueResource(),
            subtitle = com.evrilin.R.string.subtitle_empty_no_otn_permissions.toTextValueResource(),
            buttonText = com.evrilin.R.string.btn_how_to.toTextValueResource(),
        ),
        callbacks = EmptyViewCallbacks(
            onButtonClick = { btnClick() },
        ),
    )
}

fun EmptyView.bindNoOtns(btnClick: () -> Unit) {
    bindViewState(
        viewState = EmptyVs(
            payload = EmptyVsReason.NoOtns,
            icon = R.drawable.img_folder.toImageValue(),
            title = com.evrilin.R.string.title_empty_no_otn.toTextValueResource(),
            subtitle = com.evrilin.R.string.subtitle_empty_no_otn.toTextValueResource(),
            buttonText = com.evrilin.R.string.btn_how_to.toTextValueResource(),
        ),
        callbacks = EmptyViewCallbacks(
            onButtonClick = { btnClick() },
        ),
    )
}

fun EmptyView.bindNoSnippets(btnClick: () -> Unit) {
    bindViewState(
        viewState = EmptyVs(
            payload = EmptyVsReason.NoSnippets,
            icon = R.drawable.img_no_snippets.toImageValue(),
            title = com.evrilin.R.string.title_empty_no_snippets.toTextValueResource(),
            subtitle = com.evrilin.R.string.subtitle_empty_no_snippets.toTextValueResource(),
            buttonText = com.evrilin.R.string.action_create_snippet.toTextValueResource(),
        ),
        callbacks = EmptyViewCallbacks(
            onButtonClick = { btnClick() },
        ),
    )
}

/**
 * Non-blank texts from the caller win. Null, empty or whitespace-only texts fall back to built-in
 * string resources.
 */
fun EmptyView.bindUpdateApp(
    type: AppUpdateInfo.Type,
    titleText: String?,
    descriptionText: String?,
) {
    val title =
        if (titleText.isNullOrBlank()) {
            // The when is used as a value, so it must cover every AppUpdateInfo.Type, and adding a
            // type will not compile until it is mapped here. Example: titleText "  " with HARD
            // yields title_app_needs_hard_update.
            @StringRes val titleRes = when (type) {
                AppUpdateInfo.Type.SOFT -> com.evrilin.R.string.title_app_needs_soft_update
                AppUpdateInfo.Type.HARD -> com.evrilin.R.string.title_app_needs_hard_update
            }
            titleRes.toTextValueResource()
        } else {
            titleText.toTextValueChars()
        }

    val description =
        if (descriptionText.isNullOrBlank()) {
            // The fallback description does not depend on type, unlike the title.
            com.evrilin.R.string.subtitle_app_needs_update.toTextValueResource()
        } else {
            descriptionText.toTextValueChars()
        }

    bindViewState(
        viewState = EmptyVs(
            payload = EmptyVsReason.UpdateApp,
            icon = R.drawable.img_update.toImageValue(),
            title = title,
            subtitle = description,
            buttonText = com.evrilin.R.string.btn_update_now.toTextValueResource(),
        ),
        callbacks = EmptyViewCallbacks(
            onButtonClick = { context.openLink(str(com.evrilin.R.string.href_play_market_evrilin)) },
        ),
    )
}

fun EmptyView.bindNoTags() {
    bindViewState(
        viewState = EmptyVs(
            payload = EmptyVsReason.NoTags,
            icon = R.drawable.img_tags.toImageValue(),
            title = com.evrilin.R.string.title_no_tags.toTextValueResource(),
            subtitle = com.evrilin.R.string.subtitle_no_tags.toTextValueResource(),
        ),
    )
}

fun EmptyView.bindNoSequences() {
    bindViewState(
        viewState = EmptyVs(
            payload = EmptyVsReason.NoSeqs,
            icon = R.drawable.img_no_sequences.toImageValue(),
            title = com.evrilin.R.string.title_no_sequences.toTextValueResource(),
            subtitle = com.evrilin.R.string.subtitle_no_sequences.toTextValueResource(),
        ),
    )
}

fun EmptyView.bindNoFields() {
    bindViewState(
        viewState = EmptyVs(
            payload = EmptyVsReason.NoFields,
            icon = R.drawable.img_cufs.toImageValue(),
            title = com.evrilin.R.string.title_no_fields.toTextValueResource(),
            subtitle = com.evrilin.R.string.subtitle_no_fields.toTextValueResource(),
        ),
    )
}

fun EmptyView.bindSearchNotFound() {
    bindViewState(
        viewState = EmptyVs(
            payload = EmptyVsReason.NothingFound,
            icon = R.drawable.img_search_no_results.toImageValue(),
            title = com.evrilin.R.string.title_not_found.toTextValueResource(),
            subtitle = com.evrilin.R.string.subtitle_not_found.toTextValueResource(),
        ),
    )
}

/**
 * Shares its icon with bindSearchIdleAudience. Only the payload and texts differ between the two.
 */
fun EmptyView.bindSearchIdle() {
    bindViewState(
        viewState = EmptyVs(
            payload = EmptyVsReason.SearchIdle,
            icon = R.drawable.img_search_no_symbols.toImageValue(),
            title = com.evrilin.R.string.title_search_dialogs.toTextValueResource(),
            subtitle = com.evrilin.R.string.subtitle_search_dialogs.toTextValueResource(),
        ),
    )
}

fun EmptyView.bindSearchIdleAudience() {
    bindViewState(
        viewState = EmptyVs(
            payload = EmptyVsReason.SearchIdleAudience,
            icon = R.drawable.img_search_no_symbols.toImageValue(),
            title = com.evrilin.R.string.title_search_audience_dialogs.toTextValueResource(),
            subtitle = com.evrilin.R.string.subtitle_search_audience.toTextValueResource(),
        ),
    )
}

fun EmptyView.bindEmptyAudience() {
    bindViewState(
        viewState = EmptyVs(
            payload = EmptyVsReason.EmptyAudience,
            icon = R.drawable.img_no_subscribers.toImageValue(),
            title = com.evrilin.R.string.title_no_subscribers.toTextValueResource(),
            subtitle = com.evrilin.R.string.subtitle_no_subscribers.toTextValueResource(),
        ),
    )
}

/**
 * Binds every field of viewState on each call, so rebinding with a new state replaces the icon,
 * texts and handlers set by the previous one.
 */
fun EmptyView.bindViewState(
    viewState: EmptyVs,
    callbacks: EmptyViewCallbacks? = null,
) {
    bind {
        icon { it.bindImageValue(viewState.icon) }
        // The title is resolved to text with the view's context before it is set, while the
        // subtitle value is passed to subTitle unresolved.
        title { it.setText(viewState.title.getText(context)) }
        subTitle(viewState.subtitle)
        // Buttons get a click handler only when the matching callback is set; it receives the view state's payload
        button(
            textRes = viewState.buttonText,
            onClick = callbacks?.onButtonClick?.let { onClick -> { onClick(viewState.payload) } },
        )
        // The second button is driven by smallButtonText and onSmallButtonClick, which bindOops
        // uses for the support link.
        button2(
            textRes = viewState.smallButtonText,
            onClick = callbacks?.onSmallButtonClick?.let { onClick -> { onClick(viewState.payload) } },
        )
    }
}
