package text

object StringUtils {
    @JvmStatic
    fun isEmptyOrBlank(value: String?): Boolean = value.isNullOrBlank()
}
