/*
 * Calls one of five unrelated composables, chosen by kind, with a single captured content object
 * when invoked as a Kotlin Function2 with a composer and an Integer. The caller must pair each
 * kind with the matching content type: 0 with SubscriptionAction, 1 with ButtonScreenHolder, 2
 * with ButtonScreenHolderAlt, 3 with PayloadItem, and any other value with ContactsActions. A
 * mismatch throws ClassCastException when the branch casts content.
 */
package app.billing.plan;

import app.automations2.ContactsActions;
import app.bundle.util.AppUtils;
import app.callbacks.ComposeUtils;
import app.common.util.AppHelpers;
import app.design.composables.ValueComposables;
import app.ui.result.PayloadItem;

import buttonscreen.ButtonScreenHolder;

import buttonscreenalt.ButtonScreenHolderAlt;

import contacts.ContactsComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object content;
    /**
     * Flag bits captured at construction; they are passed on to the composable with the lowest bit
     * set.
     */
    public final int changedBits;

    public ScreenContentLambda(int changedBits, int kind, Object content) {
        this.kind = kind;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final SubscriptionAction action = (SubscriptionAction)this.content;
                final a1.s_2 composer = (a1.s_2)o;
                ((Integer)o2).intValue();
                // OR-ing with 1 sets the lowest bit and keeps the others: changedBits 6 becomes 7,
                // and 7 stays 7, before changedFlags processes the value.
                final int changed = ComposeUtils.changedFlags(changedBits | 1);
                ManageSubscriptionComposables.contentBox(action, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                final ButtonScreenHolder holder = (ButtonScreenHolder)this.content;
                final a1.s_2 composer = (a1.s_2)o;
                ((Integer)o2).intValue();
                final int changed2 = ComposeUtils.changedFlags(changedBits | 1);
                AppUtils.showRateDialog(holder, composer, changed2);
                return Unit.INSTANCE;
            }
            case 2: {
                final ButtonScreenHolderAlt holderAlt = (ButtonScreenHolderAlt)this.content;
                final a1.s_2 composer = (a1.s_2)o;
                ((Integer)o2).intValue();
                final int changed3 = ComposeUtils.changedFlags(changedBits | 1);
                AppHelpers.renderRateDialog(holderAlt, composer, changed3);
                return Unit.INSTANCE;
            }
            case 3: {
                final PayloadItem item = (PayloadItem)this.content;
                final a1.s_2 composer = (a1.s_2)o;
                ((Integer)o2).getClass();
                final int changed4 = ComposeUtils.changedFlags(this.changedBits | 1);
                ValueComposables.itemRow(item, composer, changed4);
                return Unit.INSTANCE;
            }
            default: {
                // Every kind outside 0 to 3 lands here, so a wrong kind shows up as a cast failure
                // on ContactsActions.
                final ContactsActions contactsActions = (ContactsActions)this.content;
                final a1.s_2 composer = (a1.s_2)o;
                ((Integer)o2).getClass();
                final int changed5 = ComposeUtils.changedFlags(changedBits | 1);
                ContactsComposables.NoContactsPlaceholder(contactsActions, composer, changed5);
                return Unit.INSTANCE;
            }
        }
    }
}
