/*
 * Packs many small composable callbacks into one Function2 class, where switchIndex picks at
 * invoke time which UI element receives the stored content lambda. Most indices cast the first
 * argument to ComposeScope and the second to Int, then render a button, chip, section or surface
 * with content as its click or body callback. Indices 2, 3, 4, 8, 9, 11, 13, 16, 26, 27, 28 and
 * the fallback first ask the scope whether to compose and otherwise skip the group, while the rest
 * always render. Index 24 builds no UI: it takes an Int and a List and returns a new list or null,
 * while every other index returns Unit.
 */
package app.compose

import app.billing.plan.ManageSubscriptionComposables
import app.automations.list.AutomationListScreens
import app.callbacks.ComposeScope
import app.callbacks.ComposeUtils
import app.compose.lambda.LambdaCache
import app.compose5.ComposeComponentsKt
import app.connection.ComposeSupport
import app.flow6.ComposeSnippets
import app.media.ui.MediaComponentsKt
import app.network.model.StringResources
import app.signin.tiktok.ConnectTikTokScreenKt
import app.text.TextValues
import app.ui.Surface2
import app.ui.html.ComposeTextUi
import app.ui.navigation.NavCache
import app.ui.screens.ScreenComponents
import com.evrilin.R
import com.evrilin.domain.entity.automation.FlowEntity

/**
 * One instance serves one call site: switchIndex is fixed at construction, and content is handed
 * unchanged to whichever element that index renders. Both invoke parameters are typed Any, so the
 * caller must pass the argument types the chosen index casts to, or invoke throws
 * ClassCastException.
 */
class ComposeContentLambda(
    val switchIndex: Int,
    val content: () -> Unit
) : Function2<Any, Any, Any?> {

    /**
     * Lets callers pass content first; only content and switchIndex are forwarded to the primary
     * constructor, and the middle Int is not kept.
     */
    constructor(content: () -> Unit, unusedFlag: Int, switchIndex: Int) : this(switchIndex, content)

    /**
     * In the UI branches composer is the scope and other is the changed bits, while index 24 reads
     * the same two parameters as an index and a list.
     */
    override operator fun invoke(composer: Any, other: Any): Any? {
        when (switchIndex) {
            0 -> {
                val scope = composer as ComposeScope
                // The value is not read here, but the cast still throws if the second argument is
                // not an Int, so every UI index enforces the same call shape.
                other as Int
                // Unguarded branches like this one always emit their element and pass
                // ComposeUtils.changedFlags with a fixed argument rather than the incoming changed
                // value.
                ComposableUtils.topAppBar(
                    content = content,
                    composer = scope,
                    changed = ComposeUtils.changedFlags(7)
                )
            }

            1 -> {
                val scope = composer as ComposeScope
                other as Int
                ComposableUtils.bottomBar(
                    content = content,
                    composer = scope,
                    changed = ComposeUtils.changedFlags(7)
                )
            }

            2 -> {
                val scope = composer as ComposeScope
                val changed = other as Int
                // Runs the content only when its inputs changed, otherwise skips the group.
                if (scope.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // Guarded branches pass changed = 0 to the callee instead of forwarding the
                    // incoming bits.
                    ScreenComponents.CloseButton(
                        onAction = content,
                        composer = scope,
                        changed = 0
                    )
                } else {
                    scope.skipRemaining()
                }
            }

            3 -> {
                val scope = composer as ComposeScope
                val changed = other as Int
                // Same guard as index 2; with changed = 2, changed and 1 is 0 and (2 and 3) != 2
                // is false, while with changed = 3 they are 1 and true, and the scope decides from
                // these two values.
                if (scope.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    ScreenComponents.ClickableIconBox(
                        onClick = content,
                        composer = scope,
                        changed = 0
                    )
                } else {
                    scope.skipRemaining()
                }
            }

            4 -> {
                val scope = composer as ComposeScope
                val changed = other as Int
                if (scope.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    ScreenComponents.ActionButton(
                        onClick = content,
                        composer = scope,
                        changed = 0
                    )
                } else {
                    scope.skipRemaining()
                }
            }

            // Indices 5, 6 and 7 render the same elements as 3, 2 and 4, without the shouldCompose
            // check and with ComposeUtils.changedFlags(1) in place of 0.
            5 -> {
                val scope = composer as ComposeScope
                other as Int
                ScreenComponents.ClickableIconBox(
                    onClick = content,
                    composer = scope,
                    changed = ComposeUtils.changedFlags(1)
                )
            }

            6 -> {
                val scope = composer as ComposeScope
                other as Int
                ScreenComponents.CloseButton(
                    onAction = content,
                    composer = scope,
                    changed = ComposeUtils.changedFlags(1)
                )
            }

            7 -> {
                val scope = composer as ComposeScope
                other as Int
                ScreenComponents.ActionButton(
                    onClick = content,
                    composer = scope,
                    changed = ComposeUtils.changedFlags(1)
                )
            }

            8 -> {
                val scope = composer as ComposeScope
                val changed = other as Int
                if (scope.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // Index 8 nests another instance: through
                    // LambdaCache.rememberComposableFunction, ThemedSurface gets a
                    // ComposeContentLambda built with index 9 and the same content. The surface's
                    // slot therefore later runs the index-9 branch and shows themedSection with
                    // that content.
                    ComposeComponentsKt.ThemedSurface(
                        null,
                        null,
                        LambdaCache.rememberComposableFunction(
                            377483760,
                            ComposeContentLambda(9, content),
                            scope
                        ),
                        null,
                        ComposeTextUi.defaultContent,
                        scope,
                        384,
                        32763
                    )
                } else {
                    scope.skipRemaining()
                }
            }

            9 -> {
                val scope = composer as ComposeScope
                val changed = other as Int
                if (scope.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    ComposeTextUi.themedSection(
                        content = content,
                        composer = scope,
                        changed = 0
                    )
                } else {
                    scope.skipRemaining()
                }
            }

            // Unguarded twin of index 9, using changedFlags(1).
            10 -> {
                val scope = composer as ComposeScope
                other as Int
                ComposeTextUi.themedSection(
                    content = content,
                    composer = scope,
                    changed = ComposeUtils.changedFlags(1)
                )
            }

            11 -> {
                val scope = composer as ComposeScope
                val changed = other as Int
                if (scope.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // Indices 11 and 26 differ only in the title string. Indices 27 and 28 pass
                    // null where these pass the arrow painter, and end with different trailing
                    // ints.
                    ComposeComponentsKt.ClosableChip(
                        StringResources.stringResource(R.string.item_text_lc_behavior, scope),
                        0.0f,
                        ComposeSupport.loadVectorPainter(R.drawable.ic_arrow_left, 0, scope),
                        false,
                        content,
                        null,
                        scope,
                        3072,
                        34
                    )
                } else {
                    scope.skipRemaining()
                }
            }

            12 -> {
                val scope = composer as ComposeScope
                other as Int
                // Like indices 0 and 1, this passes changedFlags(7) rather than changedFlags(1).
                ConnectTikTokScreenKt.signInWithTikTokButton(
                    onClick = content,
                    composer = scope,
                    changed = ComposeUtils.changedFlags(7)
                )
            }

            13 -> {
                val scope = composer as ComposeScope
                val changed = other as Int
                if (scope.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // Indices 13 and 14 are the guarded and unguarded forms of this same call.
                    ComposeSnippets.showFabContent(
                        onVisibilityChanged = content,
                        composer = scope,
                        changed = 0
                    )
                } else {
                    scope.skipRemaining()
                }
            }

            14 -> {
                val scope = composer as ComposeScope
                other as Int
                ComposeSnippets.showFabContent(
                    onVisibilityChanged = content,
                    composer = scope,
                    changed = ComposeUtils.changedFlags(1)
                )
            }

            15 -> {
                val scope = composer as ComposeScope
                other as Int
                MediaComponentsKt.showActionButton(
                    onClick = content,
                    composer = scope,
                    changed = ComposeUtils.changedFlags(1)
                )
            }

            16 -> {
                val scope = composer as ComposeScope
                val changed = other as Int
                if (scope.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // The label comes from TextValues.createEmptySpan with a string resource id,
                    // and content is the row's action callback.
                    ComposeComponentsKt.IconActionRow(
                        null,
                        TextValues.createEmptySpan(R.string.edit_scheduled_message_delete_action_name),
                        content,
                        scope,
                        0,
                        1
                    )
                } else {
                    scope.skipRemaining()
                }
            }

            17 -> {
                val scope = composer as ComposeScope
                other as Int
                // Indices 17 through 23 all route content into ManageSubscriptionComposables
                // elements, each unguarded and with changedFlags(1).
                ManageSubscriptionComposables.startSubscriptionButton(
                    onClick = content,
                    composer = scope,
                    changed = ComposeUtils.changedFlags(1)
                )
            }

            18 -> {
                val scope = composer as ComposeScope
                other as Int
                ManageSubscriptionComposables.changePlanButton(
                    onClick = content,
                    composer = scope,
                    changed = ComposeUtils.changedFlags(1)
                )
            }

            19 -> {
                val scope = composer as ComposeScope
                other as Int
                ManageSubscriptionComposables.manageSubscriptionButton(
                    onClick = content,
                    composer = scope,
                    changed = ComposeUtils.changedFlags(1)
                )
            }

            20 -> {
                val scope = composer as ComposeScope
                other as Int
                ManageSubscriptionComposables.faqsSection(
                    onLinkClick = content,
                    composer = scope,
                    changed = ComposeUtils.changedFlags(1)
                )
            }

            21 -> {
                val scope = composer as ComposeScope
                other as Int
                ManageSubscriptionComposables.shareFeedbackButton(
                    onClick = content,
                    composer = scope,
                    changed = ComposeUtils.changedFlags(1)
                )
            }

            22 -> {
                val scope = composer as ComposeScope
                other as Int
                ManageSubscriptionComposables.contentContainer(
                    content = content,
                    composer = scope,
                    changed = ComposeUtils.changedFlags(1)
                )
            }

            23 -> {
                val scope = composer as ComposeScope
                other as Int
                ManageSubscriptionComposables.errorView(
                    onRetryClick = content,
                    composer = scope,
                    changed = ComposeUtils.changedFlags(1)
                )
            }

            24 -> {
                // Replaces the message at the index with the supplied one; null when nothing changes.
                val index = composer as Int
                val list = other as List<*>
                // as? yields null when the slot holds anything other than a Message, and the
                // branch then returns null. list[index] still throws IndexOutOfBoundsException
                // when index lies outside 0 until list.size.
                val message = list[index] as? FlowEntity.Message
                @Suppress("UNCHECKED_CAST")
                val message2 = (content as () -> FlowEntity.Message?)()
                var result: ArrayList<Any?>? = null
                // Example: list [a, b, c], index 1, b a Message, and content returns m2 not equal
                // to b; a copy [a, m2, c] is returned and the input list stays as it was. If
                // content returns b or an equal message, the result is null. A null message2 is
                // written into the copy as null.
                if (message != null && message2 != message) {
                    result = ArrayList<Any?>(list)
                    result[index] = message2
                }
                // Returns here, so this branch never reaches the final Unit return.
                return result
            }

            25 -> {
                val scope = composer as ComposeScope
                other as Int
                // Index 25 goes back to the unguarded UI pattern with changedFlags(1).
                AutomationListScreens.NewFlowButton(
                    onClick = content,
                    composer = scope,
                    changed = ComposeUtils.changedFlags(1)
                )
            }

            26 -> {
                val scope = composer as ComposeScope
                val changed = other as Int
                if (scope.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    ComposeComponentsKt.ClosableChip(
                        StringResources.stringResource(R.string.instagram_story_reply_choose_campaign_title, scope),
                        0.0f,
                        ComposeSupport.loadVectorPainter(R.drawable.ic_arrow_left, 0, scope),
                        false,
                        content,
                        null,
                        scope,
                        3072,
                        34
                    )
                } else {
                    scope.skipRemaining()
                }
            }

            27 -> {
                val scope = composer as ComposeScope
                val changed = other as Int
                if (scope.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    ComposeComponentsKt.ClosableChip(
                        StringResources.stringResource(R.string.livechat_ai_screen_title, scope),
                        0.0f,
                        null,
                        false,
                        content,
                        null,
                        scope,
                        3072,
                        38
                    )
                } else {
                    scope.skipRemaining()
                }
            }

            28 -> {
                val scope = composer as ComposeScope
                val changed = other as Int
                if (scope.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    ComposeComponentsKt.ClosableChip(
                        StringResources.stringResource(R.string.select_snippet_toolbar_title, scope),
                        0.0f,
                        null,
                        false,
                        content,
                        null,
                        scope,
                        0,
                        46
                    )
                } else {
                    scope.skipRemaining()
                }
            }

            else -> {
                // Reached for any switchIndex outside 0..28.
                val scope = composer as ComposeScope
                val changed = other as Int
                if (scope.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // content is the surface's first argument, passed alongside
                    // NavCache.buttonContent.
                    Surface2.clickableSurface(
                        content,
                        null,
                        false,
                        NavCache.buttonContent,
                        scope,
                        24576,
                        14
                    )
                } else {
                    scope.skipRemaining()
                }
            }
        }
        // All UI branches end here; only index 24 returns earlier with a list or null.
        return Unit
    }
}
