/*
 * Holds the single video URL taken from a template DTO.
 */
package com.evrilin.ui.automations.fennoza.trigger.base.domain

data class FennoZaBo(
    val videoUrl: String,
)
