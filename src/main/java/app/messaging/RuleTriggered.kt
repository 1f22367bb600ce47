/*
 * Records the name of a triggered rule, passing false to BooleanBase.
 */
package app.messaging

data class RuleTriggered(val name: String) : BooleanBase(false)
