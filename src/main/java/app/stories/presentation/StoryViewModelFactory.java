/*
 * Provider that builds a new StoryViewModel with no arguments on every get call.
 */
package app.stories.presentation;

import javax.inject.Provider;

public final class StoryViewModelFactory implements Provider {

    @Override
    public final Object get() {
        return new StoryViewModel();
    }
}
