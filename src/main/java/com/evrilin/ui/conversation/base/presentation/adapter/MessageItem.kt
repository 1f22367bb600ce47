/*
 * Common type for conversation rows, each exposing a string id.
 */
package com.evrilin.ui.conversation.base.presentation.adapter

interface MessageItem {
    val id: String
}
