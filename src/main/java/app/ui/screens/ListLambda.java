/*
 * Binds a modifier, an item list and a click callback to one of four list composables by tag. Tag
 * 0 lays the items out with HorizontalLists.HorizontalList and builds its contents with
 * LazyListBuilder. Tag 1 calls ScreenComponents.SelectableList, tag 2 calls
 * SuggestComposablesKt.showList, and any other tag calls EmptyRenderer.Render. The three-argument
 * constructor always selects tag 0.
 */
package app.ui.screens;

import app.callbacks.s_2;
import app.callbacks.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.suggest.SuggestComposablesKt;
import app.ui.empty.EmptyRenderer;
import app.ui.lists.HorizontalLists;
import filter.combinators.Modifier2;
import layout.Alignment2;
import layout.Padding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
     public final int tag;
     public final Modifier2 modifier;
     public final List items;
     public final Function1 onClick;

     /**
      * The fourth int parameter is ignored.
      */
     public ListLambda(Modifier2 modifier, List items, Function1 onClick, int unused, int tag) {
          this.tag = tag;
          this.modifier = modifier;
          this.items = items;
          this.onClick = onClick;
     }

     public ListLambda(Modifier2 modifier, List items, Function1 onClick) {
          this.tag = 0;
          this.modifier = modifier;
          this.items = items;
          this.onClick = onClick;
     }

     @Override
     public final Object invoke(Object composerArg, Object changedArg) {
          int value = this.tag;
          s_2 composer = (s_2)composerArg;
          Integer changed = (Integer)changedArg;
          switch(value) {
          case 0:
               value = changed;
               // The second argument to N is false when the low two bits of changed are 2. When N
               // returns false, composer.Q is called and no list is laid out.
               if (composer.N(value & 1, (value & 3) != 2)) {
                    Alignment2 arrangement = g0.j_2.a;
                    Padding padding = androidx.compose.foundation.layout.a_2.a(12, 0.0F, 2);
                    List items = this.items;
                    boolean inputsChanged = composer.i(items);
                    Function1 onClick = this.onClick;
                    // The non-short-circuit OR passes both the list and the callback to the
                    // composer even when the first already reports a change. The builder from
                    // composer.K is reused until either input changes or K returns the empty
                    // marker. At that point a new LazyListBuilder with tag 0 is handed to
                    // composer.h0.
                    inputsChanged = inputsChanged | composer.g(onClick);
                    Object builder = composer.K();
                    if (inputsChanged || builder == Composer.Companion.getEmpty()) {
                         builder = new LazyListBuilder(items, onClick, 0);
                         composer.h0(builder);
                    }

                    HorizontalLists.HorizontalList(this.modifier, null, padding, false, arrangement, null, null, false, null, (Function1)builder, composer, 24960, 490);
               } else {
                    composer.Q();
               }
               break;
          case 1:
               changed.getClass();
               value = ComposeUtils.updateChangedFlags(7);
               ScreenComponents.SelectableList(this.modifier, this.items, this.onClick, composer, value);
               break;
          case 2:
               changed.getClass();
               value = ComposeUtils.updateChangedFlags(7);
               SuggestComposablesKt.showList(this.modifier, this.items, this.onClick, composer, value);
               break;
          default:
               changed.getClass();
               // The fallback passes updateChangedFlags(1), while tags 1 and 2 pass 7.
               value = ComposeUtils.updateChangedFlags(1);
               EmptyRenderer.Render(this.modifier, this.items, this.onClick, composer, value);
          }

          return Unit.INSTANCE;
     }
}
