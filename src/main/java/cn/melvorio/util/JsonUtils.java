/*
 * Turns JSON text into the app's model objects and back, using fastjson's static JSON facade
 * throughout. Most parse methods wrap one parseObject or parseArray call in a try block, print the
 * stack trace on any exception and return null, so callers must check for null rather than catch.
 * The PageModel parsers, parseTeacherBaseForm and toJson have no try block, so a fastjson
 * exception reaches the caller. The class holds no state of its own, and no method depends on
 * another having been called first.
 */
package cn.melvorio.util;

import cn.melvorio.model.Account;
import cn.melvorio.model.Agency;
import cn.melvorio.model.AgencyTeacher;
import cn.melvorio.model.BaseInfo;
import cn.melvorio.model.BaseModel;
import cn.melvorio.model.CheckIn;
import cn.melvorio.model.Comment;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.CourseQuit;
import cn.melvorio.model.CourseWareInfo;
import cn.melvorio.model.CourseWorkInfo;
import cn.melvorio.model.DictItem;
import cn.melvorio.model.GiftAttachment;
import cn.melvorio.model.HomeFindStudentDto;
import cn.melvorio.model.HomeFindTeacherDto;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.Money;
import cn.melvorio.model.Order;
import cn.melvorio.model.OrderView;
import cn.melvorio.model.PageModel;
import cn.melvorio.model.SimpleUserInfo;
import cn.melvorio.model.StudentBase;
import cn.melvorio.model.StudentManager;
import cn.melvorio.model.Subject;
import cn.melvorio.model.SysAttachment;
import cn.melvorio.model.TakeClassLog;
import cn.melvorio.model.TeacherAuthenInfo;
import cn.melvorio.model.TeacherBaseForm;
import cn.melvorio.model.TeacherReceiveCourseDto;
import cn.melvorio.model.TrialClass;
import cn.melvorio.model.UserBase;
import cn.melvorio.model.db.AccessToken;
import cn.melvorio.model.db.GradeInfo;
import cn.melvorio.model.db.OssToken;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

/**
 * @Description: json工具类
 */
public class JsonUtils {
	
	/**
	 * Null-on-failure shape: result starts as null and is replaced only if parseObject returns
	 * without throwing, so malformed input yields null here, with the stack trace printed, instead
	 * of an exception. The other parsers that have a try block repeat this shape.
	 */
	public static JsonResult parseJsonResult(String param) {
		JsonResult result = null;
		try {
			result = JSON.parseObject(param, JsonResult.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static BaseModel parseBaseModel(String param) {
		BaseModel result = null;
		try {
			result = JSON.parseObject(param, BaseModel.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static UserBase parseUserBase(String param) {
		UserBase result = null;
		try {
			result = JSON.parseObject(param, UserBase.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static CourseInfo parseCourseInfo(String param) {
		CourseInfo result = null;
		try {
			result = JSON.parseObject(param, CourseInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * parseArray builds one DictItem per element of a top-level JSON array; an input of [] gives
	 * an empty list, while a parse failure gives null, so callers can tell the two apart only by
	 * the null.
	 */
	public static List<DictItem> parseDictItems(String param){
		List<DictItem> result = null;
		try {
			result = JSON.parseArray(param, DictItem.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static List<Subject> parseSubjects(String param){
		List<Subject> result = null;
		try {
			result = JSON.parseArray(param, Subject.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static TeacherBaseForm parseTeacherBaseForm(String param){
		// Unlike its neighbours there is no try block here, so a malformed string raises
		// fastjson's exception to the caller instead of returning null.
		TeacherBaseForm result = JSON.parseObject(param, TeacherBaseForm.class);
		return result;
	}
	
	public static Money parseMoney(String param){
		Money result = null;
		try {
			result = JSON.parseObject(param, Money.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static List<GradeInfo> parseGradeInfos(String param){
		List<GradeInfo> result = null;
		try {
			result = JSON.parseArray(param, GradeInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static Account parseAccount(String param){
		Account result = null;
		try {
			result = JSON.parseObject(param, Account.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static GiftAttachment parseGiftAttachment(String param){
		GiftAttachment result = null;
		try {
			result = JSON.parseObject(param, GiftAttachment.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Java erases PageModel's type argument at runtime, so PageModel.class alone would not tell
	 * fastjson what class to build for the page's elements; the anonymous TypeReference subclass
	 * records PageModel<Order> in its superclass signature, and getType() hands that full type to
	 * fastjson so each element is built as an Order. None of these page parsers catch, so parse
	 * errors propagate.
	 */
	public static PageModel<Order> parseOrderPage(String param){
		PageModel<Order> result = JSON.parseObject(param, new TypeReference<PageModel<Order>>(){}.getType());
		return result;
	}
	
	/**
	 * Same TypeReference pattern as parseOrderPage; only the element type changes, and it must
	 * match in both the return type and the type literal.
	 */
	public static PageModel<StudentManager> parseStudentManagerPage(String param){
		PageModel<StudentManager> result = JSON.parseObject(param, new TypeReference<PageModel<StudentManager>>(){}.getType());
		return result;
	}

	public static PageModel<CourseQuit> parseCourseQuitPage(String param){
		PageModel<CourseQuit> result = JSON.parseObject(param, new TypeReference<PageModel<CourseQuit>>(){}.getType());
		return result;
	}

	public static PageModel<CourseInfo> parseCourseInfoPage(String param){
		PageModel<CourseInfo> result = JSON.parseObject(param, new TypeReference<PageModel<CourseInfo>>(){}.getType());
		return result;
	}

	public static PageModel<Comment> parseCommentPage(String param){
		PageModel<Comment> result = JSON.parseObject(param, new TypeReference<PageModel<Comment>>(){}.getType());
		return result;
	}

	public static PageModel<Agency> parseAgencyPage(String param){
		PageModel<Agency> result = JSON.parseObject(param, new TypeReference<PageModel<Agency>>(){}.getType());
		return result;
	}

	public static PageModel<SysAttachment> parseSysAttachmentPage(String param){
		PageModel<SysAttachment> result = JSON.parseObject(param, new TypeReference<PageModel<SysAttachment>>(){}.getType());
		return result;
	}

	public static PageModel<AgencyTeacher> parseAgencyTeacherPage(String param){
		PageModel<AgencyTeacher> result = JSON.parseObject(param, new TypeReference<PageModel<AgencyTeacher>>(){}.getType());
		return result;
	}

	public static PageModel<HomeFindTeacherDto> parseHomeFindTeacherPage(String param){
		PageModel<HomeFindTeacherDto> result = JSON.parseObject(param, new TypeReference<PageModel<HomeFindTeacherDto>>(){}.getType());
		return result;
	}

	public static PageModel<HomeFindStudentDto> parseHomeFindStudentPage(String param){
		PageModel<HomeFindStudentDto> result = JSON.parseObject(param, new TypeReference<PageModel<HomeFindStudentDto>>(){}.getType());
		return result;
	}

	public static PageModel<CourseWareInfo> parseCourseWareInfoPage(String param){
		PageModel<CourseWareInfo> result = JSON.parseObject(param, new TypeReference<PageModel<CourseWareInfo>>(){}.getType());
		return result;
	}

	public static PageModel<CourseWorkInfo> parseCourseWorkInfoPage(String param){
		PageModel<CourseWorkInfo> result = JSON.parseObject(param, new TypeReference<PageModel<CourseWorkInfo>>(){}.getType());
		return result;
	}

	public static PageModel<TeacherReceiveCourseDto> parseTeacherReceiveCoursePage(String param){
		PageModel<TeacherReceiveCourseDto> result = JSON.parseObject(param, new TypeReference<PageModel<TeacherReceiveCourseDto>>(){}.getType());
		return result;
	}

	public static PageModel<StudentBase> parseStudentBasePage(String param){
		PageModel<StudentBase> result = JSON.parseObject(param, new TypeReference<PageModel<StudentBase>>(){}.getType());
		return result;
	}

	public static PageModel<TrialClass> parseTrialClassPage(String param){
		PageModel<TrialClass> result = JSON.parseObject(param, new TypeReference<PageModel<TrialClass>>(){}.getType());
		return result;
	}

	public static PageModel<TakeClassLog> parseTakeClassLogPage(String param){
		PageModel<TakeClassLog> result = JSON.parseObject(param, new TypeReference<PageModel<TakeClassLog>>(){}.getType());
		return result;
	}

	/**
	 * Generic form of parseDictItems and parseSubjects: the element class is chosen at runtime,
	 * which suits plain element types but not generic ones, since a Class object cannot carry type
	 * arguments.
	 */
	public static <T>List<T> parseList(String param, Class<T> clazz){
		List<T> result = null;
		try {
			result = JSON.parseArray(param, clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static String toJson(Object object){
		// Serialises with fastjson's default settings and no catch, so serialisation errors reach
		// the caller and the output layout is whatever those defaults produce.
		String result = JSON.toJSONString(object);
		return result;
	}

	public static TeacherAuthenInfo parseTeacherAuthenInfo(String param){
		TeacherAuthenInfo result = null;
		try {
			result = JSON.parseObject(param, TeacherAuthenInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static CheckIn parseCheckIn(String param){
		CheckIn result = null;
		try {
			result = JSON.parseObject(param, CheckIn.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static OssToken parseOssToken(String param) {
		OssToken result = null;
		try {
			result = JSON.parseObject(param, OssToken.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static BaseInfo parseBaseInfo(String param) {
		BaseInfo result = null;
		try {
			result = JSON.parseObject(param, BaseInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static SimpleUserInfo parseSimpleUserInfo(String param) {
		SimpleUserInfo result = null;
		try {
			result = JSON.parseObject(param, SimpleUserInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Parses the String.valueOf form of any object: a String holding JSON is parsed as is, other
	 * objects go through their toString first, and a null argument becomes the text "null" before
	 * parsing.
	 */
	public static <T>T parseValue(Object object, Class<T> clazz){
		T result = null;
		try {
			result = JSON.parseObject(String.valueOf(object), clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Generic counterpart of the single-type parsers with the same null-on-failure rule; it
	 * differs from parseValue only in requiring the input to already be a String.
	 */
	public static <T>T parseAs(String param, Class<T> clazz){
		T result = null;
		try {
			result = JSON.parseObject(param, clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static AccessToken parseAccessToken(String param){
		AccessToken result = null;
		try{
			result = JSON.parseObject(param, AccessToken.class);
		}catch (Exception e){
			e.printStackTrace();
		}
		return result;
	}

	public static OrderView parseOrderView(String param) {
		OrderView result = null;
		try {
			result = JSON.parseObject(param, OrderView.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
