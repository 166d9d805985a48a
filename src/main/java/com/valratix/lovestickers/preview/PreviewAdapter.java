/*
 * Shows stickers as images in an adapter view, loading each item's resource id with Glide into a
 * recycled row. The adapter keeps its own copy of the sticker list, filled in the constructor and
 * swapped by replaceItems, and getView looks items up through getSticker.
 */
package com.valratix.lovestickers.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valratix.lovestickers.R;
import com.valratix.lovestickers.data.StickerItem;

import java.util.ArrayList;

public class PreviewAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private ArrayList<StickerItem> items;

	public PreviewAdapter(Context context,
			ArrayList<StickerItem> stickers) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		// items is always null at this point, so a fresh list is made. Because stickers are
		// copied, later edits to the caller's list appear only after replaceItems.
		if (items != null) {
			items.clear();
		}else{
			items = new ArrayList<>();
		}
		if (stickers != null) {
			items.addAll(stickers);
		}
	}
	public StickerItem getSticker(int position){
		// A position past the end yields null, and getView then skips loading an image.
		if (items != null && position < items.size()) {
			return items.get(position);
		}
		return null;
	}
	public void replaceItems(ArrayList<StickerItem> stickers) {
		items.clear();
		items.addAll(stickers);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getSticker(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Rows are inflated once and reused; the holder is stored in the view's tag so
			// recycled rows skip the findViewById lookups.
			convertView = inflater.inflate(R.layout.item_preview, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.position = position;
		StickerItem sticker = getSticker(position);
		if (sticker != null) {
			Glide.with(context).load(Integer.valueOf(sticker.resId)).fitCenter()
					.crossFade().into(holder.preview);
		}
		return convertView;
	}

	class ViewHolder {
		int position;
		View root;
		ImageView preview;
		CheckBox favorites;
		ImageView share;
		ViewHolder(View root) {
			this.root = root;
			this.preview = root.findViewById(R.id.templatePreview);
			this.favorites = root.findViewById(R.id.favorites);
			this.share = root.findViewById(R.id.share);
		}
	}
}
