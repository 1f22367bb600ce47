/*
 * Wraps a b_2 content block as a two-argument function and picks the target by tag. Tag 0 renders
 * ScreenComponents.LabeledSection, tag 1 wraps the content in ThemeSwitcher.Theme, and any other
 * tag calls ComposeHelper.Content. The second argument is read as the Integer changed flags, and
 * Unit is always returned.
 */
package app.ui.screens;

import app.callbacks.s_2;
import app.callbacks.ComposeUtils;
import app.ui.lambdas.ComposeHelper;
import app.ui.theme2.ThemeSwitcher;
import app.compose.lambda.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
     public final int tag;
     public final b_2 content;

     public ContentLambda(b_2 content, int unused, int tag) {
          this.tag = tag;
          this.content = content;
     }

     /**
      * The single-argument form always selects the theme branch, tag 1.
      */
     public ContentLambda(b_2 content) {
          this.tag = 1;
          this.content = content;
     }

     @Override
     public final Object invoke(Object composerArg, Object changedArg) {
          int value = this.tag;
          s_2 composer = (s_2)composerArg;
          Integer changed = (Integer)changedArg;
          switch(value) {
          case 0:
               changed.getClass();
               value = ComposeUtils.updateChangedFlags(7);
               ScreenComponents.LabeledSection(this.content, composer, value);
               break;
          case 1:
               value = changed;
               // This is the only branch that reads the incoming flags. The second argument to N
               // is false when the low two bits equal 2: 6 gives 6&3=2, so false, while 3 gives
               // true. When N returns false, Q is called instead of the theme.
               if (composer.N(value & 1, (value & 3) != 2)) {
                    ThemeSwitcher.Theme(false, this.content, composer, 0, 1);
               } else {
                    composer.Q();
               }
               break;
          default:
               changed.getClass();
               value = ComposeUtils.updateChangedFlags(55);
               ComposeHelper.Content(this.content, composer, value);
          }

          return Unit.INSTANCE;
     }
}
