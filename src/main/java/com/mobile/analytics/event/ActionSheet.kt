/*
 * Defines the analytics events for action-sheet choices as a sealed hierarchy under Event. Every
 * concrete class sets two overridden values when it is built: an EventId, made by passing the
 * instance and a fixed number to id, and a params map, made by handing its constructor arguments
 * to toMap in the order they are listed. The constructor arguments are plain parameters, not
 * properties, so after construction their values live on only inside that map. Nested sealed
 * groups such as FbCopy each hold a ClickedEvent, so those classes share a simple name and are
 * told apart only by their outer class.
 */
package com.mobile.analytics.event

/**
 * Being sealed, ActionSheet can only be subclassed in this package and module, so a when over its
 * subtypes can be exhaustive without an else branch, and any such when needs a new branch whenever
 * a class is added here.
 */
sealed class ActionSheet : Event() {

    class LogOutEvent(accountIdParam: AccountIdParam, screenNameParam: ScreenNameParam) : ActionSheet() {
        /**
         * Both values are initialised once, during construction, and are not recomputed; each
         * class in this file passes a different number, and 10000 belongs to this class alone.
         */
        override val id: EventId = id(this, 10000)
        /**
         * Account comes before screen name, and the screen name comes last, in every event here
         * that takes both.
         */
        override val params: Map<String, Any> = toMap(accountIdParam, screenNameParam)
    }

    class NotificationsEvent(accountIdParam: AccountIdParam, screenNameParam: ScreenNameParam) : ActionSheet() {
        override val id: EventId = id(this, 10031)
        override val params: Map<String, Any> = toMap(accountIdParam, screenNameParam)
    }
    
    /**
     * The only event with four arguments; action and namespace sit between account and screen
     * name, so toMap receives them in that order.
     */
    class MuteEvent(
        accountIdParam: AccountIdParam,
        actionParam: ActionParam,
        namespaceParam: NamespaceParam,
        screenNameParam: ScreenNameParam
    ) : ActionSheet() {
        override val id: EventId = id(this, 10032)
        override val params: Map<String, Any> = toMap(accountIdParam, actionParam, namespaceParam, screenNameParam)
    }

    /**
     * Its arguments are named accountId and screen, not the longer names used elsewhere, but they
     * have the same types and reach toMap in the same order.
     */
    class UnassignEvent(accountId: AccountIdParam, screen: ScreenNameParam) : ActionSheet() {
        override val id: EventId = id(this, 10056)
        override val params: Map<String, Any> = toMap(accountId, screen)
    }

    /**
     * Showing and hiding are two classes with their own numbers, 10057 here and 10058 below, not
     * one class with an extra argument.
     */
    class BotShowEvent(accountIdParam: AccountIdParam, screenNameParam: ScreenNameParam) : ActionSheet() {
        override val id: EventId = id(this, 10057)
        override val params: Map<String, Any> = toMap(accountIdParam, screenNameParam)
    }

    class BotHideEvent(accountIdParam: AccountIdParam, screenNameParam: ScreenNameParam) : ActionSheet() {
        override val id: EventId = id(this, 10058)
        override val params: Map<String, Any> = toMap(accountIdParam, screenNameParam)
    }

    /**
     * TypeParam is the only extra argument, placed between account and screen name.
     */
    class UnsubscribeEvent(
        accountIdParam: AccountIdParam,
        typeParam: TypeParam,
        screenNameParam: ScreenNameParam
    ) : ActionSheet() {
        override val id: EventId = id(this, 10059)
        override val params: Map<String, Any> = toMap(accountIdParam, typeParam, screenNameParam)
    }

    /**
     * Resume and pause are split the same way as the bot events, with 10060 here and 10061 below.
     */
    class ResumeAutomationEvent(accountId: AccountIdParam, screen: ScreenNameParam) : ActionSheet() {
        override val id: EventId = id(this, 10060)
        override val params: Map<String, Any> = toMap(accountId, screen)
    }

    class PauseAutomationEvent(accountId: AccountIdParam, screen: ScreenNameParam) : ActionSheet() {
        override val id: EventId = id(this, 10061)
        override val params: Map<String, Any> = toMap(accountId, screen)
    }

    /**
     * Tags, Sequences and Fields take the same three arguments with SubIdParam in the middle; they
     * differ only in class and number.
     */
    class TagsEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
        screenNameParam: ScreenNameParam
    ) : ActionSheet() {
        override val id: EventId = id(this, 10062)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, screenNameParam)
    }

    class SequencesEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
        screenNameParam: ScreenNameParam
    ) : ActionSheet() {
        override val id: EventId = id(this, 10063)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, screenNameParam)
    }

    class FieldsEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
        screenNameParam: ScreenNameParam
    ) : ActionSheet() {
        override val id: EventId = id(this, 10064)
        override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, screenNameParam)
    }

    /**
     * TimeslotParam takes the middle place that SubIdParam holds in the three events above.
     */
    class TimePeriodEvent(
        accountIdParam: AccountIdParam,
        timeslotParam: TimeslotParam,
        screenNameParam: ScreenNameParam
    ) : ActionSheet() {
        override val id: EventId = id(this, 10065)
        override val params: Map<String, Any> = toMap(accountIdParam, timeslotParam, screenNameParam)
    }

    class AssignToMeEvent(accountId: AccountIdParam, screen: ScreenNameParam) : ActionSheet() {
        override val id: EventId = id(this, 10066)
        override val params: Map<String, Any> = toMap(accountId, screen)
    }

    /**
     * Info and Retry take no account argument, so toMap receives only the screen name.
     */
    class InfoEvent(screenNameParam: ScreenNameParam) : ActionSheet() {
        override val id: EventId = id(this, 10097)
        override val params: Map<String, Any> = toMap(screenNameParam)
    }

    class RetryEvent(screenNameParam: ScreenNameParam) : ActionSheet() {
        override val id: EventId = id(this, 10098)
        override val params: Map<String, Any> = toMap(screenNameParam)
    }

    class SendAgainEvent(accountIdParam: AccountIdParam, screenNameParam: ScreenNameParam) : ActionSheet() {
        override val id: EventId = id(this, 10117)
        override val params: Map<String, Any> = toMap(accountIdParam, screenNameParam)
    }

    /**
     * No screen name is passed here; toMap gets the account alone, as in the SmsEdit and EmailEdit
     * clicks below.
     */
    class SettingsEvent(accountIdParam: AccountIdParam) : ActionSheet() {
        override val id: EventId = id(this, 10118)
        override val params: Map<String, Any> = toMap(accountIdParam)
    }

    /**
     * Each copy group is a sealed class holding a ClickedEvent, referred to as
     * ActionSheet.FbCopy.ClickedEvent; a when can match on FbCopy to cover every subclass it has.
     */
    sealed class FbCopy : ActionSheet() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam,
            screenNameParam: ScreenNameParam
        ) : FbCopy() {
            /**
             * The nested class overrides id and params itself, because FbCopy declares no members
             * of its own.
             */
            override val id: EventId = id(this, 10150)
            override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, screenNameParam)
        }

    }

    /**
     * Same shape as FbCopy with its own number; only the outer class separates the two
     * ClickedEvent types.
     */
    sealed class SmsCopy : ActionSheet() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam,
            screenNameParam: ScreenNameParam
        ) : SmsCopy() {
            override val id: EventId = id(this, 10151)
            override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, screenNameParam)
        }

    }

    sealed class EmailCopy : ActionSheet() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam,
            screenNameParam: ScreenNameParam
        ) : EmailCopy() {
            override val id: EventId = id(this, 10152)
            override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, screenNameParam)
        }

    }

    /**
     * Built like the copy groups, with account, SubIdParam and screen name in that order.
     */
    sealed class SmsCall : ActionSheet() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam,
            screenNameParam: ScreenNameParam
        ) : SmsCall() {
            override val id: EventId = id(this, 10153)
            override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, screenNameParam)
        }

    }

    /**
     * The only group here with two subclasses, both taking account and screen name.
     */
    sealed class ChatAgent : ActionSheet() {

        class SelectedEvent(accountIdParam: AccountIdParam, screenNameParam: ScreenNameParam) : ChatAgent() {
            override val id: EventId = id(this, 10158)
            override val params: Map<String, Any> = toMap(accountIdParam, screenNameParam)
        }

        class UnassignedSelectedEvent(accountIdParam: AccountIdParam, screenNameParam: ScreenNameParam) : ChatAgent() {
            override val id: EventId = id(this, 10159)
            override val params: Map<String, Any> = toMap(accountIdParam, screenNameParam)
        }
        
    }

    /**
     * A direct subclass of ActionSheet, declared between groups, so it belongs to none of them.
     */
    class ClearFilterEvent(accountIdParam: AccountIdParam, screenNameParam: ScreenNameParam) : ActionSheet() {
        override val id: EventId = id(this, 10160)
        override val params: Map<String, Any> = toMap(accountIdParam, screenNameParam)
    }

    /**
     * A separate sealed class from ChatAgent, so matching ChatAgent in a when does not catch
     * SelectedAgainEvent.
     */
    sealed class SelectedChatAgent : ActionSheet() {

        class SelectedAgainEvent(accountIdParam: AccountIdParam, screenNameParam: ScreenNameParam) : SelectedChatAgent() {
            override val id: EventId = id(this, 10161)
            override val params: Map<String, Any> = toMap(accountIdParam, screenNameParam)
        }

    }

    /**
     * SmsEdit and EmailEdit clicks pass only the account, unlike the copy groups, which also pass
     * SubIdParam and screen name.
     */
    sealed class SmsEdit : ActionSheet() {

        class ClickedEvent(accountIdParam: AccountIdParam) : SmsEdit() {
            override val id: EventId = id(this, 10213)
            override val params: Map<String, Any> = toMap(accountIdParam)
        }

    }

    sealed class EmailEdit : ActionSheet() {

        class ClickedEvent(accountIdParam: AccountIdParam) : EmailEdit() {
            override val id: EventId = id(this, 10214)
            override val params: Map<String, Any> = toMap(accountIdParam)
        }

    }

    /**
     * WhatsApp and Instagram copy clicks follow the FbCopy shape with numbers 10249 and 10250.
     */
    sealed class WhatsAppCopy : ActionSheet() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam,
            screenNameParam: ScreenNameParam
        ) : WhatsAppCopy() {
            override val id: EventId = id(this, 10249)
            override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, screenNameParam)
        }

    }

    sealed class InstagramCopy : ActionSheet() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam,
            screenNameParam: ScreenNameParam
        ) : InstagramCopy() {
            override val id: EventId = id(this, 10250)
            override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, screenNameParam)
        }

    }

    /**
     * Telegram copy uses the same three arguments in the same order as the other copy groups.
     */
    sealed class TelegramCopy : ActionSheet() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam,
            screenNameParam: ScreenNameParam
        ) : TelegramCopy() {
            override val id: EventId = id(this, 10506)
            override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, screenNameParam)
        }

    }

    /**
     * The last group; like every copy group it holds a ClickedEvent with account, SubIdParam and
     * screen name.
     */
    sealed class TiktokCopy : ActionSheet() {

        class ClickedEvent(
            accountIdParam: AccountIdParam,
            subIdParam: SubIdParam,
            screenNameParam: ScreenNameParam
        ) : TiktokCopy() {
            override val id: EventId = id(this, 10752)
            override val params: Map<String, Any> = toMap(accountIdParam, subIdParam, screenNameParam)
        }

    }

}
