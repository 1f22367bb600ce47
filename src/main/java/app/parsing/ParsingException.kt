/*
 * Holds a channel status, an optional path and the underlying exception, and compares by value.
 * equals compares type by identity but path and cause with equals. hashCode folds in a constant
 * false for fromSocket, which matches toString.
 */
package app.parsing

import app.compose.support.UntypedValueDecoder

class ParsingException(
    val type: ChannelStatus,
    val path: String?,
    val cause: Exception
) : UntypedValueDecoder() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParsingException) return false
        return type === other.type && path == other.path && cause == other.cause
    }

    override fun hashCode(): Int {
        var result = type.hashCode() * 31
        result = (result + (path?.hashCode() ?: 0)) * 31
        // fromSocket is always false
        result = (result + false.hashCode()) * 31
        return cause.hashCode() + result
    }

    override fun toString(): String =
        "ParsingException(type=$type, path=$path, fromSocket=false, cause=$cause)"
}
