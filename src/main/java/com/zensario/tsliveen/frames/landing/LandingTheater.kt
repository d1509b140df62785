/*
 * Declares the sign-up and sign-in callbacks that the landing buttons call on the hosting context.
 */
package com.zensario.tsliveen.frames.landing

interface LandingTheater {

    fun performSignUp()

    fun performSignIn()

}
