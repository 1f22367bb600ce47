/*
 * Fills a lazy list scope from a stored list and click callback, with the tag choosing the layout.
 * Tag 0 adds one entry per list element through ListItemLambda, and tag 1 uses MappingFunction
 * keys and a ComposeLambda for each element. Any other tag first adds a single
 * EmptyContent.content item and then the per-element rows.
 */
package app.ui.screens;

import app.suggest.ComposeLambda;
import app.ui.empty.EmptyContent;
import compose.lazy.LazyListContent;
import dispatch.MappingFunction;
import app.compose.lambda.b_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyListBuilder implements Function1 {
     public final int tag;
     public final List items;
     public final Function1 onItemClick;

     public LazyListBuilder(List items, Function1 onItemClick, int tag) {
          this.tag = tag;
          this.items = items;
          this.onItemClick = onItemClick;
     }

     @Override
     public final Object invoke(Object scopeArg) {
          LazyListContent scope = (LazyListContent)scopeArg;
          // A null scope throws NullPointerException here.
          scope.getClass();
          List items;
          int size;
          switch(this.tag) {
          case 0:
               items = this.items;
               // The size is read once when the builder runs and is the count passed to addItem,
               // so a later change to the list is not seen by this call.
               size = items.size();
               ListGetterLambda contentType = new ListGetterLambda(2, items);
               ListItemLambda itemContent = new ListItemLambda(items, this.onItemClick, 0);
               scope.addItem(size, null, contentType, new b_2(itemContent, -1091073711, true));
               break;
          case 1:
               items = this.items;
               size = items.size();
               MappingFunction key = new MappingFunction(17);
               ComposeLambda suggestionContent = new ComposeLambda(0, items, this.onItemClick);
               LazyListContent.items(scope, size, key, new b_2(suggestionContent, -229876948, true), 4);
               break;
          default:
               LazyListContent.item(scope, null, EmptyContent.content, 3);
               items = this.items;
               size = items.size();
               ListGetterLambda rowType = new ListGetterLambda(7, items);
               // ListGetterLambda mode 7 and ListItemLambda mode 3 differ from modes 2 and 0 used
               // by tag 0.
               ListItemLambda rowContent = new ListItemLambda(items, this.onItemClick, 3);
               scope.addItem(size, null, rowType, new b_2(rowContent, -632812321, true));
          }

          return Unit.INSTANCE;
     }
}
