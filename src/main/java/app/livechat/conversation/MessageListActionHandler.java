/*
 * Callback bound to the message-list fragment. Kind 0 carries out UI actions: it opens files with
 * an external viewer and hands every other action to GlobalActionHandler. Any other kind reads a
 * GlobalAction from a result Bundle and posts it to the view model.
 */
package app.livechat.conversation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import app.bundle.util.AppUtils;
import app.util6.AppHelpers;
import com.evrilin.R;
import com.evrilin.ui.action.Action;
import com.evrilin.ui.action.GlobalAction;
import com.evrilin.ui.action.GlobalActionHandler;
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListAction;
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListFragment;
import logging.LogForest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessageListActionHandler implements Function1 {
    public final int kind;
    public final MessageListFragment fragment;

    public MessageListActionHandler(MessageListFragment messageListFragment, int i) {
        this.kind = i;
        this.fragment = messageListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MessageListFragment messageListFragment = this.fragment;
        switch (i) {
            case 0:
                Action action = (Action) obj;
                if (action instanceof MessageListAction.OpenFile) {
                    // requireContext throws when the fragment is not attached, so this branch
                    // relies on running while the fragment is attached.
                    Context requireContext = messageListFragment.requireContext();
                    String uri = ((MessageListAction.OpenFile) action).getUri();
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(uri));
                    intent.addFlags(268435456);
                    intent.addFlags(1073741824);
                    intent.addFlags(67108864);
                    intent.addFlags(1);
                    try {
                        // A successful start returns at once, so the toast below is reached only
                        // after one of the two caught exceptions.
                        requireContext.startActivity(intent);
                        return unit;
                    } catch (ActivityNotFoundException e) {
                        // Both failures log the same message and fall through to the toast, which
                        // is shown with the application context and a string resource.
                        LogForest.forest.i(e, "No activity to open local file has been found");
                    } catch (SecurityException e2) {
                        LogForest.forest.i(e2, "No activity to open local file has been found");
                    }
                    Toast.makeText(requireContext.getApplicationContext(), AppHelpers.getCharSequenceResource(requireContext, R.string.no_app_found_to_open_file), 1).show();
                } else {
                    // Any action other than OpenFile, including other MessageListAction types,
                    // goes to the global handler with a null third argument.
                    GlobalActionHandler.handle(messageListFragment, action, null);
                }
                return unit;
            default:
                Bundle bundle = (Bundle) obj;
                // Looks up the GLOBAL_EXCEPTION_DIALOG_KEY entry. A Bundle without it yields null,
                // and then nothing is posted.
                GlobalAction globalAction = (GlobalAction) AppUtils.getParcelableCompat(bundle, GlobalAction.class, "GLOBAL_EXCEPTION_DIALOG_KEY");
                if (globalAction != null) {
                    messageListFragment.getViewModel().globalActions.post(globalAction);
                }
                return unit;
        }
    }
}
