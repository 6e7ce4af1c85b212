/*
 * Static helpers that compute spherical geodesy (bearing, great-circle distance, destination
 * point) on a mean Earth radius, measure text with a Paint, convert dp values, build ordinal
 * strings, set window system-UI flags, suppress the soft keyboard, check for a gyroscope, match a
 * name in an array and compare longitudes. The getColor, dip2px, px2dip and checkSupportGyroscope
 * helpers read Static.CONTEXT, so it must be set before they are called.
 */
package library.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import com.example.baseble.R;

import java.lang.reflect.Method;

public class DeviceUtil {
	/**
	 * Every distance returned below is in meters, and calculateNewPosition divides its distance by
	 * this radius to get an angle.
	 */
	private static final double EARTH_RADIUS = 6371000;//地球平均半径(单位m)

	// 参数按弧度处理
	public static double bearing(double lat1, double long1, double lat2, double long2) {
		// The initial great-circle bearing, returned in radians in (−π, π] and measured from north
		// toward east. For example, lat1=lat2=0 with long2−long1=π/2 gives atan2(1, 0)=π/2, which
		// is due east.
		return Math.atan2(Math.sin(long2 - long1) * Math.cos(lat2),
				Math.cos(lat1) * Math.sin(lat2 ) -
						Math.sin(lat1) * Math.cos(lat2) * Math.cos(long2 - long1));
	}

	/**
	 * A haversine distance with inputs in degrees. For example, (0,0) to (0,1) gives a≈7.615e-5
	 * and c≈0.017453, so the result is about 111195 m.
	 */
	public static double distanceLatLon(double lat1, double long1, double lat2, double long2){
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(long2 - long1);

		double a = Math.sin(dLat/2) *
				Math.sin(dLat/2) +
				Math.cos(Math.toRadians(lat1)) *
						Math.cos(Math.toRadians(lat2)) *
						Math.sin(dLon/2) *
						Math.sin(dLon/2);

		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));

		return EARTH_RADIUS * c;
	}

	public static boolean isLatUp(double lat,double target_lat){
		return Math.abs(lat) > Math.abs(target_lat);
	}

	/**
	 * 据起始坐标计算某一点距离起始点一定距离的经纬度
	 * @param latitude      维度
	 * @param longitude     经度
	 * @param distance      距离(单位比:m)
	 * @param bearing       方位角
	 * @return
	 */
	public  static  double[] calculateNewPosition(double latitude, double longitude, double distance, double bearing) {
		// Inputs are in degrees, with bearing clockwise from north, and the result is {lat, lon}
		// in degrees. Longitude is not wrapped, so it can pass ±180. For example, from (0,0),
		// 111195 m at bearing 90 gives lat 0 and lon 1.
		double lat1 = Math.toRadians(latitude);
		double lon1 = Math.toRadians(longitude);
		double azm = Math.toRadians(bearing);
		double angDist = distance / EARTH_RADIUS;
		double lat2 = Math.asin(Math.sin(lat1) * Math.cos(angDist) +
				Math.cos(lat1) * Math.sin(angDist) * Math.cos(azm));
		double long2 = lon1 + Math.atan2(Math.sin(azm) * Math.sin(angDist) * Math.cos(lat1),
				Math.cos(angDist) - Math.sin(lat1) * Math.sin(lat2));
		return new double[] {Math.toDegrees(lat2), Math.toDegrees(long2) };
	}

	/**
	 * 计算两点间的距离
	 * @param lat_a     点a 的纬度
	 * @param lng_a		点a 的经度
	 * @param lat_b    点b 的纬度
	 * @param lng_b    点b 的经度
	 */
	public  static  double calculateLatMDistance(double lat_a, double lng_a, double lat_b, double lng_b) {
		// The same haversine as distanceLatLon written with asin, so both give the same meters for
		// the same points. The point order does not matter because a and b are squared.
		double radLat1 = Math.toRadians(lat_a);
		double radLat2 = Math.toRadians(lat_b);
		double a = radLat1 - radLat2;
		double b = Math.toRadians(lng_a) - Math.toRadians(lng_b);
		double s = 2 * EARTH_RADIUS *
				Math.asin( Math.sqrt(
						Math.pow(Math.sin(a/2),2) +
						Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)
				));
		return s;
	}

	/**
	 * 获取文字高度
	 * @param mPaint
	 * @return
	 */
	public static float getFontHeight(Paint mPaint) {
		Paint.FontMetrics fm = mPaint.getFontMetrics();
		// FontMetrics.ascent is negative, so subtracting it gives the full positive line height.
		return fm.descent - fm.ascent;
	}

	/**
	 * 获取文字宽度
	 * @param mPaint
	 * @return
	 */
	public static float getFontWidth(Paint mPaint,String text) {
		return mPaint.measureText(text);
	}

	/**
	 * 获取颜色值
	 * @param color
	 * @return
	 */
	public static String getColor(String color){
		// A blank value falls back to the path_color_1 string resource. The first two characters
		// are then dropped and "#" is prepended, so FF336699 becomes #336699, and a string shorter
		// than two characters throws StringIndexOutOfBoundsException.
		color = !StrUtil.isBlank(color) ? color :Static.CONTEXT.getString(R.string.path_color_1);
		return "#" + color.substring(2, color.length());
	}

	public static int dip2px(float dpValue) {
		final float scale = Static.CONTEXT.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive results to the nearest pixel. For example,
		// 10 dp at density 2.75 gives 27.5+0.5, which becomes 28.
		return (int) (dpValue * scale + 0.5f);
	}

	public static int px2dip(int pxValue) {
		DisplayMetrics displayMetrics = Static.CONTEXT.getResources().getDisplayMetrics();
		// applyDimension with COMPLEX_UNIT_DIP multiplies by density, and the cast truncates the
		// result. For example, 10 at density 2.75 returns 27.
		int dip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pxValue, displayMetrics);
		return dip;
	}

	public static String getNum(int num){
		// Without this check, 11, 12 and 13 would get st, nd and rd from their last digit.
		if(num == 11 || num == 12 || num ==13){
			return num + "th ";
		}
		// The last digit picks the suffix, so 22 gives "22nd " and 104 gives "104th ". Every
		// result ends with a space.
		int i = num % 10;
		if(i == 1){
			return num + "st ";
		}else if(i == 2){
			return num + "nd ";
		}else if(i == 3){
			return num + "rd ";
		}else{
			return num + "th ";
		}
	}

	public static void setSystemUIVisible(boolean show, Activity context){
		if(show){
			// setSystemUiVisibility replaces all flags rather than adding to them. Show keeps a
			// stable layout with dark status-bar icons, and hide also lays out under a hidden
			// navigation bar.
			int type = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			context.getWindow().getDecorView().setSystemUiVisibility(type);
		}else{
			int uiOptions2 = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			context.getWindow().getDecorView().setSystemUiVisibility(uiOptions2);
		}
	}

	/**
	 * 沉浸式
	 * @param show
	 * @param context
	 */
	public static void isHideNavigationBar(boolean show, Activity context){
		if(show){
			// With only the light-status-bar flag, this clears any fullscreen or hidden-navigation
			// flags set earlier.
			int uiOptions2 = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			context.getWindow().getDecorView().setSystemUiVisibility(uiOptions2);
		}else{
			// Without an immersive flag, Android clears hidden navigation on the next user touch.
			int uiOptions2 = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			context.getWindow().getDecorView().setSystemUiVisibility(uiOptions2);
		}
	}

	public static void disableShowSoftInput(EditText editText) {
		Class<EditText> cls = EditText.class;
		Method method;
		try {
			// Reflection calls the public setShowSoftInputOnFocus(false), so focusing the field
			// does not open the keyboard. Any exception is swallowed, and the field is then left
			// as it was.
			method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
			method.setAccessible(true);
			method.invoke(editText, false);
		} catch (Exception e) {
		}
	}


	private static double rad(double d){
		// Converts degrees to radians, the same as Math.toRadians.
		return d * Math.PI / 180.0;
	}

	public static boolean checkSupportGyroscope() {
		PackageManager packageManager = Static.CONTEXT.getPackageManager();
		return packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE);
	}


	public static boolean inArrary(String name, String[] strArray){
		// A blank name never matches.
		if(StrUtil.isBlank(name)){
			return false;
		}
		boolean bool = false;
		for (String item : strArray) {
			// Upper-casing both sides makes the match case-insensitive. The loop does not stop
			// early, and the result is true if any element matches.
			if (name.toUpperCase().equals(item.toUpperCase())) {
				bool = true;
			}
		}
		return bool;
	}


	/**
	 * 判断一个点 是否在另一个点的左边
	 * @param lng          经度
	 * @param target_lng       目标经度
	 * @return 判断结果
	 */
	public  static  boolean isLngLeft(double lng,double target_lng) {
		// Adding 360 maps negative longitudes into [180, 360), so both values lie in [0, 360)
		// before a plain comparison. For example, −10 becomes 350, which is not less than 20, so
		// the result is false.
		lng = lng < 0 ? (lng+360) : lng;
		target_lng = target_lng < 0 ? (target_lng+360) : target_lng;
		return lng < target_lng;
	}
}
