package cn.melvorio.model;

/**
 * A time range picked on the ChooseTime screen, as HH:mm texts.
 */
public class TimeBean {
    private String start;
    private String end;

    public TimeBean() {
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
