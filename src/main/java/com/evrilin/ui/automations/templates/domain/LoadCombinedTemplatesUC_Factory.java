/*
 * Assembles LoadCombinedTemplatesUC from four dependencies: ObservePageUC, FlowRepository,
 * TemplatesRepository and FeatureToggles. Each dependency has its own provider field, set once in
 * the constructor and read on every get. get forwards the four values to newInstance in that fixed
 * order, and newInstance hands them to the constructor unchanged.
 */
package com.evrilin.ui.automations.templates.domain;

import com.evrilin.data.repository.flow.FlowRepository;
import com.evrilin.domain.usecase.observe.ObservePageUC;
import com.evrilin.flags.v2.FeatureToggles;
import com.evrilin.ui.automations.templates.data.TemplatesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoadCombinedTemplatesUC_Factory implements Factory<LoadCombinedTemplatesUC> {
  private final Provider<ObservePageUC> observePageUCProvider;

  private final Provider<FlowRepository> flowRepositoryProvider;

  private final Provider<TemplatesRepository> templatesRepositoryProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  public LoadCombinedTemplatesUC_Factory(Provider<ObservePageUC> observePageUCProvider,
      Provider<FlowRepository> flowRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    this.observePageUCProvider = observePageUCProvider;
    this.flowRepositoryProvider = flowRepositoryProvider;
    this.templatesRepositoryProvider = templatesRepositoryProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  @Override
  public LoadCombinedTemplatesUC get() {
    // Java evaluates arguments left to right, so ObservePageUC is obtained before FlowRepository,
    // TemplatesRepository and FeatureToggles are requested. Any work one provider does therefore
    // happens before the next provider is asked.
    return newInstance(this.observePageUCProvider.get(), this.flowRepositoryProvider.get(), this.templatesRepositoryProvider.get(), this.featureTogglesProvider.get());
  }

  public static LoadCombinedTemplatesUC_Factory create(
      Provider<ObservePageUC> observePageUCProvider,
      Provider<FlowRepository> flowRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    return new LoadCombinedTemplatesUC_Factory(observePageUCProvider, flowRepositoryProvider, templatesRepositoryProvider, featureTogglesProvider);
  }

  /**
   * Argument order must match the LoadCombinedTemplatesUC constructor. The four parameter types
   * all differ, so a mismatched order would fail to compile rather than silently swap
   * dependencies.
   */
  public static LoadCombinedTemplatesUC newInstance(ObservePageUC observePageUC,
      FlowRepository flowRepository, TemplatesRepository templatesRepository,
      FeatureToggles featureToggles) {
    return new LoadCombinedTemplatesUC(observePageUC, flowRepository, templatesRepository, featureToggles);
  }
}
