/*
 * Keeps 68 stickers, ls_1 through ls_68, each paired with the drawable id found by name. A single
 * instance is created on first use and reused after that.
 */
package com.valratix.lovestickers.data;

import android.content.Context;

import java.util.ArrayList;

public class LsStickers {
	private Context context;
	public ArrayList<StickerItem> stickers;
	private static LsStickers instance;
	public LsStickers(Context context) {
		this.context = context;
		stickers = new ArrayList<StickerItem>();
		int size = 68;
		String name = "";
		StickerItem sticker = null;
		for (int i = 0; i < size; i++) {
			name = "ls_" + (i + 1);
			sticker = new StickerItem(
					AppUtils.getResourceId(this.context, name), name);
			stickers.add(sticker);
		}
	}
	/**
	 * Reuses the instance built from the first caller's context.
	 */
	public static LsStickers getInstance(Context context) {
		if (instance == null) {
			instance = new LsStickers(context);
		}
		return instance;
	}
	public ArrayList<StickerItem> getStickers() {
		return stickers;
	}
}
