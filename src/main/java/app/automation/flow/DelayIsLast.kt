/*
 * An ActionRequest variant carrying only the id of a delay.
 */
package app.automation.flow

data class DelayIsLast(val delayId: String) : ActionRequest()
