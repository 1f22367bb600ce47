/*
 * These are the HTTP status codes that toApiError matches on to pick an ApiError.
 */
package com.evrilin.data.api.service.rest.error

const val HTTP_BAD_REQUEST = 400
const val HTTP_UNAUTHORIZED = 401
const val HTTP_FORBIDDEN = 403
const val HTTP_NOT_FOUND = 404
const val HTTP_REQUEST_TIMEOUT = 408
const val HTTP_SERVER_ERROR = 500
