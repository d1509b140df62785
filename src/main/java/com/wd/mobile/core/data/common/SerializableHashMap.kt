package com.wd.mobile.core.data.common

import java.io.Serializable

/** A HashMap that DTOs can declare as a Serializable field type. */
class SerializableHashMap<K, V> : HashMap<K, V>(), Serializable
