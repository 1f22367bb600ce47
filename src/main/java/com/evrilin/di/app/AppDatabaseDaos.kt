/*
 * Kotlin extension functions that expose each DAO property of AppDatabase through a get-prefixed
 * function, so the DAOs can be reached by method call; each call simply reads the property and
 * returns it.
 */
package com.evrilin.di.app

import com.evrilin.data.db.AppDatabase

/** The getter names DatabaseDaoModule calls, each reading the DAO property of AppDatabase. */
fun AppDatabase.getPagesDao() = pagesDao
fun AppDatabase.getConversationsDao() = conversationsDao
fun AppDatabase.getMessagesDao() = messagesDao
fun AppDatabase.getUsersDao() = usersDao
fun AppDatabase.getAgentsDao() = agentsDao
fun AppDatabase.getSearchUsedDao() = searchUsedDao
fun AppDatabase.getConversationFiltersDao() = conversationFiltersDao
fun AppDatabase.getMessageSendDataDao() = messageSendDataDao
fun AppDatabase.getRecentsDao() = recentsDao
fun AppDatabase.getRecentLocationsDao() = recentLocationsDao
fun AppDatabase.getAutomationsListDao() = automationsListDao
/**
 * These functions add no null handling or caching beyond the property read.
 */
fun AppDatabase.getConversationLabelsDao() = conversationLabelsDao
