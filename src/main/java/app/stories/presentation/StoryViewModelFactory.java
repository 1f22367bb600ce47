package app.stories.presentation;

import ya0.b_2;

public final class StoryViewModelFactory implements b_2 {

    @Override
    public final Object get() {
        return new StoryViewModel();
    }
}
