/*
 * Builds the empty-state view models shown when a conversation list has nothing to display.
 * createNoConversations picks one of four private builders: the inbox variant when no label is
 * selected, the enabled or disabled AI-label variants resolved from the label's intent through
 * AiLabelConfig, or the generic label variant. The inbox and generic builders map the status
 * filter to a title and subtitle string pair that share one illustration. createLabelBlocked is a
 * separate entry point that produces an upgrade-required state with a fixed button.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation.emptystate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evrilin.R
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.design.R as DesignR
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.button.VariantDefaults
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ui.livechat.common.domain.ConversationLabelBo
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterBo

internal object ConversationListEmptyVsFactory {

    /**
     * The checks run in a fixed order. A null label comes first. For an AI label, the disabled
     * check runs before the Closed check, so a disabled AI label shows the turn-on state under
     * every status filter. For example, an enabled HotLeads label with status Open goes to
     * createEnabledAiLabelEmptyVs, while the same label with status Closed gets the generic label
     * strings. Callers that omit the defaults get the admin variant with an idle button.
     */
    fun createNoConversations(
        label: ConversationLabelBo?,
        status: ConversationFilterBo.Status,
        isAdmin: Boolean = true,
        isLoading: Boolean = false,
    ): EmptyVs2 {
        return when {
            label == null -> createInboxEmptyVs(status)
            label is ConversationLabelBo.Ai -> {
                // The config is resolved once because it holds both the enabled and the disabled
                // halves, and the branch below picks one of them.
                val config = label.intent.toConfig()
                when {
                    !label.isEnabled -> createDisabledAiLabelEmptyVs(
                        config = config.disabled,
                        isAdmin = isAdmin,
                        isLoading = isLoading
                    )
                    // Closed conversations of an enabled AI label use the generic label empty state
                    status == ConversationFilterBo.Status.Closed -> createDefaultLabelEmptyVs(status)
                    else -> createEnabledAiLabelEmptyVs(
                        config = config.enabled,
                        labelName = label.name
                    )
                }
            }
            else -> createDefaultLabelEmptyVs(status)
        }
    }

    /**
     * These are the strings shown when no label is selected. Because the when is used as an
     * expression over the status, it must cover every Status value, so adding a value will not
     * compile until a pair is added here.
     */
    private fun createInboxEmptyVs(
        status: ConversationFilterBo.Status,
    ): EmptyVs2 {
        val (title, subtitle) = when (status) {
            ConversationFilterBo.Status.All -> R.string.title_no_conversations_all to
                R.string.subtitle_no_conversations_all

            ConversationFilterBo.Status.Open -> R.string.title_no_conversations_open to
                R.string.subtitle_no_conversations_open

            ConversationFilterBo.Status.Closed -> R.string.title_no_conversations_closed to
                R.string.subtitle_no_conversations_closed
        }
        return EmptyVs2(
            title = title.toTextValueResource(),
            subtitle = subtitle.toTextValueResource(),
            icon = DesignR.drawable.img_no_conversations.toImageValue(),
        )
    }

    /**
     * The same shape as the inbox builder, but with label-specific strings. It is also reached for
     * closed conversations of an enabled AI label.
     */
    private fun createDefaultLabelEmptyVs(
        status: ConversationFilterBo.Status,
    ): EmptyVs2 {
        val (title, subtitle) = when (status) {
            ConversationFilterBo.Status.All -> R.string.title_no_conversations_all_labels to
                R.string.subtitle_no_conversations_all_labels

            ConversationFilterBo.Status.Open -> R.string.title_no_conversations_open_labels to
                R.string.subtitle_no_conversations_open_labels

            ConversationFilterBo.Status.Closed -> R.string.title_no_conversations_closed_labels to
                R.string.subtitle_no_conversations_closed_labels
        }
        return EmptyVs2(
            title = title.toTextValueResource(),
            subtitle = subtitle.toTextValueResource(),
            icon = DesignR.drawable.img_no_conversations.toImageValue(),
        )
    }

    private fun createEnabledAiLabelEmptyVs(
        config: AiLabelConfig.Enabled,
        labelName: String,
    ): EmptyVs2 {
        // Only the title receives the label name as an argument, so the enabled title strings are
        // the ones that mention the label.
        return EmptyVs2(
            title = config.titleRes.toTextValueResource(labelName),
            subtitle = config.subtitleRes.toTextValueResource(),
            icon = DesignR.drawable.img_no_conversations.toImageValue(),
        )
    }

    /**
     * For admins, the subtitle is plain and a Turn on button is shown with its spinner driven by
     * isLoading. For non-admins, the subtitle is followed by a blank line and the admin-only
     * notice, and there is no button. The AiLabelDisabled payload tags this state so that whoever
     * receives it can identify it.
     */
    private fun createDisabledAiLabelEmptyVs(
        config: AiLabelConfig.Disabled,
        isAdmin: Boolean,
        isLoading: Boolean,
    ): EmptyVs2 {
        return EmptyVs2(
            payload = ConversationListEmptyVsReason.AiLabelDisabled,
            title = config.titleRes.toTextValueResource(),
            subtitle = when {
                isAdmin -> config.subtitleRes.toTextValueResource()
                else -> com.evrilin.design.value.TextValue.CombinedTextValue(config.subtitleRes.toTextValueResource(),
                    "\n\n".toTextValueChars(),
                    R.string.conversation_label_admin_only_notice.toTextValueResource())
            },
            icon = config.iconRes.toImageValue(),
            button = config.buttonRes
                .toTextValueResource()
                .takeIf { isAdmin }
                ?.let { text ->
                    TextButtonVs(
                        value = text,
                        loading = isLoading,
                        variant = VariantDefaults.Primary.blue,
                    )
                },
        )
    }


    /**
     * This state takes no inputs, and its payload comes from the shared EmptyVsReason rather than
     * from ConversationListEmptyVsReason.
     */
    fun createLabelBlocked(): EmptyVs2 {
        return EmptyVs2(
            payload = EmptyVsReason.UpgradeRequired,
            title = R.string.conversation_label_blocked_title.toTextValueResource(),
            subtitle = R.string.conversation_label_blocked_subtitle.toTextValueResource(),
            button = TextButtonVs(
                value = R.string.conversation_label_blocked_button_title.toTextValueResource(),
                variant = VariantDefaults.Primary.blue,
            ),
        )
    }

    /**
     * The when must cover every intent, so a new intent needs its own AiLabelConfig object before
     * this compiles.
     */
    private fun ConversationLabelBo.Ai.Intent.toConfig(): AiLabelConfig {
        return when (this) {
            ConversationLabelBo.Ai.Intent.HotLeads -> AiLabelConfig.HotLeads
            ConversationLabelBo.Ai.Intent.Partnerships -> AiLabelConfig.Partnerships
        }
    }

    /**
     * Each object holds the resource ids for one AI intent. Only the disabled half carries a
     * button and its own icon, while the enabled state reuses the shared no-conversations image.
     */
    private sealed class AiLabelConfig(
        val enabled: Enabled,
        val disabled: Disabled,
    ) {

        data object HotLeads : AiLabelConfig(
            enabled = Enabled(
                titleRes = R.string.conversation_label_hot_leads_empty_enabled_title,
                subtitleRes = R.string.conversation_label_hot_leads_empty_enabled_subtitle,
            ),
            disabled = Disabled(
                titleRes = R.string.conversation_label_hot_leads_empty_disabled_title,
                subtitleRes = R.string.conversation_label_hot_leads_empty_disabled_subtitle,
                buttonRes = R.string.conversation_label_hot_leads_button_turn_on,
                iconRes = DesignR.drawable.img_hot_leads,
            )
        )

        data object Partnerships : AiLabelConfig(
            enabled = Enabled(
                titleRes = R.string.conversation_label_partnerships_empty_enabled_title,
                subtitleRes = R.string.conversation_label_partnerships_empty_enabled_subtitle,
            ),
            disabled = Disabled(
                titleRes = R.string.conversation_label_partnerships_empty_disabled_title,
                subtitleRes = R.string.conversation_label_partnerships_empty_disabled_subtitle,
                buttonRes = R.string.conversation_label_partnerships_button_turn_on,
                iconRes = DesignR.drawable.img_partnerships,
            )
        )

        class Enabled(
            @StringRes val titleRes: Int,
            @StringRes val subtitleRes: Int,
        )

        class Disabled(
            @StringRes val titleRes: Int,
            @StringRes val subtitleRes: Int,
            @StringRes val buttonRes: Int,
            @DrawableRes val iconRes: Int,
        )
    }
}
