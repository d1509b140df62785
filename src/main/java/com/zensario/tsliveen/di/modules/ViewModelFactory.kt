/*
 * Creates ViewModels from a multibound map of class to Provider. create first tries an exact key,
 * then the first registered subclass of the requested class, and throws IllegalArgumentException
 * when neither exists.
 */
package com.zensario.tsliveen.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject
constructor(private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator : Provider<ViewModel>? = creators[modelClass]

        // Fall back to the first registered class that is a supertype of the requested one
        if(creator == null){
            val t = creators.entries.firstOrNull {
                modelClass.isAssignableFrom(it.key)
            }
            creator = t?.value
        }

        if(creator != null){
            @Suppress("UNCHECKED_CAST")
            return creator.get() as T
        }
        throw(IllegalArgumentException("unknown model class $modelClass"))
    }

}
