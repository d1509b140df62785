package com.welredor.android.internal.errorreporting;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

public abstract class SourceMapPatterns {

    public static final Regex SOURCE_MAP_COMMENT_REGEX = new Regex("/\\*\\! (.*?) \\*/.*", RegexOption.DOT_MATCHES_ALL);
}
