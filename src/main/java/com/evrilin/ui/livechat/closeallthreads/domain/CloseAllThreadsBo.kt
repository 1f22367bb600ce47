/*
 * Holds the user ids of the threads returned by a close-all request.
 */
package com.evrilin.ui.livechat.closeallthreads.domain

import com.evrilin.domain.entity.User

data class CloseAllThreadsBo(val threads: List<User.Id>)
