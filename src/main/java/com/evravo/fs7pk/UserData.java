/*
 * Persists player values in the app's default SharedPreferences, reached through
 * Main.ApplicationContext, which must be set before any call. Each setter writes one key and
 * commits synchronously; each getter reads that key back, with a fixed default when it was never
 * stored.
 */
package com.evravo.fs7pk;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class UserData {
	private static boolean m_Initialize = false;
	
	public static void setMoney(long m) {
		SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext);
		SharedPreferences.Editor editor = preference.edit();
		// commit writes to disk before returning; its success flag is ignored.
		editor.putLong("Money", m);
		editor.commit();
		
	}
	
	public static long getMoney() {
		SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext);
		// When nothing is stored yet, the player starts with 8800.
		long money = preference.getLong("Money", 8800L);
		return money;
	}
	
	public static void setWandL(long m) {
		SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext);
		SharedPreferences.Editor editor = preference.edit();
		editor.putLong("WandL_L", m);
		editor.commit();
		
	}
	
	public static long getWandL() {
		SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext);
		// Defaults to 0 until setWandL has stored a value.
		long money = preference.getLong("WandL_L", 0);
		return money;
	}
	
	public static void setMaxL(long m) {
		SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext);
		SharedPreferences.Editor editor = preference.edit();
		editor.putLong("MaxL_L", m);
		editor.commit();
		
	}
	
	public static long getMaxL() {
		SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext);
		long money = preference.getLong("MaxL_L", 0l);
		return money;
	}
	/**
	 * Stored as a plain string, in whatever format the caller passes.
	 */
	public static void setLoginDate(String m) {
		SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext);
		SharedPreferences.Editor editor = preference.edit();
		editor.putString("LoginDate", m);
		editor.commit();
		
	}
	
	public static String getLoginDate() {
		SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(Main.ApplicationContext);
		String date = preference.getString("LoginDate", "");
		return date;
	}
}
