/*
 * Holds an hour, minute and second with no date and no validation. Values are built from the
 * current time or a Calendar, and toMillis converts them back to epoch milliseconds for today.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Calendar;

public class TimeOfDay implements Serializable {
    public int hour;
    public int second;
    public int minute;

    public static TimeOfDay now() {
        // Second precision only; the current milliseconds are dropped.
        return fromCalendar(Calendar.getInstance());
    }

    public static TimeOfDay fromCalendar(Calendar calendar) {
        return of(
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND)
        );
    }

    public static TimeOfDay of(int hour, int minute, int second) {
        TimeOfDay result = new TimeOfDay();
        result.setHour(hour);
        result.setMinute(minute);
        result.setSecond(second);
        return result;
    }

    public int getMinute() {
        return minute;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public long toMillis() {
        // Uses today's date in the default time zone with milliseconds zeroed. Out-of-range fields
        // roll over under Calendar's default leniency, so minute 75 lands in the next hour.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    @NonNull
    @Override
    public String toString() {
        // No zero padding, so 9:05:03 prints as "9:5:3".
        return hour + ":" + minute + ":" + second;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
