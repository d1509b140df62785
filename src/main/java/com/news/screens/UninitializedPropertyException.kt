/*
 * Signals that a required property, named in the message, was left uninitialized.
 */
package com.news.screens

internal class UninitializedPropertyException(name: String) : IllegalArgumentException("$name must be initialized")
