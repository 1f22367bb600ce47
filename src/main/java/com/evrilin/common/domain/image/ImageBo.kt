/*
 * Maps an image attachment to itself, returning the same instance.
 */
package com.evrilin.common.domain.image

import com.evrilin.data.api.dto.AttachmentDto

fun AttachmentDto.Image.toBo(): AttachmentDto.Image = this
