/*
 * Formats event text for display in the default locale. It turns underscore-separated names into
 * spaced words with a capital first letter, 24-hour times into a 12-hour clock, and year-month-day
 * dates into weekday, month and day labels.
 */
package org.jaldelia.app.events;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class EventUtils {
    public static String toTitleCase(String str) {

        // Only the very first character is upper-cased, and everything else is kept as is:
        // "english_lits" becomes "English lits".
        String[] strArray = str.split("_");
        StringBuilder builder = new StringBuilder("");
        for (int i = 0; i < strArray.length; i++) {
            // An empty first piece, as from a leading underscore, takes the else branch and adds a
            // space instead.
            if (i == 0 && strArray[0] != null && strArray[0].length() != 0) {
                builder.append(Character.toUpperCase(strArray[0].charAt(0))).append(strArray[0].substring(1, strArray[0].length()));
            } else {
                builder.append(" ").append(strArray[i]);
            }
        }
        return builder.toString();
    }

    public static String formatTime(String time) {
        // Example: "18:30:00" becomes "6:30 PM"; the AM/PM text follows the default locale.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        Date startTime = null;

        try {
            startTime = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        SimpleDateFormat newFormat = new SimpleDateFormat("h:mm aa", Locale.getDefault());
        return newFormat.format(startTime);

    }

    public static String formatDate(String date) {

        // A yyyy-MM-dd input comes out as weekday, short month and two-digit day, keeping the
        // trailing space from the pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date startDate = null;

        try {
            startDate = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        SimpleDateFormat newFormat = new SimpleDateFormat("EEE, MMM dd ", Locale.getDefault());
        return newFormat.format(startDate);

    }
}
