/*
 * Immutable bundle of user and page-view fields passed to WelredorRepository.setUserData.
 */
package com.wd.mobile.core.domain.welredor.model

class UserProperties(
    val brand: String,
    val status: String,
    val userAge: String,
    val userGender: String,
    val pageViewId: String,
    val cpn: String
)
