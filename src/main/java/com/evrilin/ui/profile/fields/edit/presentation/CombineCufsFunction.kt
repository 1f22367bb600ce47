/*
 * Bundles a folder list, a sort field and a CufsContext into one Triple in that order, leaving
 * each value as it was passed.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.common.domain.sort.SortField
import com.evrilin.ui.profile.base.domain.bo.CufFolderBo
import com.evrilin.ui.profile.fields.edit.presentation.vo.CufsContext

private class CombineCufsFunction {
    suspend operator fun invoke(
        f: List<CufFolderBo>,
        sort: SortField,
        ctx: CufsContext
    ): Triple<List<CufFolderBo>, SortField, CufsContext> {
        return Triple(f, sort, ctx)
    }
}
