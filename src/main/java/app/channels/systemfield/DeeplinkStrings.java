/*
 * Collects the app's deeplink string resource ids into static StringResource constants, so other
 * code can refer to each one as a typed value instead of a bare int. Every constant is final and
 * is built once, when the class is first initialized. Each access therefore returns the same
 * instance. Because StringResource compares by id, a new wrapper around the same R.string id is
 * equal to the matching constant here.
 */
package app.channels.systemfield;

import com.evrilin.R;

/**
 * Declared abstract and given no instance members, so it only serves as a namespace for the
 * constants below and no instance is ever needed.
 */
public abstract class DeeplinkStrings {
    /**
     * Each field wraps exactly one R.string id. Field names and resource names do not always
     * match, so check the R.string reference, not the field name, to find which resource a
     * constant points to.
     */
    public static final StringResource cannedResponsesList = new StringResource(R.string.deeplink_canned_responses__list);
    public static final StringResource cannedResponsesEdit = new StringResource(R.string.deeplink_canned_responses__edit);
    public static final StringResource cufsEdit = new StringResource(R.string.deeplink_cufs__edit);
    public static final StringResource sequencesEdit = new StringResource(R.string.deeplink_sequences__edit);
    public static final StringResource tagsEdit = new StringResource(R.string.deeplink_tags__edit);
    public static final StringResource flowsSelect = new StringResource(R.string.deeplink_flows__select);
    public static final StringResource imagePreview = new StringResource(R.string.deeplink_image_preview);
    public static final StringResource connectedChannels = new StringResource(R.string.deeplink_connected_channels);
    public static final StringResource contact = new StringResource(R.string.deeplink_contact);
    /**
     * List and edit entries for scheduled messages are separate resources, like the
     * canned-responses pair above.
     */
    public static final StringResource scheduledMessagesList = new StringResource(R.string.deeplink_scheduled_messages__list);
    public static final StringResource scheduledMessagesEdit = new StringResource(R.string.deeplink_scheduled_messages__edit);
    public static final StringResource systemFieldEdit = new StringResource(R.string.deeplink_system_field__edit);
    public static final StringResource videoPlayer = new StringResource(R.string.deeplink_video_player);
    public static final StringResource whatsappTemplatesList = new StringResource(R.string.deeplink_whatsapp__templates__list);
    /**
     * These three Instagram automation entries use the deeplink_automations__ prefix but are
     * different resources from the plain automations and automationsPromo constants further down.
     */
    public static final StringResource automationsIgStoryReplyChooseCampaign = new StringResource(R.string.deeplink_automations__ig_story_reply__choose_campaign);
    public static final StringResource automationsIgSelectStory = new StringResource(R.string.deeplink_automations__ig__select_story);
    public static final StringResource automationsIgTriggerComments = new StringResource(R.string.deeplink_automations__ig__trigger__comments);
    public static final StringResource liveChatConversation = new StringResource(R.string.deeplink_live_chat__conversation);
    /**
     * aiAssistant points at deeplink_live_chat__ai_assistant even though its field name has no
     * live chat prefix.
     */
    public static final StringResource aiAssistant = new StringResource(R.string.deeplink_live_chat__ai_assistant);
    public static final StringResource liveChatSendLocation = new StringResource(R.string.deeplink_live_chat__send_location);
    public static final StringResource liveChatFilters = new StringResource(R.string.deeplink_live_chat__filters);
    public static final StringResource authExistingProfileFound = new StringResource(R.string.deeplink_auth__existing_profile_found);
    /**
     * fensaLia and fensaLiaMultiAccount wrap deeplink_connect_ig and
     * deeplink_connect_ig_multi_account; the connect constants that follow keep names closer to
     * their resources.
     */
    public static final StringResource fensaLia = new StringResource(R.string.deeplink_connect_ig);
    public static final StringResource fensaLiaMultiAccount = new StringResource(R.string.deeplink_connect_ig_multi_account);
    public static final StringResource connectTt = new StringResource(R.string.deeplink_connect_tt);
    public static final StringResource connectFb = new StringResource(R.string.deeplink_connect_fb);
    public static final StringResource connectChannelSuccess = new StringResource(R.string.deeplink_connect_channel_success);
    public static final StringResource updateIgPermissions = new StringResource(R.string.deeplink_update_ig_permissions);
    public static final StringResource automationsPromo = new StringResource(R.string.deeplink_automations__promo);
    public static final StringResource basicBuilder = new StringResource(R.string.deeplink_basic_builder);
    /**
     * syvoTroWeb and syvoTroSuccess wrap the deeplink_easy_builder_web and
     * deeplink_easy_builder_success resources.
     */
    public static final StringResource syvoTroWeb = new StringResource(R.string.deeplink_easy_builder_web);
    public static final StringResource syvoTroSuccess = new StringResource(R.string.deeplink_easy_builder_success);
    public static final StringResource automationMetricsInfoFragment = new StringResource(R.string.deeplink_automation_metrics_info_fragment);
    public static final StringResource automationMetricsContactsFragment = new StringResource(R.string.deeplink_automation_metrics_contacts_fragment);
    public static final StringResource automationResultsFragment = new StringResource(R.string.deeplink_automation_results_fragment);
    public static final StringResource automationResultsMediatorFragment = new StringResource(R.string.deeplink_automation_results_mediator_fragment);
    public static final StringResource automationRename = new StringResource(R.string.deeplink_automation_rename);
    public static final StringResource automations = new StringResource(R.string.deeplink_automations);
    public static final StringResource automationsTemplates = new StringResource(R.string.deeplink_automations_templates);
    /**
     * automationsTemplates2 refers to its own resource, deeplink_automations_templates2, so it
     * carries a different id and is not equal to automationsTemplates.
     */
    public static final StringResource automationsTemplates2 = new StringResource(R.string.deeplink_automations_templates2);
    public static final StringResource webView = new StringResource(R.string.deeplink_web_view);
    public static final StringResource accountQuestionnaire = new StringResource(R.string.deeplink_account_questionnaire);
    public static final StringResource settings = new StringResource(R.string.deeplink_settings);
    public static final StringResource notificationsSettings = new StringResource(R.string.deeplink_notifications_settings);
    public static final StringResource livechatSettings = new StringResource(R.string.deeplink_livechat_settings);
    public static final StringResource subscriptionsSettings = new StringResource(R.string.deeplink_subscriptions_settings);
    /**
     * The paywall, billing web view and success entries are three separate resources.
     */
    public static final StringResource subscriptionPaywall = new StringResource(R.string.deeplink_subscription_paywall);
    public static final StringResource billingWebview = new StringResource(R.string.deeplink_billing_webview);
    public static final StringResource subscriptionSuccess = new StringResource(R.string.deeplink_subscription_success);
    public static final StringResource preview = new StringResource(R.string.deeplink_preview);

    static {
        new StringResource(R.string.deeplink_dev_settings);
    }
}
