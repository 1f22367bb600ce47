/*
 * Compose content lambda with three shapes, chosen by which constructor is used. One renders an
 * info banner for a ComposeItemView, one calls x3_2.i with a modifier and a Function0, and one
 * draws an animated bar group for an AudioRecordPlayback. Each call receives the composer and an
 * int; kinds 0 and 1 discard that int's value and pass fixed flags instead. The banner kind turns
 * the InfoBannerVs into strings and ids using the view's context, and keeps its callbacks across
 * recompositions. It picks a ThemeColors variant from the stored colour and passes everything to
 * AppUtils.labeledFieldRow.
 */
package app.player;

import androidx.compose.runtime.Composer;
import app.callbacks.n1_2;
import app.callbacks.o3_2;
import app.callbacks.s_2;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.gms.internal.measurement.x3_2;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.TextValue;

import app.permissions.instagram.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import filter.combinators.p_2;

import app.json.adapters.DispatchingFunction;

import app.ui.banner.InfoBannerVs;
import com.evrilin.design.component.button.TextButtonVs;
import app.ui.compose5.ActionCallback;
import app.ui.compose5.ComposeItemView;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;
import app.collections2.AppUtils;

public final class ComposeLambda implements Function2 {
    /**
     * In kinds 0 and 1 this long is handed on unchanged; in kind 2 it is the banner colour matched
     * against the theme colour groups.
     */
    public final long $$changed;
    /**
     * Holds the modifier for kinds 0 and 1 and the InfoBannerVs for kind 2; invoke casts it by
     * kind.
     */
    public final Object $banner;
    /**
     * Holds the AudioRecordPlayback for kind 0, the Function0 for kind 1 and the ComposeItemView
     * for kind 2.
     */
    public final Object $itemView;
    // Selects which composable this lambda renders.
    public final int kind;

    /**
     * Kind 1: the modifier goes to $banner and the Function0 to $itemView, which is the reverse of
     * how the parameters are listed.
     */
    public ComposeLambda(int n, long j, Function0 function0, p_2 modifier2) {
        this.kind = 1;
        this.$banner = modifier2;
        this.$$changed = j;
        this.$itemView = function0;
    }

    /**
     * Kind 0: the AudioRecordPlayback is stored as $itemView for AnimatedBarGroup.
     */
    public ComposeLambda(p_2 modifier2, AudioRecordPlayback audioRecordPlayback, long j, int n) {
        this.kind = 0;
        this.$banner = modifier2;
        this.$itemView = audioRecordPlayback;
        this.$$changed = j;
    }

    /**
     * Kind 2: the banner and its host view, with the long used as the banner colour.
     */
    public ComposeLambda(InfoBannerVs infoBannerVs, ComposeItemView composeItemView, long j) {
        this.kind = 2;
        this.$banner = infoBannerVs;
        this.$itemView = composeItemView;
        this.$$changed = j;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The banner code sits under default, so any kind other than 0 or 1 renders the banner.
        switch (this.kind) {
            default: {
                InfoBannerVs infoBannerVs = (InfoBannerVs)this.$banner;
                ComposeItemView composeItemView = (ComposeItemView)this.$itemView;
                View composeView = (ComposeView)composeItemView.view;
                s_2 composer = (s_2)object;
                int changed = (Integer)object2;
                // The first argument is bit 0 of the int and the second is whether its low two
                // bits differ from 2. For changed = 2 this passes 0 and false.
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    ImageValue.Resource icon = infoBannerVs.icon;
                    Integer iconId;
                    // A missing icon, title or button text stays null. A missing message, or one
                    // that resolves to null, becomes an empty string instead.
                    if (icon != null) {
                        iconId = icon.getId();
                    } else {
                        iconId = null;
                    }
                    TextValue titleValue = infoBannerVs.title;
                    String title;
                    if (titleValue != null) {
                        // Each TextValue is resolved with the ComposeView's context; getClass()
                        // throws at once on a null context.
                        Context context = composeView.getContext();
                        context.getClass();
                        title = titleValue.getString(context);
                    } else {
                        title = null;
                    }
                    TextValue messageValue = infoBannerVs.message;
                    String message;
                    if (messageValue != null) {
                        Context context = composeView.getContext();
                        context.getClass();
                        message = messageValue.getString(context);
                        if (message == null) {
                            message = "";
                        }
                    } else {
                        message = "";
                    }
                    TextButtonVs textButtonVs = infoBannerVs.button;
                    TextValue buttonValue;
                    String buttonText;
                    // Button text needs both the button and its value to be non-null.
                    if (textButtonVs != null && (buttonValue = textButtonVs.value) != null) {
                        Context context = composeView.getContext();
                        context.getClass();
                        buttonText = buttonValue.getString(context);
                    } else {
                        buttonText = null;
                    }
                    ImageValue image = infoBannerVs.image;
                    ImageValue.Resource imageResource;
                    // Only resource images yield an id; any other ImageValue gives a null imageId.
                    if (image instanceof ImageValue.Resource) {
                        imageResource = (ImageValue.Resource)image;
                    } else {
                        imageResource = null;
                    }
                    Integer imageId = imageResource != null ? Integer.valueOf(imageResource.getId()) : null;
                    // The callback is rebuilt only when i flags either object or K returns the
                    // Composer.Companion.getEmpty() marker; otherwise the object from K is reused.
                    boolean primaryChanged = composer.i(composeItemView) | composer.i(infoBannerVs);
                    Object rememberedPrimary = composer.K();
                    n1_2 empty = Composer.Companion.getEmpty();
                    if (primaryChanged || rememberedPrimary == empty) {
                        // The three callbacks differ only in this last argument: 0, 1 or 2.
                        rememberedPrimary = new ActionCallback(composeItemView, infoBannerVs, 0);
                        composer.h0(rememberedPrimary);
                    }
                    Function0 primaryAction = (Function0)rememberedPrimary;
                    // The four K/h0 pairs read and write stored slots in sequence, so they must
                    // keep this order and count on every recomposition.
                    boolean secondaryChanged = composer.i(composeItemView) | composer.i(infoBannerVs);
                    Object rememberedSecondary = composer.K();
                    if (secondaryChanged || rememberedSecondary == empty) {
                        rememberedSecondary = new ActionCallback(composeItemView, infoBannerVs, 1);
                        composer.h0(rememberedSecondary);
                    }
                    Function0 secondaryAction = (Function0)rememberedSecondary;
                    boolean tertiaryChanged = composer.i(composeItemView) | composer.i(infoBannerVs);
                    Object rememberedTertiary = composer.K();
                    if (tertiaryChanged || rememberedTertiary == empty) {
                        rememberedTertiary = new ActionCallback(composeItemView, infoBannerVs, 2);
                        composer.h0(rememberedTertiary);
                    }
                    Function0 tertiaryAction = (Function0)rememberedTertiary;
                    // The event handler is keyed only on the item view, so a new banner alone
                    // keeps the stored handler.
                    boolean itemViewChanged = composer.i(composeItemView);
                    Object rememberedHandler = composer.K();
                    if (itemViewChanged || rememberedHandler == empty) {
                        rememberedHandler = new DispatchingFunction(composeItemView, 25);
                        composer.h0(rememberedHandler);
                    }
                    Function1 eventHandler = (Function1)rememberedHandler;
                    // This W opens the group that the q(false) after the colour choice closes;
                    // each colour branch also opens and closes its own nested group.
                    composer.W(1854952683);
                    // The banner colour decides which colour variant the banner uses.
                    u1.p_2[] primaryColors = new u1.p_2[4];
                    o3_2 colorsLocal = ThemeSwitcher.defaultShapes;
                    AppColors colors = (AppColors)composer.k(colorsLocal);
                    colors.getClass();
                    primaryColors[0] = new u1.p_2(colors.getActionPrimary());
                    primaryColors[1] = new u1.p_2(colors.getAppPrimary());
                    primaryColors[2] = new u1.p_2(colors.getInterfaceSecondary());
                    primaryColors[3] = new u1.p_2(colors.getLineOutline());
                    long color = this.$$changed;
                    ThemeColors themeColors;
                    // The groups are tested in order: primary, status, interface, then chart, and
                    // the first group holding the colour wins. A colour equal to
                    // getStatusSuccess() misses the primary list and selects variant 4.
                    if (kotlin.collections.c_2.p0(primaryColors).contains(new u1.p_2(color))) {
                        composer.W(1854959448);
                        themeColors = new ThemeColors(3, composer);
                        composer.q(false);
                    } else {
                        u1.p_2[] statusColors = new u1.p_2[4];
                        AppColors colors1 = (AppColors)composer.k(colorsLocal);
                        colors1.getClass();
                        statusColors[0] = new u1.p_2(colors1.getActionSecondary());
                        statusColors[1] = new u1.p_2(colors1.getStatusSuccess());
                        statusColors[2] = new u1.p_2(colors1.getStatusDanger());
                        statusColors[3] = new u1.p_2(colors1.getStatusWarning());
                        if (kotlin.collections.c_2.p0(statusColors).contains(new u1.p_2(color))) {
                            composer.W(1854962683);
                            themeColors = new ThemeColors(4, composer);
                            composer.q(false);
                        } else {
                            u1.p_2[] interfaceColors = new u1.p_2[4];
                            AppColors colors2 = (AppColors)composer.k(colorsLocal);
                            colors2.getClass();
                            interfaceColors[0] = new u1.p_2(colors2.getInterfaceBase());
                            interfaceColors[1] = new u1.p_2(colors2.getInterfaceFields());
                            interfaceColors[2] = new u1.p_2(colors2.getInterfaceDisabled());
                            interfaceColors[3] = new u1.p_2(colors2.getInterfaceTertiary());
                            if (kotlin.collections.c_2.p0(interfaceColors).contains(new u1.p_2(color))) {
                                composer.W(1854965945);
                                themeColors = new ThemeColors(1, composer);
                                composer.q(false);
                            } else {
                                u1.p_2[] chartColors = new u1.p_2[4];
                                AppColors colors3 = (AppColors)composer.k(colorsLocal);
                                colors3.getClass();
                                chartColors[0] = new u1.p_2(colors3.getComplexChart_1());
                                chartColors[1] = new u1.p_2(colors3.getComplexChart_2());
                                chartColors[2] = new u1.p_2(colors3.getComplexChart_3());
                                chartColors[3] = new u1.p_2(colors3.getComplexChart_4());
                                if (kotlin.collections.c_2.p0(chartColors).contains(new u1.p_2(color))) {
                                    composer.W(1854969211);
                                    themeColors = new ThemeColors(2, composer);
                                    composer.q(false);
                                } else {
                                    // A colour found in no group falls back to variant 1, the same
                                    // variant the interface group uses.
                                    composer.W(1854971385);
                                    themeColors = new ThemeColors(1, composer);
                                    composer.q(false);
                                }
                            }
                        }
                    }
                    composer.q(false);
                    // The unused first slot gets null, and the last int is ImageValue.$stable
                    // shifted left by 21 bits.
                    AppUtils.labeledFieldRow(null, iconId, title, message, buttonText, imageId, primaryAction, secondaryAction, tertiaryAction, eventHandler, themeColors, composer, ImageValue.$stable << 21);
                } else {
                    // Reached when N returns false: Q is called and no banner content is emitted.
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                p_2 modifier = (p_2)this.$banner;
                Function0 function0 = (Function0)this.$itemView;
                s_2 composer = (s_2)object;
                ((Integer)object2).intValue();
                // The incoming int is only unboxed, so a null there throws; the flags passed on
                // are l(1).
                int n = a1.c_2.l(1);
                x3_2.i(modifier, this.$$changed, function0, composer, n);
                return Unit.INSTANCE;
            }
            case 0: {
                p_2 modifier = (p_2)this.$banner;
                AudioRecordPlayback audioRecordPlayback = (AudioRecordPlayback)this.$itemView;
                s_2 composer = (s_2)object;
                ((Integer)object2).intValue();
                // Kind 0 passes l(65) rather than the l(1) that kind 1 uses.
                int n = a1.c_2.l(65);
                ProgressBarsKt.AnimatedBarGroup(modifier, audioRecordPlayback, this.$$changed, composer, n);
                return Unit.INSTANCE;
            }
        }
    }
}
