/*
 * Lists label names added and removed in one update, along with a user name.
 */
package app.messaging

import app.messaging.BooleanBase

data class SubscriberLabelsUpdated(
    val userName: String,
    val added: List<String>,
    val removed: List<String>
) : BooleanBase(false)
