/*
 * Holds one weekday's free time for the weekly timetable: an int day-of-week value and the free
 * hours kept as a single string, with plain accessors.
 */
package cn.melvorio.model;

/**
 * @desc: 保存时间表一周每天的空闲时间数据
 */
public class FreeTimeAll {
    private int dayOfWeek;
    private String freeHour;

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getFreeHour() {
        return freeHour;
    }

    public void setFreeHour(String freeHour) {
        this.freeHour = freeHour;
    }
}
