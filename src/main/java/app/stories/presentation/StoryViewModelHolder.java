/*
 * Holds one shared StoryViewModelFactory, created once when this class is initialized.
 */
package app.stories.presentation;

public abstract class StoryViewModelHolder {

    public static final StoryViewModelFactory FACTORY = new StoryViewModelFactory();
}
