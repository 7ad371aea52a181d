/*
 * Groups the lists of the school encyclopedia page: banner, policy and info articles, plus exam
 * papers, which are SchoolData entries rather than Article. Each setter keeps the given list
 * reference and each getter hands it back unchanged, so the lists are shared with callers and stay
 * null until set.
 */
package cn.melvorio.model.v2;

import java.util.List;

/**
 * The school encyclopedia page (treasure/schoolPageData).
 */
public class SchoolBaikeData {
    private List<Article> banners;
    private List<Article> schoolPolicys;
    private List<Article> schoolInfos;
    private List<ExamPaper> examPapers;

    public SchoolBaikeData() {
    }

    public List<Article> getBanners() {
        return banners;
    }

    public void setBanners(List<Article> banners) {
        this.banners = banners;
    }

    public List<Article> getSchoolPolicys() {
        return schoolPolicys;
    }

    public void setSchoolPolicys(List<Article> schoolPolicys) {
        this.schoolPolicys = schoolPolicys;
    }

    public List<Article> getSchoolInfos() {
        return schoolInfos;
    }

    public void setSchoolInfos(List<Article> schoolInfos) {
        this.schoolInfos = schoolInfos;
    }

    public List<ExamPaper> getExamPapers() {
        return examPapers;
    }

    public void setExamPapers(List<ExamPaper> examPapers) {
        this.examPapers = examPapers;
    }
}
