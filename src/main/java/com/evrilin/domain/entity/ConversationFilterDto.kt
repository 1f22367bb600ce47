/*
 * Storage form of a page's conversation filter; it keeps the manager id as a nullable string so
 * three cases stay distinct: no filter, the unassigned folder and one manager.
 */
package com.evrilin.domain.entity

data class ConversationFilterDto(
    val pageId: String,
    val managerId: String?,
    val openThreadCount: Int
) {
    /**
     * Converts typed inputs: for example 42L is stored as "42", and 0L as MANAGER_ID_UNASSIGNED.
     */
    constructor(
        pageId: Page.Id,
        managerId: Long?,
        openThreadCount: Int
    ) : this(
        pageId = pageId.asStringId(),
        managerId = createManagerIdValue(managerId),
        openThreadCount = openThreadCount
    )

    companion object {
        const val MANAGER_ID_UNASSIGNED = ""
        const val FOLDER_UNASSIGNED = "unassigned"
        const val MANAGER_ID_UNASSIGNED_LONG = 0L

        // null means no filter, 0 marks the unassigned folder
        private fun createManagerIdValue(managerId: Long?): String? {
            return when (managerId) {
                null -> null
                MANAGER_ID_UNASSIGNED_LONG -> MANAGER_ID_UNASSIGNED
                else -> managerId.toString()
            }
        }
    }
}
