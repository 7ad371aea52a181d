/*
 * Groups four ThirdBindStatus values, one per external account kind, behind plain getters and
 * setters; unlike its neighbours it is not Parcelable.
 */
package cn.melvorio.model;

public class BindStatus {
    /**
     * No defaults are assigned, so each getter returns null until its setter runs.
     */
    private ThirdBindStatus aliPayStatus;
    private ThirdBindStatus qqStatus;
    private ThirdBindStatus weiboStatus;
    private ThirdBindStatus weixinStatus;

    public ThirdBindStatus getAliPayStatus() {
        return this.aliPayStatus;
    }

    public void setAliPayStatus(ThirdBindStatus aliPayStatus) {
        this.aliPayStatus = aliPayStatus;
    }

    public ThirdBindStatus getQqStatus() {
        return this.qqStatus;
    }

    public void setQqStatus(ThirdBindStatus qqStatus) {
        this.qqStatus = qqStatus;
    }

    public ThirdBindStatus getWeiboStatus() {
        return this.weiboStatus;
    }

    public void setWeiboStatus(ThirdBindStatus weiboStatus) {
        this.weiboStatus = weiboStatus;
    }

    public ThirdBindStatus getWeixinStatus() {
        return this.weixinStatus;
    }

    public void setWeixinStatus(ThirdBindStatus weixinStatus) {
        this.weixinStatus = weixinStatus;
    }
}
