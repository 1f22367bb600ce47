/*
 * Records the name of an added sequence; toString prints it under the SeqAdded label.
 */
package app.messaging

data class SequenceAdded(val name: String) : BooleanBase(false) {
    override fun toString(): String = "SeqAdded(name=$name)"
}
