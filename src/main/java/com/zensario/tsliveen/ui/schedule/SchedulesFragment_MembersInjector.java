/*
 * Fills the injectable fields of an already constructed SchedulesFragment from five Dagger
 * providers. injectMembers resolves each provider in turn and writes the result into the fragment.
 * The base class's view model factory goes in first, through WDTheaterFragment_MembersInjector,
 * and then come the fragment's own four fields, through the static inject methods. Those methods
 * assign fields directly, so the target fields must be visible from this package. Two of the
 * providers share the type ViewModelProvider.Factory but feed different fields, so the objects
 * they return may differ.
 */
package com.zensario.tsliveen.ui.schedule;

import androidx.lifecycle.ViewModelProvider;

import com.zensario.tsliveen.ui.baseactivity.WDTheaterFragment_MembersInjector;
import com.zensario.tsliveen.ui.datepicker.scrollbar.DatePickerAdapter;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import inappmessages.ShowInAppMessagesUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SchedulesFragment_MembersInjector implements MembersInjector<SchedulesFragment> {
  // Feeds the view model factory field declared on the base theater fragment, not a field of
  // SchedulesFragment.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DatePickerAdapter> datePickerAdapterProvider;

  private final Provider<ShowInAppMessagesUseCase> showInAppMessagesUseCaseProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  // Same type as viewModelFactoryProvider but a separate provider, written to
  // SchedulesFragment.factory instead.
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  // Stores the providers without resolving them, and nothing is fetched until injectMembers runs.
  public SchedulesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DatePickerAdapter> datePickerAdapterProvider,
      Provider<ShowInAppMessagesUseCase> showInAppMessagesUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.datePickerAdapterProvider = datePickerAdapterProvider;
    this.showInAppMessagesUseCaseProvider = showInAppMessagesUseCaseProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.factoryProvider = factoryProvider;
  }

  // Returns the injector behind the MembersInjector interface, so callers depend only on
  // injectMembers.
  public static MembersInjector<SchedulesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DatePickerAdapter> datePickerAdapterProvider,
      Provider<ShowInAppMessagesUseCase> showInAppMessagesUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SchedulesFragment_MembersInjector(viewModelFactoryProvider, datePickerAdapterProvider, showInAppMessagesUseCaseProvider, userPreferencesRepositoryProvider, factoryProvider);
  }

  // Runs on a fragment that already exists, with the base-class field set before the subclass
  // fields. Each call fetches new values from the providers, and if one throws, the fields
  // assigned before it stay set while the later ones remain unassigned.
  @Override
  public void injectMembers(SchedulesFragment instance) {
    // Delegates to the base class's injector because that field belongs to the base class, keeping
    // its injection logic in one place.
    WDTheaterFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDatePickerAdapter(instance, datePickerAdapterProvider.get());
    injectShowInAppMessagesUseCase(instance, showInAppMessagesUseCaseProvider.get());
    injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // The annotation names the field being set, and the plain assignment means any earlier value is
  // overwritten without a check.
  @InjectedFieldSignature("com.zensario.tsliveen.ui.schedule.SchedulesFragment.datePickerAdapter")
  public static void injectDatePickerAdapter(SchedulesFragment instance,
      DatePickerAdapter datePickerAdapter) {
    instance.datePickerAdapter = datePickerAdapter;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.schedule.SchedulesFragment.showInAppMessagesUseCase")
  public static void injectShowInAppMessagesUseCase(SchedulesFragment instance,
      ShowInAppMessagesUseCase showInAppMessagesUseCase) {
    instance.showInAppMessagesUseCase = showInAppMessagesUseCase;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.schedule.SchedulesFragment.userPreferencesRepository")
  public static void injectUserPreferencesRepository(SchedulesFragment instance,
      UserPreferencesRepository userPreferencesRepository) {
    instance.userPreferencesRepository = userPreferencesRepository;
  }

  // Writes SchedulesFragment's own factory field, which is separate from the base-class view model
  // factory set in injectMembers.
  @InjectedFieldSignature("com.zensario.tsliveen.ui.schedule.SchedulesFragment.factory")
  public static void injectFactory(SchedulesFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
