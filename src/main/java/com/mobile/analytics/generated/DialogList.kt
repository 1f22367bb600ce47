package com.mobile.analytics.generated

import com.mobile.analytics.event.Event
import com.mobile.analytics.event.id
import com.mobile.analytics.event.toMap

/**
 * Every event in this tab sends the account id. Only FilterButton and SearchRequestEvent add a
 * second parameter.
 */
sealed class DialogList(): Event() {
    
    /**
     * Список диалогов.
     *
     * Исключительно открытие вкладки диалогов системой. НЕ самостоятельное открытие пользователем.
     *
     */
    class OpenEvent(
        accountIdParam: AccountIdParam
    ): DialogList() {
        /**
         * Unlike the nested ClickedEvent types, this is a direct subclass, so it is referred to as
         * DialogList.OpenEvent.
         */
        override val id = id(10301)
        override val baseParams = toMap(accountIdParam)
    }
    
    /**
     *
     * Вкладка диалоги, тап на кнопку фильтра
     *
     */
    sealed class FilterButton: DialogList() {
        
        /**
         * - Аккаунт
         * - Статус пользователя
         */
        class ClickedEvent(
            accountIdParam: AccountIdParam,
            statusParam: StatusParam
        ): FilterButton() {
            /**
             * The user status travels with the filter tap and is placed after the account in the
             * map.
             */
            override val id = id(10157)
            override val baseParams = toMap(accountIdParam, statusParam)
        }
            
    }
    
    /**
     * - Вкладка диалоги
     *     
     * Нажатие на автар страницы FB
     *
     */
    class PageAvatarEvent(
        accountIdParam: AccountIdParam
    ): DialogList() {
        override val id = id(10045)
        override val baseParams = toMap(accountIdParam)
    }
    
    /**
     * Предупреждение о запрете push-уведомлений.
     *
     * - Кнопка "закрыть" 
     *
     */
    class PushWarningCloseEvent(
        accountIdParam: AccountIdParam
    ): DialogList() {
        /**
         * Close (10126) and open (10125) of the push warning are separate events with the same
         * account-only payload.
         */
        override val id = id(10126)
        override val baseParams = toMap(accountIdParam)
    }
    
    /**
     * Предупреждение о запрете push-уведомлений.
     *
     * - Открыть диалог
     *
     */
    class PushWarningOpenEvent(
        accountIdParam: AccountIdParam
    ): DialogList() {
        override val id = id(10125)
        override val baseParams = toMap(accountIdParam)
    }
    
    /**
     *
     * Вкладка диалоги, обновление прав на страницы
     *
     */
    sealed class RefreshPermissions: DialogList() {
        
        /**
         * - Аккаунт
         */
        class PressedEvent(
            accountIdParam: AccountIdParam
        ): RefreshPermissions() {
            /**
             * Pressed and Error carry the same account-only map. Only the id, 10131 or 10132,
             * separates a tap from its failure.
             */
            override val id = id(10131)
            override val baseParams = toMap(accountIdParam)
        }
            
        /**
         * - Аккаунт
         */
        class ErrorEvent(
            accountIdParam: AccountIdParam
        ): RefreshPermissions() {
            override val id = id(10132)
            override val baseParams = toMap(accountIdParam)
        }
            
    }
    
    /**
     * - Вкладка диалоги
     *     
     * Закрытие поиска
     *
     */
    class SearchCloseEvent(
        accountIdParam: AccountIdParam
    ): DialogList() {
        override val id = id(10044)
        override val baseParams = toMap(accountIdParam)
    }
    
    /**
     * - Вкладка диалоги
     *     
     * Открытие поиска
     *
     */
    class SearchOpenEvent(
        accountIdParam: AccountIdParam
    ): DialogList() {
        override val id = id(10043)
        override val baseParams = toMap(accountIdParam)
    }
    
    /**
     * - Вкладка диалоги
     *     
     * получение результатов поиска
     *
     */
    class SearchRecieveEvent(
        accountIdParam: AccountIdParam
    ): DialogList() {
        /**
         * Keep ids unique, since the search events already hold 10040 to 10044.
         */
        override val id = id(10042)
        override val baseParams = toMap(accountIdParam)
    }
    
    /**
     * - Вкладка диалоги
     *     
     * Ввод текста поиска (по дебаунсу).
     *
     */
    class SearchRequestEvent(
        accountIdParam: AccountIdParam,
        symbolsCountParam: SymbolsCountParam
    ): DialogList() {
        /**
         * Only SymbolsCountParam is added beside the account, so the query text itself never
         * enters baseParams.
         */
        override val id = id(10041)
        override val baseParams = toMap(accountIdParam, symbolsCountParam)
    }
    
    /**
     * - Вкладка диалоги
     *     
     * не нашлось результатов по поиск запросу в поиске
     *
     */
    class SearchResultNotFoundEvent(
        accountIdParam: AccountIdParam
    ): DialogList() {
        override val id = id(10040)
        override val baseParams = toMap(accountIdParam)
    }
    
}
