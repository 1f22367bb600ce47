package com.evrilin.domain.entity

/** [isPro] in the call form most callers use. */
fun Page.ProStatus.isPro(): Boolean = isPro
