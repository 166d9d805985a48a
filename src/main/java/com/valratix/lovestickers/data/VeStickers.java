/*
 * Sets up 72 stickers, ve_1 through ve_72, each with the drawable id resolved from its name. The
 * list is created on the first getInstance call and reused from then on.
 */
package com.valratix.lovestickers.data;

import android.content.Context;

import java.util.ArrayList;

public class VeStickers {
	private Context context;
	public ArrayList<StickerItem> stickers;
	private static VeStickers instance;
	public VeStickers(Context context) {
		this.context = context;
		stickers = new ArrayList<StickerItem>();
		int size = 72;
		String name = "";
		StickerItem sticker = null;
		for (int i = 0; i < size; i++) {
			name = "ve_" + (i + 1);
			sticker = new StickerItem(
					AppUtils.getResourceId(this.context, name), name);
			stickers.add(sticker);
		}
	}
	/**
	 * Only the first context passed here is used to build the list.
	 */
	public static VeStickers getInstance(Context context) {
		if (instance == null) {
			instance = new VeStickers(context);
		}
		return instance;
	}
	public ArrayList<StickerItem> getStickers() {
		return stickers;
	}
}
