/*
 * Uploads an image for a page as a cold flow: each collection emits Loading, then Data with the
 * uploaded image passed through toBo, or Error with the result's exception.
 */
package com.evrilin.common.domain.image

import android.net.Uri
import com.evrilin.data.api.dto.AttachmentDto
import com.evrilin.data.repository.page.PageRemoteStore
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UploadImageUC @Inject constructor(
    private val remoteStore: PageRemoteStore
) {

    operator fun invoke(params: Params): Flow<ContentBo<AttachmentDto.Image>> = flow {
        emit(ContentBo.Loading)
        val result = remoteStore.uploadImage(params.pageId.asStringId(), params.uri)
        // Unlike the file upload, Data is checked before Error here, and no cancellation handle is
        // kept.
        if (result.isSuccess) emit(ContentBo.Data(result.value.toBo()))
        result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
    }

    data class Params(
        val pageId: Page.Id,
        val uri: Uri
    )
}
