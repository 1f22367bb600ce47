/*
 * Two reply kinds, each carrying its lowercase string value.
 */
package com.evrilin.ui.automations.keywords.base.data.adapter

enum class DefaultReplyType(val value: String) {
    DATA("data"),
    ERROR("error"),
}
