// Stand-in for the calendar list view library's date picker controller (the app names it c_2):
// a() gives the last year shown, a(y, m, d) hears each tapped day (month counted from 1), and
// a(range) hears the two days of a range once both are tapped.
package com.andexert.calendarlistview.library;

public interface c_2 {

    int a();

    void a(int year, int month, int day);

    void a(e.b_2<e.a_2> range);
}
