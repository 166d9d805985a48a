/*
 * Creates 80 stickers, heart_1 to heart_80, resolving each name to a drawable id (0 when missing).
 * The result is kept as one lazily created shared instance.
 */
package com.valratix.lovestickers.data;

import android.content.Context;

import java.util.ArrayList;

public class HeartStickers {
	private Context context;
	public ArrayList<StickerItem> stickers;
	private static HeartStickers instance;
	public HeartStickers(Context context) {
		this.context = context;
		stickers = new ArrayList<StickerItem>();
		int size = 80;
		String name = "";
		StickerItem sticker = null;
		for (int i = 0; i < size; i++) {
			name = "heart_" + (i + 1);
			sticker = new StickerItem(
					AppUtils.getResourceId(this.context, name), name);
			stickers.add(sticker);
		}
	}
	/**
	 * Whichever context arrives first is used to build the list; later calls get that same list
	 * back.
	 */
	public static HeartStickers getInstance(Context context) {
		if (instance == null) {
			instance = new HeartStickers(context);
		}
		return instance;
	}
	public ArrayList<StickerItem> getStickers() {
		return stickers;
	}
}
