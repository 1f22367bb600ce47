package com.evrilin.ui.automations.host.base.domain

/**
 * Says which part of a message a FlowMessageBlockInfo refers to.
 */
enum class FlowMessageBlockType {
    TEXT,   // message body
    IMAGE,  // message attachment photo
    USER_INPUT,
    DELAY,
}
