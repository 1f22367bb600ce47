package com.evrilin.ui.stories.pages.presentation

// The fragment args are used as the view model params as they are.
fun StoriesFragmentArgs.toParams(): StoriesFragmentArgs = this
