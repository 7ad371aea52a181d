package cn.melvorio.model;

import java.util.List;

/**
 * The discounts that apply to a course and the number of students already enrolled.
 */
public class MatchDiscount {
    private List<Favour> discount;
    private int studentCount;

    public MatchDiscount() {
    }

    public List<Favour> getDiscount() {
        return discount;
    }

    public void setDiscount(List<Favour> discount) {
        this.discount = discount;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }
}
