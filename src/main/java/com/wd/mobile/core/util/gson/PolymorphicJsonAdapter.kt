/*
 * Lets Gson read and write a base class annotated with JsonType. Reading takes the discriminator
 * property from the incoming object, matches it against the listed JsonSubtype entries and hands
 * the JSON back to the context with the matched concrete class. Writing rebuilds a flat object
 * from the primitive fields of the context's own serialization.
 */
package com.wd.mobile.core.util.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.full.memberProperties

class PolymorphicJsonAdapter<T : Any>(private val clazz: KClass<*>) : JsonDeserializer<T>, JsonSerializer<T> {

    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): T {
        return try {
            // Reads the annotation from the class passed to the constructor, not from the runtime
            // type Gson supplies.
            val jsonType = clazz.annotations.filterIsInstance<JsonType>().firstOrNull()
                ?: throw IllegalArgumentException("Class [${clazz.simpleName}] not annotated with @JsonType")

            // Throws if the JSON is not an object or the property is absent or not a string; the
            // catch below wraps all such failures.
            val typeName: String = json.asJsonObject.get(jsonType.property).asString
            val subtypes = jsonType.subtypes

            if (subtypes.isEmpty()) {
                throw IllegalArgumentException("Class [${clazz.simpleName}] has no subtypes")
            }

            // The comparison is case-sensitive, and the first entry wins if two entries share a
            // type string.
            val jsonSubtype = subtypes.firstOrNull {
                it.type == typeName
            } ?: throw IllegalArgumentException("Class [${clazz.simpleName}] has no subtype [$typeName]")

            context.deserialize<T>(json, jsonSubtype.clazz.java)
        } catch (error: Exception) {
            // Every failure, including the IllegalArgumentExceptions above, leaves as a
            // JsonParseException with the original as its cause.
            throw JsonParseException("Failed deserialize json: ${error.message}", error)
        }
    }

    override fun serialize(src: T, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonObject().apply {
            src::class.memberProperties.forEach {
                // Serializes the whole object once per property and keeps that property only if
                // its value is a JSON primitive, so nested objects, arrays and nulls are dropped;
                // with a null context the result is an empty object.
                context?.serialize(src)?.asJsonObject?.get(it.name)?.takeIf { element -> element.isJsonPrimitive }?.asJsonPrimitive?.also { json ->
                    add(it.name, json)
                }
            }
        }
    }
}
