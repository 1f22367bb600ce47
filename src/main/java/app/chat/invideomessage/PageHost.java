/*
 * Emits the in-video message page as a constraint-based row inside a restartable group.
 * PageContent computes change bits for its three inputs. When the body must run, it remembers an
 * expanded flag, a WidgetMeasurer, a ConstraintState and a remeasure flag, builds a measure policy
 * from them, and hands the content lambda and the policy to ItemRow.layout. The remembered values
 * are read back by position, so their order must stay the same in every composition. After the
 * group ends, it registers a restart lambda that repeats the call with the original arguments.
 */
package app.chat.invideomessage;

import autofill.AutofillHintsUtils;

import app.callbacks.Composer;
import androidx.compose.runtime.MutableState;
import app.callbacks.RecomposeScope;

import composables.ComposableLambdaHolder;
import composables.ComposableLambdas;

import app.compose.content.ComposeContentLambda;

import app.livechat.conversation.ConversationActions;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import app.lambdas.ConstraintState;
import app.lambdas.WidgetMeasurer;

import layout.ItemRow;
import app.compose.layout.MeasurePolicy;

import semantics.SemanticsModifiers;

import ui.Modifier;

public abstract class PageHost {
   /**
    * Static holder that wraps PageHostContent kind 0 under a fixed key and is built once when the
    * class loads.
    */
   public static final ComposableLambdaHolder contentLambda;

   static {
      PageHostContent content = new PageHostContent(0);
      contentLambda = new ComposableLambdaHolder(content, -1826793915, false);
   }

   public static final void PageContent(Modifier modifier, InVideoMessageVs state, ConversationActions actions, Composer composer, int changed) {
      // state and actions are null-checked before the restart group opens; modifier is not.
      state.getClass();
      actions.getClass();
      composer.startRestartGroup(349967144);
      // Bit flags recording which parameters changed since the last composition.
      int dirty = ((changed & 6) == 0 ? changed | (composer.changed(modifier) ? 4 : 2) : changed)
            | (composer.changed(state) ? 32 : 16)
            | (composer.changed(actions) ? 256 : 128);

      // With bit 0 clear and all three inputs unchanged, dirty holds 2|16|128 = 146 under mask
      // 0x93, so shouldExecute is told the body may be skipped. Any changed input breaks that
      // equality.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         Object value = composer.rememberedValue();
         Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
         if (value == empty) {
            // Starts as false on the first composition and is then passed into the content lambda.
            value = androidx.compose.runtime.d_2.j(Boolean.FALSE);
            composer.updateRememberedValue(value);
         }

         MutableState expandedState = (MutableState) value;
         // The modifier is wrapped by two layout calls with fixed values, then padded by 16.
         Modifier modifierComposition = androidx.compose.foundation.layout.d_2.a(androidx.compose.foundation.layout.d_2.p(modifier, 200), Float.NaN, 160);
         Modifier padding = androidx.compose.foundation.layout.a_2.n(modifierComposition, 16, 2);
         // Opened here and closed by the end call after ItemRow.layout; each remember below sits
         // in its own nested group with the same key.
         composer.startReplaceableGroup(-270267587);
         composer.startReplaceableGroup(-3687241);
         Object measurerValue = composer.rememberedValue();
         if (measurerValue == empty) {
            measurerValue = new WidgetMeasurer();
            composer.updateRememberedValue(measurerValue);
         }

         composer.end(false);
         WidgetMeasurer measurer = (WidgetMeasurer) measurerValue;
         composer.startReplaceableGroup(-3687241);
         Object scopeValue = composer.rememberedValue();
         if (scopeValue == empty) {
            scopeValue = new ConstraintState();
            composer.updateRememberedValue(scopeValue);
         }

         composer.end(false);
         ConstraintState constraintState = (ConstraintState) scopeValue;
         composer.startReplaceableGroup(-3687241);
         Object remeasureValue = composer.rememberedValue();
         if (remeasureValue == empty) {
            remeasureValue = androidx.compose.runtime.d_2.j(Boolean.FALSE);
            composer.updateRememberedValue(remeasureValue);
         }

         composer.end(false);
         // Returns a pair: the policy used for measuring, and a Function0 that the content lambda
         // receives. Both are built from the remembered state, flag and measurer.
         Pair pair = AutofillHintsUtils.rememberMeasurePolicy(constraintState, (MutableState) remeasureValue, measurer, composer);
         MeasurePolicy measurePolicy = (MeasurePolicy) pair.getFirst();
         Function0 measureRegister = (Function0) pair.getSecond();
         // The semantics block captures the same measurer as the policy. The content lambda gets
         // constraintState, measureRegister, state, actions and the expanded flag.
         ItemRow.layout(
               SemanticsModifiers.semantics(padding, false, new MeasurerSemanticsBlock(measurer, 0)),
               ComposableLambdas.rememberLambda(composer, -819894182, new InVideoMessageContentLambda(constraintState, measureRegister, state, actions, expandedState, 0)),
               measurePolicy,
               composer,
               48);
         composer.end(false);
      } else {
         composer.skipToGroupEnd();
      }

      RecomposeScope endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         // The restart lambda captures the incoming changed value, not dirty, together with the
         // original arguments.
         endRestartGroup.updateBlock = new ComposeContentLambda(changed, 1, modifier, state, actions);
      }
   }
}
