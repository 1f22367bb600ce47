/*
 * Holds the error list that ApiErrorInfoJsonReader produces, as one value.
 */
package com.evrilin.data.api

data class ApiErrorInfos(val infos: List<ApiErrorInfo>)
