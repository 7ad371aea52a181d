/*
 * Wraps android.util.Log at four levels, each in two overloads: one tags the entry with the fully
 * qualified runtime class name of a Context, the other takes an explicit tag. Every call is gated
 * by the static debug flag and passes the message through StringUtils.nullToEmpty first.
 */
package cn.melvorio.util;

import android.content.Context;
import android.util.Log;

/**
 * @Description: 日志
 */
public class LogUtils {
	
	/**
	 * 是否调试模式
	 */
	private static boolean debug = true;
	
	/**
	 * @Description: 调试信息
	 */
	public static void debug(Context activity, String msg){
		// Nothing in this class reassigns debug, so as written every call logs; a null context
		// throws NullPointerException at getClass().
		if(debug){
			Log.d(activity.getClass().getName(), StringUtils.nullToEmpty(msg));
		}
	}

	/**
	 * @Description: 冗长的
	 */
	public static void verbose(Context activity, String msg){
		if(debug){
			Log.v(activity.getClass().getName(), StringUtils.nullToEmpty(msg));
		}
	}
	
	/**
	 * @Description: 错误
	 */
	public static void error(Context activity, String msg){
		if(debug){
			Log.e(activity.getClass().getName(), StringUtils.nullToEmpty(msg));
		}
	}
	
	/**
	 * @Description: 警告
	 */
	public static void warn(Context activity, String msg){
		if(debug){
			Log.w(activity.getClass().getName(), StringUtils.nullToEmpty(msg));
		}
	}
	
	
	/**
	 * @Description: 调试信息
	 */
	public static void debug(String tag, String msg){
		if(debug){
			Log.d(tag, StringUtils.nullToEmpty(msg));
		}
	}
	
	/**
	 * @Description: 冗长的
	 */
	public static void verbose(String tag, String msg){
		if(debug){
			Log.v(tag, StringUtils.nullToEmpty(msg));
		}
	}
	
	/**
	 * @Description: 错误
	 */
	public static void error(String tag, String msg){
		if(debug){
			Log.e(tag, StringUtils.nullToEmpty(msg));
		}
	}

	/**
	 * @Description: 警告
	 */
	public static void warn(String tag, String msg){
		if(debug){
			Log.w(tag, StringUtils.nullToEmpty(msg));
		}
	}
	
}
