/*
 * Dagger module that adds the four stories view models to a multibound map of ViewModel, each
 * keyed by its own class through ViewModelKey. The module is an interface because @Binds methods
 * are abstract and only tell Dagger which implementation to use; each view model still needs an
 * injectable constructor.
 */
package com.evrilin.ui.stories.pages

import androidx.lifecycle.ViewModel
import com.evrilin.di.ViewModelKey
import com.evrilin.ui.stories.pages.presentation.StoriesViewModel
import com.evrilin.ui.stories.pages.presentation.page.StoryPageViewModel
import com.evrilin.ui.stories.pages.presentation.sheet.StoryTimerViewModel
import com.evrilin.ui.stories.pages.presentation.sheet.StoryViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal interface StoriesActivityModule {

    /**
     * Two bindings with the same key would be a duplicate map key, so each key must match the
     * class being bound.
     */
    @ViewModelKey(value = StoriesViewModel::class)
    @Binds
    @IntoMap
    fun bindStoriesViewModel(viewModel: StoriesViewModel): ViewModel

    @ViewModelKey(value = StoryViewModel::class)
    @Binds
    @IntoMap
    fun bindStoryViewModel(viewModel: StoryViewModel): ViewModel

    @ViewModelKey(value = StoryPageViewModel::class)
    @Binds
    @IntoMap
    fun bindStoryPageViewModel(viewModel: StoryPageViewModel): ViewModel

    @ViewModelKey(value = StoryTimerViewModel::class)
    @Binds
    @IntoMap
    fun bindStoryTimerViewModel(viewModel: StoryTimerViewModel): ViewModel
}
