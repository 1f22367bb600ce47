package com.evrilin.data.api.dto.message.payload

import com.evrilin.moshi.ex.SealedJsonAdapter
import com.squareup.moshi.Moshi

/** Generated-adapter form for [InMessageModelDto] (see [SealedJsonAdapter]). */
class InMessageModelDtoJsonAdapter(moshi: Moshi) : SealedJsonAdapter<InMessageModelDto>(moshi, InMessageModelDto::class.java)
