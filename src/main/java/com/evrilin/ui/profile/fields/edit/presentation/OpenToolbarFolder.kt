/*
 * A ToolbarContext transform bound to one folder at construction; invoking it returns the
 * context's openFolder result for that folder.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.ui.profile.base.domain.bo.CufFolderBo
import com.evrilin.ui.profile.fields.edit.presentation.vo.ToolbarContext

private class OpenToolbarFolder(private val folder: CufFolderBo) : (ToolbarContext) -> ToolbarContext {
    override fun invoke(tbCtx: ToolbarContext): ToolbarContext =
        tbCtx.openFolder(folder)
}
