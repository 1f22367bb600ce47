/*
 * Dagger module that binds each live chat repository factory interface to its implementation.
 * Every binding is scoped to LoggedUserScope, so the component carrying that scope keeps one
 * instance of each factory for its lifetime and hands that same instance to every place that asks
 * for the interface.
 */
package com.evrilin.ui.livechat3

import com.evrilin.di.logged.LoggedUserScope
import com.evrilin.ui.livechat3.conversation.data.RecentsRepositoryFactoryImpl
import com.evrilin.ui.livechat3.conversation.domain.RecentsRepositoryFactory
import com.evrilin.ui.livechat3.conversationlist.base.data.ConversationsRepositoryFactoryImpl
import com.evrilin.ui.livechat3.conversationlist.base.domain.ConversationsRepositoryFactory
import com.evrilin.ui.livechat3.conversationlist.filter.base.data.ConversationFilterRepositoryFactoryImpl
import com.evrilin.ui.livechat3.conversationlist.filter.base.domain.ConversationFilterRepositoryFactory
import com.evrilin.ui.livechat3.conversationlist.filter.manager.data.ManagersRepositoryFactoryImpl
import com.evrilin.ui.livechat3.conversationlist.filter.manager.domain.ManagersRepositoryFactory
import dagger.Binds
import dagger.Module

@Module
interface LiveChatModule {

    @LoggedUserScope
    @Binds
    fun provideConversationFilterRepositoryFactory(impl: ConversationFilterRepositoryFactoryImpl): ConversationFilterRepositoryFactory

    @LoggedUserScope
    @Binds
    fun provideConversationsRepositoryFactory(
        impl: ConversationsRepositoryFactoryImpl,
    ): ConversationsRepositoryFactory

    @LoggedUserScope
    @Binds
    fun provideRecentsRepositoryFactory(impl: RecentsRepositoryFactoryImpl): RecentsRepositoryFactory

    @LoggedUserScope
    @Binds
    fun provideManagersRepositoryFactory(impl: ManagersRepositoryFactoryImpl): ManagersRepositoryFactory
}
