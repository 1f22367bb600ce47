/*
 * Wraps one SearchMessage in a data class, so equality follows that value.
 */
package app.search.model

import app.messaging.SearchMessage

data class SearchMessageItem(val value: SearchMessage)
