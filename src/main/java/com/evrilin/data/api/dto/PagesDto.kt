/*
 * Reads the pages list straight into domain Page objects, with no separate DTO.
 */
package com.evrilin.data.api.dto

import com.evrilin.domain.entity.Page
import com.squareup.moshi.Json

data class PagesDto(@Json(name = "pages") val pages: List<Page>)
