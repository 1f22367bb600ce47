/*
 * Five composable content bodies taking a modifier, a composer and boxed changed flags, chosen by
 * kind. Kind 0 draws a toolbar back button whose click runs onConnectClick. Kinds 1 and 2 draw a
 * number as body text in the primary text color when a number is present. Kind 3 shows an image
 * with a vector placeholder and a click action. The default kind draws a clickable label titled by
 * an automation metric. Every branch first folds in whether the modifier changed, then either runs
 * its body or skips to the group end. Remembered click actions are rebuilt only when their
 * captured object changed.
 */
package app.connect.facebook;

import app.automations2.MetricsDefaults;
import app.callbacks.Composer;
import app.compose.arrangement.ArrangementSpacing;
import app.connection.ComposeSupport;
import com.evrilin.ui.automations.results.metrics.contacts.presentation.state.ContactItemVs;
import app.draw.Painter;
import app.ui.ComposeHelpersKt;
import app.ui.TextStyleDefaults;
import app.ui.ThemeTypography;
import app.ui.compose3.ToolbarComposables;
import app.ui.text.TextStyle2;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;
import app.util6.AppHelpers;
import app.error.ErrorReporter2;
import app.avatar.AvatarClickAction;
import app.avatar.AvatarState;
import automation.metrics.AutomationMetricKind;
import com.evrilin.R;
import filter.combinators.Modifier2;
import app.network.model.StringResources;
import com.google.android.gms.internal.measurement.h5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda implements Function3 {
    /**
     * Picks the branch in invoke. value must then be a ConnectFacebookCallbacks, Integer,
     * AvatarState or ContactItemVs for kinds 0 to 3, and an AutomationMetricKind otherwise, or the
     * cast fails.
     */
    public final int kind;
    public final Object value;

    public ComposeContentLambda(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                ConnectFacebookCallbacks callbacks = (ConnectFacebookCallbacks) value;
                Modifier2 modifier = (Modifier2) modifierArg;
                Composer composer = (Composer) composerArg;
                int intFlag = (Integer) changedArg;
                // getClass on the modifier is a null check, so a null modifier throws before
                // anything is composed.
                modifier.getClass();
                // When the caller set neither bit 2 nor bit 4, this records the modifier's state
                // itself: 4 if it changed, 2 if not.
                if ((intFlag & 6) == 0) {
                    intFlag |= !composer.changed(modifier) ? 2 : 4;
                }
                // Mask 19 keeps bits 1, 2 and 16, and the second argument is false only when they
                // equal 18. For example, flags 0 with an unchanged modifier become 2, and 2 & 19 =
                // 2, so the second argument is true.
                if (composer.shouldExecute(intFlag & 1, (intFlag & 19) != 18)) {
                    ToolbarComposables toolbarComposables = ToolbarComposables.altInstance;
                    boolean isChanged = composer.changedInstance(callbacks);
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // The CallbackAction survives recompositions unless callbacks is a different
                    // instance or nothing has been stored yet.
                    if (isChanged || rememberedValue == empty) {
                        CallbackAction callbackAction = new CallbackAction(callbacks, 1);
                        composer.updateRememberedValue(callbackAction);
                        rememberedValue = callbackAction;
                    }
                    // intFlag & 14 passes on only bits 2, 4 and 8, the modifier's changed state.
                    toolbarComposables.backButton(modifier, (Function0) rememberedValue, composer, intFlag & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Integer num = (Integer) value;
                Modifier2 modifier2 = (Modifier2) modifierArg;
                Composer composer3 = (Composer) composerArg;
                int intFlag2 = (Integer) changedArg;
                modifier2.getClass();
                if ((intFlag2 & 6) == 0) {
                    intFlag2 |= !composer3.changed(modifier2) ? 2 : 4;
                }
                if (composer3.shouldExecute(intFlag2 & 1, (intFlag2 & 19) != 18)) {
                    // A null number still opens and closes a group, under a different key, so the
                    // group calls stay balanced while no text is drawn.
                    if (num != null) {
                        composer3.startReplaceableGroup(796368331);
                        String text = String.valueOf(num.intValue());
                        TextStyle2 style = ((ThemeTypography) composer3.consume(TextStyleDefaults.defaultProvider)).bodyText;
                        // (intFlag2 << 3) & 112 moves the modifier bits 2, 4 and 8 up to 16, 32
                        // and 64, matching the modifier's place as StyledText's second argument.
                        // For example, 4 becomes 32.
                        ComposeHelpersKt.StyledText(text, modifier2, ((AppColors) composer3.consume(ThemeSwitcher.defaultShapes)).primaryText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer3, (intFlag2 << 3) & 112, 0, 65528);
                    } else {
                        composer3.startReplaceableGroup(793667177);
                    }
                    composer3.endGroup(false);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                AvatarState avatarState = (AvatarState) value;
                Modifier2 modifier3 = (Modifier2) modifierArg;
                Composer composer4 = (Composer) composerArg;
                int intFlag3 = (Integer) changedArg;
                modifier3.getClass();
                if ((intFlag3 & 6) == 0) {
                    intFlag3 |= !composer4.changed(modifier3) ? 2 : 4;
                }
                if (composer4.shouldExecute(intFlag3 & 1, (intFlag3 & 19) != 18)) {
                    // Same rendering as kind 1, but the number comes from avatarState.count, and a
                    // null count draws nothing inside its own group.
                    if (avatarState.count != null) {
                        composer4.startReplaceableGroup(-305214689);
                        String countText = String.valueOf(avatarState.count.intValue());
                        TextStyle2 countStyle = ((ThemeTypography) composer4.consume(TextStyleDefaults.defaultProvider)).bodyText;
                        ComposeHelpersKt.StyledText(countText, modifier3, ((AppColors) composer4.consume(ThemeSwitcher.defaultShapes)).primaryText(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, countStyle, composer4, (intFlag3 << 3) & 112, 0, 65528);
                    } else {
                        composer4.startReplaceableGroup(-310242269);
                    }
                    composer4.endGroup(false);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                ContactItemVs contactItemVs = (ContactItemVs) value;
                Modifier2 modifier4 = (Modifier2) modifierArg;
                Composer composer5 = (Composer) composerArg;
                int intFlag4 = (Integer) changedArg;
                modifier4.getClass();
                if ((intFlag4 & 6) == 0) {
                    intFlag4 |= !composer5.changed(modifier4) ? 2 : 4;
                }
                if (composer5.shouldExecute(intFlag4 & 1, (intFlag4 & 19) != 18)) {
                    // The modifier is wrapped with 40 and then with ArrangementSpacing.CIRCLE
                    // before becoming the image's modifier.
                    Modifier2 clip = h5_2.r(androidx.compose.foundation.layout.d_2.l(modifier4, 40), ArrangementSpacing.CIRCLE);
                    Painter vectorPainter = ComposeSupport.loadVectorPainter(R.drawable.ic_avatar_placeholder, 0, composer5);
                    // The AvatarClickAction, variant 18, is rebuilt when contactItemVs changed or
                    // on first composition, and reused otherwise.
                    boolean changed = composer5.changed(contactItemVs);
                    Object rememberedClick = composer5.rememberedValue();
                    if (changed || rememberedClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        AvatarClickAction avatarClickAction = new AvatarClickAction(contactItemVs, 18);
                        composer5.updateRememberedValue(avatarClickAction);
                        rememberedClick = avatarClickAction;
                    }
                    AppHelpers.AsyncImageContent((Function0) rememberedClick, clip, null, null, null, null, null, null, vectorPainter, MetricsDefaults.firstOption, MetricsDefaults.secondOption, composer5, 0, 3120, 5116);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                AutomationMetricKind automationMetricKind = (AutomationMetricKind) value;
                Modifier2 modifier5 = (Modifier2) modifierArg;
                Composer composer6 = (Composer) composerArg;
                int intFlag5 = (Integer) changedArg;
                modifier5.getClass();
                if ((intFlag5 & 6) == 0) {
                    intFlag5 |= !composer6.changed(modifier5) ? 2 : 4;
                }
                if (composer6.shouldExecute(intFlag5 & 1, (intFlag5 & 19) != 18)) {
                    ToolbarComposables toolbarComposables2 = ToolbarComposables.defaultInstance;
                    // Ordinals 0, 1 and 2 map to the clicks, sends and emails titles. Any other
                    // ordinal reports unreachable and returns null instead of Unit.INSTANCE, so a new
                    // metric kind needs its own branch.
                    int ordinal = automationMetricKind.ordinal();
                    int titleRes;
                    if (ordinal == 0) {
                        titleRes = R.string.cgt_automation_metric_contacts_clicks_title;
                    } else if (ordinal == 1) {
                        titleRes = R.string.cgt_automation_metric_contacts_sends_title;
                    } else if (ordinal == 2) {
                        titleRes = R.string.cgt_automation_metric_contacts_emails_title;
                    } else {
                        ErrorReporter2.reportUnreachable();
                        return null;
                    }
                    // The title string is resolved through the composer on each run, and only the
                    // modifier's changed bits (flags & 14) are forwarded.
                    toolbarComposables2.clickableLabel(intFlag5 & 14, 4, composer6, StringResources.stringResource(titleRes, composer6), null, modifier5);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
