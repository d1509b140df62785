/*
 * Builds the app's one Gson instance and the polymorphic type adapter factories it uses to turn
 * JSON objects into subclasses of actions, additions, backgrounds, frame params, theaters, content
 * entries and vendor extensions. Most RuntimeTypeAdapterFactory providers read a registry and map
 * each registered label to its class, keyed on the JSON "type" field. Validators contributed into
 * a named map feed VerifyTypeAdapterFactory. provideGson then stacks all the factories on the
 * injected GsonBuilder. The factory providers are unscoped, so each injection builds a fresh
 * factory, while the Gson itself is a singleton.
 */
package com.news.screens.di.app

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.news.screens.SKAppConfig
import com.news.screens.frames.FrameRegistry
import com.news.screens.models.base.Action
import com.news.screens.models.base.Addition
import com.news.screens.models.base.Background
import com.news.screens.models.base.ContentEntry
import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.Theater
import com.news.screens.models.base.VendorExtensions
import com.news.screens.models.styles.Height
import com.news.screens.repository.typeadapter.ConcreteTypeRuntimeTypeAdapterFactory
import com.news.screens.repository.typeadapter.FrameListTypeAdapterFactory
import com.news.screens.repository.typeadapter.FrameStyleTypeAdapterFactory
import com.news.screens.repository.typeadapter.HeightTypeAdapter
import com.news.screens.repository.typeadapter.MarginTypeAdapterFactory
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import com.news.screens.repository.typeadapter.VerifyTypeAdapterFactory
import com.news.screens.repository.typeadapter.WrappableColumnSpanTypeAdapterFactory
import com.news.screens.repository.typeadapter.annotations.ColorString
import com.news.screens.repository.typeadapter.validators.ColorStringValidator
import com.news.screens.repository.typeadapter.validators.FieldValidator
import com.news.screens.util.TypeRegistry
import com.news.screens.util.color.ColorParser
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import javax.inject.Named
import javax.inject.Singleton

/**
 * The dagger module that provides the Gson object and its related classes.
 */
@Module
class GsonModule {

    @Provides
    fun provideActionsRuntimeTypeAdapterFactory(registry: TypeRegistry<Action>): RuntimeTypeAdapterFactory<Action> {
        // The third argument of of() keeps the "type" field in the JSON instead of stripping it.
        // Each registry entry maps its label, the value expected in "type", to its class.
        // registerSubtype throws IllegalArgumentException if a class or a label is registered
        // twice.
        val factory = RuntimeTypeAdapterFactory.of(Action::class.java, "type", true)
        registry.forEach { factory.registerSubtype(it.type, it.label) }
        return factory
    }

    @Provides
    fun provideAdditionsRuntimeTypeAdapterFactory(registry: TypeRegistry<Addition>): RuntimeTypeAdapterFactory<Addition> {
        // Same pattern as for actions: the registry's labels select the concrete Addition class.
        val factory = RuntimeTypeAdapterFactory.of(Addition::class.java, "type", true)
        registry.forEach { factory.registerSubtype(it.type, it.label) }
        return factory
    }

    @Provides
    fun provideBackgroundsRuntimeTypeAdapterFactory(registry: TypeRegistry<Background>): RuntimeTypeAdapterFactory<Background> {
        // Same pattern again, here for Background subtypes.
        val factory = RuntimeTypeAdapterFactory.of(Background::class.java, "type", true)
        registry.forEach { factory.registerSubtype(it.type, it.label) }
        return factory
    }

    @Provides
    @IntoMap
    @ClassKey(ColorString::class)
    @Named("validators")
    fun provideColorStringValidator(colorParser: ColorParser): FieldValidator {
        // Adds one entry to the "validators" map, keyed by the ColorString annotation class.
        // provideVerifyTypeAdapterFactory receives that map as a whole.
        return ColorStringValidator(colorParser)
    }

    @Provides
    fun provideContentEntryRuntimeTypeAdapterFactory(): RuntimeTypeAdapterFactory<ContentEntry> {
        // No subtypes are registered in this method, so the factory knows only the base
        // ContentEntry class and the "type" field name.
        return RuntimeTypeAdapterFactory.of(ContentEntry::class.java, "type", true)
    }

    @Provides
    fun provideFramesRuntimeTypeAdapterFactory(frameRegistry: FrameRegistry): RuntimeTypeAdapterFactory<FrameParams> {
        val factory = RuntimeTypeAdapterFactory.of(FrameParams::class.java, "type", true)
        // Here the map key is the label, and the class comes from paramClass() on the first
        // element of each value. A frame registered under a key therefore maps to its own params
        // class.
        frameRegistry.factories.forEach { entry ->
            val stringClassSimpleEntry = entry.value
            val factoryClass = stringClassSimpleEntry.first.paramClass()
            factory.registerSubtype(factoryClass, entry.key)
        }
        return factory
    }

    @Provides
    @Singleton
    fun provideGson(
        appConfig: SKAppConfig,
        gsonBuilder: GsonBuilder,
        frameParamsRuntimeTypeAdapterFactory: RuntimeTypeAdapterFactory<FrameParams>,
        contentEntryRuntimeTypeAdapterFactory: RuntimeTypeAdapterFactory<ContentEntry>,
        extensionsRuntimeTypeAdapterFactory: ConcreteTypeRuntimeTypeAdapterFactory<out VendorExtensions>,
        theaterRuntimeTypeAdapterFactory: RuntimeTypeAdapterFactory<Theater<*, *>>,
        additionsRuntimeTypeAdapterFactory: RuntimeTypeAdapterFactory<Addition>,
        actionsRuntimeTypeAdapterFactory: RuntimeTypeAdapterFactory<Action>,
        backgroundsRuntimeTypeAdapterFactory: RuntimeTypeAdapterFactory<Background>,
        verifyTypeAdapterFactory: VerifyTypeAdapterFactory
    ): Gson {
        // GsonBuilder reverses user-registered factories when it creates Gson, so later
        // registrations are asked first: verifyTypeAdapterFactory gets the first chance at each
        // type, and FrameListTypeAdapterFactory the last among these. FrameStyleTypeAdapterFactory
        // gets the negated flag, so it receives false when orientation frame styles are enabled.
        // In the date pattern, Z expects a numeric offset such as +0000.
        return gsonBuilder
            .registerTypeAdapterFactory(FrameListTypeAdapterFactory(appConfig.skipInvalidFrames))
            .registerTypeAdapter(Height::class.java, HeightTypeAdapter())
            .registerTypeAdapterFactory(MarginTypeAdapterFactory())
            .registerTypeAdapterFactory(FrameStyleTypeAdapterFactory(!appConfig.orientationFrameStylesEnabled))
            .registerTypeAdapterFactory(WrappableColumnSpanTypeAdapterFactory())
            .registerTypeAdapterFactory(frameParamsRuntimeTypeAdapterFactory)
            .registerTypeAdapterFactory(contentEntryRuntimeTypeAdapterFactory)
            .registerTypeAdapterFactory(extensionsRuntimeTypeAdapterFactory)
            .registerTypeAdapterFactory(theaterRuntimeTypeAdapterFactory)
            .registerTypeAdapterFactory(additionsRuntimeTypeAdapterFactory)
            .registerTypeAdapterFactory(actionsRuntimeTypeAdapterFactory)
            .registerTypeAdapterFactory(backgroundsRuntimeTypeAdapterFactory)
            .registerTypeAdapterFactory(verifyTypeAdapterFactory)
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .create()
    }

    @Provides
    fun provideVendorExtensionsTypeAdapter(concreteVendorExtensionsClass: Class<out VendorExtensions>)
            : ConcreteTypeRuntimeTypeAdapterFactory<out VendorExtensions> {
        // Passes the base VendorExtensions class together with the concrete class injected for
        // this component.
        return ConcreteTypeRuntimeTypeAdapterFactory.of(VendorExtensions::class.java, concreteVendorExtensionsClass)
    }

    @Provides
    fun provideVerifyTypeAdapterFactory(@Named("validators") validators: Map<Class<*>, @JvmSuppressWildcards FieldValidator>): VerifyTypeAdapterFactory {
        // @JvmSuppressWildcards on the parameter keeps the map's value type as plain
        // FieldValidator. Without it, Kotlin's wildcard would not match the map that the @IntoMap
        // validator providers build.
        return VerifyTypeAdapterFactory(validators)
    }

    @Provides
    fun providesTheaterRuntimeTypeAdapterFactory(registry: TypeRegistry<Theater<*, *>>): RuntimeTypeAdapterFactory<Theater<*, *>> {
        // Theater is generic, so the base class is the raw Theater class while the factory is
        // typed for Theater<*, *>.
        val factory = RuntimeTypeAdapterFactory.of(Theater::class.java, "type", true)
        registry.forEach { factory.registerSubtype(it.type, it.label) }
        return factory
    }
}
