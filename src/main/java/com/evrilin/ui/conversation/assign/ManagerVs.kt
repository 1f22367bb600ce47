/*
 * Models the manager-list rows: a manager with a counter and selection and me flags, and an
 * unassign row.
 */
package com.evrilin.ui.conversation.assign

import com.evrilin.design.value.TextValue

sealed class ManagerVs {

   data class Manager(
      val id: String,
      val name: TextValue,
      val avatarUrl: String,
      val counter: Int,
      val selected: Boolean = false,
      val isMe: Boolean = false
   ) : ManagerVs()

   object Unassign : ManagerVs()
}
