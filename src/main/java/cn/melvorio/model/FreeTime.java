package cn.melvorio.model;

/**
 * A teacher's free hours on one weekday; freeHour is a comma-separated list of hours.
 */
public class FreeTime {
    private String freeHour;

    public FreeTime() {
    }

    public String getFreeHour() {
        return freeHour;
    }

    public void setFreeHour(String freeHour) {
        this.freeHour = freeHour;
    }
}
