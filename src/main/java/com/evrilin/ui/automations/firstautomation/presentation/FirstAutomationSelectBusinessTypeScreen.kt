/*
 * Renders a screen from which the user picks one business type, with a top bar carrying navigation
 * and skip actions. The public entry point applies the theme and a transparent scaffold, passes
 * onCreate to LifecycleEffects and hands the view state to BusinessTypesContent. That function
 * gives ContentWrapper a loading, an error and a content slot, and the content slot draws one
 * clickable row per item. Rows report only their id through onBusinessTypeClick, so the caller
 * owns all state and decides what a click or retry does. A preview stacks the data and error
 * states.
 */
package com.evrilin.ui.automations.firstautomation.presentation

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.android.ex.LifecycleEffects
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.button.VariantDefaults
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.component.ContentWrapper
import com.evrilin.design.compose.component.EmptyView
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ui.automations.firstautomation.presentation.vs.FirstAutomationBusinessTypeVs

/**
 * Stateless: everything shown comes from vs and every user action leaves through a callback, so
 * the caller must supply a new vs to change the screen.
 */
@Composable
internal fun FirstAutomationSelectBusinessTypeScreen(
    vs: ContentVs2<List<FirstAutomationBusinessTypeVs>>,
    onNavigationIconClick: () -> Unit,
    onSkipClick: () -> Unit,
    onBusinessTypeClick: (id: String) -> Unit,
    onEmptyViewButtonClick: (EmptyVsReason2) -> Unit,
    onCreate: () -> Unit,
) {
    // When onCreate actually runs is decided inside LifecycleEffects; this screen only passes it
    // on.
    LifecycleEffects(onCreate)
    EvriLinTheme {
        TransparentScaffold(
            topBar = {
                NavigationIconContent(
                    onNavigationIconClick = onNavigationIconClick,
                    onSkipClick = onSkipClick,
                )
            }
        ) {
            // The Column supplies the ColumnScope that BusinessTypesContent needs as its receiver.
            Column(modifier = Modifier.fillMaxSize()) {
                BusinessTypesContent(
                    vs = vs,
                    onBusinessTypeClick = onBusinessTypeClick,
                    onEmptyViewButtonClick = onEmptyViewButtonClick,
                )
            }
        }
    }
}

/**
 * The ColumnScope receiver is what lets the loading and error slots use weight(1f), so they fill
 * the height the column has left rather than collapsing to their content.
 */
@Composable
private fun ColumnScope.BusinessTypesContent(
    vs: ContentVs2<List<FirstAutomationBusinessTypeVs>>,
    onBusinessTypeClick: (id: String) -> Unit,
    onEmptyViewButtonClick: (EmptyVsReason2) -> Unit,
) {
    ContentWrapper(
        vs = vs,
        loading = {
            Box(Modifier.fillMaxSize().weight(1f), contentAlignment = Alignment.Center) {
                // The Box centres the spinner both ways inside the weighted area.
                CircularProgressIndicator(color = EvriLinTheme.colorPalettes.brandedBlue300)
            }
        },
        error = { state, _ ->
            EmptyView(
                modifier = Modifier.fillMaxSize().weight(1f),
                state = state,
                callbacks = EmptyViewCallbacks2(onButtonClick = onEmptyViewButtonClick),
            )
        },
        content = { content ->
            Column(Modifier.padding(vertical = 8.dp)) {
                // A plain loop, not a lazy list, so every item is composed at once and no scroll
                // modifier is applied here. Rows follow list order, and duplicate entries give
                // duplicate rows with the same id; the preview's twelve items give twelve rows.
                for (businessType in content) {
                    BusinessTypeItem(
                        id = businessType.id,
                        name = businessType.name,
                        onClick = onBusinessTypeClick,
                    )
                }
            }
        },
    )
}

@Composable
private fun BusinessTypeItem(id: String, name: String, onClick: (String) -> Unit) {
    // Remembered so the same interaction source, and with it the press state, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val rippleIndication = ripple()
    // Keyed on onClick and id, so clickable keeps one lambda until either changes. The row with id
    // "Fitness" calls onClick("Fitness").
    val itemClick = remember(onClick, id) { { onClick(id) } }

    // Modifier order matters: the first 8dp padding leaves a gap outside the card, clip comes
    // before background and clickable so both the fill and the ripple follow the rounded corners,
    // and the last padding is inner spacing inside the clickable area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(EvriLinTheme.colorPalettes.neutral100)
            .clickable(
                interactionSource = interactionSource,
                indication = rippleIndication,
                onClick = itemClick,
            )
            .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all width left after the spacer and icon, so the chevron stays
        // at the end and long names wrap instead of pushing it out.
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.subtitle1,
        )
        Spacer(Modifier.width(16.dp))
        // No content description, as the chevron is decorative and the row text already labels the
        // item.
        Icon(
            painter = painterResource(com.evrilin.design.R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = EvriLinTheme.colorPalettes.neutral300,
        )
    }
}

/**
 * Renders the data and error states one above the other, with every callback left empty.
 */
@Preview(showBackground = false)
@Composable
fun BusinessTypesScreenPreview() {
    Column {
        // In the sample data each id equals its display name.
        FirstAutomationSelectBusinessTypeScreen(
            vs = ContentVs2.Data(
                listOf(
                    FirstAutomationBusinessTypeVs("Fitness", "Fitness"),
                    FirstAutomationBusinessTypeVs("E-commerce", "E-commerce"),
                    FirstAutomationBusinessTypeVs("Infopreneurship", "Infopreneurship"),
                    FirstAutomationBusinessTypeVs("Professional consulting", "Professional consulting"),
                    FirstAutomationBusinessTypeVs("Real Estate", "Real Estate"),
                    FirstAutomationBusinessTypeVs("Celebrity, Artist or Public Figure", "Celebrity, Artist or Public Figure"),
                    FirstAutomationBusinessTypeVs("Local business or place", "Local business or place"),
                    FirstAutomationBusinessTypeVs("Hotel and hospitality", "Hotel and hospitality"),
                    FirstAutomationBusinessTypeVs("Personal blog", "Personal blog"),
                    FirstAutomationBusinessTypeVs("Fun (jokes, community, daily quotes, etc.)", "Fun (jokes, community, daily quotes, etc.)"),
                    FirstAutomationBusinessTypeVs("Organisation or institution", "Organisation or institution"),
                    FirstAutomationBusinessTypeVs("Other", "Other"),
                )
            ),
            onNavigationIconClick = {},
            onSkipClick = {},
            onBusinessTypeClick = {},
            onEmptyViewButtonClick = {},
            onCreate = {},
        )
        // Separates the two previewed screens.
        Spacer(Modifier.height(16.dp))
        // Error state with a cloud icon, no title, a subtitle and an outlined blue try-again
        // button, which is what EmptyView shows in the error slot.
        FirstAutomationSelectBusinessTypeScreen(
            vs = ContentVs2.Error(
                EmptyVs2(
                    icon = com.evrilin.design.R.drawable.ic_cloud_error.toImageValue(),
                    title = null,
                    subtitle = "Something went wrong".toTextValueChars(),
                    button = TextButtonVs(
                        text = com.evrilin.R.string.btn_try_again.toTextValueResource(),
                        variant = VariantDefaults.Outlined.blue,
                    ),
                )
            ),
            onNavigationIconClick = {},
            onSkipClick = {},
            onBusinessTypeClick = {},
            onEmptyViewButtonClick = {},
            onCreate = {},
        )
    }
}
