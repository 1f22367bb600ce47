package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

/**
 * Every event carries the account and then the channel, in that order.
 */
sealed class EditChannel(): Event() {
    
    /**
     * - Применить все изменения
     *
     */
    class ApplyEvent(
        accountIdParam: AccountIdParam,
        channelParam: ChannelParam
    ): EditChannel() {
        override val id = id(10222)
        override val baseParams = toMap(accountIdParam, channelParam)
    }
    
    /**
     * - Отменить все редактирование (Выйти не сохраняя)
     *
     */
    class CancelEvent(
        accountIdParam: AccountIdParam,
        channelParam: ChannelParam
    ): EditChannel() {
        override val id = id(10223)
        override val baseParams = toMap(accountIdParam, channelParam)
    }
    
    /**
     * - Очистить все условия запуска редактирования
     *
     */
    class ClearEvent(
        accountIdParam: AccountIdParam,
        channelParam: ChannelParam
    ): EditChannel() {
        override val id = id(10224)
        override val baseParams = toMap(accountIdParam, channelParam)
    }
    
    /**
     * System event. Отправлен сразу при выборе очистки, не дожидаясь, когда пользователь подтвердит. На фронт
     *
     */
    class ClearInputEvent(
        accountIdParam: AccountIdParam,
        channelParam: ChannelParam
    ): EditChannel() {
        /**
         * This is sent as soon as clearing is chosen, so it appears even when the user then backs
         * out. Do not read it as a confirmed clear.
         */
        override val id = id(10226)
        override val baseParams = toMap(accountIdParam, channelParam)
    }
    
    /**
     * System event. Отправлен сразу при выборе очистки, не дожидаясь, когда пользователь подтвердит. На Бэк
     *
     */
    class DiscardEvent(
        accountIdParam: AccountIdParam,
        channelParam: ChannelParam
    ): EditChannel() {
        /**
         * Ids here are not in declaration order: DiscardEvent is 10225 and ClearInputEvent is
         * 10226.
         */
        override val id = id(10225)
        override val baseParams = toMap(accountIdParam, channelParam)
    }
    
}
