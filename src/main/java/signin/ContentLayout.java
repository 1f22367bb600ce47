/*
 * Composable entry that lays out an Item with five callbacks inside ThemeSwitcher.themedSurface.
 * It records which arguments changed in a dirty bit set and uses those bits to decide whether to
 * run or skip the body. It then registers a ScreenActionLambda with the same arguments as the
 * restart block.
 */
package signin;

import app.compose.content2.Item;
import app.compose.lambda.ComposableLambdas;
import app.composer.RestartScope;
import app.composer.UiComposer;
import app.dispatch3.ScheduledMessagesScreenContent;
import app.automations.ui.ScreenActionLambda;
import app.ui.CollectorLoop;
import app.ui.ThemeStyle;
import app.ui.theme2.ThemeSwitcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ContentLayout {
   public static final void ContentLayout(
      Item item, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function1 itemAction, Function1 eventAction, UiComposer composer, int changed
   ) {
      item.getClass();
      firstAction.getClass();
      secondAction.getClass();
      thirdAction.getClass();
      itemAction.getClass();
      eventAction.getClass();
      // The restart group opened here is closed by endRestartGroup below on both paths, whether
      // the body runs or is skipped.
      composer.startRestartGroup(1637712483);
      int flag;
      // item is checked with changed() and the callbacks with changedInstance(). Each argument
      // gets a bit pair: 4/2 for item, then 32/16, 256/128, 2048/1024, 16384/8192 and 131072/65536
      // for the callbacks. A callback's check is skipped when the caller already set bits in its
      // slot.
      if (composer.changed(item)) {
         flag = 4;
      } else {
         flag = 2;
      }

      int dirty = changed | flag;
      if ((changed & 48) == 0) {
         if (composer.changedInstance(firstAction)) {
            flag = 32;
         } else {
            flag = 16;
         }

         dirty |= flag;
      }

      if ((changed & 384) == 0) {
         if (composer.changedInstance(secondAction)) {
            flag = 256;
         } else {
            flag = 128;
         }

         dirty |= flag;
      }

      if ((changed & 3072) == 0) {
         if (composer.changedInstance(thirdAction)) {
            flag = 2048;
         } else {
            flag = 1024;
         }

         dirty |= flag;
      }

      if ((changed & 24576) == 0) {
         if (composer.changedInstance(itemAction)) {
            flag = 16384;
         } else {
            flag = 8192;
         }

         dirty |= flag;
      }

      if ((196608 & changed) == 0) {
         if (composer.changedInstance(eventAction)) {
            flag = 131072;
         } else {
            flag = 65536;
         }

         dirty |= flag;
      }

      // Trace with changed 0 and nothing changed: dirty is 2+16+128+1024+8192+65536 = 74898, which
      // stays 74898 after masking, so the second argument is false. If item changed, dirty is
      // 74900, which masks to 74896, so the second argument is true.
      if (composer.shouldExecute(dirty & 1, (74899 & dirty) != 74898)) {
         ThemeStyle style = CollectorLoop.current(composer);
         ThemeSwitcher.themedSurface(false, ComposableLambdas.rememberComposableFunction(-1649172931, new ScheduledMessagesScreenContent(style, eventAction, item, itemAction, thirdAction, secondAction, firstAction), composer), composer, 48, 1);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ScreenActionLambda(item, firstAction, secondAction, thirdAction, itemAction, eventAction, changed, 4);
      }
   }
}
