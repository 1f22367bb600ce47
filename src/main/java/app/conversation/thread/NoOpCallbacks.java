/*
 * Implements ConversationActions with callbacks that do no work beyond rejecting some null
 * arguments. ChatScreens keeps one shared instance and feeds it into ConversationContent's change
 * tracking.
 */
package app.conversation.thread;

import app.livechat.conversation.ConversationActions;
import app.dalledor.DalleDorId;
import app.ui.loading.Placement;

import com.evrilin.design.compose.common.annotation.Shortcut;

import paging.Direction;

import util.HashUtils;

public final class NoOpCallbacks implements ConversationActions {
    @Override
    public final void onKeyValueAction(String key, String value) {
        // getClass() throws NullPointerException for a null key or value; nothing else happens.
        key.getClass();
        value.getClass();
    }

    @Override
    public final void onKeyValueChanged(String key, String value) {
        key.getClass();
        value.getClass();
    }

    @Override
    public final void onTextCopied(String text) {
        text.getClass();
    }

    @Override
    public final void onShortcutClicked(Shortcut shortcut) {
        shortcut.getClass();
    }

    /**
     * Primitive arguments cannot be null, so the body is empty.
     */
    @Override
    public final void onCoordinatesPicked(double lat, double lng) {
    }

    /**
     * url is not checked, so null is accepted.
     */
    @Override
    public final void onLinkClicked(String url) {
    }

    /**
     * storyId is not checked, unlike messageId and placement.
     */
    @Override
    public final void onDalleDor(String storyId, DalleDorId messageId, Placement placement) {
        messageId.getClass();
        placement.getClass();
    }

    @Override
    public final void onNamedValueAction(String action, String value) {
        action.getClass();
        value.getClass();
    }

    /**
     * text is accepted even when null.
     */
    @Override
    public final void onTextSubmitted(String text) {
    }

    @Override
    public final void onRangeChanged(long start, long end) {
    }

    @Override
    public final void onPageAction(String elementId) {
        elementId.getClass();
    }

    @Override
    public final void onDurationChanged(long day, long time) {
    }

    @Override
    public final void onPairSelected(String text, String value) {
        text.getClass();
        value.getClass();
    }

    @Override
    public final void onIdChanged(long id) {
    }

    @Override
    public final void onUrlOpened(String url) {
    }

    @Override
    public final void onCopyText(String text) {
        text.getClass();
    }

    @Override
    public final void onDirectionChanged(Direction direction) {
    }

    @Override
    public final void onShareText(String shareText) {
        shareText.getClass();
    }

    @Override
    public final void onTextSelected(String text) {
        text.getClass();
    }

    /**
     * This is the one callback that calls out: it hands the three strings to HashUtils.combine and
     * keeps no result.
     */
    @Override
    public final void onTripleAction(String id, String action, String value) {
        HashUtils.combine(id, action, value);
    }
}
