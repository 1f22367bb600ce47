/*
 * Stores an integer and a no-argument callback, and replays a call to one of five composables when
 * invoked with a composer and changed bits. Type 0 hands the integer to OptionsButton as data,
 * with the constant 1 for the flags. Every other type uses the integer as bits that are ORed with
 * 1 to form the flags, so a stored 6 becomes 7.
 */
package app.chat.compose;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import app.core.ComposeUiHelpers;

import app.data.DbHelper;

import app.ui.html.ComposeTextUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
    public final int type;
    public final Function0 content;
    public final int value;

    /**
     * Fixes type 0, the OptionsButton call.
     */
    public SectionLambda(int value, Function0 content, int changed) {
        this.type = 0;
        this.value = value;
        this.content = content;
    }

    /**
     * The boolean only gives this constructor a signature distinct from the other int-and-callback
     * constructors; its value is not kept.
     */
    public SectionLambda(int value, int type, Function0 content, boolean marker) {
        this.type = type;
        this.content = content;
        this.value = value;
    }

    public SectionLambda(Function0 content, int value, int type) {
        this.type = type;
        this.content = content;
        this.value = value;
    }

    /**
     * p1 must be a non-null Integer. Each branch checks it before making its call, and its value
     * is never read.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.type;
        Composer composer = (Composer) p0;
        Integer integer = (Integer) p1;
        switch (i) {
            case 0: {
                integer.getClass();
                int flags = ComposeUtils.updateChangedFlags(1);
                ChatComposables.OptionsButton(this.value, this.content, composer, flags);
                break;
            }
            case 1: {
                integer.getClass();
                int flags = ComposeUtils.updateChangedFlags(this.value | 1);
                ComposeTextUi.surfaceContainer(this.content, composer, flags);
                break;
            }
            case 2: {
                // intValue() here gives the same null check that getClass() gives in the other
                // branches.
                integer.intValue();
                int flags = ComposeUtils.updateChangedFlags(this.value | 1);
                DbHelper.Content(this.content, composer, flags);
                break;
            }
            case 3: {
                integer.getClass();
                int flags = ComposeUtils.updateChangedFlags(this.value | 1);
                ComposeUiHelpers.NoConnectionPlaceholder(this.content, composer, flags);
                break;
            }
            // Handles type 4 and any other unmatched type.
            default: {
                integer.getClass();
                int flags = ComposeUtils.updateChangedFlags(this.value | 1);
                ComposeUiHelpers.NoPostsPlaceholder(this.content, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
