package cn.melvorio.model;

/**
 * One discount rule of a MatchDiscount.
 */
public class Favour {
    private String detail;

    public Favour() {
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
