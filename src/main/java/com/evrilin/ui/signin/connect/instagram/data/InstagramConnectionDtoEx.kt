package com.evrilin.ui.signin.connect.instagram.data

import com.evrilin.ui.signin.connect.instagram.domain.InstagramConnectionBo

/** Kotlin call form of InstagramConnectionMapper.toBo (the repository writes `dto.toBo()`). */
fun InstagramConnectionDto.toBo(): InstagramConnectionBo = InstagramConnectionMapper.toBo(this)
