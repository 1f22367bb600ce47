/*
 * Declares the action-sheet analytics events as a closed hierarchy under ActionSheet, which
 * extends Event. Each concrete class, when constructed, stores a fixed numeric code from id(this,
 * code) and a baseParams map that toMap builds from its typed constructor arguments, passed in
 * declaration order. The constructor arguments are plain parameters, not properties, so they are
 * read only while these two fields initialize, and both values stay fixed for the event's
 * lifetime. No two classes in this hierarchy pass the same code.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

/**
 * Only classes nested in this body can call the private constructor, so every ActionSheet event
 * has to be declared here. Because the class is abstract, only the leaf event classes are ever
 * instantiated.
 */
abstract class ActionSheet private constructor() : Event() {
  /**
   * Parameter names vary between events, snake_case here and shorter names elsewhere. Only the
   * values reach toMap, so renaming a parameter leaves the map unchanged, though callers that use
   * named arguments would break.
   */
  class LogOutEvent(account_id: AccountIdParam, screen_name: ScreenNameParam) : ActionSheet() {
    /**
     * This is evaluated once during construction. It passes this while the subclass is still
     * initializing, so baseParams below is not yet set at that moment.
     */
    override val id: EventId = id(this, 10000)

    override val baseParams: Map<String, Any> = toMap(account_id, screen_name)
  }

  /**
   * UnassignEvent, ResumeAutomationEvent and AssignToMeEvent use the same account-and-screen shape
   * as LogOutEvent.
   */
  class UnassignEvent(accountId: AccountIdParam, screen: ScreenNameParam) : ActionSheet() {
    override val id: EventId = id(this, 10056)

    override val baseParams: Map<String, Any> = toMap(accountId, screen)
  }

  class BotShowEvent(accountIdParam: AccountIdParam, screenNameParam: ScreenNameParam) : ActionSheet() {
    override val id: EventId = id(this, 10057)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, screenNameParam)
  }

  class BotHideEvent(accountIdParam: AccountIdParam, screenNameParam: ScreenNameParam) : ActionSheet() {
    override val id: EventId = id(this, 10058)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, screenNameParam)
  }

  /**
   * This is the only event here that carries a TypeParam, placed between the account id and the
   * screen name.
   */
  class UnsubscribeEvent(
    accountIdParam: AccountIdParam,
    typeParam: TypeParam,
    screenNameParam: ScreenNameParam
  ) : ActionSheet() {
    override val id: EventId = id(this, 10059)

    override val baseParams: Map<String, Any> = toMap(
      accountIdParam,
      typeParam,
      screenNameParam
    )
  }

  class ResumeAutomationEvent(accountId: AccountIdParam, screen: ScreenNameParam) :
      ActionSheet() {
    override val id: EventId = id(this, 10060)

    override val baseParams: Map<String, Any> = toMap(accountId, screen)
  }

  /**
   * FieldsEvent, TagsEvent and SequencesEvent take the same three parameters in the same order.
   * They differ only in class and code: 10064, 10062 and 10063.
   */
  class FieldsEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
    screenNameParam: ScreenNameParam
  ) : ActionSheet() {
    override val id: EventId = id(this, 10064)

    override val baseParams: Map<String, Any> = toMap(
      accountIdParam,
      subIdParam,
      screenNameParam
    )
  }

  /**
   * It has the same shape as the three-parameter events, but with a TimeslotParam in the middle
   * slot.
   */
  class TimePeriodEvent(
    accountIdParam: AccountIdParam,
    timeslotParam: TimeslotParam,
    screenNameParam: ScreenNameParam
  ) : ActionSheet() {
    override val id: EventId = id(this, 10065)

    override val baseParams: Map<String, Any> = toMap(
      accountIdParam,
      timeslotParam,
      screenNameParam
    )
  }

  class TagsEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
    screenNameParam: ScreenNameParam
  ) : ActionSheet() {
    override val id: EventId = id(this, 10062)

    override val baseParams: Map<String, Any> = toMap(
      accountIdParam,
      subIdParam,
      screenNameParam
    )
  }

  class SequencesEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
    screenNameParam: ScreenNameParam
  ) : ActionSheet() {
    override val id: EventId = id(this, 10063)

    override val baseParams: Map<String, Any> = toMap(
      accountIdParam,
      subIdParam,
      screenNameParam
    )
  }

  class AssignToMeEvent(accountId: AccountIdParam, screen: ScreenNameParam) :
      ActionSheet() {
    override val id: EventId = id(this, 10066)

    override val baseParams: Map<String, Any> = toMap(accountId, screen)
  }

  /**
   * Its parameters match LogOutEvent's, so the class and the code passed to id are what set it
   * apart.
   */
  class ClearFilterEvent(accountIdParam: AccountIdParam, screenNameParam: ScreenNameParam) :
      ActionSheet() {
    override val id: EventId = id(this, 10160)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, screenNameParam)
  }

  /**
   * Each Copy, Call or Edit group nests one class named ClickedEvent, so callers reach it through
   * its group, for example ActionSheet.EmailCopy.ClickedEvent. The group's private constructor is
   * reachable only from that nested class, and the group reaches ActionSheet's private constructor
   * because it is nested there.
   */
  abstract class EmailCopy private constructor() : ActionSheet() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
      subIdParam: SubIdParam,
      screenNameParam: ScreenNameParam
    ) : EmailCopy() {
      override val id: EventId = id(this, 10152)

      override val baseParams: Map<String, Any> = toMap(
        accountIdParam,
        subIdParam,
        screenNameParam
      )
    }

  }

  /**
   * The groups from here through TelegramCopy share EmailCopy's parameter shape exactly; only the
   * code passed to id differs between them.
   */
  abstract class SmsCopy private constructor() : ActionSheet() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
      subIdParam: SubIdParam,
      screenNameParam: ScreenNameParam
    ) : SmsCopy() {
      override val id: EventId = id(this, 10151)

      override val baseParams: Map<String, Any> = toMap(
        accountIdParam,
        subIdParam,
        screenNameParam
      )
    }

  }

  abstract class SmsCall private constructor() : ActionSheet() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
      subIdParam: SubIdParam,
      screenNameParam: ScreenNameParam
    ) : SmsCall() {
      override val id: EventId = id(this, 10153)

      override val baseParams: Map<String, Any> = toMap(
        accountIdParam,
        subIdParam,
        screenNameParam
      )
    }

  }

  abstract class WhatsAppCopy private constructor() : ActionSheet() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
      subIdParam: SubIdParam,
      screenNameParam: ScreenNameParam
    ) : WhatsAppCopy() {
      override val id: EventId = id(this, 10249)

      override val baseParams: Map<String, Any> = toMap(
        accountIdParam,
        subIdParam,
        screenNameParam
      )
    }

  }

  abstract class InstagramCopy private constructor() : ActionSheet() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
      subIdParam: SubIdParam,
      screenNameParam: ScreenNameParam
    ) : InstagramCopy() {
      override val id: EventId = id(this, 10250)

      override val baseParams: Map<String, Any> = toMap(
        accountIdParam,
        subIdParam,
        screenNameParam
      )
    }

  }

  abstract class TiktokCopy private constructor() : ActionSheet() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
      subIdParam: SubIdParam,
      screenNameParam: ScreenNameParam
    ) : TiktokCopy() {
      override val id: EventId = id(this, 10752)

      override val baseParams: Map<String, Any> = toMap(
        accountIdParam,
        subIdParam,
        screenNameParam
      )
    }

  }

  abstract class FbCopy private constructor() : ActionSheet() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
      subIdParam: SubIdParam,
      screenNameParam: ScreenNameParam
    ) : FbCopy() {
      override val id: EventId = id(this, 10150)

      override val baseParams: Map<String, Any> = toMap(
        accountIdParam,
        subIdParam,
        screenNameParam
      )
    }

  }

  abstract class TelegramCopy private constructor() : ActionSheet() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
      subIdParam: SubIdParam,
      screenNameParam: ScreenNameParam
    ) : TelegramCopy() {
      override val id: EventId = id(this, 10506)

      override val baseParams: Map<String, Any> = toMap(
        accountIdParam,
        subIdParam,
        screenNameParam
      )
    }

  }

  /**
   * SmsEdit and EmailEdit events take only the account id, so their maps have no screen name or
   * SubIdParam entry.
   */
  abstract class SmsEdit private constructor() : ActionSheet() {
    class ClickedEvent(accountIdParam: AccountIdParam) : SmsEdit() {
      override val id: EventId = id(this, 10213)

      override val baseParams: Map<String, Any> = toMap(accountIdParam)
    }

  }

  abstract class EmailEdit private constructor() : ActionSheet() {
    class ClickedEvent(accountIdParam: AccountIdParam) : EmailEdit() {
      override val id: EventId = id(this, 10214)

      override val baseParams: Map<String, Any> = toMap(accountIdParam)
    }

  }

  /**
   * ChatAgent is the only group here with two events. Both take account id and screen name and use
   * the adjacent codes 10158 and 10159.
   */
  abstract class ChatAgent private constructor() : ActionSheet() {
    class SelectedEvent(accountIdParam: AccountIdParam, screenNameParam: ScreenNameParam) :
        ChatAgent() {
      override val id: EventId = id(this, 10158)

      override val baseParams: Map<String, Any> = toMap(accountIdParam, screenNameParam)
    }

    class UnassignedSelectedEvent(accountIdParam: AccountIdParam, screenNameParam: ScreenNameParam) :
        ChatAgent() {
      override val id: EventId = id(this, 10159)

      override val baseParams: Map<String, Any> = toMap(accountIdParam, screenNameParam)
    }

  }

  /**
   * This is a separate group rather than a third ChatAgent event, so it is addressed as
   * SelectedChatAgent.SelectedAgainEvent.
   */
  abstract class SelectedChatAgent private constructor() : ActionSheet() {
    class SelectedAgainEvent(accountIdParam: AccountIdParam, screenNameParam: ScreenNameParam) :
        SelectedChatAgent() {
      override val id: EventId = id(this, 10161)

      override val baseParams: Map<String, Any> = toMap(accountIdParam, screenNameParam)
    }

  }
}
