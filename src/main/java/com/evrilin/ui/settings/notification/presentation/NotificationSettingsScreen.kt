/*
 * Draws the notification settings page entirely from one state object and passes every user action
 * out through caller-supplied lambdas, so none of these composables keep state of their own. The
 * main screen stacks an app bar, at most one warning banner and three groups of switch rows. The
 * helpers below build the bar, the group headers, the footers and the rows. Lifecycle resumes are
 * forwarded through onResume, which gives the caller a point to re-read the state shown here.
 */
package com.evrilin.ui.settings.notification.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.android.ex.LifecycleEffects
import com.evrilin.design.compose.common.ModalProgress
import com.evrilin.design.compose.component.Group
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.component.infobanner.InfoBanner
import com.evrilin.design.compose.component.infobanner.InfoBannerDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.group.insular.insular
import com.evrilin.design.compose.v2.value.toTextValueChars
import java.util.Locale

/**
 * Because it is stateless, a switch callback only reports the value the user asked for. The switch
 * shows that value once the caller supplies a new state with the matching field changed.
 */
@Composable
fun NotificationSettingsScreen(
    state: NotificationSettingsScreenVs,
    onResume: () -> Unit,
    onNavigationIconClick: () -> Unit,
    onUpgradeToProClick: () -> Unit,
    onNotificationPermissionBannerClick: () -> Unit,
    onAssignedToMeChange: (Boolean) -> Unit,
    onUnassignedChange: (Boolean) -> Unit,
    onNotifyAdminsChange: (Boolean) -> Unit,
    onAutomationsResultsChange: (Boolean) -> Unit,
    onRecommendationsChange: (Boolean) -> Unit
) {
    // Only the onResume hook is wired; the first callback passed to LifecycleEffects is an empty
    // lambda.
    LifecycleEffects({}, onResume = onResume)

    TransparentScaffold(topBar = { NotificationSettingsAppBar(onNavigationIconClick) }) {
        // The progress indicator is added in front of the column rather than replacing it, so the
        // settings list stays composed while loading.
        if (state.isLoading) {
            ModalProgress()
        }
        // padding(it) applies the scaffold's inner padding so the list starts below the top bar.
        // Because the paddings come before verticalScroll, they sit outside the scrolling area.
        Column(
            Modifier
                .padding(it)
                .padding(vertical = 8.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // The two banners never show together, and a missing permission takes priority. For
            // example, the preview state has no permission and isPro false, so only the red banner
            // appears. With permission granted and isPro true, no banner is drawn.
            if (!state.hasNotificationPermission) {
                // The whole red banner is the click target, via onClick.
                InfoBanner(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    colorScheme = InfoBannerDefaults.Palette.Red(),
                    icon = com.evrilin.design.R.drawable.ic_attention_red,
                    title = stringResource(R.string.notif_settings_turn_on_title),
                    message = stringResource(R.string.notif_settings_turn_on_subtitle),
                    onClick = onNotificationPermissionBannerClick
                )
            } else if (!state.isPro) {
                // This banner has no onClick; only its action button fires onUpgradeToProClick.
                InfoBanner(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    colorScheme = InfoBannerDefaults.Palette.Yellow(),
                    icon = com.evrilin.design.R.drawable.ic_warning,
                    title = stringResource(R.string.notif_settings_pro_feature_title),
                    message = stringResource(R.string.notif_settings_pro_feature_subtitle),
                    actionText = stringResource(R.string.btn_upgrade_now),
                    onActionButtonClick = onUpgradeToProClick
                )
            }

            // isEnabled is not passed to any row on this screen, so every switch keeps the default
            // of true whatever isPro is.
            Group(
                header = {
                    NotificationGroupHeaderItem(stringResource(R.string.notif_settings_conversations_title))
                },
                content = {
                    NotificationSettingsItem(
                        title = stringResource(R.string.notif_settings_assigned_to_me),
                        isChecked = state.assignedToMeEnabled,
                        onCheckedChange = onAssignedToMeChange
                    )
                    NotificationSettingsItem(
                        title = stringResource(R.string.notif_settings_unassigned),
                        isChecked = state.unassignedEnabled,
                        onCheckedChange = onUnassignedChange
                    )
                }
            )

            // Fixed 16 dp gaps separate the groups. The last spacer, after the third group, leaves
            // room at the bottom of the scrolled content.
            Spacer(modifier = Modifier.height(16.dp))

            Group(
                header = {
                    NotificationGroupHeaderItem(stringResource(R.string.notif_settings_admins_title))
                },
                footer = {
                    NotificationGroupFooterText(stringResource(R.string.notif_settings_admins_description))
                },
                content = {
                    NotificationSettingsItem(
                        title = stringResource(R.string.notif_settings_notify_admins),
                        isChecked = state.notifyAdminsEnabled,
                        onCheckedChange = onNotifyAdminsChange
                    )
                }
            )

            Spacer(modifier = Modifier.height(16.dp))

            Group(
                header = {
                    NotificationGroupHeaderItem(stringResource(R.string.notif_settings_automations_title))
                },
                footer = {
                    NotificationGroupFooterText(stringResource(R.string.notif_settings_automations_description))
                },
                content = {
                    NotificationSettingsItem(
                        title = stringResource(R.string.notif_settings_automation_results),
                        isChecked = state.automationsResultsEnabled,
                        onCheckedChange = onAutomationsResultsChange
                    )
                    NotificationSettingsItem(
                        title = stringResource(R.string.notif_settings_recommendations),
                        isChecked = state.recommendationsEnabled,
                        onCheckedChange = onRecommendationsChange
                    )
                }
            )

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Renders a group's explanatory footer in the same colour and caption style as the headers, with
 * 16 dp on every side.
 */
@Composable
private fun NotificationGroupFooterText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(16.dp),
        color = EvriLinTheme.colorPalettes.neutral400,
        style = EvriLinTheme.typography.caption
    )
}

/**
 * Puts the app bar and a thin divider in a Column so that together they form the single topBar
 * slot of the scaffold.
 */
@Composable
private fun NotificationSettingsAppBar(onNavigationIconClick: () -> Unit) {
    Column {
        AppBar(
            navigationIcon = { startModifier ->
                AppBarDefaults.ContentStart.BackIcon(startModifier, { onNavigationIconClick() })
            },
            title = { Text(stringResource(R.string.notif_settings_title)) },
            actions = null
        )
        Divider(color = EvriLinTheme.colorPalettes.neutral200)
    }
}


@Composable
internal fun NotificationGroupHeaderItem(title: String) {
    // Header text is upper-cased using the device's default locale, so "conversations" becomes
    // "CONVERSATIONS". Case rules that depend on the locale, such as the Turkish dotted i, follow
    // the phone's language setting.
    Text(
        text = title.uppercase(Locale.getDefault()),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp),
        color = EvriLinTheme.colorPalettes.neutral400,
        style = EvriLinTheme.typography.caption
    )
}

/**
 * A setting row with a title on the left and a switch on the right. When isEnabled is false, the
 * title turns neutral300 instead of neutral500 and the switch ignores input. Any modifier from the
 * caller is applied before the insular background and sizing.
 */
@Composable
internal fun NotificationSettingsItem(
    modifier: Modifier = Modifier,
    title: String,
    isEnabled: Boolean = true,
    isChecked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)
) {
    // The contentRight slot receives a modifier from ListItem, named it. The Switch extends that
    // modifier with end padding and a 24 dp size instead of starting a new one, so any placement
    // ListItem puts into it is kept.
    ListItem(
        modifier = modifier
            .insular(backgroundColor = EvriLinTheme.colorPalettes.neutral100, verticalPadding = 0.dp)
            .wrapContentHeight()
            .fillMaxWidth(),
        title = title.toTextValueChars(),
        titleColor = if (isEnabled) EvriLinTheme.colorPalettes.neutral500 else EvriLinTheme.colorPalettes.neutral300,
        contentRight = {
            Switch(
                modifier = it
                    .padding(end = 8.dp)
                    .size(24.dp),
                checked = isChecked,
                onCheckedChange = onCheckedChange,
                enabled = isEnabled
            )
        }
    )
}


/**
 * Preview state with permission missing and isPro false, so the red permission banner is shown.
 * Assigned-to-me is off while the other four switches are on, so both switch states are visible.
 */
@Preview
@Composable
fun NotificationSettingsScreenPreview() {
    // The screen is wrapped in EvriLinTheme because the helpers read their colours and typography
    // from it.
    EvriLinTheme {
        NotificationSettingsScreen(
            state = NotificationSettingsScreenVs(
                isPro = false,
                isLoading = false,
                hasNotificationPermission = false,
                assignedToMeEnabled = false,
                unassignedEnabled = true,
                notifyAdminsEnabled = true,
                automationsResultsEnabled = true,
                recommendationsEnabled = true
            ),
            onResume = { },
            onNavigationIconClick = {},
            onUpgradeToProClick = { },
            onNotificationPermissionBannerClick = { },
            onAssignedToMeChange = { },
            onUnassignedChange = { },
            onNotifyAdminsChange = { },
            onAutomationsResultsChange = { },
            onRecommendationsChange = { }
        )
    }
}
