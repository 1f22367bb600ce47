/*
 * Groups the click handler that receives the tapped image's URL.
 */
package com.evrilin.ui.livechat2.presentation.items.image.`in`

class InImageMessageCallbacks(
    val onImageClicked: (imageUrl: String) -> Unit
)
