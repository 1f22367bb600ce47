/*
 * Holds a single click event for story reply keyword conditions. It passes its own number to id
 * and hands the account and edit parameters to toMap.
 */
package com.mobile.analytics.event

sealed class EditConditionStoryReplyKeywords: Event() {

    sealed class Condition: EditConditionStoryReplyKeywords() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam,
        ): Condition() {
            override val id: EventId = id(10560)
            override val params: Map<String, Any> = toMap(
                accountIdParam,
                isEditParam
            )
        }
    }
}
