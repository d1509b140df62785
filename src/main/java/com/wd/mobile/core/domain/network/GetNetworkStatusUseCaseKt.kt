/*
 * Holds the 3000 ms debounce window for non-Connected network statuses.
 */
@file:JvmName("GetNetworkStatusUseCaseKt")

package com.wd.mobile.core.domain.network

const val DEBOUNCE_TIME_NETWORK_CHANGE = 3000L
