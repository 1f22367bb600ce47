/*
 * Check-change listener whose kind decides between the two behaviours described below. Target and
 * payload are typed by kind, so the constructor's arguments must match the kind being built.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import automations.defaultreply.DefaultReplyViewModel;
import automations.defaultreply.ReplySettingsAction;

import evrolin.ItemBinder;
import evrolin.EvroLin;

/**
 * Kind 0 forwards a reply-type option's payload to the default-reply view model. Any other kind
 * hands EvroLin.withChecked(target, checked) to the binder's callback.
 */
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ToggleListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                ItemBinder itemBinder = (ItemBinder) this.target;
                RadioButtonVs vs = (RadioButtonVs) this.payload;
                ReplySettingsAction replySettingsAction = (ReplySettingsAction) itemBinder.onCheckedChange;
                // The checked flag is never read here, so the view model's onTypeChanged receives
                // the option's payload on both checking and unchecking.
                Object obj = vs.payload;
                DefaultReplyViewModel viewModel = replySettingsAction.fragment.getViewModel();
                viewModel.getClass();
                viewModel.onTypeChanged(obj);
                return;
            default:
                EvroLin evroLin = (EvroLin) this.target;
                ItemBinder itemBinder2 = (ItemBinder) this.payload;
                // Here the checked flag is passed on, e.g. unchecking sends withChecked(target,
                // false) to the binder's onCheckedChange callback.
                itemBinder2.onCheckedChange.invoke(EvroLin.withChecked(evroLin, z));
                return;
        }
    }
}
