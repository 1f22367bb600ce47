/*
 * Defines EditKeywords events as a sealed hierarchy whose leaves each set id from a fixed code and
 * params from their constructor arguments via toMap. Open, close and click events in the main
 * group carry account and isEdit values, with OpenedEvent alone adding a source. The two nested
 * groups, UnsupportedActions and UnpublishedChanges, log only the account. Codes fall in two
 * blocks: 10361 to 10366 for the main group and 10380 to 10384 for the nested ones.
 */
package com.mobile.analytics.event

sealed class EditKeywords : Event() {

    /**
     * sourceParam is the only extra argument here, so OpenedEvent passes three parameter objects
     * to toMap where ClosedEvent passes two.
     */
    class OpenedEvent(
        accountIdParam: AccountIdParam,
        sourceParam: SourceParam,
        isEditParam: IsEditParam) : EditKeywords() {
        override val id: EventId = id(this, 10361)
        override val params: Map<String, Any> = toMap(
            accountIdParam,
            sourceParam,
            isEditParam)
    }

    class ClosedEvent(
        accountIdParam: AccountIdParam,
        isEditParam: IsEditParam) : EditKeywords() {
        override val id: EventId = id(this, 10362)
        override val params: Map<String, Any> = toMap(
            accountIdParam,
            isEditParam)
    }

    sealed class Next : EditKeywords() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam) : Next() {
            override val id: EventId = id(this, 10363)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                isEditParam)
        }
    }

    sealed class Condition : EditKeywords() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam) : Condition() {
            override val id: EventId = id(this, 10364)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                isEditParam)
        }
    }

    sealed class KeywordAdd : EditKeywords() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam) : KeywordAdd() {
            override val id: EventId = id(this, 10365)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                isEditParam)
        }
    }

    sealed class KeywordDelete : EditKeywords() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam) : KeywordDelete() {
            override val id: EventId = id(this, 10366)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                isEditParam)
        }
    }

    /**
     * Nested two levels deep, a click here is written
     * EditKeywords.UnsupportedActions.Finish.ClickedEvent. That is a different type from
     * UnpublishedChanges.Finish.ClickedEvent despite the shared Finish name, and the two use codes
     * 10382 and 10383.
     */
    sealed class UnsupportedActions : EditKeywords() {

        /**
         * Takes only accountIdParam, so toMap receives a single argument, unlike the main-group
         * events, which always add isEditParam.
         */
        class OpenedEvent(accountIdParam: AccountIdParam) : UnsupportedActions() {
            override val id: EventId = id(this, 10380)
            override val params: Map<String, Any> = toMap(accountIdParam)
        }

        sealed class CreateNewFlow : UnsupportedActions() {
            class ClickedEvent(accountIdParam: AccountIdParam) : CreateNewFlow() {
                override val id: EventId = id(this, 10381)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }

        sealed class Finish : UnsupportedActions() {
            class ClickedEvent(accountIdParam: AccountIdParam) : Finish() {
                override val id: EventId = id(this, 10382)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }
    }

    /**
     * Unlike UnsupportedActions, this group has no OpenedEvent; only its two button clicks, with
     * codes 10383 and 10384, are defined.
     */
    sealed class UnpublishedChanges : EditKeywords() {

        sealed class Finish : UnpublishedChanges() {
            class ClickedEvent(accountIdParam: AccountIdParam) : Finish() {
                override val id: EventId = id(this, 10383)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }

        sealed class ContinueEditing : UnpublishedChanges() {
            class ClickedEvent(accountIdParam: AccountIdParam) : ContinueEditing() {
                override val id: EventId = id(this, 10384)
                override val params: Map<String, Any> = toMap(accountIdParam)
            }
        }
    }
}
