package com.evrilin.common.navigation.deeplink

import com.evrilin.R

/**
 * Holds only string resource ids, never URIs, so this object keeps no Context; each URI is built
 * only when toUri is called with one and is null without it.
 */
object GlobalDeeplinks {
    /**
     * StringResource is a data class, so two entries built from the same resource id compare equal
     * and share a hash code. An entry that must stay distinct needs its own string resource.
     */
    val CannedResponsesList = GlobalDeeplink.StringResource(R.string.deeplink_canned_responses__list)
    val CannedResponsesEdit = GlobalDeeplink.StringResource(R.string.deeplink_canned_responses__edit)
    val CufsEdit = GlobalDeeplink.StringResource(R.string.deeplink_cufs__edit)
    val SequencesEdit = GlobalDeeplink.StringResource(R.string.deeplink_sequences__edit)
    val TagsEdit = GlobalDeeplink.StringResource(R.string.deeplink_tags__edit)
    val FlowsSelect = GlobalDeeplink.StringResource(R.string.deeplink_flows__select)
    /**
     * A resource whose text ends in "?paramsId={paramsId}" loses that query before parsing. Other
     * queries are kept as written.
     */
    val ImagePreview = GlobalDeeplink.StringResource(R.string.deeplink_image_preview)
    val ConnectedChannels = GlobalDeeplink.StringResource(R.string.deeplink_connected_channels)
    val Contact = GlobalDeeplink.StringResource(R.string.deeplink_contact)
    val ScheduledMessagesList = GlobalDeeplink.StringResource(R.string.deeplink_scheduled_messages__list)
    val ScheduledMessagesEdit = GlobalDeeplink.StringResource(R.string.deeplink_scheduled_messages__edit)
    val SystemFieldEdit = GlobalDeeplink.StringResource(R.string.deeplink_system_field__edit)
    val VideoPlayer = GlobalDeeplink.StringResource(R.string.deeplink_video_player)
    val WhatsappTemplatesList = GlobalDeeplink.StringResource(R.string.deeplink_whatsapp__templates__list)
    val AutomationsIgStoryReplyChooseCampaign = GlobalDeeplink.StringResource(R.string.deeplink_automations__ig_story_reply__choose_campaign)
    val AutomationsIgSelectPost = GlobalDeeplink.StringResource(R.string.deeplink_automations__ig__select_post)
    val AutomationsIgSelectStory = GlobalDeeplink.StringResource(R.string.deeplink_automations__ig__select_story)
    val AutomationsIgCommentsTrigger = GlobalDeeplink.StringResource(R.string.deeplink_automations__ig__trigger__comments)
    val LiveChatConversation = GlobalDeeplink.StringResource(R.string.deeplink_live_chat__conversation)
    val LivechatAiAssistant = GlobalDeeplink.StringResource(R.string.deeplink_live_chat__ai_assistant)
    val LivechatSendLocation = GlobalDeeplink.StringResource(R.string.deeplink_live_chat__send_location)
    val AuthExistingProfileFound = GlobalDeeplink.StringResource(R.string.deeplink_auth__existing_profile_found)
    val FensaLia = GlobalDeeplink.StringResource(R.string.deeplink_connect_ig)
    val ConnectTt = GlobalDeeplink.StringResource(R.string.deeplink_connect_tt)
    val ConnectFb = GlobalDeeplink.StringResource(R.string.deeplink_connect_fb)
    val ConnectChannelSuccess = GlobalDeeplink.StringResource(R.string.deeplink_connect_channel_success)
    val UpdateIgPermissions = GlobalDeeplink.StringResource(R.string.deeplink_update_ig_permissions)
    val AutomationsPromo = GlobalDeeplink.StringResource(R.string.deeplink_automations__promo)
    val BasicBuilder = GlobalDeeplink.StringResource(R.string.deeplink_basic_builder)
    val SyvoTroCgt = GlobalDeeplink.StringResource(R.string.deeplink_easy_builder_cgt)
    val SyvoTroOpeningMessageInfo = GlobalDeeplink.StringResource(R.string.deeplink_easy_builder_opening_message_info)
    val SyvoTroSuccess = GlobalDeeplink.StringResource(R.string.deeplink_easy_builder_success)
    val SyvoTroCgtPreview = GlobalDeeplink.StringResource(R.string.deeplink_easy_builder_cgt_preview)
    val SyvoTroWeb = GlobalDeeplink.StringResource(R.string.deeplink_easy_builder_web)
    val AutomationCgtPreview = GlobalDeeplink.StringResource(R.string.deeplink_automation_cgt_preview)
    val AutomationMetricsInfo = GlobalDeeplink.StringResource(R.string.deeplink_automation_metrics_info_fragment)
    val AutomationTaltaRo = GlobalDeeplink.StringResource(R.string.deeplink_automation_metrics_contacts_fragment)
    val AutomationResults = GlobalDeeplink.StringResource(R.string.deeplink_automation_results_fragment)
    val AutomationResultsMediator = GlobalDeeplink.StringResource(R.string.deeplink_automation_results_mediator_fragment)
    val AutomationRename = GlobalDeeplink.StringResource(R.string.deeplink_automation_rename)
    val Automations = GlobalDeeplink.StringResource(R.string.deeplink_automations)
    val AutomationsTemplates = GlobalDeeplink.StringResource(R.string.deeplink_automations_templates)
    /**
     * Uses a different resource id from AutomationsTemplates, so the two entries never compare
     * equal, even if both resource texts are the same.
     */
    val AutomationsTemplates2 = GlobalDeeplink.StringResource(R.string.deeplink_automations_templates2)
    val WebView = GlobalDeeplink.StringResource(R.string.deeplink_web_view)
    val AccountQuestionnaire = GlobalDeeplink.StringResource(R.string.deeplink_account_questionnaire)
    val Settings = GlobalDeeplink.StringResource(R.string.deeplink_settings)
    val NotificationSettings = GlobalDeeplink.StringResource(R.string.deeplink_notifications_settings)
    val LiveChatSettings = GlobalDeeplink.StringResource(R.string.deeplink_livechat_settings)
    val SubscriptionSettings = GlobalDeeplink.StringResource(R.string.deeplink_subscriptions_settings)
    val SubscriptionPaywall = GlobalDeeplink.StringResource(R.string.deeplink_subscription_paywall)
    val SubscriptionSuccess = GlobalDeeplink.StringResource(R.string.deeplink_subscription_success)
    val DevSettings = GlobalDeeplink.StringResource(R.string.deeplink_dev_settings)
}
