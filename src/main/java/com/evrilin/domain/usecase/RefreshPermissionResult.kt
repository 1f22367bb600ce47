/*
 * Outcome of a permission refresh, where a failure keeps the page id and the exception that caused
 * it.
 */
package com.evrilin.domain.usecase

import com.evrilin.domain.entity.Page

sealed class RefreshPermissionResult {
    object Success: RefreshPermissionResult()
    data class Failure(val pageId: Page.Id, val ex: Throwable): RefreshPermissionResult()
}
