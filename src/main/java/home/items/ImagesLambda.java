/*
 * Composable callbacks over a captured image list, choosing a renderer by kind. Kind 0 passes the
 * list to StringResources.renderLabels and kind 1 passes it to g4_2.g. Any other kind draws each
 * ImageValue.Resource as a bordered TintedResourceImage. Kinds 0 and 1 ignore the caller's changed
 * bits and always run. The default kind asks the composer first and skips the group when told to.
 */
package home.items;

import app.callbacks.ComposeFlags;
import app.callbacks.Composer;
import app.collections2.AppUtils;
import app.compose.image.ResourceImageKt;
import app.drawing.Color2;
import app.network.model.StringResources;
import app.ui.attachments.ComposeUtils;
import app.ui.theme2.ThemeSwitcher;
import app.ui.theme3.AppColors;
import app.util.TrackedArrayList;

import arrangement.ArrangementSpacing;

import com.google.android.gms.internal.measurement.g4_2;
import com.evrilin.design.value.ImageValue;

import filter.combinators.Modifier2;
import filter.combinators.ModifierCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImagesLambda implements Function2 {
    public final int kind;
    public final TrackedArrayList images;

    /**
     * The one-argument form always selects the per-image drawing branch, kind 2.
     */
    public ImagesLambda(TrackedArrayList images) {
        this.kind = 2;
        this.images = images;
    }

    /**
     * The middle int argument is not stored; only kind selects the branch.
     */
    public ImagesLambda(TrackedArrayList images, int i, int kind) {
        this.kind = kind;
        this.images = images;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // p2 is only unboxed, which throws on null; a fixed ComposeFlags.toPx(1) is passed
                // in place of the caller's bits.
                StringResources.renderLabels(this.images, composer, ComposeFlags.toPx(1));
                break;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                g4_2.g(this.images, composer, ComposeFlags.toPx(1));
                break;
            }
            default: {
                Composer $composer = (Composer) p1;
                int changed = (Integer) p2;
                // Drawing is skipped only when shouldExecute declines; its second argument is
                // false when the low two bits of changed are exactly 2.
                if ($composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    int index = 0;
                    for (Object item : (Iterable) images) {
                        int i = index + 1;
                        // index turns negative only after int overflow past Integer.MAX_VALUE
                        // items, which is reported as an error.
                        if (index < 0) {
                            AppUtils.throwIndexOverflow();
                            throw null;
                        }
                        // Every element must be an ImageValue.Resource, or the cast throws
                        // ClassCastException.
                        ImageValue.Resource it = (ImageValue.Resource) item;
                        Modifier2 modifier = androidx.compose.foundation.layout.d_2.l(ModifierCompanion.Default, 26);
                        float f = 1;
                        // Each image gets a border of width 1 coloured from the AppColors read
                        // through ThemeSwitcher.defaultShapes, is passed Color2.Transparent and
                        // uses changed flags 384.
                        ResourceImageKt.TintedResourceImage(androidx.compose.foundation.layout.a_2.m(ComposeUtils.withBorder(modifier, f, ((AppColors) $composer.consume(ThemeSwitcher.defaultShapes)).border(), ArrangementSpacing.Default), f), it, Color2.Transparent, $composer, 384);
                        index = i;
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
