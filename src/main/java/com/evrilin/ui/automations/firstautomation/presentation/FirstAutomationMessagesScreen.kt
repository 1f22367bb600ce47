/*
 * Renders the screen that lists the first automation's messages. It has a top bar with a back
 * arrow and a skip action, a lazy list, and an action button pinned over the bottom of that list.
 * The list holds an edit-hint banner, one row per entry in vs, and trailing space. The screen
 * keeps no state of its own: every user action goes to a caller callback, most of them carrying
 * businessTypeId. The action button also passes flowName and flowNs, and flowNs is handed to
 * onCreate when the screen is created.
 */
package com.evrilin.ui.automations.firstautomation.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.android.ex.LifecycleEffects
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.component.ActionTextButton
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.infobanner.InfoBanner
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.group.insular.insularStart
import com.evrilin.ui.automations.firstautomation.domain.FirstAutomationMessageTemplateBo
import com.evrilin.ui.automations.firstautomation.presentation.vs.FirstAutomationMessageVs

/**
 * The caller owns vs and actionButtonState, so the list and the button change only when it
 * recomposes this function with new values.
 */
@Composable
fun FirstAutomationMessagesScreen(
    businessTypeId: String,
    flowName: String,
    flowNs: String?,
    vs: ImmutableList<FirstAutomationMessageVs>,
    actionButtonState: TextButtonState,
    onNavigationIconClick: (String) -> Unit,
    onBackPress: (String) -> Unit,
    onSkipClick: () -> Unit,
    onEditMessageClick: (String, FirstAutomationMessageTemplateBo) -> Unit,
    onActionButtonClick: (String, String, String?) -> Unit,
    onCreate: (String?) -> Unit,
) {
    // flowNs is forwarded unchanged, so onCreate must accept null, as in the preview below.
    LifecycleEffects(onCreate = { onCreate(flowNs) })
    // Passing true keeps the handler enabled, so the system back gesture never falls through to
    // default navigation. onBackPress must do any leaving itself, and it is separate from
    // onNavigationIconClick even though both receive businessTypeId.
    BackHandler(true) { onBackPress(businessTypeId) }
    EvriLinTheme {
        // One color shared by the banner and the message rows so they render as a single insular
        // group. It is read inside EvriLinTheme because it comes from the theme.
        val groupColor = EvriLinTheme.colorPalettes.neutral100
        // Built inside EvriLinTheme next to groupColor and used only by the banner item.
        val bannerColorScheme = firstAutomationMessagesBannerColorScheme()
        // Box inside the content layers the list and the action button, with paddingValues from
        // the scaffold applied once to both.
        TransparentScaffold(
            topBar = {
                TopAppBar(
                    title = null,
                    navigationIcon = painterResource(com.evrilin.design.R.drawable.ic_arrow_left),
                    showDivider = false,
                    onNavigationIconClick = { onNavigationIconClick(businessTypeId) },
                    actions = {
                        ActionTextButton(
                            text = stringResource(com.evrilin.R.string.action_skip),
                            isEnabled = true,
                            onClick = onSkipClick
                        )
                    }
                )
            },
            content = { paddingValues ->
                Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                    // Each row's key is its id, or, when that is blank, its index plus class
                    // name (an Incoming row at index 2 gets "2-Incoming"). LazyColumn keys must be
                    // unique, so two rows with the same non-blank id would clash.
                    LazyColumn(modifier = Modifier.fillMaxSize()) {

                        // Banner hinting that the messages can be edited
                        item {
                            // Only the banner calls insularStart, with the same groupColor that is
                            // passed to the message rows. This makes the banner the first element
                            // of the group, ahead of the message rows.
                            InfoBanner(
                                message = stringResource(com.evrilin.R.string.first_automation_messages_banner_subtitle),
                                icon = com.evrilin.design.R.drawable.ic_edit,
                                colorScheme = bannerColorScheme,
                                modifier = Modifier
                                    .insularStart(color = groupColor)
                                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
                            )
                        }

                        // Messages
                        items(
                            count = vs.size,
                            key = MessageItemKey({ i, item -> item.id.ifBlank { "$i-${item::class.java.simpleName}" } }, vs),
                            contentType = MessageItemContentType(vs),
                            // Called from a composable lambda: the class's own bridge to the item lambda's erased form is not one the list can call.
                            itemContent = { MessageItemContent(vs, vs, groupColor, onEditMessageClick, businessTypeId)(this, it) },
                        )

                        // Space for the action button drawn over the list
                        item {
                            // The 88.dp is tied to the height of TextButton2 below. Without it the
                            // last message would stay hidden under the button at the end of the
                            // scroll, so change both together.
                            Spacer(Modifier.height(88.dp))
                        }
                    }
                    // Declared after the LazyColumn inside the same Box, so it is drawn on top of
                    // the list. The click lambda reads businessTypeId, flowName and flowNs from
                    // the current composition, and whether the button is usable depends only on
                    // actionButtonState.
                    TextButton2(
                        text = stringResource(com.evrilin.R.string.first_automation_action_button),
                        state = actionButtonState,
                        onClick = { onActionButtonClick(businessTypeId, flowName, flowNs) },
                        modifier = Modifier.align(Alignment.BottomCenter),
                    )
                }
            }
        )
    }
}

/**
 * Preview-only entry point; it does not navigate or load anything.
 */
@Preview
@Composable
fun FirstAutomationMessagesScreenPreview() {
    // Sample rows alternate Incoming and Outgoing. Each Outgoing row has a unique id ("1", "2")
    // matching its payload id (1, 2), and each Incoming text repeats the previous payload's answer
    // text. Every callback is a no-op, and flowNs is null, so the null path of onCreate and of the
    // action button is rendered.
    FirstAutomationMessagesScreen(
        businessTypeId = "fitness",
        flowName = "Test",
        flowNs = null,
        vs = immutableListOf(
            FirstAutomationMessageVs.Incoming(text = "Hi!"),
            FirstAutomationMessageVs.Outgoing(
                id = "1",
                text = "This is super duper bot!",
                isEnabled = true,
                payload = FirstAutomationMessageTemplateBo(
                    id = 1,
                    answer = FirstAutomationMessageTemplateBo.Answer.Text(
                        "Wow! I'm excited\nTell me something about yourself, bot."
                    ),
                    text = "This is super duper bot!",
                    isEnabled = true,
                    title = "1msg",
                )
            ),
            FirstAutomationMessageVs.Incoming(text = "Wow! I'm excited\nTell me something about yourself, bot."),
            FirstAutomationMessageVs.Outgoing(
                id = "2",
                text = "To be honest, I am just a preview and I cannot do anything",
                isEnabled = true,
                payload = FirstAutomationMessageTemplateBo(
                    id = 2,
                    answer = FirstAutomationMessageTemplateBo.Answer.Text("Shit. The world is just a lie"),
                    text = "To be honest, I am just a preview and I cannot do anything",
                    isEnabled = true,
                    title = "2msg",
                )
            ),
            FirstAutomationMessageVs.Incoming(text = "Shit. The world is just a lie"),
        ),
        actionButtonState = TextButtonState.Enabled,
        onNavigationIconClick = {},
        onBackPress = {},
        onSkipClick = {},
        onEditMessageClick = { _, _ -> },
        onActionButtonClick = { _, _, _ -> },
        onCreate = {},
    )
}
