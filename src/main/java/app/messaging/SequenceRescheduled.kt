/*
 * Carries a sequence name and its new tsMs; toString uses the SeqMsgRescheduled label.
 */
package app.messaging

data class SequenceRescheduled(val name: String, val tsMs: Long) : BooleanBase(false) {
    override fun toString(): String = "SeqMsgRescheduled(name=$name, tsMs=$tsMs)"
}
