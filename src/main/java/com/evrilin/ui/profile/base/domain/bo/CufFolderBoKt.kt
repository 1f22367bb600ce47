/*
 * Builds folder business objects from cuf and folder DTOs, placing each cuf under the folder whose
 * id equals its folderId. The generic builder takes getters, so both DTO extensions reuse it.
 */
@file:JvmName("CufFolderBoKt")

package com.evrilin.ui.profile.base.domain.bo

import com.evrilin.data.api.dto.AudienceCufsDto
import com.evrilin.data.api.dto.CufDto
import com.evrilin.data.api.dto.CufFolderDto
import com.evrilin.data.api.dto.CufsAllDto

fun CufFolderDto.toBo(cufs: List<CufBo>): CufFolderBo {
    return CufFolderBo(
        id = id,
        title = title,
        createdTs = createdTs,
        cufs = cufs
    )
}

// Groups cufs by their folder; cufs whose folder is unknown end up in the "other" folder.
fun <T> T.toCufFoldersBo(
    cufsGetter: T.() -> List<CufDto>,
    foldersGetter: T.() -> List<CufFolderDto>?
): List<CufFolderBo> {
    val cufs = cufsGetter(this)
    val folders = foldersGetter(this)

    val typeToCustomFields = cufs.groupBy(CufDto::folderId) { it.toBo() }.toMutableMap()
    val flatBo = mutableListOf<CufFolderBo>()

    // Runs in folder list order, removing each matched group and dropping folders that have no
    // cufs; cufs in a and x with folders [a, b] yield only a here.
    folders?.associateBy(CufFolderDto::id).orEmpty().forEach { (typeId, folder) ->
        typeToCustomFields.remove(typeId).orEmpty()
            .takeIf { it.isNotEmpty() }
            ?.let { flatBo.add(folder.toBo(it)) }
    }

    // Leftover groups, or every cuf when folders is null, merge into one trailing "other" folder.
    typeToCustomFields.values.flatten()
        .takeIf { it.isNotEmpty() }
        ?.let {
            flatBo.add(CufFolderBo.Other(it))
        }

    return flatBo
}

fun CufsAllDto.toBo(): List<CufFolderBo> {
    return toCufFoldersBo({ cufs }, { cufFolders })
}

fun AudienceCufsDto.toBo(): List<CufFolderBo> = toCufFoldersBo({ cufs }, { cufFolders })
