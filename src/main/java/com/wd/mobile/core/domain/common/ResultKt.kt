package com.wd.mobile.core.domain.common
