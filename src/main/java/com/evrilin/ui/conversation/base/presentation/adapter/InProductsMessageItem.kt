/*
 * Wraps an InPayload.Products and its id as a MessageItem, with no timestamp.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

import com.evrilin.domain.entity.InPayload

data class InProductsMessageItem(
    override val id: String,
    val payload: InPayload.Products,
) : MessageItem
