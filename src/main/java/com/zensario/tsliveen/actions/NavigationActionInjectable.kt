/*
 * Field holder filled by dependency injection, so WDNavigationAction can obtain the theater
 * mapper.
 */
package com.zensario.tsliveen.actions

import com.zensario.tsliveen.ui.navigation.TheaterIdToNavigationTypeMapper

import javax.inject.Inject

class NavigationActionInjectable {

    @Inject
    lateinit var theaterIdToNavigationTypeMapper: TheaterIdToNavigationTypeMapper

}
