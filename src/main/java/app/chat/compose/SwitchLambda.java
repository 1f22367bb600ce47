/*
 * Packs many composable lambdas into one Function2: kind selects one of thirty bodies, and first,
 * second and third hold that body's captured arguments, cast back to concrete types only when
 * invoke runs. invoke takes the composer and an Integer of change bits, and it always returns
 * Unit. Most branches drop the bits and forward to one screen composable with a fixed flag value.
 * Eight branches gate rendering on shouldSkip, falling back to skipToGroupEnd, and several of them
 * cache callbacks through rememberedValue and updateRememberedValue. Constructors differ only in
 * the fixed kind and the argument slots, which each branch must read back in the same order.
 */
package app.chat.compose;

import app.livechat.aiassistant.AiAssistantComposables;
import app.livechat.aiassistant.ErrorState;
import app.livechat.aiassistant.ResultState;

import android.content.Context;

import apputils.AppUtils;

import app.livechat.conversation.AttachmentsMenu;

import app.automation.button.AutomationBlockButtonComposables;
import app.automation.button.AutomationBlockButtonVs;

import com.evrilin.ui.automations.list2.folder.presentation.AutomationFolderVs;

import app.automations.userinput.AutomationListCallbacks;

import app.util3.AutomationStepRunner;

import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryFragment;

import common.ComposeUtils;

import app.compose5.ComposeComponentsKt;

import app.compose.FensaLiaButtonState;
import app.compose.FensaLiaScreensKt;
import app.compose.ConnectStateMarker;

import fensalia.accounts.ConnectInstagramComposeKt;
import connectinstagram.ScreenArgs;
import fensalia.accounts.ScreenState;

import app.signin.tiktok.ConnectTikTokInteractor;
import app.signin.tiktok.ConnectTikTokScreenKt;
import app.signin.tiktok.ConnectTikTokStatus;

import app.messaging.ContentBase;

import app.automations.ui.EditKeywordScreenVs;

import app.automation.buttons.EditScreenVs;

import home.items.CreateYourOwnItemVs;
import home.items.HomeActions;
import home.items.TaskRunnable;
import home.items.UseTemplateItemVs;

import homenav.HomeNavArgs;
import homenav.HomeNavComposables;
import homenav.HomeNavEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty;

import app.labels.menu.ConversationLabelsActions;
import app.labels.menu.LabelsMenu;
import app.labels.menu.LabelsMenuItem;

import app.compose.lambda.ComposableLambdaImpl;
import app.compose.lambda.ComposableLambdaKt;

import livechat.LiveChatCallbacks;

import app.media.ui.ComposeContentLambda;
import app.media.ui.MediaComponentsKt;
import app.media.ui.TextFieldSubmitAction;

import messaging.reply.MessageReplyVs;

import filter.combinators.Modifier2;

import app.permissions.instagram.LoadState;
import permissions.PermissionsActions;
import app.permissions.instagram.PermissionsScreenKt;

import pickers.PickerDialogs;

import subscription.promo.SubscriptionPromo;

import promobanner.PromoBannerComposables;

import app.util7.ProtoUtils;

import result.ResultArgs;
import result.ResultComposables;
import result.ResultHolder;

import routing.RouteState;

import app.callbacks.ComposeLambdaWrapper;
import app.callbacks.ComposeState;
import app.callbacks.Composer;
import androidx.compose.runtime.MutableState;
import runtime.RecomposeFlags;

import app.dispatch3.ActionDispatcher;
import app.dispatch3.PresentationActionReference;
import app.dispatch3.ScheduledMessagesListVs;

import app.automation.segment.AutomationSegmentKt;
import segments.SegmentActions;
import segments.SegmentState;

import app.automations.storyreplies.SelectStoryComposables;
import app.automations.storyreplies.SelectStoryViewModel;

import app.keywords2.SliderOffsetContent;

import app.network.model.StringResources;

import app.automation.SuccessScreenKt;

import app.connection.ComposeSupport;

import app.ui.Surface2;

import app.util.TrackedArrayList;

import widgets.CoroutineErrors;
import app.ui.lambdas.DragState;
import widgets.ModifierHolder;
import app.ui.lambdas.WeightedSpacer;

public final class SwitchLambda implements Function2 {
    // Selects which composable body invoke() runs.
    public final int kind;
    /**
     * These slots hold the captured arguments, and their meaning depends on kind. Each branch
     * casts them to its own types, so building with a kind whose branch expects other types throws
     * ClassCastException on the first invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * This is the general form: the arguments go into first, second and third in parameter order.
     */
    public SwitchLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 17, putting the callback in third and the two states in first and second. These
     * are the slots case 17 reads as onSubmit, firstState and secondState.
     */
    public SwitchLambda(Function1 callback, MutableState firstState, MutableState secondState) {
        this.kind = 17;
        this.third = callback;
        this.first = firstState;
        this.second = secondState;
    }

    /**
     * The order is crossed here: thirdCallback is stored in third and secondCallback in second,
     * even though secondCallback is the later parameter.
     */
    public SwitchLambda(Object first, Function1 thirdCallback, Function1 secondCallback, int unusedFlag, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = thirdCallback;
        this.second = secondCallback;
    }

    /**
     * Uses the same slot mapping as the first constructor; only the parameter order differs.
     */
    public SwitchLambda(int unusedFlag, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 12, with the callback in third, the action in first and the Long in second,
     * matching how case 12 reads them.
     */
    public SwitchLambda(Function1 callback, Function0 action, Long value, int unusedFlag) {
        this.kind = 12;
        this.third = callback;
        this.first = action;
        this.second = value;
    }

    /**
     * Fixes kind 11, with the errors object in first, the modifier holder in second and the
     * callback in third.
     */
    public SwitchLambda(CoroutineErrors coroutineErrors, Function1 callback, ModifierHolder modifierHolder) {
        this.kind = 11;
        this.first = coroutineErrors;
        this.third = callback;
        this.second = modifierHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0: {
                LiveChatHostState chatHostState = (LiveChatHostState) this.first;
                ConversationListActions callbacks = (ConversationListActions) this.second;
                Function1 onDispatchHotkeys = (Function1) this.third;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // The incoming change bits are not forwarded. The callee always receives
                // updateChangedFlags(1), as do the other pass-through branches that use 1.
                ChatComposables.PickerScreen(chatHostState, callbacks, onDispatchHotkeys, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier2 modifier = (Modifier2) this.first;
                FensaLiaButtonState fensaLiaButtonState = (FensaLiaButtonState) this.second;
                ConnectStateMarker connectStateMarker = (ConnectStateMarker) this.third;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                FensaLiaScreensKt.ConnectScaffold(modifier, fensaLiaButtonState, connectStateMarker, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier2 modifier = (Modifier2) this.first;
                AutomationFolderVs vs = (AutomationFolderVs) this.second;
                AutomationListCallbacks automationListCallbacks = (AutomationListCallbacks) this.third;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // Forwarding branches like this one pass their slots on in order, typically the
                // modifier, then the view state, then the callbacks.
                ProtoUtils.ImageContent(modifier, vs, automationListCallbacks, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                ResultHolder resultHolder = (ResultHolder) this.first;
                ResultArgs resultArgs = (ResultArgs) this.second;
                ConversationLabelsActions conversationLabelsActions = (ConversationLabelsActions) this.third;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                ResultComposables.Content(resultHolder, resultArgs, conversationLabelsActions, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                Modifier2 modifier = (Modifier2) this.first;
                ScreenArgs screenArgs = (ScreenArgs) this.second;
                ScreenState screenState = (ScreenState) this.third;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                ConnectInstagramComposeKt.ScreenContent(modifier, screenArgs, screenState, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                Modifier2 modifier = (Modifier2) this.first;
                CreateYourOwnItemVs createYourOwnItemVs = (CreateYourOwnItemVs) this.second;
                HomeActions homeActions = (HomeActions) this.third;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // Cases 5 and 6 share a HomeActions in third but read different item states from
                // second, so each needs its own kind.
                StringResources.CreateYourOwnItemContent(modifier, createYourOwnItemVs, homeActions, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                Modifier2 modifier = (Modifier2) this.first;
                UseTemplateItemVs useTemplateItemVs = (UseTemplateItemVs) this.second;
                HomeActions homeActions = (HomeActions) this.third;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                AutomationStepRunner.AutomationStepContent(modifier, useTemplateItemVs, homeActions, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 7: {
                Modifier2 modifier = (Modifier2) this.first;
                ConnectTikTokStatus connectTikTokStatus = (ConnectTikTokStatus) this.second;
                ConnectTikTokInteractor connectTikTokInteractor = (ConnectTikTokInteractor) this.third;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                ConnectTikTokScreenKt.connectTikTokContent(modifier, connectTikTokStatus, connectTikTokInteractor, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 8: {
                Modifier2 modifier = (Modifier2) this.first;
                MessageReplyVs messageReplyVs = (MessageReplyVs) this.second;
                Function0<Unit> onClick = (Function0) this.third;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // The click Function0 is handed on here, not called.
                AppUtils.TitleSubtitleRow(modifier, messageReplyVs, onClick, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                // Unlike the forwarding branches, first holds the view state and second an Android
                // Context used for string lookup.
                EditKeywordScreenVs editKeywordScreenVs = (EditKeywordScreenVs) this.first;
                Context context = (Context) this.second;
                Function0<Unit> onClick = (Function0) this.third;
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                // With changed = 2 the call becomes shouldSkip(0, false), with 3 it becomes
                // shouldSkip(1, true), and with 0 it becomes shouldSkip(0, true). Only a true
                // result renders the label; false jumps over this group.
                if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                    // The title text is resolved against the captured Context on every rendering
                    // pass, together with the action's enabled and progress values.
                    ComposeComponentsKt.SelectableLabel(editKeywordScreenVs.action.title.getString(context), editKeywordScreenVs.action.enabled, editKeywordScreenVs.action.progress, onClick, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Modifier2 modifier = (Modifier2) this.first;
                HomeNavArgs homeNavArgs = (HomeNavArgs) this.second;
                HomeNavEvents homeNavEvents = (HomeNavEvents) this.third;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                HomeNavComposables.HomeNavContent(modifier, homeNavArgs, homeNavEvents, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 11: {
                CoroutineErrors coroutineErrors = (CoroutineErrors) this.first;
                Function1 callback = (Function1) this.third;
                ModifierHolder modifierHolder = (ModifierHolder) this.second;
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                    // The non-short-circuit | makes both changed calls run on every pass, even
                    // when the first one already reports a change.
                    boolean inputsChanged = composer.changed(coroutineErrors) | composer.changed(callback);
                    Object remembered = composer.rememberedValue();
                    // Rebuild the click action when inputs changed or nothing is remembered yet.
                    if (inputsChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The runnable is built from the current errors object and callback, so a
                        // change to either one replaces the cached action.
                        remembered = new TaskRunnable(10, coroutineErrors, callback);
                        composer.updateRememberedValue(remembered);
                    }
                    // The cached action, not a fresh one, goes to Spacer along with the modifier
                    // holder and PickerDialogs.confirmContent; the two trailing ints are fixed
                    // constants.
                    WeightedSpacer.Spacer((Function0) remembered, null, false, null, modifierHolder, null, PickerDialogs.confirmContent, composer, 805306368, 494);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Function1 callback = (Function1) this.third;
                Function0<Unit> action = (Function0) this.first;
                Long value = (Long) this.second;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // This branch passes updateChangedFlags(49) rather than 1. The constant is fixed,
                // and the incoming bits are again dropped.
                PickerDialogs.TextRow(callback, action, value, composer, RecomposeFlags.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            case 13: {
                Function2 callback = (Function2) this.first;
                DragState dragState = (DragState) this.second;
                ModifierHolder modifierHolder = (ModifierHolder) this.third;
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                    // This is the same caching scheme as case 11, but it is keyed on the Function2
                    // callback and the drag state, and it renders submitContent as the body.
                    boolean inputsChanged = composer.changed(callback) | composer.changedInstance(dragState);
                    Object remembered = composer.rememberedValue();
                    if (inputsChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new TaskRunnable(11, callback, dragState);
                        composer.updateRememberedValue(remembered);
                    }
                    WeightedSpacer.Spacer((Function0) remembered, null, false, null, modifierHolder, null, PickerDialogs.submitContent, composer, 805306368, 494);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                String label = (String) this.first;
                MutableState mutableState = (MutableState) this.second;
                Function1 callback = (Function1) this.third;
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                    // The state value is read inside the gated branch, so it is taken fresh each
                    // time the body renders. It becomes the first argument of OptionalTitle, with
                    // the label second.
                    String value = (String) mutableState.getValue();
                    // The content lambda receives both the callback and the same MutableState that
                    // supplied the value above.
                    ComposableLambdaImpl content = ComposableLambdaKt.rememberComposableFunction(657758932, new ComposeContentLambda(callback, mutableState), composer);
                    ComposeComponentsKt.OptionalTitle(value, label, MediaComponentsKt.contentLambda, content, composer, 3456, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Modifier2 modifier = (Modifier2) this.first;
                SegmentState segmentState = (SegmentState) this.second;
                SegmentActions segmentActions = (SegmentActions) this.third;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                AutomationSegmentKt.segmentPicker(modifier, segmentState, segmentActions, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 16: {
                EditScreenVs editScreenVs = (EditScreenVs) this.first;
                Function0<Unit> onBack = (Function0) this.second;
                Function0<Unit> onAction = (Function0) this.third;
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                    // The title comes through rememberText from the view state's title on each
                    // render.
                    String title = ComposeUtils.rememberText(editScreenVs.title, composer);
                    // The body content is a remembered lambda built by ComposeLambdaWrapper from
                    // the view state and onAction, while onBack goes directly into the call below.
                    ComposableLambdaImpl content = ComposableLambdaKt.rememberComposableFunction(1281493114, new ComposeLambdaWrapper(16, editScreenVs, onAction), composer);
                    com.bumptech.glide.e_2.a(title, null, onBack, content, composer, 3072);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Function1<? super String, Unit> onSubmit = (Function1) this.third;
                MutableState firstState = (MutableState) this.first;
                MutableState secondState = (MutableState) this.second;
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                    // The submit action is keyed on onSubmit alone and is built from it and
                    // firstState; secondState only feeds the remembered button content.
                    boolean inputsChanged = composer.changed(onSubmit);
                    Object remembered = composer.rememberedValue();
                    if (inputsChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Once stored, this action is reused on later passes until onSubmit
                        // reports a change.
                        remembered = new TextFieldSubmitAction(onSubmit, firstState, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Surface2.Button((Function0) remembered, null, false, ComposableLambdaKt.rememberComposableFunction(1778005623, new SliderOffsetContent(secondState, 0), composer), composer, 24576, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                RouteState routeState = (RouteState) this.first;
                Function0<Unit> onPrimary = (Function0) this.second;
                Function0<Unit> onSecondary = (Function0) this.third;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // Both callbacks are passed on without being called.
                SuccessScreenKt.renderSuccess(routeState, onPrimary, onSecondary, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 19: {
                Modifier2 modifier = (Modifier2) this.first;
                SubscriptionPromo subscriptionPromo = (SubscriptionPromo) this.second;
                Function0<Unit> onClick = (Function0) this.third;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                PromoBannerComposables.promoBannerContainer(modifier, subscriptionPromo, onClick, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 20: {
                Modifier2 modifier = (Modifier2) this.first;
                AttachmentsMenu attachmentsMenu = (AttachmentsMenu) this.second;
                LiveChatCallbacks liveChatCallbacks = (LiveChatCallbacks) this.third;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                ComposeUtils.AttachmentsMenu(modifier, attachmentsMenu, liveChatCallbacks, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 21: {
                ResultState resultState = (ResultState) this.first;
                Function0<Unit> onAction = (Function0) this.second;
                Function1<? super String, Unit> onText = (Function1) this.third;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // Cases 21 and 22 and the default branch pass updateChangedFlags(7) instead of 1.
                AiAssistantComposables.ResultContent(resultState, onAction, onText, composer, RecomposeFlags.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 22: {
                ErrorState errorState = (ErrorState) this.first;
                Function1 callback = (Function1) this.third;
                Function1 otherCallback = (Function1) this.second;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // The callback from third is forwarded before the one from second.
                AiAssistantComposables.WeightedContent(errorState, callback, otherCallback, composer, RecomposeFlags.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 23: {
                Modifier2 modifier = (Modifier2) this.first;
                LabelsMenuItem labelsMenuItem = (LabelsMenuItem) this.second;
                Function1<? super LabelsMenuItem, Unit> onClick = (Function1) this.third;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // The click callback takes a labels menu item, and the item it belongs to is
                // passed alongside it.
                LabelsMenu.renderLabelItem(modifier, labelsMenuItem, onClick, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 24: {
                Function0<Unit> onBack = (Function0) this.first;
                ScheduledMessagesListVs scheduledMessagesListVs = (ScheduledMessagesListVs) this.second;
                Function0<Unit> onAction = (Function0) this.third;
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                    // The title comes from a fixed string resource, resolved on each render. As in
                    // case 16, the list state and onAction go into the remembered content lambda,
                    // and onBack goes straight into the call below.
                    String title = StringResources.getString(com.evrilin.R.string.scheduled_messages_list_title, composer);
                    ComposableLambdaImpl content = ComposableLambdaKt.rememberComposableFunction(915230572, new ComposeLambdaWrapper(29, scheduledMessagesListVs, onAction), composer);
                    com.bumptech.glide.e_2.a(title, null, onBack, content, composer, 3072);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Modifier2 modifier = (Modifier2) this.first;
                LoadState loadState = (LoadState) this.second;
                PermissionsActions permissionsActions = (PermissionsActions) this.third;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                PermissionsScreenKt.PermissionsScreen(modifier, loadState, permissionsActions, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 26: {
                Modifier2 modifier = (Modifier2) this.first;
                String text = (String) this.second;
                Function0<Unit> onClick = (Function0) this.third;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // The button text is read from the second slot as a plain String.
                ComposeSupport.ActionButton(modifier, text, onClick, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 27: {
                AutomationBlockButtonVs automationBlockButtonVs = (AutomationBlockButtonVs) this.first;
                // Among the branches that take a modifier, only this one reads it from second
                // instead of first.
                Modifier2 modifier = (Modifier2) this.second;
                Function0<Unit> onClick = (Function0) this.third;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                AutomationBlockButtonComposables.Render(automationBlockButtonVs, modifier, onClick, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 28: {
                ComposeState composeState = (ComposeState) this.first;
                ComposeState isBackContent = (ComposeState) this.second;
                SelectStoryFragment selectStoryFragment = (SelectStoryFragment) this.third;
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                KProperty[] delegatedProperties = SelectStoryFragment.delegatedProperties;
                if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                    // Both state holders are read only when the branch renders, which gives the
                    // current content and flag for this pass.
                    ContentBase contentBase = (ContentBase) composeState.getValue();
                    boolean booleanValue = ((Boolean) isBackContent.getValue()).booleanValue();
                    // Five callbacks follow, each bound to a method of the fragment's view model.
                    // getViewModel is called afresh for each one, and a callback is rebuilt only
                    // when that view model instance changes or its slot holds the empty marker.
                    SelectStoryViewModel backViewModel = selectStoryFragment.getViewModel();
                    boolean backChanged = composer.changedInstance(backViewModel);
                    Object backRemembered = composer.rememberedValue();
                    if (backChanged || backRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The reference is stored before the local is reassigned, so the next pass
                        // finds this same reference unless the view model changes.
                        PresentationActionReference reference = new PresentationActionReference(0, backViewModel, SelectStoryViewModel.class, "onBackPressed", "onBackPressed()V", 0, 8);
                        composer.updateRememberedValue(reference);
                        backRemembered = reference;
                    }
                    // The cached object must be both a KFunction and a Function0, or this double
                    // cast throws.
                    Function0 onBackPressed = (Function0) ((KFunction) backRemembered);
                    SelectStoryViewModel storyViewModel = selectStoryFragment.getViewModel();
                    boolean storyChanged = composer.changedInstance(storyViewModel);
                    Object storyRemembered = composer.rememberedValue();
                    if (storyChanged || storyRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The signature strings name the view model method that each reference
                        // targets. onStoryClick takes a String, so this reference is cast to
                        // Function1.
                        ActionDispatcher dispatcher = new ActionDispatcher(1, storyViewModel, SelectStoryViewModel.class, "onStoryClick", "onStoryClick(Ljava/lang/String;)V", 0, 6);
                        composer.updateRememberedValue(dispatcher);
                        storyRemembered = dispatcher;
                    }
                    Function1 onStoryClick = (Function1) ((KFunction) storyRemembered);
                    SelectStoryViewModel actionViewModel = selectStoryFragment.getViewModel();
                    boolean actionChanged = composer.changedInstance(actionViewModel);
                    // Remembered values are read in call order, so these five blocks must keep
                    // their order. Inserting or removing one shifts which cached callback each
                    // block sees.
                    Object actionRemembered = composer.rememberedValue();
                    if (actionChanged || actionRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        PresentationActionReference reference = new PresentationActionReference(0, actionViewModel, SelectStoryViewModel.class, "onActionClick", "onActionClick()V", 0, 9);
                        composer.updateRememberedValue(reference);
                        actionRemembered = reference;
                    }
                    Function0 onActionClick = (Function0) ((KFunction) actionRemembered);
                    SelectStoryViewModel placeholderViewModel = selectStoryFragment.getViewModel();
                    boolean placeholderChanged = composer.changedInstance(placeholderViewModel);
                    Object placeholderRemembered = composer.rememberedValue();
                    if (placeholderChanged || placeholderRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The placeholder handlers take an argument, so like the story click they
                        // are cast to Function1.
                        ActionDispatcher dispatcher = new ActionDispatcher(1, placeholderViewModel, SelectStoryViewModel.class, "onPlaceholderActionClick", "onPlaceholderActionClick(Lcom/evrilin/design/component/emptyview/EmptyVsReason2;)V", 0, 7);
                        composer.updateRememberedValue(dispatcher);
                        placeholderRemembered = dispatcher;
                    }
                    Function1 onPlaceholderActionClick = (Function1) ((KFunction) placeholderRemembered);
                    SelectStoryViewModel secondaryViewModel = selectStoryFragment.getViewModel();
                    boolean secondaryChanged = composer.changedInstance(secondaryViewModel);
                    Object secondaryRemembered = composer.rememberedValue();
                    if (secondaryChanged || secondaryRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        secondaryRemembered = new ActionDispatcher(1, secondaryViewModel, SelectStoryViewModel.class, "onPlaceholderSecondaryActionClick", "onPlaceholderSecondaryActionClick(Lcom/evrilin/design/component/emptyview/EmptyVsReason2;)V", 0, 8);
                        composer.updateRememberedValue(secondaryRemembered);
                    }
                    // The sheet receives the content and the flag, then the five cached callbacks
                    // in the order they were remembered.
                    SelectStoryComposables.StoryAutomationSheet(contentBase, booleanValue, onBackPressed, onStoryClick, onActionClick, onPlaceholderActionClick, (Function1) ((KFunction) secondaryRemembered), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Every kind outside 0 to 28, including negative values, lands here and renders
                // the story list. The callback from third is again passed before the one from
                // second.
                TrackedArrayList storyList = (TrackedArrayList) this.first;
                Function1 callback = (Function1) this.third;
                Function1 otherCallback = (Function1) this.second;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                SelectStoryComposables.StoryListContent(storyList, callback, otherCallback, composer, RecomposeFlags.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
        }
    }
}
