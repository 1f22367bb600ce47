/*
 * Groups comments-trigger params with a keywords holder, a screen-event handler, an
 * automation-block handler and a tagged holder, each stored as passed, plus a loading value built
 * inside the constructor.
 */
package app.fennoza;

import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerParams;

import app.automation.block.AutomationBlockHandler;
import app.coroutine.ScreenEventHandler;
import app.holder3.TaggedHolder;
import app.keywordsholder.KeywordsHolder;

import app.flow8.a2_2;
import app.flow8.z1_2;

public final class CommentsTriggerPresenterState {
    public final CommentsTriggerParams params;
    public final KeywordsHolder keywords;
    public final ScreenEventHandler pageSelection;
    public final AutomationBlockHandler triggerRepository;
    public final TaggedHolder pageRepository;
    public final z1_2 loading;

    public CommentsTriggerPresenterState(CommentsTriggerParams params, KeywordsHolder keywords, ScreenEventHandler pageSelection, AutomationBlockHandler triggerRepository, TaggedHolder pageRepository) {
        super();
        this.params = params;
        this.keywords = keywords;
        this.pageSelection = pageSelection;
        this.triggerRepository = triggerRepository;
        this.pageRepository = pageRepository;
        // loading is not a constructor argument; each instance gets its own object from a2_2.c
        // with Boolean.FALSE, so states never share it.
        this.loading = a2_2.c(Boolean.FALSE);
    }
}
