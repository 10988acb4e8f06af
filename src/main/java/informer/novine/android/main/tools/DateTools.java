/*
 * Turns timestamps into display text. getTimeAgo parses a "yyyy-MM-dd HH:mm:ss" string in the
 * device's default time zone and picks a relative phrase from string and plural resources. It
 * returns an empty string when the text can't be parsed or names a future or non-positive time.
 * getDate renders epoch seconds as a 24-hour clock time.
 */
package informer.novine.android.main.tools;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;

import informer.novine.android.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTools {

    /**
     * Spans in milliseconds; the largest, a day, is 86,400,000, which still fits in an int.
     */
    private static final int _A_DAY = 24 * 60 * 60 * 1000;
    private static final int _AN_HOUR = 60 * 60 * 1000;
    private static final int _A_MINUTE = 60 * 1000;
    private static final int _A_SECOND = 1000;

    public static String getTimeAgo(String timeFormated, Context context) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long unixSeconds;
        try {
            Date date = sdf.parse(timeFormated);
            unixSeconds = date.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }// convert seconds to milliseconds
        // Values below 10^12 are taken as seconds and scaled to milliseconds; for any date this
        // format parses in the usual range the test holds, so parsed times are always scaled.
        if (unixSeconds < 1000000000000L) {
            unixSeconds *= 1000;
        }

        long now = System.currentTimeMillis();
        // A future time or one at or before the epoch gives an empty string rather than a negative
        // age.
        if (unixSeconds > now || unixSeconds <= 0) {
            return "";
        }

        Resources resources = context.getResources();

        final long diff = now - unixSeconds;
        if (diff < _A_MINUTE) {
            return resources.getString(R.string.just_now);
        } else if (diff < _AN_HOUR) {
            // The cast binds to diff before dividing, which is safe because diff is under an hour
            // here; for example 150,000 ms gives 2, used both as plural quantity and as the shown
            // number.
            return resources.getString(R.string.time_ago, resources.getQuantityString(R.plurals.minutes, (int) diff / _A_MINUTE, diff / _A_MINUTE));
        } else if (diff < 5 * _AN_HOUR) {
            // Between one and five hours the whole-hour count is shown, so 3 h 59 min reads as 3
            // hours.
            return resources.getString(R.string.time_ago, resources.getQuantityString(R.plurals.hours, (int) diff / _AN_HOUR, diff / _AN_HOUR));
        } else if (diff < _A_DAY) {
            // From five up to 24 hours the answer is "today" whatever the calendar day.
            return resources.getString(R.string.today);
        } else if (diff < 2 * _A_DAY) {
            return resources.getString(R.string.yesterday);
        } else {
            // From 48 hours on, whole days are counted, so 50 hours gives 2 days.
            return resources.getString(R.string.time_ago, resources.getQuantityString(R.plurals.days, (int) (diff / _A_DAY), diff / _A_DAY));
        }
    }

    public static String getDate(long unixSeconds) {
        // The locale does not change the time zone: the hour is still shown in the device's
        // default zone.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);

        // convert seconds to milliseconds
        calendar.setTimeInMillis(unixSeconds * 1000);
        return DateFormat.format("HH:mm:ss", calendar).toString();
    }
}
