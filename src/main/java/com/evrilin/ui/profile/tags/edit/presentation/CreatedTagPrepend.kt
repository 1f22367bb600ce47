/*
 * Returns a new list with the created tag placed first, converted via withState(false), followed
 * by every element of the given list in order.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.domain.usecase.CreateTagResult
import com.evrilin.ui.profile.base.presentation.TagSpecWithState
import com.evrilin.ui.profile.base.presentation.withState

private class CreatedTagPrepend {

    suspend operator fun invoke(success: CreateTagResult.Success, list: List<TagSpecWithState>): List<TagSpecWithState> {
        return listOf(success.value.withState(false)) + list
    }
}
