/*
 * Records one scheduled class for a teacher and a course: start and end times, a lesson index, a
 * status code, a reason, a remuneration amount and a replay link. compareTo orders entries by
 * classTime alone, so sorting a list puts earlier classes first. Parcelling writes the superclass
 * part first and then this class's twelve fields, and the Parcel constructor reads them back in
 * the same sequence. CREATOR is the framework hook for rebuilding instances.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * 消课记录包括课程、回放和请假
 */
public class TakeClassLog extends DefaultEntity implements Parcelable, Comparable<TakeClassLog> {


    /**
     * id : string
     * teacherId : string
     * classTime : 0
     * endTime : 0
     * courseId : string
     * courseDetail : string
     * courseTimeIndex : 0
     * status : 0
     * reason : string
     * remuneration : string
     * replayUrl : string
     */

    private String id;
    private String teacherId;//老师ID
    /**
     * The only field that compareTo looks at. It is compared as a plain long, with no unit assumed
     * here.
     */
    private long classTime;
    private long endTime;
    private String courseId;//课程ID
    private String courseDetail;//课程详情
    private int courseTimeIndex;
    private int status;
    private String reason;
    private String remuneration;
    private String replayUrl;
    /**
     * A string, unlike the int courseTimeIndex. The two are stored and parcelled independently,
     * and neither is derived from the other.
     */
    private String index;

    public String getId() {
        return id;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public long getClassTime() {
        return classTime;
    }

    public void setClassTime(long classTime) {
        this.classTime = classTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseDetail() {
        return courseDetail;
    }

    public void setCourseDetail(String courseDetail) {
        this.courseDetail = courseDetail;
    }

    public int getCourseTimeIndex() {
        return courseTimeIndex;
    }

    public void setCourseTimeIndex(int courseTimeIndex) {
        this.courseTimeIndex = courseTimeIndex;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemuneration() {
        return remuneration;
    }

    public void setRemuneration(String remuneration) {
        this.remuneration = remuneration;
    }

    public String getReplayUrl() {
        return replayUrl;
    }

    public void setReplayUrl(String replayUrl) {
        this.replayUrl = replayUrl;
    }

    public TakeClassLog() {
    }

    /**
     * Compares explicitly instead of subtracting, because casting the difference of two longs to
     * int can overflow and flip the sign. For example, classTime 100 against 200 gives -1, and 300
     * against 200 gives 1. Two logs with the same classTime return 0 even when their other fields
     * differ, so a TreeSet or a TreeMap key built on this order keeps only one of them.
     */
    @Override
    public int compareTo(@NonNull TakeClassLog log) {
        return classTime < log.getClassTime() ? -1 : (classTime > log.getClassTime() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first, because the constructor calls super(in) before reading id; the
        // superclass's data has to lead the stream.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.teacherId);
        dest.writeLong(this.classTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.courseId);
        dest.writeString(this.courseDetail);
        dest.writeInt(this.courseTimeIndex);
        dest.writeInt(this.status);
        dest.writeString(this.reason);
        dest.writeString(this.remuneration);
        dest.writeString(this.replayUrl);
        // index is written last. New fields go after it, and after the matching read at the end of
        // the constructor.
        dest.writeString(this.index);
    }

    protected TakeClassLog(Parcel in) {
        // Java requires super(in) as the first statement, which fixes the superclass's portion at
        // the front of the stream and explains why writeToParcel calls super first.
        super(in);
        this.id = in.readString();
        this.teacherId = in.readString();
        this.classTime = in.readLong();
        this.endTime = in.readLong();
        this.courseId = in.readString();
        this.courseDetail = in.readString();
        this.courseTimeIndex = in.readInt();
        this.status = in.readInt();
        this.reason = in.readString();
        this.remuneration = in.readString();
        this.replayUrl = in.readString();
        this.index = in.readString();
    }

    /**
     * Builds instances through the protected Parcel constructor, so the superclass portion is
     * restored before this class's fields.
     */
    public static final Creator<TakeClassLog> CREATOR = new Creator<TakeClassLog>() {
        @Override
        public TakeClassLog createFromParcel(Parcel in) {
            return new TakeClassLog(in);
        }

        @Override
        public TakeClassLog[] newArray(int size) {
            return new TakeClassLog[size];
        }
    };


}
