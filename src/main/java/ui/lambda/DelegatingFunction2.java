/*
 * Packs the arguments of one of four composable calls so the call can be repeated later as a
 * function of a Composer and an int. Each constructor fixes kind and spreads its values over the
 * shared slots firstArg, secondArg, thirdArg, packedValue and changedFlags. invoke casts the slots
 * back according to kind and calls the matching composable. The int argument is only cast to
 * Integer; its value plays no part.
 */
package ui.lambda;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import app.spacing.SpacerValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.actions.EditStoryReplyContent;

import filter.combinators.Modifier2;

import datasource.AvatarModel;
import datasource.DataSource;

import app.util7.ProtoUtils;

import app.ui.lambdas.ChannelStatusHelper;

import app.status.ChannelStatus;

public final class DelegatingFunction2 implements Function2 {
    /**
     * Kind 0 is the spacer call, 1 the story card, 2 the drawable content and 3 the channel status
     * text. Any value other than 0 to 2 takes the channel status branch.
     */
    public final int kind;
    /**
     * Forwarded unchanged to whichever composable kind selects.
     */
    public final long packedValue;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * In branches 0 to 2, the lowest bit is set before the value goes through
     * ComposeUtils.updateChangedFlags, so a stored 6 enters that call as 7.
     */
    public final int changedFlags;

    /**
     * Chooses kind 2. The two DataSource values go to the first and third slots and the
     * AvatarModel to the second, matching the casts in that branch.
     */
    public DelegatingFunction2(long packedValue, DataSource firstArg, AvatarModel secondArg, DataSource thirdArg, int changedFlags) {
        this.kind = 2;
        this.packedValue = packedValue;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                SpacerValue spacerValue = (SpacerValue) this.firstArg;
                LongCallback longCallback = (LongCallback) this.secondArg;
                Function0 function0 = (Function0) this.thirdArg;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                android.support.v4.media.session.c_2.e(spacerValue, this.packedValue, longCallback, function0, composer, iUpdateChangedFlags);
                break;
            case 1:
                Modifier2 modifier2 = (Modifier2) this.firstArg;
                String str = (String) this.secondArg;
                Function0 function02 = (Function0) this.thirdArg;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                EditStoryReplyContent.StoryCardContent(modifier2, str, this.packedValue, function02, composer2, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
                break;
            case 2:
                DataSource dataSource = (DataSource) this.firstArg;
                AvatarModel avatarModel = (AvatarModel) this.secondArg;
                DataSource dataSource2 = (DataSource) this.thirdArg;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                // packedValue leads the argument list here, while the other branches pass it after
                // their object arguments.
                ProtoUtils.DrawableContent(this.packedValue, dataSource, avatarModel, dataSource2, composer3, iUpdateChangedFlags2);
                break;
            default:
                ChannelStatus channelStatus = (ChannelStatus) this.firstArg;
                String str2 = (String) this.secondArg;
                Modifier2 modifier22 = (Modifier2) this.thirdArg;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // This branch passes updateChangedFlags(1) in the flags position and hands the
                // stored changedFlags to the target as an extra trailing argument.
                ChannelStatusHelper.ChannelStatusText(channelStatus, str2, modifier22, this.packedValue, composer4, ComposeUtils.updateChangedFlags(1), this.changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Chooses kind 0. The slot order must match the casts in branch 0: spacer first, callback
     * second, function third.
     */
    public DelegatingFunction2(SpacerValue spacerValue, long j, LongCallback longCallback, Function0 function0, int i) {
        this.kind = 0;
        this.firstArg = spacerValue;
        this.packedValue = j;
        this.secondArg = longCallback;
        this.thirdArg = function0;
        this.changedFlags = i;
    }

    /**
     * Chooses kind 1. The modifier, text and function go to the first, second and third slots.
     */
    public DelegatingFunction2(Modifier2 modifier2, String str, long j, Function0 function0, int i) {
        this.kind = 1;
        this.firstArg = modifier2;
        this.secondArg = str;
        this.packedValue = j;
        this.thirdArg = function0;
        this.changedFlags = i;
    }

    public DelegatingFunction2(ChannelStatus channelStatus, String str, Modifier2 modifier2, long j, int i, int i2) {
        this.kind = 3;
        this.firstArg = channelStatus;
        this.secondArg = str;
        this.thirdArg = modifier2;
        this.packedValue = j;
        this.changedFlags = i2;
    }
}
