/*
 * Represents a file message as a value type, with equality, hashing and a string form over all
 * five fields.
 */
package app.livechat.compose

import files.FileState
import material.KeyHelpers
import app.ui.loading.MessageMeta
import messages.MessageVs

class InFileMessageVs(override val id: String, val timestamp: Long, val reactions: String?, val meta: MessageMeta?, val fileState: FileState) : MessageVs {
    override fun duration(): Long {
        return timestamp
    }

    /**
     * Instances are equal only when every field matches. Two messages with the same id but
     * different file states are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is InFileMessageVs
                && id == other.id
                && timestamp == other.timestamp
                && reactions == other.reactions
                && meta == other.meta
                && fileState == other.fileState
    }

    /**
     * Null reactions or meta add 0. Each step multiplies by 31, and the fileState hash is added
     * last without a multiplier.
     */
    override fun hashCode(): Int {
        var result = KeyHelpers.hashWithLong(id.hashCode() * 31, 31, timestamp)
        result = (result + (reactions?.hashCode() ?: 0)) * 31
        result = (result + (meta?.hashCode() ?: 0)) * 31
        return fileState.hashCode() + result
    }

    override fun toString(): String {
        return "InFileMessageVs(id=" + this.id + ", messageId=" + this.timestamp + ", reactions=" + this.reactions + ", meta=" + this.meta + ", fileState=" + this.fileState + ")"
    }
}
