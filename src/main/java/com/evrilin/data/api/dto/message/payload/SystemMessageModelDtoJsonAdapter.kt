package com.evrilin.data.api.dto.message.payload

import com.evrilin.moshi.ex.SealedJsonAdapter
import com.squareup.moshi.Moshi

/** Generated-adapter form for [SystemMessageModelDto] (see [SealedJsonAdapter]). */
class SystemMessageModelDtoJsonAdapter(moshi: Moshi) : SealedJsonAdapter<SystemMessageModelDto>(moshi, SystemMessageModelDto::class.java)
