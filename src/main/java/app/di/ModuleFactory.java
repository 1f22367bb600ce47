/*
 * Supplies one of thirteen objects chosen by caseIndex. They range from an AnalyticsTracker built
 * over two event trackers to view models and loaders, with a ConfigSync in the default branch.
 * Each instance holds three providers, and get() pulls their values, casts them and passes them to
 * the chosen constructor. The four constructors differ only in which positional argument lands in
 * which field, so callers must match the argument order to the constructor they pick. Every call
 * to get() creates a new object.
 */
package app.di;

import app.accounts.AccountsUseCase;

import com.mobile.analytics.AnalyticsTracker;
import app.analytics.TrackerItem;

import app.api.InviteApi;

import app.bridge2.TaggedWrapper;

import app.config.ConfigApi;
import app.config.ConfigSync;

import app.lanvinia.ChannelSwitchParams;

import caltevex.EditConversationStarterViewModel;

import factory.DatabaseProviderArgs;

import app.prinenex.EditFieldViewModel;

import app.prinenex.data.EditFieldInteractor;

import app.flow.ops.ClientSource;
import app.flow.ops.LastActivePageSaver;
import app.flow.ops.PageInteractor;
import app.flow.ops.SourceWrapper;

import app.core.wiring.FlowApi;
import app.flowinfo.FlowInfoProvider;

import app.flowlist.FlowListLoader;

import app.flows.AutomationsListRepository;
import app.flows.FlowListService;

import app.fonts.FontLoadState;

import app.holder2.ValueHolder;

import app.inbox.SessionStore;
import app.inbox.UserStorage;

import app.livechat.settings.ConfigModel;

import app.message.flow.ForegroundTracker;
import app.message.flow.IdentityInitializer;

import app.meta.MetaLogger;

import app.metaauth.MetaAuthInteractor;

import app.selectpage.SelectAccountViewModel;

import app.signin.GoogleSignInDelegate;

import analytics.FirebaseEventTracker;
import analytics.ScopedEventTracker;

import assignmanager.AssignmentManager;

import assignmanager.source.AssignmentSource;

import app.coroutine.cancel.b0_2;
import app.coroutine.cancel.v_2;

import instagram.InstagramApi;
import instagram.PageFlowSource;

import app.network.okhttp.t_2;

import app.collections2.f_2;

import javax.inject.Provider;

import java.util.List;

public final class ModuleFactory implements Provider {
  /**
   * There is no range check. Values 0 to 11 select a specific branch, and any other value,
   * negatives included, builds a ConfigSync.
   */
  public final int caseIndex;

  /**
   * The meaning depends on caseIndex: for 0, firstProvider must give a FirebaseEventTracker, and
   * for 5 an InviteApi. A wrong type fails as a ClassCastException only when get() runs.
   */
  public final Provider firstProvider;

  public final Provider secondProvider;

  public final Provider thirdProvider;

  public ModuleFactory(Provider firstProvider, Provider secondProvider,
      Provider thirdProvider, int caseIndex) {
    // In this constructor, arguments land in fields in plain positional order.
    this.caseIndex = caseIndex;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  // The trailing marker parameter of the following constructors only selects the argument order.
  public ModuleFactory(Provider firstProvider, Provider thirdProvider,
      Provider secondProvider, int caseIndex, byte orderMarker) {
    // Here the second argument fills thirdProvider and the third fills secondProvider.
    this.caseIndex = caseIndex;
    this.firstProvider = firstProvider;
    this.thirdProvider = thirdProvider;
    this.secondProvider = secondProvider;
  }

  public ModuleFactory(Provider secondProvider, Provider thirdProvider,
      Provider firstProvider, int caseIndex, char orderMarker) {
    // The first argument fills secondProvider and the third fills firstProvider. For example, with
    // (a, b, c, 2, 'x'), case 2 reads ForegroundTracker from c, SourceWrapper from b and
    // SessionStore from a.
    this.caseIndex = caseIndex;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.firstProvider = firstProvider;
  }

  public ModuleFactory(Provider thirdProvider, Provider firstProvider,
      Provider secondProvider, int caseIndex, boolean orderMarker) {
    // The first argument fills thirdProvider, the second fills firstProvider and the third fills
    // secondProvider.
    this.caseIndex = caseIndex;
    this.thirdProvider = thirdProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public final Object get() {
    switch (caseIndex) {
      case 0: {
      FirebaseEventTracker firebaseEventTracker = (FirebaseEventTracker) firstProvider.get();
      ScopedEventTracker scopedEventTracker = (ScopedEventTracker) secondProvider.get();
      thirdProvider.get();
      // The two trackers are passed to f_2.H in this array order, Firebase first, and its List
      // result goes to AnalyticsTracker.
      List trackers = f_2.H(new TrackerItem[]{firebaseEventTracker, scopedEventTracker});
      return new AnalyticsTracker(trackers);
      }
      case 1:
      // Provider order does not follow argument order: the FlowListService comes from
      // thirdProvider and the repository from firstProvider.
      return new FlowListLoader((FlowListService) thirdProvider.get(), (AutomationsListRepository) firstProvider.get(), (v_2) secondProvider.get());
      case 2:
      return new GoogleSignInDelegate((ForegroundTracker) firstProvider.get(), (SourceWrapper) thirdProvider.get(), (SessionStore) secondProvider.get());
      case 3:
      return new EditConversationStarterViewModel((FontLoadState) secondProvider.get(), (ChannelSwitchParams) thirdProvider.get(), (AnalyticsTracker) firstProvider.get());
      case 4:
      // This has the same shape as case 1, with a FlowApi from thirdProvider taking the service's
      // place.
      return new FlowInfoProvider((FlowApi) thirdProvider.get(), (AutomationsListRepository) firstProvider.get(), (v_2) secondProvider.get());
      case 5:
      return new t_2((InviteApi) firstProvider.get(), (DatabaseProviderArgs) thirdProvider.get(), (v_2) secondProvider.get());
      case 6:
      return new IdentityInitializer((b0_2) firstProvider.get(), (ConfigModel) secondProvider.get(), (SourceWrapper) thirdProvider.get());
      case 7:
      return new EditFieldViewModel((EditFieldInteractor) secondProvider.get(), (ClientSource) thirdProvider.get(), (AnalyticsTracker) firstProvider.get());
      case 8:
      return new AssignmentManager((AssignmentSource) thirdProvider.get(), (SessionStore) firstProvider.get(), (AnalyticsTracker) secondProvider.get());
      case 9:
      return new SelectAccountViewModel((AccountsUseCase) firstProvider.get(), (LastActivePageSaver) thirdProvider.get(), (AnalyticsTracker) secondProvider.get());
      case 10:
      // The PageInteractor is whatever secondProvider returns, cast at this point; SessionStore
      // comes from firstProvider.
      return new MetaAuthInteractor((PageInteractor) secondProvider.get(), (MetaLogger) thirdProvider.get(), (SessionStore) firstProvider.get());
      case 11:
      return new PageFlowSource((InstagramApi) firstProvider.get(), (ValueHolder) thirdProvider.get(), (v_2) secondProvider.get());
      default:
      // Reached for caseIndex 12 and for any value outside 0 to 11.
      return new ConfigSync((ConfigApi) firstProvider.get(), (TaggedWrapper) secondProvider.get(), (UserStorage) thirdProvider.get());
    }
  }
}
