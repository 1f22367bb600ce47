/*
 * Holds folder metadata behind a private constructor, so only the companion builds instances:
 * either the shared root, with null path and title, or a folder with a non-null path and title.
 */
package com.evrilin.domain.entity

open class FlowFolder private constructor(
    val path: String? = null,
    val title: String? = null,
    val createdMs: Long = 0,
    val modifiedMs: Long = 0,
    val deleted: Long = 0,
    val countItems: Long = 0,
) {

    companion object {

        val root = FlowFolder()

        operator fun invoke(
            path: String,
            title: String,
            createdMs: Long = 0,
            modifiedMs: Long = 0,
            deleted: Long = 0,
            countItems: Long = 0,
        ) = FlowFolder(path, title, createdMs, modifiedMs, deleted, countItems)
    }
}
