/*
 * Closed set of moves between stories and pages that the view model can match on exhaustively.
 */
package com.evrilin.ui.stories.pages.presentation

import com.evrilin.common.navigation.action.NavigationAction

sealed class StoryNavigationAction : NavigationAction {

    object GoToPreviousStory : StoryNavigationAction()

    object GoToNextStory : StoryNavigationAction()

    object GoToPreviousPage : StoryNavigationAction()

    object GoToNextPage : StoryNavigationAction()
}
