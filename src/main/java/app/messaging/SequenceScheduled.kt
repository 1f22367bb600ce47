/*
 * Carries a sequence name and its tsMs; toString uses the SeqMsgScheduled label.
 */
package app.messaging

data class SequenceScheduled(val name:String, val tsMs:Long): BooleanBase(false) {
    override fun toString(): String = "SeqMsgScheduled(name=$name, tsMs=$tsMs)"
}
