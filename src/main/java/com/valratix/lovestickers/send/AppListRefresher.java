/*
 * Probes each ShareTarget package name through the package manager and saves the found ones in a
 * single AppListStore call, so a device with none of them installed saves an empty list.
 */
package com.valratix.lovestickers.send;

import android.content.Context;
import android.content.pm.PackageManager;

import com.valratix.lovestickers.MainActivity;
import com.valratix.lovestickers.storage.AppListStore;

import java.util.ArrayList;

/**
 * Rebuilds the stored app list from the ShareTarget packages installed on the device, in
 * declaration order. Reads through MainActivity.appContext, so onCreate must have set it.
 */
public class AppListRefresher {

  public static void refresh() {
    Context context = MainActivity.appContext;
    ArrayList<String> installed = new ArrayList<String>();
    for (String packageName : SendDialog.ShareTarget.getAllPackageNames()) {
      try {
        // The returned info is discarded; a package counts as installed when this call returns
        // instead of throwing.
        context.getPackageManager().getApplicationInfo(packageName, 0);
        installed.add(packageName);
      } catch (PackageManager.NameNotFoundException e) {
        // not installed: not offered
      }
    }
    AppListStore.saveAppList(context, installed);
  }
}
