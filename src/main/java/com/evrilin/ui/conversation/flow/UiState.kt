/*
 * Lists the states of the folder screen: four states with no lists and three that carry folders
 * and flows for paging. Each toString returns only the state name, so the reducers' exception
 * messages, which interpolate the state, include no list contents or error details.
 */
package com.evrilin.ui.conversation.flow

import com.evrilin.domain.entity.FlowFolder
import com.evrilin.domain.entity.automation.FlowEntity

sealed class UiState {
    object Idle : UiState() {
        override fun toString(): String = "Idle"
    }

    object Empty : UiState() {
        override fun toString(): String = "Empty"
    }

    object EmptyProgress : UiState() {
        override fun toString(): String = "EmptyProgress"
    }

    data class EmptyError(val ex: Throwable) : UiState() {
        override fun toString(): String = "EmptyError"
    }

    data class Data(
        val folders: List<FlowFolder>,
        val flows: List<FlowEntity>
    ) : UiState() {
        override fun toString(): String = "Data"
    }

    /**
     * Both paging states keep the current lists, so the reducers can carry them across each paging
     * step.
     */
    data class NextPageProgress(
        val folders: List<FlowFolder>,
        val flows: List<FlowEntity>
    ) : UiState() {
        override fun toString(): String = "NextPageProgress"
    }

    data class NextPageError(
        val folders: List<FlowFolder>,
        val flows: List<FlowEntity>,
        val ex: Throwable
    ) : UiState() {
        override fun toString(): String = "NextPageError"
    }
}
