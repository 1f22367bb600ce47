/*
 * Maps a folder to its row state. A folder whose isOther() is true becomes the shared CufOtherVs
 * object; any other folder becomes a CufFolderVs whose count is the size of its cufs list.
 */
@file:JvmName("CufFolderVsKt")

package com.evrilin.ui.profile.fields.base.vs

import com.evrilin.design.base.ItemVs
import com.evrilin.design.value.toTextValueChars
import com.evrilin.ui.profile.base.domain.bo.CufFolderBo

fun CufFolderBo.toVs(): ItemVs = if (isOther()) {
    CufOtherVs
} else {
    CufFolderVs(
        id = id,
        payload = this,
        title = title.toTextValueChars(),
        count = cufs.size.toTextValueChars()
    )
}
