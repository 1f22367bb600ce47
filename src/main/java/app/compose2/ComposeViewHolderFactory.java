/*
 * Builds one ComposeView-based RecyclerView holder type and binds items to it, standing in for
 * nine different row kinds. The int type picks the row kind: the item class it reports, the holder
 * class it creates and the casts it applies when binding. The shared Object data is passed to the
 * holder's constructor as that row's callback or dependency. bindViewHolder checks the item and
 * holder types, then goes through bindItem to ComposeContent.setComposeContent. The attach,
 * detach, recycle and creation hooks do nothing.
 */
package app.compose2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.v_2;

import app.automation.AutomationHostCallback;
import app.automation.buttons.ResourceHolder;
import app.automation.buttons2.ButtonsBlockRenderer;
import app.automation.buttons2.ButtonsBlockVs;
import app.automation.preview.PreviewBase;
import app.automation.ui2.AutomationTextBlockViewState;
import app.automation.ui2.FlowTextBlockRenderer;
import app.automation.userinput.AutomationUserInputBlockCallback;
import app.automation.userinput.AutomationUserInputBlockViewHolder;
import app.automation.userinput.AutomationUserInputBlockVs;
import app.billing.plan.ActionFunction;
import flowbuilder.FlowBuilderItemView;
import flowbuilder.FlowListItem;
import app.livechat.shortcut.EventHandlerFunction;
import app.network.okhttp.ObjectHolder;
import app.ui.banner.InfoBannerCallbacks;
import app.ui.banner.InfoBannerVs;
import app.ui.compose2.ComposeContent;
import app.ui.compose5.ComposeItemView;
import automation.AutomationItemView;
import automation.OpenInFlowBuilderItem;
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image.AutomationImageBlockVs;
import app.automation.image.ComposeContentHolder;

import java.util.List;
import java.util.Objects;

/**
 * Each switch in this class must keep the same mapping from type to item class and holder class;
 * if one branch is changed alone, binding fails with ClassCastException.
 */
public final class ComposeViewHolderFactory implements ComposeContent {

    /**
     * Values 0 to 7 pick the rows listed in the switches; every other value falls to the
     * info-banner row.
     */
    public final int type;
    /**
     * Must be the callback type that the chosen holder's constructor expects, for example an
     * EventHandlerFunction for type 0 or an ActionFunction for types 1 and 3, or createViewHolder
     * throws ClassCastException.
     */
    public final Object data;

    public ComposeViewHolderFactory(Object obj, int type) {
        this.type = type;
        this.data = obj;
    }

    @Override // app.ui.compose2.ComposeContent
    public final void bindItem(int position, Object item, RecyclerView.ViewHolder holder) {
        switch (this.type) {
            case 0:
                // The casts check that the item and holder fit the row kind before the content is
                // set.
                ComposeContent.setComposeContent((TryAgainItem) item, (ComposeHolder) holder);
                break;
            case 1:
                ComposeContent.setComposeContent((OpenInFlowBuilderItem) item, (AutomationItemView) holder);
                break;
            case 2:
                ComposeContent.setComposeContent((FlowListItem) item, (FlowBuilderItemView) holder);
                break;
            case 3:
                ComposeContent.setComposeContent((PreviewBase) item, (app.automation.preview.ComposeHolder) holder);
                break;
            case 4:
                ComposeContent.setComposeContent((ButtonsBlockVs) item, (ButtonsBlockRenderer) holder);
                break;
            case 5:
                ComposeContent.setComposeContent((AutomationImageBlockVs) item, (ComposeContentHolder) holder);
                break;
            case 6:
                ComposeContent.setComposeContent((AutomationTextBlockViewState) item, (FlowTextBlockRenderer) holder);
                break;
            case 7:
                ComposeContent.setComposeContent((AutomationUserInputBlockVs) item, (AutomationUserInputBlockViewHolder) holder);
                break;
            default:
                // Default covers type 8 and any value outside 0 to 7.
                ComposeContent.setComposeContent((InfoBannerVs) item, (ComposeItemView) holder);
                break;
        }
    }

    @Override // app.ui.compose2.ComposeContent
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Context context;
        switch (this.type) {
            case 0:
                // Throws NullPointerException at once if the parent is null, before its context is
                // read.
                viewGroup.getClass();
                context = viewGroup.getContext();
                // requireNonNull stops a null context from reaching the ComposeView.
                return new ComposeHolder(new ComposeView(Objects.requireNonNull(context), null, 0, 6, null), (EventHandlerFunction) data);
            case 1:
                viewGroup.getClass();
                context = viewGroup.getContext();
                return new AutomationItemView(new ComposeView(Objects.requireNonNull(context), null, 0, 6, null), (ActionFunction) data);
            case 2:
                viewGroup.getClass();
                context = viewGroup.getContext();
                return new FlowBuilderItemView(new ComposeView(Objects.requireNonNull(context), null, 0, 6, null), (ResourceHolder) data);
            case 3:
                viewGroup.getClass();
                context = viewGroup.getContext();
                return new app.automation.preview.ComposeHolder(new ComposeView(Objects.requireNonNull(context), null, 0, 6, null), (ActionFunction) data);
            case 4:
                viewGroup.getClass();
                context = viewGroup.getContext();
                return new ButtonsBlockRenderer(new ComposeView(Objects.requireNonNull(context), null, 0, 6, null), (AutomationHostCallback) data);
            case 5:
                viewGroup.getClass();
                context = viewGroup.getContext();
                return new ComposeContentHolder(new ComposeView(Objects.requireNonNull(context), null, 0, 6, null), (ObjectHolder) data);
            case 6:
                viewGroup.getClass();
                context = viewGroup.getContext();
                return new FlowTextBlockRenderer(new ComposeView(Objects.requireNonNull(context), null, 0, 6, null), (v_2) data);
            case 7:
                viewGroup.getClass();
                context = viewGroup.getContext();
                return new AutomationUserInputBlockViewHolder(new ComposeView(Objects.requireNonNull(context), null, 0, 6, null), (AutomationUserInputBlockCallback) data);
            default:
                viewGroup.getClass();
                context = viewGroup.getContext();
                return new ComposeItemView(new ComposeView(Objects.requireNonNull(context), null, 0, 6, null), (InfoBannerCallbacks) data);
        }
    }

    @Override // app.ui.compose2.ComposeContent
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // None of the holders built here reacts to this callback.
    }

    @Override // app.ui.compose2.ComposeContent
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // None of the holders built here reacts to this callback.
    }

    @Override // app.ui.compose2.ComposeContent
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // None of the holders built here reacts to this callback.
    }

    @Override // app.ui.compose2.ComposeContent
    public final void bindViewHolder(int position, Object item, RecyclerView.ViewHolder holder, List list) {
        switch (this.type) {
            case 0:
                // Casting here throws ClassCastException early for a wrong item or holder;
                // bindItem then switches on type again and casts again.
                bindItem(position, (TryAgainItem) item, (ComposeHolder) holder);
                return;
            case 1:
                bindItem(position, (OpenInFlowBuilderItem) item, (AutomationItemView) holder);
                return;
            case 2:
                bindItem(position, (FlowListItem) item, (FlowBuilderItemView) holder);
                return;
            case 3:
                bindItem(position, (PreviewBase) item, (app.automation.preview.ComposeHolder) holder);
                return;
            case 4:
                bindItem(position, (ButtonsBlockVs) item, (ButtonsBlockRenderer) holder);
                return;
            case 5:
                bindItem(position, (AutomationImageBlockVs) item, (ComposeContentHolder) holder);
                return;
            case 6:
                bindItem(position, (AutomationTextBlockViewState) item, (FlowTextBlockRenderer) holder);
                return;
            case 7:
                bindItem(position, (AutomationUserInputBlockVs) item, (AutomationUserInputBlockViewHolder) holder);
                return;
            default:
                bindItem(position, (InfoBannerVs) item, (ComposeItemView) holder);
                return;
        }
    }

    @Override // app.ui.compose2.ComposeContent
    public final Class type() {
        // Reports the item class that the casts in bindItem and bindViewHolder expect for the same
        // type value.
        switch (this.type) {
            case 0:
                return TryAgainItem.class;
            case 1:
                return OpenInFlowBuilderItem.class;
            case 2:
                return FlowListItem.class;
            case 3:
                return PreviewBase.class;
            case 4:
                return ButtonsBlockVs.class;
            case 5:
                return AutomationImageBlockVs.class;
            case 6:
                return AutomationTextBlockViewState.class;
            case 7:
                return AutomationUserInputBlockVs.class;
            default:
                return InfoBannerVs.class;
        }
    }

    @Override // app.ui.compose2.ComposeContent
    public final void onViewCreated(RecyclerView.ViewHolder holder) {
        // None of the holders built here reacts to this callback.
    }
}
