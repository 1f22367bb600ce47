/*
 * Acts as a javax.inject Provider that builds one object, chosen by the kind fixed at
 * construction. Most kinds construct a new instance on every get call. Kinds 5 to 7 instead fetch
 * an object through a static accessor and pass it to rf0.k_2.f before returning it. Kind 3 reads
 * AppVersion.userAgent() again on each call.
 */
package app.compose;

import app.automation.channel.AutomationChannelEvents;
import app.automation.channel.AutomationChannelState;
import data.conversation.ConversationChannelFlow;
import app.di.AppVersion;
import app.message.flow.NoOpInitializer;
import app.message.flow.StartupTask;
import app.network.UserAgentInterceptor;
import app.permission2.PermissionState;
import app.signin.tiktok.ConnectTikTokEvents;
import billing.BillingStore;
import billing.PurchaseEvents;
import bulkactions.BulkActionsMenuViewModel;
import cache.PageCache;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class ObjectFactory implements javax.inject.Provider {

  public final int kind;

  public ObjectFactory(int kind) {
    this.kind = kind;
  }

  // Creates the object selected by kind.
  @Override
  public final Object get() {
    // Kinds 0 to 14 have their own branch; 15 and any other value, negatives included, return a
    // new PermissionState.
    switch (kind) {
      case 0: return new FensaLiaStore();
      case 1: return new BulkActionsMenuViewModel();
      case 2: return new ConnectTikTokEvents();
      case 3: return new UserAgentInterceptor(AppVersion.userAgent());
      case 4: return new ConversationChannelFlow();
      case 5: {
        lk.a_2 config = lk.a_2.e();
        rf0.k_2.f(config);
        return config;
      }
      case 6: {
        RemoteConfigManager manager = RemoteConfigManager.getInstance();
        // The same object that was passed to f is returned, as in kinds 5 and 7.
        rf0.k_2.f(manager);
        return manager;
      }
      case 7: {
        SessionManager manager = SessionManager.getInstance();
        rf0.k_2.f(manager);
        return manager;
      }
      case 8: return new StartupTask();
      case 9: return new NoOpInitializer();
      case 10: return new PageCache();
      case 11: return new BillingStore();
      case 12: return new PurchaseEvents();
      case 13: return new AutomationChannelState();
      case 14: return new AutomationChannelEvents();
      default: return new PermissionState();
    }
  }

  /**
   * owner is neither stored nor read; only kind affects get.
   */
  public ObjectFactory(com.google.firebase.messaging.v_2 owner, int kind) {
    this.kind = kind;
  }
}
