/*
 * Mirrors the keyword-condition tap event for story replies: a single ClickedEvent under Condition
 * that takes an account and an IsEditParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class EditConditionStoryReplyKeywords(): Event() {
    
    /**
     *
     * Тап по названию условия
     *
     */
    sealed class Condition: EditConditionStoryReplyKeywords() {
        
        /**
         * - Аккаунт
         * - Редактирование
         */
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam
        ): Condition() {
            /**
             * Only this id separates this event from the keyword-condition event of the same
             * shape.
             */
            override val id = id(10560)
            override val baseParams = toMap(accountIdParam, isEditParam)
        }
            
    }
    
}
