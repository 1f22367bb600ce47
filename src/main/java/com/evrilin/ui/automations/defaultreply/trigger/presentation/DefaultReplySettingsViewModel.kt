package com.evrilin.ui.automations.defaultreply.trigger.presentation

/**
 * Key strings; code that writes or reads these values must use the same constants.
 */
const val DEFAULT_REPLY_SETTINGS_KEY = "default_reply_settings"

const val DEFAULT_REPLY_NEED_PRO_KEY = "default_reply_need_pro"
