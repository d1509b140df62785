package com.wd.mobile.frames.frames.stations.carousel;

import androidx.lifecycle.MutableLiveData;

import com.news.screens.ui.tools.ImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CarouselAdapter_Factory implements Factory<CarouselAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<MutableLiveData<Integer>> selectedItemProvider;

  public CarouselAdapter_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<MutableLiveData<Integer>> selectedItemProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.selectedItemProvider = selectedItemProvider;
  }

  @Override
  public CarouselAdapter get() {
    // Both providers are resolved on every get(). Adapters share one selected-item LiveData only
    // if that binding is scoped.
    return newInstance(imageLoaderProvider.get(), selectedItemProvider.get());
  }

  public static CarouselAdapter_Factory create(Provider<ImageLoader> imageLoaderProvider,
      Provider<MutableLiveData<Integer>> selectedItemProvider) {
    return new CarouselAdapter_Factory(imageLoaderProvider, selectedItemProvider);
  }

  /**
   * Takes the dependencies as plain arguments, so callers can build an adapter without any
   * Provider.
   */
  public static CarouselAdapter newInstance(ImageLoader imageLoader,
      MutableLiveData<Integer> selectedItem) {
    return new CarouselAdapter(imageLoader, selectedItem);
  }
}
