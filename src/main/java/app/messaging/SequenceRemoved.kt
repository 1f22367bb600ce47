/*
 * Records the name of a removed sequence; toString prints it under the SeqRemoved label.
 */
package app.messaging

data class SequenceRemoved(val name: String) : BooleanBase(false) {
    override fun toString(): String = "SeqRemoved(name=$name)"
}
