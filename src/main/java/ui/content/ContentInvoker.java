/*
 * Function2 restart block that calls one of three composables again with captured arguments,
 * chosen by kind. Kind 0 calls AppUtils.ConfirmDialog with four strings and three callbacks, kind
 * 1 calls ComposeHelpers.ObserveCallbacks with seven callbacks, and any other kind calls
 * ProtoUtils.GlideAsyncImage with data sources, a p_2 modifier, an AvatarModel, an ImageRequest
 * and i1.b_2 content. The two constructors fill the same seven slots in different orders, so each
 * case reads fields by position in its constructor's layout. The Integer argument is unboxed and
 * ignored.
 */
package ui.content;

import app.callbacks.c_2;
import app.callbacks.s_2;

import app.task.AppUtils;

import app.compose.util.ComposeHelpers;

import app.util7.ProtoUtils;

import datasource.AvatarModel;
import datasource.DataSource;

import filter.combinators.p_2;

import app.imageload.ImageRequest;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Function third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final int flags;
    public final int changed;

    /**
     * Always sets kind 1. The arguments go to first through seventh in order, which matches how
     * case 1 reads them back.
     */
    public ContentInvoker(Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, int i, int i2) {
        this.kind = 1;
        this.first = function0;
        this.second = function02;
        this.third = function03;
        this.fourth = function04;
        this.fifth = function05;
        this.sixth = function06;
        this.seventh = function07;
        this.flags = i;
        this.changed = i2;
    }

    /**
     * kind comes from i3. The first four arguments land in fourth to seventh, the next two in
     * first and second, and the Function in third; case 0 and the default case read that layout
     * back, so obj becomes ConfirmDialog's first string.
     */
    public ContentInvoker(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Function function, int i, int i2, int i3) {
        this.kind = i3;
        this.fourth = obj;
        this.fifth = obj2;
        this.sixth = obj3;
        this.seventh = obj4;
        this.first = obj5;
        this.second = obj6;
        this.third = function;
        this.flags = i;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                String str = (String) this.fourth;
                String str2 = (String) this.fifth;
                String str3 = (String) this.sixth;
                String str4 = (String) this.seventh;
                Function0 function0 = (Function0) this.first;
                Function0 function02 = (Function0) this.second;
                Function0 function03 = (Function0) this.third;
                s_2 composer = (s_2) obj;
                ((Integer) obj2).intValue();
                // flags | 1 sets the lowest bit before the value passes through c_2.l, while
                // changed is forwarded unmodified.
                AppUtils.ConfirmDialog(str, str2, str3, str4, function0, function02, function03, composer, c_2.l(this.flags | 1), this.changed);
                return Unit.INSTANCE;
            case 1:
                Function0 function04 = (Function0) this.first;
                Function0 function05 = (Function0) this.second;
                Function0 function06 = (Function0) this.third;
                Function0 function07 = (Function0) this.fourth;
                Function0 function08 = (Function0) this.fifth;
                Function0 function09 = (Function0) this.sixth;
                Function0 function010 = (Function0) this.seventh;
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).intValue();
                ComposeHelpers.ObserveCallbacks(function04, function05, function06, function07, function08, function09, function010, composer2, c_2.l(this.flags | 1), this.changed);
                return Unit.INSTANCE;
            default:
                // These casts throw ClassCastException if the constructor was given other types,
                // because the slots are typed only as Object.
                DataSource dataSources4 = (DataSource) this.fourth;
                p_2 modifier = (p_2) this.fifth;
                AvatarModel avatarModel = (AvatarModel) this.sixth;
                ImageRequest imageRequest = (ImageRequest) this.seventh;
                DataSource dataSource = (DataSource) this.first;
                DataSource dataSources3 = (DataSource) this.second;
                i1.b_2 content = (i1.b_2) this.third;
                s_2 composer3 = (s_2) obj;
                ((Integer) obj2).intValue();
                ProtoUtils.GlideAsyncImage(dataSources4, modifier, avatarModel, imageRequest, dataSource, dataSources3, content, composer3, c_2.l(this.flags | 1), this.changed);
                return Unit.INSTANCE;
        }
    }
}
