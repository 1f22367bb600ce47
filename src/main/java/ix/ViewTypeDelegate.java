/*
 * Handles one list view type whose behavior is fixed by the int passed to the constructor. type
 * names the item class, createViewHolder wraps a fresh ComposeView built from the parent's context
 * in the matching holder, and bindItem hands the item and holder to
 * ComposeContent.setComposeContent. onBindViewHolder routes through bindItem, and the attach,
 * detach, recycle and failed-recycle callbacks only cast the holder and return.
 */
package ix;

import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.p2;

import java.util.List;
import java.util.Objects;

import app.ui.compose2.ComposeContent;

import app.automation.stepheader.AutomationStepHeaderVs;
import app.automation.stepheader.ComposeViewBinder;

import app.renvaren.PromoBannerViewHolder;
import app.renvaren.StartingStepHintVs;

import app.title.TitleVs;

/* 0: title, 1: automation step header, otherwise: starting step hint. */
public final class ViewTypeDelegate implements ComposeContent {
    public final int viewType;

    @Override // app.ui.compose2.ComposeContent
    public final Class type() {
        // type, createViewHolder, onBindViewHolder and bindItem must agree branch by branch; for
        // example, 1 pairs AutomationStepHeaderVs with ComposeViewBinder, and any value other than
        // 0 or 1, negatives included, takes the default branch.
        switch (this.viewType) {
            case 0:
                return TitleVs.class;
            case 1:
                return AutomationStepHeaderVs.class;
            default:
                return StartingStepHintVs.class;
        }
    }

    public ViewTypeDelegate(int i) {
        this.viewType = i;
    }

    @Override // app.ui.compose2.ComposeContent
    public final p2 createViewHolder(ViewGroup viewGroup) {
        switch (this.viewType) {
            case 0:
                // getClass throws NullPointerException for a null parent before any view is made.
                viewGroup.getClass();
                // Each holder gets a new ComposeView built from the parent's context only; the
                // remaining constructor arguments are passed as given.
                return new ComposeViewHolder(new ComposeView(Objects.requireNonNull(viewGroup.getContext()), null, 0, 6, null));
            case 1:
                viewGroup.getClass();
                return new ComposeViewBinder(new ComposeView(Objects.requireNonNull(viewGroup.getContext()), null, 0, 6, null));
            default:
                viewGroup.getClass();
                // Every type other than 0 or 1 gets a PromoBannerViewHolder, matching
                // StartingStepHintVs from type.
                return new PromoBannerViewHolder(new ComposeView(Objects.requireNonNull(viewGroup.getContext()), null, 0, 6, null));
        }
    }

    @Override // app.ui.compose2.ComposeContent
    public final void onBindViewHolder(int i, Object obj, p2 p2Var, List list) {
        // The payload list is not passed on, so a partial bind takes the same path as a full bind.
        switch (this.viewType) {
            case 0:
                // These casts throw ClassCastException if the item or holder does not match the
                // types this viewType produces.
                bindItem(i, (TitleVs) obj, (ComposeViewHolder) p2Var);
                return;
            case 1:
                bindItem(i, (AutomationStepHeaderVs) obj, (ComposeViewBinder) p2Var);
                return;
            default:
                bindItem(i, (StartingStepHintVs) obj, (PromoBannerViewHolder) p2Var);
                return;
        }
    }

    @Override // app.ui.compose2.ComposeContent
    public final void onViewRecycled(p2 p2Var) {
        switch (this.viewType) {
            case 0:
                // Only a cast: a holder of the wrong class throws ClassCastException, and nothing
                // else happens on recycle; the same holds for the attach, detach and
                // failed-recycle callbacks below.
                ComposeViewHolder composeViewHolder = (ComposeViewHolder) p2Var;
                return;
            case 1:
                ComposeViewBinder composeViewBinder = (ComposeViewBinder) p2Var;
                return;
            default:
                PromoBannerViewHolder promoBannerViewHolder = (PromoBannerViewHolder) p2Var;
                return;
        }
    }

    @Override // app.ui.compose2.ComposeContent
    public final void bindItem(int i, Object obj, p2 p2Var) {
        switch (this.viewType) {
            case 0:
                // setComposeContent receives the item and its holder; the position i is not passed
                // to it.
                ComposeContent.setComposeContent((TitleVs) obj, (ComposeViewHolder) p2Var);
                return;
            case 1:
                ComposeContent.setComposeContent((AutomationStepHeaderVs) obj, (ComposeViewBinder) p2Var);
                return;
            default:
                ComposeContent.setComposeContent((StartingStepHintVs) obj, (PromoBannerViewHolder) p2Var);
                return;
        }
    }

    @Override // app.ui.compose2.ComposeContent
    public final void onViewAttachedToWindow(p2 p2Var) {
        switch (this.viewType) {
            case 0:
                ComposeViewHolder composeViewHolder = (ComposeViewHolder) p2Var;
                return;
            case 1:
                ComposeViewBinder composeViewBinder = (ComposeViewBinder) p2Var;
                return;
            default:
                PromoBannerViewHolder promoBannerViewHolder = (PromoBannerViewHolder) p2Var;
                return;
        }
    }

    @Override // app.ui.compose2.ComposeContent
    public final void onViewDetachedFromWindow(p2 p2Var) {
        switch (this.viewType) {
            case 0:
                ComposeViewHolder composeViewHolder = (ComposeViewHolder) p2Var;
                return;
            case 1:
                ComposeViewBinder composeViewBinder = (ComposeViewBinder) p2Var;
                return;
            default:
                PromoBannerViewHolder promoBannerViewHolder = (PromoBannerViewHolder) p2Var;
                return;
        }
    }

    @Override // app.ui.compose2.ComposeContent
    public final void onFailedToRecycleView(p2 p2Var) {
        switch (this.viewType) {
            case 0:
                ComposeViewHolder composeViewHolder = (ComposeViewHolder) p2Var;
                return;
            case 1:
                ComposeViewBinder composeViewBinder = (ComposeViewBinder) p2Var;
                return;
            default:
                PromoBannerViewHolder promoBannerViewHolder = (PromoBannerViewHolder) p2Var;
                return;
        }
    }
}
