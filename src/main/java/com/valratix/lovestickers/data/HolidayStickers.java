/*
 * Lists 18 animated stickers whose names keep a ".gif" suffix, such as holiday_1.gif.
 * getResourceId drops the suffix for the id lookup, while saveRawResourceToCache sees it and picks
 * the gif file name.
 */
package com.valratix.lovestickers.data;

import android.content.Context;

import java.util.ArrayList;

public class HolidayStickers {
	private Context context;
	public ArrayList<StickerItem> stickers;
	private static HolidayStickers instance;
	public HolidayStickers(Context context) {
		this.context = context;
		stickers = new ArrayList<StickerItem>();
		int size = 18;
		String name = "";
		StickerItem sticker = null;
		for (int i = 0; i < size; i++) {
			name = "holiday_" + (i + 1) + ".gif";
			sticker = new StickerItem(
					AppUtils.getResourceId(this.context, name), name);
			stickers.add(sticker);
		}
	}
	/**
	 * Built on the first call only and shared after that.
	 */
	public static HolidayStickers getInstance(Context context) {
		if (instance == null) {
			instance = new HolidayStickers(context);
		}
		return instance;
	}
	public ArrayList<StickerItem> getStickers() {
		return stickers;
	}
}
