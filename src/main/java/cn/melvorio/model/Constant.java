/*
 * Collects process-wide constants and shared mutable state: string keys for stored values, intent
 * extras and broadcast actions, integer codes for handler messages and activity requests, and
 * static fields that hold loaded lists and flags. The final fields are compile-time constants, so
 * code that refers to them gets the literal value inlined, and changing one needs those callers
 * rebuilt too. The non-final static fields exist once per class loader. They are read and written
 * directly, with no accessors or locking, so whichever code assigns last decides what every other
 * reader sees.
 */
package cn.melvorio.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has only static members and the default public constructor, so an instance carries no state of
 * its own.
 */
public class Constant {

	/**
	 * Every key value in this class is distinct text; keeping it so stops two field names from
	 * silently standing for the same key.
	 */
	public static final String NIM_IM_TOKEN = "nim_im_token";
	public static final String ACCESS_TOKEN = "access_token";
	public static final String REFRESH_TOKEN = "refresh_token";
	public static final String THIRD_PART_ID = "third_part_id";
	// 初次进入App
	public final static String FIRST_IN_APP = "first_in_app";
	// 最新App版本
	public final static String LAST_APP_VERSION = "last_app_version";
	public static final String NOT_LOGIN_USER_ROLE = "not_login_user_role";// 未登录之前选择的用户身份
	public static final String OTHERFILE = "otherfile";
	public static final String CITY_ID = "city_id";
	public static final String PROVIENCE_ID = "provience_id";
	public static final String GRADE_ID = "grade_id";
	public static final String SERVIER_UNUSE = "servier_unuse";
	public static final String NO_NET_CONNECT = "no_net_connect";
	public static final String ACCOUNT_CONFLICT = "conflict";// 账号其他地点登录
	public static final String ACCOUNT_REMOVED = "account_removed";// 账号信息被移除
	public static final String REFRESH_DATA_CHANGE_BROADCAST_ACTION = "refresh_data_change_broadcast_action";
	public static final String FRAGMENT_POSTION = "fragment_postion";
	public static final String REFRESH_UI_BROADCAST_ACTION = "refresh_ui_broadcast_action";
	public static final String FINISH_UI_BROADCAST_ACTION = "finish_ui_broadcast_action";
	public static final String LOGINOUT_ACTION = "login_out_action";
	public static final String LOGINOUT_AT_OTHER_ACTION = "loginout_at_other_action";
	public static final String WECHAT_PAY_CODE = "wechat_pay_code";
	public static final String WECHAT_PAY_CAST_ACTION = "wechat_pay_cast_action";
	public static final String UPDATE_ORDER_CAST_ACTION = "update_order_cast_action";
	public static final String KEY_SHARE_PLATFORM = "key_share_platform";
	public static final String HEAD_IMAGE = "head_image";// 用户当前头像url
	public static final String QINGJIA_CAST_ACTION = "qingjia_cast_action";
	public static final String INTENT_TITLE = "intent_title";
	public static final String INTENT_WEB_ACTION = "intent_web_action";
	public static final String INTENT_STRING_URL = "intent_string_url";
	public static final String INTENT_BUNDLE = "intent_bundle";
	public static final String FIND_TAG = "find_tag";
	public static final String KICKOUT_BY_OTHER="kickout_by_other";//已在其他设备登录
	public static final String LAUNCH_IMAGE="launch_image";//启动图片
	public static final String HARDWARE="hardware";//硬件
	public static final String SOFTWARE="software";//软件
	public static final String COURSEWORK="coursework";//课程作业服务
	public static final String COURSEVIDEO="coursevideo";//课程视频服务
	public static final String COURSERELATION="courserelation";//课程关系服务
	public static final String COURSEAWARE="courseaware";//课程课件服务
	public static final String VIDEO_ONDEMAND="videoondemand";//视频点播服务
	public static final String BRIEFVIDEO="briefvideo";//短视频服务
	public static final String TEACHERCERTIFICATES="teachercertificates";//老师证书服务
	public static final String LIVE_STREAM="livestream";//直播流服务
	public static final String USER_ROLE="user_role";
	public static final String UPDATE_PERSONAL_KEY = "update_key";
	public static final String UPDATE_INIT_VALUE = "update_init_value";
	public static final String UPDATE_SCHOOL_TYPE = "update_school_type";
	public static final String UPDATE_SCHOOL_TYPE_VALUE = "update_school_type_value";
	public static final String CHAT_USERNAME = "chat_username";
	public static final String CHAT_AVAR="chat_avar";
	public static final String CHAT_USERID = "chat_userid";
	public static final String USER_NAME = "user_name";
	public static final String USER_ID="user_id";
	public static final String AVATAR="avatar";
	public static final String PARENT_PHONE="parent_phone";
	public static final String QUIT_TAKE_CLASS="quit_take_class";//退出上课界面
	public static final String QUIT_ATTEND_CLASS="quit_attend_class";//退出听课界面
	public static final String AUDIO_MESSAGE_PLAY_OK="audio_message_play_ok";
	public final static String LIVEROOM_ID="liveroom_id";
	public final static String LIVEROOM_MODLE="liveroom_modle";//0:学生上课 1:老师上课 2:学员听课
	public final static String LIVE_VIDEO_MESSAGE_ACTION="live_video_message_action";
	public static final String ITEM_PERSION = "item_persion";// 用于地址iem标记
	public static final String INTENT_OBJECT = "intent_object";
	public static final String INTENT_OBJECT1 = "intent_object1";
	public static final String INTENT_STRING_ONE = "intent_string_one";
	public static final String INTENT_STRING_TWO = "intent_string_two";
	public static final String INTENT_STRING_THREE = "intent_string_three";
	public static final String INTENT_STRING_FOUR = "intent_string_four";
	public static final String INTENT_STRING_FIVE = "intent_string_five";
	public static final String INTENT_STRING_HINT = "intent_string_hint";
	public static final String HIGHT_PRICE = "hight_price";// 最高价格
	public static final String LOW_PRICE = "low_price";// 最低价格
	
	public static final String LIVEROOM_END_TIME="liveroom_end_time";
	public static final String COURSR_OREDER_TYPE="course_order_type";//课程订单类型 0是1v1 1是1vn;
	
	/**
	 * 全局参数
	 */
	public static boolean needRefresh = false;
	/**
	 * needRefresh and updatestatus both start false, and nothing in this class resets them, so
	 * whoever sets one is also the only way it goes back to false.
	 */
	public static boolean updatestatus = false;
	/**
	 * Starts null, so readers need a null check until some code assigns it.
	 */
	public static BaseInfo baseInfo = null;
	public static String UUID = "";// 唯一设别
	/**
	 * An int that starts at -1, kept apart from the USER_ROLE string key; setting one changes
	 * nothing in the other.
	 */
	public static int UUROLE = -1;// user_role
	/**
	 * These lists start as empty ArrayLists rather than null, so iterating before data arrives
	 * does not throw. Reassigning a field swaps the list for every reader, while adding to it
	 * changes the single shared instance.
	 */
	public static List<DistrictInfo> proviences = new ArrayList<DistrictInfo>();
	public static List<DistrictInfo> allcitys = new ArrayList<DistrictInfo>();
	public static List<DictItem> bookversions = new ArrayList<DictItem>();
	public static List<DictItem> teacherstyles = new ArrayList<DictItem>();
	public static List<Subject> subjects = new ArrayList<Subject>();
	/**
	 * A plain HashMap with no synchronization, so writes from more than one thread at once need
	 * outside locking.
	 */
	public static HashMap<String,String> hashMap=new HashMap<>();
	public static int HEAD_IMAGE_CHANGE = 0;
	public static MyDate selectedDate=null;
	/**
	 * Unlike hashMap above, courseTabhashMap and selectedDate start null, so both need a null
	 * check before use.
	 */
	public static HashMap<String, List<CourseTab>> courseTabhashMap=null;
	public static boolean DownLoadingApk=false;
	// 调用模拟机支付宝SDK
	public static final int ALI_SDK_PAY_FLAG = 100001;
	// 用户信息已修改
	public static final int UPDATE_TEACHER_INFO = 100002;
	// 第三方登录成功
	public static final int THIRD_LOGIN_SUCCESS = 100003;
	// 文件加载完成
	public static final int FILE_LOAD_FINISH = 100004;
	// 图片等压缩完毕
	public static final int YASUO_FINISH=100005;
	// 头像设置进度条
	public static final int PROGRESS=100006;
	// 调用模拟机授权SDK
	public static final int ALI_SDK_AUTH_FLAG = 100007;
	// 调用模拟机解除绑定SDK
	public static final int ALI_UNBIND = 100008;
	// 去百科讲解页面
	public static final int GO_TO_BAIKE = 100009;
	// 去分享页面
	public static final int GO_TO_VIDEOSHARE = 1000010;
	//登录之前选择身份
	public static  final int LOGIN_REQ_CODE_ME=52;
	/**
	 * The request codes from 51 to 67 in this block are all distinct from each other and from the
	 * 100001-and-up message codes, so a result handler can switch on them without ambiguity; a new
	 * code needs a value outside these.
	 */
	public static  final int SHARE_REQ_CODE= 51;
	public static  final int LOGIN_REQ_CODE_MESG=54;
	public static  final int REGISTER_REQ_CODE_ME=53;
	public static  final int REGISTER_REQ_CODE_MESG=55;
	public static  final int RECORD_EDIT_REQ=57;
	public static  final int IMAGE_PICKER=58;
	public static  final int TAKE_IMAGE_A=59;
	public static  final int TAKE_IMAGE_B=60;
	
	/**
	 * 56 lies between REGISTER_REQ_CODE_MESG (55) and RECORD_EDIT_REQ (57) in value, although it
	 * is declared apart from them.
	 */
	public static  final int LOGIN_TO_REGISTER=56;
	
	public static  final int LOGIN_OUT=61;
	
	public static  final int REQ_CITY=62;
	public static  final int REQ_GRADE=63;
	public static final int REQ_THIRD = 64;

	/**
	 * The three authentication parts use the consecutive codes 65, 66 and 67, the highest request
	 * codes in this class.
	 */
	public static final int AUTHEN_PART1=65;//第一部分信息认证
	public static final int AUTHEN_PART2=66;//第二部分信息认证
	public static final int AUTHEN_PART3=67;//第三部分信息认证
	
}
