/*
 * Renders the settings screen in Compose from a nullable SettingsVs. While the state is null it
 * shows a spinner; otherwise it shows a scrolling column of sections for account, useful
 * resources, profile and app version, plus a developer entry in internal builds. Each section
 * builds a rounded neutral card from shared row composables (SettingsItem, the info rows and
 * Divider) and sends taps to one SettingsCallbacks object, which the calls require to also be a
 * DevSettingsCallbacks, AccountCallbacks, UsefulResourcesCallbacks and ProfileCallbacks. The
 * useful-resources card follows a ContentBo state and swaps animated placeholder rows for real
 * links once data arrives. Beyond scroll position, remembered placeholder widths and animations,
 * no state is kept here.
 */
package com.evrilin.ui.settings.base2.presentation

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColor
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.BuildConfig
import com.evrilin.R
import com.evrilin.design.compose.avatar.Avatar
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.lozenge.LozengeColors
import com.evrilin.design.compose.component.lozenge.Lozenge
import com.evrilin.design.compose.component.lozenge.LozengeSize
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ui.settings.base2.domain.SettingsBo

import java.util.Locale

import kotlin.random.Random

/**
 * Entry point; wrapping everything in EvriLinTheme is what lets every child read
 * EvriLinTheme.colorPalettes and typography.
 */
@Composable
internal fun SettingsScreen(state: SettingsVs?, callbacks: SettingsCallbacks) = EvriLinTheme {
    TransparentScaffold(
        topBar = { SettingsScreenTopBar(callbacks) },
        content = {
            // No state yet: show a loader until the settings arrive
            if (state != null) Content(state, callbacks) else Loader()
        }
    )
}

/**
 * Sections are stacked in a fixed top-to-bottom order inside one vertically scrolling column, so
 * the whole page scrolls as a unit rather than per card.
 */
@Composable
private fun Content(vs: SettingsVs, callbacks: SettingsCallbacks) {
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // The developer card is decided at compile time by the build flag, so release users never
        // get this row or its callback.
        if (BuildConfig.IS_INTERNAL_BUILD) DevSettings(callbacks)
        Account(vs.account, callbacks)
        UsefulResourcesBlock(vs.usefulResources, callbacks)
        Profile(vs.profile, callbacks)
        AppInfo(vs.version)
    }
}

/**
 * Fills the scaffold content and centres a small 24dp neutral spinner.
 */
@Composable
private fun Loader() = Box(
    modifier = Modifier
        .fillMaxSize()
        .padding(16.dp),
    contentAlignment = Alignment.Center
) {
    CircularProgressIndicator(Modifier.size(24.dp), EvriLinTheme.colorPalettes.neutral400)
}

/**
 * A single tappable row in the same rounded neutral card style as the other sections, padded on
 * all sides since it sits above the first section title.
 */
@Composable
private fun ColumnScope.DevSettings(callbacks: DevSettingsCallbacks) = Column(
    modifier = Modifier
        .padding(16.dp)
        .clip(RoundedCornerShape(12.dp))
        .background(EvriLinTheme.colorPalettes.neutral100),
) {
    SettingsItem(
        icon = com.evrilin.design.R.drawable.ic_settings,
        title = stringResource(R.string.dev_settings_title),
        onClick = callbacks::onDevSettingsClick
    )
}

/**
 * Account card; isInAppPurchasesEnabled controls two things at once: whether the header row is
 * tappable with a status lozenge, and whether the trailing Upgrade plan row exists.
 */
@Composable
private fun ColumnScope.Account(account: SettingsBo.Account, callbacks: AccountCallbacks) {
    Title(
        modifier = Modifier.padding(16.dp),
        title = stringResource(R.string.settings_title_account)
    )
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(EvriLinTheme.colorPalettes.neutral100)
    ) {
        // With purchases enabled the header becomes a clickable row showing the page status and a
        // chevron; otherwise it is a plain, non-interactive name and avatar row.
        if (account.isInAppPurchasesEnabled) {
            AccountInfoWithSubscriptionItem(
                account = account,
                onClick = callbacks::onAccountClick
            )
        } else {
            AccountInfoItem(account = account)
        }
        Divider()
        SettingsItem(
            icon = com.evrilin.design.R.drawable.ic_mention,
            title = stringResource(R.string.settings_item_channels),
            onClick = callbacks::onChannelsClick
        )
        Divider()
        SettingsItem(
            icon = com.evrilin.design.R.drawable.ic_notification,
            title = stringResource(R.string.settings_item_notifications),
            onClick = callbacks::onNotificationsClick
        )
        Divider()
        SettingsItem(
            icon = com.evrilin.design.R.drawable.ic_live_chat,
            title = stringResource(R.string.settings_item_live_chat),
            onClick = callbacks::onLiveChatClick
        )
        // The divider is emitted inside the same branch as the row, so the card never ends with a
        // dangling divider when purchases are disabled.
        if (account.isInAppPurchasesEnabled) {
            Divider()
            SettingsItem(
                icon = com.evrilin.design.R.drawable.ic_magic_wand,
                title = stringResource(R.string.settings_item_upgrade_plan),
                onClick = callbacks::onUpgradePlanClick
            )
        }
    }
}

/**
 * Privacy policy and terms of service rows are always present; the rows after them depend on the
 * ContentBo state.
 */
@Composable
private fun ColumnScope.UsefulResourcesBlock(
    bo: ContentBo<SettingsBo.UsefulResources>,
    callbacks: UsefulResourcesCallbacks,
) {
    Title(
        modifier = Modifier.padding(16.dp),
        title = stringResource(R.string.settings_title_useful_resources)
    )
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(EvriLinTheme.colorPalettes.neutral100)
            .animateContentSize()
    ) {
        SettingsItem(
            icon = com.evrilin.design.R.drawable.ic_privacy,
            title = stringResource(R.string.settings_item_privacy_policy),
            onClick = callbacks::onPrivacyPolicyClick
        )
        Divider()
        SettingsItem(
            icon = com.evrilin.design.R.drawable.ic_file,
            title = stringResource(R.string.settings_item_terms_of_service),
            onClick = callbacks::onTermsOfServiceClick
        )
        // Error and Data with a null value both leave only the two fixed rows, so a failed load
        // stays silent in this card.
        when (bo) {
            is ContentBo.Data -> bo.value?.let {
                UsefulResourcesContent(it, callbacks)
            }
            is ContentBo.Loading -> UsefulResourcesPlaceholder()
            is ContentBo.Error -> Unit
        }
    }
}

/**
 * Each optional link row appears only when its URL is non-null, and each draws its own leading
 * Divider, so dividers only separate rows that are actually present; with all three URLs null this
 * adds nothing.
 */
@Composable
private fun ColumnScope.UsefulResourcesContent(
    resources: SettingsBo.UsefulResources,
    callbacks: UsefulResourcesCallbacks,
) {
    resources.helpCenterUrl?.let {
        Divider()
        SettingsItem(
            icon = com.evrilin.design.R.drawable.ic_help,
            title = stringResource(R.string.settings_item_help_center),
            onClick = {
                callbacks.onHelpCenterClick(resources.helpCenterUrl)
            }
        )
    }
    resources.communityUrl?.let {
        Divider()
        SettingsItem(
            icon = com.evrilin.design.R.drawable.ic_community,
            title = stringResource(R.string.settings_item_evrilin_community),
            onClick = {
                callbacks.onCommunityClick(resources.communityUrl)
            }
        )
    }
    resources.hireAnAgencyUrl?.let {
        Divider()
        SettingsItem(
            icon = com.evrilin.design.R.drawable.ic_template_text_media,
            title = stringResource(R.string.settings_item_hire_an_agency),
            onClick = { callbacks.onCommunityClick(resources.hireAnAgencyUrl) }
        )
    }
}

/**
 * Three placeholder rows, each preceded by a divider to match the layout of the real rows; the
 * indexes 0, 1 and 2 stagger their pulse animations.
 */
@Composable
private fun ColumnScope.UsefulResourcesPlaceholder() {
    Divider()
    SettingsItemPlaceholder(0)
    Divider()
    SettingsItemPlaceholder(1)
    Divider()
    SettingsItemPlaceholder(2)
}

/**
 * Profile card; unlike the other cards it has no bottom padding, because AppInfo below adds 32dp
 * of top padding.
 */
@Composable
private fun ColumnScope.Profile(profile: SettingsBo.Profile, callbacks: ProfileCallbacks) {
    Title(
        modifier = Modifier.padding(16.dp),
        title = stringResource(R.string.settings_title_profile)
    )
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(EvriLinTheme.colorPalettes.neutral100)
    ) {
        ProfileInfoItem(profile = profile)
        Divider()
        SettingsItem(
            icon = com.evrilin.design.R.drawable.ic_logout,
            title = stringResource(R.string.title_logout),
            onClick = callbacks::onSignOutClick
        )
    }
}

/**
 * Inserts the version string into the resource pattern and upper-cases the result to match the
 * caption styling of the section titles.
 */
@Composable
private fun ColumnScope.AppInfo(version: String) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp)
            .padding(bottom = 16.dp)
            .padding(horizontal = 16.dp),
        text = stringResource(R.string.settings_app_version_pattern, version)
            .uppercase(Locale.ROOT),
        style = EvriLinTheme.typography.caption,
        color = EvriLinTheme.colorPalettes.neutral400,
    )
}

/**
 * Section heading; Locale.ROOT keeps upper-casing independent of the device language, so for
 * example a Turkish locale does not change how an i is capitalised.
 */
@Suppress("FunctionName")
@Composable
fun Title(modifier: Modifier = Modifier, title: String) = Text(
    modifier = modifier
        .fillMaxWidth()
        .padding(vertical = 8.dp),
    text = title.uppercase(Locale.ROOT),
    color = EvriLinTheme.colorPalettes.neutral400,
    style = EvriLinTheme.typography.caption
)

/**
 * Non-interactive account header used when in-app purchases are off; the weighted name text takes
 * the remaining width after the 24dp avatar and 16dp gap.
 */
@Suppress("FunctionName")
@Composable
fun AccountInfoItem(modifier: Modifier = Modifier, account: SettingsBo.Account) = Row(
    modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    Avatar(
        modifier = Modifier.size(24.dp),
        url = account.avatarUrl,
    )
    Spacer(modifier = Modifier.width(16.dp))
    Text(
        modifier = Modifier.weight(1f),
        text = account.name,
        color = EvriLinTheme.colorPalettes.neutral500,
        style = EvriLinTheme.typography.subtitle1.copy(
            fontWeight = FontWeight.SemiBold
        )
    )
}

/**
 * Clickable account header; clickable is applied before padding, so the ripple and touch area
 * cover the padded row. The weighted name pushes the status lozenge and chevron to the trailing
 * edge.
 */
@Suppress("FunctionName")
@Composable
fun AccountInfoWithSubscriptionItem(account: SettingsBo.Account, onClick: () -> Unit) = Row(
    modifier = Modifier
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = onClick
        )
        .padding(horizontal = 16.dp, vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    Avatar(
        modifier = Modifier.size(24.dp),
        url = account.avatarUrl,
    )
    Spacer(modifier = Modifier.width(16.dp))
    Text(
        modifier = Modifier.weight(1f),
        text = account.name,
        color = EvriLinTheme.colorPalettes.neutral500,
        style = EvriLinTheme.typography.subtitle1.copy(
            fontWeight = FontWeight.SemiBold
        )
    )
    PageStatus(account.pageStatus)
    Spacer(modifier = Modifier.width(8.dp))
    Icon(
        modifier = Modifier
            .size(24.dp)
            .padding(4.dp),
        painter = painterResource(com.evrilin.design.R.drawable.ic_chevron_right),
        tint = EvriLinTheme.colorPalettes.neutral400,
        contentDescription = null
    )
}

/**
 * Avatar plus a two-line column of name over email; the weighted column lets long values use all
 * the width left after the avatar.
 */
@Suppress("FunctionName")
@Composable
fun ProfileInfoItem(modifier: Modifier = Modifier, profile: SettingsBo.Profile) = Row(
    modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    Avatar(modifier = Modifier.size(24.dp), url = profile.avatarUrl)
    Spacer(modifier = Modifier.width(16.dp))
    Column(modifier = Modifier.weight(1f)) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = profile.name,
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.subtitle1.copy(
                fontWeight = FontWeight.SemiBold
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = profile.email,
            color = EvriLinTheme.colorPalettes.neutral400,
            style = EvriLinTheme.typography.body2
        )
    }
}

/**
 * Generic settings row; when onClick is null it is neither clickable nor shows a chevron, so one
 * composable serves both tappable and static rows.
 */
@Suppress("FunctionName")
@Composable
fun SettingsItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    title: String,
    onClick: (() -> Unit)? = null,
) = Row(
    modifier = Modifier
        .then(
            if (onClick != null) Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick
            ) else Modifier
        )
        .then(modifier)
        .padding(16.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    Icon(
        painter = painterResource(id = icon),
        tint = EvriLinTheme.colorPalettes.neutral400,
        contentDescription = title,
        modifier = Modifier.size(24.dp)
    )
    Spacer(modifier = Modifier.width(16.dp))
    Text(
        modifier = Modifier.weight(1f),
        text = title,
        color = EvriLinTheme.colorPalettes.neutral500,
        style = EvriLinTheme.typography.body1
    )
    if (onClick != null) {
        Icon(
            modifier = Modifier
                .size(24.dp)
                .padding(4.dp),
            painter = painterResource(com.evrilin.design.R.drawable.ic_chevron_right),
            tint = EvriLinTheme.colorPalettes.neutral400,
            contentDescription = null
        )
    }
}

/**
 * Shimmer-style skeleton row. The 56dp height matches a SettingsItem (24dp icon plus 16dp padding
 * on each side), so swapping placeholders for real rows keeps a similar card height.
 */
@Composable
fun SettingsItemPlaceholder(i: Int, modifier: Modifier = Modifier) {
    // Random.nextInt(0, 40) returns 0 to 39, giving a bar width of 120 to 159dp; for example, a
    // draw of 25 gives 145dp. It is keyed on i, so the width holds across recompositions and is
    // redrawn only if the index changes.
    val width by remember(i) { mutableStateOf((120 + Random.nextInt(0, 40)).dp) }
    // Colour swings between neutral200 and neutral300 over a 500ms linear tween after a 500ms
    // delay, then reverses. StartOffset(i * 200) shifts each row, so row 2 runs 400ms behind row 0
    // and the pulse ripples down the list.
    val animatedColor by rememberInfiniteTransition(label = "color$i")
        .animateColor(
            initialValue = EvriLinTheme.colorPalettes.neutral200,
            targetValue = EvriLinTheme.colorPalettes.neutral300,
            animationSpec = infiniteRepeatable(
                animation = tween(500, 500, LinearEasing),
                repeatMode = RepeatMode.Reverse,
                initialStartOffset = StartOffset(i * 200)
            ),
            label = "colors$i"
        )
    Row(
        modifier = modifier
            .height(56.dp)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(RoundedCornerShape(8.dp))
                .alpha(0.5f)
                .background(animatedColor)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Box(
            modifier = Modifier
                .height(24.dp)
                .width(width)
                .clip(RoundedCornerShape(8.dp))
                .alpha(0.5f)
                .background(animatedColor)
        )
        // The weighted spacer pushes the third block to the trailing edge, standing in for the
        // chevron of a real row.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(RoundedCornerShape(8.dp))
                .alpha(0.5f)
                .background(animatedColor)
        )
    }
}

/**
 * One-pixel-tall full-width separator in neutral200, built on the Material (not Material3)
 * Divider; every card uses it between rows.
 */
@Composable
fun Divider() = androidx.compose.material.Divider(
    modifier = Modifier
        .fillMaxWidth()
        .height(1.dp),
    color = EvriLinTheme.colorPalettes.neutral200
)

/**
 * Maps the page status to a label and lozenge colours through a destructured Pair. Free and
 * Expired share the free label and neutral colours, Pro gets the blue style, and Unknown returns
 * before anything is drawn, leaving no lozenge in the header.
 */
@Composable
private fun PageStatus(status: Page.ProStatus) {
    val (text, appearance) = when (status) {
        Page.ProStatus.Free -> R.string.account_status_free to LozengeColors.neutral
        Page.ProStatus.Expired -> R.string.account_status_free to LozengeColors.neutral
        Page.ProStatus.Pro -> R.string.account_status_pro to LozengeColors.blue
        is Page.ProStatus.Unknown -> return
    }
    Lozenge(
        text = stringResource(text),
        size = LozengeSize.LARGE,
        colors = appearance
    )
}

@Preview
@Composable
private fun SettingsPreview() = EvriLinTheme {
}
