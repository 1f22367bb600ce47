/*
 * Receives the payload string of a tapped common bubble button.
 */
package com.evrilin.ui.stories.pages.presentation.page.adapter

internal typealias CommonBubbleCallback = (String) -> Unit
