/*
 * Wraps one SearchUser in a data class, so equality follows that value.
 */
package app.search.model

import app.messaging.SearchUser

data class SearchUserItem(val value: SearchUser)
