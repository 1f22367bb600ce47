/*
 * Declares a contract for message items that exposes a nullable mId.
 */
package com.evrilin.ui.livechat2.presentation.items.common

internal interface MessageItem2 {
    val mId: String?
}
