/*
 * Produces EditTagsViewModel objects from three use cases: LoadTagsWithStateUC, SelectTagUC and
 * CreateTagUC. The constructor stores one Provider per use case. get() resolves all three in field
 * order and hands them to newInstance, which calls the view model constructor. The static create
 * and newInstance methods let callers build the factory or a view model without an existing
 * instance.
 */
package com.evrilin.ui.profile.tags.edit;

import com.evrilin.domain.usecase.CreateTagUC;
import com.evrilin.domain.usecase.SelectTagUC;
import com.evrilin.ui.profile.tags.edit.domain.LoadTagsWithStateUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditTagsViewModel_Factory implements Factory<EditTagsViewModel> {
  private final Provider<LoadTagsWithStateUC> loadTagsWithStateUCProvider;

  private final Provider<SelectTagUC> selectTagUCProvider;

  private final Provider<CreateTagUC> createTagUCProvider;

  public EditTagsViewModel_Factory(Provider<LoadTagsWithStateUC> loadTagsWithStateUCProvider,
      Provider<SelectTagUC> selectTagUCProvider, Provider<CreateTagUC> createTagUCProvider) {
    this.loadTagsWithStateUCProvider = loadTagsWithStateUCProvider;
    this.selectTagUCProvider = selectTagUCProvider;
    this.createTagUCProvider = createTagUCProvider;
  }

  @Override
  public EditTagsViewModel get() {
    // Three provider lookups per call. If any lookup throws, no view model is built and the
    // exception propagates to the caller.
    return newInstance(loadTagsWithStateUCProvider.get(), selectTagUCProvider.get(), createTagUCProvider.get());
  }

  public static EditTagsViewModel_Factory create(
      Provider<LoadTagsWithStateUC> loadTagsWithStateUCProvider,
      Provider<SelectTagUC> selectTagUCProvider,
      Provider<CreateTagUC> createTagUCProvider) {
    return new EditTagsViewModel_Factory(loadTagsWithStateUCProvider, selectTagUCProvider, createTagUCProvider);
  }

  public static EditTagsViewModel newInstance(LoadTagsWithStateUC loadTagsWithStateUC,
      SelectTagUC selectTagUC, CreateTagUC createTagUC) {
    // Parameter order load, select, create mirrors the view model constructor; changing one
    // signature requires the same change in the other.
    return new EditTagsViewModel(loadTagsWithStateUC, selectTagUC, createTagUC);
  }
}
