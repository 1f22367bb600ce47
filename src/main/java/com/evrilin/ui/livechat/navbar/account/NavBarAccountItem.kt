/*
 * Draws one drawer account row from an AccountItemVs through ListItem's three slots. The left slot
 * is the avatar, with an optional plan badge overlaid by a custom layout. The title slot holds the
 * name and an optional muted icon. The right slot is chosen by asAccountBadge from the state flags
 * in a fixed priority order. Selection swaps the plain inset for a tinted insular background and
 * recolours the name, and a click anywhere on the row calls onClick with the page id. The
 * file-level suppression lets the file compile uses of APIs that the compiler would otherwise
 * reject as deprecated.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat.navbar.account

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.component.lozenge.Lozenge
import com.evrilin.design.compose.component.lozenge.LozengeSize
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.R
import java.util.Locale
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.sp
import com.evrilin.design.component.image.GlideModifier
import com.evrilin.design.component.image.ImageValueBlock
import com.evrilin.design.component.image.requestOptions
import com.evrilin.design.compose.component.Counter
import com.evrilin.design.compose.component.CounterStyle
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.group.insular.insular
import com.evrilin.design.ex.avatarRequestOptions
import com.evrilin.design.value.toImageValue
import com.evrilin.domain.entity.Page

/**
 * Expired label in a large grey lozenge. The label is uppercased with the device's default locale,
 * so the casing follows that locale. The caller's modifier is passed through unchanged for
 * positioning.
 */
internal val AccountExpiredBadge: @Composable (Modifier) -> Unit = {
    Lozenge(
        modifier = it,
        backgroundColor = EvriLinTheme.colorPalettes.neutral400,
        text = stringResource(R.string.account_label_expired).uppercase(Locale.getDefault()),
        size = LozengeSize.LARGE
    )
}

/**
 * Red exclamation icon at 24dp. Color.Unspecified keeps the drawable's own colours instead of
 * tinting it. A null contentDescription makes accessibility services skip it.
 */
internal val AccountPermissionRefresher: @Composable (Modifier) -> Unit = {
    Icon(
        painter = painterResource(com.evrilin.design.R.drawable.ic_exclamation_red),
        modifier = it
            .size(24.dp),
        tint = Color.Unspecified,
        contentDescription = null,
    )
}

@Composable
fun NavBarAccountItem(
    modifier: Modifier = Modifier,
    state: AccountItemVs,
    onClick: (Page.Id) -> Unit
) {
    // remember keeps one interaction source across recompositions, so the press and ripple state
    // is not reset mid-gesture.
    val interactionSource = remember { MutableInteractionSource() }
    // The context is read during composition because avatarRequestOptions needs it inside the
    // Glide request options lambda.
    val context = LocalContext.current
    // The modifier order matters. The inset or insular background comes first, then the 8dp
    // rounded clip, then clickable. That way the ripple and the touch area stay inside the inset,
    // rounded shape.
    ListItem(
        modifier = modifier
            .then(
                if (state.isSelected) {
                    // Uses the same 4dp and 1dp padding values as the unselected branch, so
                    // toggling selection does not change the spacing around the row.
                    Modifier.insular(
                        color = EvriLinTheme.colorPalettes.brandedBlue100,
                        paddingHorizontal = 4.dp,
                        paddingVertical = 1.dp
                    )
                } else {
                    // Unselected rows get only the plain inset, with no background tint.
                    Modifier.padding(horizontal = 4.dp, vertical = 1.dp)
                }
            )
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(true)
            ) { onClick(state.pageId) }
            .fillMaxWidth()
            .wrapContentHeight(),
        contentLeft = { contentLeftModifier ->
            Layout(
                modifier = contentLeftModifier,
                content = {
                    ImageValueBlock(
                        modifier = Modifier.size(40.dp),
                        state = state.avatar,
                        glideModifier = GlideModifier.requestOptions { avatarRequestOptions(context) }
                    )
                    state.badgeText?.let {
                        // A badgeColor of 0 gives a transparent badge; any other value is resolved
                        // as a colour resource id through colorResource.
                        Lozenge(
                            backgroundColor = if (state.badgeColor != 0) colorResource(state.badgeColor) else Color.Transparent,
                            text = stringResource(it),
                            size = LozengeSize.MEDIUM,
                            textColor = colorResource(id = R.color.color_neutral_500)
                        )
                    }
                },
                measurePolicy = object : MeasurePolicy {
                    // Each child is measured with the incoming constraints, but the layout takes
                    // the avatar's size alone. The badge can therefore hang over the avatar's
                    // edges without making the slot bigger.
                    override fun MeasureScope.measure(
                        measurables: List<Measurable>,
                        constraints: Constraints
                    ): MeasureResult {
                        val placeables = measurables.map { it.measure(constraints) }
                        val mainPlaceable = placeables[0]
                        // Index 1 exists only when badgeText is non-null, because only then does
                        // the content lambda emit the Lozenge. Index 0 is the avatar because it is
                        // emitted first.
                        val badgePlaceable = if (state.badgeText != null) placeables[1] else null
                        return layout(
                            width = mainPlaceable.width,
                            height = mainPlaceable.height
                        ) {
                            mainPlaceable.placeRelative(0, 0)
                            // The badge is offset 14dp right and 26dp down from the avatar's
                            // top-left. With a 40dp avatar, only 14dp of height remains below that
                            // point, so a taller badge overhangs the bottom edge. placeRelative
                            // mirrors the x offset in right-to-left layouts.
                            badgePlaceable?.placeRelative(14.dp.roundToPx(), 26.dp.roundToPx())
                        }
                    }
                }
            )
        },
        titleContent = { titleModifier ->
            Row(
                modifier = titleModifier.width(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Weight 1f gives the name the width left after the muted icon. A long name is
                // therefore cut to one line with an ellipsis while the icon stays visible.
                Text(
                    modifier = Modifier.weight(1f),
                    text = state.name,
                    style = EvriLinTheme.typography.body1,
                    color = if (state.isSelected) EvriLinTheme.colorPalettes.brandedBlue300 else EvriLinTheme.colorPalettes.neutral500,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // Muted rows add a 2dp gap and a 12dp grey muted icon after the name.
                if (state.isMuted) {
                    Spacer(modifier = Modifier.size(2.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.navbar_accounts_ic_muted),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = EvriLinTheme.colorPalettes.neutral300
                    )
                }
            }
        },
        contentRight = state.asAccountBadge()
    )
}

/**
 * Picks the right-slot content by checking the flags in order. The first match wins: expired, then
 * permission refresh, then a zero count, then selected, then muted, then the default. For example,
 * an expired, selected row with 12 conversations shows the expired icon, not "12". A non-expired
 * row with a count of 0 returns null, so ListItem gets no right content.
 */
private fun AccountItemVs.asAccountBadge(): (@Composable (Modifier) -> Unit)? {
    return when {
        isExpired -> {
            {
                Icon(
                    modifier = it.padding(top = 10.dp),
                    painter = painterResource(id = R.drawable.navbar_accounts_ic_expired),
                    contentDescription = null,
                    tint = EvriLinTheme.colorPalettes.neutral
                )
            }
        }
        // Uses the same drawable and tint as the expired case and differs only in layout: 8dp
        // padding on every side instead of 10dp on top.
        isNeedToRefreshPermission -> {
            {
                Icon(
                    modifier = it.padding(8.dp),
                    painter = painterResource(id = R.drawable.navbar_accounts_ic_expired),
                    contentDescription = null,
                    tint = EvriLinTheme.colorPalettes.neutral
                )
            }
        }
        // This check runs before isSelected and isMuted, so a zero count hides the counter in
        // every state below it.
        conversationCount == 0 -> {
            null
        }
        // Selected rows show the count as plain blue text, not as a Counter chip, with the line
        // height set to 14sp.
        isSelected -> {
            { modifier ->
                Box(
                    modifier.padding(horizontal = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = conversationCount.toString(),
                        color = EvriLinTheme.colorPalettes.brandedBlue300,
                        style = EvriLinTheme.typography.subtitle2.copy(lineHeight = 14.sp)
                    )
                }
            }
        }
        // Muted rows use the secondary counter style; all other rows fall through to the primary
        // style.
        isMuted -> {
            { modifier -> Counter(modifier = modifier, count = conversationCount, style = CounterStyle.SECONDARY) }
        }
        else -> {
            { modifier -> Counter(modifier = modifier, count = conversationCount, style = CounterStyle.PRIMARY) }
        }
    }
}

/**
 * Stacks ten rows in a 320dp column, one for each flag combination, so the badge priority and name
 * truncation can be compared side by side.
 */
@Preview
@Composable
fun NavBarAccountItemPreview() {
    // Baseline state with 12 conversations and a badge; every other state copies it and changes
    // only the listed fields.
    val idleState = AccountItemVs(
        pageId = Page.Id("0"),
        name = "Evrilin",
        avatar = R.drawable.ic_study.toImageValue(),
        badgeText = R.string.account_label_free,
        badgeColor = R.color.background_tag_ceil,
        conversationCount = 12,
        isMuted = false,
        isExpired = false,
        isSelected = false,
        isNeedToRefreshPermission = false
    )
    val expiredState = idleState.copy(
        isExpired = true,
    )
    val mutedState = idleState.copy(
        isMuted = true,
    )
    val selectedState = idleState.copy(
        isSelected = true,
    )
    val needToRefreshPermissionState = idleState.copy(
        isNeedToRefreshPermission = true
    )
    val noConversationState = idleState.copy(
        conversationCount = 0,
    )
    val longTextState = idleState.copy(
        name = "Flight tickets and hotels all around the world",
    )
    val longTextNoConversationState = longTextState.copy(
        conversationCount = 0,
    )
    // All three flags are set, but asAccountBadge checks isExpired first, so only the expired icon
    // appears on the right. The muted icon still shows after the name.
    val longTextMutedExpiredNeedToRefreshPermissionState = idleState.copy(
        name = "Flight tickets and hotels all around the world",
        isMuted = true,
        isExpired = true,
        isNeedToRefreshPermission = true
    )
    // Adding selection tints the background and turns the name blue, but the right slot still
    // shows the expired icon instead of the selected count.
    val longTextMutedExpiredNeedToRefreshPermissionSelectedState = idleState.copy(
        name = "Flight tickets and hotels all around the world",
        isMuted = true,
        isExpired = true,
        isSelected = true,
        isNeedToRefreshPermission = true
    )

    EvriLinTheme {
        Column(
            modifier = Modifier
                .width(320.dp)
                .background(EvriLinTheme.colorPalettes.neutral),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            NavBarAccountItem(state = idleState) {}
            NavBarAccountItem(state = expiredState) {}
            NavBarAccountItem(state = mutedState) {}
            NavBarAccountItem(state = selectedState) {}
            NavBarAccountItem(state = needToRefreshPermissionState) {}
            NavBarAccountItem(state = noConversationState) {}
            NavBarAccountItem(state = longTextState) {}
            NavBarAccountItem(state = longTextNoConversationState) {}
            NavBarAccountItem(state = longTextMutedExpiredNeedToRefreshPermissionState) {}
            NavBarAccountItem(state = longTextMutedExpiredNeedToRefreshPermissionSelectedState) {}
        }
    }
}
