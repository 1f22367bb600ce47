/*
 * Click events for three buttons on the text input bar: cancel sending a template, send a
 * template, and pick a reply template. Each leaf ClickedEvent takes the same account and channel
 * parameters, so the three differ only in the id they fix.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

sealed class DialogInputBar(): Event() {
    
    /**
     * Панель ввода текста.
     *
     * Нажатие на кнопку "Отменить отправку шаблона"
     *
     */
    sealed class CancelSendTemplate: DialogInputBar() {
        
        /**
         * - Аккаунт
         * - Канал
         */
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam
        ): CancelSendTemplate() {
            override val id = id(10320)
            /**
             * toMap gets the account before the channel, and the other two events here pass them
             * in that same order.
             */
            override val baseParams = toMap(accountIdParam, channelParam)
        }
            
    }
    /**
     * Панель ввода текста.
     *
     * Нажатие на кнопку "Отправить шаблон"
     *
     */
    sealed class SendTemplate: DialogInputBar() {
        
        /**
         * - Аккаунт
         * - Канал
         */
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam
        ): SendTemplate() {
            override val id = id(10319)
            override val baseParams = toMap(accountIdParam, channelParam)
        }
            
    }
    /**
     * Панель ввода текста.
     *
     * Выбор шаблона ответа
     *
     */
    sealed class Template: DialogInputBar() {
        
        /**
         * - Аккаунт
         * - Канал
         */
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            channelParam: ChannelParam
        ): Template() {
            /**
             * The three ids in this file are consecutive, with template selection lowest and the
             * cancel button highest.
             */
            override val id = id(10318)
            override val baseParams = toMap(accountIdParam, channelParam)
        }
            
    }
    
}
