/*
 * Holds one GlobalDeeplink.StringResource per app deeplink, keyed only by a string resource id, so
 * the whole set is built with no Context and resolved later. Callers read an entry from this
 * object and call toUri(context) on it, which loads the resource text, strips a trailing paramsId
 * query template and parses the rest into a Uri. Each upper-case entry is created once, when the
 * object is first accessed, and each lower-case property at the bottom reads back that same
 * instance rather than making a new one.
 */
package com.evrilin.common.navigation.deeplink

import com.evrilin.R

/**
 * A Kotlin object has a single instance, created on first access, so the entries hold no state
 * beyond their ids and are shared by every caller. Because StringResource is a data class, two
 * entries compare equal only when their resource ids match; entries with distinct ids, such as
 * AutomationsTemplates and AutomationsTemplates2, never equal each other.
 */
object GlobalDeeplinks {
    /**
     * The list and edit entries for canned responses use separate resources, so each resolves to
     * its own Uri; scheduled messages below are split into list and edit the same way.
     */
    val CannedResponsesList = GlobalDeeplink.StringResource(R.string.deeplink_canned_responses__list)
    val CannedResponsesEdit = GlobalDeeplink.StringResource(R.string.deeplink_canned_responses__edit)
    val CufsEdit = GlobalDeeplink.StringResource(R.string.deeplink_cufs__edit)
    val SequencesEdit = GlobalDeeplink.StringResource(R.string.deeplink_sequences__edit)
    val TagsEdit = GlobalDeeplink.StringResource(R.string.deeplink_tags__edit)
    val FlowsSelect = GlobalDeeplink.StringResource(R.string.deeplink_flows__select)
    val ImagePreview = GlobalDeeplink.StringResource(R.string.deeplink_image_preview)
    val ConnectedChannels = GlobalDeeplink.StringResource(R.string.deeplink_connected_channels)
    val Contact = GlobalDeeplink.StringResource(R.string.deeplink_contact)
    val ScheduledMessagesList = GlobalDeeplink.StringResource(R.string.deeplink_scheduled_messages__list)
    val ScheduledMessagesEdit = GlobalDeeplink.StringResource(R.string.deeplink_scheduled_messages__edit)
    val SystemFieldEdit = GlobalDeeplink.StringResource(R.string.deeplink_system_field__edit)
    val VideoPlayer = GlobalDeeplink.StringResource(R.string.deeplink_video_player)
    val WhatsappTemplatesList = GlobalDeeplink.StringResource(R.string.deeplink_whatsapp__templates__list)
    /**
     * The automations__ig entries each use their own resource, and AutomationsIgSelectStory has no
     * lower-case alias further down, so it is reachable only by this name.
     */
    val AutomationsIgStoryReplyChooseCampaign = GlobalDeeplink.StringResource(R.string.deeplink_automations__ig_story_reply__choose_campaign)
    val AutomationsIgSelectPost = GlobalDeeplink.StringResource(R.string.deeplink_automations__ig__select_post)
    val AutomationsIgSelectStory = GlobalDeeplink.StringResource(R.string.deeplink_automations__ig__select_story)
    val AutomationsIgCommentsTrigger = GlobalDeeplink.StringResource(R.string.deeplink_automations__ig__trigger__comments)
    val LiveChatConversation = GlobalDeeplink.StringResource(R.string.deeplink_live_chat__conversation)
    val LivechatAiAssistant = GlobalDeeplink.StringResource(R.string.deeplink_live_chat__ai_assistant)
    val LivechatSendLocation = GlobalDeeplink.StringResource(R.string.deeplink_live_chat__send_location)
    val AuthExistingProfileFound = GlobalDeeplink.StringResource(R.string.deeplink_auth__existing_profile_found)
    /**
     * FensaLia is backed by the deeplink_connect_ig resource rather than one matching its own
     * name, so trace it by that resource id.
     */
    val FensaLia = GlobalDeeplink.StringResource(R.string.deeplink_connect_ig)
    val ConnectTt = GlobalDeeplink.StringResource(R.string.deeplink_connect_tt)
    val ConnectFb = GlobalDeeplink.StringResource(R.string.deeplink_connect_fb)
    val ConnectChannelSuccess = GlobalDeeplink.StringResource(R.string.deeplink_connect_channel_success)
    /**
     * UpdateIgPermissions has no lower-case alias below, so code must use this upper-case name.
     */
    val UpdateIgPermissions = GlobalDeeplink.StringResource(R.string.deeplink_update_ig_permissions)
    val AutomationsPromo = GlobalDeeplink.StringResource(R.string.deeplink_automations__promo)
    val BasicBuilder = GlobalDeeplink.StringResource(R.string.deeplink_basic_builder)
    /**
     * The five SyvoTro entries are backed by the deeplink_easy_builder_* resources; the property
     * and resource names do not line up, so map them by resource id.
     */
    val SyvoTroCgt = GlobalDeeplink.StringResource(R.string.deeplink_easy_builder_cgt)
    val SyvoTroOpeningMessageInfo = GlobalDeeplink.StringResource(R.string.deeplink_easy_builder_opening_message_info)
    val SyvoTroSuccess = GlobalDeeplink.StringResource(R.string.deeplink_easy_builder_success)
    val SyvoTroCgtPreview = GlobalDeeplink.StringResource(R.string.deeplink_easy_builder_cgt_preview)
    val SyvoTroWeb = GlobalDeeplink.StringResource(R.string.deeplink_easy_builder_web)
    val AutomationCgtPreview = GlobalDeeplink.StringResource(R.string.deeplink_automation_cgt_preview)
    val AutomationMetricsInfo = GlobalDeeplink.StringResource(R.string.deeplink_automation_metrics_info_fragment)
    /**
     * AutomationTaltaRo reads deeplink_automation_metrics_contacts_fragment, whose name differs
     * from the property name.
     */
    val AutomationTaltaRo = GlobalDeeplink.StringResource(R.string.deeplink_automation_metrics_contacts_fragment)
    val AutomationResults = GlobalDeeplink.StringResource(R.string.deeplink_automation_results_fragment)
    val AutomationResultsMediator = GlobalDeeplink.StringResource(R.string.deeplink_automation_results_mediator_fragment)
    val AutomationRename = GlobalDeeplink.StringResource(R.string.deeplink_automation_rename)
    val Automations = GlobalDeeplink.StringResource(R.string.deeplink_automations)
    val AutomationsTemplates = GlobalDeeplink.StringResource(R.string.deeplink_automations_templates)
    /**
     * AutomationsTemplates2 uses a separate resource from AutomationsTemplates, not the same one,
     * so the two resolve independently and may give different Uris.
     */
    val AutomationsTemplates2 = GlobalDeeplink.StringResource(R.string.deeplink_automations_templates2)
    val WebView = GlobalDeeplink.StringResource(R.string.deeplink_web_view)
    /**
     * AccountQuestionnaire has no lower-case alias below, so only this upper-case name reaches it.
     */
    val AccountQuestionnaire = GlobalDeeplink.StringResource(R.string.deeplink_account_questionnaire)
    val Settings = GlobalDeeplink.StringResource(R.string.deeplink_settings)
    val NotificationSettings = GlobalDeeplink.StringResource(R.string.deeplink_notifications_settings)
    val LiveChatSettings = GlobalDeeplink.StringResource(R.string.deeplink_livechat_settings)
    val SubscriptionSettings = GlobalDeeplink.StringResource(R.string.deeplink_subscriptions_settings)
    /**
     * SubscriptionPaywall and SubscriptionSuccess likewise have no lower-case aliases below.
     */
    val SubscriptionPaywall = GlobalDeeplink.StringResource(R.string.deeplink_subscription_paywall)
    val SubscriptionSuccess = GlobalDeeplink.StringResource(R.string.deeplink_subscription_success)
    /**
     * DevSettings also has no lower-case alias and is reachable only by this name.
     */
    val DevSettings = GlobalDeeplink.StringResource(R.string.deeplink_dev_settings)

    // The same entries under the lower-case names most callers use (JVM getters renamed so they do not clash).
    @get:JvmName("authExistingProfileFound") val authExistingProfileFound get() = AuthExistingProfileFound
    /**
     * Each alias is a getter with no backing field: it reads the upper-case val on every call, so
     * both names return the identical object and a reference comparison (===) between them is
     * true.
     */
    @get:JvmName("automationCgtPreview") val automationCgtPreview get() = AutomationCgtPreview
    @get:JvmName("automationMetricsInfo") val automationMetricsInfo get() = AutomationMetricsInfo
    @get:JvmName("automationRename") val automationRename get() = AutomationRename
    @get:JvmName("automationResults") val automationResults get() = AutomationResults
    @get:JvmName("automationResultsMediator") val automationResultsMediator get() = AutomationResultsMediator
    @get:JvmName("automationTaltaRo") val automationTaltaRo get() = AutomationTaltaRo
    @get:JvmName("automations") val automations get() = Automations
    @get:JvmName("automationsIgCommentsTrigger") val automationsIgCommentsTrigger get() = AutomationsIgCommentsTrigger
    @get:JvmName("automationsIgSelectPost") val automationsIgSelectPost get() = AutomationsIgSelectPost
    @get:JvmName("automationsIgStoryReplyChooseCampaign") val automationsIgStoryReplyChooseCampaign get() = AutomationsIgStoryReplyChooseCampaign
    @get:JvmName("automationsPromo") val automationsPromo get() = AutomationsPromo
    @get:JvmName("automationsTemplates") val automationsTemplates get() = AutomationsTemplates
    /**
     * Each JvmName string equals its property name, so JVM callers see a method named exactly like
     * the property; a new alias needs the same pattern, and the aliases are kept in alphabetical
     * order, unlike the entries above.
     */
    @get:JvmName("automationsTemplates2") val automationsTemplates2 get() = AutomationsTemplates2
    @get:JvmName("basicBuilder") val basicBuilder get() = BasicBuilder
    @get:JvmName("cannedResponsesEdit") val cannedResponsesEdit get() = CannedResponsesEdit
    @get:JvmName("cannedResponsesList") val cannedResponsesList get() = CannedResponsesList
    @get:JvmName("connectChannelSuccess") val connectChannelSuccess get() = ConnectChannelSuccess
    @get:JvmName("connectFb") val connectFb get() = ConnectFb
    @get:JvmName("connectTt") val connectTt get() = ConnectTt
    @get:JvmName("connectedChannels") val connectedChannels get() = ConnectedChannels
    @get:JvmName("contact") val contact get() = Contact
    @get:JvmName("cufsEdit") val cufsEdit get() = CufsEdit
    @get:JvmName("fensaLia") val fensaLia get() = FensaLia
    @get:JvmName("flowsSelect") val flowsSelect get() = FlowsSelect
    @get:JvmName("imagePreview") val imagePreview get() = ImagePreview
    @get:JvmName("liveChatConversation") val liveChatConversation get() = LiveChatConversation
    @get:JvmName("liveChatSettings") val liveChatSettings get() = LiveChatSettings
    /**
     * Aliases copy their targets' spelling, so livechatAiAssistant and livechatSendLocation differ
     * in case from liveChatConversation and liveChatSettings; check the exact spelling when
     * calling.
     */
    @get:JvmName("livechatAiAssistant") val livechatAiAssistant get() = LivechatAiAssistant
    @get:JvmName("livechatSendLocation") val livechatSendLocation get() = LivechatSendLocation
    @get:JvmName("notificationSettings") val notificationSettings get() = NotificationSettings
    @get:JvmName("scheduledMessagesEdit") val scheduledMessagesEdit get() = ScheduledMessagesEdit
    @get:JvmName("scheduledMessagesList") val scheduledMessagesList get() = ScheduledMessagesList
    @get:JvmName("sequencesEdit") val sequencesEdit get() = SequencesEdit
    @get:JvmName("settings") val settings get() = Settings
    @get:JvmName("subscriptionSettings") val subscriptionSettings get() = SubscriptionSettings
    @get:JvmName("systemFieldEdit") val systemFieldEdit get() = SystemFieldEdit
    /**
     * The syvoTro aliases map one to one onto the SyvoTro entries and so onto the
     * deeplink_easy_builder_* resources.
     */
    @get:JvmName("syvoTroCgt") val syvoTroCgt get() = SyvoTroCgt
    @get:JvmName("syvoTroCgtPreview") val syvoTroCgtPreview get() = SyvoTroCgtPreview
    @get:JvmName("syvoTroOpeningMessageInfo") val syvoTroOpeningMessageInfo get() = SyvoTroOpeningMessageInfo
    @get:JvmName("syvoTroSuccess") val syvoTroSuccess get() = SyvoTroSuccess
    @get:JvmName("syvoTroWeb") val syvoTroWeb get() = SyvoTroWeb
    @get:JvmName("tagsEdit") val tagsEdit get() = TagsEdit
    @get:JvmName("videoPlayer") val videoPlayer get() = VideoPlayer
    @get:JvmName("webView") val webView get() = WebView
    /**
     * An alias adds no Context of its own; toUri on the returned entry still needs a non-null
     * Context, or it returns null.
     */
    @get:JvmName("whatsappTemplatesList") val whatsappTemplatesList get() = WhatsappTemplatesList
}
