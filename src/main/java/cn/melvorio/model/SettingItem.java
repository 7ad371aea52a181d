/*
 * Plain holder for one row's title and info text, both null until their setters run.
 */
package cn.melvorio.model;

/**
 * One row of the settings list.
 */
public class SettingItem {
    private String title;
    private String info;

    public SettingItem() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
