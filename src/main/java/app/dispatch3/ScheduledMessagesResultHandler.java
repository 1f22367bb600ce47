/*
 * Handles fragment result callbacks and composition for the scheduled messages list fragment, with
 * kind choosing the branch. Kind 0 turns a returned operation into a snackbar message. Kind 1
 * forwards a confirmed deletion's message id to the view model. Any other kind draws the
 * fragment's content.
 */
package app.dispatch3;

import android.os.Bundle;
import android.os.Parcelable;

import app.base.BaseViewModel;
import app.callbacks.ComposeUtils;
import app.callbacks.Composer;
import app.channels.events.SnackbarAction;
import app.parcel.ParcelExt;

import com.evrilin.R;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageOperation;
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessageAction;
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListFragment;
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class ScheduledMessagesResultHandler implements Function2<Object, Object, Object> {
    public final ScheduledMessagesListFragment fragment;
    public final int kind;

    /**
     * The kind argument is ignored here: this constructor always sets kind to 2, the content
     * branch, while the three-argument form keeps the given kind.
     */
    public ScheduledMessagesResultHandler(ScheduledMessagesListFragment fragment, int kind) {
        this.kind = 2;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                String str = (String) obj;
                Bundle bundle = (Bundle) obj2;
                KProperty[] kPropertyArr = ScheduledMessagesListFragment.delegatedProperties;
                // The bundle value under the result key str is read as a
                // ScheduledMessageOperation. A null result skips everything and still returns
                // Unit.
                ScheduledMessageOperation scheduledMessageOperation = (ScheduledMessageOperation) (Parcelable) ParcelExt.getParcelable(str, bundle, bundle, str, ScheduledMessageOperation.class);
                if (scheduledMessageOperation != null) {
                    BaseViewModel viewModel = fragment.getViewModel();
                    Integer num;
                    // Edit maps to the updated title and Delete to the deleted title. Create and
                    // any other operation leave num null, so no snackbar is posted.
                    switch (scheduledMessageOperation) {
                        case Edit:
                            num = R.string.scheduled_messages_updated_title;
                            break;
                        case Delete:
                            num = R.string.scheduled_messages_deleted_title;
                            break;
                        default:
                            num = null;
                            break;
                    }
                    if (num != null) {
                        TextValue.Resource resource = TextViewBinder.formatResource(num, new Object[0], null, 6);
                        // The snackbar is posted through the view model's event channel rather
                        // than shown by the fragment itself.
                        viewModel.eventChannel.post(new SnackbarAction(resource));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String str2 = (String) obj;
                Bundle bundle2 = (Bundle) obj2;
                KProperty[] kPropertyArr2 = ScheduledMessagesListFragment.delegatedProperties;
                ScheduledMessageAction.DeleteConfirm deleteConfirm = (ScheduledMessageAction.DeleteConfirm) (Parcelable) ParcelExt.getParcelable(str2, bundle2, bundle2, str2, ScheduledMessageAction.DeleteConfirm.class);
                if (deleteConfirm != null) {
                    ScheduledMessagesListViewModel viewModel = fragment.getViewModel();
                    long messageId = deleteConfirm.getMessageId();
                    // The confirmed message's id is sent into retryRequests; this branch does
                    // nothing else with the deletion.
                    viewModel.retryRequests.send(messageId);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                KProperty[] kPropertyArr3 = ScheduledMessagesListFragment.delegatedProperties;

                fragment.Content(ComposeUtils.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
        }
    }

    public ScheduledMessagesResultHandler(ScheduledMessagesListFragment fragment, int kind, byte marker) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
