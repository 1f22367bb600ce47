/*
 * Fills a FeedCommentParams menu with up to four entries, one for each enabled option. Each entry
 * wraps its callback in a ScreenContentLambda inside a ComposableLambdaImpl with its own fixed int
 * key. Entries are added in the order edit, delete, reply, pin. With all four flags false, nothing
 * is added.
 */
package livechat.ui;

import app.ui.screens.ScreenContentLambda;

import app.compose.lambda.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lambdas.FeedCommentParams;

public final class MenuOptionsContent implements Function1 {
    public final boolean $showEdit;
    public final boolean $showDelete;
    public final boolean $showReply;
    public final boolean $showPin;
    public final Function0 $onEdit;
    public final Function0 $onDelete;
    public final Function0 $onReply;
    public final Function0 $onPin;

    public MenuOptionsContent(boolean showEdit, boolean showDelete, boolean showReply, boolean showPin, Function0 onEdit, Function0 onDelete, Function0 onReply, Function0 onPin) {
        this.$showEdit = showEdit;
        this.$showDelete = showDelete;
        this.$showReply = showReply;
        this.$showPin = showPin;
        this.$onEdit = onEdit;
        this.$onDelete = onDelete;
        this.$onReply = onReply;
        this.$onPin = onPin;
    }

    @Override
    public final Object invoke(Object paramsObj) {
        FeedCommentParams feedCommentParams = (FeedCommentParams) paramsObj;
        // A null params object throws NullPointerException here, before any item is added.
        feedCommentParams.getClass();
        if (this.$showEdit) {
            // Each option keeps its own ScreenContentLambda selector (11, 12, 9, 10) and key.
            // Swapping these between options would attach the wrong content or key to a callback.
            FeedCommentParams.addItem(feedCommentParams, new ComposableLambdaImpl(new ScreenContentLambda(11, this.$onEdit), -237405119, true));
        }
        if (this.$showDelete) {
            FeedCommentParams.addItem(feedCommentParams, new ComposableLambdaImpl(new ScreenContentLambda(12, this.$onDelete), 561539754, true));
        }
        if (this.$showReply) {
            FeedCommentParams.addItem(feedCommentParams, new ComposableLambdaImpl(new ScreenContentLambda(9, this.$onReply), -1853900919, true));
        }
        if (this.$showPin) {
            FeedCommentParams.addItem(feedCommentParams, new ComposableLambdaImpl(new ScreenContentLambda(10, this.$onPin), 25625704, true));
        }
        return Unit.INSTANCE;
    }
}
