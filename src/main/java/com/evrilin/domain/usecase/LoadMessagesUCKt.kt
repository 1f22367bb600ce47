/*
 * Maps each LoadResult case one to one onto ContentBo, so message loads can feed the same Loading,
 * Data and Error handling as other content.
 */
@file:JvmName("LoadMessagesUCKt")

package com.evrilin.domain.usecase

import com.evrilin.domain.entity.ContentBo

fun LoadResult.toContentBo(): ContentBo<MessagesChunkBo> =
    when (this) {
        is LoadResult.Data -> {
            ContentBo.Data(
                MessagesChunkBo(
                    messageCount,
                    limiter,
                    backLimiter
                )
            )
        }
        is LoadResult.Error -> ContentBo.Error(ex)
        LoadResult.Loading -> ContentBo.Loading
    }
