/*
 * Groups the three article lists of the recommend page. Each setter keeps the given list reference
 * and each getter returns that same reference with no copy, so changes made through a returned
 * list show up here, and any list may be null.
 */
package cn.melvorio.model.v2;

import java.util.List;

/**
 * The recommend page (treasure/recommendPageData).
 */
public class RecommendData {
    private List<Article> banners;
    private List<Article> headlines;
    private List<Article> hotArticles;

    public RecommendData() {
    }

    public List<Article> getBanners() {
        return banners;
    }

    public void setBanners(List<Article> banners) {
        this.banners = banners;
    }

    public List<Article> getHeadlines() {
        return headlines;
    }

    public void setHeadlines(List<Article> headlines) {
        this.headlines = headlines;
    }

    public List<Article> getHotArticles() {
        return hotArticles;
    }

    public void setHotArticles(List<Article> hotArticles) {
        this.hotArticles = hotArticles;
    }
}
