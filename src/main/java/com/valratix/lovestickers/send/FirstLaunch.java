/*
 * Does nothing beyond AppListRefresher.refresh, so it too needs MainActivity.appContext set.
 */
package com.valratix.lovestickers.send;

/**
 * Work done once, on the first launch: the stored app list is made, so that SendDialog can open.
 */
public class FirstLaunch {

  public static void prepare() {
    AppListRefresher.refresh();
  }
}
