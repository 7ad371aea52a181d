/*
 * Carries a gift message's fields and turns them into the type-and-data envelope built by
 * CustomAttachment.pack.
 */
package cn.melvorio.model;

/**
 * 礼物消息附件(类型1): 礼物名称、图片和送礼人的名称、头像。
 */
public class GiftAttachment extends CustomAttachment {
    /**
     * This type field is separate from the envelope type passed to pack, which here is always
     * CustomParser.giftAttach.
     */
    private String type;
    private String content;
    private String url;
    private String userName;
    private String userAvater;

    public GiftAttachment() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvater() {
        return userAvater;
    }

    public void setUserAvater(String userAvater) {
        this.userAvater = userAvater;
    }

    @Override
    public String toJson(boolean send) {
        return pack(CustomParser.giftAttach, this);
    }
}
