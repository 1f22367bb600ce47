/*
 * Supplies the bodies of many small composable lambdas through one Function3 class, picking the
 * body by the id fixed at construction. Most branches take a modifier or scope, a Composer and an
 * int of change flags. They fold the composer's change check into those flags, then either emit
 * one piece of UI (an icon, a toolbar label, a toggle or styled text) or tell the composer to skip
 * the group. Branch 26 instead measures and places one child, and branches 4 and 5 return
 * formatted number strings rather than Unit. Colours and text styles are read from theme values
 * the composer provides.
 */
package app.profile.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;

import app.callbacks.Composer;
import app.ui.theme3.AppColors;
import app.compose.layout.MeasureScope;
import app.compose.layout.Measurable;
import app.compose.layout.Placeable;
import app.compose.scope.AlertDialogScope;
import app.compose.scope.SeparatorKt;
import app.compose.unit.Constraints;
import app.constants.Constants;
import app.task.AppUtils;
import app.draw.Painter;
import app.handlers.CheckedChangeLambda;
import app.connection.ComposeSupport;
import app.pagination.ViewBinder;
import app.resources.PainterResources;
import app.network.model.StringResources;
import app.text.TextStyle2;
import app.text.style.TextAlignment;
import app.ui.theme2.ThemeSwitcher;
import app.ui.compose3.ToolbarComposables;
import app.ui.ComposeHelpersKt;
import app.ui.IndicatorKt;
import app.ui.SlotScope;
import app.ui.TextStyleDefaults;
import app.ui.ThemeTypography;
import app.ui.ToggleKt;
import app.core.ComposeUiHelpers;
import app.ui.lambdas.HashUtils;

import com.evrilin.R;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.ImageValues;

import filter.combinators.Alignment;
import filter.combinators.Modifier2;
import filter.combinators.ModifierCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Holds no state but id, so one instance per id can be shared. An id outside 0 to 28 falls to the
 * default branch, which behaves like the skip-only branches.
 */
public final class ComposeContentLambda implements Function3 {
    public final int id;

    public ComposeContentLambda(final int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final int id = this.id;
        // Serves as the starting modifier for branches that receive no modifier of their own, such
        // as 28, 10 and 6.
        final ModifierCompanion b = ModifierCompanion.INSTANCE;
        final Unit a = Unit.INSTANCE;
        switch (id) {
            case 28: {
                final LazyItemScope lazyColumn = (LazyItemScope) o;
                final Composer composer = (Composer)o2;
                final int n = (int)o3;
                // getClass() is called only for its NullPointerException on a null argument. Every
                // branch that receives a scope, modifier or measurable opens this way.
                lazyColumn.getClass();
                // This branch has no changed-check, so the flags go straight to shouldExecute as
                // bit 0 and whether bits 0x11 differ from 0x10. With n = 0x10 the second argument
                // is false; with 0x11 or 0 it is true. When shouldExecute returns false, the group
                // is skipped and nothing is drawn.
                if ((!composer.shouldExecute(n & 0x1, (n & 0x11) != 0x10)) == true) {
                    composer.skipToGroupEnd();
                }
                else {
                    final Modifier2 fillWidth = SizeKt.fillMaxWidth(b, 1.0f);
                    final float f1 = 16;
                    // Padding order is start, top, end, bottom, giving 16 on three sides and 12
                    // below the full-width header text.
                    final Modifier2 padded = PaddingKt.padding(fillWidth, f1, f1, f1, 12);
                    final String title = StringResources.lenientToString(R.string.title_navigation_pages, composer);
                    final TextStyle2 style = ((ThemeTypography)composer.consume(TextStyleDefaults.defaultProvider)).headerStyle;
                    // The colour is the palette's primary text colour and the style is the
                    // provided typography's header style.
                    ComposeHelpersKt.StyledText(title, padded, ((AppColors)composer.consume(ThemeSwitcher.defaultShapes)).primaryText(), 0L, null, 0L, new TextAlignment(5), 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65016);
                }
                return a;
            }
            // Shows a toolbar label with the send-location screen title on the incoming modifier.
            case 27: {
                final Modifier2 composable = (Modifier2)o;
                final Composer composer2 = (Composer)o2;
                int n2 = (int)o3;
                composable.getClass();
                // Bits 1 to 2 (mask 0x6) hold the modifier's change state. When the caller left
                // them at zero, the composer is asked, and 4 is written in if it changed or 2 if
                // not. Every branch that forwards its parameter repeats this step.
                if (((n2 & 0x6) == 0x0) != false) {
                    int n3;
                    if (composer2.changed(composable)) {
                        n3 = 4;
                    }
                    else {
                        n3 = 2;
                    }
                    n2 = n3 | n2;
                }
                // Example: the caller passes 0x10 and the modifier is unchanged, so n2 becomes
                // 0x12, n2 & 0x13 equals 0x12 and the second argument is false. Had the modifier
                // changed, n2 would be 0x14 and the argument true.
                if ((composer2.shouldExecute(n2 & 0x1, (n2 & 0x13) != 0x12)) == true) {
                    // n2 & 0xE forwards only bits 1 to 3, the modifier's change state, to the
                    // callee along with the title and modifier.
                    ToolbarComposables.defaultInstance.clickableLabel(n2 & 0xE, 4, composer2, StringResources.lenientToString(R.string.livechat_send_location_screen_title, composer2), null, composable);
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return a;
            }
            // Layout body: measures the single child with the incoming constraints and reports
            // exactly the child's width and height, so the layout neither grows nor shrinks around
            // it.
            case 26: {
                final MeasureScope layout = (MeasureScope)o;
                final Measurable measurable = (Measurable)o2;
                final Constraints constraints = (Constraints)o3;
                layout.getClass();
                measurable.getClass();
                final Placeable i = measurable.measure(constraints.value);
                final int height = i.height;
                // Placement is handed to a ViewBinder built from the measured placeable and its
                // height.
                return layout.layout(i.width, height, Constants.EMPTY_MAP, new ViewBinder(i, height));
            }
            // Draws a plus icon in a 24 square, tinted with the palette's accent colour. The flags
            // argument is the fixed value 48, not derived from n5.
            case 25: {
                final Modifier2 composable2 = (Modifier2)o;
                final Composer composer3 = (Composer)o2;
                int n5 = (int)o3;
                composable2.getClass();
                if ((n5 & 0x6) == 0x0) {
                    int n6;
                    if (composer3.changed(composable2)) {
                        n6 = 4;
                    }
                    else {
                        n6 = 2;
                    }
                    n5 = n6 | n5;
                }
                if ((composer3.shouldExecute(n5 & 0x1, (n5 & 0x13) != 0x12)) == true) {
                    final Modifier2 sized = SizeKt.size(composable2, 24);
                    IndicatorKt.Indicator(PainterResources.painterResource(R.drawable.ic_plus, 0, composer3), null, sized, ((AppColors)composer3.consume(ThemeSwitcher.defaultShapes)).accent(), composer3, 48, 0);
                }
                else {
                    composer3.skipToGroupEnd();
                }
                return a;
            }
            // Skip-only branch: it draws nothing and only lets the composer skip the group when
            // shouldExecute refuses. Ids 22, 14, 13, 12, 9, 8 and 7 and the default branch have
            // the same shape.
            case 24: {
                final Modifier2 composable3 = (Modifier2)o;
                final Composer composer4 = (Composer)o2;
                final int n8 = (int)o3;
                composable3.getClass();
                if ((!composer4.shouldExecute(n8 & 0x1, (n8 & 0x11) != 0x10)) == true) {
                    composer4.skipToGroupEnd();
                }
                return a;
            }
            // Draws the chevron-right resource image at 24, tinted with the tertiary icon colour.
            case 23: {
                final Modifier2 composable4 = (Modifier2)o;
                final Composer composer5 = (Composer)o2;
                int n9 = (int)o3;
                composable4.getClass();
                if (((n9 & 0x6) == 0x0) != false) {
                    int n10;
                    if (composer5.changed(composable4)) {
                        n10 = 4;
                    }
                    else {
                        n10 = 2;
                    }
                    n9 = n10 | n9;
                }
                if ((composer5.shouldExecute(n9 & 0x1, (n9 & 0x13) != 0x12)) == true) {
                    final Modifier2 l = SizeKt.size(composable4, 24);
                    final ImageValue.Resource c = ImageValues.resource(R.drawable.ic_chevron_right, null, 3);
                    final long c2 = ((AppColors)composer5.consume(ThemeSwitcher.defaultShapes)).tertiaryIcon();
                    final int $stable = ImageValue.Resource.$stable;
                    // The image resource type's stability value is shifted left by 3, into the bit
                    // group after the first parameter's, which matches the image resource's place
                    // as the second argument.
                    ComposeSupport.TintedResourceImage(l, c, c2, composer5, $stable << 3);
                }
                else {
                    composer5.skipToGroupEnd();
                }
                return a;
            }
            case 22: {
                final AlertDialogScope alertDialog = (AlertDialogScope)o;
                final Composer composer6 = (Composer)o2;
                final int n10 = (int)o3;
                alertDialog.getClass();
                if ((!composer6.shouldExecute(n10 & 0x1, (n10 & 0x11) != 0x10)) == true) {
                    composer6.skipToGroupEnd();
                }
                return a;
            }
            // Shows a toolbar label with the new-automation title, with the same flag handling as
            // branch 27.
            case 21: {
                final Modifier2 composable5 = (Modifier2)o;
                final Composer composer7 = (Composer)o2;
                int n11 = (int)o3;
                composable5.getClass();
                if (((n11 & 0x6) == 0x0) != false) {
                    int n12;
                    if (composer7.changed(composable5)) {
                        n12 = 4;
                    }
                    else {
                        n12 = 2;
                    }
                    n11 = n12 | n11;
                }
                if ((composer7.shouldExecute(n11 & 0x1, (n11 & 0x13) != 0x12)) == true) {
                    ToolbarComposables.defaultInstance.clickableLabel(n11 & 0xE, 4, composer7, StringResources.lenientToString(R.string.new_automation_title, composer7), null, composable5);
                }
                else {
                    composer7.skipToGroupEnd();
                }
                return a;
            }
            // Shows a toolbar label with the filters title, with the same flag handling as branch
            // 27.
            case 20: {
                final Modifier2 composable6 = (Modifier2)o;
                final Composer composer8 = (Composer)o2;
                int n14 = (int)o3;
                composable6.getClass();
                if (((n14 & 0x6) == 0x0) != false) {
                    int n15;
                    if (composer8.changed(composable6)) {
                        n15 = 4;
                    }
                    else {
                        n15 = 2;
                    }
                    n14 = n15 | n14;
                }
                if ((composer8.shouldExecute(n14 & 0x1, (n14 & 0x13) != 0x12)) == true) {
                    ToolbarComposables.defaultInstance.clickableLabel(n14 & 0xE, 4, composer8, StringResources.lenientToString(R.string.filters_title, composer8), null, composable6);
                }
                else {
                    composer8.skipToGroupEnd();
                }
                return a;
            }
            // Draws a 24-size toggle whose first argument is fixed to true, with a callback kept
            // across recompositions.
            case 19: {
                final Modifier2 composable7 = (Modifier2)o;
                final Composer composer9 = (Composer)o2;
                int n17 = (int)o3;
                composable7.getClass();
                if (((n17 & 0x6) == 0x0) != false) {
                    int n18;
                    if (composer9.changed(composable7)) {
                        n18 = 4;
                    }
                    else {
                        n18 = 2;
                    }
                    n17 = n18 | n17;
                }
                if ((composer9.shouldExecute(n17 & 0x1, (n17 & 0x13) != 0x12)) == true) {
                    final Modifier2 l2 = SizeKt.size(composable7, 24);
                    Object rememberedValue;
                    // androidx.compose.runtime.Composer.Companion.getEmpty() means nothing is stored yet. The callback is created
                    // once and reused on later recompositions, so Toggle receives the same
                    // instance each time.
                    if ((rememberedValue = composer9.rememberedValue()) == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new CheckedChangeLambda(29);
                        composer9.updateRememberedValue(rememberedValue);
                    }
                    // Flags 54 and 56 are fixed constants, so the modifier's change bits from n17
                    // are not forwarded to Toggle.
                    ToggleKt.Toggle(true, (Function1)rememberedValue, l2, false, null, composer9, 54, 56);
                }
                else {
                    composer9.skipToGroupEnd();
                }
                return a;
            }
            // Draws the user icon at 24 with zero flags; its output is identical to branch 15.
            case 18: {
                final Modifier2 composable8 = (Modifier2)o;
                final Composer composer10 = (Composer)o2;
                int n20 = (int)o3;
                composable8.getClass();
                if (((n20 & 0x6) == 0x0) != false) {
                    int n21;
                    if (composer10.changed(composable8)) {
                        n21 = 4;
                    }
                    else {
                        n21 = 2;
                    }
                    n20 = n21 | n20;
                }
                if ((composer10.shouldExecute(n20 & 0x1, (n20 & 0x13) != 0x12)) == true) {
                    ComposeSupport.ResourceImage(SizeKt.size(composable8, 24), ImageValues.resource(R.drawable.ic_user, null, 3), composer10, 0, 0);
                }
                else {
                    composer10.skipToGroupEnd();
                }
                return a;
            }
            // Draws the chevron-right image on the incoming modifier unchanged and forwards its
            // change bits through n21 & 0xE. Branch 16 does the same with the chevron-down image.
            case 17: {
                final Modifier2 composable9 = (Modifier2)o;
                final Composer composer11 = (Composer)o2;
                int n21 = (int)o3;
                composable9.getClass();
                if (((n21 & 0x6) == 0x0) != false) {
                    int n22;
                    if (composer11.changed(composable9)) {
                        n22 = 4;
                    }
                    else {
                        n22 = 2;
                    }
                    n21 = n22 | n21;
                }
                if ((composer11.shouldExecute(n21 & 0x1, (n21 & 0x13) != 0x12)) == true) {
                    ComposeSupport.ResourceImage(composable9, ImageValues.resource(R.drawable.ic_chevron_right, null, 3), composer11, n21 & 0xE, 0);
                }
                else {
                    composer11.skipToGroupEnd();
                }
                return a;
            }
            case 16: {
                final Modifier2 composable10 = (Modifier2)o;
                final Composer composer12 = (Composer)o2;
                int n24 = (int)o3;
                composable10.getClass();
                if (((n24 & 0x6) == 0x0) != false) {
                    int n25;
                    if (composer12.changed(composable10)) {
                        n25 = 4;
                    }
                    else {
                        n25 = 2;
                    }
                    n24 = n25 | n24;
                }
                if ((composer12.shouldExecute(n24 & 0x1, (n24 & 0x13) != 0x12)) == true) {
                    ComposeSupport.ResourceImage(composable10, ImageValues.resource(R.drawable.ic_chevron_down, null, 3), composer12, n24 & 0xE, 0);
                }
                else {
                    composer12.skipToGroupEnd();
                }
                return a;
            }
            case 15: {
                final Modifier2 composable11 = (Modifier2)o;
                final Composer composer13 = (Composer)o2;
                int n27 = (int)o3;
                composable11.getClass();
                if (((n27 & 0x6) == 0x0) != false) {
                    int n28;
                    if (composer13.changed(composable11)) {
                        n28 = 4;
                    }
                    else {
                        n28 = 2;
                    }
                    n27 = n28 | n27;
                }
                if ((composer13.shouldExecute(n27 & 0x1, (n27 & 0x13) != 0x12)) == true) {
                    ComposeSupport.ResourceImage(SizeKt.size(composable11, 24), ImageValues.resource(R.drawable.ic_user, null, 3), composer13, 0, 0);
                }
                else {
                    composer13.skipToGroupEnd();
                }
                return a;
            }
            case 14: {
                final Modifier2 composable12 = (Modifier2)o;
                final Composer composer14 = (Composer)o2;
                final int n30 = (int)o3;
                composable12.getClass();
                if ((!composer14.shouldExecute(n30 & 0x1, (n30 & 0x11) != 0x10)) == true) {
                    composer14.skipToGroupEnd();
                }
                return a;
            }
            case 13: {
                final Modifier2 composable13 = (Modifier2)o;
                final Composer composer15 = (Composer)o2;
                final int n31 = (int)o3;
                composable13.getClass();
                if ((!composer15.shouldExecute(n31 & 0x1, (n31 & 0x11) != 0x10)) == true) {
                    composer15.skipToGroupEnd();
                }
                return a;
            }
            case 12: {
                final Modifier2 composable14 = (Modifier2)o;
                final Composer composer16 = (Composer)o2;
                final int n32 = (int)o3;
                composable14.getClass();
                if ((!composer16.shouldExecute(n32 & 0x1, (n32 & 0x11) != 0x10)) == true) {
                    composer16.skipToGroupEnd();
                }
                return a;
            }
            // Shows text weighted within the dialog scope, in the primary text colour and the body
            // style. Its flags argument is the constant 6, not derived from n33.
            case 11: {
                final AlertDialogScope alertDialog2 = (AlertDialogScope)o;
                final Composer composer17 = (Composer)o2;
                int n33 = (int)o3;
                alertDialog2.getClass();
                if (((n33 & 0x6) == 0x0) != false) {
                    int n34;
                    if (composer17.changed(alertDialog2)) {
                        n34 = 4;
                    }
                    else {
                        n34 = 2;
                    }
                    n33 = n34 | n33;
                }
                if ((composer17.shouldExecute(n33 & 0x1, (n33 & 0x13) != 0x12)) == true) {
                    ComposeHelpersKt.StyledText("Test", alertDialog2.weight(b), ((AppColors)composer17.consume(ThemeSwitcher.defaultShapes)).primaryText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTypography)composer17.consume(TextStyleDefaults.defaultProvider)).bodyStyle, composer17, 6, 0, 65528);
                }
                else {
                    composer17.skipToGroupEnd();
                }
                return a;
            }
            // Draws a search icon: a 40 box with 8 padding on every side leaves a 24 area for the
            // icon, tinted with the secondary icon colour. The scope is only null-checked, never
            // used, so no changed-check runs.
            case 10: {
                final AlertDialogScope alertDialog3 = (AlertDialogScope)o;
                final Composer composer18 = (Composer)o2;
                final int n34 = (int)o3;
                alertDialog3.getClass();
                if ((composer18.shouldExecute(n34 & 0x1, (n34 & 0x11) != 0x10)) == true) {
                    final Modifier2 padded = PaddingKt.padding(SizeKt.size(b, 40), 8);
                    IndicatorKt.Indicator(PainterResources.painterResource(R.drawable.ic_search, 0, composer18), null, padded, ((AppColors)composer18.consume(ThemeSwitcher.defaultShapes)).secondaryIcon(), composer18, 432, 0);
                }
                else {
                    composer18.skipToGroupEnd();
                }
                return a;
            }
            case 9: {
                final AlertDialogScope alertDialog4 = (AlertDialogScope)o;
                final Composer composer19 = (Composer)o2;
                final int n35 = (int)o3;
                alertDialog4.getClass();
                if ((!composer19.shouldExecute(n35 & 0x1, (n35 & 0x11) != 0x10)) == true) {
                    composer19.skipToGroupEnd();
                }
                return a;
            }
            case 8: {
                final AlertDialogScope alertDialog5 = (AlertDialogScope)o;
                final Composer composer20 = (Composer)o2;
                final int n36 = (int)o3;
                alertDialog5.getClass();
                if ((!composer20.shouldExecute(n36 & 0x1, (n36 & 0x11) != 0x10)) == true) {
                    composer20.skipToGroupEnd();
                }
                return a;
            }
            case 7: {
                final AlertDialogScope alertDialog6 = (AlertDialogScope)o;
                final Composer composer21 = (Composer)o2;
                final int n37 = (int)o3;
                alertDialog6.getClass();
                if ((!composer21.shouldExecute(n37 & 0x1, (n37 & 0x11) != 0x10)) == true) {
                    composer21.skipToGroupEnd();
                }
                return a;
            }
            // Draws a separator 4 high, then an info icon centred vertically within the scope.
            // Size 24 less 4 padding per side leaves 16 for the drawing.
            case 6: {
                final AlertDialogScope alertDialog7 = (AlertDialogScope)o;
                final Composer composer22 = (Composer)o2;
                int n38 = (int)o3;
                alertDialog7.getClass();
                if (((n38 & 0x6) == 0x0) != false) {
                    int n39;
                    if (composer22.changed(alertDialog7)) {
                        n39 = 4;
                    }
                    else {
                        n39 = 2;
                    }
                    n38 = n39 | n38;
                }
                if ((composer22.shouldExecute(n38 & 0x1, (n38 & 0x13) != 0x12)) == true) {
                    final float f1 = 4;
                    SeparatorKt.Separator(composer22, SizeKt.height(b, f1));
                    final Modifier2 padded = PaddingKt.padding(SizeKt.size(alertDialog7.align(Alignment.centerVertically), 24), f1);
                    IndicatorKt.Indicator(PainterResources.painterResource(R.drawable.ic_info, 0, composer22), null, padded, ((AppColors)composer22.consume(ThemeSwitcher.defaultShapes)).secondaryIcon(), composer22, 48, 0);
                }
                else {
                    composer22.skipToGroupEnd();
                }
                return a;
            }
            // Returns a signed compact count instead of Unit. Values above zero get a leading
            // plus; zero and negatives get no prefix. Example: 1200 yields "+" joined to
            // formatCompactNumber(1200), while 0 yields formatCompactNumber(0) alone.
            case 5: {
                final long longValue = ((Long)o).longValue();
                final Composer composer23 = (Composer)o2;
                ((Integer)o3).intValue();
                // The replace group brackets the formatting call, and the single path through the
                // branch keeps start and end paired.
                composer23.startReplaceGroup(-280765366);
                final long longValue2 = longValue;
                final String s = (longValue2 > 0L) ? HashUtils.concat("+", AppUtils.formatCompactNumber(longValue2)) : AppUtils.formatCompactNumber(longValue2);
                composer23.endReplaceGroup(false);
                return s;
            }
            // Works like branch 5 but returns the compact count with no sign prefix for any value.
            case 4: {
                final long longValue3 = ((Long)o).longValue();
                final Composer composer24 = (Composer)o2;
                ((Integer)o3).intValue();
                composer24.startReplaceGroup(1170041718);
                final String formatCompactNumber = AppUtils.formatCompactNumber(longValue3);
                composer24.endReplaceGroup(false);
                return formatCompactNumber;
            }
            // Fills a slot through ContentSlot, forwarding the slot scope and its change bits from
            // n41 & 0xE.
            case 3: {
                final SlotScope slotScope = (SlotScope)o;
                final Composer composer25 = (Composer)o2;
                int n41 = (int)o3;
                slotScope.getClass();
                if (((n41 & 0x6) == 0x0) != false) {
                    int n42;
                    if (composer25.changed(slotScope)) {
                        n42 = 4;
                    }
                    else {
                        n42 = 2;
                    }
                    n41 = n42 | n41;
                }
                if ((composer25.shouldExecute(n41 & 0x1, (n41 & 0x13) != 0x12)) == true) {
                    ComposeUiHelpers.ContentSlot(slotScope, null, null, composer25, n41 & 0xE, 6);
                }
                else {
                    composer25.skipToGroupEnd();
                }
                return a;
            }
            // Draws a delete icon at 24, tinted with the palette's destructive colour.
            case 2: {
                final Modifier2 composable15 = (Modifier2)o;
                final Composer composer26 = (Composer)o2;
                int n44 = (int)o3;
                composable15.getClass();
                if (((n44 & 0x6) == 0x0) != false) {
                    int n45;
                    if (composer26.changed(composable15)) {
                        n45 = 4;
                    }
                    else {
                        n45 = 2;
                    }
                    n44 = n45 | n44;
                }
                if ((composer26.shouldExecute(n44 & 0x1, (n44 & 0x13) != 0x12)) == true) {
                    final Modifier2 sized = SizeKt.size(composable15, 24);
                    IndicatorKt.Indicator(PainterResources.painterResource(R.drawable.ic_delete, 0, composer26), null, sized, ((AppColors)composer26.consume(ThemeSwitcher.defaultShapes)).destructive(), composer26, 48, 0);
                }
                else {
                    composer26.skipToGroupEnd();
                }
                return a;
            }
            // Shows the share-thread title in the label style and primary text colour, laid out
            // with the incoming modifier.
            case 1: {
                final Modifier2 composable16 = (Modifier2)o;
                final Composer composer27 = (Composer)o2;
                int n47 = (int)o3;
                composable16.getClass();
                if (((n47 & 0x6) == 0x0) != false) {
                    int n48;
                    if (composer27.changed(composable16)) {
                        n48 = 4;
                    }
                    else {
                        n48 = 2;
                    }
                    n47 = n48 | n47;
                }
                if ((composer27.shouldExecute(n47 & 0x1, (n47 & 0x13) != 0x12)) == true) {
                    final String title = StringResources.lenientToString(R.string.quick_actions_menu_share_thread_title, composer27);
                    final TextStyle2 style = ((ThemeTypography)composer27.consume(TextStyleDefaults.defaultProvider)).labelStyle;
                    // n47 << 3 & 0x70 moves the modifier's change bits from positions 1 to 3 up to
                    // 4 to 6, the group for StyledText's second parameter, where the modifier
                    // sits. For example, with n47 = 4, 4 << 3 = 0x20, and the mask keeps 0x20.
                    ComposeHelpersKt.StyledText(title, composable16, ((AppColors)composer27.consume(ThemeSwitcher.defaultShapes)).primaryText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer27, n47 << 3 & 0x70, 0, 65528);
                }
                else {
                    composer27.skipToGroupEnd();
                }
                return a;
            }
            // Draws a share icon that uses the share-thread title as its content description,
            // tinted with the secondary icon colour.
            case 0: {
                final Modifier2 composable17 = (Modifier2)o;
                final Composer composer28 = (Composer)o2;
                int n48 = (int)o3;
                composable17.getClass();
                if (((n48 & 0x6) == 0x0) != false) {
                    int n49;
                    if (composer28.changed(composable17)) {
                        n49 = 4;
                    }
                    else {
                        n49 = 2;
                    }
                    n48 = n49 | n48;
                }
                if ((composer28.shouldExecute(n48 & 0x1, (n48 & 0x13) != 0x12)) == true) {
                    // padding$default's mask 11 (binary 1011) marks the first, second and fourth
                    // padding values as defaults, so only the 16 in third place applies. The 32
                    // box less 4 padding per side then leaves 24 for the icon.
                    final Modifier2 padded = PaddingKt.padding(SizeKt.size(PaddingKt.padding$default(composable17, 0.0f, 0.0f, 16, 0.0f, 11), 32), 4);
                    final Painter painter = PainterResources.painterResource(R.drawable.ic_share, 0, composer28);
                    final long tint = ((AppColors)composer28.consume(ThemeSwitcher.defaultShapes)).secondaryIcon();
                    IndicatorKt.Indicator(painter, StringResources.lenientToString(R.string.quick_actions_menu_share_thread_title, composer28), padded, tint, composer28, 0, 0);
                }
                else {
                    composer28.skipToGroupEnd();
                }
                return a;
            }
            default: {
                final Modifier2 composable18 = (Modifier2)o;
                final Composer composer29 = (Composer)o2;
                final int n50 = (int)o3;
                composable18.getClass();
                if ((!composer29.shouldExecute(n50 & 0x1, (n50 & 0x11) != 0x10)) == true) {
                    composer29.skipToGroupEnd();
                }
                return a;
            }
        }
    }
}
