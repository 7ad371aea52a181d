/*
 * Pairs a drawable resource id with the emoji text it stands for, both set once in the
 * constructor.
 */
package cn.melvorio.model;

/**
 * 一个表情: 图标资源和它代表的表情文字。
 */
public class EmojiBean {
    public int icon;
    public String emoji;

    public EmojiBean(int icon, String emoji) {
        this.icon = icon;
        this.emoji = emoji;
    }
}
