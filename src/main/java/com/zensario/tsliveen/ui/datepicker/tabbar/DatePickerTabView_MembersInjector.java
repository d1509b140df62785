/*
 * Fills a DatePickerTabView's two injectable fields, the view model factory and the arrows
 * indicator mapper, from providers kept since construction. injectMembers asks each provider for a
 * value once per call, writing the factory first and then the mapper. The static setters assign
 * the view's fields directly, so either one can be used alone to set a single field without
 * building both providers.
 */
package com.zensario.tsliveen.ui.datepicker.tabbar;

import androidx.lifecycle.ViewModelProvider;

import com.zensario.tsliveen.ui.datepicker.tabbar.mapper.ArrowsIndicatorUiModelMapper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DatePickerTabView_MembersInjector implements MembersInjector<DatePickerTabView> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ArrowsIndicatorUiModelMapper> arrowsIndicatorUiModelMapperProvider;

  // Stores the two providers without calling get(), so no factory or mapper exists until
  // injectMembers runs.
  public DatePickerTabView_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ArrowsIndicatorUiModelMapper> arrowsIndicatorUiModelMapperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.arrowsIndicatorUiModelMapperProvider = arrowsIndicatorUiModelMapperProvider;
  }

  public static MembersInjector<DatePickerTabView> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ArrowsIndicatorUiModelMapper> arrowsIndicatorUiModelMapperProvider) {
    // Passes the providers through unchanged in the same order and returns the injector only as
    // its MembersInjector interface.
    return new DatePickerTabView_MembersInjector(viewModelFactoryProvider, arrowsIndicatorUiModelMapperProvider);
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.datepicker.tabbar.DatePickerTabView.arrowsIndicatorUiModelMapper")
  public static void injectArrowsIndicatorUiModelMapper(DatePickerTabView instance,
      ArrowsIndicatorUiModelMapper arrowsIndicatorUiModelMapper) {
    // Writes the argument straight into the view's field, so a null mapper stays null, and a null
    // instance throws NullPointerException.
    instance.arrowsIndicatorUiModelMapper = arrowsIndicatorUiModelMapper;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.datepicker.tabbar.DatePickerTabView.viewModelFactory")
  public static void injectViewModelFactory(DatePickerTabView instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(DatePickerTabView instance) {
    // If this get() throws, neither field is set. If the mapper's get() below throws, the factory
    // is already assigned but the mapper is not.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectArrowsIndicatorUiModelMapper(instance, arrowsIndicatorUiModelMapperProvider.get());
  }
}
