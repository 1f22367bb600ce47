/*
 * Draws the settings screen as one scrolling column of rounded cards: account, useful links,
 * profile and the app version line. State comes in through SettingsViewState and every tap goes
 * out through a SettingsActions method, so these composables hold no screen data of their own. The
 * links card follows a ComposeState: it shows shimmering placeholder rows while loading and the
 * help links on success. Rows share one layout built from SettingsItem, SectionTitle and
 * SectionDivider.
 */
package app.settings

import androidx.compose.animation.animateContentSize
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
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.avatar.AvatarImage
import app.compose.progress.LoadingIndicator
import app.compose.shimmer.shimmer
import app.callbacks.ComposeState
import app.profile.Account
import app.profile.Profile
import app.profile.UsefulResources
import app.theme.AppTheme
import app.theme.LocalAppColors
import com.evrilin.R
import com.evrilin.domain.entity.Page
import kotlin.random.Random

@Composable
fun SettingsSurface(
    state: SettingsViewState,
    actions: SettingsActions,
) {
    // The whole screen is composed inside AppTheme, which wraps every section that reads
    // LocalAppColors.current and MaterialTheme.typography below.
    AppTheme {
        SettingsContent(
            state = state,
            actions = actions,
        )
    }
}

@Composable
fun SettingsContent(
    state: SettingsViewState,
    actions: SettingsActions,
) {
    // The scroll state is remembered, so the scroll offset survives recompositions when the state
    // changes. Sections appear in a fixed order, with profile and sign-out after the links card.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
    ) {
        AccountSection(
            account = state.account,
            actions = actions,
        )
        LinksSection(
            usefulResources = state.usefulResources,
            actions = actions,
        )
        ProfileSection(
            profile = state.profile,
            actions = actions,
        )
        AppVersionText(
            version = state.version,
        )
    }
}

@Composable
fun ColumnScope.AccountSection(
    account: Account,
    actions: SettingsActions,
) {
    SectionTitle(
        title = stringResource(R.string.settings_title_account),
        modifier = Modifier.padding(16.dp),
    )
    // clip comes before background so the card colour is drawn with the 12 dp rounded corners. The
    // chained paddings add up to 16 dp on the sides and below, spacing this card from the next
    // title.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(LocalAppColors.current.cardBackground),
    ) {
        AccountRow(
            account = account,
            onClick = actions::onAccountClick,
        )
        // The upgrade row shows only when both conditions hold. For example, a Free plan with
        // in-app purchases turned off shows no upgrade row.
        if (account.inAppPurchasesEnabled && account.planName is Page.PlanName.Free) {
            // Each item after the first is preceded by a divider, so lines appear only between
            // rows and never above the first row or below the last.
            SectionDivider()
            SettingsItem(
                icon = R.drawable.ic_magic_wand,
                label = stringResource(R.string.settings_item_upgrade_plan),
                onClick = actions::onUpgradePlanClick,
            )
        }
        SectionDivider()
        SettingsItem(
            icon = R.drawable.ic_mention,
            label = stringResource(R.string.settings_item_channels),
            onClick = actions::onChannelsClick,
        )
        SectionDivider()
        SettingsItem(
            icon = R.drawable.ic_notification,
            label = stringResource(R.string.settings_item_notifications),
            onClick = actions::onNotificationsClick,
        )
        SectionDivider()
        SettingsItem(
            icon = R.drawable.ic_live_chat,
            label = stringResource(R.string.settings_item_live_chat),
            onClick = actions::onLiveChatClick,
        )
    }
}

@Composable
fun AccountRow(
    account: Account,
    onClick: () -> Unit,
) {
    // The row is tappable only when in-app purchases are enabled. The chevron below uses the same
    // condition, so the arrow appears exactly when a tap does something. Since clickable comes
    // before padding, the ripple and touch area include the 16 dp padding.
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = account.inAppPurchasesEnabled,
                onClick = onClick,
            )
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AvatarImage(
            url = account.avatarUrl,
            modifier = Modifier.size(24.dp),
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) lets the name take the space left over, which pushes the plan badge and
        // chevron to the row's end.
        Text(
            text = account.name,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.SemiBold),
        )
        PlanBadge(planName = account.planName)
        if (account.inAppPurchasesEnabled) {
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(4.dp),
                tint = LocalAppColors.current.textSecondary,
            )
        }
    }
}

@Composable
fun ColumnScope.ProfileSection(
    profile: Profile,
    actions: SettingsActions,
) {
    SectionTitle(
        title = stringResource(R.string.settings_title_profile),
        modifier = Modifier.padding(16.dp),
    )
    // Unlike the other cards, this one has no bottom padding. The version text below adds its own
    // 32 dp top padding instead.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(LocalAppColors.current.cardBackground),
    ) {
        // The profile row gets no click handler, so only the sign-out item in this card reacts to
        // taps.
        ProfileRow(
            profile = profile,
        )
        SectionDivider()
        SettingsItem(
            icon = R.drawable.ic_logout,
            label = stringResource(R.string.title_logout),
            onClick = actions::onSignOutClick,
        )
    }
}

@Composable
fun ProfileRow(
    profile: Profile,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AvatarImage(
            url = profile.avatarUrl,
            modifier = Modifier.size(24.dp),
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = profile.name,
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textPrimary,
                style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.SemiBold),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = profile.email,
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textSecondary,
                style = MaterialTheme.typography.body2,
            )
        }
    }
}

@Composable
fun SettingsItem(
    icon: Int,
    label: String,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Only rows with an action are clickable and show the chevron.
    val clickableModifier = if (onClick != null) {
        // clickable is applied before the caller's modifier and the padding, so the ripple and
        // touch target cover the full padded row.
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = onClick,
        )
    } else {
        Modifier
    }
    // then(modifier) places any caller modifier between the click handling and the inner 16 dp
    // padding.
    Row(
        modifier = clickableModifier
            .then(modifier)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label also serves as the icon's content description, so screen readers announce the
        // item by its name.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = label,
            modifier = Modifier.size(24.dp),
            tint = LocalAppColors.current.textSecondary,
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            style = MaterialTheme.typography.body1,
        )
        if (onClick != null) {
            // The chevron is drawn 24 dp wide with 4 dp of padding, which leaves a 16 dp arrow. It
            // matches the one in AccountRow.
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(4.dp),
                tint = LocalAppColors.current.textSecondary,
            )
        }
    }
}

@Composable
fun ColumnScope.LinksSection(
    usefulResources: ComposeState<UsefulResources>,
    actions: SettingsActions,
) {
    SectionTitle(
        title = stringResource(R.string.settings_title_useful_resources),
        modifier = Modifier.padding(16.dp),
    )
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(LocalAppColors.current.cardBackground)
            .animateContentSize(),
    ) {
        // Privacy policy and terms of service do not depend on the loaded resources, so they
        // always show, even while loading or after an error.
        SettingsItem(
            icon = R.drawable.ic_privacy,
            label = stringResource(R.string.settings_item_privacy_policy),
            onClick = actions::onPrivacyPolicyClick,
        )
        SectionDivider()
        SettingsItem(
            icon = R.drawable.ic_file,
            label = stringResource(R.string.settings_item_terms_of_service),
            onClick = actions::onTermsOfServiceClick,
        )
        // Success with null data and Error both add nothing, so the card keeps only its two fixed
        // rows. Loading appends three placeholder rows.
        when (usefulResources) {
            is ComposeState.Success -> {
                val resources = usefulResources.data
                if (resources != null) {
                    HelpLinks(
                        usefulResources = resources,
                        actions = actions,
                    )
                }
            }
            is ComposeState.Loading -> LoadingSkeleton()
            is ComposeState.Error -> Unit
        }
    }
}

@Composable
fun ColumnScope.HelpLinks(
    usefulResources: UsefulResources,
    actions: SettingsActions,
) {
    // Each link is added only when its URL is present, so one to three rows may follow, or none.
    // For example, only communityUrl set gives a single community row.
    if (usefulResources.helpCenterUrl != null) {
        // A divider comes first because the terms of service row is always above.
        SectionDivider()
        SettingsItem(
            icon = R.drawable.ic_help,
            label = stringResource(R.string.settings_item_help_center),
            onClick = { actions.openHelpCenter(usefulResources.helpCenterUrl) },
        )
    }

    if (usefulResources.communityUrl != null) {
        SectionDivider()
        SettingsItem(
            icon = R.drawable.ic_community,
            label = stringResource(R.string.settings_item_evrilin_community),
            onClick = { actions.openCommunity(usefulResources.communityUrl) },
        )
    }

    if (usefulResources.hireAnAgencyUrl != null) {
        SectionDivider()
        SettingsItem(
            icon = R.drawable.ic_template_text_media,
            label = stringResource(R.string.settings_item_hire_an_agency),
            onClick = { actions.openHireAnAgency(usefulResources.hireAnAgencyUrl) },
        )
    }
}

@Composable
fun SectionTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    // Kotlin's String.uppercase() ignores the locale, so titles are capitalised the same way
    // whatever the device language.
    Text(
        text = title.uppercase(),
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        color = LocalAppColors.current.textSecondary,
        style = MaterialTheme.typography.caption,
    )
}

@Composable
fun ColumnScope.AppVersionText(
    version: String,
) {
    // The version is put into the localised pattern first, and then the whole formatted string is
    // uppercased.
    Text(
        text = stringResource(R.string.settings_app_version_pattern, version).uppercase(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp)
            .padding(bottom = 16.dp)
            .padding(horizontal = 16.dp),
        color = LocalAppColors.current.textSecondary,
        style = MaterialTheme.typography.caption,
    )
}

@Composable
fun SectionDivider() {
    // A 1 dp full-width line in the theme's divider colour separates the rows inside a card.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp),
        color = LocalAppColors.current.divider,
    )
}

@Composable
fun SettingsLoadingIndicator() {
    // The box fills all the space it is given and centres a 24 dp indicator in it, with 16 dp
    // padding all round.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        LoadingIndicator(
            modifier = Modifier.size(24.dp),
            color = LocalAppColors.current.textSecondary,
        )
    }
}

@Composable
fun ColumnScope.LoadingSkeleton() {
    // This mirrors the layout of HelpLinks. Each placeholder row has a divider above it, so the
    // skeleton joins the always-present rows above it in the same way.
    SectionDivider()
    // The indices 0, 1 and 2 are passed to shimmer, so each placeholder row gets its own index.
    SkeletonItem(index = 0)
    SectionDivider()
    SkeletonItem(index = 1)
    SectionDivider()
    SkeletonItem(index = 2)
}

@Composable
fun SkeletonItem(
    index: Int,
    modifier: Modifier = Modifier,
) {
    // Placeholder text width between 120 and 159 dp, kept for the item's lifetime.
    val textWidth = remember { mutableStateOf((120 + Random.nextInt(0, 40)).dp) }
    // The fixed 56 dp height includes the 16 dp padding, which leaves 24 dp for content. That
    // matches the icon size of a real SettingsItem.
    Row(
        modifier = modifier
            .height(56.dp)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This placeholder stands in for the 24 dp leading icon.
        Box(
            modifier = Modifier
                .size(24.dp)
                .shimmer(index),
        )
        Spacer(modifier = Modifier.width(16.dp))
        // This bar stands in for the label, using the remembered random width so the rows do not
        // all look alike.
        Box(
            modifier = Modifier
                .height(24.dp)
                .width(textWidth.value)
                .shimmer(index),
        )
        // The weighted spacer pushes the last placeholder to the row's end, where a real item
        // shows its chevron.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier
                .size(24.dp)
                .shimmer(index),
        )
    }
}
