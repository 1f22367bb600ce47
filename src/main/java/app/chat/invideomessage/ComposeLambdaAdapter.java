/*
 * Adapts composable content lambdas that capture three values to a single Function3, and picks the
 * behaviour by kind. Kinds 0, 1, 3 and any other kind each read a long id from a different message
 * type in first. They remember one StateSetter that writes false into the MutableState in third,
 * then pass the id, the actions and that callback to c_2.e. Kind 2 instead takes a packed long
 * argument and renders ImageContent from a model provider, options and an image loader. Each
 * branch merges the caller's change bits with a composer comparison before it decides whether to
 * run or skip its group.
 */
package app.chat.invideomessage;

import audio.ChatState;

import app.callbacks.Composer;
import androidx.compose.runtime.MutableState;

import app.livechat.conversation.ConversationActions;

import foundation.SpacerValue;

import images.ImageContent;

import imaging.ImageModel;
import imaging.ImageOptions;

import messages.MessageEntry;

import story.message.OutDalleDor;

import unit.PackedValue;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaAdapter implements Function3 {
   /**
    * Selects the branch in invoke: 0 reads InVideoMessageVs, 1 ChatState, 2 renders an image, 3
    * MessageEntry, and any other value reads OutDalleDor. first must have the matching type, or
    * the cast throws ClassCastException.
    */
   public final int kind;
   /**
    * The types of these values depend on kind. For the message kinds, second is
    * ConversationActions and third a MutableState. For kind 2, first is a Function0 model
    * provider, second ImageOptions and third a Function2 that returns the loader.
    */
   public final Object first;
   public final Object second;
   public final Object third;

   public ComposeLambdaAdapter(final Object first, final Object second, final Object third, final int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object arg, Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            SpacerValue scope = (SpacerValue) arg;
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            // Throws NullPointerException on a null scope before the composer is touched.
            scope.getClass();
            // If bits 1-2 are clear, the caller did not say whether scope changed, so the composer
            // compares it: a changed scope adds 4 and a same scope adds 2.
            if ((changed & 6) == 0) {
               changed |= composer.changed(scope) ? 4 : 2;
            }

            // Execution may be skipped only when bit 0 is clear and the masked bits equal 18. For
            // example, incoming 16 with an unchanged scope gives 16|2 = 18, while a changed scope
            // gives 20 and runs.
            if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
               long messageId = ((InVideoMessageVs) this.first).messageId;
               ConversationActions actions = (ConversationActions) this.second;
               MutableState state = (MutableState) this.third;
               Object remembered = composer.rememberedValue();
               // The callback is created only on the first composition at this slot and reused
               // afterwards, so c_2.e gets the same Function0 instance across recompositions.
               // StateSetter kind 0 writes false.
               if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                  remembered = new StateSetter(state, 0);
                  composer.updateRememberedValue(remembered);
               }

               // Only the scope's change bits (mask 0xe) are forwarded, combined with a fixed
               // 0xc00 flag set.
               android.support.v4.media.session.c_2.e(scope, messageId, actions, (Function0) remembered, composer, changed & 0xe | 0xc00);
            } else {
               // The skipped path leaves the earlier output in place and still returns Unit.
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            SpacerValue scope = (SpacerValue) arg;
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            scope.getClass();
            if ((changed & 6) == 0) {
               changed |= composer.changed(scope) ? 4 : 2;
            }

            if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
               long sentAt = ((ChatState) this.first).sentAt;
               ConversationActions actions = (ConversationActions) this.second;
               MutableState state = (MutableState) this.third;
               Object remembered = composer.rememberedValue();
               if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                  // StateSetter kind 3 also writes false, so this branch differs from kind 0 only
                  // in reading sentAt from a ChatState.
                  remembered = new StateSetter(state, 3);
                  composer.updateRememberedValue(remembered);
               }

               android.support.v4.media.session.c_2.e(scope, sentAt, actions, (Function0) remembered, composer, changed & 0xe | 0xc00);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            long packed = ((PackedValue) arg).value;
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            Function0 modelProvider = (Function0) this.first;
            if ((changed & 6) == 0) {
               // Kind 2 compares the packed long itself with changedLong rather than an object.
               changed |= composer.changedLong(packed) ? 4 : 2;
            }

            // Skips only when the masked bits equal 18 and the composer reports that it is
            // skipping; otherwise it renders.
            if ((changed & 0x13) == 18 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // modelProvider is invoked twice, once for the main ImageModel and once for the
               // loader's H call. The loader comes from calling third with the composer and 0, and
               // requireNonNull throws NullPointerException if H returns null.
               ImageContent.render(packed, new ImageModel(modelProvider.invoke()), (ImageOptions) this.second,
                     new ImageModel(Objects.requireNonNull(((com.bumptech.glide.m_2) ((Function2) this.third)
                           .invoke(composer, Integer.valueOf(0))).H(modelProvider.invoke()))), composer, changed & 0xe);
            }

            return Unit.INSTANCE;
         }
         case 3: {
            SpacerValue scope = (SpacerValue) arg;
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            scope.getClass();
            if ((changed & 6) == 0) {
               changed |= composer.changed(scope) ? 4 : 2;
            }

            if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
               long messageId = ((MessageEntry) this.first).messageId;
               ConversationActions actions = (ConversationActions) this.second;
               MutableState state = (MutableState) this.third;
               Object remembered = composer.rememberedValue();
               if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                  // StateSetter kind 4 writes false as well; only the id source, MessageEntry,
                  // differs.
                  remembered = new StateSetter(state, 4);
                  composer.updateRememberedValue(remembered);
               }

               android.support.v4.media.session.c_2.e(scope, messageId, actions, (Function0) remembered, composer, changed & 0xe | 0xc00);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            // Reached for kind 4 and every value outside 0 to 3; first must be an OutDalleDor.
            SpacerValue scope = (SpacerValue) arg;
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            scope.getClass();
            if ((changed & 6) == 0) {
               changed |= composer.changed(scope) ? 4 : 2;
            }

            if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
               long messageId = ((OutDalleDor) this.first).messageId;
               ConversationActions actions = (ConversationActions) this.second;
               MutableState state = (MutableState) this.third;
               Object remembered = composer.rememberedValue();
               if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                  remembered = new StateSetter(state, 5);
                  composer.updateRememberedValue(remembered);
               }

               android.support.v4.media.session.c_2.e(scope, messageId, actions, (Function0) remembered, composer, changed & 0xe | 0xc00);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
