/*
 * Turns a progress value into pager transparency on a StoriesFragment: every variant, including
 * any unknown one, sets alpha to one minus the incoming value.
 */
package app.stories;

import com.evrilin.ui.stories.pages.presentation.StoriesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoriesProgressListener implements Function1 {
    public final int variant;
    public final StoriesFragment fragment;

    public StoriesProgressListener(StoriesFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        // The argument must be a non-null Float or the cast or unboxing fails; a value of 0.25
        // sets alpha to 0.75, and 1 makes the pager fully transparent.
        float floatValue = (Float) obj;
        switch (variant) {
            case 0:
                this.fragment.setPagerAlpha(1 - floatValue);
                break;
            case 1:
                this.fragment.setPagerAlpha(1 - floatValue);
                break;
            default:
                this.fragment.setPagerAlpha(1 - floatValue);
                break;
        }
        return Unit.INSTANCE;
    }
}
