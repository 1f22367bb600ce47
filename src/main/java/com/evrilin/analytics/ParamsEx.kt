/*
 * Turns app-side values (ids, channels, channel statuses, sort options, screens, flags and plain
 * strings) into the typed parameter objects that analytics events take. Every function is a
 * stateless top-level extension, so there is no shared state and no call order to respect; a
 * caller picks the mapper that matches the event field it fills. Most Boolean mappers go through
 * toLong, while a few produce text, N1/N0 constants or pass the Boolean as is. Enum and sealed
 * inputs are matched with when; several fall back to an Unknown parameter, and two send
 * unsupported cases to throwArgumentEx(). The JvmName annotation fixes the class name that Java
 * callers see.
 */
@file:JvmName("AnalyticsParamMappersKt")

package com.evrilin.analytics

import com.evrilin.common.domain.AutomationSource
import com.evrilin.common.domain.sort.SortBy
import com.evrilin.common.domain.sort.SortOrder
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.kotlin.ex.throwArgumentEx
import com.evrilin.kotlin.ex.toLong
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.livechat.conversation.ai.domain.EditTextInstructionBo
import com.evrilin.ui.livechat.conversation.base.domain.ExtendedSmsStatus
import com.evrilin.ui.profile.base.domain.bo.SufBo
import com.evrilin.ui.signin.connect.base.ConnectChannelAnalyticsSource
import com.mobile.analytics.generated.AccountIdParam
import com.mobile.analytics.generated.AiActionTypeParam
import com.mobile.analytics.generated.AllSelectedParam
import com.mobile.analytics.generated.AttachmentTypeParam
import com.mobile.analytics.generated.AutomationBuilderTypeParam
import com.mobile.analytics.generated.BlockTypeParam
import com.mobile.analytics.generated.CampaignIdParam
import com.mobile.analytics.generated.ChannelParam
import com.mobile.analytics.generated.CountParam
import com.mobile.analytics.generated.DefaultReplyTriggerTypeParam
import com.mobile.analytics.generated.DepthParam
import com.mobile.analytics.generated.DialogActiveChannelParam
import com.mobile.analytics.generated.EditSnippetSourceParam
import com.mobile.analytics.generated.FbChannelStatusParam
import com.mobile.analytics.generated.FieldIdParam
import com.mobile.analytics.generated.GuestChannelStatusParam
import com.mobile.analytics.generated.GuestChatOnlyParam
import com.mobile.analytics.generated.HasFacebookAppParam
import com.mobile.analytics.generated.HasFbMessengerAppParam
import com.mobile.analytics.generated.HasImageParam
import com.mobile.analytics.generated.HasInstagramAppParam
import com.mobile.analytics.generated.HasNewParam
import com.mobile.analytics.generated.HasWhatsappAppParam
import com.mobile.analytics.generated.IgChannelStatusParam
import com.mobile.analytics.generated.IndexParam
import com.mobile.analytics.generated.IpAddressParam
import com.mobile.analytics.generated.IsAscendingParam
import com.mobile.analytics.generated.IsBadgeVisibleParam
import com.mobile.analytics.generated.IsEditParam
import com.mobile.analytics.generated.IsFoundMessageParam
import com.mobile.analytics.generated.IsImageSelectedParam
import com.mobile.analytics.event.IsMockSnippetParam
import com.mobile.analytics.generated.IsReadParam
import com.mobile.analytics.generated.MessageIdParam
import com.mobile.analytics.generated.NamespaceParam
import com.mobile.analytics.generated.NodeBlockMenuActionTypeParam
import com.mobile.analytics.generated.RegistrationSourceDeviceParam
import com.mobile.analytics.generated.RegistrationSourceOsParam
import com.mobile.analytics.generated.RegistrationSourcePlatformParam
import com.mobile.analytics.generated.RoleParam
import com.mobile.analytics.generated.RunsCountParam
import com.mobile.analytics.generated.ScreenNameParam
import com.mobile.analytics.generated.SegmentSelectedParam
import com.mobile.analytics.generated.ShareToggleParam
import com.mobile.analytics.generated.SmsChannelStatusParam
import com.mobile.analytics.generated.SnippetContentParam
import com.mobile.analytics.generated.SnippetTitleParam
import com.mobile.analytics.generated.SourceParam
import com.mobile.analytics.generated.StatusParam
import com.mobile.analytics.generated.StoriesFeatureAnchorParam
import com.mobile.analytics.generated.StoryIdParam
import com.mobile.analytics.generated.DradeLixIdParam
import com.mobile.analytics.generated.SubIdParam
import com.mobile.analytics.generated.SymbolsCountParam
import com.mobile.analytics.generated.TgChannelStatusParam
import com.mobile.analytics.generated.TiktokChannelStatusParam
import com.mobile.analytics.generated.TypeParam
import com.mobile.analytics.generated.WaChannelStatusParam

/**
 * The account parameter holds a number, so the page id is read through its string form and then
 * passed to toLong.
 */
internal fun Page.Id.toAccountIdParam() = AccountIdParam(asStringId().toLong())

/**
 * Same conversion as the account id, for the subscriber parameter; an Int-based overload further
 * down builds the same parameter type.
 */
internal fun User.Id.toSubIdParam() = SubIdParam(asStringId().toLong())

/**
 * The ScreenName constant's name becomes the parameter text, so renaming a constant changes the
 * reported value.
 */
internal fun ScreenName.toParam() = ScreenNameParam(name)

/**
 * Uses the same name text as the screen-name mapper above, but wraps it as a source instead.
 */
internal fun ScreenName.toSourceParam() = SourceParam(name)

/**
 * Only two screens have an edit-snippet source; any other screen falls to throwArgumentEx(), so
 * callers should pass only Dialog or SelectSnippet.
 */
internal fun ScreenName.toEditSnippetSourceParam() = when (this) {
    ScreenName.Dialog -> EditSnippetSourceParam.Suggest
    ScreenName.SelectSnippet -> EditSnippetSourceParam.Snippetlist
    else -> throwArgumentEx()
}

/**
 * Reports the channel id's name, unlike the Conversation.Channel mapper below, which uses short
 * fixed codes such as "fb".
 */
internal fun ChannelId.toChannelParam() = ChannelParam(name)

internal fun Boolean.toHasNewParam() = HasNewParam(toLong())

/**
 * The value goes out as the text "true" or "false", not through toLong as most other Boolean
 * mappers here do.
 */
internal fun Boolean.toStatusParam() = StatusParam(if (this) "true" else "false")

internal fun Boolean.toIsEditParam() = IsEditParam(toLong())

/**
 * Only BasicBuilder counts as Regular; every other builder type, including any added later, is
 * reported as Easy_builder.
 */
internal fun BuilderType.toAutomationBuilderTypeParam() = when (this) {
    is BuilderType.BasicBuilder -> AutomationBuilderTypeParam.Regular
    else -> AutomationBuilderTypeParam.Easy_builder
}

/**
 * The when has no else branch, so it compiles only while these eight cases cover every channel
 * subtype; a new subtype has to be added here. The codes differ from the names, for example
 * FbGuestChat is sent as "fb_guest".
 */
internal fun Conversation.Channel.toChannelParam() = when (this) {
    is Conversation.Channel.Facebook -> ChannelParam("fb")
    is Conversation.Channel.Sms -> ChannelParam("sms")
    is Conversation.Channel.FbGuestChat -> ChannelParam("fb_guest")
    is Conversation.Channel.Unknown -> ChannelParam("unknown")
    is Conversation.Channel.Whatsapp -> ChannelParam("whatsapp")
    is Conversation.Channel.Instagram -> ChannelParam("instagram")
    is Conversation.Channel.Telegram -> ChannelParam("telegram")
    is Conversation.Channel.TikTok -> ChannelParam("tiktok")
}

/**
 * Widened to Long with the standard Int.toLong, whereas the index and count mappers below pass the
 * Int unchanged.
 */
internal fun Int.toDepthParam() = DepthParam(toLong())

internal fun Int.toIndexParam() = IndexParam(this)

internal fun FlowEntity.toNamespaceParam() = NamespaceParam(namespace)

/**
 * A null namespace is reported as an empty string instead of being left out.
 */
internal fun String?.toNamespaceParam() = NamespaceParam(this ?: "")

internal fun FlowEntity.toRunCountParam() = RunsCountParam(runCount)

/**
 * Counts UTF-16 code units, not visible characters: "hi 👋" gives 5, because the emoji takes two
 * units.
 */
internal fun String.toSymbolsCountParam() = SymbolsCountParam(length)

internal fun Boolean.toIsReadParam() = IsReadParam(toLong())

/**
 * The Int goes out as decimal text, for example 42 becomes "42".
 */
internal fun Int.toDradeLixIdParam() = DradeLixIdParam(toString())

/**
 * Builds the same subscriber parameter as User.Id.toSubIdParam, but from an Int that is already
 * numeric.
 */
internal fun Int.toSubIdParam() = SubIdParam(toLong())

internal fun Int.toCountParam() = CountParam(this)

internal fun Boolean.toAllSelectedParam() = AllSelectedParam(toLong())

internal fun Boolean.toSegmentSelectedParam() = SegmentSelectedParam(toLong())

internal fun Boolean.toGuestChatOnlyParam() = GuestChatOnlyParam(toLong())

internal fun String.toTypeParam() = TypeParam(this)

internal fun String.toDefaultReplyTriggerTypeParam() = DefaultReplyTriggerTypeParam(this)

internal fun String.toScreenNameParam() = ScreenNameParam(this)

/**
 * The story id is sent as text, so 7 becomes "7".
 */
internal fun Int.toStoryIdParam() = StoryIdParam(toString())

internal fun String.toRoleParam() = RoleParam(this)

internal fun SufBo.toChannelParam() = ChannelParam(name)

/**
 * Goes through the String mapper, so a SufBo yields the same parameter as its name string would.
 */
internal fun SufBo.toTypeParam() = name.toTypeParam()

/**
 * Each sort key maps to a fixed field label that is then wrapped by String.toTypeParam; for
 * example DATE_LAST_USED becomes "lastUsageDate". The when has no else, so a new SortBy value must
 * get a label here.
 */
internal fun SortBy.toTypeParam() = when (this) {
    SortBy.NAME -> "name"
    SortBy.DATE_LAST_USED -> "lastUsageDate"
    SortBy.DATE_ADDED -> "creationDate"
    SortBy.KIND -> "kind"
}.toTypeParam()

/**
 * Ascending is sent as 1 and descending as 0, both widened to Long before wrapping.
 */
internal fun SortOrder.toIsAscendingParam() = IsAscendingParam(
    when (this) {
        SortOrder.ASC -> 1
        SortOrder.DESC -> 0
    }.toLong()
)

/**
 * Each automation source has a fixed camelCase label; SEARCH_HISTORY, for example, is sent as
 * "searchHistory".
 */
internal fun AutomationSource.toSourceParam() = SourceParam(
    when (this) {
        AutomationSource.LIST -> "list"
        AutomationSource.SEARCH_HISTORY -> "searchHistory"
        AutomationSource.SEARCH -> "search"
    }
)

internal fun String.toChannelParam() = ChannelParam(this)

internal fun String.toSnippetTitleParam() = SnippetTitleParam(this)

internal fun String.toSnippetContentParam() = SnippetContentParam(this)

/**
 * Only an exact match with the Send_flow constant's own value selects Send_flow; null, an empty
 * string or any other text gives None.
 */
internal fun String?.toFeatureAnchorParam() = if (this == StoriesFeatureAnchorParam.Send_flow.value) {
    StoriesFeatureAnchorParam.Send_flow
} else {
    StoriesFeatureAnchorParam.None
}

/**
 * The two connect sources map to fixed labels, with ACCOUNT_CHANNELS sent as "accountChannels".
 */
internal fun ConnectChannelAnalyticsSource.toSourceParam() = SourceParam(
    when (this) {
        ConnectChannelAnalyticsSource.AUTHORIZATION -> "authorization"
        ConnectChannelAnalyticsSource.ACCOUNT_CHANNELS -> "accountChannels"
    }
)

internal fun Boolean.toIsImageSelectedParam() = IsImageSelectedParam(toLong())

internal fun Boolean.toHasImageParam() = HasImageParam(toLong())

internal fun Boolean.toHasInstagramAppParam() = HasInstagramAppParam(toLong())

internal fun Boolean.toHasFacebookAppParam() = HasFacebookAppParam(toLong())

internal fun Boolean.toHasFbMessengerAppParam() = HasFbMessengerAppParam(toLong())

internal fun Boolean.toHasWhatsAppAppParam() = HasWhatsappAppParam(toLong())

/**
 * Returns the predefined N1 or N0 constant rather than wrapping a number.
 */
internal fun Boolean.toBadgeVisibleParam() = if (this) IsBadgeVisibleParam.N1 else IsBadgeVisibleParam.N0

/**
 * Follows the badge mapper: true gives N1 and false gives N0.
 */
internal fun Boolean.toIsMockSnippetParam() = if (this) IsMockSnippetParam.N1 else IsMockSnippetParam.N0

/**
 * A missing campaign id is reported as "0", and 123 becomes "123".
 */
internal fun Long?.toCampaignIdParams() = CampaignIdParam((this ?: 0).toString())

/**
 * Unknown snippet types have no share setting and go to throwArgumentEx(), so callers must pass
 * Private or Shared.
 */
internal fun SnippetBo.Type.toShareToggleParam() = when (this) {
    SnippetBo.Type.Private -> ShareToggleParam.Private
    SnippetBo.Type.Shared -> ShareToggleParam.Shared
    is SnippetBo.Type.Unknown -> throwArgumentEx()
}

/**
 * ChannelId.Unknown and every subtype not listed here, through the else branch, both report
 * Unknown.
 */
internal fun ChannelId.toActiveChannelParam() = when (this) {
    is ChannelId.Facebook -> DialogActiveChannelParam.Fb
    is ChannelId.FbGuestChat -> DialogActiveChannelParam.Guest
    is ChannelId.Instagram -> DialogActiveChannelParam.Ig
    is ChannelId.Sms -> DialogActiveChannelParam.Sms
    is ChannelId.Telegram -> DialogActiveChannelParam.Tg
    is ChannelId.TikTok -> DialogActiveChannelParam.Tiktok
    is ChannelId.Unknown -> DialogActiveChannelParam.Unknown
    is ChannelId.Whatsapp -> DialogActiveChannelParam.Wa
    else -> DialogActiveChannelParam.Unknown
}

/**
 * The receiver may be null; null matches none of the is checks, so it falls into else and reports
 * Unknown.
 */
internal fun Conversation.Channel?.toActiveChannelParam() = when (this) {
    is Conversation.Channel.Facebook -> DialogActiveChannelParam.Fb
    is Conversation.Channel.FbGuestChat -> DialogActiveChannelParam.Guest
    is Conversation.Channel.Instagram -> DialogActiveChannelParam.Ig
    is Conversation.Channel.Sms -> DialogActiveChannelParam.Sms
    is Conversation.Channel.Telegram -> DialogActiveChannelParam.Tg
    is Conversation.Channel.TikTok -> DialogActiveChannelParam.Tiktok
    is Conversation.Channel.Unknown -> DialogActiveChannelParam.Unknown
    is Conversation.Channel.Whatsapp -> DialogActiveChannelParam.Wa
    else -> DialogActiveChannelParam.Unknown
}

/**
 * Facebook's NoFb status is reported as No_opt_in, which is the label the other channels use for
 * their NoOptIn status.
 */
internal fun Conversation.Channel.Facebook.toAnalyticsStatus() = when (status) {
    Conversation.Channel.Facebook.Status.Ok -> FbChannelStatusParam.Active
    Conversation.Channel.Facebook.Status.NoFb -> FbChannelStatusParam.No_opt_in
    Conversation.Channel.Facebook.Status.TimedOut -> FbChannelStatusParam.Timeout
    Conversation.Channel.Facebook.Status.Unsubscribed -> FbChannelStatusParam.Unsubscribed
    is Conversation.Channel.Facebook.Status.Unknown -> FbChannelStatusParam.Unknown
}

/**
 * Maps the Instagram status with the same labels as Facebook, except that there is no Unsubscribed
 * case.
 */
internal fun Conversation.Channel.Instagram.toAnalyticsStatus() = when (status) {
    Conversation.Channel.Instagram.Status.Ok -> IgChannelStatusParam.Active
    Conversation.Channel.Instagram.Status.NoOptIn -> IgChannelStatusParam.No_opt_in
    Conversation.Channel.Instagram.Status.TimedOut -> IgChannelStatusParam.Timeout
    is Conversation.Channel.Instagram.Status.Unknown -> IgChannelStatusParam.Unknown
}

/**
 * Unlike the channel mappers, this matches the SMS status value itself; UpgradePlan is reported as
 * No_pro.
 */
internal fun ExtendedSmsStatus.toAnalyticsStatus() = when (this) {
    ExtendedSmsStatus.UpgradePlan -> SmsChannelStatusParam.No_pro
    ExtendedSmsStatus.NoOptIn -> SmsChannelStatusParam.No_opt_in
    ExtendedSmsStatus.Ok -> SmsChannelStatusParam.Active
    ExtendedSmsStatus.PaidFeature -> SmsChannelStatusParam.Paid_feature
    ExtendedSmsStatus.TurnedOff -> SmsChannelStatusParam.Turned_off
    is ExtendedSmsStatus.Unknown -> SmsChannelStatusParam.Unknown
}

/**
 * Telegram has only Ok and NoOptIn besides Unknown, so it never reports Timeout.
 */
internal fun Conversation.Channel.Telegram.toAnalyticsStatus() = when (status) {
    Conversation.Channel.Telegram.Status.Ok -> TgChannelStatusParam.Active
    Conversation.Channel.Telegram.Status.NoOptIn -> TgChannelStatusParam.No_opt_in
    is Conversation.Channel.Telegram.Status.Unknown -> TgChannelStatusParam.Unknown
}

/**
 * Uses the same Active, No_opt_in and Timeout labels as Instagram, in the WhatsApp status
 * parameter.
 */
internal fun Conversation.Channel.Whatsapp.toAnalyticsStatus() = when (status) {
    Conversation.Channel.Whatsapp.Status.Ok -> WaChannelStatusParam.Active
    Conversation.Channel.Whatsapp.Status.NoOptIn -> WaChannelStatusParam.No_opt_in
    Conversation.Channel.Whatsapp.Status.TimedOut -> WaChannelStatusParam.Timeout
    is Conversation.Channel.Whatsapp.Status.Unknown -> WaChannelStatusParam.Unknown
}

/**
 * TikTok is the only channel here with a Messages_limit status.
 */
internal fun Conversation.Channel.TikTok.toAnalyticsStatus() = when (status) {
    Conversation.Channel.TikTok.Status.Ok -> TiktokChannelStatusParam.Active
    Conversation.Channel.TikTok.Status.NoOptIn -> TiktokChannelStatusParam.No_opt_in
    Conversation.Channel.TikTok.Status.MessagesLimit -> TiktokChannelStatusParam.Messages_limit
    Conversation.Channel.TikTok.Status.TimedOut -> TiktokChannelStatusParam.Timeout
    is Conversation.Channel.TikTok.Status.Unknown -> TiktokChannelStatusParam.Unknown
}

/**
 * A closed guest chat gets its own label, Fb_guest_chat_closed.
 */
internal fun Conversation.Channel.FbGuestChat.toAnalyticsStatus() = when (status) {
    Conversation.Channel.FbGuestChat.Status.Ok -> GuestChannelStatusParam.Active
    Conversation.Channel.FbGuestChat.Status.Closed -> GuestChannelStatusParam.Fb_guest_chat_closed
    is Conversation.Channel.FbGuestChat.Status.Unknown -> GuestChannelStatusParam.Unknown
}

/**
 * A null value becomes an empty string through orEmpty; the device, platform and IP mappers below
 * do the same.
 */
internal fun String?.toRegistrationSourceOsParam() = RegistrationSourceOsParam(this.orEmpty())

internal fun String?.toRegistrationSourceDeviceParam() = RegistrationSourceDeviceParam(this.orEmpty())

internal fun String?.toRegistrationSourcePlatformParam() = RegistrationSourcePlatformParam(this.orEmpty())

internal fun String?.toIpAddressParam() = IpAddressParam(this.orEmpty())

/**
 * Passes the Boolean unchanged, unlike the toLong-based flag mappers above.
 */
internal fun Boolean.toIsMessageFoundParam() = IsFoundMessageParam(this)

/**
 * The when has no else, so each new edit instruction needs its own action type here.
 */
internal fun EditTextInstructionBo.toAiActionTypeParam() = when (this) {
    EditTextInstructionBo.IMPROVE_WRITING -> AiActionTypeParam.Writing
    EditTextInstructionBo.FIX_SPELLING_GRAMMAR -> AiActionTypeParam.Spelling
    EditTextInstructionBo.MAKE_SHORTER -> AiActionTypeParam.Shorter
    EditTextInstructionBo.MAKE_LONGER -> AiActionTypeParam.Longer
}

/**
 * Keeps the message id as text, while the page and user ids above are converted to numbers.
 */
internal fun Message.Id.toMessageIdParam() = MessageIdParam(asStringId())
