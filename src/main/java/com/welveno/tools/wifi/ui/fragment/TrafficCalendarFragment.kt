/*
 * Builds the dates for today and the next six days and loads their restrictions in a coroutine. It
 * then shows the first result's city and one line per day. The companion is called from outside
 * with an activity: it separately asks for calendar access and inserts a repeating daily event
 * once.
 */
package com.welveno.tools.wifi.ui.fragment

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welveno.base.util.MMKVUtil
import com.welveno.tools.R
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.base.BaseViewModel
import com.welveno.tools.fragment.loadRestrictions
import com.welveno.tools.fragment.restrictionText
import com.welveno.tools.util.TimeUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch
import unnamed.PermissionHelper

/**
 * The restriction calendar tab: the plate numbers the first city that restricts keeps off the
 * road on each of the next seven days.
 */
class TrafficCalendarFragment : BaseFragment<BaseViewModel<*>>() {
    companion object {
        private const val DAYS = 7
        private const val KEY_REMINDER = "traffic_calendar_reminder"

        fun newInstance() = TrafficCalendarFragment()

        /**
         * Asks for the calendar permission; once it is granted, puts a daily reminder to look at
         * the restrictions into the phone's calendar, one time only.
         */
        fun openPermission(activity: FragmentActivity) {
            PermissionHelper.init(activity)
                .permissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                .request { allGranted, _, _ ->
                    if (allGranted) addReminder(activity)
                }
        }

        private fun addReminder(context: Context) {
            // Once the flag is set, later grants insert nothing; the flag is written only after a
            // successful insert, so a failed insert is tried again on the next grant.
            if (MMKVUtil.get(KEY_REMINDER, false) as Boolean) return
            val resolver = context.contentResolver
            // Takes the first calendar the provider lists; with no calendars, or a null cursor, it
            // returns without setting the flag.
            val calendarId = resolver.query(
                CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null
            )?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return
            // The event starts today at hour 8, minute 0, in the device's time zone, and the daily
            // rule repeats it from there.
            val start = Calendar.getInstance()
            start.set(Calendar.HOUR_OF_DAY, 8)
            start.set(Calendar.MINUTE, 0)
            val values = ContentValues()
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId)
            values.put(CalendarContract.Events.TITLE, "查看今日限行")
            values.put(CalendarContract.Events.DTSTART, start.timeInMillis)
            // Recurring events in the calendar provider take a duration rather than an end time;
            // PT15M is fifteen minutes.
            values.put(CalendarContract.Events.DURATION, "PT15M")
            values.put(CalendarContract.Events.RRULE, "FREQ=DAILY")
            // The calendar provider requires a time zone when an event is inserted.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            if (resolver.insert(CalendarContract.Events.CONTENT_URI, values) != null) {
                MMKVUtil.save(KEY_REMINDER, true)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_tab_calendar

    override fun initView() = Unit

    override fun initDataObserver() = Unit

    override fun loadData() {
        val tvCity = requireView().findViewById<TextView>(R.id.tv_calendar_city)
        val tvDays = requireView().findViewById<TextView>(R.id.tv_calendar_days)
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val dates = (0 until DAYS).map { day ->
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, day)
            format.format(calendar.time)
        }
        launch {
            val results = loadRestrictions(dates)
            tvCity.text = results?.firstOrNull()?.city ?: "--"
            // The labels rely on results being in date order: index 0 is today, so TimeUtil shifts
            // by the same offset. A null list shows the failure text, and "--" for the city.
            tvDays.text = results?.mapIndexed { day, result ->
                "${TimeUtil.getDelayDay(day)} ${TimeUtil.getDelayWeek(day)}  ${restrictionText(result)}"
            }?.joinToString("\n") ?: "加载失败"
        }
    }
}
