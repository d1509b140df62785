package com.news.screens.ui.theater;

import com.news.screens.SKAppConfig;
import com.news.screens.di.viewmodel.TheaterActivityViewModelFactory;
import com.news.screens.events.EventBus;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.repository.repositories.TheaterRepository;
import com.news.screens.ui.Router;
import com.news.screens.ui.misc.TextScaleCycler;
import com.news.screens.ui.screen.fragment.BarStyleApplier;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.appreviewprompt.AppReviewPromptManager;
import com.news.screens.util.styles.ColorStyleHelper;

import dagger.internal.DaggerGenerated;

/**
 * Written by hand in the style of Dagger's output: the field injection of a [TheaterActivity] subclass
 * that a host app's graph injects as a whole. The fields live in the activity's [TheaterActivity.Injected]
 * holder, which this fills.
 */
@DaggerGenerated
public final class TheaterActivity_MembersInjector {
  private TheaterActivity_MembersInjector() {
  }

  public static void injectAppConfig(TheaterActivity instance, SKAppConfig appConfig) {
    instance.membersInjected.appConfig = appConfig;
  }

  public static void injectRouter(TheaterActivity instance, Router router) {
    instance.membersInjected.router = router;
  }

  public static void injectTextScaleCycler(TheaterActivity instance, TextScaleCycler textScaleCycler) {
    instance.membersInjected.textScaleCycler = textScaleCycler;
  }

  public static void injectImageLoader(TheaterActivity instance, ImageLoader imageLoader) {
    instance.membersInjected.imageLoader = imageLoader;
  }

  public static void injectRequestParamsBuilder(TheaterActivity instance, RequestParamsBuilder requestParamsBuilder) {
    instance.membersInjected.requestParamsBuilder = requestParamsBuilder;
  }

  public static void injectColorStyleHelper(TheaterActivity instance, ColorStyleHelper colorStyleHelper) {
    instance.membersInjected.colorStyleHelper = colorStyleHelper;
  }

  public static void injectBarStyleApplier(TheaterActivity instance, BarStyleApplier barStyleApplier) {
    instance.membersInjected.barStyleApplier = barStyleApplier;
  }

  public static void injectAppRepository(TheaterActivity instance, AppRepository appRepository) {
    instance.membersInjected.appRepository = appRepository;
  }

  public static void injectTheaterRepository(TheaterActivity instance, TheaterRepository theaterRepository) {
    instance.membersInjected.theaterRepository = theaterRepository;
  }

  public static void injectEventBus(TheaterActivity instance, EventBus eventBus) {
    instance.membersInjected.eventBus = eventBus;
  }

  public static void injectSchedulersProvider(TheaterActivity instance, SchedulersProvider schedulersProvider) {
    instance.membersInjected.schedulersProvider = schedulersProvider;
  }

  public static void injectTheaterActivityViewModelFactory(TheaterActivity instance, TheaterActivityViewModelFactory theaterActivityViewModelFactory) {
    instance.membersInjected.theaterActivityViewModelFactory = theaterActivityViewModelFactory;
  }

  public static void injectAppReviewPromptManager(TheaterActivity instance, AppReviewPromptManager appReviewPromptManager) {
    instance.membersInjected.appReviewPromptManager = appReviewPromptManager;
  }

  public static void injectTheaterScreensLoadConfig(TheaterActivity instance, TheaterScreensLoadConfig theaterScreensLoadConfig) {
    instance.membersInjected.theaterScreensLoadConfig = theaterScreensLoadConfig;
  }
}
