/*
 * TagParseException for a bad tag value, with either a custom message or one built from the value
 * and the tag name.
 */
package com.obleno.core.f

class UnexpectedTagValueException : TagParseException {

    constructor(message: String) : super(message)
    constructor(unexpectedTagValue: String, tag: String) : super("Unexpected value $unexpectedTagValue for <$tag> tag")
}
