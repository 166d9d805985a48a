/*
 * Fills a list of 80 stickers named qots_1 to qots_80, each holding the drawable id found for that
 * name. The list is built once and returned to every later getInstance caller.
 */
package com.valratix.lovestickers.data;

import android.content.Context;

import java.util.ArrayList;

public class QuotesStickers {
	private Context context;
	public ArrayList<StickerItem> stickers;
	private static QuotesStickers instance;
	public QuotesStickers(Context context) {
		this.context = context;
		stickers = new ArrayList<StickerItem>();
		int size = 80;
		String name = "";
		StickerItem sticker = null;
		for (int i = 0; i < size; i++) {
			name = "qots_" + (i + 1);
			sticker = new StickerItem(
					AppUtils.getResourceId(this.context, name), name);
			stickers.add(sticker);
		}
	}
	/**
	 * The first caller's context is the one used; later ones are ignored.
	 */
	public static QuotesStickers getInstance(Context context) {
		if (instance == null) {
			instance = new QuotesStickers(context);
		}
		return instance;
	}
	public ArrayList<StickerItem> getStickers() {
		return stickers;
	}
}
