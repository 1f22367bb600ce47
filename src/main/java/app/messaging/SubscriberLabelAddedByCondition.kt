/*
 * Event content naming a label added by a condition, built on BooleanBase with false.
 */
package app.messaging

data class SubscriberLabelAddedByCondition(val name: String) :
    app.messaging.BooleanBase(false)
