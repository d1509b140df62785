package com.news.screens.repository.typeadapter

/**
 * Marks a model that VerifyTypeAdapterFactory checks after parsing, through its generated
 * `<Model>_Verifier` class.
 */
interface Verifiable
