/*
 * Models a workspace and moves it through Android Parcels. Each type writes itself in
 * writeToParcel and is read back by a separate creator class, which the private creator helper
 * casts to the right type for each CREATOR field; changing the write order on one side only shifts
 * every later field. Sealed statuses are nested with writeParcelable so the reader learns the
 * subclass from its class name, while fixed-type parts such as Id, Channels and Abilities are
 * written inline. Booleans go through writeBool, and JvmName puts the file's top-level members in
 * the JVM class PageParcels.
 */
@file:JvmName("PageParcels")

package com.evrilin.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.common.domain.UserRole

/**
 * A workspace the user can open. Parcels in the order that [PageCreator] reads: each boolean is
 * one int (1/0), the sealed statuses go through writeParcelable (class name, then their body), the
 * nested value classes write their fields inline, and the role is written by its enum name.
 */
data class Page(
    val id: Id,
    val name: String,
    val alias: String,
    val activeUsers: Int,
    val link: String?,
    val captionStatus: CaptionStatus,
    val proStatus: ProStatus,
    val planName: PlanName,
    val pricingPolicy: PricingPolicy,
    val avatarUrl: String?,
    val openThreadCount: Int,
    val notifyNewMessage: Boolean,
    val notifyAdmin: Boolean,
    val lcBehavior: LcBehavior,
    val socketChannel: String,
    val channels: Channels,
    val isFavorite: Boolean,
    val isHidden: Boolean,
    val isQuestionnairePassed: Boolean,
    val isBlocked: Boolean,
    val isExpired: Boolean,
    val isLiveChatSeat: Boolean,
    val isLiveChatThreadsFilterEnabled: Boolean,
    val notificationSettings: NotificationSettings,
    val flags: Flags,
    val abilities: Abilities,
    val userRole: UserRole,
    val isInAppPurchasesAvailable: Boolean,
) : Parcelable {

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Id writes only its string, with no class name, because the type at this position is
        // always Page.Id.
        id.writeToParcel(dest, flags)
        dest.writeString(name)
        dest.writeString(alias)
        dest.writeInt(activeUsers)
        // link and avatarUrl may be null; Parcel.writeString records null distinctly, so
        // readString can return it.
        dest.writeString(link)
        // writeParcelable writes the subclass's class name before its body, so reading needs a
        // ClassLoader that can load the Page classes; a known status then adds one int, and
        // Unknown adds its raw string.
        dest.writeParcelable(captionStatus, flags)
        dest.writeParcelable(proStatus, flags)
        dest.writeParcelable(planName, flags)
        dest.writeParcelable(pricingPolicy, flags)
        dest.writeString(avatarUrl)
        dest.writeInt(openThreadCount)
        dest.writeBool(notifyNewMessage)
        dest.writeBool(notifyAdmin)
        dest.writeParcelable(lcBehavior, flags)
        dest.writeString(socketChannel)
        // The channels are written inline, six in a fixed order, without class names.
        channels.writeToParcel(dest, flags)
        // The seven page flags from isFavorite to isLiveChatThreadsFilterEnabled are seven
        // consecutive ints in this exact order.
        dest.writeBool(isFavorite)
        dest.writeBool(isHidden)
        dest.writeBool(isQuestionnairePassed)
        dest.writeBool(isBlocked)
        dest.writeBool(isExpired)
        dest.writeBool(isLiveChatSeat)
        dest.writeBool(isLiveChatThreadsFilterEnabled)
        notificationSettings.writeToParcel(dest, flags)
        // this. is needed because the flags parameter shadows the Flags property, and flags alone
        // is the Int.
        this.flags.writeToParcel(dest, flags)
        abilities.writeToParcel(dest, flags)
        // The enum constant's name is written, so renaming a UserRole constant changes the
        // parcelled form of every Page.
        dest.writeString(userRole.name)
        dest.writeBool(isInAppPurchasesAvailable)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Page> = creator(PageCreator())
    }

    /**
     * Page's id type; asStringId exposes the raw string unchanged.
     */
    data class Id(val value: String) : EntityId, Parcelable {

        override fun asStringId(): String = value

        override fun describeContents(): Int = 0

        /**
         * Only the string is written; Page writes its Id inline through this same method.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Id> = creator(PageIdCreator())
        }
    }

    /** Known values are singletons; anything else the server sends is kept raw in Unknown. */
    sealed class CaptionStatus(open val value: String) : Parcelable {

        /**
         * Each known status object carries its own CREATOR, because writeParcelable records the
         * concrete class and Android looks for CREATOR on that class.
         */
        object Active : CaptionStatus("active") {
            @JvmField
            val CREATOR: Parcelable.Creator<Active> = creator(ActiveCaptionStatusCreator())
        }

        object Disabled : CaptionStatus("disabled") {
            @JvmField
            val CREATOR: Parcelable.Creator<Disabled> = creator(DisabledCaptionStatusCreator())
        }

        object Error : CaptionStatus("error") {
            @JvmField
            val CREATOR: Parcelable.Creator<Error> = creator(ErrorCaptionStatusCreator())
        }

        /**
         * Keeps any server value that fromValue does not match, e.g. "archived" becomes
         * Unknown("archived"), and writes that string in place of the singletons' int so it
         * survives a round trip.
         */
        data class Unknown(override val value: String) : CaptionStatus(value) {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Unknown> = creator(UnknownCaptionStatusCreator())
            }
        }

        override fun describeContents(): Int = 0

        /** Singletons write one int; their creators read and drop it. */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            /** Exact, case-sensitive match; null is rejected, anything else is kept in Unknown. */
            fun fromValue(value: String?): CaptionStatus = when (requireNotNull(value) { "Null page captionStatus received" }) {
                // For example, "active" returns the shared Active object, while "Active" falls
                // through to Unknown("Active"); null fails requireNotNull with
                // IllegalArgumentException.
                Active.value -> Active
                Disabled.value -> Disabled
                Error.value -> Error
                else -> Unknown(value)
            }

            /**
             * of is a second name for fromValue, with the same rules.
             */
            fun of(value: String?): CaptionStatus = fromValue(value)
        }
    }

    /**
     * The page's pro status, parsed and parcelled like CaptionStatus: known objects write a single
     * int, and Unknown writes the server string.
     */
    sealed class ProStatus(open val value: String) : Parcelable {

        object Pro : ProStatus("pro") {
            @JvmField
            val CREATOR: Parcelable.Creator<Pro> = creator(ProStatusProCreator())
        }

        object Free : ProStatus("free") {
            @JvmField
            val CREATOR: Parcelable.Creator<Free> = creator(FreeProStatusCreator())
        }

        object Expired : ProStatus("expired") {
            @JvmField
            val CREATOR: Parcelable.Creator<Expired> = creator(ExpiredProStatusCreator())
        }

        data class Unknown(override val value: String) : ProStatus(value) {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Unknown> = creator(ProStatusUnknownCreator())
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            /** Exact, case-sensitive match; null is rejected, anything else is kept in Unknown. */
            fun fromValue(value: String?): ProStatus = when (requireNotNull(value) { "Null page proStatus received" }) {
                // E.g. "free" yields Free, "Free" or "trial" yield Unknown with that text, and
                // null throws IllegalArgumentException with "Null page proStatus received".
                Pro.value -> Pro
                Free.value -> Free
                Expired.value -> Expired
                else -> Unknown(value)
            }

            fun of(value: String?): ProStatus = fromValue(value)
        }
    }

    /**
     * The page's plan. It parcels like the other statuses, but PlanNameParser maps the text to a
     * plan instead of a when in this class.
     */
    sealed class PlanName(open val value: String) : Parcelable {

        object Free : PlanName("free") {
            @JvmField
            val CREATOR: Parcelable.Creator<Free> = creator(FreePlanNameCreator())
        }

        object Essential : PlanName("essential") {
            @JvmField
            val CREATOR: Parcelable.Creator<Essential> = creator(EssentialPlanNameCreator())
        }

        object Pro : PlanName("pro") {
            @JvmField
            val CREATOR: Parcelable.Creator<Pro> = creator(ProPlanNameCreator())
        }

        object Business : PlanName("business") {
            @JvmField
            val CREATOR: Parcelable.Creator<Business> = creator(BusinessPlanNameCreator())
        }

        object Advanced : PlanName("advanced") {
            @JvmField
            val CREATOR: Parcelable.Creator<Advanced> = creator(AdvancedPlanNameCreator())
        }

        /**
         * Holds a raw plan name and parcels it as that string, unlike the known plans' single int.
         */
        data class Unknown(override val value: String) : PlanName(value) {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Unknown> = creator(UnknownPlanNameCreator())
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            /**
             * Passes value on as given, null included; handling null and unmatched names is left
             * to PlanNameParser.
             */
            fun fromValue(value: String?): PlanName = PlanNameParser.fromValue(value)

            fun of(value: String?): PlanName = fromValue(value)
        }
    }

    /** Only the free plan carries limits: the subscriber counts at which to warn and to block. */
    sealed class PricingPolicy : Parcelable {

        /**
         * Writes warningThreshold then blockThreshold, two ints after the class name that
         * writeParcelable adds.
         */
        data class Free(val warningThreshold: Int, val blockThreshold: Int) : PricingPolicy() {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(warningThreshold)
                dest.writeInt(blockThreshold)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Free> = creator(FreePricingPolicyCreator())
            }
        }

        /**
         * No limits apply; its body is a single int 1, the same shape the status singletons use.
         */
        object No : PricingPolicy() {
            @JvmField
            val CREATOR: Parcelable.Creator<No> = creator(NoPricingPolicyCreator())

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        /**
         * PricingPolicy has no shared writeToParcel; each subclass writes its own body.
         */
        override fun describeContents(): Int = 0
    }

    /** How live chat takes over a conversation. */
    sealed class LcBehavior(open val value: String) : Parcelable {

        /**
         * Besides Automatically and Manually, any other server text is kept in Unknown and
         * parcelled as that string.
         */
        object Automatically : LcBehavior("automatically") {
            @JvmField
            val CREATOR: Parcelable.Creator<Automatically> = creator(LcBehaviorAutomaticallyCreator())
        }

        object Manually : LcBehavior("manually") {
            @JvmField
            val CREATOR: Parcelable.Creator<Manually> = creator(LcBehaviorManuallyCreator())
        }

        data class Unknown(override val value: String) : LcBehavior(value) {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Unknown> = creator(LcBehaviorUnknownCreator())
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            /** Exact, case-sensitive match; null is rejected, anything else is kept in Unknown. */
            fun fromValue(value: String?): LcBehavior = when (requireNotNull(value) { "Null page lcBehavior received" }) {
                // "automatically" gives Automatically, "manually" gives Manually, and e.g. "auto"
                // gives Unknown("auto").
                Automatically.value -> Automatically
                Manually.value -> Manually
                else -> Unknown(value)
            }

            fun of(value: String?): LcBehavior = fromValue(value)
        }
    }

    /** The order of the fields is the parcel order read by [PageChannelsCreator]. */
    data class Channels(
        val fb: Channel.Facebook,
        val sms: Channel.Sms,
        val email: Channel.Email,
        val whatsApp: Channel.WhatsApp,
        val instagram: Channel.Instagram,
        val tiktok: Channel.TikTok,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Each channel writes itself inline, so the type comes from its position; reordering
         * either the fields or these calls breaks restore.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            fb.writeToParcel(dest, flags)
            sms.writeToParcel(dest, flags)
            email.writeToParcel(dest, flags)
            whatsApp.writeToParcel(dest, flags)
            instagram.writeToParcel(dest, flags)
            tiktok.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Channels> = creator(PageChannelsCreator())
        }
    }

    /**
     * A page's connection to one messaging channel; turnedOn is the part every channel shares, and
     * it is always written first.
     */
    sealed class Channel : Parcelable {

        abstract val turnedOn: Boolean

        override fun describeContents(): Int = 0

        /** The channels without extra fields write only their flag. */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeBool(turnedOn)
        }

        /**
         * Facebook adds the messaging window length in days and whether permissions can be
         * refreshed.
         */
        data class Facebook(
            override val turnedOn: Boolean,
            val messagingWindowDays: Int,
            val canRefreshPermissions: Boolean,
        ) : Channel() {
            /**
             * This replaces the base write completely, so turnedOn must be written here again,
             * first, before the two extra fields.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeBool(turnedOn)
                dest.writeInt(messagingWindowDays)
                dest.writeBool(canRefreshPermissions)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Facebook> = creator(FacebookPageChannelCreator())
            }
        }

        /**
         * Sms, Email, WhatsApp, Instagram and TikTok inherit the base write: one int, 1 when
         * turned on and 0 when off.
         */
        data class Sms(override val turnedOn: Boolean) : Channel() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Sms> = creator(PageSmsChannelCreator())
            }
        }

        data class Email(override val turnedOn: Boolean) : Channel() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Email> = creator(EmailPageChannelCreator())
            }
        }

        data class WhatsApp(override val turnedOn: Boolean) : Channel() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<WhatsApp> = creator(PageWhatsAppChannelCreator())
            }
        }

        data class Instagram(override val turnedOn: Boolean) : Channel() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Instagram> = creator(PageInstagramChannelCreator())
            }
        }

        data class TikTok(override val turnedOn: Boolean) : Channel() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TikTok> = creator(PageTikTokChannelCreator())
            }
        }
    }

    /**
     * Notification switches: the thread-level pair, then the automation-stats and recommendation
     * flags.
     */
    data class NotificationSettings(
        val thread: Thread,
        val isAutomationStatsEnabled: Boolean,
        val isRecommendationsEnabled: Boolean,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Thread writes its two booleans inline, so NotificationSettings is four ints in a
            // row: assigned-to-me, unassigned, automation stats, recommendations.
            thread.writeToParcel(dest, flags)
            dest.writeBool(isAutomationStatsEnabled)
            dest.writeBool(isRecommendationsEnabled)
        }

        /**
         * Thread-notification switches for threads assigned to the user and for unassigned ones.
         */
        data class Thread(
            val isAssignedToMeEnabled: Boolean,
            val isUnassignedEnabled: Boolean,
        ) : Parcelable {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeBool(isAssignedToMeEnabled)
                dest.writeBool(isUnassignedEnabled)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Thread> = creator(ThreadSettingsCreator())
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NotificationSettings> = creator(NotificationSettingsCreator())
        }
    }

    /**
     * Page-level feature flags, parcelled as two ints with live chat labels first.
     */
    data class Flags(
        val isLiveChatLabelsEnabled: Boolean,
        val isWebViewQaForCreationEnabled: Boolean,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeBool(isLiveChatLabelsEnabled)
            dest.writeBool(isWebViewQaForCreationEnabled)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Flags> = creator(PageFlagsCreator())
        }
    }

    /** Every ability is optional; a missing one parcels as a 0 marker, a present one as 1 and its body. */
    data class Abilities(
        val whatsAppChannel: BasicAbility?,
        val smsChannel: BasicAbility?,
        val emailChannel: BasicAbility?,
        val channelsCount: AbilityWithLimit?,
        val scheduledMessages: BasicAbility?,
        val cannedResponses: BasicAbility?,
        val aiBasedSystemLabels: BasicAbility?,
        val activeSubscribers: AbilityWithLimit?,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Every slot takes at least one int, so an Abilities with all eight null is eight zeros.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The list order is the parcel order. E.g. a present whatsAppChannel and a null
            // smsChannel write 1, the ability's state, then 0, and so on for all eight; a
            // BasicAbility body is its state, and an AbilityWithLimit body adds limit and used.
            listOf(
                whatsAppChannel, smsChannel, emailChannel, channelsCount,
                scheduledMessages, cannedResponses, aiBasedSystemLabels, activeSubscribers,
            ).forEach { ability ->
                if (ability == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // The slot decides the type: channelsCount and activeSubscribers hold
                    // AbilityWithLimit, and the others hold BasicAbility.
                    ability.writeToParcel(dest, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Abilities> = creator(PageAbilitiesCreator())
        }
    }

    /**
     * An ability with only a state; the state is nested with writeParcelable, so its class name
     * comes first.
     */
    data class BasicAbility(val state: AbilityState) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(state, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BasicAbility> = creator(BasicAbilityCreator())
        }
    }

    /**
     * An ability counted against a limit; e.g. limit 5 and used 3 parcel as state, 5, 3.
     */
    data class AbilityWithLimit(val state: AbilityState, val limit: Int, val used: Int) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(state, flags)
            dest.writeInt(limit)
            dest.writeInt(used)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AbilityWithLimit> = creator(AbilityWithLimitCreator())
        }
    }

    /**
     * The state of one ability. Unlike the page statuses, fromValue takes a non-null String and
     * leaves matching to AbilityStateParser.
     */
    sealed class AbilityState(open val value: String) : Parcelable {

        object Enabled : AbilityState("enabled") {
            @JvmField
            val CREATOR: Parcelable.Creator<Enabled> = creator(EnabledAbilityStateCreator())
        }

        object Limited : AbilityState("limited") {
            @JvmField
            val CREATOR: Parcelable.Creator<Limited> = creator(LimitedAbilityStateCreator())
        }

        object Blocked : AbilityState("blocked") {
            @JvmField
            val CREATOR: Parcelable.Creator<Blocked> = creator(AbilityStateBlockedCreator())
        }

        data class Unknown(override val value: String) : AbilityState(value) {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Unknown> = creator(UnknownAbilityStateCreator())
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Enabled, Limited and Blocked write this single 1; Unknown overrides it with its text.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            fun fromValue(value: String): AbilityState = AbilityStateParser.fromValue(value)

            fun of(value: String): AbilityState = fromValue(value)
        }
    }
}

/**
 * Each Boolean takes one int in the parcel, 1 or 0.
 */
private fun Parcel.writeBool(value: Boolean) = writeInt(if (value) 1 else 0)

/** The creators beside this file are raw Parcelable.Creator classes; this gives them their type. */
@Suppress("UNCHECKED_CAST")
private fun <T> creator(raw: Parcelable.Creator<*>): Parcelable.Creator<T> = raw as Parcelable.Creator<T>
