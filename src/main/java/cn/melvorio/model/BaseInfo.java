/*
 * Holds one user's profile as public fields, covering account, location, rank, teaching,
 * certificate and deposit details, and moves it between Android components as a Parcelable.
 * writeToParcel flattens the fields into a Parcel one value after another, and the protected
 * constructor, reached through CREATOR, reads them back in the same sequence. Nested lists are
 * delegated to the CREATOR of their element types, so those types must stay Parcelable for a
 * BaseInfo to round-trip. There are no accessors, so callers read and assign the fields directly.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.melvorio.model.db.GradeInfo;

import java.util.List;

public class BaseInfo implements Parcelable {
    public String id;//用户id
    public String phone;//手机号码
    public long registerTime;//注册时间
    public long lastLoginTime;//最后登录时间
    public String imToken;//im的token
    public int status;//状态
    public int type;//用户类型
    public float money;
    public String realName;//真实姓名
    /**
     * Starts at -1 rather than Java's default 0, so an object made with the no-arg constructor
     * does not report a gender of 0; the parcel constructor replaces it with whatever value was
     * written.
     */
    public int gender=-1;//性别
    public String avatar; //用户头像
    public String coverUrl;
    public String personalSignature; //签名
    public String provinceId;//省份id
    public String provinceName;//省份名称
    public String nickName;//用户名
    public String cityId;//城市id
    public String cityName;//城市名称
    public float monkeyCoin;//猴币数量
    public String rankId;      //会员vip等级标识
    public float freeCoin;//免费币数量
    public int experienceValue;// 经验值
    public int courseTotalNum;//总计提供的课程数量
    public int countFans;//粉丝的个数
    public String personalResume;//个人简历
    public int currentInfoPercent;//信息重要度
    public float score;//评价分数
    public int rankNo; // 段位标识
    public String rankName; //段位名称
    public String rankImageUrl; // 段位图标地址
    public String gradeName;//班级名称
    public String schoolName;//学校名称
    public String parentPhone;//家长电话
    public String gradeId;//年级id
    public String channel;//渠道
    public String agencyId;//机构Id
    public int isCounselor;//是否是顾问
    public String gradeScope;//年级范围
    public String subjectName;//科目名称
    public String subjectId;//科目id
    public String orgName;//证书间发证机构名称
    public int certType;//证件类型
    public int certStatus; //证件审核状态
    public String shortVideoUrl;//微课视频
    public String thumbUrl;//微课封面
    public int isPayDeposit;//是否支付了保证金
    public long payDepositTime;// （保证金支付时间）
    public float deposit;//保证金金额
    public String depositIcon;//保证金图标
    public String depositOrderId;//保证金订单id
    public String telephone;//固定电话
    public String districtId;//区域id
    public String districtName;//区域名称
    public String agencyName;//机构名称
    public String street;//街道
    public int previewType;  //预览类型
    public float previewPrice;
    public double positionLat; //定位纬度
    public double positionLng; //定位经度
    public int enterCount; //当前解锁人数
    /**
     * The list fields can be null; writeTypedList and createTypedArrayList carry a null list
     * across as null and an empty one as empty, rebuilding each element through its type's
     * CREATOR.
     */
    public List<AgencyGrade> agencyGrades;
    public List<AgencySubject> agencySubjects;
    public int checkInTimes; //连续签到次数
    public int seniority; //教龄
    public List<PersonalMien> userCharms; //教师风采
    public List<PersonalRecord> teacherExperience; //业绩记录
    public List<StyleItem> teacherStyles;
    public List<GradeInfo> teacherGrades; // 授课年级
    public String certIcon;

    /**
     * These two go into the Parcel as single bytes, 1 for true and 0 for false, and on reading any
     * nonzero byte counts as true.
     */
    public boolean existTradePass; //是否设置过交易密码
    public boolean existTradeAccount;//是否设置过支付宝帐号

    /**
     * Leaves every numeric field at 0, every boolean false and every reference null, except
     * gender, which keeps its -1 initializer.
     */
    public BaseInfo() {
    }

    /**
     * Parcel values carry no names or types, so this constructor must read in exactly the order
     * writeToParcel writes. If a string were written after id but not read here, phone would
     * receive that string and registerTime would be decoded from bytes meant for phone, shifting
     * every later field.
     */
    protected BaseInfo(Parcel in) {
        id = in.readString();
        phone = in.readString();
        registerTime = in.readLong();
        lastLoginTime = in.readLong();
        imToken = in.readString();
        status = in.readInt();
        type = in.readInt();
        money = in.readFloat();
        realName = in.readString();
        // gender is read back exactly as written, so a -1 from the no-arg constructor survives a
        // round trip.
        gender = in.readInt();
        avatar = in.readString();
        coverUrl = in.readString();
        personalSignature = in.readString();
        provinceId = in.readString();
        provinceName = in.readString();
        nickName = in.readString();
        cityId = in.readString();
        cityName = in.readString();
        monkeyCoin = in.readFloat();
        rankId = in.readString();
        freeCoin = in.readFloat();
        experienceValue = in.readInt();
        courseTotalNum = in.readInt();
        countFans = in.readInt();
        personalResume = in.readString();
        currentInfoPercent = in.readInt();
        score = in.readFloat();
        rankNo = in.readInt();
        rankName = in.readString();
        rankImageUrl = in.readString();
        gradeName = in.readString();
        schoolName = in.readString();
        parentPhone = in.readString();
        gradeId = in.readString();
        channel = in.readString();
        agencyId = in.readString();
        isCounselor = in.readInt();
        gradeScope = in.readString();
        subjectName = in.readString();
        subjectId = in.readString();
        orgName = in.readString();
        certType = in.readInt();
        certStatus = in.readInt();
        shortVideoUrl = in.readString();
        thumbUrl = in.readString();
        isPayDeposit = in.readInt();
        payDepositTime = in.readLong();
        deposit = in.readFloat();
        depositIcon = in.readString();
        depositOrderId = in.readString();
        telephone = in.readString();
        districtId = in.readString();
        districtName = in.readString();
        agencyName = in.readString();
        street = in.readString();
        previewType = in.readInt();
        previewPrice = in.readFloat();
        positionLat = in.readDouble();
        positionLng = in.readDouble();
        enterCount = in.readInt();
        // These typed-list reads, with the checkInTimes int placed between them, mirror the writes
        // in writeToParcel one for one, so any list added later must go in at the same position in
        // both methods.
        agencyGrades = in.createTypedArrayList(AgencyGrade.CREATOR);
        agencySubjects = in.createTypedArrayList(AgencySubject.CREATOR);
        checkInTimes = in.readInt();
        userCharms = in.createTypedArrayList(PersonalMien.CREATOR);
        teacherExperience = in.createTypedArrayList(PersonalRecord.CREATOR);
        teacherStyles = in.createTypedArrayList(StyleItem.CREATOR);
        teacherGrades = in.createTypedArrayList(GradeInfo.CREATOR);
        certIcon = in.readString();
        existTradePass = in.readByte() != 0;
        existTradeAccount = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Zero tells the framework that none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(phone);
        dest.writeLong(registerTime);
        dest.writeLong(lastLoginTime);
        dest.writeString(imToken);
        dest.writeInt(status);
        dest.writeInt(type);
        dest.writeFloat(money);
        dest.writeString(realName);
        dest.writeInt(gender);
        dest.writeString(avatar);
        dest.writeString(coverUrl);
        dest.writeString(personalSignature);
        dest.writeString(provinceId);
        dest.writeString(provinceName);
        dest.writeString(nickName);
        dest.writeString(cityId);
        dest.writeString(cityName);
        dest.writeFloat(monkeyCoin);
        dest.writeString(rankId);
        dest.writeFloat(freeCoin);
        dest.writeInt(experienceValue);
        dest.writeInt(courseTotalNum);
        dest.writeInt(countFans);
        dest.writeString(personalResume);
        dest.writeInt(currentInfoPercent);
        dest.writeFloat(score);
        dest.writeInt(rankNo);
        dest.writeString(rankName);
        dest.writeString(rankImageUrl);
        dest.writeString(gradeName);
        dest.writeString(schoolName);
        dest.writeString(parentPhone);
        dest.writeString(gradeId);
        dest.writeString(channel);
        dest.writeString(agencyId);
        dest.writeInt(isCounselor);
        dest.writeString(gradeScope);
        dest.writeString(subjectName);
        dest.writeString(subjectId);
        dest.writeString(orgName);
        dest.writeInt(certType);
        dest.writeInt(certStatus);
        dest.writeString(shortVideoUrl);
        dest.writeString(thumbUrl);
        dest.writeInt(isPayDeposit);
        dest.writeLong(payDepositTime);
        dest.writeFloat(deposit);
        dest.writeString(depositIcon);
        dest.writeString(depositOrderId);
        dest.writeString(telephone);
        dest.writeString(districtId);
        dest.writeString(districtName);
        dest.writeString(agencyName);
        dest.writeString(street);
        dest.writeInt(previewType);
        dest.writeFloat(previewPrice);
        dest.writeDouble(positionLat);
        dest.writeDouble(positionLng);
        dest.writeInt(enterCount);
        dest.writeTypedList(agencyGrades);
        dest.writeTypedList(agencySubjects);
        dest.writeInt(checkInTimes);
        dest.writeTypedList(userCharms);
        dest.writeTypedList(teacherExperience);
        dest.writeTypedList(teacherStyles);
        dest.writeTypedList(teacherGrades);
        dest.writeString(certIcon);
        // Each boolean becomes one byte, so true is written as 1 and false as 0.
        dest.writeByte((byte) (existTradePass ? 1 : 0));
        dest.writeByte((byte) (existTradeAccount ? 1 : 0));
    }

    /**
     * Android looks up this static field by name to rebuild a BaseInfo from a Parcel, including
     * when it sits inside another object's typed list; newArray only allocates an empty array of
     * the given size.
     */
    public static final Creator<BaseInfo> CREATOR = new Creator<BaseInfo>() {
        @Override
        public BaseInfo createFromParcel(Parcel in) {
            return new BaseInfo(in);
        }

        @Override
        public BaseInfo[] newArray(int size) {
            return new BaseInfo[size];
        }
    };
}
