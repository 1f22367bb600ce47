/*
 * Records a flow name and its scheduled tsMs, passing false to BooleanBase.
 */
package app.messaging

data class SmartDelayScheduled(val flow: String, val tsMs: Long) : BooleanBase(false)
