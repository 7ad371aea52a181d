/*
 * Static helpers for app version checks, finding the current process name, detecting whether the
 * app is in front, and showing a location marker in a map app. openMapMarker tries two map
 * packages in turn through isPackageInstalled and otherwise opens a web marker URL. Only the first
 * branch runs the coordinates through convertToBaiduCoordinate; the other two use them as given.
 * isLocalVersionNewer compares getVersionName against the version saved by PrefUtils.
 */
package cn.melvorio.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import cn.melvorio.model.js.JsLocation;

import java.util.List;

public class MapUtils {
	public static String getVersionName(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			// Returns null only when the package manager cannot find this app's own package.
			return info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 当前本地APP的版本是否更新了
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isLocalVersionNewer(Context context) {
		boolean isNewed = false;
		// 当前APP的版本号
		String appVersion = getVersionName(context);
		// 上次保存的APP版本
		String lastVersion = PrefUtils.getLastAppVersion(context);

		int oldAppVersion = 0, newAppVersion = 0;
		try {
			// Dots are removed and the digits read as one number, for example "1.2.3" becomes 123.
			// If the stored version is null or unparsable, both values stay 0 and the result is
			// false. If only the current version fails, newAppVersion stays 0, which also gives
			// false.
			oldAppVersion = Integer.parseInt(lastVersion.replace(".", ""));
			newAppVersion = Integer.parseInt(appVersion.replace(".", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The method returns true only when the current version number is strictly greater than
		// the stored one; equal versions return false.
		if (oldAppVersion < newAppVersion) {
			isNewed = true;
		}
		return isNewed;
	}

	/**
	 * 获取当前进程名
	 * 
	 * @param context
	 * @return 进程名
	 */
	public static final String getProcessName(Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		String processName = null;

		// Retries every 100 ms until this process's pid appears with a non-empty name, so the
		// method returns only a non-empty name and blocks the calling thread until it finds one.
		do {
			List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager
					.getRunningAppProcesses();
			for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
				if (info.pid == android.os.Process.myPid()) {
					processName = info.processName;
					break;
				}
			}
			if (!TextUtils.isEmpty(processName)) {
				break;
			}

			try {
				// An interruption is only printed and the loop keeps polling.
				Thread.sleep(100L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} while (true);
		return processName;
	}

	/**
	 * 判断应用是否处于前台
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isAppInForeground(Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		boolean isInForeGround = false;
		try {
			List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager
					.getRunningTasks(1);
			if (null != runningTaskInfos && runningTaskInfos.size() >= 1) {
				ComponentName componentName = runningTaskInfos.get(0).baseActivity;
				if (context.getPackageName().equalsIgnoreCase(
						componentName.getPackageName())) {
					isInForeGround = true;
				}
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return isInForeGround;
	}

	static double pi = 3.141592653589793;

	/**
	 * 坐标转百度坐标
	 * 
	 * @param wgLat
	 * @param wgLon
	 * @return
	 */
	public static JsLocation convertToBaiduCoordinate(double wgLat, double wgLon) {
		// Longitude is treated as x and latitude as y; the point is shifted in polar form by small
		// sine and cosine terms and then offset. For example, (0, 0) gives z = 0 and theta =
		// 0.000003, so the result is lat 0.006, lon 0.0065.
		double x = wgLon, y = wgLat;
		double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * pi);
		double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * pi);
		double bd_lon = z * Math.cos(theta) + 0.0065;
		double bd_lat = z * Math.sin(theta) + 0.006;
		return new JsLocation(bd_lat, bd_lon);
	}

	/**
	 * 打开地图的标记
	 * 
	 * @param context
	 * @param location
	 *            地址
	 * @param address
	 *            详细地址
	 */
	public static void openMapMarker(Context context, double lat, double lon,
			String location, String address) {
		// The first package gets converted coordinates in a marker URI with encoded title and
		// content and traffic on. No package is set, so the system picks the handler by the URI
		// scheme.
		if (isPackageInstalled(context, baiduMapPackage)) {
			JsLocation jsLocation = convertToBaiduCoordinate(lat, lon);
			Intent intent = new Intent();
			Uri data = Uri.parse("baidumap://map/marker?" + "location="
					+ jsLocation.getLat() + "," + jsLocation.getLon()
					+ "&title=" + Uri.encode(location) + "&content=" + Uri.encode(address)
					+ "&traffic=on");
			intent.setData(data);
			context.startActivity(intent);
		} else if (isPackageInstalled(context, autonaviMapPackage)) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setPackage(autonaviMapPackage);
			Uri data = Uri.parse("androidamap://viewMap?" + "sourceApplication="
					+ "SampleApp" + "&poiname=" + Uri.encode(location) + "&lat="
					+ lat + "&lon=" + lon + "&dev=0");
			intent.setData(data);
			intent.addCategory("android.intent.category.DEFAULT");
			context.startActivity(intent);
		} else {
			// With neither package found, a web marker URL with the original coordinates is opened
			// through ACTION_VIEW.
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri data = Uri
					.parse("http://apis.map.qq.com/uri/v1/marker?marker=coord:"
							+ lat + "," + lon + ";title:" + Uri.encode(location)
							+ ";addr:" + Uri.encode(address) + "&referer=myapp");
			intent.setData(data);
			context.startActivity(intent);
		}
	}

	/**
	 * Returns true only when getPackageInfo returns a non-null result; any exception, including a
	 * package that is not found, yields false.
	 */
	private static boolean isPackageInstalled(Context context, String packageName) {
		boolean isInstallWeixin = false;
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(packageName, 0);
			isInstallWeixin = (packageInfo != null);
		} catch (Exception e) {
			// 没有安装此应用程序
		}
		return isInstallWeixin;
	}

	private static final String baiduMapPackage = "com.baidu.BaiduMap";
	private static final String autonaviMapPackage = "com.autonavi.minimap";
	private static final String tencentMapPackage = "com.tencent.map";
}
