/*
 * Wraps a SnippetBo as a message, printed as Snippet(value=...).
 */
package app.messaging

import com.evrilin.domain.entity.SnippetBo

data class SnippetValue(val value: SnippetBo) : MessageBase() {
    override fun toString(): String = "Snippet(value=$value)"
}
