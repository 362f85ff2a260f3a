/*
 * Provides calendar helpers built on java.util.Calendar in the default time zone and locale.
 */
package app.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers shared by the writers and the parsers.
 */
public class DateUtils {

    /**
     * True when both dates fall on the same calendar day; false when either is null.
     */
    public static boolean isSameDay(Date first, Date second) {
        if (first == null || second == null) return false;
        Calendar a = toCalendar(first);
        Calendar b = toCalendar(second);
        // Year plus day of year identifies a calendar day, so 23:59 and 00:01 of the next day
        // differ. The result depends on the device's time zone.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
