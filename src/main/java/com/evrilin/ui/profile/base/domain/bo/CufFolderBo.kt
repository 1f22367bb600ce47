/*
 * Folder of cufs that exposes its latest usage and offers a fixed-id "other" folder for cufs with
 * no known folder.
 */
package com.evrilin.ui.profile.base.domain.bo

data class CufFolderBo(
    override val id: String,
    override val title: String,
    override val createdTs: Long,
    val cufs: List<CufBo>,
) : CufSortable {

    override val kind: Kind = Kind.FOLDER

    /**
     * Null only for an empty list; a null usage counts as 0, so usages [null, 5] give 5.
     */
    override val lastUsageTs: Long? by lazy {
        cufs.maxOfOrNull { it.lastUsageTs ?: 0L }
    }

    fun isOther() = id == OTHER_ID

    companion object {
        private const val OTHER_ID = "0"

        fun Other(cufs: List<CufBo>) = CufFolderBo(
            id = OTHER_ID,
            title = "other",
            createdTs = 0L,
            cufs = cufs
        )
    }
}
