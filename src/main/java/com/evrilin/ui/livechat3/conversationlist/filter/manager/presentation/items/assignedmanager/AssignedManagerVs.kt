package com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation.items.assignedmanager

/** A manager row of the conversation filter; the same state as in the first live chat generation. */
typealias AssignedManagerVs = com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.items.assignedmanager.AssignedManagerVs
