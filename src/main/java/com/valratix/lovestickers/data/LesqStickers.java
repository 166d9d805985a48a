/*
 * Produces 76 stickers, lesq_1 through lesq_76, each with the drawable id resolved for its name.
 * The list is created once on the first getInstance call and shared afterwards.
 */
package com.valratix.lovestickers.data;

import android.content.Context;

import java.util.ArrayList;

public class LesqStickers {
	private Context context;
	public ArrayList<StickerItem> stickers;
	private static LesqStickers instance;
	public LesqStickers(Context context) {
		this.context = context;
		stickers = new ArrayList<StickerItem>();
		int size = 76;
		String name = "";
		StickerItem sticker = null;
		for (int i = 0; i < size; i++) {
			name = "lesq_" + (i + 1);
			sticker = new StickerItem(
					AppUtils.getResourceId(this.context, name), name);
			stickers.add(sticker);
		}
	}
	/**
	 * Later calls return the list built with the first context passed in.
	 */
	public static LesqStickers getInstance(Context context) {
		if (instance == null) {
			instance = new LesqStickers(context);
		}
		return instance;
	}
	public ArrayList<StickerItem> getStickers() {
		return stickers;
	}
}
