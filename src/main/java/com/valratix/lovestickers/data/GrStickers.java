/*
 * Holds 44 stickers named gr_1 through gr_44, each with its looked-up drawable id. The list is
 * built once on first getInstance and shared after that.
 */
package com.valratix.lovestickers.data;

import android.content.Context;

import java.util.ArrayList;

public class GrStickers {
	private Context context;
	public ArrayList<StickerItem> stickers;
	private static GrStickers instance;
	public GrStickers(Context context) {
		this.context = context;
		stickers = new ArrayList<StickerItem>();
		int size = 44;
		String name = "";
		StickerItem sticker = null;
		for (int i = 0; i < size; i++) {
			name = "gr_" + (i + 1);
			sticker = new StickerItem(
					AppUtils.getResourceId(this.context, name), name);
			stickers.add(sticker);
		}
	}
	/**
	 * The list is built only on the first call; later contexts are ignored.
	 */
	public static GrStickers getInstance(Context context) {
		if (instance == null) {
			instance = new GrStickers(context);
		}
		return instance;
	}
	public ArrayList<StickerItem> getStickers() {
		return stickers;
	}
}
