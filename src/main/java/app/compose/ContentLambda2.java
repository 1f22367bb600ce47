/*
 * Binds one string to a Compose text function so it can be passed where a two-argument content
 * lambda is expected. kind, fixed at construction, picks which function receives tag, and invoke
 * unpacks the composer and bitmask on each call. Kinds 0 to 3 and the default forward to named
 * screen helpers with a flags value from a1.c_2.l. Kinds 4 to 7 test the bitmask first and call
 * z4_2.b directly.
 */
package app.compose;

import app.flow6.ComposeSnippets;
import app.settings.SettingsScreen;
import app.ui.html.ComposeTextUi;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;
import composer.VoiceMessageKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.Typography;
import app.ui.b5;
import app.ui.z4_2;

// Composable content lambdas taking a single string, selected by kind.
public final class ContentLambda2 implements Function2 {

  /**
   * Values 0 to 7 have their own branch; every other value uses VoiceMessageKt.TextLabel.
   */
  public final int kind;
  /**
   * May be null; only kind 7 branches on that, and the others pass it on as is.
   */
  public final String tag;

  public ContentLambda2(String tag, int kind) {
    this.kind = kind;
    this.tag = tag;
  }

  /**
   * composerArg is the composer and changed is a boxed Integer bitmask; every branch returns
   * Unit.INSTANCE.
   */
  @Override
  public final Object invoke(Object composerArg, Object changed) {
    switch (kind) {
      case 0: {
        a1.s_2 composer = (a1.s_2) composerArg;
        ((Integer) changed).getClass();
        int flags = a1.c_2.l(1);
        FensaLiaScreensKt.OrDivider(tag, composer, flags);
        return Unit.INSTANCE;
      }
      case 1: {
        a1.s_2 composer = (a1.s_2) composerArg;
        ((Integer) changed).getClass();
        // Kind 1 passes 7 to l, where the other forwarding branches pass 1.
        int flags = a1.c_2.l(7);
        SettingsScreen.appVersionText(tag, composer, flags);
        return Unit.INSTANCE;
      }
      case 2: {
        a1.s_2 composer = (a1.s_2) composerArg;
        ((Integer) changed).getClass();
        int flags = a1.c_2.l(1);
        ComposeTextUi.titleText(tag, composer, flags);
        return Unit.INSTANCE;
      }
      case 3: {
        a1.s_2 composer = (a1.s_2) composerArg;
        ((Integer) changed).getClass();
        int flags = a1.c_2.l(1);
        ComposeSnippets.showUpperLabel(tag, composer, flags);
        return Unit.INSTANCE;
      }
      case 4: {
        int bits = (Integer) changed;
        a1.s_2 composer = (a1.s_2) composerArg;
        // The text call runs only when N returns true for the low bit and the (bits & 3) != 2
        // test; otherwise Q is called instead. For bits = 2 those are 0 and false; for bits = 3
        // they are 1 and true.
        if (composer.N(bits & 1, (bits & 3) != 2)) {
          z4_2.b(tag, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
          composer.Q();
        }
        return Unit.INSTANCE;
      }
      case 5: {
        int bits = (Integer) changed;
        a1.s_2 composer = (a1.s_2) composerArg;
        // Same as kind 4.
        if (composer.N(bits & 1, (bits & 3) != 2)) {
          z4_2.b(tag, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
          composer.Q();
        }
        return Unit.INSTANCE;
      }
      case 6: {
        int bits = (Integer) changed;
        a1.s_2 composer = (a1.s_2) composerArg;
        if (composer.N(bits & 1, (bits & 3) != 2)) {
          // Kinds 6 and 7 read AppColors from the composer under ThemeSwitcher.defaultShapes and
          // pass primaryColor as the text colour, with 2 and 1 where kinds 4 and 5 pass 0.
          AppColors colors = (AppColors) composer.k(ThemeSwitcher.defaultShapes);
          long color = colors.primaryColor();
          z4_2.b(tag, null, color, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120826);
        } else {
          composer.Q();
        }
        return Unit.INSTANCE;
      }
      case 7: {
        int bits = (Integer) changed;
        a1.s_2 composer = (a1.s_2) composerArg;
        if (composer.N(bits & 1, (bits & 3) != 2)) {
          String text = tag;
          // A null tag draws nothing. Both branches call W with different integers and end with
          // q(false).
          if (text == null) {
            composer.W(1083272153);
            composer.q(false);
          } else {
            composer.W(1083272154);
            // Only this kind supplies a text style: field f of the Typography read from the
            // composer under b5.b.
            Typography typography = (Typography) composer.k(b5.b);
            w2.p0_2 textStyle = typography.f;
            AppColors colors = (AppColors) composer.k(ThemeSwitcher.defaultShapes);
            long color = colors.primaryColor();
            z4_2.b(text, null, color, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 3120, 55290);
            composer.q(false);
          }
        } else {
          composer.Q();
        }
        return Unit.INSTANCE;
      }
      default: {
        a1.s_2 composer = (a1.s_2) composerArg;
        ((Integer) changed).getClass();
        int flags = a1.c_2.l(1);
        VoiceMessageKt.TextLabel(tag, composer, flags);
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * The middle int is ignored, so this builds the same object as the two-argument constructor.
   */
  public ContentLambda2(String tag, int unused, int kind) {
    this.kind = kind;
    this.tag = tag;
  }
}
