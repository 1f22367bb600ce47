/*
 * Builds EditSequencesViewModel objects from a LoadSeqsWithStateUC and a SelectSequenceUC. The
 * factory keeps one Provider per dependency. On each get() it resolves both and passes them to
 * newInstance, which calls the view model constructor. Callers that already hold concrete use
 * cases can call newInstance directly and skip the providers.
 */
package com.evrilin.ui.profile.sequences.edit;

import com.evrilin.domain.usecase.SelectSequenceUC;
import com.evrilin.ui.profile.sequences.edit.domain.LoadSeqsWithStateUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditSequencesViewModel_Factory implements Factory<EditSequencesViewModel> {
  private final Provider<LoadSeqsWithStateUC> loadSeqsWithStateUCProvider;

  private final Provider<SelectSequenceUC> selectSequenceUCProvider;

  public EditSequencesViewModel_Factory(Provider<LoadSeqsWithStateUC> loadSeqsWithStateUCProvider,
      Provider<SelectSequenceUC> selectSequenceUCProvider) {
    this.loadSeqsWithStateUCProvider = loadSeqsWithStateUCProvider;
    this.selectSequenceUCProvider = selectSequenceUCProvider;
  }

  @Override
  public EditSequencesViewModel get() {
    // Providers are resolved on every call, so each get() returns a distinct view model even when
    // the use cases themselves are shared.
    return newInstance(loadSeqsWithStateUCProvider.get(), selectSequenceUCProvider.get());
  }

  public static EditSequencesViewModel_Factory create(
      Provider<LoadSeqsWithStateUC> loadSeqsWithStateUCProvider,
      Provider<SelectSequenceUC> selectSequenceUCProvider) {
    return new EditSequencesViewModel_Factory(loadSeqsWithStateUCProvider, selectSequenceUCProvider);
  }

  /**
   * Argument order matches the view model constructor: load use case first, select use case
   * second.
   */
  public static EditSequencesViewModel newInstance(LoadSeqsWithStateUC loadSeqsWithStateUC,
      SelectSequenceUC selectSequenceUC) {
    return new EditSequencesViewModel(loadSeqsWithStateUC, selectSequenceUC);
  }
}
