package com.ad.core.companion

/** The kind of the selected companion's resource. */
enum class CompanionResourceType { STATIC, HTML, IFRAME }

/** The companion resource kind the integrator prefers. */
enum class AdCompanionResourceType { HTML, IMAGE, I_FRAME }
