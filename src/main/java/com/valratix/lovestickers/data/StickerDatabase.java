/*
 * Stores favorite stickers in the SQLite table T_BR_EMO_STAR, one row per distinct text in the
 * context column, along with the text's length and a source id. Each method opens its own handle,
 * closes it before returning and catches its own errors, reporting failure as false or an empty
 * list. addFavorite creates the table if it is missing before inserting, and getAllStickers reads
 * rows back as StickerItem objects ordered by the stored length.
 */
package com.valratix.lovestickers.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class StickerDatabase extends SQLiteOpenHelper {
	public static String databaseName = "RLoveStickers.db";
	private Context context;
	public StickerDatabase(Context context) {
		// Schema version 9. onUpgrade is empty, so opening an older database leaves its tables as
		// they are.
		super(context, databaseName, null, 9);
		this.context = context;
	}
	/**
	 * Returns all stored stickers, ordered by text length.
	 */
	public ArrayList<StickerItem> getAllStickers() {
		ArrayList<StickerItem> stickers = new ArrayList<StickerItem>();
		SQLiteDatabase db = getReadableDatabase();
		try {
			Cursor cursor = db.rawQuery(
					"SELECT context,source_id FROM T_BR_EMO_STAR ORDER BY length ASC",
					new String[] {});
			while (cursor.moveToNext()) {
				// Column 1, source_id, becomes resId, and column 0, the stored text, becomes name.
				// An error partway through keeps the rows already added.
				stickers.add(new StickerItem(cursor.getInt(1), cursor.getString(0)));
			}
			cursor.close();
		} catch (Exception e) {
		} finally {
			if (db != null) {
				try {
					db.close();
				} catch (Exception e) {
				}
			}
		}
		return stickers;
	}
	public boolean isFavorite(String data) {
		boolean flag = false;
		// Null or empty text returns false without opening the database.
		if (data != null && !"".equals(data)) {
			SQLiteDatabase db = getReadableDatabase();
			try {
				String sql = "SELECT context FROM T_BR_EMO_STAR WHERE context = ?";
				Cursor cursor = db.rawQuery(sql, new String[] { data });
				int count = cursor.getCount();
				cursor.close();
				if (count > 0) {
					flag = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null) {
					try {
						db.close();
					} catch (Exception e) {
					}
				}
			}
		}
		return flag;
	}
	public boolean addFavorite(String data,int source) {
		SQLiteDatabase db = null;
		boolean flag = false;
		// Text that is blank after trimming is rejected, but the untrimmed string is what gets
		// matched and stored.
		if (data != null && !"".equals(data.trim())) {
			try {
				if (!tableExists("T_BR_EMO_STAR")) {
					createTable();
				}
				db = getWritableDatabase();
				String query = "select context from T_BR_EMO_STAR where context = ? ";
				Cursor cursor = db.rawQuery(query, new String[] { data });
				// A matching row counts as success, so adding the same text twice still leaves one
				// row.
				if (cursor.getCount() > 0) {
					cursor.moveToNext();
					String ret = cursor.getString(0);
					Log.e("result is ", ret);
					flag = true;
					cursor.close();
				} else {
					cursor.close();
					// The stored length drives getAllStickers ordering; for example, "rose_12"
					// stores 7.
					int length = data.length();
					ContentValues values = new ContentValues();
					values.put("context", data);
					values.put("length", length);
					values.put("source_id", source);
					values.put("other", "");
					long row = db.insert("T_BR_EMO_STAR", null, values);
					if (row != -1) {
						flag = true;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null) {
					try {
						db.close();
					} catch (Exception e) {
					}
				}
			}
		}
		return flag;
	}
	public boolean tableExists(String tableName) {
		boolean flag = false;
		if (tableName != null) {
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = null;
			try {
				cursor = db
						.rawQuery(
								"select count(*) as c from sqlite_master where type ='table' and name = ? ",
								new String[] { tableName.trim() });
				// count(*) yields one row, so the loop reads it once and breaks.
				while (cursor.moveToNext()) {
					int count = cursor.getInt(0);
					if (count > 0) {
						flag = true;
					}
					break;
				}
				cursor.close();
			} catch (Exception e) {
			} finally {
				if (db != null) {
					try {
						db.close();
					} catch (Exception e) {
					}
				}
			}
		}
		return flag;
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		String createTable = "CREATE TABLE IF NOT EXISTS T_BR_EMO_STAR (id INTEGER PRIMARY KEY AUTOINCREMENT,context TEXT NOT NULL,category TEXT,source_id INTEGER,length INTEGER,other TEXT,updateTEXT) ";
		db.execSQL(createTable);
	}
	public void createTable() {
		SQLiteDatabase db = getReadableDatabase();
		// Same statement as onCreate; IF NOT EXISTS makes repeat calls leave an existing table
		// untouched.
		String createTable = "CREATE TABLE IF NOT EXISTS T_BR_EMO_STAR (id INTEGER PRIMARY KEY AUTOINCREMENT,context TEXT NOT NULL,category TEXT,source_id INTEGER,length INTEGER,other TEXT,updateTEXT) ";
		try {
			db.execSQL(createTable);
		} catch (Exception e) {
		} finally {
			if (db != null) {
				try {
					db.close();
				} catch (Exception e) {
				}
			}
		}
	}
	public boolean removeFavorite(String context) {
		boolean result = false;
		SQLiteDatabase db = getWritableDatabase();
		try {
			int num = db.delete("T_BR_EMO_STAR", "context=?", new String[] { context });
			// delete returns the number of rows removed, so this is true whenever the statement
			// runs, even if nothing matched.
			if (num >= 0) {
				result = true;
			}
		} catch (Exception e) {
		}finally{
			if (db != null) {
				try {
					db.close();
				} catch (Exception e) {
				}
			}
		}
		return result;
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
