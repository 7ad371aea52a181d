// Stand-in for the calendar list view library's day types (the app names them e.a_2, a picked day,
// and e.b_2, the first and last day of a picked range).
package com.andexert.calendarlistview.library;

import java.util.Calendar;
import java.util.Date;

public class e {

    public static class a_2 {
        private final int year;
        private final int month;
        private final int day;

        a_2(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        /** The day as a Date at midnight. */
        public Date a() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month - 1, day);
            return calendar.getTime();
        }
    }

    public static class b_2<K> {
        private K first;
        private K last;

        public K a() {
            return first;
        }

        public K b() {
            return last;
        }

        void setFirst(K first) {
            this.first = first;
        }

        void setLast(K last) {
            this.last = last;
        }
    }
}
