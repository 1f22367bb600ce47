/*
 * Defines the analytics events for automation actions. Each concrete class is an Event that passes
 * a fixed numeric code to id(this, ...) and builds baseParams with toMap from its constructor
 * arguments. Those typed parameters are consumed once during construction and never kept as
 * properties, so an event's payload cannot change after it is created. Nested sealed classes such
 * as SortTags.Menu only group related events and hold no state of their own.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

/**
 * Sealed, so every subtype lives in this file and a when over Automation can be exhaustive; adding
 * a class here leaves such a when incomplete until it handles the new case.
 */
sealed class Automation : Event() {
  /**
   * Takes the same three parameters as SearchTagEvent, so only the class and the code handed to id
   * (10069 here, 10068 there) tell the two apart.
   */
  class SearchSequenceEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
    symbolsCountParam: SymbolsCountParam,
  ) : Automation() {
    /**
     * Property initializers run top to bottom, so baseParams is still unassigned when id(this,
     * ...) runs and id must not read it from the instance.
     */
    override val id: EventId = id(this, 10069)
    /**
     * The map lists the parameters in constructor order; the Search events send symbolsCountParam
     * where the Remove and Add events send sourceParam.
     */
    override val baseParams: Map<String, Any> = toMap(
      accountIdParam,
      subIdParam,
      symbolsCountParam,
    )
  }

  class SearchTagEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
    symbolsCountParam: SymbolsCountParam,
  ) : Automation() {
    override val id: EventId = id(this, 10068)
    override val baseParams: Map<String, Any> = toMap(
      accountIdParam,
      subIdParam,
      symbolsCountParam,
    )
  }

  class RemoveSequenceEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
    sourceParam: SourceParam,
  ) : Automation() {
    override val id: EventId = id(this, 10071)
    override val baseParams: Map<String, Any> = toMap(
      accountIdParam,
      subIdParam,
      sourceParam,
    )
  }

  class RemoveTagEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
    sourceParam: SourceParam,
  ) : Automation() {
    override val id: EventId = id(this, 10070)
    override val baseParams: Map<String, Any> = toMap(
      accountIdParam,
      subIdParam,
      sourceParam,
    )
  }

  /**
   * SortTags, SortSequences and SortCufs repeat one shape: a Menu.ClickedEvent with only account
   * and sub id, and a SortEvent that adds typeParam and isAscendingParam, each of the six with its
   * own code.
   */
  sealed class SortTags : Automation() {
    sealed class Menu : SortTags() {
      class ClickedEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
      ) : Menu() {
        override val id: EventId = id(this, 10253)
        override val baseParams: Map<String, Any> = toMap(
          accountIdParam,
          subIdParam,
        )
      }
    }

    /**
     * A sort in either direction is reported through this one class and code 10256, so only
     * isAscendingParam tells the two directions apart.
     */
    class SortEvent(
      accountIdParam: AccountIdParam,
      subIdParam: SubIdParam,
      typeParam: TypeParam,
      isAscendingParam: IsAscendingParam,
    ) : SortTags() {
      override val id: EventId = id(this, 10256)
      override val baseParams: Map<String, Any> = toMap(
        accountIdParam,
        subIdParam,
        typeParam,
        isAscendingParam,
      )
    }
  }

  sealed class SortSequences : Automation() {
    sealed class Menu : SortSequences() {
      class ClickedEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
      ) : Menu() {
        override val id: EventId = id(this, 10254)
        override val baseParams: Map<String, Any> = toMap(
          accountIdParam,
          subIdParam,
        )
      }
    }

    class SortEvent(
      accountIdParam: AccountIdParam,
      subIdParam: SubIdParam,
      typeParam: TypeParam,
      isAscendingParam: IsAscendingParam,
    ) : SortSequences() {
      override val id: EventId = id(this, 10257)
      override val baseParams: Map<String, Any> = toMap(
        accountIdParam,
        subIdParam,
        typeParam,
        isAscendingParam,
      )
    }
  }

  sealed class SortCufs : Automation() {
    sealed class Menu : SortCufs() {
      class ClickedEvent(
        accountIdParam: AccountIdParam,
        subIdParam: SubIdParam,
      ) : Menu() {
        override val id: EventId = id(this, 10255)
        override val baseParams: Map<String, Any> = toMap(
          accountIdParam,
          subIdParam,
        )
      }
    }

    class SortEvent(
      accountIdParam: AccountIdParam,
      subIdParam: SubIdParam,
      typeParam: TypeParam,
      isAscendingParam: IsAscendingParam,
    ) : SortCufs() {
      override val id: EventId = id(this, 10258)
      override val baseParams: Map<String, Any> = toMap(
        accountIdParam,
        subIdParam,
        typeParam,
        isAscendingParam,
      )
    }
  }

  /**
   * The only event in this file that takes screenNameParam in place of sourceParam.
   */
  class CreateTagEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
    screenNameParam: ScreenNameParam,
  ) : Automation() {
    override val id: EventId = id(this, 10072)
    override val baseParams: Map<String, Any> = toMap(
      accountIdParam,
      subIdParam,
      screenNameParam,
    )
  }

  class AddTagEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
    sourceParam: SourceParam,
  ) : Automation() {
    override val id: EventId = id(this, 10073)
    override val baseParams: Map<String, Any> = toMap(
      accountIdParam,
      subIdParam,
      sourceParam,
    )
  }

  class AddSequenceEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
    sourceParam: SourceParam,
  ) : Automation() {
    override val id: EventId = id(this, 10074)
    override val baseParams: Map<String, Any> = toMap(
      accountIdParam,
      subIdParam,
      sourceParam,
    )
  }

  /**
   * Carries the most parameters here, five, and reuses the TypeParam type that the SortEvent
   * classes take.
   */
  class EditFieldEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
    fieldIdParam: FieldIdParam,
    typeParam: TypeParam,
    sourceParam: SourceParam,
  ) : Automation() {
    override val id: EventId = id(this, 10076)
    override val baseParams: Map<String, Any> = toMap(
      accountIdParam,
      subIdParam,
      fieldIdParam,
      typeParam,
      sourceParam,
    )
  }

  /**
   * This and the four events after it send only the account and sub id pair, so their code is all
   * that sets them apart.
   */
  class NeedProToCreateTagEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
  ) : Automation() {
    override val id: EventId = id(this, 10087)
    override val baseParams: Map<String, Any> = toMap(
      accountIdParam,
      subIdParam,
    )
  }

  /**
   * Pairs by name with SearchTagEvent but drops symbolsCountParam, so a cancel reports no count;
   * SearchSequenceCanceledEvent does the same.
   */
  class SearchTagCanceledEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
  ) : Automation() {
    override val id: EventId = id(this, 10089)
    override val baseParams: Map<String, Any> = toMap(
      accountIdParam,
      subIdParam,
    )
  }

  class FieldStartSearchEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
  ) : Automation() {
    override val id: EventId = id(this, 10090)
    override val baseParams: Map<String, Any> = toMap(
      accountIdParam,
      subIdParam,
    )
  }

  class SearchSequenceCanceledEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
  ) : Automation() {
    override val id: EventId = id(this, 10091)
    override val baseParams: Map<String, Any> = toMap(
      accountIdParam,
      subIdParam,
    )
  }

  /**
   * Every code in this file differs from the others; a new event needs a code not already used
   * here to stay distinct by id.
   */
  class OpenFieldFolderEvent(
    accountIdParam: AccountIdParam,
    subIdParam: SubIdParam,
  ) : Automation() {
    override val id: EventId = id(this, 10210)
    override val baseParams: Map<String, Any> = toMap(
      accountIdParam,
      subIdParam,
    )
  }
}
