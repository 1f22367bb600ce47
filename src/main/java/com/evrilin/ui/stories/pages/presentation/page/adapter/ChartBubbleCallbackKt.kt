/*
 * Receives the payload string of a tapped chart bubble button.
 */
package com.evrilin.ui.stories.pages.presentation.page.adapter

internal typealias ChartBubbleCallback = (String) -> Unit
