/*
 * Keeps the app package-name list in default shared preferences as one Gson JSON string, with its
 * size under a second key, and tracks a first-launch flag. saveAppList writes both keys,
 * loadAppList parses the string back, clearAppList removes both.
 */
package com.valratix.lovestickers.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AppListStore {

  public static SharedPreferences getPrefs(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  public static void saveAppList(Context context, ArrayList<String> appList) {
    Gson gson = new GsonBuilder().create();
    String jsonArray = gson.toJson(appList);
    SharedPreferences.Editor editor = getPrefs(context).edit();
    editor.putString("key_pkgs_apps", jsonArray);
    editor.putInt("key_count_apps", appList.size());
    // commit writes synchronously, so a loadAppList right afterwards sees the new list.
    editor.commit();
  }

  public static void clearAppList(Context context) {
    SharedPreferences.Editor editor = getPrefs(context).edit();
    editor.remove("key_pkgs_apps");
    editor.remove("key_count_apps");
    editor.commit();
  }

  public static ArrayList<String> loadAppList(Context context) {
    Gson gson = new GsonBuilder().create();
    // With the key absent, getString yields null and Gson returns null for it, so callers get
    // null, not an empty list.
    ArrayList<String> packages = gson.fromJson(getPrefs(context).getString("key_pkgs_apps", null),
        new TypeToken<List<String>>() {}.getType());
    return packages;
  }

  /**
   * Returns true only until the first call stores false, so a second check returns false.
   */
  public static boolean isFirstLaunch(Context context) {
    boolean isFirst = getPrefs(context).getBoolean("key_isfirst", true);
    if (isFirst) {
      getPrefs(context).edit().putBoolean("key_isfirst", false).commit();
    }
    return isFirst;
  }
}
