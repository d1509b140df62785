/*
 * Sets four fields on a SettingsItemViewHolder once it exists: a ViewModel factory, a
 * SettingFrameParamsMapper, a user preferences repository and a credentials repository. The
 * injector keeps one provider per field. injectMembers reads every provider and passes each value
 * to its static setter, which assigns the field directly. The setters are public and static, so
 * the same assignments can be made without an injector instance.
 */
package com.zensario.tsliveen.frames.setting;

import androidx.lifecycle.ViewModelProvider;

import com.zensario.tsliveen.frames.setting.mapper.SettingFrameParamsMapper;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

import com.zensario.login.data.CredentialsRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SettingsItemViewHolder_MembersInjector implements MembersInjector<SettingsItemViewHolder> {
  /**
   * All four providers are stored unresolved, and nothing is fetched until injectMembers runs, so
   * building the injector creates no dependency.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SettingFrameParamsMapper> settingFrameParamsMapperProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  public SettingsItemViewHolder_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingFrameParamsMapper> settingFrameParamsMapperProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.settingFrameParamsMapperProvider = settingFrameParamsMapperProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
  }

  /**
   * This only forwards to the constructor. The parameter order, view model factory first and
   * credentials last, is the same one injectMembers follows.
   */
  public static MembersInjector<SettingsItemViewHolder> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SettingFrameParamsMapper> settingFrameParamsMapperProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider) {
    return new SettingsItemViewHolder_MembersInjector(viewModelFactoryProvider, settingFrameParamsMapperProvider, userPreferencesRepositoryProvider, credentialsRepositoryProvider);
  }

  /**
   * Each provider's get is called once per injection, in field order. A provider that throws
   * therefore leaves later fields unset while earlier ones are already written, and a second
   * injection replaces all four values.
   */
  @Override
  public void injectMembers(SettingsItemViewHolder instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSettingFrameParamsMapper(instance, settingFrameParamsMapperProvider.get());
    injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectCredentialsRepository(instance, credentialsRepositoryProvider.get());
  }

  /**
   * The annotation names the target field by its full path. The assignment compiles only while
   * that field is visible from this package, which SettingsItemViewHolder shares.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.frames.setting.SettingsItemViewHolder.viewModelFactory")
  public static void injectViewModelFactory(SettingsItemViewHolder instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.frames.setting.SettingsItemViewHolder.settingFrameParamsMapper")
  public static void injectSettingFrameParamsMapper(SettingsItemViewHolder instance,
      SettingFrameParamsMapper settingFrameParamsMapper) {
    instance.settingFrameParamsMapper = settingFrameParamsMapper;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.frames.setting.SettingsItemViewHolder.userPreferencesRepository")
  public static void injectUserPreferencesRepository(SettingsItemViewHolder instance,
      UserPreferencesRepository userPreferencesRepository) {
    instance.userPreferencesRepository = userPreferencesRepository;
  }

  /**
   * No null check happens here or in the other setters, so a null value passed in is stored as is.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.frames.setting.SettingsItemViewHolder.credentialsRepository")
  public static void injectCredentialsRepository(SettingsItemViewHolder instance,
      CredentialsRepository credentialsRepository) {
    instance.credentialsRepository = credentialsRepository;
  }
}
