package com.wd.mobile.core.data.activity

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

class WeakReferenceDelegate<T> {
	private var weakReference: WeakReference<T>? = null

	constructor()

	constructor(value: T) {
		weakReference = WeakReference(value)
	}

	operator fun getValue(thisRef: Any, property: KProperty<*>): T? {
		return weakReference?.get()
	}

	/**
	 * Assigning null stores a reference to null, so getValue returns null afterwards.
	 */
	operator fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
		weakReference = WeakReference(value)
	}
}

/** A property that holds its value weakly, so it never keeps an activity alive. */
fun <T> weakRef(): WeakReferenceDelegate<T> = WeakReferenceDelegate()
