/*
 * Static helpers shared across the app: resolving sticker names to drawable ids, copying a raw
 * resource into the cache directory under a fixed file name, sending analytics events through one
 * lazily created tracker, keeping a rated flag in default preferences, showing a two-choice
 * dialog, and emptying the cache. Cache paths come from getCacheDirPath, which reads
 * MainActivity.appContext, so that field must be set before any cache method runs.
 */
package com.valratix.lovestickers.data;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.valratix.lovestickers.MainActivity;
import com.valratix.lovestickers.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AppUtils {
	/**
	 * Created by initTracker on first use. If creation fails it stays null, so each later
	 * getTracker call tries again.
	 */
	public static Tracker tracker;
	public static int getResourceId(Context context, String name) {
		// Cuts at the first dot, so "holiday_3.gif" is looked up as "holiday_3". getIdentifier
		// returns 0 when no drawable has that name.
		if (name.contains(".")) {
			name = name.substring(0, name.indexOf("."));
		}
		return context.getResources().getIdentifier(name, "drawable",
				context.getPackageName());
	}
	public static File saveRawResourceToCache(Context context, int id,
			String resname) {
		// Every call writes to one of two fixed names, so a new copy replaces the last one of the
		// same type. A name ending in ".gif" picks the gif file; any other name picks the jpg.
		String filename = "lovestickers.jpg";
		if (resname.endsWith(".gif")) {
			filename = "lovestickers.gif";
		}
		File saveDir = new File(getCacheDirPath());
		if (!saveDir.exists()) {
			saveDir.mkdirs();
		}
		String filePath = getCacheDirPath() + filename;
		File imageFile = new File(filePath);
		if (imageFile.exists()) {
			imageFile.delete();
		}
		InputStream input = null;
		OutputStream output = null;
		try {
			// Reads through MainActivity.appContext, not the context argument. Any exception from
			// here on makes the method return null.
			input = MainActivity.appContext.getResources().openRawResource(id);
			imageFile.createNewFile();
			output = new FileOutputStream(filePath);
			copyStream(input, output);
			input.close();
			// Nulling input keeps the finally block from closing it a second time.
			input = null;
			output.flush();
			output.close();
			return imageFile;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	public static void copyStream(InputStream input, OutputStream output) throws IOException
	{
	    // Copies in 1024-byte chunks until read returns -1. Neither stream is closed here, so the
	    // caller owns both.
	    byte[] buffer = new byte[1024];
	    int bytesRead;
	    while ((bytesRead = input.read(buffer)) != -1)
	    {
	        output.write(buffer, 0, bytesRead);
	    }
	}
	public static String getCacheDirPath() {
		File dirFile = MainActivity.appContext.getCacheDir();
		String dirPath = "";
		// When the cache dir is null or missing, the result is an empty string, so callers build a
		// bare relative file name.
		if (dirFile != null && dirFile.exists()) {
			dirPath = dirFile.getAbsolutePath() + "/";
		}
		return dirPath;
	}
	public static void sendEvent(Context context,String category,String action,String label){
		// Any exception, including one from a null tracker, is swallowed here and not passed to
		// the caller.
		try {
			AppUtils.getTracker(context).send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
		} catch (Exception e) {
		}
	}
	public static void saveRatedFlag(Context context,boolean flag){
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		// commit writes synchronously; its boolean result is ignored.
		sp.edit().putBoolean("RATE", flag).commit();
	}
	public static boolean isRated(Context context){
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		return sp.getBoolean("RATE", false);
	}
	public static boolean showChoiceDialog(Context mContext,String title,String[] labels,final OnClickListener listener1,final OnClickListener listener2) {
		if (mContext == null) {
			return false;
		}
		if (mContext instanceof Activity) {
			Activity activity = (Activity) mContext;
			if (activity.isFinishing()) {
				return false;
			}
		}
		AlertDialog.Builder building = new AlertDialog.Builder(mContext);
		building.setTitle(title);
		// Only the first two rows dispatch: row 0 goes to listener1 and row 1 to listener2. Any
		// further label calls neither listener.
		building.setItems(labels, new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			    switch (which) {
				case 0:
					listener1.onClick(dialog, 0);
					break;
				case 1:
					listener2.onClick(dialog, 1);
					break;
				default:
					break;
				}
			}
		});
		AlertDialog dialog = building.create();
		dialog.show();
		return true;
	}
	public static void clearCache(){
		File cacheDirFile = new File(getCacheDirPath());
		if (cacheDirFile.exists()) {
			File[] children = cacheDirFile.listFiles();
			// Deletes only direct children; a non-empty subdirectory makes delete return false and
			// is left in place.
			for (int i = 0; i < children.length; i++) {
				children[i].delete();
			}
		}
	}
	public static void initTracker(Context context){
		try {
			if (tracker == null) {
				tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.ecommerce_tracker);
			}
		} catch (Exception e) {
		}
	}
	public static Tracker getTracker(Context context){
		initTracker(context);
		return tracker;
	}
}
