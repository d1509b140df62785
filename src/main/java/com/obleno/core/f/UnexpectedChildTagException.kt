/*
 * TagParseException for a misplaced child tag, with either a custom message or one built from the
 * child and parent tag names.
 */
package com.obleno.core.f

class UnexpectedChildTagException : TagParseException {

    constructor(message: String): super(message)
    constructor(unexpectedTag: String, parentTag: String) : super("Unexpected tag <$unexpectedTag> found as child of <$parentTag> tag")
}
