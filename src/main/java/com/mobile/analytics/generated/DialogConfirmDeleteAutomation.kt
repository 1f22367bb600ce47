/*
 * Models the two answers in the confirm-delete-automation dialog as click events. Accept and
 * Decline each hold one ClickedEvent that takes an account parameter and fixes its own id; callers
 * construct the leaf class.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class DialogConfirmDeleteAutomation(): Event() {
    
    /**
     * Диалог подтверждения удаления автоматизации.
     *
     * Нажатие на кнопку "Да"
     *
     */
    sealed class Accept: DialogConfirmDeleteAutomation() {
        
        /**
         * - Аккаунт
         */
        class ClickedEvent(
            accountIdParam: AccountIdParam
        ): Accept() {
            override val id = id(10448)
            override val baseParams = toMap(accountIdParam)
        }
            
    }
    /**
     * Диалог подтверждения удаления автоматизации.
     *
     * Нажатие на кнопку "Нет"
     *
     */
    sealed class Decline: DialogConfirmDeleteAutomation() {
        
        /**
         * - Аккаунт
         */
        class ClickedEvent(
            accountIdParam: AccountIdParam
        ): Decline() {
            /**
             * This event has the same shape as Accept's event, so the two answers are told apart
             * only by this id.
             */
            override val id = id(10449)
            override val baseParams = toMap(accountIdParam)
        }
            
    }
    
}
