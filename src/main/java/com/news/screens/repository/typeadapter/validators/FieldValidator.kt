package com.news.screens.repository.typeadapter.validators

/** Checks one annotated member of a parsed model; throws when the value is not valid. */
interface FieldValidator {
    fun validate(data: Any?)
}
