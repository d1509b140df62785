package com.welredor.android.common.room.converters

/** Room converter: a segment list is stored as comma-separated numbers. */
object ListIntConverter {
    fun toFlattenedList(list: List<Int>?): String? = list?.joinToString(",")

    fun fromFlattenedList(value: String?): List<Int>? =
        value?.split(',')?.filter { it.isNotBlank() }?.map { it.trim().toInt() }
}
