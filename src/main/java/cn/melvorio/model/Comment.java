/*
 * Plain data holder for one comment. Each field has a getter and setter, and no method validates
 * or derives anything, so a value read is exactly the value last set.
 */
package cn.melvorio.model;

/**
 * A comment on a course or teacher, with the reply to it.
 */
public class Comment {
    private String id;
    private String content;//评价内容
    /**
     * Kept as a raw long; this class does not convert or format it, so callers do that themselves.
     */
    private long createTime;
    private String fromAvatar;
    private String fromName;
    private String toAvatar;
    private String toName;
    /**
     * A float rather than an int, so fractional satisfaction values such as 4.5 are kept as set.
     */
    private float satisfyDegree;//满意度
    private String replyContent;//回复内容

    /**
     * Fields start null or 0, so a comment without a reply returns null from getReplyContent until
     * setReplyContent is called.
     */
    public Comment() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getToAvatar() {
        return toAvatar;
    }

    public void setToAvatar(String toAvatar) {
        this.toAvatar = toAvatar;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public float getSatisfyDegree() {
        return satisfyDegree;
    }

    public void setSatisfyDegree(float satisfyDegree) {
        this.satisfyDegree = satisfyDegree;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }
}
