package com.news.screens

import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.news.screens.di.app.GsonModule
import com.news.screens.frames.FrameRegistry
import com.news.screens.models.base.Action
import com.news.screens.models.base.Addition
import com.news.screens.models.base.Background
import com.news.screens.models.base.Theater
import com.news.screens.models.base.VendorExtensions
import com.news.screens.repository.typeadapter.annotations.ColorString
import com.news.screens.util.TypeRegistry
import com.news.screens.util.color.ColorParser

/** ScreenKit's Gson as GsonModule builds it for the component, from the given type registries. */
fun screenKitGson(
    appConfig: SKAppConfig,
    theaters: TypeRegistry<Theater<*, *>> = TypeRegistry(),
    actions: TypeRegistry<Action> = TypeRegistry(),
    additions: TypeRegistry<Addition> = TypeRegistry(),
    backgrounds: TypeRegistry<Background> = TypeRegistry()
): Gson {
    val module = GsonModule()
    val colorParser = object : ColorParser {
        override fun parse(colorString: String): Int = Color.parseColor(colorString)
    }
    return module.provideGson(
        appConfig,
        GsonBuilder(),
        module.provideFramesRuntimeTypeAdapterFactory(FrameRegistry()),
        module.provideContentEntryRuntimeTypeAdapterFactory(),
        module.provideVendorExtensionsTypeAdapter(VendorExtensions::class.java),
        module.providesTheaterRuntimeTypeAdapterFactory(theaters),
        module.provideAdditionsRuntimeTypeAdapterFactory(additions),
        module.provideActionsRuntimeTypeAdapterFactory(actions),
        module.provideBackgroundsRuntimeTypeAdapterFactory(backgrounds),
        module.provideVerifyTypeAdapterFactory(mapOf(ColorString::class.java to module.provideColorStringValidator(colorParser)))
    )
}
