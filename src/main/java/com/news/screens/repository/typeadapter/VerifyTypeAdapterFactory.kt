/*
 * Gson factory that wraps every type's adapter so each value read is checked if it implements
 * Verifiable. The check is done by a companion class with the same name plus a _Verifier suffix.
 * That class's verify method is found by reflection once per class, cached, and invoked statically
 * with the value and the validators map. Exceptions thrown inside verify are rethrown as
 * JsonSyntaxException, so Gson callers see a parse error.
 */
package com.news.screens.repository.typeadapter

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.news.screens.repository.typeadapter.validators.FieldValidator
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

class VerifyTypeAdapterFactory(internal val validators: Map<Class<*>, FieldValidator>) :
        TypeAdapterFactory {
    /**
     * Cache of verify methods keyed by value class, shared by every adapter this factory creates.
     */
    private val verifiers = ConcurrentHashMap<Class<*>, Method>()

    internal fun getVerifierFunctionFor(clazz: Class<*>): Method =
            verifiers[clazz] ?: run {
                // For example, class Article in package a.b maps to a.b.Article_Verifier;
                // simpleName gives a nested class only its own name.
                val fullName = "${clazz.`package`?.name}.${clazz.simpleName}"
                val className = "${fullName}_Verifier"
                val method = try {
                    // The first public method named verify is taken, and its parameters are not
                    // checked here.
                    Class.forName(className).methods.first { it.name == "verify" }
                } catch (exception: ClassNotFoundException) {
                    throw IllegalStateException(
                            "$fullName should have a verifier generated, but it doesn't")
                }
                // If another thread cached a method first, putIfAbsent returns that one, so all
                // callers share it.
                verifiers.putIfAbsent(clazz, method)
                        ?: method
            }

    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        val delegate = gson.getDelegateAdapter(this, type)

        return object : TypeAdapter<T>() {
            override fun read(jsonReader: JsonReader): T? {
                val value = delegate.read(jsonReader)

                if (value is Verifiable) {
                    try {
                        // The null receiver requires verify to be static, and the lookup uses the
                        // value's runtime class rather than T.
                        getVerifierFunctionFor(value.javaClass).invoke(null, value, validators)
                    } catch (e: InvocationTargetException) {
                        // An InvocationTargetException with no cause throws nothing, and the value
                        // is still returned.
                        e.cause?.let { throw JsonSyntaxException(it) }
                    }
                }

                return value
            }

            override fun write(jsonWriter: JsonWriter, value: T?) = delegate.write(jsonWriter, value)
        }
    }
}
