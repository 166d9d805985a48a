/*
 * Assembles 62 stickers named lover_1 to lover_62 with their resolved drawable ids (0 if a name
 * has no drawable). A single instance is cached on first request.
 */
package com.valratix.lovestickers.data;

import android.content.Context;

import java.util.ArrayList;

public class LoverStickers {
	private Context context;
	public ArrayList<StickerItem> stickers;
	private static LoverStickers instance;
	public LoverStickers(Context context) {
		this.context = context;
		stickers = new ArrayList<StickerItem>();
		int size = 62;
		String name = "";
		StickerItem sticker = null;
		for (int i = 0; i < size; i++) {
			name = "lover_" + (i + 1);
			sticker = new StickerItem(
					AppUtils.getResourceId(this.context, name), name);
			stickers.add(sticker);
		}
	}
	/**
	 * Only the first call constructs the list; any later context is unused.
	 */
	public static LoverStickers getInstance(Context context) {
		if (instance == null) {
			instance = new LoverStickers(context);
		}
		return instance;
	}
	public ArrayList<StickerItem> getStickers() {
		return stickers;
	}
}
