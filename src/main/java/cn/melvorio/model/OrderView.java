/*
 * Holds the details of a course being bought: title, image, grade and subject, teacher, payee,
 * dates, lesson count, three prices and a list of DiscountDetail. It passes them between
 * components as a Parcelable. writeToParcel writes nineteen values, and the protected Parcel
 * constructor, reached through CREATOR, reads them back by position, so both sides must keep the
 * same order and types. The discount list travels as a typed list, which requires DiscountDetail
 * to be Parcelable and to have its own CREATOR.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Summary of a course being bought, shown on the order screens.
 */
public class OrderView implements Parcelable {
    private String orderNo;
    private String title;
    private String backgroundImage;
    private int courseType;//课程类型 4 线下
    private String grade;
    private String gradeName;
    private String subject;
    private String subjectName;
    private String bookVersion;
    private String teacherName;
    private String receiveMoneyUserId;//收款人id
    /**
     * startDate and endDate are plain longs that default to 0 when never set; no ordering between
     * them is enforced here.
     */
    private long startDate;
    private long endDate;
    private int totalNum;//课时数
    /**
     * All three prices are kept as strings, so any arithmetic needs parsing by the caller; this
     * class never compares or combines them.
     */
    private String unitPrice;//单价
    private String defaultPrice;//原价
    private String finalPrice;//实付价
    /**
     * setDiscounts stores the given list reference as is. Later changes to that list show through
     * getDiscounts, and a null list stays null.
     */
    private List<DiscountDetail> discounts;
    private long createTime;

    /**
     * The no-argument constructor leaves the strings and discounts null and the numbers at 0.
     */
    public OrderView() {
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getBookVersion() {
        return bookVersion;
    }

    public void setBookVersion(String bookVersion) {
        this.bookVersion = bookVersion;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getReceiveMoneyUserId() {
        return receiveMoneyUserId;
    }

    public void setReceiveMoneyUserId(String receiveMoneyUserId) {
        this.receiveMoneyUserId = receiveMoneyUserId;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(String defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public List<DiscountDetail> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<DiscountDetail> discounts) {
        this.discounts = discounts;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that no file descriptors are among this object's own contents.
        return 0;
    }

    /**
     * Fields are written in declaration order; the Parcel constructor reads them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderNo);
        dest.writeString(this.title);
        dest.writeString(this.backgroundImage);
        // courseType and the other ints and longs are written between strings with their own typed
        // calls, so each read must use the matching readInt or readLong.
        dest.writeInt(this.courseType);
        dest.writeString(this.grade);
        dest.writeString(this.gradeName);
        dest.writeString(this.subject);
        dest.writeString(this.subjectName);
        dest.writeString(this.bookVersion);
        dest.writeString(this.teacherName);
        dest.writeString(this.receiveMoneyUserId);
        dest.writeLong(this.startDate);
        dest.writeLong(this.endDate);
        dest.writeInt(this.totalNum);
        dest.writeString(this.unitPrice);
        dest.writeString(this.defaultPrice);
        dest.writeString(this.finalPrice);
        // writeTypedList records the list size, or -1 for a null list, and then each
        // DiscountDetail through its own writeToParcel, without class names.
        dest.writeTypedList(this.discounts);
        dest.writeLong(this.createTime);
    }

    protected OrderView(Parcel in) {
        this.orderNo = in.readString();
        this.title = in.readString();
        this.backgroundImage = in.readString();
        this.courseType = in.readInt();
        this.grade = in.readString();
        this.gradeName = in.readString();
        this.subject = in.readString();
        this.subjectName = in.readString();
        this.bookVersion = in.readString();
        this.teacherName = in.readString();
        this.receiveMoneyUserId = in.readString();
        this.startDate = in.readLong();
        this.endDate = in.readLong();
        this.totalNum = in.readInt();
        this.unitPrice = in.readString();
        this.defaultPrice = in.readString();
        this.finalPrice = in.readString();
        // createTypedArrayList reads that size back and builds each entry with
        // DiscountDetail.CREATOR. A list written as -1 comes back null, and an empty list comes
        // back as an empty ArrayList.
        this.discounts = in.createTypedArrayList(DiscountDetail.CREATOR);
        this.createTime = in.readLong();
    }

    /**
     * Parcel readers locate this field by the exact name CREATOR to rebuild an OrderView, so it
     * must stay public static final.
     */
    public static final Creator<OrderView> CREATOR = new Creator<OrderView>() {
        @Override
        public OrderView createFromParcel(Parcel source) {
            return new OrderView(source);
        }

        @Override
        public OrderView[] newArray(int size) {
            // Returns a null-filled array of the requested length.
            return new OrderView[size];
        }
    };
}
