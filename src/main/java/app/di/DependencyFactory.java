/*
 * Supplies one of five objects, depending on which constructor built the instance: an x_2 built
 * from a w_2 builder set up with three timeouts and an interceptor list, an EditKeywordViewModel,
 * a PageInteractor, a SelectUserSequenceViewModel or a PlaceSearchRepository. Each constructor
 * stores five providers and fixes selector. get() then switches on selector, pulls each dependency
 * from its provider, casts it and passes it on. The constructors differ by parameter types so that
 * the overloads resolve, and each maps argument positions to fields in its own order. Every call
 * to get() constructs a new object.
 */
package app.di;

import app.activity.ActivityTracker;

import com.mobile.analytics.AnalyticsTracker;

import app.api.AuthApi;

import app.common.CommonFactory;

import app.data.DataFactory;

import app.dispatch.Dispatcher;

import app.flow.ops.PageInteractor;
import app.flow.ops.SequenceRunner;
import app.flow.ops.ServiceProvider;

import android.location.Geocoder;

import app.inbox.SessionStore;
import app.inbox.UserStorage;

import app.keyword.KeywordDataSource;
import app.keyword.KeywordSaveHolder;

import app.location.PlaceSearchRepository;

import app.location.db.LocationDatabase;

import com.evrilin.analytics.marketing.MarketingAnalytics;

import app.network.RequestInterceptor;
import app.network.ResponseInterceptor;
import app.network.RetryInterceptor;

import app.sequences.select.SelectUserSequenceViewModel;

import app.sequences2.SequencesDependencies;

import app.tracing.TracingInterceptor;

import com.google.android.libraries.places.api.net.PlacesClient;

import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordViewModel;

import app.coroutine.cancel.v_2;

import app.network.okhttp.w_2;
import app.network.okhttp.x_2;

import kf0.h_2;

import network.auth.UnauthorizedInterceptor;

import javax.inject.Provider;

import java.util.ArrayList;

public final class DependencyFactory implements Provider {
  /**
   * What each provider yields depends on selector. For example, firstProvider must yield a
   * RequestInterceptor when selector is 0 but a UserStorage when it is 1. A mismatch only surfaces
   * as a ClassCastException inside get(), not at construction.
   */
  public final Provider firstProvider;

  public final Provider secondProvider;

  public final Provider thirdProvider;

  public final Provider fourthProvider;

  public final Provider fifthProvider;

  /**
   * Set only by the constructors, to a value from 0 to 4, and never changed afterwards; 4 is
   * served by the default branch of get().
   */
  public final int selector;

  /**
   * Sets selector 2. The fourth argument fills fifthProvider, which get() reads as the
   * SequenceRunner, and the fifth fills fourthProvider, which get() reads as the v_2.
   */
  public DependencyFactory(Provider firstProvider, BindingFactory secondProvider,
      Provider thirdProvider, ComponentFactory fifthProvider, Provider fourthProvider) {
    this.selector = 2;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fifthProvider = fifthProvider;
    this.fourthProvider = fourthProvider;
  }

  /**
   * Sets selector 1. The two DataFactory arguments come first and fill fourthProvider and
   * fifthProvider, which get() reads as the keyword save holder and the keyword data source.
   */
  public DependencyFactory(DataFactory fourthProvider, DataFactory fifthProvider,
      BindingFactory firstProvider, Provider secondProvider, Provider thirdProvider) {
    this.selector = 1;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Sets selector 3. For example, new DependencyFactory(b, s1, s2, p, b2) stores b as
   * thirdProvider, which get() reads as SequencesDependencies, and p as firstProvider, read as the
   * AnalyticsTracker.
   */
  public DependencyFactory(BindingFactory thirdProvider, ServiceProvider fourthProvider,
      ServiceProvider fifthProvider, Provider firstProvider, BindingFactory secondProvider) {
    this.selector = 3;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * Sets selector 4, which reaches the default branch. The BindingFactory in third place fills
   * fifthProvider, which get() reads as the LocationDatabase.
   */
  public DependencyFactory(Provider firstProvider, Provider secondProvider,
      BindingFactory fifthProvider, Provider thirdProvider, Provider fourthProvider) {
    this.selector = 4;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.fifthProvider = fifthProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  /**
   * Sets selector 0; this is the only constructor whose fields follow parameter order one to one.
   */
  public DependencyFactory(Provider firstProvider, CommonFactory secondProvider,
      Provider thirdProvider, Provider fourthProvider, BindingFactory fifthProvider) {
    this.selector = 0;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public final Object get() {
    switch (selector) {
      case 0: {
      RequestInterceptor requestInterceptor = (RequestInterceptor) firstProvider.get();
      ResponseInterceptor responseInterceptor = (ResponseInterceptor) secondProvider.get();
      TracingInterceptor tracingInterceptor = (TracingInterceptor) thirdProvider.get();
      UnauthorizedInterceptor unauthorizedInterceptor = (UnauthorizedInterceptor) fourthProvider.get();
      fifthProvider.get();
      // A new RetryInterceptor is created on every call rather than taken from a provider.
      RetryInterceptor retryInterceptor = new RetryInterceptor();
      w_2 builder = new w_2();
      // Timeouts are given in seconds.
      builder.v = h_2.b(15L);
      builder.w = h_2.b(20L);
      builder.x = h_2.b(15L);
      // The interceptors go straight into the builder's own list d, so these adds change the
      // builder before x_2 is built from it. The list keeps this insertion order: the unauthorized
      // interceptor first and tracing last.
      ArrayList interceptors = builder.d;
      interceptors.add(unauthorizedInterceptor);
      interceptors.add(requestInterceptor);
      interceptors.add(responseInterceptor);
      interceptors.add(retryInterceptor);
      interceptors.add(tracingInterceptor);
      return new x_2(builder);
      }
      case 1:
      return new EditKeywordViewModel((KeywordSaveHolder) fourthProvider.get(), (KeywordDataSource) fifthProvider.get(), (UserStorage) firstProvider.get(), (AnalyticsTracker) secondProvider.get(), (MarketingAnalytics) thirdProvider.get());
      case 2:
      // Arguments are not in field order here: fifthProvider supplies the SequenceRunner before
      // fourthProvider supplies the v_2.
      return new PageInteractor((AuthApi) firstProvider.get(), (SessionStore) secondProvider.get(), (AnalyticsTracker) thirdProvider.get(), (SequenceRunner) fifthProvider.get(), (v_2) fourthProvider.get());
      case 3:
      return new SelectUserSequenceViewModel((SequencesDependencies) thirdProvider.get(), (Dispatcher) fourthProvider.get(), (ActivityTracker) fifthProvider.get(), (AnalyticsTracker) firstProvider.get(), (SessionStore) secondProvider.get());
      default:
      // Two separate v_2 values come from thirdProvider and fourthProvider, in that argument
      // order.
      return new PlaceSearchRepository((PlacesClient) firstProvider.get(), (Geocoder) secondProvider.get(), (LocationDatabase) fifthProvider.get(), (v_2) thirdProvider.get(), (v_2) fourthProvider.get());
    }
  }
}
