/*
 * Plain holder for four lists: banners, public courses, best courses and recommended courses, each
 * with a getter and setter pair.
 */
package cn.melvorio.model.v2;

import cn.melvorio.model.Banner;
import cn.melvorio.model.PublicCourse;

import java.util.List;

public class HomeData {
    private List<Banner> banners;
    /**
     * publicCourses and bestCourses share the PublicCourse element type. All four lists are null
     * until set, and each setter stores the given reference.
     */
    private List<PublicCourse> publicCourses,bestCourses;
    /**
     * Elements are untyped, so callers must check or cast each item themselves.
     */
    private List<Object> recommendCourses;

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public List<PublicCourse> getPublicCourses() {
        return publicCourses;
    }

    public void setPublicCourses(List<PublicCourse> publicCourses) {
        this.publicCourses = publicCourses;
    }

    public List<PublicCourse> getBestCourses() {
        return bestCourses;
    }

    public void setBestCourses(List<PublicCourse> bestCourses) {
        this.bestCourses = bestCourses;
    }

    public List<Object> getRecommendCourses() {
        return recommendCourses;
    }

    public void setRecommendCourses(List<Object> recommendCourses) {
        this.recommendCourses = recommendCourses;
    }
}
