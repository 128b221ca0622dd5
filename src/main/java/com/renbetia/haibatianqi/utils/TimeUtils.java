/*
 * Static helpers that turn epoch milliseconds or compact date strings into display text. They
 * cover fixed-pattern formatting, Chinese labels for part of day and for relative days, and a
 * count of days between two instants. The methods build their formatters and calendars per call,
 * so they share no state, and results follow the device's default time zone. The parsing methods
 * catch ParseException, print it and return "" (or 0 for differentDays) instead of throwing.
 * getFormatDate produces "MM/dd" strings that getFormatWeek can read back.
 */
package com.renbetia.haibatianqi.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Each call creates its own SimpleDateFormat, so no formatter instance is shared between
     * threads; this matters because SimpleDateFormat holds mutable state while formatting.
     */
    public static String getYYYYMMDDHHMM(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    public static String getYYYYMMDDHHMMSS(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    public static String getYYYYMMDD(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    public static String getYYYYMM(long time) {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date(time));
    }

    public static String getHHMMSS(long time) {
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /**
     * Expects "yyyyMMddHHmm" and maps the hour of that time to a part-of-day word. For example, an
     * input ending in 1430 parses to hour 14, which falls in the 13 to 17 band and returns "下午".
     */
    public static String getChinaTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.CHINA);
        Date trueTime = null;
        try {
            trueTime = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure leaves trueTime null, which is turned into "" here.
        if (trueTime == null) {
            return "";
        }
        String formatHour = "HH";
        // Only the hour is read back, by formatting as "HH" and parsing the integer, so minutes
        // never affect the label.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatHour);
        String strTime = simpleDateFormat.format(trueTime);
        int hour = Integer.parseInt(strTime);
        if (hour >= 0 && hour <= 6) {
            return "凌晨";
        } else if (hour > 6 && hour <= 12) {
            return "上午";
        } else if (hour > 12 && hour < 13) {
            return "中午";
        } else if (hour >= 13 && hour < 18) {
            return "下午";
        } else if (hour >= 18 && hour < 19) {
            return "傍晚";
        } else if (hour >= 19 && hour <= 24) {
            return "晚上";
        } else {
            return "";
        }
    }

      /**
       * Uses the same hour bands as getChinaTime, applied to the current time: hours 0 to 6 and 19
       * upward count as night, everything in between as day.
       */
      public static boolean getNowIsNight() {
        Date date = new Date();
        String formatHour = "HH";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatHour);
        String strTime = simpleDateFormat.format(date);
        int hour = Integer.parseInt(strTime);
        if (hour >= 0 && hour <= 6) {
            return true;
        } else if (hour > 6 && hour <= 12) {
            return false;
        } else if (hour > 12 && hour < 19) {
            return false;
        } else if (hour >= 19 && hour <= 24) {
            return true;
        } else {
            // 不应该存在此情况，先返回false吧
            return false;
        }
    }

    /**
     * Takes "yyyyMMddHHmm" and returns "HH:mm", with two exceptions. It returns "现在" when the time
     * equals the current hour at minute zero, and tomorrow's date as "MM月dd日" when the time is
     * exactly 00:00. For example, at 14:37 an input ending in 1400 gives "现在", while one ending in
     * 1430 gives "14:30".
     */
    public static String getHHMM(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.CHINA);
        try {
            String result = getHHMM(format.parse(time).getTime());
            String nowDate = getNowHHMM();
            if (nowDate.equals(result)) {
                return "现在";
            }
            if ("00:00".equals(result)) {
                // The replacement date comes from the current clock plus one day, not from the
                // parsed input's date.
                result = getNextDayDate();
            }
            return result;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String getNowHHMM() {
        Calendar cal = Calendar.getInstance();
        // Zeroing the minute turns this into the current hour at :00, so in getHHMM only an input
        // that is on the hour can match. Seconds do not matter because only HH:mm is formatted.
        cal.set(Calendar.MINUTE, 0);
        return TimeUtils.getHHMM(cal.getTimeInMillis());
    }

    private static String getNextDayDate() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, 1);
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(cal.getTime());
    }

    public static String getMMdd(long time) {
        return new SimpleDateFormat("M月d日", Locale.CHINA).format(new Date(time));
    }

    /**
     * Expects "yyyyMMdd". Relative labels compare the day of year, a date in the next year counting
     * on from this year's last day. Other days get a weekday name, and unparseable input gives "".
     */
    public static String getWeekDay(String time) {
        String[] weekarr = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(time));
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes
            // weekarr directly; Sunday gives 0 and "周日".
            int week_index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            if (week_index < 0) {
                week_index = 0;
            }
            Calendar now = Calendar.getInstance();
            int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            int today = now.get(Calendar.DAY_OF_YEAR);
            // For example, if today is day 365 of a 365-day year and the date is the first day of
            // the next year, dayOfYear becomes 1 + 365 = 366, which is today + 1 and gives "明天".
            if (calendar.get(Calendar.YEAR) > now.get(Calendar.YEAR)) {
                dayOfYear += now.getActualMaximum(Calendar.DAY_OF_YEAR);
            }
            if (dayOfYear == today) {
                return "今天";
            }
            if (dayOfYear == (today + 1)) {
                return "明天";
            }
            if (dayOfYear == (today + 2)) {
                return "后天";
            }
            // Every date not matched by the three relative checks falls through to its weekday
            // name.
            return weekarr[week_index];
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getTodayMMdd() {
        return new SimpleDateFormat("M月d日E", Locale.CHINA).format(new Date());
    }

    /**
     * Same labelling as getWeekDay, but for "MM/dd" input such as getFormatDate returns. The
     * pattern has no year field, so the date is taken as today or the next one to come.
     */
    public static String getFormatWeek(String time) {
        String[] weekarr = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        SimpleDateFormat format = new SimpleDateFormat("MM/dd", Locale.CHINA);
        try {
            Calendar calendar = Calendar.getInstance();
            // Parsing "MM/dd" alone leaves the year at the 1970 epoch default. Overwriting it with
            // the current year before DAY_OF_WEEK is read is what makes the weekday match this
            // year's calendar.
            calendar.setTime(format.parse(time));
            Calendar now = Calendar.getInstance();
            calendar.set(Calendar.YEAR, now.get(Calendar.YEAR));
            // For example, if today is day 365 of a 365-day year, input "01/01" gives day 1, which
            // is earlier than today. It moves to next year, becomes 1 + 365 = 366 below, equals
            // today + 1, and returns "明天".
            if (calendar.get(Calendar.DAY_OF_YEAR) < now.get(Calendar.DAY_OF_YEAR)) {
                calendar.add(Calendar.YEAR, 1);
            }
            int week_index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            if (week_index < 0) {
                week_index = 0;
            }
            int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            int today = now.get(Calendar.DAY_OF_YEAR);
            if (calendar.get(Calendar.YEAR) > now.get(Calendar.YEAR)) {
                dayOfYear += now.getActualMaximum(Calendar.DAY_OF_YEAR);
            }
            if (dayOfYear == today) {
                return "今天";
            }
            if (dayOfYear == (today + 1)) {
                return "明天";
            }
            if (dayOfYear == (today + 2)) {
                return "后天";
            }
            return weekarr[week_index];
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns today plus the given number of days as "MM/dd"; zero or negative counts give today.
     * For example, 3 days from the 30th of a 31-day month rolls over to day 02 of the next month.
     */
    public static String getFormatDate(int days) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        if (days > 0) {
            calendar.add(Calendar.DAY_OF_YEAR, days);
        }
        return format.format(calendar.getTime());
    }

    public static String getTomorrowDate() {
        // "M.d E" drops leading zeros and adds the locale's short weekday name; the next method
        // differs only in adding two days.
        SimpleDateFormat format = new SimpleDateFormat("M.d E", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        return format.format(calendar.getTime());
    }

    public static String getDayAfterTomorrowDate() {
        SimpleDateFormat format = new SimpleDateFormat("M.d E", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 2);
        return format.format(calendar.getTime());
    }

    public static String getMMdd(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        try {
            // Reformats a "yyyyMMdd" string through the long overload. An input with month 01 and
            // day 05 gives "1月5日", since M and d drop leading zeros.
            return getMMdd(format.parse(time).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getHHMM(long time) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
    }

    public static String milliSecondToDate(long ms, String dateFormat) {
        if (TextUtils.isEmpty(dateFormat)) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        // Uses the default locale, unlike the Locale.CHINA formatters above. An empty or null
        // pattern returns "" before any formatting.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat);
        return dateFormatter.format(calendar.getTime());
    }

    /**
     * 比较日期差
     */
    public static int differentDays(long smallTimeFrom , long milliSecondTo ){
        // Formatting to whole seconds and parsing back drops the milliseconds. Only YEAR and
        // DAY_OF_YEAR are read afterwards, so the result counts calendar-day boundaries rather
        // than elapsed 24-hour periods; 23:00 on one day to 01:00 the next gives 1.
        String timeFrom = milliSecondToDate(smallTimeFrom,"yyyy-MM-dd HH:mm:ss");
        String timeTo = milliSecondToDate(milliSecondTo,"yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatFrom = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatTo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date from = formatFrom.parse(timeFrom);
            Date to = formatTo.parse(timeTo);
            Calendar dateFrom = Calendar.getInstance();
            dateFrom.setTime(from);
            Calendar dateTo = Calendar.getInstance();
            dateTo.setTime(to);
            int fromDay = dateFrom.get(Calendar.DAY_OF_YEAR);
            int toDay = dateTo.get(Calendar.DAY_OF_YEAR);
            int fromYear = dateFrom.get(Calendar.YEAR);
            int toYear = dateTo.get(Calendar.YEAR);
            // Across years, the loop adds the full length of each year from fromYear up to but not
            // including toYear. For example, from day 365 of a common year to day 1 of the next,
            // it adds 365 and returns 365 + (1 − 365) = 1.
            if (fromYear != toYear) {
                int timeDistance = 0 ;
                for(int i = fromYear ; i < toYear ; i ++){
                    // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400.
                    if(i%4==0 && i%100!=0 || i%400==0){    //闰年
                        timeDistance += 366;
                    }
                    else    //不是闰年
                    {
                        timeDistance += 365;
                    }
                }
                return timeDistance + (toDay-fromDay) ;
            }
            else    //同年
            {
                int days = toDay-fromDay;
                System.out.println("判断day2 - day1 : " + days);
                return days;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
