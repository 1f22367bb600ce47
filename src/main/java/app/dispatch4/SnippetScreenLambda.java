/*
 * Two-argument composable callback that wraps one no-argument callback and, depending on its kind
 * value, renders one of thirteen small UI pieces that receive that callback: a delete row, a
 * metrics section, a themed container, close chips, back buttons, a pending-purchase dialog, a
 * sign-in prompt or a close button. Each call takes a Composer and packed change flags and returns
 * Unit. Kinds 0, 2 to 6, 8 and 9 check the flags and may skip their group, while the others always
 * call their component.
 */
package app.dispatch4;

import app.automation.stats.AutomationStatsKt;
import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import app.compose.lambda.ComposableLambdaKt;
import app.compose5.ComposeComponentsKt;
import app.connect.facebook.ConnectFacebookScreens;
import app.connection.ComposeSupport;
import app.design.composables.GroupTextKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.paywall.PaywallScreen;
import app.ui.screens.ScreenContentLambda;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;

import addresssearch.AddressSearchComposablesKt;
import automation.cards.TemplatesComposables;
import com.evrilin.design.base.group.card.CardGroup;
import com.evrilin.design.value.ColorValue;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.ImageValues;
import com.evrilin.design.value.TextStyle;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import filter.combinators.ModifierCompanion;

import evrilin.automation.buttonsettings.ButtonSettingsScreenKt;

import ui.popup.RoleConverter;

public final class SnippetScreenLambda implements Function2 {

  /**
   * Values 0 to 11 pick a named case; any other value falls through to the close-button default.
   */
  public final int kind;
  public final Function0 callback;

  /**
   * This constructor takes kind first, then the callback.
   */
  public SnippetScreenLambda(int i, Function0 function0) {
    this.kind = i;
    this.callback = function0;
  }

  /**
   * Here kind comes from the third argument, not the second.
   */
  public SnippetScreenLambda(Function0 function0, int i, int i2) {
    this.kind = i2;
    this.callback = function0;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Every branch returns this Unit.
    Unit unit = Unit.a;
    Function0 function0 = this.callback;
    switch (this.kind) {
      case 0:
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // When shouldExecute is false, the group is skipped and the previous output stays.
        if (!composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
          composer.skipCurrentGroup();
        } else {
          // Builds a delete row: label text colored with the branded red 300 resource, a delete
          // icon tinted the same color, and a card background of branded red 100.
          int i = com.evrilin.R.string.edit_snippet_delete_action_name;
          int i2 = com.evrilin.R.color.branded_red_300;
          TextStyle textStyle = new TextStyle(null, null, new ColorValue.Resource(i2), null, null, 27, null);
          TextValue.Resource resourceFormatResource = TextViewBinder.formatResource(i, new Object[0], textStyle, 4);
          ImageValue.Resource resourceTinted =
              ImageValues.tinted(
                  com.evrilin.R.drawable.ic_delete, new ColorValue.Resource(i2), 2);
          int i3 = com.evrilin.R.color.branded_red_100;
          CardGroup cardGroup =
              new CardGroup(
                  null, new ColorValue.Resource(i3), 0, 0, 0, 0, 0, null, 133, null);
          // The callback is handed to renderGroupText together with the text, icon and card.
          GroupTextKt.renderGroupText(
              null,
              resourceFormatResource,
              resourceTinted,
              null,
              cardGroup,
              function0,
              composer,
              TextValue.Resource.$stable << 3 | ImageValue.Resource.$stable << 6 | CardGroup.$stable << 12,
              9);
        }
        return unit;
      case 1:
        Composer composer2 = (Composer) obj;
        int iIntValue2 = ((Integer) obj2).intValue();
        // Calls metricsSection directly with freshly computed change bits and never checks
        // shouldExecute, so this kind cannot skip.
        AutomationStatsKt.metricsSection(function0, composer2, ComposeUtils.changedBits(1));
        return unit;
      case 2:
        Composer composer3 = (Composer) obj;
        int iIntValue3 = ((Integer) obj2).intValue();
        if (!composer3.shouldExecute(iIntValue3 & 1, (iIntValue3 & 3) != 2)) {
          composer3.skipCurrentGroup();
        } else {
          // Reads the background color from the AppColors provided under
          // ThemeSwitcher.defaultShapes in the current composition.
          long backgroundColor =
              ((AppColors) composer3.consume(ThemeSwitcher.defaultShapes)).backgroundColor();
          RoleConverter shape = RectangleShapeKt.getRectangleShape();
          // Paints that color behind a rectangle-shaped modifier and gives the container a
          // remembered ScreenContentLambda of kind 14 around the same callback, plus the light and
          // dark empty-state lambdas.
          com.bumptech.glide.e_2.b(
              androidx.compose.foundation.a_2.b(ModifierCompanion.modifier, backgroundColor, shape),
              false,
              ComposableLambdaKt.rememberComposableFunction(1642993103, new ScreenContentLambda(14, function0), composer3),
              TemplatesComposables.emptyStateLambdaLight,
              TemplatesComposables.emptyStateLambdaDark,
              composer3,
              28032,
              2);
        }
        return unit;
      case 3:
        Composer composer4 = (Composer) obj;
        int iIntValue4 = ((Integer) obj2).intValue();
        boolean zShouldExecute = composer4.shouldExecute(iIntValue4 & 1, (iIntValue4 & 3) != 2);
        if (!zShouldExecute) {
          composer4.skipCurrentGroup();
        } else {
          // Shows a closable chip with the close vector icon, and the callback is passed to the
          // chip.
          ComposeComponentsKt.ClosableChip(
              null,
              0.0F,
              ComposeSupport.loadVectorPainter(com.evrilin.R.drawable.ic_close, 0, composer4),
              false,
              function0,
              null,
              composer4,
              3078,
              34);
        }
        return unit;
      // Kinds 4, 5 and 6 repeat kind 3 exactly, so any change to the chip must be made in all
      // four.
      case 4:
        Composer composer5 = (Composer) obj;
        int iIntValue5 = ((Integer) obj2).intValue();
        boolean zShouldExecute2 = composer5.shouldExecute(iIntValue5 & 1, (iIntValue5 & 3) != 2);
        if (!zShouldExecute2) {
          composer5.skipCurrentGroup();
        } else {
          ComposeComponentsKt.ClosableChip(
              null,
              0.0F,
              ComposeSupport.loadVectorPainter(com.evrilin.R.drawable.ic_close, 0, composer5),
              false,
              function0,
              null,
              composer5,
              3078,
              34);
        }
        return unit;
      case 5:
        Composer composer6 = (Composer) obj;
        int iIntValue6 = ((Integer) obj2).intValue();
        boolean zShouldExecute3 = composer6.shouldExecute(iIntValue6 & 1, (iIntValue6 & 3) != 2);
        if (!zShouldExecute3) {
          composer6.skipCurrentGroup();
        } else {
          ComposeComponentsKt.ClosableChip(
              null,
              0.0F,
              ComposeSupport.loadVectorPainter(com.evrilin.R.drawable.ic_close, 0, composer6),
              false,
              function0,
              null,
              composer6,
              3078,
              34);
        }
        return unit;
      case 6:
        Composer composer7 = (Composer) obj;
        int iIntValue7 = ((Integer) obj2).intValue();
        boolean zShouldExecute4 = composer7.shouldExecute(iIntValue7 & 1, (iIntValue7 & 3) != 2);
        if (!zShouldExecute4) {
          composer7.skipCurrentGroup();
        } else {
          ComposeComponentsKt.ClosableChip(
              null,
              0.0F,
              ComposeSupport.loadVectorPainter(com.evrilin.R.drawable.ic_close, 0, composer7),
              false,
              function0,
              null,
              composer7,
              3078,
              34);
        }
        return unit;
      case 7:
        Composer composer8 = (Composer) obj;
        int iIntValue8 = ((Integer) obj2).intValue();
        // Back button without a skip check; its change bits come from changedBits.
        ButtonSettingsScreenKt.BackButton(function0, composer8, ComposeUtils.changedBits(1));
        return unit;
      case 8:
        Composer composer9 = (Composer) obj;
        int iIntValue9 = ((Integer) obj2).intValue();
        // Kinds 8 and 9 are identical: a back button that can be skipped and receives zero change
        // flags.
        if (!composer9.shouldExecute(iIntValue9 & 1, (iIntValue9 & 3) != 2)) {
          composer9.skipCurrentGroup();
        } else {
          ButtonSettingsScreenKt.BackButton(function0, composer9, 0);
        }
        return unit;
      case 9:
        Composer composer10 = (Composer) obj;
        int iIntValue10 = ((Integer) obj2).intValue();
        if (!composer10.shouldExecute(iIntValue10 & 1, (iIntValue10 & 3) != 2)) {
          composer10.skipCurrentGroup();
        } else {
          ButtonSettingsScreenKt.BackButton(function0, composer10, 0);
        }
        return unit;
      case 10:
        Composer composer11 = (Composer) obj;
        int iIntValue11 = ((Integer) obj2).intValue();
        // Pending-purchase dialog wired to the callback, composed on every call.
        PaywallScreen.pendingPurchaseDialog(function0, composer11, ComposeUtils.changedBits(1));
        return unit;
      case 11:
        Composer composer12 = (Composer) obj;
        int iIntValue12 = ((Integer) obj2).intValue();
        // Facebook sign-in prompt, composed on every call with change bits computed from 7.
        ConnectFacebookScreens.showSignInWithFacebook(
            function0, composer12, ComposeUtils.changedBits(7));
        return unit;
      default:
        Composer composer13 = (Composer) obj;
        int iIntValue13 = ((Integer) obj2).intValue();
        // Default for any kind above 11 or below 0: the CloseButton from
        // AddressSearchComposablesKt.
        AddressSearchComposablesKt.CloseButton(function0, composer13, ComposeUtils.changedBits(1));
        return unit;
    }
  }
}
