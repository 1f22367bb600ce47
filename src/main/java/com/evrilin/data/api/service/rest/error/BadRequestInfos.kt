/*
 * Wraps a list of bad-request details; the list may be empty.
 */
package com.evrilin.data.api.service.rest.error

data class BadRequestInfos(val infos: List<BadRequestInfo>)
