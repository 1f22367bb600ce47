/*
 * A click callback that sends one list item to onSelect. Mode 0 reads the item at index as an
 * InstagramStoryItemVs and passes its id; any other mode passes the item itself.
 */
package app.automations.storyreplies;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.util.TrackedArrayList;

public final class StorySelectAction implements Function0 {
    public final int mode;
    public final int index;
    public final Function1 onSelect;
    public final TrackedArrayList stories;

    public StorySelectAction(int index, int mode, TrackedArrayList stories, Function1 onSelect) {
        this.mode = mode;
        this.index = index;
        this.stories = stories;
        this.onSelect = onSelect;
    }

    public final Object invoke() {
        switch (mode) {
            case 0 -> {
                // The list is read at call time, so index must still be valid for stories when the
                // click happens.
                InstagramStoryItemVs story = (InstagramStoryItemVs) stories.get(index);
                String id = story.getId();
                onSelect.invoke(id);
            }

            default -> {
                Object item = stories.get(index);
                // getClass makes a null item fail before onSelect is called.
                item.getClass();
                onSelect.invoke(item);
            }
        }
        return Unit.INSTANCE;
    }
}
