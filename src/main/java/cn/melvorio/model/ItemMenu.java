package cn.melvorio.model;

/**
 * One menu entry: its label, icon resource and the activity class name (or action key) it opens.
 */
public class ItemMenu {
    private String text;
    private int icon;
    private String className;

    public ItemMenu() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
