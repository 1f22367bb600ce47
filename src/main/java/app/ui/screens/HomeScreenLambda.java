/*
 * Serves a HomeFragment in two ways chosen by tag. Tag 0 is the screen's composable body: it turns
 * five view model flows into state with start values, reads their current values, and prepares two
 * click handlers bound to the view model. It passes all of these, plus homeVersion, to
 * ScreenComponents.ContentScaffold. Any other tag handles a result as a key and a Bundle, and asks
 * the view model to refresh templates and recent items for its current page when the bundle
 * reports a connected channel.
 */
package app.ui.screens;

import android.os.Bundle;

import app.callbacks.s_2;
import app.account.ui.AccountAppBarVs;
import app.callbacks.ComposeState;
import androidx.compose.runtime.Composer;
import app.coroutine.ScreenEventHandler;
import app.emptystate2.ClickCallbacks;
import app.ui.result.AutomationListResult;
import app.ui.result.DefaultItemHolder;
import com.evrilin.design.value.ColorValue;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.home.presentation.HomeFragment;
import home.confirm.ConfirmAction;
import home.header.HeaderState;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class HomeScreenLambda implements Function2 {
     public final int tag;
     public final HomeFragment fragment;

     public HomeScreenLambda(HomeFragment fragment, int tag) {
          this.tag = tag;
          this.fragment = fragment;
     }

     @Override
     public final Object invoke(Object first, Object second) {
          switch(this.tag) {
          case 0:
               s_2 composer = (s_2)first;
               int changed = (Integer)second;
               // The second argument to N is false only when the low two bits of changed equal 2,
               // for example 2 or 6. When N returns false, the whole body is replaced by a call to
               // Q.
               if (composer.N(changed & 1, (changed & 3) != 2)) {
                    HomeFragment fragment = this.fragment;
                    changed = ColorValue.$stable;
                    // Each flow gets a start value for the first read: an empty list for pages,
                    // AccountAppBarVs.EMPTY for the starter, DefaultItemHolder.instance for
                    // templates, and null for the last two. Only this call folds
                    // ColorValue.$stable into its flags, shifted left three bits and ORed with 48.
                    ComposeState pagesState = androidx.compose.runtime.d_2.b(fragment.getViewModel().refreshFlowAlias, EmptyList.INSTANCE, null, composer, changed << 3 | 48, 2);
                    ComposeState starterState = androidx.compose.runtime.d_2.b(this.fragment.getViewModel().starterFlowAlias, AccountAppBarVs.EMPTY, null, composer, 0, 2);
                    ComposeState templatesState = androidx.compose.runtime.d_2.b(this.fragment.getViewModel().templatesFlowAlias, DefaultItemHolder.instance, null, composer, 48, 2);
                    ComposeState headerState = androidx.compose.runtime.d_2.b(this.fragment.getViewModel().recentAutomationsState, null, null, composer, 48, 2);
                    ComposeState confirmState = androidx.compose.runtime.d_2.b(this.fragment.getViewModel().recentAutomationsFlow, null, null, composer, 48, 2);
                    EditorLayout layout = this.fragment.getViewModel().homeVersion;
                    AccountAppBarVs starter = (AccountAppBarVs)starterState.getValue();
                    List pages = (List)pagesState.getValue();
                    AutomationListResult templates = (AutomationListResult)templatesState.getValue();
                    HeaderState headerValue = (HeaderState)headerState.getValue();
                    ConfirmAction confirmValue = (ConfirmAction)confirmState.getValue();
                    HomeViewModel viewModel = this.fragment.getViewModel();
                    HomeViewModel buttonTarget = this.fragment.getViewModel();
                    boolean targetChanged = composer.i(buttonTarget);
                    // The handler from composer.K is reused. A new ScreenEventHandler bound to
                    // onEmptyViewButtonClick is built and given to composer.h0 only when
                    // composer.i flags the view model or K returned Composer.Companion.getEmpty().
                    Object buttonClick = composer.K();
                    Object empty = Composer.Companion.getEmpty();
                    if (targetChanged || buttonClick == empty) {
                         buttonClick = new ScreenEventHandler(1, buttonTarget, HomeViewModel.class, "onEmptyViewButtonClick", "onEmptyViewButtonClick(Lcom/evrilin/design/component/emptyview/EmptyVsReason2;)V", 0, 3);
                         composer.h0(buttonClick);
                    }

                    Function1 onButtonClick = (Function1)((KFunction)buttonClick);
                    HomeViewModel secondTarget = this.fragment.getViewModel();
                    targetChanged = composer.i(secondTarget);
                    // Same check for the second-button handler. It reuses the second parameter
                    // variable, whose original value was already copied into changed above.
                    second = composer.K();
                    if (targetChanged || second == empty) {
                         second = new ScreenEventHandler(1, secondTarget, HomeViewModel.class, "onEmptyViewSecondButtonClick", "onEmptyViewSecondButtonClick(Lcom/evrilin/design/component/emptyview/EmptyVsReason2;)V", 0, 4);
                         composer.h0(second);
                    }

                    // Both handlers are packed into ClickCallbacks, first button then second.
                    ScreenComponents.ContentScaffold(null, layout, starter, pages, templates, headerValue, confirmValue, new ClickCallbacks(onButtonClick, (Function1)((KFunction)second)), viewModel, composer, 0, 1);
               } else {
                    composer.Q();
               }

               return Unit.INSTANCE;
          default:
               String key = (String)first;
               Bundle bundle = (Bundle)second;
               // Calling getClass() on key and bundle makes a null key or bundle throw
               // NullPointerException before the flag is read.
               key.getClass();
               bundle.getClass();
               // A missing connected_channel entry reads as false, so nothing is refreshed. When
               // it is true, the same page id is sent to templatesRefresh and then to
               // recentRefresh.
               boolean connected = bundle.getBoolean("connected_channel");
               HomeViewModel viewModel = this.fragment.getViewModel();
               Page.Id pageId = viewModel.pageId;
               if (connected) {
                    viewModel.templatesRefresh.send(pageId);
                    viewModel.recentRefresh.send(pageId);
               }

               return Unit.INSTANCE;
          }
     }
}
