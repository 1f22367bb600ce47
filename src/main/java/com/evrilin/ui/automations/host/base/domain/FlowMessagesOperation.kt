/*
 * Reorders, copies or removes one message in a flow's message list, each constant being a function
 * of a position and the current list. Each operation works on a fresh mutable copy of the list and
 * returns it, so the caller's list is left as it was. A null result means the move would not
 * change the order, which only happens for moves past the top or the bottom edge.
 */
package com.evrilin.ui.automations.host.base.domain

import com.evrilin.design.base.randomId
import com.evrilin.domain.entity.automation.FlowEntity

/**
 * Returns the changed message list, or null when the operation changes nothing.
 */
enum class FlowMessagesOperation : (Int, List<FlowEntity.Message>) -> List<FlowEntity.Message>? {

    MoveToTop {
        override fun invoke(index: Int, messages: List<FlowEntity.Message>): List<FlowEntity.Message>? {
            // The item is read before the edge check, so an index outside 0..lastIndex throws
            // instead of returning null.
            val item = messages[index]
            return if (index == 0) null else messages.toMutableList()
                .also { it.removeAt(index) }
                .also { it.add(0, item) }
        }
    },

    MoveUp {
        override fun invoke(index: Int, messages: List<FlowEntity.Message>): List<FlowEntity.Message>? {
            val item = messages[index]
            // After removal, inserting at index - 1 swaps with the previous item: [A, B, C] at
            // index 2 gives [A, C, B].
            return if (index == 0) null else messages.toMutableList()
                .also { it.removeAt(index) }
                .also { it.add(index - 1, item) }
        }
    },

    MoveDown {
        override fun invoke(index: Int, messages: List<FlowEntity.Message>): List<FlowEntity.Message>? {
            val item = messages[index]
            // Removing first shifts later items left, so index + 1 lands after the old next item:
            // [A, B, C] at index 0 gives [B, A, C].
            return if (index == messages.lastIndex) null else messages.toMutableList()
                .also { it.removeAt(index) }
                .also { it.add(index + 1, item) }
        }
    },

    MoveToBottom {
        override fun invoke(index: Int, messages: List<FlowEntity.Message>): List<FlowEntity.Message>? {
            val item = messages[index]
            return if (index == messages.lastIndex) null else messages.toMutableList()
                .also { it.removeAt(index) }
                .also { it.add(it.size, item) }
        }
    },

    Duplicate {
        override fun invoke(index: Int, messages: List<FlowEntity.Message>): List<FlowEntity.Message>? {
            val item = messages[index]
            val newId = randomId()
            // The when is an expression and so must cover every message subtype, and a new subtype
            // needs its own branch here; each copy keeps all fields except the new oid.
            val newItem = when (item) {
                is FlowEntity.Message.Text -> item.copy(oid = newId)
                is FlowEntity.Message.Image -> item.copy(oid = newId)
                is FlowEntity.Message.UserInput -> item.copy(oid = newId)
                is FlowEntity.Message.Delay -> item.copy(oid = newId)

                is FlowEntity.Message.PendingImage -> item.copy(oid = newId)

                is FlowEntity.Message.Unknown -> item.copy(oid = newId)
            }
            // Duplicate never returns null, and the copy goes directly after the original.
            return messages.toMutableList()
                .also { it.add(index + 1, newItem) }
        }
    },

    Delete {
        override fun invoke(index: Int, messages: List<FlowEntity.Message>): List<FlowEntity.Message>? {
            // Delete never returns null; a one-item list becomes empty.
            return messages.toMutableList().also { it.removeAt(index) }
        }
    };

}
