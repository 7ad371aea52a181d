/*
 * Builds on CustomAttachment with an action string, a text and a nested Target that holds one id.
 * toJson hands CustomParser.systemMsgAttach and the object itself to pack to build the returned
 * string.
 */
package cn.melvorio.model;

/**
 * 系统消息附件(类型2), 也是服务端自定义通知的内容: 动作、文字和动作的目标(如机构邀请的请求id、课程id或网址)。
 */
public class SysAttachment extends CustomAttachment {
    private String action;
    private String content;
    private Target target;

    public SysAttachment() {
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Target getTarget() {
        return target;
    }

    public void setTarget(Target target) {
        this.target = target;
    }

    @Override
    public String toJson(boolean send) {
        return pack(CustomParser.systemMsgAttach, this);
    }

    /**
     * Target is a static nested class, so it can be created without a SysAttachment; its id stays
     * null until set.
     */
    public static class Target {
        private String id;

        public Target() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
