package cn.melvorio.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.melvorio.UploadListener;
import cn.melvorio.model.Constant;
import cn.melvorio.model.DictItem;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.Subject;
import cn.melvorio.model.db.AccessToken;
import cn.melvorio.model.db.GradeInfo;
import cn.melvorio.model.db.OssToken;
import cn.melvorio.wxapi.UploadCallback;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiClient {

	/**
	 * These ids select the unbind path in unbindThirdParty.
	 */
	public static final int THIRD_PARTY_QQ = 1;
	public static final int THIRD_PARTY_WEIXIN = 2;
	public static final int THIRD_PARTY_WEIBO = 3;
	public static final int THIRD_PARTY_ALIPAY = 4;

	/**
	 * 资料的类型和空间的映射关系
	 */
	public static HashMap<String, String> BUCKET_BY_TYPE = new HashMap<>();

	/**
	 * Both API bases sit under the web base. oauth/token and the html pages use WEB_BASE_URL
	 * directly, while the hash-route pages use MOBILE_BASE_URL.
	 */
	private static final String WEB_BASE_URL = System.getProperty("melvorio.web.base", "https://www.lessonhub.example/");
	private static final String MOBILE_BASE_URL = System.getProperty("melvorio.mobile.base", "https://m.lessonhub.example/");
	private static final String API_V1_URL = WEB_BASE_URL + "api/v1.0/";
	private static final String API_V2_URL = WEB_BASE_URL + "api/v2/";
	private static final String FILE_BASE_URL = System.getProperty("melvorio.file.base", "https://file.lessonhub.example/");
	private static final String PRIVATE_FILE_URL = WEB_BASE_URL + "files/";
	private static final String OSS_ENDPOINT = System.getProperty("melvorio.oss.endpoint", "https://oss-cn-shenzhen.aliyuncs.com");

	static {
		// Each type here decides the bucket and, in uploadFile, the object key layout and the
		// returned address prefix. A new type must map to one of these two bucket names, or
		// uploadFile builds no key for it.
		BUCKET_BY_TYPE.put("avatar", "melvorio-public");// 头像公用
		BUCKET_BY_TYPE.put("courserelation", "melvorio-public");// 课程关联文件公用
		BUCKET_BY_TYPE.put("briefvideo", "melvorio-public");// 短视频公用
		BUCKET_BY_TYPE.put("otherfile", "melvorio-public");// 其他文件公用

		BUCKET_BY_TYPE.put("courseaware", "melvorio-private");// 课程课件私有
		BUCKET_BY_TYPE.put("coursework", "melvorio-private");// 课程作业文件私有
		BUCKET_BY_TYPE.put("coursevideo", "melvorio-private");// 课程视频私有
		BUCKET_BY_TYPE.put("teachercertificates", "melvorio-private");// 老师资格证书私有
	}

	/**
	 * 注册
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void registerAccount(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("account/register", params, callback, tag);
	}

	/**
	 * 登录
	 * 
	 * @param tag
	 * @param callback
	 */
	public static void login(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		// This changes the caller's map: loginFrom and version are added to params, which must not
		// be null. tag must be a Context because it is cast for the version lookup; any other tag
		// throws ClassCastException.
		params.put("loginFrom", "3");
		params.put("version", MapUtils.getVersionName((Context) tag));
		requestApiV1("account/login", params, callback, tag);
	}

	/**
	 * 验证码登录
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void loginByTicket(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		// Same map changes and the same Context requirement on tag as login.
		params.put("loginFrom", "3");
		params.put("version", MapUtils.getVersionName((Context) tag));
		requestApiV1("account/ticketLogin", params, callback, tag);
	}

	/**
	 * 发送注册验证码
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void sendRegTicket(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("account/sendRegTicket", params, callback, tag);
	}

	/**
	 * 获取最新消息
	 * 
	 * @param tag
	 * @param callback
	 */
	public static void getLatestMessage(Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("msg/latestMsg", null, callback, tag);
	}

	/**
	 * 我的消息
	 * 
	 * @param pageNo
	 * @param pageSize
	 * @param tag
	 * @param callback
	 */
	public static void getMessages(int pageNo, int pageSize, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		// Page numbers are sent as decimal strings; for example, pageNo 2 becomes "2".
		params.put("pageNo", String.valueOf(pageNo));
		params.put("pageSize", String.valueOf(pageSize));
		requestApiV1("msg/mines", params, callback, tag);
	}

	/**
	 * 改变单个空闲时间
	 * 
	 * @param dayOfWeek
	 * @param freeHour
	 * @param tag
	 * @param callback
	 */
	public static void changeFreeTime(String dayOfWeek, String freeHour, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("dayOfWeek", dayOfWeek);
		params.put("freeHour", freeHour);
		requestApiV1("teacher/freeTime/change", params, callback, tag);
	}

	/**
	 * 修改全部时间
	 * 
	 * @param teacherFreeTimeStr
	 * @param tag
	 * @param callback
	 */
	public static void changeAllFreeTime(String teacherFreeTimeStr, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("teacherFreeTimeStr", teacherFreeTimeStr);
		requestApiV1("teacher/freeTime/changeAll", params, callback, tag);
	}

	/**
	 * 根据条件获取空闲时间
	 * 
	 * @param dayOfWeek
	 *            周几
	 * @param isAll
	 *            是否请求教师所有空闲时间
	 * @param teacherId
	 *            教师id
	 * @param tag
	 * @param callback
	 */
	public static void getFreeTimeByCondition(String dayOfWeek, boolean isAll, String teacherId, Object tag,
			com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("dayOfWeek", dayOfWeek);
		// teacherId is sent only when isAll is false. With isAll true the request carries
		// dayOfWeek alone.
		if (!isAll) {
			params.put("teacherId", teacherId);
		}
		requestApiV1("teacher/freeTime/getByCondition", params, callback, tag);
	}

	/**
	 * 精品资料列表
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getEliteMaterialPages(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("eliteMaterial/pages", params, callback, tag);
	}

	/**
	 * 根据类型获取视频列表
	 * 
	 * @param type
	 *            1:videos/teacher；2:videos/scholar；3:videos/xiaoPingTalk；4:videos/videos
	 * @param tag
	 * @param callback
	 */
	public static void getVideos(int type, String page, String pageSize, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("page", page);
		params.put("pageSize", pageSize);
		// A type outside 1 to 4 sends no request, so the callback is never called.
		if (type == 1) {
			requestApiV2("videos/teacher", params, callback, tag);
		} else if (type == 2) {
			requestApiV2("videos/scholar", params, callback, tag);
		} else if (type == 3) {
			requestApiV2("videos/xiaoPingTalk", params, callback, tag);
		} else if (type == 4) {
			requestApiV2("videos/videos", params, callback, tag);
		}
	}

	/**
	 * 获取支付宝授权签名
	 * 
	 * @param tag
	 * @param callback
	 */
	public static void getAlipayOauthSign(Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("pay/alipay/oauthSign", null, callback, tag);
	}

	/**
	 * 支付金额为0
	 * 
	 * @param orderNo
	 * @param tag
	 * @param callback
	 */
	public static void payZero(String orderNo, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("orderNo", orderNo);
		requestApiV1("pay/zeroPay", params, callback, tag);
	}

	/**
	 * 教师删除亮点
	 * 
	 * @param ids
	 * @param tag
	 * @param callback
	 */
	public static void deleteCharms(String ids, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("ids", ids);
		requestApiV1("teacher/deleteCharms", params, callback, tag);
	}

	/**
	 * 设置封面图片
	 * 
	 * @param url
	 * @param tag
	 * @param callback
	 */
	public static void setCoverImage(String url, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("url", url);
		requestApiV1("account/setCoverImage", params, callback, tag);
	}

	/**
	 * 同意机构申请
	 * 
	 * @param requestId
	 * @param tag
	 * @param callback
	 */
	public static void processAgencyAddRequest(String requestId, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("requestId", requestId);
		// Always sends agree=true, so this method can only accept a request.
		params.put("agree", "true");
		requestApiV1("teacher/processAgencyAddRequest", params, callback, tag);

	}

	/**
	 * 学生公开课记录
	 * 
	 * @param courseId
	 * @param type
	 * @param tag
	 * @param callback
	 */
	public static void logPubCourseStudent(String courseId, String type, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		// clientType is fixed at "3", the same literal the login methods send as loginFrom.
		params.put("clientType", "3");
		params.put("type", type);
		requestApiV2("pubCourseLog/student", params, callback, tag);
	}

	/**
	 * 获取课程的评论状态
	 * 
	 * @param courseId
	 * @param tag
	 * @param callback
	 */
	public static void getCommentStatus(String courseId, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		requestApiV1("comment/commentStatus", params, callback, tag);
	}

	/**
	 * 发送忘记密码验证码
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void sendTicketForForgetPwd(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("account/sendTicketForForgetPwd", params, callback, tag);
	}

	/**
	 * 发送定期请家长来电验证码
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void sendParentPhoneTicket(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("student/sendParentPhoneTicket", params, callback, tag);
	}

	/**
	 * 获取首页信息
	 * 
	 * @param lat
	 * @param lon
	 * @param tag
	 * @param callback
	 */
	public static void getIndexData(String lat, String lon, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("lat", lat);
		params.put("lon", lon);
		// userType is read from Constant.UUROLE at call time, so it follows the current role.
		params.put("userType", Constant.UUROLE + "");
		requestApiV1("home/indexData", params, callback, tag);
	}

	/**
	 * 根据授权码登录
	 * 
	 * @param oauthCode
	 * @param tag
	 * @param callback
	 */
	public static void oauthLogin(String oauthCode, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("oauthCode", oauthCode);
		requestApiV1("account/oauthLogin", params, callback, tag);
	}

	/**
	 * 根据手机号，验证码，新密码修改密码
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void updatePwdByAccount(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {

		requestApiV1("account/updatePwdByAccount", params, callback, tag);
	}

	/**
	 * 提交意见反馈
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void postFeedback(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("feedback/post", params, callback, tag);
	}

	/**
	 * 校验验证码
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void validateCode(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("account/validateCode", params, callback, tag);
	}

	/**
	 * 检测Android端更新
	 * 
	 * @param tag
	 * @param callback
	 */
	public static void checkAndroidUpgrade(Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("upgrade/android", null, callback, tag);
	}

	/**
	 * 获取所有年级
	 * 
	 * @param tag
	 * @param callback
	 */
	public static void getAllGrades(Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("grade/all", null, callback, tag);
	}

	/**
	 * 获取所有礼物
	 * 
	 * @param tag
	 * @param callback
	 */
	public static void getAllGifts(Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("gift/all", null, callback, tag);
	}

	/**
	 * 获取我的余额信息
	 * 
	 * @param tag
	 * @param callback
	 */
	public static void getBalance(Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("balance/mine", null, callback, tag);
	}

	/**
	 * 获取字典表参数
	 * 
	 * @param dictCode
	 * @param tag
	 * @param callback
	 */
	public static void getDictByCode(String dictCode, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("dictCode", dictCode);
		requestApiV1("dict/getDictByCode", params, callback, tag);
	}

	/**
	 * 获取启动页图片
	 * 
	 * @param tag
	 * @param callback
	 */
	public static void getAppLaunchImage(Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("home/appLaunchImage", null, callback, tag);
	}

	/**
	 * 获取所有活动的广告
	 * 
	 * @param tag
	 * @param callback
	 */
	public static void getActiveAds(Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("appAd/actives", null, callback, tag);
	}

	/**
	 * 获取当前用户绑定第三方的状态
	 * 
	 * @param tag
	 * @param callback
	 */
	public static void getThirdPartyBindStatus(Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV2("thirdParty/bindStatus", null, callback, tag);
	}

	/**
	 * 获取公开课列表
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getPubCourseList(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV2("pubCourse/list", params, callback, tag);
	}

	/**
	 * 获取学生的公开课
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getStudentPubCourses(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV2("pubCourse/studentCourses", params, callback, tag);
	}

	/**
	 * 获取公开课直播聊天室链接
	 * 
	 * @param id
	 * @param tag
	 * @param callback
	 */
	public static void getLiveChatRoomCommonLink(String id, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("id", id);
		requestApiV2("pubCourse/liveChatRoomCommonLink", params, callback, tag);
	}

	/**
	 * 获取公开课直播信息
	 * 
	 * @param id
	 * @param tag
	 * @param callback
	 */
	public static void getPubCourseLiveInfo(String id, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("id", id);
		requestApiV2("pubCourse/liveInfo", params, callback, tag);
	}

	/**
	 * 报名公开课
	 * 
	 * @param courseId
	 * @param tag
	 * @param callback
	 */
	public static void enrollPubCourse(String courseId, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		requestApiV2("pubCourse/enroll", params, callback, tag);
	}

	/**
	 * 取消定期请家长来电
	 * 
	 * @param tag
	 * @param callback
	 */
	public static void cancelParentPhone(Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV2("student/cancelParentPhone", null, callback, tag);
	}

	/**
	 * 获取聊天用户信息
	 * 
	 * @param userId
	 * @param tag
	 * @param callback
	 */
	public static void getChatUserInfo(String userId, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("userId", userId);
		requestApiV1("account/chatUserInfo", params, callback, tag);
	}

	/**
	 * 根据角色搜索（学生查看老师，老师查看学生）
	 * 
	 * @param role
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void searchByRole(int role, HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		// Only role 1 selects the student search. Every other value, including 0 and unknown
		// roles, goes to the teacher search.
		if (role == 1) {
			requestApiV1("home/student/search", params, callback, tag);
		} else {
			requestApiV1("home/teacher/search", params, callback, tag);
		}
	}

	/**
	 * 根据所传课程类别，返回：浏览数，受欢迎度,根据","分割课程Id,如:1,2,3
	 * 
	 * @param courseIds
	 * @param tag
	 * @param callback
	 */
	public static void getCourseCountsByIds(String courseIds, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseIds", courseIds);
		requestApiV1("course/getCountByCourseIds", params, callback, tag);
	}

	/**
	 * 根据课程Id，增加课程的浏览数
	 * 
	 * @param courseId
	 * @param tag
	 */
	public static void addCourseBrowseCount(String courseId, Object tag) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		// The result is ignored; the empty callback only fills the required argument, so a failed
		// count update goes unnoticed.
		requestApiV1("course/addBrowseCount", params, new ResultCallback() {

			@Override
			public void onResponse(JsonResult result) {

			}
		}, tag);
	}

	/**
	 * 根据课程Id，修改课程的免费试听
	 * 
	 * @param courseId
	 * @param tag
	 * @param callback
	 */
	public static void setCourseNotTrial(String courseId, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		requestApiV1("course/setNotTrialById", params, callback, tag);
	}

	/**
	 * 查找课程列表
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void findCourses(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("home/findCourse", params, callback, tag);
	}

	/**
	 * 搜索课程
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void searchCourses(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("home/course/search", params, callback, tag);
	}

	/**
	 * 关注某个用户
	 * 
	 * @param id
	 * @param tag
	 * @param callback
	 */
	public static void followUser(String id, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("id", id);
		requestApiV2("user/follow", params, callback, tag);
	}

	/**
	 * 获取老师主页信息
	 * 
	 * @param id
	 * @param tag
	 * @param callback
	 */
	public static void getTeacherHomeInfo(String id, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("id", id);
		requestApiV2("teacher/homeInfo", params, callback, tag);
	}

	/**
	 * 获取订单详情
	 * 
	 * @param orderNo
	 * @param tag
	 * @param callback
	 */
	public static void getOrderDetail(String orderNo, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("orderNo", orderNo);
		requestApiV1("order/detail", params, callback, tag);
	}

	/**
	 * 获取学生主页信息
	 * 
	 * @param id
	 * @param tag
	 * @param callback
	 */
	public static void getStudentHomeInfo(String id, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("id", id);
		requestApiV2("student/homeInfo", params, callback, tag);
	}

	/**
	 * 老师获取课程详情
	 * 
	 * @param id
	 * @param tag
	 * @param callback
	 */
	public static void getTeacherCourseDetail(String id, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("id", id);
		requestApiV2("teacher/courseDetailTeacher", params, callback, tag);
	}

	/**
	 * 获取精选界面数据
	 * 
	 * @param tag
	 * @param callback
	 */
	public static void getRecommendPageData(Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV2("treasure/recommendPageData", null, callback, tag);
	}

	/**
	 * 获取择校界面数据
	 * 
	 * @param tag
	 * @param callback
	 */
	public static void getSchoolPageData(Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV2("treasure/schoolPageData", null, callback, tag);
	}

	/**
	 * 获取所有的视频
	 * 
	 * @param page
	 * @param pageSize
	 * @param tag
	 * @param callback
	 */
	public static void getTreasureVideos(int page, int pageSize, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("page", "" + page);
		params.put("pageSize", "" + pageSize);
		requestApiV2("treasure/list/videos", params, callback, tag);
	}

	/**
	 * 教师获取试卷下载地址
	 * 
	 * @param id
	 * @param tag
	 * @param callback
	 */
	public static void getExamPaperDownloadUrl(String id, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("id", id);
		requestApiV2("treasure/examPaper/downloadUrl", params, callback, tag);
	}

	/**
	 * 文章列表
	 * 
	 * @param category
	 *            0：教育头条 1：火热文章 2：政策 3：信息
	 * @param page
	 * @param pageSize
	 * @param tag
	 * @param callback
	 */
	public static void getTreasureList(int category, int page, int pageSize, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("page", "" + page);
		params.put("pageSize", "" + pageSize);
		String partPath = "";
		switch (category) {
			case 0:
				partPath = "treasure/list/eduHeadlines";
				break;
			case 1:
				partPath = "treasure/list/hotArticles";
				break;
			case 2:
				partPath = "treasure/list/schoolPolicys";
				break;
			case 3:
				partPath = "treasure/list/schoolInfos";
				break;
			default:
				break;
		}
		requestApiV2(partPath, params, callback, tag);
	}

	/**
	 * 获取我关注的列表
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getMyFollows(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV2("user/myFollows", params, callback, tag);
	}

	/**
	 * 在机构页面获取旗下老师
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getAgencyTeachers(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("agencyInfo/teachers", params, callback, tag);
	}

	/**
	 * 学生在机构课程列表关注的机构
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getFollowedUsers(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		// Same endpoint as getMyFollows; only the params the caller builds differ.
		requestApiV2("user/myFollows", params, callback, tag);
	}

	/**
	 * 搜索机构活动
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void searchAgencyActivities(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV2("act/agency/search", params, callback, tag);
	}

	/**
	 * 获取我的粉丝
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getMyFans(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV2("user/myFans", params, callback, tag);
	}

	/**
	 * 获取所有科目
	 * 
	 * @param tag
	 * @param callback
	 */
	public static void getAllSubjects(Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("subject/all", null, callback, tag);
	}

	/**
	 * 根据第三方图标登录
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void loginByThirdParty(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		// Same map changes and the same Context requirement on tag as login.
		params.put("loginFrom", "3");
		params.put("version", MapUtils.getVersionName((Context) tag));
		requestApiV1("account/loginByThird", params, callback, tag);
	}

	/**
	 * 取消绑定第三方
	 * 
	 * @param type
	 * @param tag
	 * @param callback
	 */
	public static void unbindThirdParty(int type, Object tag, com.lzy.okgo.callback.Callback callback) {
		String partPath = "";
		if (type == THIRD_PARTY_QQ) {
			partPath = "thirdParty/qq/unbind";
		} else if (type == THIRD_PARTY_WEIXIN) {
			partPath = "thirdParty/weixin/unbind";
		} else if (type == THIRD_PARTY_WEIBO) {
			partPath = "thirdParty/weibo/unbind";
		} else if (type == THIRD_PARTY_ALIPAY) {
			partPath = "thirdParty/alipay/unbind";
		}
		requestApiV2(partPath, null, callback, tag);
	}

	/**
	 * 绑定第三方时，绑定手机号码
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void bindThirdPartyPhone(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("account/bindThirdPhone", params, callback, tag);
	}

	/**
	 * 绑定第三方时，发送手机验证码
	 * 
	 * @param phone
	 * @param tag
	 * @param callback
	 */
	public static void sendBindThirdAccountTicket(String phone, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		// The three ticket senders share ticket/sendTicktNo and differ only in this ticketType
		// value.
		params.put("ticketType", "bindThirdAccount");
		params.put("phone", phone);
		requestApiV1("ticket/sendTicktNo", params, callback, tag);
	}

	/**
	 * 发送交易密码验证码
	 * 
	 * @param phone
	 * @param tag
	 * @param callback
	 */
	public static void sendTradePasswordTicket(String phone, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("ticketType", "tradePassword");
		params.put("phone", phone);
		requestApiV1("ticket/sendTicktNo", params, callback, tag);
	}

	/**
	 * 发送找回密码验证码
	 * 
	 * @param phone
	 * @param tag
	 * @param callback
	 */
	public static void sendFoundPasswordTicket(String phone, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("ticketType", "foundPassword");
		params.put("phone", phone);
		requestApiV1("ticket/sendTicktNo", params, callback, tag);
	}

	/**
	 * 请求阿里OSS临时身份验证
	 * 
	 * @param bucketType
	 * @param tag
	 * @param callback
	 */
	public static void requestOssAuth(String bucketType, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		// The type is translated to a bucket name before sending. A type missing from
		// BUCKET_BY_TYPE puts a null bucket value into params.
		params.put("bucket", BUCKET_BY_TYPE.get(bucketType));
		requestApiV1("oss/auth", params, callback, tag);
	}

	/**
	 * 创建提现订单
	 * 
	 * @param tradePassword
	 * @param tag
	 * @param callback
	 */
	public static void createWithdrawCoinOrder(String tradePassword, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("tradePassword", tradePassword);
		requestApiV1("payOrder/createWithdrawCoinOrder", params, callback, tag);
	}

	/**
	 * 现金券提现申请
	 * 
	 * @param tradePassword
	 * @param money
	 * @param tag
	 * @param callback
	 */
	public static void createWithdrawMoneyApply(String tradePassword, String money, Object tag,
			com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("tradePassword", tradePassword);
		params.put("money", money);
		requestApiV1("payOrder/createWithdrawMoneyApply", params, callback, tag);
	}

	/**
	 * 创建充值现金券订单
	 * 
	 * @param money
	 * @param tag
	 * @param callback
	 */
	public static void createRechargeMoneyOrder(String money, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("money", money);
		requestApiV1("payOrder/createRechargeMoneyOrder", params, callback, tag);
	}

	/**
	 * 根据支付类型创建支付订单字符串
	 * 
	 * @param payType
	 *            1：支付宝，2：微信
	 * @param orderNum
	 * @param tag
	 * @param callback
	 */
	public static void createPayOrderString(int payType, String orderNum, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("orderNum", orderNum);
		// A payType other than 1 or 2 sends no request, so the callback is never called.
		if (payType == 1) {
			requestApiV1("pay/alipay/appOrderStr", params, callback, tag);
		} else if (payType == 2) {
			requestApiV1("pay/wxpay/payinfo", params, callback, tag);
		}
	}

	/**
	 * 支付宝支付结果通知
	 * 
	 * @param result
	 * @param resultStatus
	 * @param tag
	 * @param callback
	 */
	public static void reportAlipayResult(String result, String resultStatus, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("result", result);
		params.put("resultStatus", resultStatus);
		requestApiV1("pay/alipay/appPayResult", params, callback, tag);
	}

	/**
	 * 获取所有现金券列表
	 * 
	 * @param tag
	 * @param callback
	 */
	public static void getCoinList(Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("coin/list", null, callback, tag);
	}

	/**
	 * 绑定交易账号
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void bindTradeAccount(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("account/bindTradeAccount", params, callback, tag);
	}

	/**
	 * 更新交易密码
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void updateTradePassword(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("account/updateTradePassword", params, callback, tag);
	}

	/**
	 * 发送绑定交易帐号验证码
	 * 
	 * @param phone
	 * @param tag
	 * @param callback
	 */
	public static void sendBindTradeTicket(String phone, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("phone", phone);
		requestApiV1("account/sendBindTradeTicket", params, callback, tag);
	}

	/**
	 * 根据课程Id返回最新的折扣
	 * 
	 * @param productId
	 * @param tag
	 * @param callback
	 */
	public static void getMatchedDiscount(String productId, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("productId", productId);
		requestApiV1("discount/getMatchedDiscount", params, callback, tag);
	}

	/**
	 * 购买课程前检查
	 * 
	 * @param courseId
	 * @param totalNum
	 * @param isAllowJoin
	 * @param tag
	 * @param callback
	 */
	public static void checkBuyCourseBefore(String courseId, String totalNum, String isAllowJoin, Object tag,
			com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		params.put("totalNum", totalNum);
		params.put("isAllowJoin", isAllowJoin);
		requestApiV1("course/studentBuyCourseBefore", params, callback, tag);
	}

	/**
	 * 获取我的订单
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getMyOrders(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("order/mines", params, callback, tag);
	}

	/**
	 * 设置课时的请假
	 * 
	 * @param takeClassLogId
	 * @param reason
	 * @param tag
	 * @param callback
	 */
	public static void getLeaveRequest(String takeClassLogId, String reason, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("takeClassLogId", takeClassLogId);
		params.put("reason", reason);
		requestApiV1("studentTakeClass/getLeave", params, callback, tag);
	}

	/**
	 * 创建充值现金券订单
	 * 
	 * @param coinNum
	 * @param payType
	 * @param tag
	 * @param callback
	 */
	public static void createRechargeCoinOrder(String coinNum, String payType, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("coinNum", coinNum);
		params.put("payType", payType);
		requestApiV1("payOrder/createRechargeCoinOrder", params, callback, tag);
	}

	/**
	 * 获取已经发布的需求
	 * 
	 * @param type
	 *            0:查看特殊需求；1：长期需求
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getPublishedDemands(int type, HashMap<String, String> params, Object tag,
			com.lzy.okgo.callback.Callback callback) {
		// A type other than 0 or 1 sends no request, so the callback is never called.
		if (type == 0) {
			requestApiV1("student/publish/getPublishedSpecialDemand", params, callback, tag);
		} else if (type == 1) {
			requestApiV1("student/publish/getPublishedLongDemand", params, callback, tag);
		}
	}

	/**
	 * 获取学生可购买的课程
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getAllowToBuyByStudent(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("home/getAllowToBuyByStudentId", params, callback, tag);
	}

	/**
	 * 获取各种情况的评论列表（我的点评：comment/toMines，我的评论：comment/mines，机构评论列表：comment/agencyComments）
	 * 
	 * @param type
	 *            0:我的点评；1：我的评论；2：机构评论
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getComments(int type, HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		// A type outside 0 to 2 sends no request, so the callback is never called.
		if (type == 0) {
			requestApiV1("comment/toMines", params, callback, tag);
		} else if (type == 1) {
			requestApiV1("comment/mines", params, callback, tag);
		} else if (type == 2) {
			requestApiV1("comment/agencyComments", params, callback, tag);
		}
	}

	/**
	 * 回复评论
	 * 
	 * @param commentId
	 * @param content
	 * @param tag
	 * @param callback
	 */
	public static void replyComment(String commentId, String content, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("commentId", commentId);
		params.put("content", content);
		requestApiV1("comment/reply", params, callback, tag);
	}

	/**
	 * 获取交易账户信息
	 * 
	 * @param tag
	 * @param callback
	 */
	public static void getTradeAccountInfo(Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("account/tradeAccountInfo", null, callback, tag);
	}

	/**
	 * 申请退学
	 * 
	 * @param courseId
	 * @param reason
	 * @param reasonDetail
	 * @param tag
	 * @param callback
	 */
	public static void applyCourseRefund(String courseId, String reason, String reasonDetail, Object tag,
			com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		params.put("reasonDetail", reasonDetail);
		params.put("reason", reason);
		requestApiV1("courseQuit/refundApplication", params, callback, tag);
	}

	/**
	 * 提交申请退学信息
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void applyCourseRefundMap(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		// Same endpoint as applyCourseRefund; here the caller supplies the whole parameter set.
		requestApiV1("courseQuit/refundApplication", params, callback, tag);
	}

	/**
	 * 复合支付
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void payComposite(HashMap<String, String> params, Object tag, final com.lzy.okgo.callback.Callback callback) {
		requestApiV1("pay/compositePay", params, callback, tag);
	}

	/**
	 * 老师添加评论
	 * 
	 * @param courseId
	 * @param satisfyDegree
	 * @param content
	 * @param tag
	 * @param callback
	 */
	public static void publishTeacherComment(String courseId, String satisfyDegree, String content, Object tag,
			com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		params.put("satisfyDegree", satisfyDegree);
		// content is left out when null or empty, so a blank comment sends only courseId and
		// satisfyDegree.
		if (!TextUtils.isEmpty(content)) {
			params.put("content", content);
		}
		requestApiV1("comment/teacher/publish", params, callback, tag);
	}

	/**
	 * 老师结束授课
	 * 
	 * @param takeClassLogId
	 * @param type
	 * @param tag
	 * @param callback
	 */
	public static void endTakeClass(String takeClassLogId, String type, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("takeClassLogId", takeClassLogId);
		params.put("type", type);
		requestApiV1("takeClass/takeClassEnd", params, callback, tag);
	}

	/**
	 * 查找机构列表
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void searchAgencies(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("home/agency/search", params, callback, tag);
	}

	/**
	 * 发布举报
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void publishReport(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("report/publish", params, callback, tag);
	}

	/**
	 * 老师申请保证金退款
	 * 
	 * @param tag
	 * @param callback
	 */
	public static void applyBackDeposit(Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("teacher/backDepositApply", null, callback, tag);
	}

	/**
	 * 根据订单编号orderNo，获取退款关联表信息
	 * 
	 * @param orderNo
	 * @param tag
	 * @param callback
	 */
	public static void getTopRelationRecord(String orderNo, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("orderNo", orderNo);
		requestApiV1("courseQuit/getTopRelationRecord", params, callback, tag);
	}

	/**
	 * 申请退款前，获取相关信息
	 * 
	 * @param courseId
	 * @param tag
	 * @param callback
	 */
	public static void getRefundApplicationBefore(String courseId, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		requestApiV1("courseQuit/refundApplicationBefore", params, callback, tag);
	}

	/**
	 * 获取退款列表
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getCourseQuitPage(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("courseQuit/page", params, callback, tag);
	}

	/**
	 * 机构确认课程
	 * 
	 * @param courseId
	 * @param tag
	 * @param callback
	 */
	public static void confirmOrgCourse(String courseId, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		requestApiV1("org/course/confirmOrder", params, callback, tag);
	}

	/**
	 * 退款审核
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void auditCourseQuit(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("courseQuit/auditRequest", params, callback, tag);
	}

	/**
	 * 学生管理
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getStudentManager(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("course/studentManager", params, callback, tag);
	}

	/**
	 * 发送邀请评论
	 * 
	 * @param studentId
	 * @param courseId
	 * @param tag
	 * @param callback
	 */
	public static void inviteComment(String studentId, String courseId, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("studentId", studentId);
		params.put("courseId", courseId);
		requestApiV1("comment/teacher/inviteComment", params, callback, tag);
	}

	/**
	 * 获取现金券交易列表
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getUserBillRecords(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("userBill/records", params, callback, tag);
	}

	/**
	 * 取消退款
	 * 
	 * @param courseQuitId
	 * @param tag
	 * @param callback
	 */
	public static void cancelCourseQuit(String courseQuitId, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseQuitId", courseQuitId);
		requestApiV1("courseQuit/cancelQuit", params, callback, tag);
	}

	/**
	 * 根据课程id取消申请退款
	 * 
	 * @param courseId
	 * @param tag
	 * @param callback
	 */
	public static void cancelCourseQuitByCourse(String courseId, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		requestApiV1("courseQuit/cancelByCourseId", params, callback, tag);
	}

	/**
	 * 根据课程Id返回它的学生信息
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getStudentsByCourse(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("course/getStudentByCourseId", params, callback, tag);
	}

	/**
	 * 获取体验课信息
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getTrialClassPage(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("trialLesson/getPage", params, callback, tag);
	}

	/**
	 * 发起试听退款
	 * 
	 * @param orderNo
	 * @param tag
	 * @param callback
	 */
	public static void tryTrialRefund(String orderNo, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("orderNo", orderNo);
		requestApiV1("trialLesson/tryRefund", params, callback, tag);
	}

	/**
	 * 完成试听预约
	 * 
	 * @param id
	 * @param startTime
	 * @param tag
	 * @param callback
	 */
	public static void completeTrialApply(String id, String startTime, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("id", id);
		params.put("startTime", startTime);
		requestApiV1("trialLesson/completeApply", params, callback, tag);
	}

	/**
	 * 删除课程
	 * 
	 * @param courseId
	 * @param tag
	 * @param callback
	 */
	public static void deleteCourse(String courseId, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		requestApiV1("course/delete", params, callback, tag);
	}

	/**
	 * 删除课件
	 * 
	 * @param ids
	 * @param tag
	 * @param callback
	 */
	public static void deleteCourseWare(String ids, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("ids", ids);
		requestApiV1("courseWare/delete", params, callback, tag);
	}

	/**
	 * 删除发布需求
	 * 
	 * @param courseId
	 * @param isShortDemand
	 * @param tag
	 * @param callback
	 */
	public static void deleteDemandByCourse(String courseId, boolean isShortDemand, Object tag,
			com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		requestApiV1("student/publish/deleteRequirementByCourseId", params, callback, tag);
	}

	/**
	 * 老师根据课程Id，返回发布课程
	 * 
	 * @param courseId
	 * @param tag
	 * @param callback
	 */
	public static void getReceivedCourseByCourse(String courseId, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		requestApiV1("teacher/receiveCourse/getByCourseId", params, callback, tag);
	}

	/**
	 * 提交注册用户信息
	 * 
	 * @param isTeacher
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void submitUserInfo(boolean isTeacher, HashMap<String, String> params, Object tag,
			com.lzy.okgo.callback.Callback callback) {
		if (isTeacher) {
			// Both registration branches use the v2 base, unlike most account calls here.
			requestApiV2("teacher/submitTeacherInfo", params, callback, tag);
		} else {
			requestApiV2("student/submitStudentInfo", params, callback, tag);
		}
	}

	/**
	 * 根据课程Id和老师Id，组合查找一个老师接受某个课程的信息
	 * 
	 * @param courseId
	 * @param teacherId
	 * @param tag
	 * @param callback
	 */
	public static void getReceivedCourseByCourseAndTeacher(String courseId, String teacherId, Object tag,
			com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		params.put("teacherId", teacherId);
		requestApiV1("teacher/receiveCourse/getByCourseIdAndTeacherId", params, callback, tag);
	}

	/**
	 * 更新老师的年级
	 * 
	 * @param gradeIds
	 * @param tag
	 * @param callback
	 */
	public static void updateTeacherGrades(String gradeIds, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("gradeIds", gradeIds);
		requestApiV1("teacher/updateGrades", params, callback, tag);
	}

	/**
	 * 获取教师资格证的信息
	 * 
	 * @param tag
	 * @param callback
	 */
	public static void getTeacherCertificateInfo(Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("teacher/certificate/getTeacherCertificateInfo", null, callback, tag);
	}

	/**
	 * 提交教师资格证第1部分的信息
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void submitCertificatePart1(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("teacher/certificate/part1", params, callback, tag);
	}

	/**
	 * 提交教师资格证第2部分的信息
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void submitCertificatePart2(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("teacher/certificate/part2", params, callback, tag);
	}

	/**
	 * 提交教师资格证第3部分的信息
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void submitCertificatePart3(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("teacher/certificate/part3", params, callback, tag);
	}

	/**
	 * 老师或学生获取全部课件列表
	 * 
	 * @param tag
	 * @param params
	 * @param callback
	 */
	public static void getCourseWareList(Object tag, HashMap<String, String> params, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("courseWare/list", params, callback, tag);
	}

	/**
	 * 教师获取作业列表
	 * 
	 * @param tag
	 * @param params
	 * @param callback
	 */
	public static void getCourseWorkTeacherList(Object tag, HashMap<String, String> params,
			com.lzy.okgo.callback.Callback callback) {
		requestApiV1("courseWork/teacherList", params, callback, tag);
	}

	/**
	 * 获取学生全部作业
	 * 
	 * @param tag
	 * @param params
	 * @param callback
	 */
	public static void getCourseWorkStudentList(Object tag, HashMap<String, String> params,
			com.lzy.okgo.callback.Callback callback) {
		requestApiV1("courseWork/studentList", params, callback, tag);
	}

	/**
	 * 教师接受发布的课程
	 * 
	 * @param tag
	 * @param params
	 * @param callback
	 */
	public static void receiveCourse(Object tag, HashMap<String, String> params, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("teacher/receiveCourse/receive", params, callback, tag);
	}

	/**
	 * 刷新课程
	 * 
	 * @param courseId
	 * @param callback
	 * @param tag
	 */
	public static void refreshCourse(String courseId, com.lzy.okgo.callback.Callback callback, Object tag) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		requestApiV1("course/refresh", params, callback, tag);
	}

	/**
	 * 确认刷新的课程
	 * 
	 * @param courseId
	 * @param callback
	 * @param tag
	 */
	public static void confirmCourseRefresh(String courseId, com.lzy.okgo.callback.Callback callback, Object tag) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		requestApiV1("course/refreshConfirm", params, callback, tag);
	}

	/**
	 * 根据relationId获取课程描述样式表
	 * 
	 * @param relationId
	 * @param callback
	 * @param tag
	 */
	public static void getCourseStyleByRelation(String relationId, com.lzy.okgo.callback.Callback callback, Object tag) {
		HashMap<String, String> params = new HashMap<>();
		params.put("relationId", relationId);
		requestApiV1("courseStyle/getByRelationId", params, callback, tag);
	}

	/**
	 * 让学生购买新的老师的课程权限
	 * 
	 * @param courseId
	 * @param teacherId
	 * @param tag
	 * @param callback
	 */
	public static void grantStudentAccess(String courseId, String teacherId, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		params.put("teacherId", teacherId);
		requestApiV1("course/studentAccess", params, callback, tag);
	}

	/**
	 * 老师拒绝进行课程授课
	 * 
	 * @param courseId
	 * @param teacherId
	 * @param tag
	 * @param callback
	 */
	public static void refuseTeacher(String courseId, String teacherId, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		params.put("teacherId", teacherId);
		requestApiV1("teacher/receiveCourse/refuseTeacher", params, callback, tag);
	}

	/**
	 * 设置交易密码
	 * 
	 * @param password
	 * @param confirmPassword
	 * @param callback
	 * @param tag
	 */
	public static void setTradePassword(String password, String confirmPassword, com.lzy.okgo.callback.Callback callback,
			Object tag) {
		HashMap<String, String> params = new HashMap<>();
		params.put("password", password);
		params.put("confirmPassword", confirmPassword);
		requestApiV1("account/setTradePassword", params, callback, tag);
	}

	/**
	 * 获取学生或老师的公开信息
	 * 
	 * @param id
	 * @param tag
	 * @param callback
	 */
	public static void getUserPublicInfo(String id, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("id", id);
		requestApiV2("user/common/public", params, callback, tag);
	}

	/**
	 * 上课
	 * 
	 * @param takeClassLogId
	 * @param type
	 * @param tag
	 * @param callback
	 */
	public static void takeClass(String takeClassLogId, String type, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("takeClassLogId", takeClassLogId);
		params.put("type", type);
		requestApiV1("takeClass/takeClass", params, callback, tag);
	}

	/**
	 * 获取用户信息
	 * 
	 * @param id
	 * @param tag
	 * @param callback
	 */
	public static void getUserInfo(String id, Object tag, com.lzy.okgo.callback.Callback callback) {
		// The id is appended to the path rather than sent as a parameter, so a null id gives the
		// path "userInfo/null".
		requestApiV1("userInfo/" + id, null, callback, tag);
	}

	/**
	 * 根据courseId，返回已经发布的需求
	 * 
	 * @param courseId
	 * @param tag
	 * @param callback
	 */
	public static void getPublishedDemandByCourse(String courseId, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		requestApiV1("student/publish/getPublishedDemandByCourseId", params, callback, tag);
	}

	/**
	 * 根据课程id，获取课程
	 * 
	 * @param courseId
	 * @param tag
	 * @param callback
	 */
	public static void findCourseById(String courseId, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		requestApiV1("home/findCourseById", params, callback, tag);
	}

	/**
	 * 获取老师的优点
	 * 
	 * @param teacherId
	 * @param tag
	 * @param callback
	 */
	public static void getTeacherCharms(String teacherId, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("teacherId", teacherId);
		requestApiV1("teacher/teacherCharms", params, callback, tag);
	}

	/**
	 * 退出登录操作
	 * 
	 * @param tag
	 */
	public static void logout(Object tag) {
		// The server result is ignored, and this method clears no local token; it only notifies
		// the server.
		requestApiV1("account/logout", null, new ResultCallback() {

			@Override
			public void onResponse(JsonResult result) {

			}
		}, tag);
	}

	/**
	 * 增加教师的优点
	 * 
	 * @param charms
	 * @param tag
	 * @param callback
	 */
	public static void addTeacherCharms(String charms, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("charms", charms);
		requestApiV1("teacher/addCharms", params, callback, tag);
	}

	/**
	 * 返回学生作业
	 * 
	 * @param workInfoId
	 * @param fileUrl
	 * @param tag
	 * @param callback
	 */
	public static void submitStudentWork(String workInfoId, String fileUrl, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("workInfoId", workInfoId);
		params.put("fileUrl", fileUrl);
		requestApiV1("courseWork/studentReturnWork", params, callback, tag);
	}

	/**
	 * 删除课程作业
	 * 
	 * @param ids
	 * @param tag
	 * @param callback
	 */
	public static void deleteCourseWork(String ids, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("ids", ids);
		requestApiV1("courseWork/deleteById", params, callback, tag);
	}

	/**
	 * 上传文件并返回url
	 * 
	 * @param context
	 * @param stsToken
	 * @param bucketType
	 * @param fileName
	 * @param folder
	 * @param file
	 * @param callback
	 */
	public static OSSAsyncTask uploadFile(Context context, OssToken stsToken, String bucketType, String fileName,
			String folder, String file, final UploadListener callback) {
		// The STS credentials are read once from stsToken when the client is built. A new client
		// is built on every call, with no sharing between uploads.
		OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(stsToken.realmGet$AccessKeyId(),
				stsToken.realmGet$AccessKeySecret(), stsToken.realmGet$SecurityToken());
		ClientConfiguration clientConfiguration = new ClientConfiguration();
		clientConfiguration.setConnectionTimeout(15 * 1000); // 连接超时15秒
		clientConfiguration.setSocketTimeout(15 * 1000); // socket超时15秒
		clientConfiguration.setMaxConcurrentRequest(9); // 最大并发请求数
		clientConfiguration.setMaxErrorRetry(2); // 失败后最大重试次数
		OSS oss = new OSSClient(context, OSS_ENDPOINT, provider, clientConfiguration);
		String bucket = BUCKET_BY_TYPE.get(bucketType);
		String objectKey = "";
		String urlPrefix = "";
		// The key layout is chosen by comparing the bucket name. Every type in BUCKET_BY_TYPE must
		// therefore map to exactly one of the two names tested here. A bucketType missing from the
		// map makes bucket null, and this equals call then throws NullPointerException before any
		// upload starts.
		if (bucket.equals("melvorio-public")) {
			objectKey = Constant.UUID + "/" + bucketType + "/" + fileName;
			urlPrefix = FILE_BASE_URL;
		} else if (bucket.equals("melvorio-private")) {
			if (!TextUtils.isEmpty(folder)) {
				// With a folder, private files get a dated segment: UUID/folder/date/fileName,
				// where the date comes from DateUtils.formatTodayCompact(). Without a folder the
				// key falls back to UUID/bucketType/fileName, the same layout as the public
				// bucket. For example, UUID "u1", bucketType "coursework", an empty folder and
				// fileName "a.pdf" give "u1/coursework/a.pdf".
				objectKey = Constant.UUID + "/" + folder + "/" + DateUtils.formatTodayCompact() + "/" + fileName;
			} else {
				objectKey = Constant.UUID + "/" + bucketType + "/" + fileName;
			}
			urlPrefix = PRIVATE_FILE_URL;
		}
		// The address is the chosen prefix plus the object key. It is built before the upload runs
		// and only handed to the caller in onSuccess. For example, the public key
		// "u1/avatar/a.png" yields the public file prefix followed by "u1/avatar/a.png".
		final String url = urlPrefix + objectKey;
		// 创建上传请求
		PutObjectRequest put = new PutObjectRequest(bucket, objectKey, file);
		put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

			@Override
			public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
				LogUtils.debug("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
				// Progress is forwarded as raw byte counts; unlike the batch uploads, no percent
				// is computed here.
				callback.onProgress(currentSize, totalSize);
			}

		});
		// The returned task lets the caller cancel the upload or wait for it. Results still arrive
		// only through callback.
		OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
			@Override
			public void onSuccess(PutObjectRequest request, PutObjectResult result) {
				LogUtils.debug("PutObject", "UploadSuccess");
				LogUtils.debug("ETag", result.getETag());
				LogUtils.debug("RequestId", result.getRequestId());
				LogUtils.debug("ETag", result.getServerCallbackReturnBody());
				callback.onSuccess(url);
			}

			@Override
			public void onFailure(PutObjectRequest request, ClientException clientExcepion,
					ServiceException serviceException) {
				// 请求异常
				if (clientExcepion != null) {
					// 本地异常如网络异常等
					clientExcepion.printStackTrace();
				}
				if (serviceException != null) {
					// 服务异常
					LogUtils.error("ErrorCode", serviceException.getErrorCode());
					LogUtils.error("RequestId", serviceException.getRequestId());
					LogUtils.error("HostId", serviceException.getHostId());
					LogUtils.error("RawMessage", serviceException.getRawMessage());
				}
				// Failure details are only logged; callback.onFailure receives nothing about the
				// cause. It is called after both exceptions have been checked, whichever of them
				// is null.
				callback.onFailure();
			}
		});
		return task;
	}

	/**
	 * 批量上传公有文件
	 * 
	 * @param context
	 * @param stsToken
	 * @param folder
	 * @param files
	 * @param callback
	 */
	public static void uploadPublicFiles(Context context, OssToken stsToken, String folder,
			HashMap<String, String> files, final UploadCallback callback) {
		OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(stsToken.realmGet$AccessKeyId(),
				stsToken.realmGet$AccessKeySecret(), stsToken.realmGet$SecurityToken());
		ClientConfiguration clientConfiguration = new ClientConfiguration();
		clientConfiguration.setConnectionTimeout(15 * 1000); // 连接超时15秒
		clientConfiguration.setSocketTimeout(15 * 1000); // socket超时15秒
		clientConfiguration.setMaxConcurrentRequest(9); // 最大并发请求数
		clientConfiguration.setMaxErrorRetry(2); // 失败后最大重试次数
		OSS oss = new OSSClient(context, OSS_ENDPOINT, provider, clientConfiguration);

		// The bucket is fixed here rather than looked up in BUCKET_BY_TYPE. Batch public uploads
		// therefore use this name even if the map changes.
		String bucket = "melvorio-public";
		// Public batch keys are UUID/folder/name with no date segment. For example, UUID "u1",
		// folder "pics" and key "a.jpg" give "u1/pics/a.jpg".
		final String keyPrefix = Constant.UUID + "/" + folder + "/";
		final HashMap<String, String> resultUrls = new HashMap<>();
		final HashMap<String, Long> progressMap = new HashMap<>();
		final boolean[] failed = new boolean[1];
		// Each entry maps an object name under keyPrefix to a local file path, and all uploads
		// start at once without waiting for each other. An empty map starts no upload, so neither
		// onSuccess nor onFailure is ever called.
		for (Map.Entry<String, String> file : files.entrySet()) {
			final String key = file.getKey();
			String value = file.getValue();
			PutObjectRequest put = new PutObjectRequest(bucket, keyPrefix + key, value);
			put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

				@Override
				public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
					// The percent is currentSize divided by totalSize, times 100, truncated to a
					// whole number by the cast; 512 of 2048 bytes gives 25. Entries are keyed by
					// the file name with keyPrefix stripped, which matches the keys of files.
					synchronized (progressMap) {
						progressMap.put(request.getObjectKey().replace(keyPrefix, ""),
								(long) (((currentSize * 1.0f) / totalSize) * 1f * 100));
						// The same progressMap instance is passed on every call. It holds the latest
						// percent of every file reported so far, not only the file that just moved.
						callback.onProgress(progressMap);
					}
				}
			});
			oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

				@Override
				public void onSuccess(PutObjectRequest request, PutObjectResult result) {
					// The result key is the object key with keyPrefix removed and then trimmed.
					// For example, object key "u1/pics/a.jpg" with keyPrefix "u1/pics/" is stored
					// under "a.jpg".
					// Uploads finish on the SDK's threads at once; the count is kept under one lock.
					synchronized (resultUrls) {
						resultUrls.put(request.getObjectKey().replace(keyPrefix, "").trim(),
								FILE_BASE_URL + request.getObjectKey());
						// Completion is detected by comparing the entry count in resultUrls with
						// files.size(). Keys that become equal once the prefix is stripped and trimmed
						// share one entry, so the count then never reaches files.size() and no final
						// callback fires.
						if (resultUrls.size() == files.size()) {
							if (failed[0]) {
								callback.onFailure(resultUrls);
							} else {
								callback.onSuccess(resultUrls);
							}
						}
					}
				}

				@Override
				public void onFailure(PutObjectRequest request, ClientException clientExcepion,
						ServiceException serviceException) {
					// A failed upload still records an entry. The size check below therefore
					// counts finished uploads of either outcome, not successful ones. The whole
					// batch is reported once, by whichever upload finishes last, as a failure if
					// any upload failed.
					synchronized (resultUrls) {
						resultUrls.put(request.getObjectKey().replace(keyPrefix, "").trim(),
								FILE_BASE_URL + request.getObjectKey());
						failed[0] = true;
						if (resultUrls.size() == files.size()) {
							callback.onFailure(resultUrls);
						}
					}
				}
			});
		}
	}

	/**
	 * 批量上传私有文件
	 * 
	 * @param context
	 * @param stsToken
	 * @param folder
	 * @param files
	 * @param callback
	 */
	public static void uploadPrivateFiles(Context context, OssToken stsToken, String folder,
			HashMap<String, String> files, final UploadCallback callback) {
		OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(stsToken.realmGet$AccessKeyId(),
				stsToken.realmGet$AccessKeySecret(), stsToken.realmGet$SecurityToken());
		ClientConfiguration clientConfiguration = new ClientConfiguration();
		clientConfiguration.setConnectionTimeout(15 * 1000); // 连接超时15秒
		clientConfiguration.setSocketTimeout(15 * 1000); // socket超时15秒
		clientConfiguration.setMaxConcurrentRequest(9); // 最大并发请求数
		clientConfiguration.setMaxErrorRetry(2); // 失败后最大重试次数
		OSS oss = new OSSClient(context, OSS_ENDPOINT, provider, clientConfiguration);

		// The bucket is fixed here, as in the public batch; BUCKET_BY_TYPE is not consulted.
		String bucket = "melvorio-private";
		// Private batch keys put today's date from DateUtils.formatTodayCompact() between folder
		// and name. Batches sent on different days therefore never share an object key for the
		// same file name.
		final String keyPrefix = Constant.UUID + "/" + folder + "/" + DateUtils.formatTodayCompact() + "/";
		final HashMap<String, String> resultUrls = new HashMap<>();
		final HashMap<String, Long> progressMap = new HashMap<>();
		final boolean[] failed = new boolean[1];
		for (Map.Entry<String, String> file : files.entrySet()) {
			final String key = file.getKey();
			String value = file.getValue();
			PutObjectRequest put = new PutObjectRequest(bucket, keyPrefix + key, value);
			put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

				@Override
				public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
					LogUtils.debug("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
					// Unlike the public batch, progress here is keyed by the full object key
					// including keyPrefix, while resultUrls below use the stripped name. A caller
					// reading both maps sees two different key forms for the same file.
					synchronized (progressMap) {
						progressMap.put(request.getObjectKey(), (long) (((currentSize * 1.0f) / totalSize) * 1f * 100));
						callback.onProgress(progressMap);
					}
				}
			});
			oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

				@Override
				public void onSuccess(PutObjectRequest request, PutObjectResult result) {
					// Same counting rule as the public batch. Because the date segment is part of
					// keyPrefix, it is stripped from the result key as well.
					synchronized (resultUrls) {
						resultUrls.put(request.getObjectKey().replace(keyPrefix, "").trim(),
								PRIVATE_FILE_URL + request.getObjectKey());
						if (resultUrls.size() == files.size()) {
							if (failed[0]) {
								callback.onFailure(resultUrls);
							} else {
								callback.onSuccess(resultUrls);
							}
						}
					}
				}

				@Override
				public void onFailure(PutObjectRequest request, ClientException clientExcepion,
						ServiceException serviceException) {
					// A failure records an address too, so the count can still reach files.size()
					// and the batch gets reported.
					synchronized (resultUrls) {
						resultUrls.put(request.getObjectKey().replace(keyPrefix, "").trim(),
								PRIVATE_FILE_URL + request.getObjectKey());
						failed[0] = true;
						if (resultUrls.size() == files.size()) {
							callback.onFailure(resultUrls);
						}
					}
				}
			});
		}
	}

	/**
	 * 更新教师的风格
	 * 
	 * @param styleMap
	 * @param tag
	 * @param callback
	 */
	public static void updateTeacherStyle(String styleMap, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("styleMap", styleMap);
		requestApiV1("teacher/updateStyle", params, callback, tag);
	}

	/**
	 * 获取应用缓存信息
	 * 
	 * @param tag
	 * @param callback
	 */
	public static void getAppCacheInfo(Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV2("user/app/cacheInfo", null, callback, tag);
	}

	/**
	 * 根据课程Id分页获取历史课时
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getTakeClassPageByCourse(HashMap<String, String> params, Object tag,
			com.lzy.okgo.callback.Callback callback) {
		requestApiV1("takeClass/getPageByCourseId", params, callback, tag);
	}

	/**
	 * 根据课程Id获取相应的历史课时
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getTakeClassByCourse(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("takeClass/getByCourseId", params, callback, tag);
	}

	/**
	 * 更新教师经历
	 * 
	 * @param experiences
	 * @param tag
	 * @param callback
	 */
	public static void updateExperiences(String experiences, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("experiences", experiences);
		requestApiV1("teacher/updateExperiences", params, callback, tag);
	}

	/**
	 * 根据机构id，返回机构详情
	 * 
	 * @param id
	 * @param tag
	 * @param callback
	 */
	public static void getAgencyHomeInfo(String id, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("id", id);
		requestApiV2("agency/homeInfo", params, callback, tag);
	}

	/**
	 * 检查是否已经关注
	 * 
	 * @param id
	 * @param tag
	 * @param callback
	 */
	public static void checkFollowUser(String id, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("id", id);
		requestApiV2("user/checkFollow", params, callback, tag);
	}

	/**
	 * 检查是否正在付款
	 * 
	 * @param courseId
	 * @param tag
	 * @param callback
	 */
	public static void checkCoursePaying(String courseId, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		requestApiV1("course/checkIsPaying", params, callback, tag);
	}

	/**
	 * 更新密码
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void updatePassword(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("account/updatePwd", params, callback, tag);
	}

	/**
	 * 赠送礼物
	 * 
	 * @param giftId
	 * @param teacherId
	 * @param tag
	 * @param callback
	 */
	public static void giveGift(String giftId, String teacherId, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("giftId", giftId);
		params.put("teacherId", teacherId);
		requestApiV1("gift/give", params, callback, tag);
	}

	/**
	 * 安排课程
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void arrangeClasses(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("takeClass/arrangingClasses", params, callback, tag);
	}

	/**
	 * 获取课程表，role为1时获取老师的课程表，否则获取学生的课程表
	 * 
	 * @param role
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getClassSchedule(int role, HashMap<String, String> params, Object tag,
			com.lzy.okgo.callback.Callback callback) {
		// Only role 1 gets the teacher schedule; any other value gets the student schedule.
		if (role == 1) {
			requestApiV1("takeClass/getTeacherClassSchedule", params, callback, tag);
		} else {
			requestApiV1("takeClass/getStudentClassSchedule", params, callback, tag);
		}
	}

	/**
	 * 获取教师接受课程
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getTeacherReceivedCoursePage(HashMap<String, String> params, Object tag,
			com.lzy.okgo.callback.Callback callback) {
		requestApiV1("teacher/receiveCourse/getPage", params, callback, tag);
	}

	/**
	 * 获取最近课程
	 * 
	 * @param tag
	 * @param callback
	 */
	public static void getRecentClass(Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("takeClass/getRecentClass", null, callback, tag);
	}

	/**
	 * 删除订单
	 * 
	 * @param ids
	 * @param tag
	 * @param callback
	 */
	public static void deleteOrders(String ids, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("ids", ids);
		requestApiV1("order/delete", params, callback, tag);
	}

	/**
	 * 创建保证金订单
	 * 
	 * @param money
	 * @param tag
	 * @param callback
	 */
	public static void createDepositOrder(String money, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("money", money);
		requestApiV1("payOrder/createDepositeOrder", params, callback, tag);
	}

	/**
	 * 请求签到
	 * 
	 * @param tag
	 * @param callback
	 */
	public static void checkIn(Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("account/checkin", null, callback, tag);
	}

	/**
	 * 获取签到信息
	 * 
	 * @param tag
	 * @param callback
	 */
	public static void getCheckInTimes(Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("account/checkinTimes", null, callback, tag);
	}

	/**
	 * 检查先试听后确认的预约是否已存在
	 * 
	 * @param courseId
	 * @param tag
	 * @param callback
	 */
	public static void checkTrialApplyBefore(String courseId, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		requestApiV1("trialLesson/applyTrialBefore", params, callback, tag);
	}

	/**
	 * 提交课程体验预约
	 * 
	 * @param courseId
	 * @param expectTime
	 * @param detail
	 * @param tag
	 * @param callback
	 */
	public static void applyCourseTrial(String courseId, String expectTime, String detail, Object tag,
			com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		// Both optional fields are left out when null or empty instead of being sent as blank
		// values.
		if (!TextUtils.isEmpty(expectTime)) {
			params.put("expectTime", expectTime);
		}
		if (!TextUtils.isEmpty(detail)) {
			params.put("detail", detail);
		}
		requestApiV1("trialLesson/applyCourseTrial", params, callback, tag);
	}

	/**
	 * 检查机构的先试听后预约是否已经存在
	 * 
	 * @param agencyId
	 * @param tag
	 * @param callback
	 */
	public static void checkAgencyTrialApplyBefore(String agencyId, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("agencyId", agencyId);
		requestApiV1("trialLesson/applyAgencyTrialBefore", params, callback, tag);
	}

	/**
	 * 提交机构体验预约
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void applyAgencyTrial(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("trialLesson/applyAgencyTrial", params, callback, tag);
	}

	/**
	 * 购买课程
	 * 
	 * @param courseId
	 * @param finalPrice
	 * @param tag
	 * @param callback
	 */
	public static void buyCourse(String courseId, String finalPrice, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		params.put("finalPrice", finalPrice);
		requestApiV1("course/studentBuyCourse", params, callback, tag);
	}

	/**
	 * 发布老师课程
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void publishTeacherCourse(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("teacher/publish/publishCourse", params, callback, tag);
	}

	/**
	 * 发布新需求
	 * 
	 * @param isLongDemand
	 *            是否是长期需求
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void publishStudentDemand(boolean isLongDemand, HashMap<String, String> params, Object tag,
			com.lzy.okgo.callback.Callback callback) {
		if (isLongDemand) {
			requestApiV1("student/publish/longDemand", params, callback, tag);
		} else {
			requestApiV1("student/publish/specialDemand", params, callback, tag);
		}
	}

	/**
	 * 老师获取的课程列表
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getTeacherCourseList(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("course/teacherList", params, callback, tag);
	}

	/**
	 * 学生获取自己的课程列表
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getStudentCourseList(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("course/studentList", params, callback, tag);
	}

	/**
	 * 获取机构名称和地址列表
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getAgencyList(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV1("home/agencyList", params, callback, tag);
	}

	/**
	 * 删除课程
	 * 
	 * @param courseId
	 * @param tag
	 * @param callback
	 */
	public static void deleteCoursesByIds(String courseId, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("courseId", courseId);
		requestApiV1("course/deleteByIds", params, callback, tag);
	}

	/**
	 * 携带access_token向v1.0接口发送请求
	 * 
	 * @param partPath
	 * @param params
	 * @param callback
	 * @param tag
	 */
	private static void requestApiV1(String partPath, HashMap<String, String> params, com.lzy.okgo.callback.Callback callback,
			Object tag) {
		com.lzy.okgo.model.HttpHeaders headers = new com.lzy.okgo.model.HttpHeaders();
		// The token is looked up on every call for the current Constant.UUID, so a token stored
		// after login applies to the next request. With no stored token the request is still sent,
		// only without an Authorization header.
		AccessToken token = RealmDao.getAccessToken(Constant.UUID);
		if (token != null) {
			// The stored access token is sent as the whole header value; no scheme prefix is added
			// here.
			headers.put("Authorization", token.getAccess_token());
		}
		// The full address is API_V1_URL plus partPath, so "msg/mines" becomes API_V1_URL +
		// "msg/mines".
		com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post(API_V1_URL + partPath);
		request.headers(headers);
		// A null params map sends the request with no form parameters. The no-argument endpoints
		// above pass null for this reason.
		if (params != null) {
			request.params(params, new boolean[0]);
		}
		request.tag(tag);
		request.execute(callback);
	}

	/**
	 * 携带access_token向v2接口发送请求
	 * 
	 * @param partPath
	 * @param params
	 * @param callback
	 * @param tag
	 */
	private static void requestApiV2(String partPath, HashMap<String, String> params, com.lzy.okgo.callback.Callback callback,
			Object tag) {
		com.lzy.okgo.model.HttpHeaders headers = new com.lzy.okgo.model.HttpHeaders();
		// Same header and parameter rules as requestApiV1; only the base address differs.
		AccessToken token = RealmDao.getAccessToken(Constant.UUID);
		if (token != null) {
			headers.put("Authorization", token.getAccess_token());
		}
		com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post(API_V2_URL + partPath);
		request.headers(headers);
		if (params != null) {
			request.params(params, new boolean[0]);
		}
		request.tag(tag);
		request.execute(callback);
	}

	/**
	 * Implementations are called once a load finishes successfully, and never when the load fails.
	 */
	public interface LoadCallback {
		public void onLoaded();
	}

	/**
	 * 加载年级和科目
	 * 
	 * @param context
	 */
	public static void loadSubjects(final Object context, final LoadCallback callback) {
		// Grade names are copied from Realm into Constant.hashMap on every call. Only subjects are
		// fetched from the server, and only while the cached list is empty.
		for (GradeInfo grade : RealmDao.getGrades()) {
			Constant.hashMap.put(grade.getId(), grade.getName());
		}
		if (Constant.subjects.size() <= 0) {
			getAllSubjects(context, new ResultCallback() {

				@Override
				public void onResponse(JsonResult result) {
					// On a failed response onLoaded is never called. Constant.subjects also stays
					// empty, so the next call fetches again.
					if (result.isSuccess()) {
						String jsonStr = String.valueOf(result.getResult());
						List<Subject> subjects = JsonUtils.parseSubjects(jsonStr);
						// Clearing before adding keeps a repeated successful load from duplicating
						// subjects.
						Constant.subjects.clear();
						Constant.subjects.addAll(subjects);
						// Grade ids, subject ids and dictionary keys all go into the one
						// Constant.hashMap. An equal key from a later load replaces the name
						// stored before it.
						for (Subject subject : Constant.subjects) {
							Constant.hashMap.put(subject.getId(), subject.getName());
						}
						callback.onLoaded();
					}
				}
			});
		} else {
			// On the cached path the subject names are put into hashMap again, and onLoaded runs
			// before this method returns.
			for (Subject subject : Constant.subjects) {
				Constant.hashMap.put(subject.getId(), subject.getName());
			}
			callback.onLoaded();
		}
	}

	/**
	 * 加载教科书版本
	 * 
	 * @param context
	 */
	public static void loadBookVersions(final Context context, final LoadCallback callback) {
		// Same pattern as loadSubjects: the book versions are fetched only while the cached list
		// is empty, and onLoaded runs only on success.
		if (Constant.bookversions.size() <= 0) {
			ApiClient.getDictByCode("book_version", context, new ResultCallback() {

				@Override
				public void onResponse(JsonResult result) {
					if (result.isSuccess()) {
						String jsonStr = String.valueOf(result.getResult());
						List<DictItem> items = JsonUtils.parseDictItems(jsonStr);
						Constant.bookversions.clear();
						Constant.bookversions.addAll(items);
						for (DictItem item : items) {
							Constant.hashMap.put(item.getDictKey(), item.getDictValue());
						}
						callback.onLoaded();
					}
				}
			});
		} else {
			// On the cached path the entries are put into hashMap again, and onLoaded runs before
			// this method returns.
			for (DictItem item : Constant.bookversions) {
				Constant.hashMap.put(item.getDictKey(), item.getDictValue());
			}
			callback.onLoaded();
		}
	}

	/**
	 * 刷新accesstoken，需要先获取到refresh_token
	 * 
	 * @param callback
	 */
	public static void refreshAccessToken(com.lzy.okgo.callback.Callback callback) {

		// Without a stored token for Constant.UUID nothing is sent and the callback is never
		// called.
		AccessToken token = RealmDao.getAccessToken(Constant.UUID);
		if (token != null) {
			HashMap<String, String> params = new HashMap<>();
			params.put("client_id", "YOUR_CLIENT_ID");
			params.put("client_secret", "YOUR_CLIENT_SECRET");
			params.put("grant_type", "refresh_token");
			params.put("refresh_token", token.getRefresh_token());
			// This request goes to oauth/token under the web base, not under either API base. It
			// carries no Authorization header, because the refresh token in the parameters is the
			// credential.
			com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post(WEB_BASE_URL + "oauth/token").params(params, new boolean[0]);
			// The tag is the fixed string "refresh_token", not a caller object.
			request.tag((Object) "refresh_token").execute(callback);
		}
	}

	/**
	 * 请求指定地址
	 * 
	 * @param path
	 */
	public static void executeRequest(String path, Object context, com.lzy.okgo.callback.FileCallback callback) {
		// The path is used exactly as given. No base address and no Authorization header are
		// added.
		com.lzy.okgo.OkGo.<java.io.File>get(path).tag(context).execute(callback);
	}

	/**
	 * 获取签名后的Url
	 * 
	 * @param originUrl
	 * @param tag
	 * @param callback
	 */
	public static void getSignedUrl(String originUrl, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("originUrl", originUrl);
		requestApiV1("oss/signedUrl", params, callback, tag);
	}

	/**
	 * 获取课程学生
	 * 
	 * @param params
	 * @param tag
	 * @param callback
	 */
	public static void getCourseStudents(HashMap<String, String> params, Object tag, com.lzy.okgo.callback.Callback callback) {
		requestApiV2("course/students", params, callback, tag);
	}

	/**
	 * Whether the address is a web page of another site than the app's own web and mobile hosts.
	 */
	public static boolean isOutsidePage(String url) {
		Uri uri = Uri.parse(url);
		String host = uri.getHost();
		return ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
				&& !(host != null && (host.equalsIgnoreCase(Uri.parse(WEB_BASE_URL).getHost())
						|| host.equalsIgnoreCase(Uri.parse(MOBILE_BASE_URL).getHost())));
	}

	/**
	 * 获取课程分享地址
	 * 
	 * @param courseId
	 * @param shareId
	 * @return
	 */
	public static String getCourseShareUrl(String courseId, String shareId) {
		// The values are appended without URL encoding. For example, courseId "42" and shareId "7"
		// give WEB_BASE_URL + "course/42.html?from=share&device=app&shareId=7".
		return WEB_BASE_URL + "course/" + courseId + ".html?from=share&device=app&shareId=" + shareId;
	}

	/**
	 * 获取老师用户协议Url
	 * 
	 * @return
	 */
	public static String getTeacherAgreementUrl() {
		return WEB_BASE_URL + "resources/html/agreements/teacher-agreement.html";
	}

	/**
	 * 获取用户等级地址url
	 * 
	 * @param rank
	 * @return
	 */
	public static String getRankUrl(String rank) {
		// For example, rank "3" gives WEB_BASE_URL + "instruction/rank3.html".
		return WEB_BASE_URL + "instruction/rank" + rank + ".html";
	}

	/**
	 * 获取机构用户协议
	 * 
	 * @return
	 */
	public static String getAgencyAgreementUrl() {
		return WEB_BASE_URL + "resources/html/agreements/agency-agreement.html";
	}

	/**
	 * 获取学生用户协议Url
	 * 
	 * @return
	 */
	public static String getStudentAgreementUrl() {
		return WEB_BASE_URL + "resources/html/agreements/student-agreement.html";
	}

	/**
	 * 根据身份获取对应的发布协议
	 * 
	 * @return
	 */
	public static String getPublishAgreementUrl() {
		// The page is chosen by Constant.UUROLE at call time; for example, role 1 gives
		// "publish1.html".
		return WEB_BASE_URL + "resources/html/agreements/publish" + Constant.UUROLE + ".html";
	}

	/**
	 * 获取老师流程说明
	 * 
	 * @return
	 */
	public static String getTeacherNoticeUrl() {
		return WEB_BASE_URL + "resources/html/notice/teacher-notice.html";
	}

	/**
	 * 获取机构流程说明
	 * 
	 * @return
	 */
	public static String getAgencyNoticeUrl() {
		return WEB_BASE_URL + "resources/html/notice/agency-notice.html";
	}

	/**
	 * 获取老师抽成说明
	 * 
	 * @return
	 */
	public static String getTeacherPercentageUrl() {
		return WEB_BASE_URL + "resources/html/agreements/teacher-percentage.html";
	}

	/**
	 * 获取精选的url
	 * 
	 * @return
	 */
	public static String getEliteUrl() {
		return MOBILE_BASE_URL + "#/elite?hideHeader=true&hideDownBar=true";
	}

	/**
	 * 文章url
	 * 
	 * @param id
	 * @return
	 */
	public static String getArticleUrl(String id) {
		return MOBILE_BASE_URL + "#/monkeyTreasure/article/" + id;
	}

	/**
	 * 视频url
	 * 
	 * @param id
	 * @return
	 */
	public static String getVideoUrl(String id) {
		return MOBILE_BASE_URL + "#/monkeyTreasure/video/" + id;
	}

	/**
	 * 活动列表url
	 * 
	 * @return
	 */
	public static String getActivityListUrl() {
		return MOBILE_BASE_URL + "#/activity/list";
	}

	/**
	 * 活动详情url
	 * 
	 * @return
	 */
	public static String getActivityDetailUrl(String id) {
		return MOBILE_BASE_URL + "#/activity/details/" + id;
	}

	/**
	 * 现金券列表url
	 * 
	 * @return
	 */
	public static String getCashCouponListUrl() {
		return MOBILE_BASE_URL + "#/cashCoupon/list";
	}

	/**
	 * 现金券详情url
	 * 
	 * @return
	 */
	public static String getCashCouponDetailUrl(String id) {
		return MOBILE_BASE_URL + "#/cashCoupon/details/" + id;
	}

	/**
	 * 活动订单列表url
	 * 
	 * @return
	 */
	public static String getActivityOrderUrl() {
		return MOBILE_BASE_URL + "/#/activity/order";
	}

	/**
	 * 现金券订单列表url
	 * 
	 * @return
	 */
	public static String getCashCouponOrderUrl() {
		return MOBILE_BASE_URL + "/#/cashCoupon/order";
	}

	/**
	 * 机构现金券订单列表url
	 * 
	 * @return
	 */
	public static String getAgencyVoucherListUrl(String id) {
		return MOBILE_BASE_URL + "/#/agencyVoucherList/" + id;
	}

	/**
	 * 常见问题的url
	 * 
	 * @param userType
	 * @return
	 */
	public static String getCommonProblemUrl(String userType) {
		return MOBILE_BASE_URL + "#/commonProblem?userType=" + userType + "&hideDownBar=true";
	}

	/**
	 * 公开课详情url
	 * 
	 * @param id
	 * @return
	 */
	public static String getOpenClassDetailsUrl(String id) {
		return MOBILE_BASE_URL + "#/openClassDetails/" + id;
	}

	/**
	 * 非我的公开课url
	 * 
	 * @param id
	 * @return
	 */
	public static String getOthersClassUrl(String id) {
		return MOBILE_BASE_URL + "#/class/others?id=" + id;
	}

	/**
	 * 我的公开课url
	 * 
	 * @param id
	 * @return
	 */
	public static String getSelfClassUrl(String id) {
		return MOBILE_BASE_URL + "#/class/self?id=" + id;
	}

	/**
	 * 公开课评论url
	 * 
	 * @param id
	 * @return
	 */
	public static String getOpenClassCommentUrl(String id) {
		return MOBILE_BASE_URL + "#/openClassComment/" + id;
	}

	/**
	 * 分享文章或视频
	 * 
	 * @param rowType
	 *            1：文章；2：视频
	 * @param id
	 * @param tag
	 * @param callback
	 */
	public static void shareTreasureItem(int rowType, String id, Object tag, com.lzy.okgo.callback.Callback callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("id", id);
		String partPath = "";
		if (rowType == 1) {
			partPath = "treasure/share/article";
		} else if (rowType == 2) {
			partPath = "treasure/share/video";
		}
		requestApiV2(partPath, params, callback, tag);
	}

}
