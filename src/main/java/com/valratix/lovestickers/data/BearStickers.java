/*
 * Builds a fixed list of 67 stickers, bear_1 to bear_67, each paired with the drawable id found
 * for that name (0 if none). One shared instance is kept for reuse.
 */
package com.valratix.lovestickers.data;

import android.content.Context;

import java.util.ArrayList;

public class BearStickers {
	private Context context;
	public ArrayList<StickerItem> stickers;
	private static BearStickers instance;
	public BearStickers(Context context) {
		this.context = context;
		stickers = new ArrayList<StickerItem>();
		int size = 67;
		String name = "";
		StickerItem sticker = null;
		for (int i = 0; i < size; i++) {
			name = "bear_" + (i + 1);
			sticker = new StickerItem(
					AppUtils.getResourceId(this.context, name), name);
			stickers.add(sticker);
		}
	}
	/**
	 * The first caller's context builds the list; later calls reuse it whatever context they pass.
	 */
	public static BearStickers getInstance(Context context) {
		if (instance == null) {
			instance = new BearStickers(context);
		}
		return instance;
	}
	public ArrayList<StickerItem> getStickers() {
		return stickers;
	}
}
