/*
 * Maps a tag creation result to UI state. Only an in-progress result keeps the name; success and
 * error both give Absent.
 */
@file:JvmName("NewTagStateKt")

package com.evrilin.ui.profile.tags.edit.presentation.vo

import com.evrilin.domain.usecase.CreateTagResult

fun CreateTagResult.toNewTagState() = when (this) {
  is CreateTagResult.InProgress -> NewTagState.Progress(name)
  is CreateTagResult.Success -> NewTagState.Absent
  is CreateTagResult.Error -> NewTagState.Absent
}
