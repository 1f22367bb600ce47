/*
 * Immutable value holder for one manager entry; avatar and count may be null.
 */
package com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.items.assignedmanager

/**
 * Omitting conversationCount leaves it null, which is distinct from zero.
 */
data class AssignedManagerVs(
	val managerId: String,
	val name: String,
	val avatarUrl: String?,
	val conversationCount: Int? = null
)
