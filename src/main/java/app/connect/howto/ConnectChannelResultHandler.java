/*
 * Routes fragment results back into the connect-channel view model, one result kind per instance.
 * Three variants read a parcelable connection result (Instagram, Facebook, TikTok) and report the
 * connected account through onChannelConnected. Of the others, one clears part of the pending
 * existing-account state, one applies the account questionnaire result and one forwards a Facebook
 * retry request as an event. Every branch returns Unit, and a result that is absent or flagged
 * false leaves the view model untouched.
 */
package app.connect.howto;

import android.os.Bundle;

import app.base.BaseViewModel;
import app.bundle.BundleReader;
import app.channels.events.SnackbarAction;
import app.chat.status.ConnectedAccount;
import app.chat.status.FacebookStatus;
import app.chat.status.InstagramStatus;
import app.chat.status.TikTokStatus;
import app.collections.ListUtils;
import app.flow8.EventChannel;
import app.flow.ops.ExistingAccountState;
import app.inbox.SessionPrefs;
import app.livedata.EventSink;

import com.evrilin.R;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.domain.entity.ChannelIdResources;
import com.evrilin.ui.questionnaire.AccountQuestionnaireResult;
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelFragment;
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelViewModel;
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookResult;
import com.evrilin.ui.signin.connect.instagram.domain.InstagramConnectionBo;
import com.evrilin.ui.signin.connect.tiktok.domain.TikTokConnectionBo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Fragment result listener; the variant selects which result key is handled. */
public final class ConnectChannelResultHandler implements Function2 {
    public final int variant;
    public final ConnectChannelFragment fragment;

    public ConnectChannelResultHandler(ConnectChannelFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The request key is used only as an argument to BundleReader.readParcelable in the
        // parcelable branches.
        String requestKey = (String) o;
        Bundle result = (Bundle) o1;
        switch (variant) {
            case 0:
                {
                    // Reads the parcelable under instagram_connection; the page id identifies the
                    // channel, and the account name and avatar become the InstagramStatus, whose
                    // second argument is left null.
                    InstagramConnectionBo bo = (InstagramConnectionBo) BundleReader.readParcelable(requestKey, result, result,
                            "instagram_connection", InstagramConnectionBo.class);
                    if (bo != null) {
                        fragment.getViewModel().onChannelConnected(bo.getPageId(),
                                new InstagramStatus(new ConnectedAccount(bo.getInstagramAccountName(), bo.getInstagramAccountAvatar()),
                                null));
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Acts only when the existing-account warning flag is true; an absent key
                    // reads as false and changes nothing.
                    if (result.getBoolean("existing_account_found_warning_shown")) {
                        EventChannel existingAccount = fragment.getViewModel().existingAccount;
                        // Takes the current value of the existingAccount channel through
                        // ListUtils.elementOrNull; when that yields null there is nothing to
                        // update.
                        ExistingAccountState state = (ExistingAccountState) ListUtils.elementOrNull(existingAccount.current());
                        if (state != null) {
                            // Re-emits the state with its first two components unchanged and the
                            // third set to null.
                            existingAccount.emit(new ExistingAccountState(state.first, state.second, null));
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Same pattern as the Instagram branch, using the fb_page_connection key; the
                    // account id, name and avatar URL come from ConnectFacebookResult.
                    ConnectFacebookResult facebookResult = (ConnectFacebookResult) BundleReader.readParcelable(requestKey, result, result,
                            "fb_page_connection", ConnectFacebookResult.class);
                    if (facebookResult != null) {
                        fragment.getViewModel().onChannelConnected(facebookResult.getAccountId(),
                                new FacebookStatus(new ConnectedAccount(facebookResult.getName(), facebookResult.getAvatarUrl()), null));
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    AccountQuestionnaireResult questionnaireResult = (AccountQuestionnaireResult) BundleReader.readParcelable(requestKey, result,
                            result, "account_questionnaire_result_key", AccountQuestionnaireResult.class);
                    if (questionnaireResult != null) {
                        ConnectChannelViewModel viewModel = fragment.getViewModel();
                        EventSink events = viewModel.events;
                        // An unfinished questionnaire result produces no navigation, no snackbar
                        // and no session change.
                        if (questionnaireResult.getFinished()) {
                            // In the sign-in flow the signed_in flag is written to the session
                            // store before OpenPageEvent is posted for the questionnaire's page.
                            // Outside sign-in, only a success snackbar naming the channel's title
                            // is posted.
                            if (viewModel.isSignInFlow()) {
                                ((SessionPrefs) viewModel.session).store.putBoolean("signed_in", true);
                                events.post(new OpenPageEvent(questionnaireResult.getPageId()));
                            } else {
                                events.post(new SnackbarAction(TextViewBinder.fromResource(R.string.channel_connection_success_post_questionnaire_message,
                                        new Object[]{ChannelIdResources.titleOf(questionnaireResult.getChannel())}, null, 6)));
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Only a true fb_retry_login flag posts FacebookRetryLoginEvent; a missing key
                    // reads as false.
                    if (result.getBoolean("fb_retry_login")) {
                        BaseViewModel viewModel = fragment.getViewModel();
                        viewModel.events.post(FacebookRetryLoginEvent.INSTANCE);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Every variant outside 0 to 4 handles TikTok results from the
                    // tiktok_connection key, mirroring the Instagram branch.
                    TikTokConnectionBo bo = (TikTokConnectionBo) BundleReader.readParcelable(requestKey, result, result,
                            "tiktok_connection", TikTokConnectionBo.class);
                    if (bo != null) {
                        fragment.getViewModel().onChannelConnected(bo.getPageId(),
                                new TikTokStatus(new ConnectedAccount(bo.getTikTokAccountName(), bo.getTikTokAccountAvatar()), null));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
