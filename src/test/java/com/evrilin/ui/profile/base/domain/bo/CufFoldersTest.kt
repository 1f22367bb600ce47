// The profile's Fields tab lists custom fields under their folders: folders keep the server's order, empty folders are
// dropped, and fields whose folder is unknown are gathered into one "other" folder shown last.
package com.evrilin.ui.profile.base.domain.bo

import com.evrilin.data.api.dto.CufDto
import com.evrilin.data.api.dto.CufFolderDto
import com.evrilin.data.api.dto.CufsAllDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CufFoldersTest {

    private fun cuf(id: String, folder: String) = CufDto(id, folder, "text", "active", "Field $id", null, "v$id", 1L, null)

    @Test
    fun fieldsAreGroupedByFolderAndUnknownFoldersGoToOtherLast() {
        val folders = CufsAllDto(
            cufs = listOf(cuf("1", "b"), cuf("2", "a"), cuf("3", "zz"), cuf("4", "b")),
            cufFolders = listOf(CufFolderDto("a", "A", 1L), CufFolderDto("empty", "E", 2L), CufFolderDto("b", "B", 3L)),
        ).toBo()

        assertEquals(listOf("a", "b"), folders.dropLast(1).map { it.id })
        assertEquals(listOf("1", "4"), folders[1].cufs.map { it.id })
        assertTrue(folders.last().isOther())
        assertEquals(listOf("3"), folders.last().cufs.map { it.id })
    }
}
