/*
 * Connects an EditKeywordFragmentV2 to its KeywordEditViewModel through one Function2 with two
 * behaviours chosen by kind. Kind 0 takes a (String, Bundle) pair and pulls out a
 * KeywordConditionBo stored under "condition". It then records an analytics click and writes the
 * condition into the view model's state flow with a compare-and-set loop. Any other kind is
 * composable content: it collects the view model's updates, remembers seven handlers bound to the
 * view model, and passes them with that state to EditKeywordScreens.ScreenScaffold. Both paths
 * reach the view model only through fragment.getViewModel().
 */
package app.automations.ui;

import android.os.Bundle;

import com.mobile.analytics.AnalyticsTracker;
import keywords.EditKeywordScreenState;
import app.callbacks.Composer;
import app.flow8.MutableStateFlow2;
import app.livechat.shortcut.EventHandlerFunction;
import app.ui.callbacks.ReceiverActionFunction;
import app.ui.result.AutomationListResult;
import app.util3.AutomationStepRunner;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.automation.KeywordConditionBo;
import com.evrilin.ui.automations.keywords.edit.v2.presentation.EditKeywordFragmentV2;
import com.mobile.analytics.generated.EditConditionKeywords;

import glide.util.GlideNames;

import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import screens.EditKeywordScreens;

public final class EditKeywordFragmentContent implements Function2 {

    /**
     * 0 selects the condition-result handler and any other value the composable body; it is fixed
     * at construction.
     */
    public final int kind;

    public final EditKeywordFragmentV2 fragment;

    public EditKeywordFragmentContent(EditKeywordFragmentV2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0: {
                String str = (String) arg0;
                Bundle bundle = (Bundle) arg1;
                // Both the request-key string and the bundle are handed to
                // GlideNames.getParcelableOrDefault to read a KeywordConditionBo under
                // "condition". A null result skips both the analytics event and the state update.
                KeywordConditionBo result = (KeywordConditionBo) GlideNames.getParcelableOrDefault(str, bundle, bundle,
                        "condition", KeywordConditionBo.class);
                if (result != null) {
                    KeywordEditViewModel viewModel = this.fragment.getViewModel();

                    AnalyticsTracker analyticsTracker = viewModel.analytics;
                    Page.Id pageId = viewModel.pageId;
                    // Captures the view model's isEditMode() value at the moment the condition
                    // arrives, so the event reflects that mode.
                    boolean isEditMode = viewModel.isEditMode();

                    // Analytics is sent once per received condition, before the state changes, no
                    // matter how many retries the update below needs.
                    analyticsTracker.track(new EditConditionKeywords.Condition.ClickedEvent(
                            AnalyticsParamMappersKt.toAccountIdParam(pageId),
                            AnalyticsParamMappersKt.toIsEditParam(isEditMode)));

                    MutableStateFlow2 mutableStateFlow = viewModel.stateFlow;
                    // Optimistic update: read the current IndexedValue and build its replacement.
                    // If compareAndSet fails because another writer replaced the value in between,
                    // the loop starts again from a fresh read.
                    while (true) {
                        IndexedValue indexedValue = (IndexedValue) mutableStateFlow.getValue();

                        // The index is bumped on every write, e.g. 4 becomes 5. Since IndexedValue
                        // compares both index and value, the new entry never equals the old one
                        // even when the state is unchanged. Past Integer.MAX_VALUE the int
                        // increment wraps to Integer.MIN_VALUE.
                        int conditionValue = indexedValue.getIndex();
                        EditKeywordScreenState value = (EditKeywordScreenState) indexedValue.getValue();

                        // Builds the replacement state from the current one, with result passed as
                        // the second argument of copy$default.
                        value = EditKeywordScreenState.copy$default(value, null, result, null, false, null, 29);
                        if (mutableStateFlow.compareAndSet(indexedValue, new IndexedValue<>(conditionValue + 1, value))) {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg0;
                int arg = (Integer) arg1;
                // Same low-bit test as the other composable bodies: arg = 3 gives shouldExecute(1,
                // true) and arg = 2 gives (0, false). A false result skips the group.
                if (composer.shouldExecute(arg & 1, (arg & 3) != 2)) {
                    EditKeywordFragmentV2 content = this.fragment;

                    // The latest AutomationListResult is read from the view model's updates
                    // through AutomationStepRunner.collectAsState and becomes ScreenScaffold's
                    // first argument.
                    AutomationListResult state = (AutomationListResult) AutomationStepRunner
                            .collectAsState(content.getViewModel().updates, composer).getValue();
                    KeywordEditViewModel keywordEditViewModel = content.getViewModel();
                    // Each handler is cached in the composer's remembered slots. It is rebuilt
                    // only when changed reports a different view model or when the slot still
                    // holds the Empty sentinel. The seven remember steps are positional, so their
                    // order must stay the same between compositions, or rememberedValue would
                    // return another handler's object.
                    boolean switchComposer = composer.changed(keywordEditViewModel);
                    Object obj2 = composer.rememberedValue();

                    if (switchComposer || obj2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // A bound reference to the view model's onConditionClicked(), described by
                        // its name and its ()V signature.
                        obj2 = new ReceiverActionFunction(0, keywordEditViewModel, KeywordEditViewModel.class, "onConditionClicked", "onConditionClicked()V", 0, 4);
                        composer.updateRememberedValue(obj2);
                    }

                    Function0 onConditionClicked = (Function0) obj2;
                    KeywordEditViewModel keywordEditViewModel2 = content.getViewModel();
                    boolean switchComposer2 = composer.changed(keywordEditViewModel2);
                    Object obj3 = composer.rememberedValue();

                    if (switchComposer2 || obj3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // onKeywordAddIconClicked and the close-icon handler below take a String,
                        // as their (Ljava/lang/String;)V descriptors show, so both are used as
                        // Function1.
                        obj3 = new EventHandlerFunction(1, keywordEditViewModel2, KeywordEditViewModel.class, "onKeywordAddIconClicked", "onKeywordAddIconClicked(Ljava/lang/String;)V", 0, 2);
                        composer.updateRememberedValue(obj3);
                    }

                    Function1 onKeywordAddIconClicked = (Function1) obj3;
                    KeywordEditViewModel keywordEditViewModel3 = content.getViewModel();
                    boolean switchComposer3 = composer.changed(keywordEditViewModel3);
                    Object obj4 = composer.rememberedValue();

                    if (switchComposer3 || obj4 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        obj4 = new EventHandlerFunction(1, keywordEditViewModel3, KeywordEditViewModel.class, "onKeywordCloseIconClicked", "onKeywordCloseIconClicked(Ljava/lang/String;)V", 0, 3);
                        composer.updateRememberedValue(obj4);
                    }

                    Function1 onKeywordCloseIconClicked = (Function1) obj4;
                    KeywordEditViewModel keywordEditViewModel4 = content.getViewModel();
                    boolean switchComposer4 = composer.changed(keywordEditViewModel4);
                    Object obj5 = composer.rememberedValue();

                    if (switchComposer4 || obj5 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        obj5 = new ReceiverActionFunction(0, keywordEditViewModel4, KeywordEditViewModel.class, "onActionClicked", "onActionClicked()V", 0, 5);
                        composer.updateRememberedValue(obj5);
                    }

                    Function0 onActionClicked = (Function0) obj5;
                    KeywordEditViewModel keywordEditViewModel5 = content.getViewModel();
                    boolean switchComposer5 = composer.changed(keywordEditViewModel5);
                    Object obj6 = composer.rememberedValue();

                    if (switchComposer5 || obj6 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // onBackPressed has the boolean descriptor ()Z. It is wrapped by
                        // AdaptedReceiverCallback rather than ReceiverActionFunction, yet is still
                        // used as a Function0.
                        obj6 = new AdaptedReceiverCallback(0, keywordEditViewModel5, KeywordEditViewModel.class, "onBackPressed", "onBackPressed()Z", 8, 0);
                        composer.updateRememberedValue(obj6);
                    }

                    Function0 onBackPressed = (Function0) obj6;
                    KeywordEditViewModel keywordEditViewModel6 = content.getViewModel();
                    boolean switchComposer6 = composer.changed(keywordEditViewModel6);
                    Object obj7 = composer.rememberedValue();

                    if (switchComposer6 || obj7 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // onCreate and onDestroy are remembered last and become the final two
                        // callbacks passed to ScreenScaffold.
                        obj7 = new ReceiverActionFunction(0, keywordEditViewModel6, KeywordEditViewModel.class, "onCreate", "onCreate()V", 0, 6);
                        composer.updateRememberedValue(obj7);
                    }

                    Function0 onCreate = (Function0) obj7;
                    KeywordEditViewModel keywordEditViewModel7 = content.getViewModel();
                    boolean switchComposer7 = composer.changed(keywordEditViewModel7);
                    Object obj8 = composer.rememberedValue();

                    if (switchComposer7 || obj8 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        obj8 = new ReceiverActionFunction(0, keywordEditViewModel7, KeywordEditViewModel.class, "onDestroy", "onDestroy()V", 0, 7);
                        composer.updateRememberedValue(obj8);
                    }

                    // The changed argument is the constant 0 here, not a value derived from arg.
                    EditKeywordScreens.ScreenScaffold(state, onConditionClicked, onKeywordAddIconClicked,
                            onKeywordCloseIconClicked, onActionClicked, onBackPressed, onCreate, (Function0) obj8,
                            composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
