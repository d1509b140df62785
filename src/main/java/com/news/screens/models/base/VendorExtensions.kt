package com.news.screens.models.base

import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

/**
 * Vendor specific data of a collection or article; an app names its own subclass through
 * ScreenKitApplication.vendorExtensionsType().
 */
open class VendorExtensions : Serializable, Verifiable
