package com.qlzx.mylibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ToolUtil {

    /**
     * The Unix time in seconds of a date written in the given pattern, or 0 if it does not parse.
     */
    public static long getTimeStamp(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
