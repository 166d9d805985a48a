/*
 * Pairs a drawable resource id with a sticker name; Serializable, with public mutable fields.
 */
package com.valratix.lovestickers.data;

import java.io.Serializable;

public class StickerItem implements Serializable {
	public int resId;
	public String name;

	public StickerItem(int resId, String name) {
		this.resId = resId;
		this.name = name;
	}

}
