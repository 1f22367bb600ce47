/*
 * Defines the FensaLiaPage events: three top-level events, OpenedEvent, AccountsLoadedEvent and
 * UnknownErrorEvent, plus click and swipe events grouped under nested sealed classes, with
 * MetaWizardWorkaround nesting one level deeper. Each event is a final class whose constructor
 * takes typed param objects. At construction it fixes its id with id(...) and passes those
 * objects, in declared order, to toMap to build baseParams. Most events take only SourceParam;
 * CountParam and IsFbIgWizardEnabledParam each appear on three events.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

/**
 * Sealed, so every event subclass lives in this package and a `when` over FensaLiaPage can be
 * exhaustive. The nested sealed groups only namespace events by page element and carry no id or
 * params of their own.
 */
sealed class FensaLiaPage : Event() {

    /**
     * An OpenedEvent exists both here and under NeedPermissions. They are distinct types with ids
     * 10287 and 10374, so code must name the enclosing class to pick one.
     */
    class OpenedEvent(
        sourceParam: SourceParam
    ) : FensaLiaPage() {
        override val id: EventId = id(10287)
        override val baseParams: Map<String, Any> = arrayOf(
            sourceParam
        ).toMap()
    }

    class AccountsLoadedEvent(
        countParam: CountParam,
        sourceParam: SourceParam,
        hasInstagramAppParam: HasInstagramAppParam,
        hasFacebookAppParam: HasFacebookAppParam,
        hasFbMessengerAppParam: HasFbMessengerAppParam,
        hasWhatsappAppParam: HasWhatsappAppParam,
        isFbIgWizardEnabledParam: IsFbIgWizardEnabledParam
    ) : FensaLiaPage() {
        override val id: EventId = id(10376)
        /**
         * Seven entries go to toMap in constructor order: count and source first, then the four
         * Has...AppParam values and IsFbIgWizardEnabledParam. A new constructor param must also be
         * listed here, or it is accepted but never reported.
         */
        override val baseParams: Map<String, Any> = arrayOf(
            countParam,
            sourceParam,
            hasInstagramAppParam,
            hasFacebookAppParam,
            hasFbMessengerAppParam,
            hasWhatsappAppParam,
            isFbIgWizardEnabledParam
        ).toMap()
    }

    /**
     * Ids are not in declaration order: UnknownErrorEvent is 10375, while AccountsLoadedEvent
     * above is 10376, so nothing may rely on ids ascending through the file.
     */
    class UnknownErrorEvent(
        sourceParam: SourceParam
    ) : FensaLiaPage() {
        override val id: EventId = id(10375)
        override val baseParams: Map<String, Any> = arrayOf(
            sourceParam
        ).toMap()
    }

    sealed class NeedPermissions : FensaLiaPage() {

        class OpenedEvent(
            sourceParam: SourceParam
        ) : NeedPermissions() {
            override val id: EventId = id(10374)
            override val baseParams: Map<String, Any> = arrayOf(
                sourceParam
            ).toMap()
        }
    }

    sealed class IDontSeeAnAcc : FensaLiaPage() {

        /**
         * Unlike its siblings, this event takes no SourceParam, so its baseParams hold only the
         * count.
         */
        class ClickedEvent(
            countParam: CountParam
        ) : IDontSeeAnAcc() {
            override val id: EventId = id(10514)
            override val baseParams: Map<String, Any> = arrayOf(
                countParam
            ).toMap()
        }
    }

    sealed class ConnectAnotherAcc : FensaLiaPage() {

        class ClickedEvent(
            countParam: CountParam,
            sourceParam: SourceParam
        ) : ConnectAnotherAcc() {
            override val id: EventId = id(10721)
            override val baseParams: Map<String, Any> = arrayOf(
                countParam,
                sourceParam
            ).toMap()
        }
    }

    sealed class PageConnect : FensaLiaPage() {

        /**
         * PageConnect.SuccessEvent and ConnectPage.ClickedEvent take the same two params, source
         * then the wizard flag, but keep separate ids, 10722 and 10292.
         */
        class SuccessEvent(
            sourceParam: SourceParam,
            isFbIgWizardEnabledParam: IsFbIgWizardEnabledParam
        ) : PageConnect() {
            override val id: EventId = id(10722)
            override val baseParams: Map<String, Any> = arrayOf(
                sourceParam,
                isFbIgWizardEnabledParam
            ).toMap()
        }
    }

    sealed class Retry : FensaLiaPage() {

        class ClickedEvent(
            sourceParam: SourceParam
        ) : Retry() {
            override val id: EventId = id(10288)
            override val baseParams: Map<String, Any> = arrayOf(
                sourceParam
            ).toMap()
        }
    }

    sealed class Refresh : FensaLiaPage() {

        /**
         * Refresh holds two events with identical SourceParam payloads that differ only in id,
         * 10289 and 10290, so the id alone tells a click from a swipe.
         */
        class ClickedEvent(
            sourceParam: SourceParam
        ) : Refresh() {
            override val id: EventId = id(10289)
            override val baseParams: Map<String, Any> = arrayOf(
                sourceParam
            ).toMap()
        }

        class SwipedEvent(
            sourceParam: SourceParam
        ) : Refresh() {
            override val id: EventId = id(10290)
            override val baseParams: Map<String, Any> = arrayOf(
                sourceParam
            ).toMap()
        }
    }

    sealed class ConnectPage : FensaLiaPage() {

        class ClickedEvent(
            sourceParam: SourceParam,
            isFbIgWizardEnabledParam: IsFbIgWizardEnabledParam
        ) : ConnectPage() {
            override val id: EventId = id(10292)
            override val baseParams: Map<String, Any> = arrayOf(
                sourceParam,
                isFbIgWizardEnabledParam
            ).toMap()
        }
    }

    sealed class HowToConnect : FensaLiaPage() {

        /**
         * HowToConnect and Hint each hold one ClickedEvent, with the consecutive ids 10293 and
         * 10294.
         */
        class ClickedEvent(
            sourceParam: SourceParam
        ) : HowToConnect() {
            override val id: EventId = id(10293)
            override val baseParams: Map<String, Any> = arrayOf(
                sourceParam
            ).toMap()
        }
    }

    sealed class Hint : FensaLiaPage() {

        class ClickedEvent(
            sourceParam: SourceParam
        ) : Hint() {
            override val id: EventId = id(10294)
            override val baseParams: Map<String, Any> = arrayOf(
                sourceParam
            ).toMap()
        }
    }

    /**
     * This group adds a second nesting level. Each of its four child groups holds one ClickedEvent
     * with only SourceParam, and their ids 10727 to 10730 are assigned out of declaration order,
     * with CouldntDisable getting the highest.
     */
    sealed class MetaWizardWorkaround : FensaLiaPage() {

        sealed class CouldntDisable : MetaWizardWorkaround() {

            class ClickedEvent(
                sourceParam: SourceParam
            ) : CouldntDisable() {
                override val id: EventId = id(10730)
                override val baseParams: Map<String, Any> = arrayOf(
                    sourceParam
                ).toMap()
            }
        }

        sealed class GoToSettings : MetaWizardWorkaround() {

            class ClickedEvent(
                sourceParam: SourceParam
            ) : GoToSettings() {
                override val id: EventId = id(10727)
                override val baseParams: Map<String, Any> = arrayOf(
                    sourceParam
                ).toMap()
            }
        }

        sealed class Explanation : MetaWizardWorkaround() {

            class ClickedEvent(
                sourceParam: SourceParam
            ) : Explanation() {
                override val id: EventId = id(10728)
                override val baseParams: Map<String, Any> = arrayOf(
                    sourceParam
                ).toMap()
            }
        }

        sealed class ContinueWithFb : MetaWizardWorkaround() {

            /**
             * This is the last event in the file; like its three siblings it wraps one
             * SourceParam, here with id 10729.
             */
            class ClickedEvent(
                sourceParam: SourceParam
            ) : ContinueWithFb() {
                override val id: EventId = id(10729)
                override val baseParams: Map<String, Any> = arrayOf(
                    sourceParam
                ).toMap()
            }
        }
    }
}
