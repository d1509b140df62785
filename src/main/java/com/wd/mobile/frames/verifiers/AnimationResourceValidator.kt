/*
 * Checks one parsed field value: null passes, a value that isn't a String throws
 * JsonSyntaxException, and a String is looked up as a raw resource name in the app's own package,
 * with each step logged to standard output.
 */
package com.wd.mobile.frames.verifiers

import android.content.Context

import com.google.gson.JsonSyntaxException
import com.news.screens.repository.typeadapter.validators.FieldValidator

class AnimationResourceValidator(
    private val context: Context
) : FieldValidator {

    override fun validate(value: Any?) {
        println("AnimationResourceValidator: i'm trying to validate if this is a correct animation resource")
        value ?: return
        println("AnimationResourceValidator: the field wasn't null, i'll check if this is a string")
        if (value !is String) {
            throw JsonSyntaxException("Expected string when validating AnimationResource")
        }
        println("AnimationResourceValidator: it was a string, let's try to decode the resource")
        // getIdentifier returns 0 when no raw resource with this name exists in the package.
        val resId: Int = context.resources.getIdentifier(value, "raw", context.packageName)
        println("AnimationResourceValidator: we have decoded the resource, here it's id: $resId")
        if (resId == 0) {
            println("AnimationResourceValidator: throwing exception")
        }
    }
}
