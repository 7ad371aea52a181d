/*
 * Stores one system message as a Realm row keyed by messageId, with its type, routing texts,
 * content, timing and read flag. The only public setter is setIsread, which goes through realmSet$
 * so that a managed object updates the database. Every other field is reached only through the
 * realmGet$ and realmSet$ pairs.
 */
package cn.melvorio.model.db;

import io.realm.CoustomSysMessageRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 系统消息，按messageId存储。
 */
public class CoustomSysMessage extends RealmObject implements CoustomSysMessageRealmProxyInterface {

    /**
     * Realm allows only one row per messageId, so a message with a repeated id maps onto the
     * stored row.
     */
    @PrimaryKey
    private String messageId;
    private String userId;//用户id
    private String messageType;
    /**
     * trigger, action and target are kept as plain Strings, and nothing in this class interprets
     * them.
     */
    private String trigger;
    private String action;
    private String target;
    private String content;
    /**
     * A raw long whose unit is not given here, and nothing in this class compares it with the
     * current time.
     */
    private long expireTime;
    private long createTime;
    /**
     * The parameters are held as a single String, not as parsed fields.
     */
    private String messageParams;
    /**
     * This field is separate from isread and starts as false.
     */
    private boolean notification;
    /**
     * Any value other than 1 counts as unread, so a new object starts out unread at 0.
     */
    private int isread;//是否已读，已读为1

    /**
     * Realm needs a public no-argument constructor.
     */
    public CoustomSysMessage() {
    }

    /**
     * Routes through realmSet$, so on a managed object the call must run inside a Realm write
     * transaction.
     */
    public void setIsread(int isread) {
        realmSet$isread(isread);
    }

    @Override
    public String realmGet$messageId() {
        return messageId;
    }

    @Override
    public void realmSet$messageId(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public String realmGet$messageType() {
        return messageType;
    }

    @Override
    public void realmSet$messageType(String messageType) {
        this.messageType = messageType;
    }

    @Override
    public String realmGet$trigger() {
        return trigger;
    }

    @Override
    public void realmSet$trigger(String trigger) {
        this.trigger = trigger;
    }

    @Override
    public String realmGet$action() {
        return action;
    }

    @Override
    public void realmSet$action(String action) {
        this.action = action;
    }

    @Override
    public String realmGet$target() {
        return target;
    }

    @Override
    public void realmSet$target(String target) {
        this.target = target;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public long realmGet$expireTime() {
        return expireTime;
    }

    @Override
    public void realmSet$expireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String realmGet$messageParams() {
        return messageParams;
    }

    @Override
    public void realmSet$messageParams(String messageParams) {
        this.messageParams = messageParams;
    }

    @Override
    public boolean realmGet$notification() {
        return notification;
    }

    @Override
    public void realmSet$notification(boolean notification) {
        this.notification = notification;
    }

    @Override
    public int realmGet$isread() {
        return isread;
    }

    @Override
    public void realmSet$isread(int isread) {
        this.isread = isread;
    }
}
