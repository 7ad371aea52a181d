/*
 * Holds one record of a course quit request (who asked, for which course, when it was asked and
 * audited, its status, reasons and refund figures) as a plain mutable bean. It implements
 * Android's Parcelable so it can travel between components in a Bundle or Intent. writeToParcel
 * flattens every field in a fixed order, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The two lists must stay in step when a field is
 * added, removed or reordered.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseQuit implements Parcelable {
    private String id;
    private String courseId;
    private String courseOwnUserId;
    private String userId;
    private int userType;
    /**
     * Read and written as a 64-bit long; it stays 0 until set, so 0 can mean "not set" as well as
     * a real value.
     */
    private long requestTime;
    /**
     * Same handling as requestTime, and also 0 until a setter or the parcel gives it a value.
     */
    private long auditTime;
    private String auditUserId;
    private String reasonDetail;
    private String reason;
    /**
     * Stored as a raw int; this class gives no meaning to its values and does not check them.
     */
    private int status;
    private String checkFailedReason;
    private String orderNo;
    /**
     * Kept as text rather than a number, so this class does no parsing, rounding or arithmetic on
     * the amount; callers must convert it.
     */
    private String refundMoney;
    private int remainingClass;
    private String applicantName;
    private String extendInfo;
    private String cashBack;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseOwnUserId() {
        return courseOwnUserId;
    }

    public void setCourseOwnUserId(String courseOwnUserId) {
        this.courseOwnUserId = courseOwnUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditUserId() {
        return auditUserId;
    }

    public void setAuditUserId(String auditUserId) {
        this.auditUserId = auditUserId;
    }

    public String getReasonDetail() {
        return reasonDetail;
    }

    public void setReasonDetail(String reasonDetail) {
        this.reasonDetail = reasonDetail;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCheckFailedReason() {
        return checkFailedReason;
    }

    public void setCheckFailedReason(String checkFailedReason) {
        this.checkFailedReason = checkFailedReason;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public int getRemainingClass() {
        return remainingClass;
    }

    public void setRemainingClass(int remainingClass) {
        this.remainingClass = remainingClass;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String getCashBack() {
        return cashBack;
    }

    public void setCashBack(String cashBack) {
        this.cashBack = cashBack;
    }

    /**
     * Leaves every String field null and every numeric field 0 until setters fill them.
     */
    public CourseQuit() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because every field is a String or a primitive, so the parcel carries no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel layout. The Parcel constructor must read the same
        // types in the same sequence. writeString accepts null, so unset strings survive the round
        // trip as null.
        dest.writeString(this.id);
        dest.writeString(this.courseId);
        dest.writeString(this.courseOwnUserId);
        dest.writeString(this.userId);
        // Ints and longs are mixed among the strings. Reading a long where an int was written
        // would misalign every field after it.
        dest.writeInt(this.userType);
        dest.writeLong(this.requestTime);
        dest.writeLong(this.auditTime);
        dest.writeString(this.auditUserId);
        dest.writeString(this.reasonDetail);
        dest.writeString(this.reason);
        dest.writeInt(this.status);
        dest.writeString(this.checkFailedReason);
        dest.writeString(this.orderNo);
        dest.writeString(this.refundMoney);
        dest.writeInt(this.remainingClass);
        dest.writeString(this.applicantName);
        dest.writeString(this.extendInfo);
        dest.writeString(this.cashBack);
    }

    /**
     * Used only through CREATOR. It assumes the parcel was produced by writeToParcel of this class
     * and reads fields in exactly that order.
     */
    protected CourseQuit(Parcel in) {
        this.id = in.readString();
        this.courseId = in.readString();
        this.courseOwnUserId = in.readString();
        this.userId = in.readString();
        this.userType = in.readInt();
        this.requestTime = in.readLong();
        this.auditTime = in.readLong();
        this.auditUserId = in.readString();
        this.reasonDetail = in.readString();
        this.reason = in.readString();
        this.status = in.readInt();
        this.checkFailedReason = in.readString();
        this.orderNo = in.readString();
        this.refundMoney = in.readString();
        this.remainingClass = in.readInt();
        this.applicantName = in.readString();
        this.extendInfo = in.readString();
        this.cashBack = in.readString();
    }

    /**
     * Android looks this field up by the exact name CREATOR when unparceling, so renaming it or
     * making it non-static breaks reading from a Bundle or Intent.
     */
    public static final Parcelable.Creator<CourseQuit> CREATOR = new Parcelable.Creator<CourseQuit>() {
        @Override
        public CourseQuit createFromParcel(Parcel source) {
            return new CourseQuit(source);
        }

        @Override
        public CourseQuit[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework then fills.
            return new CourseQuit[size];
        }
    };
}
