/*
 * Declares the database contract that the data layer uses, with one DAO property for each stored
 * area: pages, agents, conversations, labels, messages, users, recents, saved filters, automations
 * and SMS pricing. Callers fetch a DAO and then query it. clearTables empties the stored data, and
 * transaction groups several DAO calls together.
 */
package com.evrilin.data.db

import com.evrilin.data.db.dao.AgentsDao
import com.evrilin.data.db.dao.BotTimeZoneDao
import com.evrilin.data.db.dao.ConversationsDao
import com.evrilin.data.db.dao.MessageSendDataDao
import com.evrilin.data.db.dao.MessagesDao
import com.evrilin.data.db.dao.PagesDao
import com.evrilin.data.db.dao.SearchUsedDao
import com.evrilin.data.db.dao.SmsPricingDao
import com.evrilin.data.db.dao.UsersDao
import com.evrilin.ui.automations.list2.base.data.db.AutomationsListDao
import com.evrilin.ui.livechat.addresssearch.search.data.RecentLocationsDao
import com.evrilin.ui.livechat.common.data.ConversationLabelCrossRefDao
import com.evrilin.ui.livechat.common.data.ConversationLabelsDao
import com.evrilin.ui.livechat.common.data.ConversationListAliasCrossRefDao
import com.evrilin.ui.livechat.conversation.base.data.RecentsDao
import com.evrilin.ui.livechat.conversationlist.filter.base.data.ConversationFiltersDao

interface AppDatabase {
	val pagesDao: PagesDao
	val agentsDao: AgentsDao
	val botTimeZoneDao: BotTimeZoneDao
	val conversationsDao: ConversationsDao
	val conversationLabelsDao: ConversationLabelsDao
	val conversationLabelCrossRefDao: ConversationLabelCrossRefDao
	val messagesDao: MessagesDao
	val usersDao: UsersDao
	val searchUsedDao: SearchUsedDao
	val recentsDao: RecentsDao
	val recentLocationsDao: RecentLocationsDao
	val messageSendDataDao: MessageSendDataDao
	val conversationFiltersDao: ConversationFiltersDao
	val conversationListAliasCrossRefDao: ConversationListAliasCrossRefDao
	val automationsListDao: AutomationsListDao
	val smsPricingDao: SmsPricingDao

	/** The saved conversation list filter of each page (one row a page). */
	fun getConversationFilterDao(): com.evrilin.data.db.dao.ConversationFilterDao

	fun clearTables()
	/**
	 * Runs block with this database as its receiver and returns whatever block returns, so a
	 * caller can read and write across several DAOs in one unit.
	 */
	fun <T> transaction(block: AppDatabase.() -> T): T
}
