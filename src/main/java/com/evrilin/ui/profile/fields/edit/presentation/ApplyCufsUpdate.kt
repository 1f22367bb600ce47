/*
 * Applies a context-transforming function to a CufsContext and returns whatever that function
 * produces.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.ui.profile.fields.edit.presentation.vo.CufsContext

private class ApplyCufsUpdate {
    suspend operator fun invoke(context: CufsContext, fn: (CufsContext) -> CufsContext): CufsContext {
        return fn(context)
    }
}
