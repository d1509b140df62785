/*
 * String helpers for joining a list with a separator and for checking whether text is null or
 * empty.
 */
package app.util3;

import java.util.List;

public class StringUtils {
    
    public static String concatStringsWithSeparator(List<String> strings, String separator) {
        StringBuilder stringUrlBuilder = new StringBuilder();
        // The separator is empty before the first element and set after it, so ["a","b"] joined
        // with "," gives "a,b"; an empty list gives "".
        String seperator = "";
        for (String url : strings) {
            stringUrlBuilder.append(seperator).append(url);
            seperator = separator;
        }
        return stringUrlBuilder.toString();
    }
    
    public static boolean isEmpty(CharSequence chars) {
        return chars == null || chars.length() == 0;
    }
}
