/*
 * Three-argument composable content with two modes picked by index. Kind 0 takes a String and
 * draws it in the label text style, in the primary text color when flag is true and the secondary
 * one otherwise; ComposeScreens.ToggleChip uses it for its chip label, with isEnabled as flag. Any
 * other kind takes an AvatarState and draws its name in the primary color. When flag is true, it
 * appends a space and the manager_label_me string styled in the secondary text color. The third
 * argument is always the changed flags, and in kinds other than 0 the receiver is the Modifier2
 * applied to the text.
 */
package ui.compose;

import app.callbacks.Composer;

import app.layout.SpacerValue;

import app.network.model.StringResources;

import com.evrilin.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import filter.combinators.ModifierCompanion;
import filter.combinators.Modifier2;

import app.ui.ThemeTypography;
import app.ui.TextStyleDefaults;
import app.ui.ComposeHelpersKt;

import app.ui.lambdas.AlertDialogButton;

import app.text.ColorUtils;
import app.text.CombinedState;
import app.text.AnnotatedString;
import app.text.TextStyle2;

import app.avatar.AvatarState;

import app.ui.theme2.TextStyles;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;

public final class ContentLambda implements Function3 {

    public final int index;
    public final boolean flag;
    public final Object value;

    public ContentLambda(boolean flag, Object value, int index) {
        this.index = index;
        this.flag = flag;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int kind = this.index;
        Unit unit = Unit.INSTANCE;
        Object currentValue = value;
        boolean currentFlag = flag;
        switch (kind) {
            case 0:
                String text = (String) currentValue;

                SpacerValue spacerValue = (SpacerValue) receiver;
                Composer composer = (Composer) composerArg;
                // changedArg must be a non-null Integer, or unboxing throws.
                int changed = (Integer) changedArg;

                spacerValue.getClass();

                long textColor;
                // Mask 17 is bit 1 plus 16, and kind 0 compares no parameter itself. With changed
                // 16 and bit 1 clear, the second argument is false; changed 0 gives 0 & 17 = 0,
                // not 16, so it is true.
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    TextStyle2 style =
                            TextStyles.resolve(
                                    ((ThemeTypography)
                                                    composer.consume(
                                                            TextStyleDefaults.defaultProvider))
                                            .label);
                    Modifier2 modifier = ModifierCompanion.instance;
                    if (currentFlag) {
                        // Each color branch opens its own replace group with its own key, and the
                        // single endGroup below closes whichever one was opened. A branch without
                        // a start, or a second end, would unbalance the groups.
                        composer.startReplaceGroup(-584074852);
                        textColor =
                                ((AppColors)
                                                composer.consume(
                                                        ThemeSwitcher
                                                                .defaultShapes))
                                        .textPrimary();
                    } else {
                        composer.startReplaceGroup(-584073444);
                        textColor =
                                ((AppColors)
                                                composer.consume(
                                                        ThemeSwitcher
                                                                .defaultShapes))
                                        .textSecondary();
                    }
                    composer.endGroup(false);
                    // Only text, modifier, color and style are set; the other arguments are left
                    // at zero, null or false.
                    AlertDialogButton.text(
                            text,
                            modifier,
                            textColor,
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            style,
                            composer,
                            48,
                            0,
                            131064);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;

            default:
                AvatarState avatar = (AvatarState) currentValue;

                Modifier2 modifier2 = (Modifier2) receiver;
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                modifier2.getClass();
                // The modifier is compared by the composer only when the caller set neither bit 2
                // nor bit 4, giving 4 when it changed and 2 when not.
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.changed(modifier2) ? 4 : 2;
                }
                // 19 masks bit 1, the modifier bits and 16, and the test is false when the result
                // is 18. Example: changed 16 with an unchanged modifier gives 18, so the second
                // argument is false. A changed modifier gives 20, and 20 & 19 = 16, so it is true.
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 19) != 18)) {
                    if (!currentFlag) {
                        composer2.startReplaceGroup(-1909244974);
                        String displayName = avatar.name;
                        TextStyle2 displayNameStyle =
                                ((ThemeTypography)
                                                composer2.consume(
                                                        TextStyleDefaults.defaultProvider))
                                        .body;
                        // (changed2 << 3) & 0x70 moves the modifier's bits 2 and 4 to 16 and 32,
                        // the slot of StyledText's second argument; a changed modifier (4) becomes
                        // 32.
                        ComposeHelpersKt.StyledText(
                                displayName,
                                modifier2,
                                ((AppColors)
                                                composer2.consume(
                                                        ThemeSwitcher.defaultShapes))
                                        .textPrimary(),
                                0L,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                displayNameStyle,
                                composer2,
                                (changed2 << 3) & 0x70,
                                0,
                                65528);
                        composer2.endGroup(false);
                    } else {
                        // This branch nests three groups, closed in reverse order. The innermost
                        // closes after the styled label is popped, the middle after the string is
                        // finished, and the outer after StyledBox draws it.
                        composer2.startReplaceGroup(-1908957945);
                        composer2.startReplaceGroup(-477218987);
                        CombinedState annotatedStringBuilder = new CombinedState();
                        // The text is built as the name, a single space, then the label, so only
                        // the label takes the secondary style.
                        annotatedStringBuilder.append(avatar.name);
                        annotatedStringBuilder.append(" ");
                        // The secondary text color is the only non-default value passed to this
                        // style.
                        ColorUtils labelStyle =
                                new ColorUtils(
                                        ((AppColors)
                                                        composer2.consume(
                                                                ThemeSwitcher
                                                                        .defaultShapes))
                                                .textSecondary(),
                                        0L,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        0L,
                                        null,
                                        null,
                                        null,
                                        0L,
                                        null,
                                        null,
                                        65534);
                        composer2.startReplaceGroup(-477212127);
                        // pushStyle returns the index that pop needs. Popping in finally closes
                        // the style even if reading the string resource throws, so the builder is
                        // never left with an open style.
                        int styleIndex = annotatedStringBuilder.pushStyle(labelStyle);

                        try {
                            annotatedStringBuilder.append(
                                    StringResources.stringResource(R.string.manager_label_me, composer2));
                        }
                        finally {
                            annotatedStringBuilder.pop(styleIndex);
                        }

                        composer2.endGroup(false);
                        AnnotatedString annotatedString = annotatedStringBuilder.toAnnotatedString();
                        composer2.endGroup(false);
                        TextStyle2 displayNameStyle2 =
                                ((ThemeTypography)
                                                composer2.consume(
                                                        TextStyleDefaults.defaultProvider))
                                        .body;
                        // Uses the same modifier bit shift as the plain branch, here for
                        // StyledBox.
                        ComposeHelpersKt.StyledBox(
                                annotatedString,
                                modifier2,
                                ((AppColors)
                                                composer2.consume(
                                                        ThemeSwitcher.defaultShapes))
                                        .textPrimary(),
                                0L,
                                0L,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                null,
                                displayNameStyle2,
                                composer2,
                                (changed2 << 3) & 0x70);
                        composer2.endGroup(false);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }

                return unit;


        }

    }
}
