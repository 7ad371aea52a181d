/*
 * Plain pair of id and name with getters and setters; both fields stay null until set.
 */
package cn.melvorio.model;

/**
 * 科目.
 */
public class Subject {
    private String id;
    private String name;

    public Subject() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
