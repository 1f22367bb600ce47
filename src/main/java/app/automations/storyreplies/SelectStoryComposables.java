/*
 * Composable functions for the story picker. StoryListContent shows one of two things. With no
 * stories it shows an empty-state row with the no-results image, the select-story texts and an
 * action that calls triggerStoryReply. Otherwise UntypedValueDecoder.TextFieldWithState receives a
 * remembered StoryListRenderer built from the stories and onSelect. StoryAutomationSheet draws a
 * themed surface whose content is a SelectStoryScreenContent in scaffold mode. Both functions fold
 * per-parameter change bits into the incoming flags, skip their body when the Composer says so,
 * and register a restart block that calls them again with the original arguments.
 */
package app.automations.storyreplies;

import app.livechat.settings.ActionInvoker;

import app.chat.compose.SwitchLambda;

import com.evrilin.R;

import app.compose5.ComposeComponentsKt;

import app.messaging.ContentBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.compose.lambda.ComposableLambdaKt;

import lambdas.ListLambda;

import app.util.TrackedArrayList;

import app.callbacks.Composer;
import app.callbacks.RecomposeScope;

import spacing.Padding;

import app.network.model.StringResources;

import app.compose.support.UntypedValueDecoder;

import app.ui.theme2.ThemeSwitcher;

import filter.combinators.Alignment;
import filter.combinators.Alignment2;
import filter.combinators.Modifier2;
import filter.combinators.ModifierCompanion;

public abstract class SelectStoryComposables {
    public static final void StoryListContent(TrackedArrayList stories, Function1 onSelect, Function1 triggerStoryReply, Composer composer, int flags) {
        composer.startRestartGroup(536420251);
        // Each parameter owns a three-bit slot: stories at bits 4–6, onSelect at 7–9 and
        // triggerStoryReply at 10–12. A changed argument sets the higher value (32, 256, 2048) and
        // an unchanged one the lower value (16, 128, 1024).
        int changedFlags = flags | (composer.changedInstance(stories) ? 32 : 16) | (composer.changedFunction(onSelect) ? 256 : 128) | (composer.changedFunction(triggerStoryReply) ? 2048 : 1024);
        // With all three arguments unchanged their bits sum to 1168. The masked value equals 1170,
        // making the second argument false, only when the incoming flags also carry 2 and not 1.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x493) != 1170)) {
            if (stories.isEmpty()) {
                composer.startReplaceableGroup(-1077392447);
                Modifier2 padded = androidx.compose.foundation.layout.a_2.m(ModifierCompanion.instance, 32);
                Alignment2 center = Alignment.center;
                Modifier2 box = androidx.compose.foundation.layout.b_2.a.b(padded, center);
                Integer icon = R.drawable.img_search_no_results;
                String title = StringResources.stringResource(R.string.select_story_empty_state_title, composer);
                String message = StringResources.stringResource(R.string.select_story_empty_state_message, composer);
                String buttonText = StringResources.stringResource(R.string.select_story_empty_state_action, composer);
                // This is true only when the triggerStoryReply slot reads 2048, that is, when that
                // function changed, and it forces a new ActionInvoker.
                boolean changed = (changedFlags & 0x1c00) == 2048;
                Object action = composer.rememberedValue();
                if (changed || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    action = new ActionInvoker(triggerStoryReply, 11);
                    composer.updateRememberedValue(action);
                }
                ComposeComponentsKt.ActionableRow(box, icon, title, message, buttonText, null, (Function0) action, null, 0.0f, composer, 0, 0, 3524);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-1076840554);
                // These test the stories and onSelect slots for their changed values, so the
                // StoryListRenderer is rebuilt when either argument changed or nothing is
                // remembered.
                boolean changed2 = (changedFlags & 0x70) == 32;
                boolean mask = (changedFlags & 0x380) == 256;
                Object selectCallback = composer.rememberedValue();
                if (changed2 || mask || selectCallback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    selectCallback = new StoryListRenderer(stories, onSelect, 0);
                    composer.updateRememberedValue(selectCallback);
                }
                UntypedValueDecoder.TextFieldWithState(new ListLambda(2), null, null,
                        new Padding(4.0f, 4.0f, 4.0f, 4.0f), null, null, null,
                        false, null, (Function1) selectCallback, composer, 3072, 1014);
                composer.endReplaceableGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The block passes the original flags, not changedFlags, so a restart computes the
            // change bits afresh.
            scope.block = new SwitchLambda(stories, onSelect, triggerStoryReply, flags, 29);
        }
    }

    public static final void StoryAutomationSheet(ContentBase state, boolean enabled, Function0 onBack, Function1 onSelect, Function0 onNext, Function1 onRetry, Function1 onDismiss, Composer composer, int flags) {
        // getClass dereferences each argument, so a null state or callback fails before any
        // composition starts.
        state.getClass();
        onBack.getClass();
        onSelect.getClass();
        onNext.getClass();
        onRetry.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(709281673);

        int changedFlags = flags | (composer.changedInstance(state) ? 4 : 2)
                | (composer.changed(enabled) ? 32 : 16)
                | (composer.changedFunction(onBack) ? 256 : 128)
                | (composer.changedFunction(onSelect) ? 2048 : 1024)
                | (composer.changedFunction(onNext) ? 16384 : 8192)
                | (composer.changedFunction(onRetry) ? 131072 : 65536)
                | (composer.changedFunction(onDismiss) ? 1048576 : 524288);

        // 599186 is the sum of every lower value: 2+16+128+1024+8192+65536+524288. The test is
        // therefore false only when all seven arguments are unchanged and the lowest bit is clear.
        if (!composer.shouldExecute(changedFlags & 1, (changedFlags & 0x92493) != 599186)) {
            composer.skipToGroupEnd();
        } else {
            ThemeSwitcher.themedSurface(false, ComposableLambdaKt.rememberComposableFunction(1370057955, new SelectStoryScreenContent(onBack, enabled, onNext, state, onRetry, onDismiss, onSelect), composer), composer, 48, 1);
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The eight-argument constructor selects the mode that calls StoryAutomationSheet
            // again with these arguments.
            scope.block = new SelectStoryScreenContent(state, enabled, onBack, onSelect, onNext, onRetry, onDismiss, flags);
        }
    }
}
