package com.evrilin.data.api.dto.message.payload

import com.evrilin.moshi.ex.SealedJsonAdapter
import com.squareup.moshi.Moshi

/** Generated-adapter form for [OutMessageModelDto] (see [SealedJsonAdapter]). */
class OutMessageModelDtoJsonAdapter(moshi: Moshi) : SealedJsonAdapter<OutMessageModelDto>(moshi, OutMessageModelDto::class.java)
