/*
 * Adapts CommentsTriggerViewModel to three UI callback interfaces by forwarding each call to one
 * of three view-model sections, which the constructor captures once. The lifecycle and input
 * callbacks go to keywordsSection, keyword edits and dismiss go to includedKeywordsSection, and
 * pro-required events go to the postNavigator handler.
 */
package app.fennoza.trigger;

import app.db.ActionCallbacks;
import app.automation.block.AutomationBlockHandler;
import app.automations.PlanTier;
import app.fennoza.FeedCommentKeywordsPresenter;
import app.fennoza.FeedCommentTriggerPresenter;
import app.keywords2.KeywordActions;
import app.prorequired.ProRequiredActions;

import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerViewModel;

public final class TriggerCallbacks implements ActionCallbacks, KeywordActions, ProRequiredActions {
    public final CommentsTriggerViewModel viewModel;
    public final FeedCommentTriggerPresenter navigator;
    public final FeedCommentKeywordsPresenter dialogs;
    public final AutomationBlockHandler blockReasons;

    /**
     * The sections are copied into final fields at construction. If the view model later replaces
     * one of its section fields, this object still forwards to the old reference.
     */
    public TriggerCallbacks(CommentsTriggerViewModel commentsTriggerViewModel) {
        this.viewModel = commentsTriggerViewModel;
        this.navigator = commentsTriggerViewModel.keywordsSection;
        this.dialogs = commentsTriggerViewModel.includedKeywordsSection;
        this.blockReasons = commentsTriggerViewModel.postNavigator;
    }

    @Override // app.keywords2.KeywordActions
    public final void addKeyword(String str) {
        // getClass makes a null keyword throw NullPointerException before anything is forwarded.
        // removeKeyword, onInput and onProRequired follow the same rule.
        str.getClass();
        this.dialogs.addKeyword(str);
    }

    @Override // app.db.ActionCallbacks
    public final void onCancel() {
        // onCancel, onDismiss, onReset and onRetry all go to navigator, which holds the view
        // model's keywordsSection, not its includedKeywordsSection.
        this.navigator.onCancel();
    }

    @Override // app.db.ActionCallbacks
    public final void onDismiss() {
        this.navigator.onDismiss();
    }

    @Override // app.db.ActionCallbacks
    public final void onReset() {
        this.navigator.onReset();
    }

    @Override // app.db.ActionCallbacks
    public final void onRetry() {
        this.navigator.onRetry();
    }

    @Override // app.prorequired.ProRequiredActions
    public final void onProRequired(PlanTier planTier) {
        // A null tier throws here, before the handler is reached.
        planTier.getClass();
        this.blockReasons.handleProRequired(planTier);
    }

    @Override // app.keywords2.KeywordActions
    public final void clearKeywords() {
        this.dialogs.clearKeywords();
    }

    @Override // app.keywords2.KeywordActions
    public final void removeKeyword(String str) {
        str.getClass();
        this.dialogs.removeKeyword(str);
    }

    @Override // app.db.ActionCallbacks
    public final void onInput(String str) {
        str.getClass();
        this.navigator.onInput(str);
    }

    /**
     * This dismiss reaches dialogs, while onDismiss reaches navigator. The two calls go to
     * different sections and are not interchangeable.
     */
    @Override // app.keywords2.KeywordActions
    public final void dismiss() {
        this.dialogs.dismiss();
    }
}
