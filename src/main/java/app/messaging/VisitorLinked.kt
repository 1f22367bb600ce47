/*
 * Event carrying one subscriberId, built on BooleanBase with false; equality depends on
 * subscriberId alone.
 */
package app.messaging

data class VisitorLinked(val subscriberId: String) : BooleanBase(false) {
    override fun toString() = "VisitorLinked(subscriberId=$subscriberId)"
}
