/*
 * Returns the receiver unchanged, so the args serve as the parameters.
 */
package com.evrilin.ui.stories.pages.presentation.sheet

internal fun StoryFragmentArgs.toParams() = this
