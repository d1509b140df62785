/*
 * A TagParseException subtype that is built without any message argument.
 */
package com.obleno.core.f

class EmptyTagException : TagParseException()
