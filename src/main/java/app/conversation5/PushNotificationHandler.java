/*
 * Receives push actions and turns accepted ones into notifications. The constructor passes two
 * flow pipelines, together with scope, to FlowKt.z: the foreground tracker's visible flow through
 * PageTaskLambda, and the notificationState producer through DispatchedSuspendAction moved onto
 * dispatcher. handlePushEvent filters each push with the caller's predicate, then hands message
 * and assignment pushes to the lazily built PageNotifier and posts deeplink pushes itself through
 * safeNotify. isEnabled and isMuted are public mutable flags read on every push.
 */
package app.conversation5;

import app.action.AssignToAction;
import app.action.DeeplinkAction;
import app.action.LcMessageAction;
import app.action.PushAction;
import app.chat.compose.DispatchFlow;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import app.core.ComposeUiHelpers;
import app.flow8.CombinedState;
import app.flow8.FlowKt;
import app.inbox.SessionStore;
import app.lambdas2.MultiTaskThunk;
import app.message.flow.ForegroundTracker;
import app.messaging.OperatorFlow;
import app.send.DispatchedSuspendAction;
import app.flow6.ComposableUtils;
import com.evrilin.R;
import com.bumptech.glide.d_2;
import factory.PageTaskLambda;
import channels.ValueProducer;
import kotlin.Lazy;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.p_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class PushNotificationHandler implements ConnectStateWithError, ComposableUtils, PushEventHandler {

    public final Context context;
    public boolean isEnabled;
    public boolean isMuted;

    public final SessionStore repository;

    public final ValueProducer notificationState;
    public final Lazy notifier;

    public PushNotificationHandler(Context context, SessionStore repository,
            ForegroundTracker foregroundTracker, CoroutineScope scope,
            CoroutineDispatcher dispatcher) {

        // The getClass() calls fail fast with NullPointerException on a null argument; scope is
        // not checked this way.
        context.getClass();
        repository.getClass();
        foregroundTracker.getClass();
        dispatcher.getClass();
        this.context = context;
        this.repository = repository;

        notificationState =
                d_2.c(
                        Integer.MAX_VALUE, 6, null);

        // Built on the first getValue(), which happens in handlePushEvent, and cast there to
        // PageNotifier.
        this.notifier =
                kotlin.LazyKt.lazy(new MultiTaskThunk(this, 6));

        OperatorFlow flow = foregroundTracker.createVisibleFlow();
        PageTaskLambda keys = new PageTaskLambda(6, this, null);

        DispatchFlow visibleFlow = new DispatchFlow(flow, keys, 17);

        FlowKt.z(visibleFlow, scope);

        CombinedState channelFlow = new CombinedState(notificationState, true);
        DispatchedSuspendAction dispatchedSuspendAction = new DispatchedSuspendAction(
                20, this, null);
        DispatchFlow messageFlow = new DispatchFlow(channelFlow, dispatchedSuspendAction, 17);

        // The message pipeline goes through FlowKt.x with dispatcher before it is handed to scope,
        // unlike the visible-flow pipeline above.
        FlowKt.z(FlowKt.x(messageFlow, dispatcher), scope);
    }

    // Shows the push as a notification when the predicate accepts it.
    @Override
    public Object handlePushEvent(PushAction pushMessage,
            Function1 predicateBlock,
            Function1 viewBlock,
            DispatchedSuspendAction completion) {

        // A push the predicate rejects returns Unit without touching the notifier.
        if (((Boolean) predicateBlock.invoke(pushMessage)).booleanValue()) {
            PageNotifier handler = (PageNotifier) this.notifier.getValue();
            // Because && short-circuits, viewBlock is invoked only while the handler is enabled
            // and not muted.
            boolean canCreate =
                    (isEnabled && !isMuted &&
                            ((Boolean) viewBlock.invoke(pushMessage)).booleanValue());

            if (pushMessage instanceof LcMessageAction) {
                Object addMessageNotification =
                        handler.addMessageNotification((LcMessageAction) pushMessage, canCreate,
                                completion);

                // When the notifier suspends, the COROUTINE_SUSPENDED marker is returned so the
                // caller resumes through completion; otherwise control falls through to Unit.
                if (addMessageNotification == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return addMessageNotification;
                }
            } else if (pushMessage instanceof AssignToAction) {
                Object showAssignedNotification =
                        handler.showAssignedNotification((AssignToAction) pushMessage, canCreate,
                                completion);

                if (showAssignedNotification == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return showAssignedNotification;
                }
            } else if (pushMessage instanceof DeeplinkAction) {
                // Deeplink pushes are posted here directly: only the predicate gates them, and
                // canCreate is not used.
                DeeplinkAction deeplinkPushMessage = (DeeplinkAction) pushMessage;
                // The push id serves both as the string passed to the builder and as the id given
                // to safeNotify.
                int i = deeplinkPushMessage.id;

                p_2 builder =
                        new p_2(handler.context,
                                String.valueOf(i));

                builder.x = ("general");
                builder.e = (p_2.b(deeplinkPushMessage.title));
                builder.f = (p_2.b(deeplinkPushMessage.message));
                builder.B.icon = (R.drawable.ic_logo);

                builder.c(16, true);
                // fromInAppPush is false for these notifications, and the push URL becomes the
                // intent data.
                builder.g =
                        (handler.createPendingIntent(deeplinkPushMessage.url, deeplinkPushMessage.analyticsType3, false));
                builder.q = ("promo");

                NotificationManagerCompat manager = handler.notificationManager;
                Notification notification = builder.a();
                // Throws NullPointerException if the builder returned null.
                notification.getClass();
                ComposeUiHelpers.safeNotify(manager, null, i, notification);
            }
        }

        return Unit.INSTANCE;
    }
}
