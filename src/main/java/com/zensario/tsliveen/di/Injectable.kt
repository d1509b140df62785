package com.zensario.tsliveen.di

/**
 * Marks an activity whose @Inject fields DependencyInjector fills when it is created.
 */
interface Injectable
