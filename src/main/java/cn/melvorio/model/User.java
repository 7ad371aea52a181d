/*
 * Groups a user's account, location, profile, rank, certification and balance values as bare
 * fields, with no methods and only the implicit no-arg constructor. Most fields are protected, so
 * subclasses and classes in this package read and write them directly. rankImageUrl, rankName,
 * rankNo and certIcon are private and reachable only from code inside this class.
 */
package cn.melvorio.model;

public class User {
    protected String agencyId;
    protected String agencyName;
    protected String avatar;
    protected String cityId;
    protected String cityName;
    protected String districtId;
    protected String districtName;
    protected String gradeId;
    protected String gradeName;
    protected String gradeScope;
    protected String id;
    protected String nickName;
    protected String orgName;
    protected String personalResume;
    protected String personalSignature;
    protected String phone;
    protected String provinceId;
    protected String provinceName;
    protected String rankId;
    protected String realName;
    protected String schoolName;
    protected String street;
    protected String subjectId;
    protected String subjectName;
    protected String thumbUrl;
    protected double positionLat;
    protected double positionLng;
    /**
     * Boxed Float, so it can hold null when no score is known. The primitive float fields beside
     * it start at 0.0 instead.
     */
    protected Float score;
    protected String coverUrl;
    protected float experienceValue;
    protected float deposit;
    protected String depositOrderId;
    protected float previewPrice;
    protected int previewType;
    protected String imToken;
    protected float monkeyCoin;
    protected float money;
    protected String shortVideoUrl;

    protected int type;

    protected int certType;
    protected String channel;
    protected String depositIcon;

    private String rankImageUrl;
    private String rankName;

    protected int certStatus;
    protected int enterCount;
    protected long registerTime;

    private int rankNo;

    protected String parentPhone;

    protected int gender;

    protected int isPayDeposit;
    protected int isCounselor;

    protected int countFans;
    protected int courseTotalNum;

    protected long lastLoginTime;

    protected long payDepositTime;

    private String certIcon;

    protected int currentInfoPercent;

    protected float freeCoin;

    protected int status;

    protected String telephone;
}
