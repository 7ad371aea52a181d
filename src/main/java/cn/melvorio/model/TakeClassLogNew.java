/*
 * Pairs a lesson's time index with its detail text in a Serializable bean. Each field has one
 * getter and one setter, and there is no other behaviour.
 */
package cn.melvorio.model;

import java.io.Serializable;

public class TakeClassLogNew implements Serializable {

    /**
     * courseTimeIndex : 0
     * courseDetail : string
     */

    private int courseTimeIndex;
    private String courseDetail;

    public int getCourseTimeIndex() {
        return courseTimeIndex;
    }

    public void setCourseTimeIndex(int courseTimeIndex) {
        this.courseTimeIndex = courseTimeIndex;
    }

    public String getCourseDetail() {
        return courseDetail;
    }

    public void setCourseDetail(String courseDetail) {
        this.courseDetail = courseDetail;
    }
}
