package com.evrilin.ui.livechat.closeallthreads.data

import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.closeallthreads.domain.CloseAllThreadsBo

/**
 * The closed threads by user id; a missing thread list gives an empty result.
 */
fun CloseAllThreadsDto.toBo(): CloseAllThreadsBo = CloseAllThreadsBo(threads?.map { User.Id(it) } ?: emptyList())
