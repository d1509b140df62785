package com.wd.mobile.marketing.data.welredor

/** The keys of the page properties sent to Welredor; user fields nest under [USER]. */
enum class UserPropertiesType(val type: String) {
    BRAND("brand"),
    PAGE_VIEW_ID("page_view_id"),
    USER("user"),
    USER_AGE("age"),
    USER_GENDER("gender"),
    USER_STATUS("status"),
}
