/*
 * Bundles every section of the home screen feed into one Parcelable so the whole feed can be
 * handed between components: banners, announcement strings, link and video blocks, a challenge
 * block, agency, student and teacher lists, a registered-student count, share videos and public
 * courses. Each field has a plain getter and setter. Only writeToParcel and the Parcel constructor
 * give the fields an order, and that order differs from the declaration order. A new field must
 * therefore be added at the same position in both methods, not where it is declared.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeBean implements Parcelable {
    /**
     * Like every list field here, a null banners list is written as a null marker and read back as
     * null, not as an empty list.
     */
    private List<Banner> banners;
    // 预告
    private List<String> liveAnnounceList;
    // 学者分享
    private AppLinkData scholarShareData;
    // 精品录播
    private ProductVideoData productVideoData;
    // 口碑讲座
    private AppLinkData famousVideoData;
    // 专题推荐
    private AppLinkData specialAnnounceData;
    // 挑战赛
    private ChallengeData challengeData;
    //机构列表
    private List<Agency> agencyList;
    //学生列表
    private List<HomeFindStudentDto> studentList;
    //老师列表
    private List<HomeFindTeacherDto> teacherList;
    // 已注册的学生数量
    private int studentRegisterCount;
    // 分享
    private List<HomeData> shareVideos;
    // 公益课
    private List<PublicCourse> pubCourses;

    public List<PublicCourse> getPubCourses() {
        return pubCourses;
    }

    public void setPubCourses(List<PublicCourse> pubCourses) {
        this.pubCourses = pubCourses;
    }

    public List<HomeData> getShareVideos() {
        return shareVideos;
    }

    public void setShareVideos(List<HomeData> shareVideos) {
        this.shareVideos = shareVideos;
    }

    public ChallengeData getChallengeData() {
        return challengeData;
    }

    public void setChallengeData(ChallengeData challengeData) {
        this.challengeData = challengeData;
    }

    public List<Agency> getAgencyList() {
        return agencyList;
    }

    public void setAgencyList(List<Agency> agencyList) {
        this.agencyList = agencyList;
    }

    public List<HomeFindStudentDto> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<HomeFindStudentDto> studentList) {
        this.studentList = studentList;
    }

    public List<HomeFindTeacherDto> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<HomeFindTeacherDto> teacherList) {
        this.teacherList = teacherList;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public List<String> getLiveAnnounceList() {
        return liveAnnounceList;
    }

    public void setLiveAnnounceList(List<String> liveAnnounceList) {
        this.liveAnnounceList = liveAnnounceList;
    }

    public AppLinkData getScholarShareData() {
        return scholarShareData;
    }

    public void setScholarShareData(AppLinkData scholarShareData) {
        this.scholarShareData = scholarShareData;
    }

    public ProductVideoData getProductVideoData() {
        return productVideoData;
    }

    public void setProductVideoData(ProductVideoData productVideoData) {
        this.productVideoData = productVideoData;
    }

    public int getStudentRegisterCount() {
        return studentRegisterCount;
    }

    public void setStudentRegisterCount(int studentRegisterCount) {
        this.studentRegisterCount = studentRegisterCount;
    }

    public AppLinkData getFamousVideoData() {
        return famousVideoData;
    }

    public void setFamousVideoData(AppLinkData famousVideoData) {
        this.famousVideoData = famousVideoData;
    }

    public AppLinkData getSpecialAnnounceData() {
        return specialAnnounceData;
    }

    public void setSpecialAnnounceData(AppLinkData specialAnnounceList) {
        this.specialAnnounceData = specialAnnounceList;
    }

    /**
     * The empty constructor leaves all lists and blocks null and the count at 0; callers fill the
     * fields through the setters.
     */
    public HomeBean() {

    }

    /**
     * The framework finds this static CREATOR by name to rebuild instances; newArray only
     * allocates an array of null slots.
     */
    public static final Creator<HomeBean> CREATOR = new Creator<HomeBean>() {
        @Override
        public HomeBean createFromParcel(Parcel source) {
            return new HomeBean(source);
        }

        @Override
        public HomeBean[] newArray(int size) {
            return new HomeBean[size];
        }
    };

    /**
     * Returns 0, declaring no special contents such as file descriptors for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire layout: three lists, productVideoData, banners, live
     * announcements, scholarShareData, challengeData, the count, famousVideoData,
     * specialAnnounceData, shareVideos, pubCourses. The constructor must read in exactly this order, and one
     * mismatch misreads every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.agencyList);
        dest.writeTypedList(this.studentList);
        dest.writeTypedList(this.teacherList);
        // writeParcelable records the concrete class name before the object's fields, or a null
        // marker, so a missing block reads back as null.
        dest.writeParcelable(this.productVideoData, flags);
        dest.writeTypedList(this.banners);
        dest.writeStringList(this.liveAnnounceList);
        dest.writeParcelable(this.scholarShareData, flags);
        dest.writeParcelable(this.challengeData, flags);
        // This is the only primitive in the layout. It is written as a raw int with no null
        // marker, so it reads back as 0 when never set.
        dest.writeInt(this.studentRegisterCount);
        dest.writeParcelable(this.famousVideoData, flags);
        dest.writeParcelable(this.specialAnnounceData, flags);
        dest.writeTypedList(this.shareVideos);
        dest.writeTypedList(this.pubCourses);
    }

    /**
     * Typed lists are rebuilt through each element type's CREATOR, so every element class named
     * here must expose one.
     */
    protected HomeBean(Parcel in) {
        this.agencyList = in.createTypedArrayList(Agency.CREATOR);
        this.studentList = in.createTypedArrayList(HomeFindStudentDto.CREATOR);
        this.teacherList = in.createTypedArrayList(HomeFindTeacherDto.CREATOR);
        // readParcelable needs a class loader that can see the concrete class named in the stream,
        // so the loader of the declared type is passed for each block.
        this.productVideoData = in.readParcelable(ProductVideoData.class.getClassLoader());
        this.banners = in.createTypedArrayList(Banner.CREATOR);
        // createStringArrayList pairs with writeStringList and yields an ArrayList, or null when
        // the list was written as null.
        this.liveAnnounceList = in.createStringArrayList();
        this.scholarShareData = in.readParcelable(AppLinkData.class.getClassLoader());
        this.challengeData = in.readParcelable(ChallengeData.class.getClassLoader());
        this.studentRegisterCount = in.readInt();
        this.famousVideoData = in.readParcelable(AppLinkData.class.getClassLoader());
        this.specialAnnounceData = in.readParcelable(AppLinkData.class.getClassLoader());
        this.shareVideos = in.createTypedArrayList(HomeData.CREATOR);
        this.pubCourses = in.createTypedArrayList(PublicCourse.CREATOR);
    }
}
