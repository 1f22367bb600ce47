/*
 * Calls one of thirty composable functions again with arguments captured earlier, so a single
 * Function2 class can serve as the restart callback for all of them. A constructor stores a
 * selector, up to three captured objects and an int. invoke later receives the Composer and a
 * boxed changed-flags Integer, casts the captured objects back according to the selector, and
 * forwards them together with the Composer and adjusted flags. Selector 22 draws a tab row itself
 * instead, emitting one ToggleRow per ButtonTabState. Each branch that completes returns Unit.
 */
package app.compose.content;

import analytics.AnalyticsParams;
import app.actionrow.ActionRowComposables;
import app.automation.segment.ChannelStatus;
import app.automation.stats.AutomationScreenContract;
import app.automation.stats.AutomationStatsKt;
import app.billing.plan.ManageSubscriptionComposables;
import app.billing.plan.ManageSubscriptionPlanViewState;
import app.billing.plan.SubscriptionsScreenCallbacks;
import app.callbacks.Composer;
import app.callbacks.ComposeUtils;
import app.chat.invideomessage.InVideoMessageVs;
import app.chat.invideomessage.PageHost;
import chat.state.InboxItemComposables;
import chat.state.LastMessage;
import chat.state.MessageStatus;
import app.collections2.AppUtils;
import app.compose.lambda.ComposableLambdaImpl;
import app.compose5.ComposeComponentsKt;
import app.compose5.ToolbarSection;
import app.connection.ComposeSupport;
import app.core.ComposeUiHelpers;
import app.dispatch4.SnippetEditScreens;
import app.draw.Painter;
import com.evrilin.design.component.emptyview.EmptyVs2;
import app.fieldselect.FieldSelectionKt;
import app.fieldselect.SearchActions;
import app.fieldselect.SearchField;
import app.fieldselect.Tabs;
import app.filter.condition.FilterConditionState;
import app.filter.condition.FilterValueField;
import app.filter.ui.DateValue;
import app.filter.ui.FilterValueInputs;
import app.filter.ui.ScrollListener;
import app.itemrow.ItemRowComposables;
import app.itemrow.ItemRowState;
import app.labels.menu.ConversationLabelsActions;
import app.labels.menu.LabelsMenu;
import app.livechat.conversation.ChannelCollector;
import app.livechat.conversation.LabelsMenuState;
import app.saveable.FlowTransform;
import app.templates.TemplateCard;
import app.templates.TemplateComposables;
import app.ui.compose4.ButtonTabState;
import app.ui.compose4.PageComposables;
import app.ui.actions.EditStoryReplyContent;
import app.util.TrackedArrayList;
import app.util6.AppHelpers;
import chat.audio.AudioMessageContent;
import chat.audio.InAudioMessageVs;
import com.google.android.gms.internal.measurement.h5_2;
import datasource.AvatarModel;
import filter.combinators.Modifier2;
import filter.combinators.ModifierCompanion;
import layout.BoxScope;
import layout.Padding;
import ui.items.ConnectedStatus;
import ui.compose.IntCallback;
import ui.edit.StarterContentKt;
import ui.floatingbutton.FloatingButtonVs;
import video.VideoCache;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback shared by many composables; {@code selector} picks the composable to call
 * again with the captured arguments.
 */
public final class ComposeContentLambda implements Function2 {
    /**
     * Chooses the branch of invoke; each constructor fixes it, and the general constructor takes
     * it from the caller.
     */
    public final int selector;
    /** Changed flags for the call, or the selected index for the tab row. */
    public final int flags;
    /**
     * Captured arguments are untyped and cast back in invoke, so each constructor must place its
     * values in the slots that its selector's branch reads, or invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The general constructor takes flags before selector. Selectors that have no dedicated
     * constructor, such as 0 to 3, can only be built through it.
     */
    public ComposeContentLambda(int flags, int selector, Object first, Object second, Object third) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Pins selector 7, the list branch, which reads the list, string and callback back in this
     * same slot order.
     */
    public ComposeContentLambda(TrackedArrayList trackedArrayList, String str, Function1 function1, int i) {
        this.selector = 7;
        this.first = trackedArrayList;
        this.second = str;
        this.third = function1;
        this.flags = i;
    }

    /**
     * Pins selector 17. No modifier is captured here, so that branch supplies the default modifier
     * itself.
     */
    public ComposeContentLambda(Padding padding, TrackedArrayList trackedArrayList, AutomationScreenContract automationScreenContract, int i) {
        this.selector = 17;
        this.first = padding;
        this.second = trackedArrayList;
        this.third = automationScreenContract;
        this.flags = i;
    }

    /**
     * The two callbacks are stored crosswise: function1 goes to third and function0 to second, and
     * case 4 reads them back the same way. Keep both sides in step when changing either one.
     */
    public ComposeContentLambda(Set set, Function1 function1, Function0 function0, int i) {
        this.selector = 4;
        this.first = set;
        this.third = function1;
        this.second = function0;
        this.flags = i;
    }

    /**
     * Only i2 is kept, stored in flags; case 9 passes it as the trailing argument rather than as
     * the changed value.
     */
    public ComposeContentLambda(Modifier2 modifier2, LabelsMenuState labelsMenuState, ConversationLabelsActions conversationLabelsActions, int i, int i2) {
        this.selector = 9;
        this.first = modifier2;
        this.second = labelsMenuState;
        this.third = conversationLabelsActions;
        this.flags = i2;
    }

    /**
     * Here flags holds the selected tab index, not change flags. onClick goes to second and
     * valueForIndex to third, matching case 22.
     */
    public ComposeContentLambda(TrackedArrayList items, int selectedIndex, Function1 valueForIndex, Function1 onClick) {
        this.selector = 22;
        this.first = items;
        this.flags = selectedIndex;
        this.third = valueForIndex;
        this.second = onClick;
    }

    /**
     * The modifier goes to first and the avatar to second, yet case 20 passes the avatar as the
     * first argument of ShowPanel, so slot order and call order differ.
     */
    public ComposeContentLambda(AvatarModel avatarModel, Modifier2 modifier2, Painter painter, int i) {
        this.selector = 20;
        this.second = avatarModel;
        this.first = modifier2;
        this.third = painter;
        this.flags = i;
    }

    /**
     * The modifier sits in first while the date and scroll listener fill second and third; case 25
     * passes the modifier last.
     */
    public ComposeContentLambda(DateValue dateValue, ScrollListener scrollListener, Modifier2 modifier2, int i) {
        this.selector = 25;
        this.second = dateValue;
        this.third = scrollListener;
        this.first = modifier2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.selector;
        Object receiver = this.first;
        switch (i) {
            case 0:
                Modifier2 modifier = (Modifier2) receiver;
                DradeLixVs2 dradeLixVs2 = (DradeLixVs2) this.second;
                Function1 function1 = (Function1) this.third;
                Composer it = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                DradeLixVs2Ui.DradeLixVs2Item(modifier, dradeLixVs2, function1, it, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 1:
                Modifier2 modifier2 = (Modifier2) receiver;
                InVideoMessageVs inVideoMessageVs = (InVideoMessageVs) this.second;
                ChannelCollector channelCollector = (ChannelCollector) this.third;
                Composer it2 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                PageHost.PageContent(modifier2, inVideoMessageVs, channelCollector, it2, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 2:
                Modifier2 modifier3 = (Modifier2) receiver;
                ConnectedStatus connectedStatus = (ConnectedStatus) this.second;
                Function0 function0 = (Function0) this.third;
                Composer it3 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                ComposeSupport.RecentAutomationsHeader(modifier3, connectedStatus, function0, it3, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 3:
                Modifier2 modifier4 = (Modifier2) receiver;
                ManageSubscriptionPlanViewState manageSubscriptionPlanViewState = (ManageSubscriptionPlanViewState) this.second;
                SubscriptionsScreenCallbacks subscriptionsScreenCallbacks = (SubscriptionsScreenCallbacks) this.third;
                Composer it4 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                ManageSubscriptionComposables.planCard(modifier4, manageSubscriptionPlanViewState, subscriptionsScreenCallbacks, it4, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 4:
                Set set = (Set) receiver;
                Function1 function12 = (Function1) this.third;
                Function0 function02 = (Function0) this.second;
                Composer it5 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                AppHelpers.KeywordInputFields(set, function12, function02, it5, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 5:
                Modifier2 modifier5 = (Modifier2) receiver;
                TrackedArrayList trackedArrayList = (TrackedArrayList) this.second;
                ChannelStatus channelStatus = (ChannelStatus) this.third;
                Composer it6 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                StarterContentKt.StarterContent(modifier5, trackedArrayList, channelStatus, it6, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 6:
                ((ComposableLambdaImpl) receiver).invoke(this.second, this.third, (Composer) composerObject, ComposeUtils.updateChangedFlags(this.flags) | 1);
                break;
            case 7:
                TrackedArrayList trackedArrayList2 = (TrackedArrayList) receiver;
                String str = (String) this.second;
                Function1 function13 = (Function1) this.third;
                Composer it7 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                ComposeUiHelpers.PostList(trackedArrayList2, str, function13, it7, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 8:
                Modifier2 modifier6 = (Modifier2) receiver;
                TemplateCard templateCard = (TemplateCard) this.second;
                Function0 function03 = (Function0) this.third;
                Composer it8 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                TemplateComposables.TemplateCardBox(modifier6, templateCard, function03, it8, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 9:
                Modifier2 modifier7 = (Modifier2) receiver;
                LabelsMenuState labelsMenuState = (LabelsMenuState) this.second;
                ConversationLabelsActions conversationLabelsActions = (ConversationLabelsActions) this.third;
                Composer it9 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // The changed argument is updateChangedFlags(1), built from the constant alone,
                // and the stored flags travel separately as the last parameter.
                LabelsMenu.renderLabelsMenu(modifier7, labelsMenuState, conversationLabelsActions, it9, ComposeUtils.updateChangedFlags(1), this.flags);
                break;
            case 10:
                FlowTransform flowTransform = (FlowTransform) receiver;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.third;
                Composer it10 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // second is passed through as a plain Object with no cast, so its type is checked
                // only inside render.
                flowTransform.render(this.second, composableLambdaImpl, it10, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 11:
                Modifier2 modifier8 = (Modifier2) receiver;
                Throwable th = (Throwable) this.second;
                Function1 function14 = (Function1) this.third;
                Composer it11 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                EditStoryReplyContent.StoryReplyErrorContent(modifier8, th, function14, it11, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 12:
                Modifier2 modifier9 = (Modifier2) receiver;
                InAudioMessageVs inAudioMessageVs = (InAudioMessageVs) this.second;
                ChannelCollector channelCollector2 = (ChannelCollector) this.third;
                Composer it12 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                AudioMessageContent.render(modifier9, inAudioMessageVs, channelCollector2, it12, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 13:
                BoxScope boxScope = (BoxScope) receiver;
                EmptyVs2 emptyVs2 = (EmptyVs2) this.second;
                Function1 function15 = (Function1) this.third;
                Composer it13 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                SnippetEditScreens.renderSnippetContent(boxScope, emptyVs2, function15, it13, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 14:
                Modifier2 modifier10 = (Modifier2) receiver;
                AnalyticsParams analyticsParams = (AnalyticsParams) this.second;
                Function0 function04 = (Function0) this.third;
                Composer it14 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Same shape as the neighbouring branches: modifier, captured state and callback,
                // followed by composer and flags.
                h5_2.b(modifier10, analyticsParams, function04, it14, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 15:
                Modifier2 modifier11 = (Modifier2) receiver;
                FloatingButtonVs floatingButtonVs = (FloatingButtonVs) this.second;
                Function0 function05 = (Function0) this.third;
                Composer it15 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                ToolbarSection.ToolbarContent(modifier11, floatingButtonVs, function05, it15, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 16:
                Modifier2 modifier12 = (Modifier2) receiver;
                String str2 = (String) this.second;
                VideoCache videoCache = (VideoCache) this.third;
                Composer it16 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                ComposeComponentsKt.ClickableItem(modifier12, str2, videoCache, it16, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 17:
                Padding padding = (Padding) receiver;
                TrackedArrayList trackedArrayList3 = (TrackedArrayList) this.second;
                AutomationScreenContract automationScreenContract = (AutomationScreenContract) this.third;
                Composer it17 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // ModifierCompanion.Default fills the modifier parameter because the selector-17
                // constructor captures padding in first and no modifier.
                AutomationStatsKt.metricsList(ModifierCompanion.Default, padding, trackedArrayList3, automationScreenContract, it17, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 18:
                Modifier2 modifier13 = (Modifier2) receiver;
                LastMessage lastMessage = (LastMessage) this.second;
                MessageStatus messageStatus = (MessageStatus) this.third;
                Composer it18 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                InboxItemComposables.labelWithStatus(modifier13, lastMessage, messageStatus, it18, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 19:
                Modifier2 modifier14 = (Modifier2) receiver;
                String str3 = (String) this.second;
                Integer num = (Integer) this.third;
                Composer it19 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                InboxItemComposables.avatarWithBadge(modifier14, str3, num, it19, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 20:
                AvatarModel avatarModel = (AvatarModel) this.second;
                Modifier2 modifier15 = (Modifier2) receiver;
                Painter painter = (Painter) this.third;
                Composer it20 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Argument order differs from slot order: the avatar from second comes first and
                // the modifier from first comes second.
                app.ui.util.AppUtils.ShowPanel(avatarModel, modifier15, painter, it20, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 21:
                String str4 = (String) receiver;
                FilterConditionState filterConditionState = (FilterConditionState) this.second;
                Function2 function2 = (Function2) this.third;
                Composer it21 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // A String captured in first fills the leading parameter here, not a modifier.
                FilterValueField.FilterValueInput(str4, filterConditionState, function2, it21, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 22:
                Iterable items = (TrackedArrayList) receiver;
                Function1 valueForIndex = (Function1) this.third;
                Function1 onClick = (Function1) this.second;
                Composer composer = (Composer) composerObject;
                // Unlike the other branches, case 22 uses the incoming changed flags, because it
                // does its own composition instead of delegating.
                int changedFlags = (Integer) changedObject;
                // The body runs when shouldExecute approves; its inputs are bit 0 and whether the
                // low two bits differ from 2. For example, changed 2 gives (0, false), while 1 or
                // 3 give (1, true).
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    int index = 0;
                    // index counts positions from 0 in iteration order; nextIndex is taken up
                    // front so that the increment happens only on the normal path.
                    for (Object element : items) {
                        int nextIndex = index + 1;
                        // index turns negative only after int overflow past Integer.MAX_VALUE
                        // elements. That case goes to throwIndexOverflow, and the throw that
                        // follows ends the branch for the compiler.
                        if (index >= 0) {
                            ButtonTabState state = (ButtonTabState) element;
                            Integer value = null;
                            String title = state.title;
                            // flags holds the selected index here. For example, flags 1 marks the
                            // second tab, and a value of -1 or one past the last item marks none.
                            boolean isSelected = this.flags == index;
                            // valueForIndex is optional; when it is null, every row gets a null
                            // value.
                            if (valueForIndex != null) {
                                value = (Integer) valueForIndex.invoke(Integer.valueOf(index));
                            }
                            Integer num2 = state.icon;
                            boolean dimmed = state.isDimmed;
                            // The non-short-circuit | makes both changed checks run on every pass,
                            // so the composer sees the same sequence of calls each time.
                            boolean changed = composer.changed(onClick) | composer.changed(index);
                            Object rememberedValue = composer.rememberedValue();
                            // A new IntCallback capturing onClick and this index is built only
                            // when either input changed or nothing has been stored yet (the Empty
                            // sentinel). Otherwise the stored instance is reused across
                            // recompositions.
                            if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                                rememberedValue = new IntCallback(onClick, index, 1);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            // The modifier is null and the changed value is 0, so ToggleRow gets
                            // no change hints from this row.
                            PageComposables.ToggleRow(null, isSelected, title, value, num2, dimmed, (Function0) rememberedValue, composer, 0);
                            index = nextIndex;
                        } else {
                            AppUtils.throwIndexOverflow();
                            throw null;
                        }
                    }
                } else {
                    // When shouldExecute declines, the whole group is skipped and no rows are
                    // emitted on this pass.
                    composer.skipToGroupEnd();
                }
                // Case 22 returns directly instead of breaking; the result is the same Unit.
                return Unit.INSTANCE;
            case 23:
                SearchField searchField = (SearchField) receiver;
                BoxScope boxScope2 = (BoxScope) this.second;
                SearchActions searchActions = (SearchActions) this.third;
                Composer it22 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                FieldSelectionKt.SearchFieldItem(searchField, boxScope2, searchActions, it22, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 24:
                Tabs tabs = (Tabs) receiver;
                BoxScope boxScope3 = (BoxScope) this.second;
                SearchActions searchActions2 = (SearchActions) this.third;
                Composer it23 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                FieldSelectionKt.TabsContent(tabs, boxScope3, searchActions2, it23, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 25:
                DateValue dateValue = (DateValue) this.second;
                ScrollListener scrollListener = (ScrollListener) this.third;
                Modifier2 modifier16 = (Modifier2) receiver;
                Composer it24 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // The modifier from first goes last, after the date value and scroll listener.
                FilterValueInputs.DateTimeValueInputs(dateValue, scrollListener, modifier16, it24, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 26:
                Modifier2 modifier17 = (Modifier2) receiver;
                Function0 function06 = (Function0) this.second;
                Function0 function07 = (Function0) this.third;
                Composer it25 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                ActionRowComposables.ActionRow(modifier17, function06, function07, it25, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 27:
                String str5 = (String) receiver;
                String str6 = (String) this.second;
                Function0 function08 = (Function0) this.third;
                Composer it26 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Two strings and a callback, with no modifier; intValue serves as the type check,
                // as in case 4.
                h5_2.d(str5, str6, function08, it26, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            case 28:
                Modifier2 modifier18 = (Modifier2) receiver;
                ItemRowState itemRowState = (ItemRowState) this.second;
                Function0 function09 = (Function0) this.third;
                Composer it27 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                ItemRowComposables.ItemRow(modifier18, itemRowState, function09, it27, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
            // Any selector from 29 upward, and any negative one, reaches TitledContent, so a wrong
            // selector fails only if the casts below fail.
            default:
                Modifier2 modifier19 = (Modifier2) receiver;
                String str7 = (String) this.second;
                ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) this.third;
                Composer it28 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                app.ui.util.AppUtils.TitledContent(modifier19, str7, composableLambdaImpl2, it28, ComposeUtils.updateChangedFlags(this.flags | 1));
                break;
        }
        // Function2 must return an Object, so Unit is returned whatever composable ran.
        return Unit.INSTANCE;
    }
}
