/*
 * Says whether a new tag is being created, and carries that tag's name.
 */
package com.evrilin.ui.profile.tags.edit.presentation.vo

sealed class NewTagState {
  object Absent : NewTagState()
  data class Progress(val name: String) : NewTagState()
}
