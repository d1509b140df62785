/*
 * Converts a stored error row into the body of an error report by copying each field across,
 * except the stack trace, which it splits into separate lines.
 */
package com.welredor.android.internal.errorreporting;

import com.welredor.android.internal.errorreporting.api.model.ErrorReportBody;
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity;

import kotlin.text.StringsKt;

public abstract class ErrorEntityMapper {

    public static final ErrorReportBody toErrorReportBody(ErrorEntity entity) {
        String stackTrace = entity.getStackTrace();
        // The stack trace is split on "\n" with no limit, and Kotlin's split keeps trailing empty
        // pieces, so "a\nb\n" gives ["a", "b", ""]. A null trace stays null rather than becoming
        // an empty list.
        return new ErrorReportBody(entity.getPlatform(), entity.getSdkVersion(), entity.getQlRuntimeVersion(), entity.getWelredorJavascriptVersion(), entity.getTimeStamp(), entity.getUserId(), entity.getErrorMessage(), stackTrace == null ? null : StringsKt.split(stackTrace, new String[]{"\n"}, false, 0), entity.getAdditionDetails(), entity.getHostApp(), entity.getDevice());
    }
}
