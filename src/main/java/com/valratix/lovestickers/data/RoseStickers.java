/*
 * Generates 115 stickers, rose_1 through rose_115, each mapped to its drawable id, with 0 where no
 * drawable matches. One instance is built lazily and shared.
 */
package com.valratix.lovestickers.data;

import android.content.Context;

import java.util.ArrayList;

public class RoseStickers {
	private Context context;
	public ArrayList<StickerItem> stickers;
	private static RoseStickers instance;
	public RoseStickers(Context context) {
		this.context = context;
		stickers = new ArrayList<StickerItem>();
		int size = 115;
		String name = "";
		StickerItem sticker = null;
		for (int i = 0; i < size; i++) {
			name = "rose_" + (i + 1);
			sticker = new StickerItem(
					AppUtils.getResourceId(this.context, name), name);
			stickers.add(sticker);
		}
	}
	/**
	 * Built on first request; every later call returns the same list.
	 */
	public static RoseStickers getInstance(Context context) {
		if (instance == null) {
			instance = new RoseStickers(context);
		}
		return instance;
	}
	public ArrayList<StickerItem> getStickers() {
		return stickers;
	}
}
