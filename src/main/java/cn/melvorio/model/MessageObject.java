/*
 * Defines one enum constant bound to a fixed string id, which the constructor stores once and
 * getId returns unchanged.
 */
package cn.melvorio.model;

/**
 * 消息里的固定对象: 系统消息都存在与管理员账号 MANAGER_USER 的会话里。
 */
public enum MessageObject {
    MANAGER_USER("sys_manager");

    private final String id;

    MessageObject(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
