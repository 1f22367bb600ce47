/*
 * One click event for tapping a condition's title while editing keyword conditions. Its
 * ClickedEvent takes an account and an IsEditParam and fixes id 10369.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class EditConditionKeywords(): Event() {
    
    /**
     *
     * Тап по названию условия
     *
     */
    sealed class Condition: EditConditionKeywords() {
        
        /**
         * - Аккаунт
         * - Редактирование
         */
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam
        ): Condition() {
            override val id = id(10369)
            /**
             * The parameter order matches the story-reply variant, which differs only in its id.
             */
            override val baseParams = toMap(accountIdParam, isEditParam)
        }
            
    }
    
}
