/*
 * Defines a closed tree of analytics events, each leaf a class that fixes a numeric id and builds
 * its parameters from the typed values it is given. Every leaf overrides id with a constant passed
 * through id(...) and params with toMap(...) over its constructor arguments, so both are settled
 * when the object is built and hold no other state. Constructor arguments are plain parameters,
 * not properties, so params is the only way to read them back. Short names such as Back, GoLive,
 * Segment, OpenedEvent and ClickedEvent recur at several levels, so callers pick an event by its
 * full nested path.
 */
package com.mobile.analytics.event

/**
 * Sealed, so the events in this file form a closed set and a `when` over SyvoTro can be
 * exhaustive without an else branch. Each leaf has its own numeric id and no two ids here are
 * equal, so a new event needs an id not already taken in this file.
 */
sealed class SyvoTro : Event() {
  /**
   * Groups the events of the draft alert; being sealed it only serves as a branch for a `when`,
   * and it has no instances of its own.
   */
  sealed class DraftAlert : SyvoTro() {
    /**
     * Shares its simple name with SyvoTro.OpenedEvent below; the two carry different ids and
     * params, so imports must not mix them up.
     */
    class OpenedEvent(
      accountIdParam: AccountIdParam
    ) : DraftAlert() {
      /**
       * Ids do not follow declaration order here: Continue, declared after StartFresh, takes 10761
       * and StartFresh takes 10762, so ids cannot be inferred from position.
       */
      override val id: EventId = id(10760)
      /**
       * Only the account id is passed, so a consumer of this event sees one parameter.
       */
      override val params = toMap(accountIdParam)
    }
    sealed class StartFresh : DraftAlert() {
      class ClickedEvent(
        accountIdParam: AccountIdParam
      ) : StartFresh() {
        override val id: EventId = id(10762)
        override val params = toMap(accountIdParam)
      }
    }
    sealed class Continue : DraftAlert() {
      class ClickedEvent(
        accountIdParam: AccountIdParam
      ) : Continue() {
        override val id: EventId = id(10761)
        override val params = toMap(accountIdParam)
      }
    }
  }
  /**
   * Unlike DraftAlert.OpenedEvent, this open event also records whether it is the first session,
   * giving two params.
   */
  class OpenedEvent(
    accountIdParam: AccountIdParam,
    isFirstSessionParam: IsFirstSessionParam
  ) : SyvoTro() {
    override val id: EventId = id(10763)
    override val params = toMap(accountIdParam, isFirstSessionParam)
  }
  sealed class Loading : SyvoTro() {
    /**
     * Holds no error detail, only the account id, unlike PublishedFlow.Loading.ErrorEvent, which
     * adds an error reason.
     */
    class ErrorEvent(
      accountIdParam: AccountIdParam
    ) : Loading() {
      override val id: EventId = id(10764)
      override val params = toMap(accountIdParam)
    }
  }
  sealed class Next : SyvoTro() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
      stepParam: StepParam,
      isValidParam: IsValidParam
    ) : Next() {
      override val id: EventId = id(10765)
      /**
       * The order given to toMap is account, step, validity; the same order as the constructor.
       */
      override val params = toMap(accountIdParam, stepParam, isValidParam)
    }
  }
  sealed class PreviewAndGoLive : SyvoTro() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
      isFirstSessionParam: IsFirstSessionParam,
      isValidParam: IsValidParam
    ) : PreviewAndGoLive() {
      /**
       * PreviewAndGoLive takes 10767 while Preview, declared after it, takes 10766, so the ids
       * again do not follow declaration order.
       */
      override val id: EventId = id(10767)
      override val params = toMap(accountIdParam, isFirstSessionParam, isValidParam)
    }
  }
  sealed class Preview : SyvoTro() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
      stepParam: StepParam
    ) : Preview() {
      /**
       * Preview.ClickedEvent is a direct child of Preview, while Segment, GoLive and Back below
       * are further sealed branches under it, so a `when` over Preview must cover all four.
       */
      override val id: EventId = id(10766)
      override val params = toMap(accountIdParam, stepParam)
    }
    sealed class Segment : Preview() {
      class ClickedEvent(
        accountIdParam: AccountIdParam,
        segmentParam: SegmentParam,
      ) : Segment() {
        override val id: EventId = id(10773)
        override val params = toMap(accountIdParam, segmentParam)
      }
    }
    /**
     * Differs from the top-level GoLive: this one is a Preview branch with id 10774 and only the
     * account id, while SyvoTro.GoLive.ClickedEvent also carries validity.
     */
    sealed class GoLive : Preview() {
      class ClickedEvent(
        accountIdParam: AccountIdParam
      ) : GoLive() {
        override val id: EventId = id(10774)
        override val params = toMap(accountIdParam)
      }
    }
    sealed class Back : Preview() {
      class ClickedEvent(
        accountIdParam: AccountIdParam
      ) : Back() {
        override val id: EventId = id(10775)
        override val params = toMap(accountIdParam)
      }
    }
  }
  sealed class GoLive : SyvoTro() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
      isValidParam: IsValidParam
    ) : GoLive() {
      override val id: EventId = id(10768)
      override val params = toMap(accountIdParam, isValidParam)
    }
    /**
     * Sits beside ClickedEvent under the same sealed GoLive, so matching on GoLive covers both the
     * click and the error.
     */
    class ErrorEvent(
      accountIdParam: AccountIdParam
    ) : GoLive() {
      override val id: EventId = id(10769)
      override val params = toMap(accountIdParam)
    }
  }
  /**
   * Third of the Back branches here; the others are under Preview and PublishedFlow and carry
   * other ids.
   */
  sealed class Back : SyvoTro() {
    class ClickedEvent(
      accountIdParam: AccountIdParam
    ) : Back() {
      override val id: EventId = id(10771)
      override val params = toMap(accountIdParam)
    }
  }
  sealed class WhatIsOpeningDm : SyvoTro() {
    class ClickedEvent(
      accountIdParam: AccountIdParam
    ) : WhatIsOpeningDm() {
      override val id: EventId = id(10772)
      override val params = toMap(accountIdParam)
    }
  }
  /**
   * Every leaf under this branch takes a namespace parameter, except Loading.ErrorEvent, which
   * takes an error reason instead.
   */
  sealed class PublishedFlow : SyvoTro() {
    sealed class Edit : PublishedFlow() {
      class ClickedEvent(
        accountIdParam: AccountIdParam,
        namespaceParam: NamespaceParam
      ) : Edit() {
        override val id: EventId = id(10780)
        override val params = toMap(accountIdParam, namespaceParam)
      }
    }
    sealed class Toggle : PublishedFlow() {
      class ClickedEvent(
        accountIdParam: AccountIdParam,
        namespaceParam: NamespaceParam,
        toBeLiveParam: ToBeLiveParam
      ) : Toggle() {
        override val id: EventId = id(10781)
        /**
         * toBeLiveParam is the only param in this file that records a requested live state.
         */
        override val params = toMap(accountIdParam, namespaceParam, toBeLiveParam)
      }
      class ErrorEvent(
        accountIdParam: AccountIdParam,
        namespaceParam: NamespaceParam
      ) : Toggle() {
        override val id: EventId = id(10782)
        override val params = toMap(accountIdParam, namespaceParam)
      }
    }
    sealed class Segment : PublishedFlow() {
      class ClickedEvent(
        accountIdParam: AccountIdParam,
        namespaceParam: NamespaceParam,
        segmentParam: SegmentParam
      ) : Segment() {
        override val id: EventId = id(10783)
        override val params = toMap(accountIdParam, namespaceParam, segmentParam)
      }
    }
    sealed class Back : PublishedFlow() {
      class ClickedEvent(
        accountIdParam: AccountIdParam,
        namespaceParam: NamespaceParam
      ) : Back() {
        override val id: EventId = id(10784)
        override val params = toMap(accountIdParam, namespaceParam)
      }
    }
    sealed class Loading : PublishedFlow() {
      class ErrorEvent(
        accountIdParam: AccountIdParam,
        errorReasonParam: ErrorReasonParam
      ) : Loading() {
        override val id: EventId = id(10786)
        /**
         * The error reason passed in becomes part of params next to the account id.
         */
        override val params = toMap(accountIdParam, errorReasonParam)
      }
    }
  }
  sealed class PreviewAndUpdate : SyvoTro() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
      namespaceParam: NamespaceParam,
      isValidParam: IsValidParam
    ) : PreviewAndUpdate() {
      override val id: EventId = id(10785)
      override val params = toMap(accountIdParam, namespaceParam, isValidParam)
    }
  }
  /**
   * PostSegment and KeywordsSegment take the same params in the same order and differ only by id.
   */
  sealed class PostSegment : SyvoTro() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
      selectedSegmentParam: SelectedSegmentParam
    ) : PostSegment() {
      override val id: EventId = id(10787)
      override val params = toMap(accountIdParam, selectedSegmentParam)
    }
  }
  sealed class KeywordsSegment : SyvoTro() {
    class ClickedEvent(
      accountIdParam: AccountIdParam,
      selectedSegmentParam: SelectedSegmentParam
    ) : KeywordsSegment() {
      override val id: EventId = id(10788)
      override val params = toMap(accountIdParam, selectedSegmentParam)
    }
  }
  /**
   * OpeningDmTurnedOff and OtherActionTurnedOn below have the same shape: a bottom sheet open
   * event and a button click, each with only the account id.
   */
  sealed class OpeningDmTurnedOff : SyvoTro() {
    sealed class BottomSheet : OpeningDmTurnedOff() {
      class OpenedEvent(
        accountIdParam: AccountIdParam
      ) : BottomSheet() {
        override val id: EventId = id(10798)
        override val params = toMap(accountIdParam)
      }
      sealed class Button : BottomSheet() {
        class ClickedEvent(
          accountIdParam: AccountIdParam
        ) : Button() {
          override val id: EventId = id(10799)
          override val params = toMap(accountIdParam)
        }
      }
    }
  }
  sealed class OtherActionTurnedOn : SyvoTro() {
    sealed class BottomSheet : OtherActionTurnedOn() {
      class OpenedEvent(
        accountIdParam: AccountIdParam
      ) : BottomSheet() {
        /**
         * Ids 10800 and 10801 pair with the OpeningDmTurnedOff ids 10798 and 10799 in the same
         * open-then-click order.
         */
        override val id: EventId = id(10800)
        override val params = toMap(accountIdParam)
      }
      sealed class Button : BottomSheet() {
        class ClickedEvent(
          accountIdParam: AccountIdParam
        ) : Button() {
          override val id: EventId = id(10801)
          override val params = toMap(accountIdParam)
        }
      }
    }
  }
}
