/*
 * Dagger module that binds four live chat repository factory interfaces to their implementations:
 * conversation filters, conversations, managers and recents. Every binding carries
 * LoggedUserScope, so the component with that scope keeps one instance of each implementation and
 * injects that same instance wherever the interface is requested. These abstract methods are never
 * called directly. Dagger reads them to generate the wiring.
 */
package com.evrilin.ui.livechat

import com.evrilin.di.logged.LoggedUserScope
import com.evrilin.ui.livechat.conversation.base.data.RecentsRepositoryFactoryImpl
import com.evrilin.ui.livechat.conversation.base.domain.RecentsRepositoryFactory
import com.evrilin.ui.livechat.conversationlist.base.data.ConversationsRepositoryFactoryImpl
import com.evrilin.ui.livechat.conversationlist.base.domain.ConversationsRepositoryFactory
import com.evrilin.ui.livechat.conversationlist.filter.base.data.ConversationFilterRepositoryFactoryImpl
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterRepositoryFactory
import com.evrilin.ui.livechat.conversationlist.filter.manager.data.ManagersRepositoryFactoryImpl
import com.evrilin.ui.livechat.conversationlist.filter.manager.domain.ManagersRepositoryFactory
import dagger.Binds
import dagger.Module

@Module
interface LiveChatModule {
    /**
     * Injecting ConversationFilterRepositoryFactory yields the scoped
     * ConversationFilterRepositoryFactoryImpl, and the other three bindings follow the same
     * pattern.
     */
    @Binds
    @LoggedUserScope
    fun provideConversationFilterRepositoryFactory(
        impl: ConversationFilterRepositoryFactoryImpl
    ): ConversationFilterRepositoryFactory

    @Binds
    @LoggedUserScope
    fun provideConversationsRepositoryFactory(
        impl: ConversationsRepositoryFactoryImpl
    ): ConversationsRepositoryFactory

    @Binds
    @LoggedUserScope
    fun provideManagersRepositoryFactory(
        impl: ManagersRepositoryFactoryImpl
    ): ManagersRepositoryFactory

    @Binds
    @LoggedUserScope
    fun provideRecentsRepositoryFactory(
        impl: RecentsRepositoryFactoryImpl
    ): RecentsRepositoryFactory
}
