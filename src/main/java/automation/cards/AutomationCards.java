/*
 * Declares one TemplateObraVio constant per automation card kind. Each constant pairs a singleton
 * card type with a channel icon, title and description string resources, an image resource, a
 * boolean, an optional string and an integer. All ten are built once during class initialization,
 * and each reads the INSTANCE of its card class. The card classes shown never refer back to this
 * class, so those singletons are already set when they are read. The first argument of every
 * constant is that card type's fixed hashCode as text, which ties each id to the constant declared
 * in the matching card class.
 */
package automation.cards;

import app.ui.attachments.ComposeUtils;
import com.evrilin.R;
import textvalue.ResourceId;

/**
 * Only static constants live here, and the class keeps no instance state.
 */
public abstract class AutomationCards {

    /**
     * The id is String.valueOf of a constant hashCode, so it is the same on every run.
     * InstagramStoryRepliesCard returns -1449706551, which gives the id "-1449706551". Editing
     * that constant in the card class changes this id.
     */
    public static final TemplateObraVio storyRepliesCard = new TemplateObraVio(
            String.valueOf(InstagramStoryRepliesCard.INSTANCE.hashCode()),
            InstagramStoryRepliesCard.INSTANCE,
            R.drawable.ic_instagram_channel,
            ComposeUtils.createEmptySpan(R.string.automations_ig_story_reply_card_title),
            ComposeUtils.createEmptySpan(R.string.automations_ig_story_reply_card_description),
            false,
            new ResourceId(R.drawable.img_auto_story_reply),
            null,
            160);

    /**
     * Uses the same Instagram icon, null string and 160 as the other Instagram constants. Its id
     * is "127763240", from InstagramFennoZaCard.hashCode.
     */
    public static final TemplateObraVio fennoZaCard = new TemplateObraVio(
            String.valueOf(InstagramFennoZaCard.INSTANCE.hashCode()),
            InstagramFennoZaCard.INSTANCE,
            R.drawable.ic_instagram_channel,
            ComposeUtils.createEmptySpan(R.string.automations_ig_feed_comments_card_title),
            ComposeUtils.createEmptySpan(R.string.automations_ig_feed_comments_card_description),
            false,
            new ResourceId(R.drawable.img_ig_feed_comments),
            null,
            160);

    /**
     * Title and description come from string resources with different prefixes, and both pass
     * through ComposeUtils.createEmptySpan like every other card here.
     */
    public static final TemplateObraVio followToDmCard = new TemplateObraVio(
            String.valueOf(InstagramFollowToDmCard.INSTANCE.hashCode()),
            InstagramFollowToDmCard.INSTANCE,
            R.drawable.ic_instagram_channel,
            ComposeUtils.createEmptySpan(R.string.automations_follow_to_dm_card_title),
            ComposeUtils.createEmptySpan(R.string.home_tab_instagram_follow_to_dm_subtitle),
            false,
            new ResourceId(R.drawable.img_ig_follow_to_dm),
            null,
            160);

    /**
     * The id text is "-445389153", taken from InstagramDefaultReplyCard.hashCode.
     */
    public static final TemplateObraVio defaultReplyCard = new TemplateObraVio(
            String.valueOf(InstagramDefaultReplyCard.INSTANCE.hashCode()),
            InstagramDefaultReplyCard.INSTANCE,
            R.drawable.ic_instagram_channel,
            ComposeUtils.createEmptySpan(R.string.automations_default_reply_card_title),
            ComposeUtils.createEmptySpan(R.string.automations_ig_default_reply_card_title),
            false,
            new ResourceId(R.drawable.img_ig_default_reply),
            null,
            160);

    /**
     * The id is "-2089557283", from InstagramLanviNiaCard.hashCode.
     */
    public static final TemplateObraVio lanviNiaCard = new TemplateObraVio(
            String.valueOf(InstagramLanviNiaCard.INSTANCE.hashCode()),
            InstagramLanviNiaCard.INSTANCE,
            R.drawable.ic_instagram_channel,
            ComposeUtils.createEmptySpan(R.string.automations_ig_conversation_starters_card_title),
            ComposeUtils.createEmptySpan(R.string.automations_ig_conversation_starters_card_description),
            false,
            new ResourceId(R.drawable.img_ig_conversation_starters),
            null,
            160);

    public static final TemplateObraVio keywordsCard = new TemplateObraVio(
            String.valueOf(InstagramKeywordsCard.INSTANCE.hashCode()),
            InstagramKeywordsCard.INSTANCE,
            R.drawable.ic_instagram_channel,
            ComposeUtils.createEmptySpan(R.string.automations_ig_keywords_card_title),
            ComposeUtils.createEmptySpan(R.string.automations_ig_keywords_card_description),
            false,
            new ResourceId(R.drawable.img_ig_keywords),
            null,
            160);

    /**
     * Unlike the Instagram and TikTok constants, the two WhatsApp cards pass a non-null string and
     * 32 instead of null and 160 as the last two arguments. Those two values therefore differ
     * between cards.
     */
    public static final TemplateObraVio whatsAppKeywordsCard = new TemplateObraVio(
            String.valueOf(WhatsAppKeywordsCard.INSTANCE.hashCode()),
            WhatsAppKeywordsCard.INSTANCE,
            R.drawable.ic_whatsapp_channel,
            ComposeUtils.createEmptySpan(R.string.automations_wa_keywords_card_title),
            ComposeUtils.createEmptySpan(R.string.automations_wa_keywords_card_description),
            false,
            new ResourceId(R.drawable.img_template_wa_keywords),
            "#EAE9B7",
            32);

    /**
     * Follows the same WhatsApp icon, non-null string and 32 pattern as whatsAppKeywordsCard. Its
     * id is "-1886807401".
     */
    public static final TemplateObraVio whatsAppDefaultReplyCard = new TemplateObraVio(
            String.valueOf(WhatsAppDefaultReplyCard.INSTANCE.hashCode()),
            WhatsAppDefaultReplyCard.INSTANCE,
            R.drawable.ic_whatsapp_channel,
            ComposeUtils.createEmptySpan(R.string.automations_wa_default_reply_card_title),
            ComposeUtils.createEmptySpan(R.string.automations_wa_default_reply_card_description),
            false,
            new ResourceId(R.drawable.img_template_wa_default_reply),
            "#DDCDE6",
            32);

    /**
     * The TikTok cards use the TikTok icon but return to null and 160, like the Instagram ones.
     * The id here is "-63009537".
     */
    public static final TemplateObraVio tikTokDefaultReplyCard = new TemplateObraVio(
            String.valueOf(TikTokDefaultReplyCard.INSTANCE.hashCode()),
            TikTokDefaultReplyCard.INSTANCE,
            R.drawable.ic_tiktok_channel,
            ComposeUtils.createEmptySpan(R.string.automations_tt_default_reply_card_title),
            ComposeUtils.createEmptySpan(R.string.automations_tt_default_reply_card_description),
            false,
            new ResourceId(R.drawable.img_template_tt_default_reply),
            null,
            160);

    /**
     * The id is "681736832", from TikTokKeywordsCard.hashCode.
     */
    public static final TemplateObraVio tikTokKeywordsCard = new TemplateObraVio(
            String.valueOf(TikTokKeywordsCard.INSTANCE.hashCode()),
            TikTokKeywordsCard.INSTANCE,
            R.drawable.ic_tiktok_channel,
            ComposeUtils.createEmptySpan(R.string.automations_tt_keywords_card_title),
            ComposeUtils.createEmptySpan(R.string.automations_tt_keywords_card_description),
            false,
            new ResourceId(R.drawable.img_template_tt_keywords),
            null,
            160);

}
