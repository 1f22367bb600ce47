/*
 * Defines a closed tree of analytics events for one screen flow. The inner sealed classes only
 * group events by UI element, and only the leaf classes whose names end in Event can be
 * instantiated. Each leaf takes typed parameter objects, with an AccountIdParam always first. At
 * construction it fixes a numeric event id through id() and builds a baseParams map with toMap()
 * from those parameters in constructor order. Callers build a leaf and pass it on as an Event;
 * nothing here sends or stores it.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.EventId
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

// events

sealed class SyvoTro : Event() {
    /**
     * Because SyvoTro is sealed, any `when` over it that lists every leaf event stops being
     * exhaustive when a new event is added, so such `when` blocks must be updated too.
     */
    sealed class Back : SyvoTro() {
        /**
         * The same simple name also appears under Preview.Back and PublishedFlow.Back, so
         * references must be qualified. The three classes carry different ids (10771, 10775,
         * 10784), and only the PublishedFlow one also takes a namespace.
         */
        class ClickedEvent(accountIdParam: AccountIdParam) :
            Back() {
            /**
             * No two leaves in this tree share an id number, and the numbers here run from 10760
             * to 10821; reusing one would make two events indistinguishable by id.
             */
            override val id: EventId = id(10771)
            /**
             * The map is built once per instance from the constructor arguments; a new constructor
             * parameter is accepted but never reported unless it is also added to this array.
             */
            override val baseParams = arrayOf(accountIdParam).toMap()
        }
    }
    /**
     * DraftAlert groups one opened event and two button clicks with adjacent ids: opened 10760,
     * continue 10761, start fresh 10762.
     */
    sealed class DraftAlert : SyvoTro() {
        sealed class Continue : DraftAlert() {
            class ClickedEvent(accountIdParam: AccountIdParam) :
                Continue() {
                override val id: EventId = id(10761)
                override val baseParams = arrayOf(accountIdParam).toMap()
            }
        }
        class OpenedEvent(accountIdParam: AccountIdParam) :
            DraftAlert() {
            override val id: EventId = id(10760)
            override val baseParams = arrayOf(accountIdParam).toMap()
        }
        sealed class StartFresh : DraftAlert() {
            class ClickedEvent(accountIdParam: AccountIdParam) :
                StartFresh() {
                override val id: EventId = id(10762)
                override val baseParams = arrayOf(accountIdParam).toMap()
            }
        }
    }
    sealed class KeywordsSegment : SyvoTro() {
        /**
         * KeywordsSegment and PostSegment take the same two parameters and differ only by id,
         * 10788 versus 10787, so the class chosen is what tells the two segment clicks apart.
         */
        class ClickedEvent(accountIdParam: AccountIdParam, selectedSegmentParam: SelectedSegmentParam) :
            KeywordsSegment() {
            override val id: EventId = id(10788)
            override val baseParams = arrayOf(accountIdParam, selectedSegmentParam).toMap()
        }
    }
    sealed class Loading : SyvoTro() {
        /**
         * This error event carries only the account, whereas PublishedFlow.Loading.ErrorEvent also
         * carries an ErrorReasonParam.
         */
        class ErrorEvent(accountIdParam: AccountIdParam) :
            Loading() {
            override val id: EventId = id(10764)
            override val baseParams = arrayOf(accountIdParam).toMap()
        }
    }
    sealed class Next : SyvoTro() {
        class ClickedEvent(accountIdParam: AccountIdParam, stepParam: StepParam, isValidParam: IsValidParam) :
            Next() {
            override val id: EventId = id(10765)
            /**
             * The resulting map holds three entries, taken in the order account, step, validity.
             */
            override val baseParams = arrayOf(accountIdParam, stepParam, isValidParam).toMap()
        }
    }
    /**
     * This is the only leaf that extends SyvoTro directly, so `is SyvoTro.OpenedEvent` is the
     * single check for the top-level open; DraftAlert and BottomSheet have their own OpenedEvent
     * classes.
     */
    class OpenedEvent(accountIdParam: AccountIdParam, isFirstSessionParam: IsFirstSessionParam) :
        SyvoTro() {
        override val id: EventId = id(10763)
        override val baseParams = arrayOf(accountIdParam, isFirstSessionParam).toMap()
    }
    /**
     * OpeningDmTurnedOff and OtherActionTurnedOn mirror each other: a bottom sheet opened event
     * plus a click on its button, with ids 10798/10799 and 10800/10801 respectively.
     */
    sealed class OpeningDmTurnedOff : SyvoTro() {
        sealed class BottomSheet : OpeningDmTurnedOff() {
            sealed class Button : BottomSheet() {
                class ClickedEvent(accountIdParam: AccountIdParam) :
                    Button() {
                    override val id: EventId = id(10799)
                    override val baseParams = arrayOf(accountIdParam).toMap()
                }
            }
            class OpenedEvent(accountIdParam: AccountIdParam) :
                BottomSheet() {
                override val id: EventId = id(10798)
                override val baseParams = arrayOf(accountIdParam).toMap()
            }
        }
    }
    sealed class OtherActionTurnedOn : SyvoTro() {
        sealed class BottomSheet : OtherActionTurnedOn() {
            sealed class Button : BottomSheet() {
                class ClickedEvent(accountIdParam: AccountIdParam) :
                    Button() {
                    override val id: EventId = id(10801)
                    override val baseParams = arrayOf(accountIdParam).toMap()
                }
            }
            class OpenedEvent(accountIdParam: AccountIdParam) :
                BottomSheet() {
                override val id: EventId = id(10800)
                override val baseParams = arrayOf(accountIdParam).toMap()
            }
        }
    }
    sealed class PostSegment : SyvoTro() {
        class ClickedEvent(accountIdParam: AccountIdParam, selectedSegmentParam: SelectedSegmentParam) :
            PostSegment() {
            override val id: EventId = id(10787)
            override val baseParams = arrayOf(accountIdParam, selectedSegmentParam).toMap()
        }
    }
    sealed class Preview : SyvoTro() {
        sealed class Back : Preview() {
            class ClickedEvent(accountIdParam: AccountIdParam) :
                Back() {
                override val id: EventId = id(10775)
                override val baseParams = arrayOf(accountIdParam).toMap()
            }
        }
        /**
         * This leaf sits on Preview itself beside the sealed Back, GoLive and Segment groups, so
         * an `is Preview` check also matches those three clicks.
         */
        class ClickedEvent(accountIdParam: AccountIdParam, stepParam: StepParam) :
            Preview() {
            override val id: EventId = id(10766)
            override val baseParams = arrayOf(accountIdParam, stepParam).toMap()
        }
        sealed class GoLive : Preview() {
            class ClickedEvent(accountIdParam: AccountIdParam) :
                GoLive() {
                override val id: EventId = id(10774)
                override val baseParams = arrayOf(accountIdParam).toMap()
            }
        }
        sealed class Segment : Preview() {
            /**
             * Takes SegmentParam, whereas the top-level KeywordsSegment and PostSegment clicks
             * take SelectedSegmentParam.
             */
            class ClickedEvent(accountIdParam: AccountIdParam, segmentParam: SegmentParam) :
                Segment() {
                override val id: EventId = id(10773)
                override val baseParams = arrayOf(accountIdParam, segmentParam).toMap()
            }
        }
    }
    sealed class PreviewAndGoLive : SyvoTro() {
        /**
         * Same validity flag as PreviewAndUpdate below, but this one carries IsFirstSessionParam
         * where that one carries NamespaceParam.
         */
        class ClickedEvent(accountIdParam: AccountIdParam, isFirstSessionParam: IsFirstSessionParam, isValidParam: IsValidParam) :
            PreviewAndGoLive() {
            override val id: EventId = id(10767)
            override val baseParams = arrayOf(accountIdParam, isFirstSessionParam, isValidParam).toMap()
        }
    }
    sealed class PreviewAndUpdate : SyvoTro() {
        class ClickedEvent(accountIdParam: AccountIdParam, namespaceParam: NamespaceParam, isValidParam: IsValidParam) :
            PreviewAndUpdate() {
            override val id: EventId = id(10785)
            override val baseParams = arrayOf(accountIdParam, namespaceParam, isValidParam).toMap()
        }
    }
    /**
     * Five of the eight leaves in this group carry a NamespaceParam. Loading.ErrorEvent, OpenEvent
     * and UnsupportedCampaignTypeEvent carry only the account, plus an error reason for the
     * loading error.
     */
    sealed class PublishedFlow : SyvoTro() {
        sealed class Back : PublishedFlow() {
            class ClickedEvent(accountIdParam: AccountIdParam, namespaceParam: NamespaceParam) :
                Back() {
                override val id: EventId = id(10784)
                override val baseParams = arrayOf(accountIdParam, namespaceParam).toMap()
            }
        }
        sealed class Edit : PublishedFlow() {
            class ClickedEvent(accountIdParam: AccountIdParam, namespaceParam: NamespaceParam) :
                Edit() {
                override val id: EventId = id(10780)
                override val baseParams = arrayOf(accountIdParam, namespaceParam).toMap()
            }
        }
        sealed class Loading : PublishedFlow() {
            class ErrorEvent(accountIdParam: AccountIdParam, errorReasonParam: ErrorReasonParam) :
                Loading() {
                override val id: EventId = id(10786)
                override val baseParams = arrayOf(accountIdParam, errorReasonParam).toMap()
            }
        }
        /**
         * This class is named OpenEvent rather than OpenedEvent, and its id 10820, like 10821
         * below, lies apart from the 10760–10801 block used by the other leaves.
         */
        class OpenEvent(accountIdParam: AccountIdParam) :
            PublishedFlow() {
            override val id: EventId = id(10820)
            override val baseParams = arrayOf(accountIdParam).toMap()
        }
        sealed class Segment : PublishedFlow() {
            class ClickedEvent(accountIdParam: AccountIdParam, namespaceParam: NamespaceParam, segmentParam: SegmentParam) :
                Segment() {
                override val id: EventId = id(10783)
                override val baseParams = arrayOf(accountIdParam, namespaceParam, segmentParam).toMap()
            }
        }
        sealed class Toggle : PublishedFlow() {
            /**
             * Toggle holds both the click, which records the requested live state through
             * ToBeLiveParam, and a separate error event (10782) that has no such flag.
             */
            class ClickedEvent(accountIdParam: AccountIdParam, namespaceParam: NamespaceParam, toBeLiveParam: ToBeLiveParam) :
                Toggle() {
                override val id: EventId = id(10781)
                override val baseParams = arrayOf(accountIdParam, namespaceParam, toBeLiveParam).toMap()
            }
            class ErrorEvent(accountIdParam: AccountIdParam, namespaceParam: NamespaceParam) :
                Toggle() {
                override val id: EventId = id(10782)
                override val baseParams = arrayOf(accountIdParam, namespaceParam).toMap()
            }
        }
        /**
         * Carries only the account, so the map does not say which campaign type was rejected.
         */
        class UnsupportedCampaignTypeEvent(accountIdParam: AccountIdParam) :
            PublishedFlow() {
            override val id: EventId = id(10821)
            override val baseParams = arrayOf(accountIdParam).toMap()
        }
    }
    sealed class WhatIsOpeningDm : SyvoTro() {
        /**
         * Takes only the account id, like the simple button clicks above, and maps to id 10772.
         */
        class ClickedEvent(accountIdParam: AccountIdParam) :
            WhatIsOpeningDm() {
            override val id: EventId = id(10772)
            override val baseParams = arrayOf(accountIdParam).toMap()
        }
    }
}
