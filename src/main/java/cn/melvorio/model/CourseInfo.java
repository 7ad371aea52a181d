/*
 * Carries a course's listing, pricing, schedule, teacher, student and agency details as a mutable
 * bean, and can copy part of them into a new OrderView. It extends DefaultEntity and builds on its
 * parcel support. writeToParcel lets the parent write its fields first and then appends this
 * class's fields, and the Parcel constructor reads the parent part through super(in) before
 * reading the rest in the same order. CREATOR turns a Parcel back into a CourseInfo through that
 * constructor, so the two methods must keep one sequence.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseInfo extends DefaultEntity implements Parcelable{
	private String id;
	/**
	 * gradeId, subjectId and bookVersion hold ids; the matching name fields further down hold
	 * display text, and toOrderView copies the names, not the ids.
	 */
	private String gradeId;
	private String subjectId;
	private String bookVersion;
	private String classTypeId;
	private String title;
	/**
	 * Prices here are floats, while trialPrice and endurePrice further down are strings, so
	 * comparing or adding them needs a conversion first.
	 */
	private float price;
	private float discount;
	/**
	 * startDate and endDate are longs that toOrderView copies as they are; this class neither
	 * checks that the end follows the start nor converts them.
	 */
	private long startDate;
	private long endDate;
	private int totalNum;
	private int goneNum;
	/**
	 * isAllowJoin, status and type are plain ints with no range check here; any value from a
	 * setter or a parcel is kept as given.
	 */
	private int isAllowJoin;
	private int status;
	private String teacherId;
	private String teacherName;
	private String publishUserId;
	private int type;
	private String detail;  //课程简介
	/**
	 * studentCount, goneNum, totalNum and allowJoinCount are stored independently and never
	 * derived from one another, so changing one leaves the others as they were.
	 */
	private int studentCount; //已经加入课程人数
	private String currentScore; //当前成绩
	private String desireDescription;//期望
	private String endurePrice;
	private String expectSchoolTime;
	private int teacherCount;
	private String bookVersionName;
	private String gradeName;
	private String subjectName;
	private int isAllowTrial; //是否允许试听    1 允许
	private String trialPrice;
	private int trialCount;
	private String backgroundImage;
	private String teacherAvatar;
	private int allowJoinCount;
	/**
	 * toOrderView turns showOriginPrice, not price, into the order's unit price text; finalPrice
	 * is not copied there.
	 */
	private float showOriginPrice;
	private float finalPrice;
	private String classType;
	private String studentName;
	private String studentId;
	private String studentAvatar;
	private String activityDesc;
	private int scanNum;
	private long trialTime;
    private String publishUserName;
    /**
     * May be null; it is parceled with writeTypedList, which keeps a null list distinct from an
     * empty one when read back.
     */
    private List<DiscountDetail> discountList;
    private String agencyId;
    private String agencyNickName;
    private String agencyAvatar;
	
	public String getAgencyId() {
		return agencyId;
	}

	public void setAgencyId(String agencyId) {
		this.agencyId = agencyId;
	}

	public String getAgencyNickName() {
		return agencyNickName;
	}

	public void setAgencyNickName(String agencyNickName) {
		this.agencyNickName = agencyNickName;
	}

	public String getAgencyAvatar() {
		return agencyAvatar;
	}

	public void setAgencyAvatar(String agencyAvatar) {
		this.agencyAvatar = agencyAvatar;
	}

	public List<DiscountDetail> getDiscountList() {
		return discountList;
	}

	public void setDiscountList(List<DiscountDetail> discountList) {
		this.discountList = discountList;
	}

	public String getPublishUserName() {
		return publishUserName;
	}

	public void setPublishUserName(String publishUserName) {
		this.publishUserName = publishUserName;
	}

	public long getTrialTime() {
		return trialTime;
	}
	public void setTrialTime(long trialTime) {
		this.trialTime = trialTime;
	}
	public int getScanNum() {
		return scanNum;
	}
	public void setScanNum(int scanNum) {
		this.scanNum = scanNum;
	}
	public String getActivityDesc() {
		return activityDesc;
	}
	public void setActivityDesc(String activityDesc) {
		this.activityDesc = activityDesc;
	}
	public String getStudentName() {
		return studentName;
	}
	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}
	public String getStudentId() {
		return studentId;
	}
	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}
	public String getStudentAvatar() {
		return studentAvatar;
	}
	public void setStudentAvatar(String studentAvatar) {
		this.studentAvatar = studentAvatar;
	}
	public String getClassType() {
		return classType;
	}
	public void setClassType(String classType) {
		this.classType = classType;
	}
	public int getAllowJoinCount() {
		return allowJoinCount;
	}
	public void setAllowJoinCount(int allowJoinCount) {
		this.allowJoinCount = allowJoinCount;
	}
	public String getBackgroundImage() {
		return backgroundImage;
	}

	public void setBackgroundImage(String backgroundImage) {
		this.backgroundImage = backgroundImage;
	}


	public float getShowOriginPrice() {
		return showOriginPrice;
	}
	public void setShowOriginPrice(float showOriginPrice) {
		this.showOriginPrice = showOriginPrice;
	}
	public float getFinalPrice() {
		return finalPrice;
	}
	public void setFinalPrice(float finalPrice) {
		this.finalPrice = finalPrice;
	}
	public String getTeacherAvatar() {
		return teacherAvatar;
	}
	public void setTeacherAvatar(String teacherAvatar) {
		this.teacherAvatar = teacherAvatar;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getGradeId() {
		return gradeId;
	}
	public void setGradeId(String gradeId) {
		this.gradeId = gradeId;
	}
	public String getSubjectId() {
		return subjectId;
	}
	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}
	public String getBookVersion() {
		return bookVersion;
	}
	public void setBookVersion(String bookVersion) {
		this.bookVersion = bookVersion;
	}
	public String getClassTypeId() {
		return classTypeId;
	}
	public void setClassTypeId(String classTypeId) {
		this.classTypeId = classTypeId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public float getPrice() {
		return price;
	}
	public void setPrice(float price) {
		this.price = price;
	}
	public float getDiscount() {
		return discount;
	}
	public void setDiscount(float discount) {
		this.discount = discount;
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
	public int getGoneNum() {
		return goneNum;
	}
	public void setGoneNum(int goneNum) {
		this.goneNum = goneNum;
	}
	public int getIsAllowJoin() {
		return isAllowJoin;
	}
	public void setIsAllowJoin(int isAllowJoin) {
		this.isAllowJoin = isAllowJoin;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getTeacherId() {
		return teacherId;
	}
	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}
	public String getTeacherName() {
		return teacherName;
	}
	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}
	public String getPublishUserId() {
		return publishUserId;
	}
	public void setPublishUserId(String publishUserId) {
		this.publishUserId = publishUserId;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public int getStudentCount() {
		return studentCount;
	}
	public void setStudentCount(int studentCount) {
		this.studentCount = studentCount;
	}
	public String getId() {
		return id;
	}
	public String getCurrentScore() {
		return currentScore;
	}
	public void setCurrentScore(String currentScore) {
		this.currentScore = currentScore;
	}
	public String getDesireDescription() {
		return desireDescription;
	}
	public void setDesireDescription(String desireDescription) {
		this.desireDescription = desireDescription;
	}
	public String getEndurePrice() {
		return endurePrice;
	}
	public void setEndurePrice(String endurePrice) {
		this.endurePrice = endurePrice;
	}
	public String getExpectSchoolTime() {
		return expectSchoolTime;
	}
	public void setExpectSchoolTime(String expectSchoolTime) {
		this.expectSchoolTime = expectSchoolTime;
	}
	public int getTeacherCount() {
		return teacherCount;
	}
	public void setTeacherCount(int teacherCount) {
		this.teacherCount = teacherCount;
	}
	public String getBookVersionName() {
		return bookVersionName;
	}
	public void setBookVersionName(String bookVersionName) {
		this.bookVersionName = bookVersionName;
	}
	public String getGradeName() {
		return gradeName;
	}
	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}
	public String getSubjectName() {
		return subjectName;
	}
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
	public int getIsAllowTrial() {
		return isAllowTrial;
	}
	public void setIsAllowTrial(int isAllowTrial) {
		this.isAllowTrial = isAllowTrial;
	}
	public String getTrialPrice() {
		return trialPrice;
	}
	public void setTrialPrice(String trialPrice) {
		this.trialPrice = trialPrice;
	}
	public int getTrialCount() {
		return trialCount;
	}
	public void setTrialCount(int trialCount) {
		this.trialCount = trialCount;
	}
	/**
	 * Leaves object fields null and numbers at zero; it does not go through the Parcel constructor
	 * or touch any parent parcel data.
	 */
	public CourseInfo() {
	}
    /**
     * Builds a new OrderView from a subset of this course: dates, title, the grade, subject and
     * book version display names, background image, total number, teacher name and type.
     * publishUserId is the value passed to setReceiveMoneyUserId. Later changes to this course do
     * not reach the returned view.
     */
    public OrderView toOrderView(){
       OrderView orderView= new OrderView();
        orderView.setStartDate(getStartDate());
        orderView.setEndDate(getEndDate());
        orderView.setTitle(getTitle());
        orderView.setGrade(getGradeName());
        orderView.setSubject(getSubjectName());
        orderView.setBookVersion(getBookVersionName());
        orderView.setBackgroundImage(getBackgroundImage());
        // String concatenation formats the float with Float.toString, so 99.5f gives "99.5" and
        // 100f gives "100.0", with no rounding to cents or currency symbol.
        orderView.setUnitPrice(getShowOriginPrice()+"");
		orderView.setTotalNum(getTotalNum());
		orderView.setReceiveMoneyUserId(getPublishUserId());
		orderView.setTeacherName(getTeacherName());
		orderView.setCourseType(getType());
        return orderView;
    }


	/**
	 * Returns 0, declaring that the parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The parent writes first because the Parcel constructor calls super(in) first and reads
		// from the same position.
		super.writeToParcel(dest, flags);
		dest.writeString(this.id);
		dest.writeString(this.gradeId);
		dest.writeString(this.subjectId);
		dest.writeString(this.bookVersion);
		dest.writeString(this.classTypeId);
		dest.writeString(this.title);
		// writeFloat and readFloat keep the exact float value, so prices come through a parcel
		// round trip unchanged.
		dest.writeFloat(this.price);
		dest.writeFloat(this.discount);
		dest.writeLong(this.startDate);
		dest.writeLong(this.endDate);
		dest.writeInt(this.totalNum);
		dest.writeInt(this.goneNum);
		dest.writeInt(this.isAllowJoin);
		dest.writeInt(this.status);
		dest.writeString(this.teacherId);
		dest.writeString(this.teacherName);
		dest.writeString(this.publishUserId);
		dest.writeInt(this.type);
		dest.writeString(this.detail);
		dest.writeInt(this.studentCount);
		dest.writeString(this.currentScore);
		dest.writeString(this.desireDescription);
		dest.writeString(this.endurePrice);
		dest.writeString(this.expectSchoolTime);
		dest.writeInt(this.teacherCount);
		dest.writeString(this.bookVersionName);
		dest.writeString(this.gradeName);
		dest.writeString(this.subjectName);
		dest.writeInt(this.isAllowTrial);
		dest.writeString(this.trialPrice);
		dest.writeInt(this.trialCount);
		dest.writeString(this.backgroundImage);
		dest.writeString(this.teacherAvatar);
		dest.writeInt(this.allowJoinCount);
		dest.writeFloat(this.showOriginPrice);
		dest.writeFloat(this.finalPrice);
		dest.writeString(this.classType);
		dest.writeString(this.studentName);
		dest.writeString(this.studentId);
		dest.writeString(this.studentAvatar);
		dest.writeString(this.activityDesc);
		dest.writeInt(this.scanNum);
		dest.writeLong(this.trialTime);
		dest.writeString(this.publishUserName);
		// Sits between publishUserName and agencyId. The constructor reads it at the same point
		// with DiscountDetail.CREATOR, so moving it on one side only would shift every later read.
		dest.writeTypedList(discountList);
		dest.writeString(this.agencyId);
		dest.writeString(this.agencyNickName);
		// The three agency fields come last; a field added after them must also be read after
		// agencyAvatar in the constructor.
		dest.writeString(this.agencyAvatar);
	}

	protected CourseInfo(Parcel in) {
		// Reading the parent's fields first leaves the parcel position at this class's first
		// field, id, matching the order writeToParcel used.
		super(in);
		this.id = in.readString();
		this.gradeId = in.readString();
		this.subjectId = in.readString();
		this.bookVersion = in.readString();
		this.classTypeId = in.readString();
		this.title = in.readString();
		this.price = in.readFloat();
		this.discount = in.readFloat();
		// The dates are read as longs in the same slots they were written, right after the two
		// floats price and discount.
		this.startDate = in.readLong();
		this.endDate = in.readLong();
		this.totalNum = in.readInt();
		this.goneNum = in.readInt();
		this.isAllowJoin = in.readInt();
		this.status = in.readInt();
		this.teacherId = in.readString();
		this.teacherName = in.readString();
		this.publishUserId = in.readString();
		this.type = in.readInt();
		this.detail = in.readString();
		this.studentCount = in.readInt();
		this.currentScore = in.readString();
		this.desireDescription = in.readString();
		this.endurePrice = in.readString();
		this.expectSchoolTime = in.readString();
		this.teacherCount = in.readInt();
		this.bookVersionName = in.readString();
		this.gradeName = in.readString();
		this.subjectName = in.readString();
		this.isAllowTrial = in.readInt();
		this.trialPrice = in.readString();
		this.trialCount = in.readInt();
		this.backgroundImage = in.readString();
		this.teacherAvatar = in.readString();
		this.allowJoinCount = in.readInt();
		this.showOriginPrice = in.readFloat();
		this.finalPrice = in.readFloat();
		this.classType = in.readString();
		this.studentName = in.readString();
		this.studentId = in.readString();
		this.studentAvatar = in.readString();
		this.activityDesc = in.readString();
		this.scanNum = in.readInt();
		this.trialTime = in.readLong();
		this.publishUserName = in.readString();
		// Rebuilds each element through DiscountDetail.CREATOR and gives back null when a null
		// list was written.
		this.discountList =in.createTypedArrayList(DiscountDetail.CREATOR);
		this.agencyId = in.readString();
		this.agencyNickName = in.readString();
		this.agencyAvatar = in.readString();
	}

	/**
	 * The framework finds this CREATOR by name when unparceling a CourseInfo; newArray only
	 * allocates an array of nulls.
	 */
	public static final Creator<CourseInfo> CREATOR = new Creator<CourseInfo>() {
		@Override
		public CourseInfo createFromParcel(Parcel source) {
			return new CourseInfo(source);
		}

		@Override
		public CourseInfo[] newArray(int size) {
			return new CourseInfo[size];
		}
	};
}
