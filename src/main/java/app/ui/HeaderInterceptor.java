/*
 * Adds device and app headers to each outgoing OkHttp request. buildHeaders gathers the values
 * into a map: the Android ID and MAC address only when the consent flag is true, then OS release,
 * ROM string, manufacturer, model and app version. intercept reads the stored consent flag, builds
 * that map, copies it onto a builder made from the original request, adds an accept header and a
 * per-host token from shared preferences, then proceeds with the rebuilt request.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The MAC address is looked up only when consent is true, and an empty string is passed otherwise.
 * Any exception while reading the Android ID is swallowed, so the remaining headers are still
 * added. The token is stored under "authToken:" followed by the request host, so a token saved for
 * one host is not sent to another. addHeader appends rather than replaces, so any header of the
 * same name already on the request is kept.
 */
public class HeaderInterceptor implements Interceptor{public static Map<String,String> buildHeaders(boolean agreePrivacy,String romFullVersion,String macAddress){Map<String,String> headers=new HashMap<>();if(agreePrivacy){try{String androidId=Settings.Secure.getString(SdkManager.getContext().getContentResolver(),Settings.Secure.ANDROID_ID);if(FlagNameUtil.hasText(androidId)){headers.put("androidId",androidId);}}catch(Exception e){// ignore
}if(FlagNameUtil.hasText(macAddress)){headers.put("mac",macAddress);}}headers.put("os","Android"+ Build.VERSION.RELEASE);if(FlagNameUtil.hasText(romFullVersion)){headers.put("rom",romFullVersion);}headers.put("manufacturers", Build.MANUFACTURER);headers.put("model", Build.MODEL);headers.put("version",SdkManager.INSTANCE.getAppVersion());return headers;}@Override public Response intercept(Chain chain) throws IOException{Request originalRequest=chain.request();boolean agreePrivacy=DatabaseHelper.getBoolean("agree_privacy_policy_key",false);Map<String,String> headers=buildHeaders(agreePrivacy,RomUtil.getRomFullVersion(),agreePrivacy?MacAddressUtil.getMacAddress(SdkManager.getContext()):"");Request.Builder requestBuilder=originalRequest.newBuilder();for(Map.Entry<String,String> entry:headers.entrySet()){requestBuilder.addHeader(entry.getKey(),entry.getValue());}requestBuilder.addHeader("accept","application/json");SharedPreferences sp=SdkManager.getContext().getSharedPreferences("MY_APP_OK_HTTP_COOKIES",Context.MODE_PRIVATE);String string=sp.getString("authToken"+":"+chain.request().url().host(),null);if(!TextUtils.isEmpty(string)){requestBuilder.addHeader("authToken",string);}requestBuilder.method(originalRequest.method(),originalRequest.body());return chain.proceed(requestBuilder.build());}}
