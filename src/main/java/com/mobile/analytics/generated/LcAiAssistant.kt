/*
 * Events for LcAiAssistant: an open, an error, and clicks on Action, Discard, TryAgain,
 * AiVariantBubble and Replace. Apart from OpenedEvent, which reports only the account id, every
 * event also carries an AiActionTypeParam. Replace.ClickedEvent adds an IsFromToastParam. Each
 * concrete class passes itself and its own numeric code to id, and builds baseParams with toMap
 * from its constructor arguments.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

internal sealed class LcAiAssistant : Event() {
  internal sealed class Discard : LcAiAssistant() {
    internal class ClickedEvent(
      accountIdParam: AccountIdParam,
      aiActionTypeParam: AiActionTypeParam
    ) : Discard() {
      /**
       * Codes in this file run from 10685 to 10691, one per event, and are listed out of numeric
       * order in the source.
       */
      override val id: EventId = id(this@ClickedEvent, 10689)

      override val baseParams: Map<String, Any> = toMap(accountIdParam, aiActionTypeParam)
    }
  }

  internal sealed class TryAgain : LcAiAssistant() {
    internal class ClickedEvent(
      accountIdParam: AccountIdParam,
      aiActionTypeParam: AiActionTypeParam
    ) : TryAgain() {
      override val id: EventId = id(this@ClickedEvent, 10688)

      override val baseParams: Map<String, Any> = toMap(accountIdParam, aiActionTypeParam)
    }
  }

  internal sealed class AiVariantBubble : LcAiAssistant() {
    internal class ClickedEvent(
      accountIdParam: AccountIdParam,
      aiActionTypeParam: AiActionTypeParam
    ) : AiVariantBubble() {
      override val id: EventId = id(this@ClickedEvent, 10691)

      override val baseParams: Map<String, Any> = toMap(accountIdParam, aiActionTypeParam)
    }
  }

  /**
   * ErrorEvent sits directly under LcAiAssistant rather than under a sealed click group, yet takes
   * the same two parameters as the clicks.
   */
  internal class ErrorEvent(
    accountIdParam: AccountIdParam,
    aiActionTypeParam: AiActionTypeParam
  ) : LcAiAssistant() {
    override val id: EventId = id(this@ErrorEvent, 10690)

    override val baseParams: Map<String, Any> = toMap(accountIdParam, aiActionTypeParam)
  }

  internal class OpenedEvent(
    accountIdParam: AccountIdParam
  ) : LcAiAssistant() {
    override val id: EventId = id(this@OpenedEvent, 10685)

    override val baseParams: Map<String, Any> = toMap(accountIdParam)
  }

  internal sealed class Replace : LcAiAssistant() {
    internal class ClickedEvent(
      accountIdParam: AccountIdParam,
      aiActionTypeParam: AiActionTypeParam,
      isFromToastParam: IsFromToastParam
    ) : Replace() {
      override val id: EventId = id(this@ClickedEvent, 10687)

      /**
       * Three parameters here, the most in this file; the call wraps across two lines but is a
       * single toMap invocation.
       */
      override val baseParams: Map<String, Any> = toMap(accountIdParam, aiActionTypeParam,
          isFromToastParam)
    }
  }

  internal sealed class Action : LcAiAssistant() {
    internal class ClickedEvent(
      accountIdParam: AccountIdParam,
      aiActionTypeParam: AiActionTypeParam
    ) : Action() {
      override val id: EventId = id(this@ClickedEvent, 10686)

      override val baseParams: Map<String, Any> = toMap(accountIdParam, aiActionTypeParam)
    }
  }
}
