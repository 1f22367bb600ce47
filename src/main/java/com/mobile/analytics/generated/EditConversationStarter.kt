/*
 * Events for the question step of editing a conversation starter: opened, closed, and a Next tap
 * nested one level deeper under Question. All three take an account and an IsEditParam, pass them
 * to toMap in that order, and differ only by id.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class EditConversationStarter(): Event() {
    
    /**
     *
     * Вопрос
     *
     */
    sealed class Question: EditConversationStarter() {
        
        /**
         * - Аккаунт
         * - Редактирование
         */
        class ClosedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam
        ): Question() {
            /**
             * ClosedEvent sits directly under Question, while the Next click has its own sealed
             * class, so a when over Question sees ClosedEvent, Next and OpenedEvent.
             */
            override val id = id(10401)
            override val baseParams = toMap(accountIdParam, isEditParam)
        }
            
        /**
         *
         * Тап на кнопку «Далее», «Продолжить» и т.п.
         *
         */
        sealed class Next: Question() {
            
            /**
             * - Аккаунт
             * - Редактирование
             */
            class ClickedEvent(
                accountIdParam: AccountIdParam,
                isEditParam: IsEditParam
            ): Next() {
                override val id = id(10402)
                override val baseParams = toMap(accountIdParam, isEditParam)
            }
                
        }
        /**
         * Открытие вопроса
         *
         */
        class OpenedEvent(
            accountIdParam: AccountIdParam,
            isEditParam: IsEditParam
        ): Question() {
            /**
             * Opening has the lowest of the three ids, below closing and Next.
             */
            override val id = id(10400)
            override val baseParams = toMap(accountIdParam, isEditParam)
        }
            
    }
    
}
