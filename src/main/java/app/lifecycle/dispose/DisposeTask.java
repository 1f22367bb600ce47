/*
 * Undoes one earlier attachment when dispose runs, with type choosing among sixteen branches. Many
 * branches remove argument from a list, map or callback slot owned by target, and a few report or
 * flush current state instead. target is the owner and argument the attached piece, and both must
 * fit the casts of the chosen branch or dispose throws ClassCastException. Each branch does one
 * action and returns, and dispose keeps no state of its own beyond what cases 1 and 10 change in
 * their targets.
 */
package app.lifecycle.dispose;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.y_2;

import animation.AnimationKey;
import animation.AnimationRegistry;
import animation.KeyHandle;
import animation.StateHolder;
import animation.StateValue;
import animation.TransitionState;

import app.callbacks.Disposable;
import androidx.compose.runtime.MutableState;
import app.flow4.EventBus;
import app.flow4.KeyEntry;
import app.events.KeyEvent;
import app.flow.FlowCollector;
import app.insets.InsetsHolder;
import app.lifecycle.LifecycleListener;
import app.livechat.compose.InFileMessage;
import app.livechat.conversation.ConversationActions;
import app.livedata.LiveDataObserver;
import app.menu.ViewCompatHelper;
import app.menu.ViewTagStore;
import app.platform.ContextCallbacks;
import app.coroutines4.TrimMemoryCallbacks;
import app.dispatch2.Player;
import app.state.CallbackHolder;
import ui.filemessage.OutFileMessageVs;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

/**
 * Undoes a registration made earlier; {@link #type} selects which one.
 */
public final class DisposeTask implements Disposable {

    /**
     * Branch selector: 0 through 14 each have a case, and every other value, 15 included, takes
     * the default key removal.
     */
    public final int type;

    /**
     * Owner acted on, such as a lifecycle owner, insets holder, context, state or registry, cast
     * differently per branch.
     */
    public final Object target;

    /**
     * Attached piece or extra data for the branch; in case 10 a null here just skips the post.
     */
    public final Object argument;

    public DisposeTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        int behaviorFlags = this.type;
        Object receiver = this.argument;
        Object value = this.target;
        switch (behaviorFlags) {
            case 0:
                ((y_2) value).getLifecycle().b((ObserverCallback) receiver);
                return;
            case 1:
                InsetsHolder insetsHolder = (InsetsHolder) value;
                View view = (View) receiver;
                // Reference counted: with refCount 2 dispose only drops it to 1, and at 1 it
                // reaches 0 and the insets listener, animation callback and attach listener are
                // all cleared from the view. A count already at 0 becomes -1 and nothing is
                // cleared.
                int refCountIfUpdated = insetsHolder.refCount - 1;
                insetsHolder.refCount = refCountIfUpdated;
                if (refCountIfUpdated == 0) {
                    WeakHashMap weakHashMap = ViewTagStore.tags;
                    ViewCompatHelper.setInsetsListener(view, null);
                    view.setWindowInsetsAnimationCallback(null);
                    view.removeOnAttachStateChangeListener(insetsHolder.attachListener);
                    return;
                }
                return;
            case 2:
                ((g0_2) value).j((LiveDataObserver) receiver);
                return;
            case 3:
                FlowCollector flow = (FlowCollector) value;
                flow.listeners.remove(receiver);
                return;
            case 4:
                // The control view drops its progress listener and player before release is
                // called, so it no longer points at the player when that is released.
                StyledPlayerControlView playerControlView = (StyledPlayerControlView) value;
                playerControlView.setProgressUpdateListener(null);
                playerControlView.setPlayer(null);
                ((Player) receiver).release();
                return;
            // Reports rather than removes: passes the message id and the file state's current
            // source value to onKeyValueChanged; case 8 does the same for OutFileMessageVs through
            // messageId.
            case 5:
                ((ConversationActions) value).onKeyValueChanged(((InFileMessage) receiver).id, ((InFileMessage) receiver).fileState.source.get());
                return;
            case 6:
                // Unregisters from the application context, not the given one; case 7 does the
                // same for TrimMemoryCallbacks.
                Context applicationContext = ((Context) value).getApplicationContext();
                applicationContext.unregisterComponentCallbacks((ContextCallbacks) receiver);
                return;
            case 7:
                Context context = (Context) value;
                context.getApplicationContext().unregisterComponentCallbacks((TrimMemoryCallbacks) receiver);
                return;
            case 8:
                ((ConversationActions) value).onKeyValueChanged(((OutFileMessageVs) receiver).messageId, ((OutFileMessageVs) receiver).fileState.source.get());
                return;
            case 9:
                y_2 lifecycleOwner = (y_2) value;
                lifecycleOwner.getLifecycle().b((LifecycleListener) receiver);
                return;
            case 10:
                MutableState mutableState = (MutableState) value;
                // Flushes a pending entry once: a held KeyEntry is posted as a KeyEvent when the
                // bus is non-null, and the state is cleared to null either way, so a second
                // dispose finds null and posts nothing.
                KeyEntry keyEntry = (KeyEntry) mutableState.getValue();
                if (keyEntry != null) {
                    KeyEvent keyEvent = new KeyEvent(keyEntry);
                    EventBus receiver2 = (EventBus) receiver;
                    if (receiver2 != null) {
                        receiver2.postEvent(keyEvent);
                    }
                    mutableState.setValue(null);
                    return;
                }
                return;
            case 11:
                CallbackHolder callbacks = (CallbackHolder) value;
                callbacks.listeners.remove((Function1) receiver);
                return;
            case 12:
                AnimationKey animationKey = (AnimationKey) value;
                TransitionState transitionState = (TransitionState) receiver;
                animationKey.transitions.remove(transitionState);
                return;
            case 13:
                AnimationRegistry parentRegistry = (AnimationRegistry) value;
                AnimationRegistry childRegistry = (AnimationRegistry) receiver;
                parentRegistry.children.remove(childRegistry);
                return;
            case 14:
                AnimationRegistry parentRegistry2 = (AnimationRegistry) value;
                StateHolder stateHolder = (StateHolder) receiver;
                // Removes only the key of the animation currently held; if the state is null
                // nothing is removed.
                StateValue currentAnimation = (StateValue) stateHolder.state.getValue();
                if (currentAnimation != null) {
                    KeyHandle keyToRemove = currentAnimation.key;
                    parentRegistry2.entries.remove(keyToRemove);
                    return;
                }
                return;
            default:
                // Reached for 15 and any other unlisted type; removes the key from the registry's
                // entries.
                AnimationRegistry registry = (AnimationRegistry) value;
                KeyHandle key = (KeyHandle) receiver;
                registry.entries.remove(key);
                return;
        }
    }
}
