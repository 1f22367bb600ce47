/*
 * Declares a sealed tree of analytics event types under Event. Classes are nested first by group
 * (Messages, SelectBusiness, EditMessage, Toast, IsReady) and then by action. Each leaf is built
 * from typed parameter objects and fixes its EventId through id(...). It also turns those
 * parameters into baseParams with toMap(). Leaves hold no other state. The ids run from 10634 to
 * 10652, and each id is used by exactly one of the nineteen leaves.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

// Events
public sealed class FirstAutomation: Event() {

  /**
   * Grouping node only. Because it is sealed, the compiler knows its direct subclasses, so a when
   * over Messages can be exhaustive without an else branch.
   */
  public sealed class Messages: FirstAutomation() {
    public class OpenedEvent(accountIdParam: AccountIdParam, isEditingAutomationParam: IsEditingAutomationParam): Messages() {
      /**
       * Constructor arguments are not declared as val, so they are not kept as properties. After
       * construction they are reachable only through baseParams, which is computed once when the
       * instance is created.
       */
      override val id: EventId = id(10638)
      override val baseParams: Map<String, Any> = arrayOf(
        accountIdParam,
        isEditingAutomationParam
      ).toMap()
    }

    /**
     * This is a different type from the top-level EditMessage group further down.
     * Messages.EditMessage.ClickedEvent reports 10640 and EditMessage.OpenedEvent reports 10643,
     * even though both take the same two parameter types.
     */
    public sealed class EditMessage: Messages() {
      public class ClickedEvent(accountIdParam: AccountIdParam, editingMessageIndexParam: EditingMessageIndexParam): EditMessage() {
        override val id: EventId = id(10640)
        override val baseParams: Map<String, Any> = arrayOf(
          accountIdParam,
          editingMessageIndexParam
        ).toMap()
      }
    }

    public sealed class Build: Messages() {
      /**
       * This is the largest payload in the file: all six parameters go to toMap() in the order
       * listed. The two counts are passed as separate parameters next to the enabled and edited
       * values, and nothing here compares them.
       */
      public class ClickedEvent(accountIdParam: AccountIdParam, businessTypeIdParam: BusinessTypeIdParam, enabledMessagesParam: EnabledMessagesParam, editedMessagesParam: EditedMessagesParam, enabledMessagesCountParam: EnabledMessagesCountParam, editedMessagesCountParam: EditedMessagesCountParam): Build() {
        override val id: EventId = id(10641)
        override val baseParams: Map<String, Any> = arrayOf(
          accountIdParam,
          businessTypeIdParam,
          enabledMessagesParam,
          editedMessagesParam,
          enabledMessagesCountParam,
          editedMessagesCountParam
        ).toMap()
      }

      /**
       * It is in the same Build group as the click above but has its own id and carries only the
       * account parameter.
       */
      public class ErrorEvent(accountIdParam: AccountIdParam): Build() {
        override val id: EventId = id(10642)
        override val baseParams: Map<String, Any> = arrayOf(
          accountIdParam
        ).toMap()
      }
    }

    /**
     * This is not the same type as SelectBusiness.Skip: this one reports 10639 and that one
     * reports 10636. Code matching on a Skip type therefore has to name its parent group.
     */
    public sealed class Skip: Messages() {
      public class ClickedEvent(accountIdParam: AccountIdParam): Skip() {
        override val id: EventId = id(10639)
        override val baseParams: Map<String, Any> = arrayOf(
          accountIdParam
        ).toMap()
      }
    }
  }

  public sealed class SelectBusiness: FirstAutomation() {
    public class OpenedEvent(accountIdParam: AccountIdParam): SelectBusiness() {
      override val id: EventId = id(10634)
      override val baseParams: Map<String, Any> = arrayOf(
        accountIdParam
      ).toMap()
    }

    public class LoadingErrorEvent(accountIdParam: AccountIdParam): SelectBusiness() {
      override val id: EventId = id(10635)
      override val baseParams: Map<String, Any> = arrayOf(
        accountIdParam
      ).toMap()
    }

    public sealed class Skip: SelectBusiness() {
      public class ClickedEvent(accountIdParam: AccountIdParam): Skip() {
        override val id: EventId = id(10636)
        override val baseParams: Map<String, Any> = arrayOf(
          accountIdParam
        ).toMap()
      }
    }

    /**
     * It is the only SelectBusiness leaf with a second parameter. Its BusinessTypeIdParam is the
     * same type that Messages.Build.ClickedEvent carries.
     */
    public class SelectedEvent(accountIdParam: AccountIdParam, businessTypeIdParam: BusinessTypeIdParam): SelectBusiness() {
      override val id: EventId = id(10637)
      override val baseParams: Map<String, Any> = arrayOf(
        accountIdParam,
        businessTypeIdParam
      ).toMap()
    }
  }

  public sealed class EditMessage: FirstAutomation() {
    public class OpenedEvent(accountIdParam: AccountIdParam, editingMessageIndexParam: EditingMessageIndexParam): EditMessage() {
      override val id: EventId = id(10643)
      override val baseParams: Map<String, Any> = arrayOf(
        accountIdParam,
        editingMessageIndexParam
      ).toMap()
    }

    public sealed class Save: EditMessage() {
      /**
       * This event has four parameters. The index parameter type is shared with
       * Messages.EditMessage.ClickedEvent and EditMessage.OpenedEvent, so the same index type
       * appears in three events across two groups.
       */
      public class ClickedEvent(accountIdParam: AccountIdParam, editingMessageIndexParam: EditingMessageIndexParam, isMessageEnabledParam: IsMessageEnabledParam, isMessageEditedParam: IsMessageEditedParam): Save() {
        override val id: EventId = id(10644)
        override val baseParams: Map<String, Any> = arrayOf(
          accountIdParam,
          editingMessageIndexParam,
          isMessageEnabledParam,
          isMessageEditedParam
        ).toMap()
      }
    }
  }

  /**
   * Ids are not contiguous per group: Toast's 10649 and 10650 fall between IsReady's 10648 and
   * 10651.
   */
  public sealed class Toast: FirstAutomation() {
    public class OpenedEvent(accountIdParam: AccountIdParam): Toast() {
      override val id: EventId = id(10649)
      override val baseParams: Map<String, Any> = arrayOf(
        accountIdParam
      ).toMap()
    }

    public class ClickedEvent(accountIdParam: AccountIdParam): Toast() {
      override val id: EventId = id(10650)
      override val baseParams: Map<String, Any> = arrayOf(
        accountIdParam
      ).toMap()
    }
  }

  /**
   * This is the largest group, with six leaves. Every leaf builds baseParams from the single
   * AccountIdParam, so the leaves are told apart only by their id.
   */
  public sealed class IsReady: FirstAutomation() {
    public class OpenedEvent(accountIdParam: AccountIdParam): IsReady() {
      override val id: EventId = id(10645)
      override val baseParams: Map<String, Any> = arrayOf(
        accountIdParam
      ).toMap()
    }

    public sealed class TestBot: IsReady() {
      public class ClickedEvent(accountIdParam: AccountIdParam): TestBot() {
        override val id: EventId = id(10646)
        override val baseParams: Map<String, Any> = arrayOf(
          accountIdParam
        ).toMap()
      }
    }

    public sealed class Edit: IsReady() {
      public class ClickedEvent(accountIdParam: AccountIdParam): Edit() {
        override val id: EventId = id(10647)
        override val baseParams: Map<String, Any> = arrayOf(
          accountIdParam
        ).toMap()
      }
    }

    public sealed class Done: IsReady() {
      public class ClickedEvent(accountIdParam: AccountIdParam): Done() {
        override val id: EventId = id(10648)
        override val baseParams: Map<String, Any> = arrayOf(
          accountIdParam
        ).toMap()
      }
    }

    public sealed class ShareQr: IsReady() {
      public class ClickedEvent(accountIdParam: AccountIdParam): ShareQr() {
        override val id: EventId = id(10651)
        override val baseParams: Map<String, Any> = arrayOf(
          accountIdParam
        ).toMap()
      }
    }

    public sealed class ShareLink: IsReady() {
      public class ClickedEvent(accountIdParam: AccountIdParam): ShareLink() {
        /**
         * This has the highest id in the file, 10652.
         */
        override val id: EventId = id(10652)
        override val baseParams: Map<String, Any> = arrayOf(
          accountIdParam
        ).toMap()
      }
    }
  }
}
