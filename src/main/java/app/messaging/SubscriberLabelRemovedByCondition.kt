/*
 * Event content naming a label removed by a condition, built on BooleanBase with false.
 */
package app.messaging

data class SubscriberLabelRemovedByCondition(val name: String) :
    app.messaging.BooleanBase(false)
