package com.obleno.core.f

/** A VAST document whose tags don't have the expected shape. */
open class TagParseException(message: String? = null) : Exception(message)
