/*
 * Shows a transparent dialog holding a grid of apps, one cell per package name in the list stored
 * by AppListStore, with each cell's icon and label looked up through the package manager. The
 * inner adapter reads the dialog's packageNames field on every call, so the refresh button only
 * has to reassign that field and call notifyDataSetChanged to redraw the grid. Taps on cells go to
 * whatever listener setItemClickListener installs, and the close button dismisses the dialog.
 */
package com.valratix.lovestickers.send;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.valratix.lovestickers.R;
import com.valratix.lovestickers.storage.AppListStore;

import java.util.ArrayList;

public class SendDialog extends Dialog {

  private GridView gridView;
  private Context context;
  private LayoutInflater inflater;
  /**
   * AppAdapter reads this field directly, so the grid follows whichever list was assigned last.
   */
  private ArrayList<String> packageNames;
  private AdapterView.OnItemClickListener itemClickListener;
  private ImageButton refreshButton;
  private AppAdapter adapter;

  public SendDialog(final Context context) {
    super(context, R.style.TransparentDialog);
    // The layout must be set before the findViewById calls below, which would otherwise find no
    // views.
    setContentView(R.layout.send);
    this.context = context;
    gridView = findViewById(R.id.sendto_gridview);
    inflater = LayoutInflater.from(context);
    // Grid positions index into this list, in the order it was saved.
    packageNames = AppListStore.loadAppList(context);
    adapter = new AppAdapter();
    gridView.setAdapter(adapter);
    findViewById(R.id.close_dialog_btn).setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        SendDialog.this.dismiss();
      }
    });
    refreshButton = findViewById(R.id.refresh_apps_btn);
    refreshButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // Rebuild the stored app list, then reload it into the grid
        AppListRefresher.refresh();
        // Reassigns the field rather than filling the old list, so a list obtained earlier from
        // getPackageNames keeps its old contents; notifyDataSetChanged then makes the grid query
        // getCount and getView against the new list.
        packageNames = AppListStore.loadAppList(context);
        adapter.notifyDataSetChanged();
      }
    });

  }

  /**
   * Returns the live list, not a copy; the position given to an item click listener indexes into
   * it.
   */
  public ArrayList<String> getPackageNames() {
    return packageNames;
  }

  /**
   * Until this is called, taps on grid cells do nothing, since the constructor sets no item
   * listener.
   */
  public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
    this.gridView.setOnItemClickListener(this.itemClickListener);
  }

  /**
   * Each constant carries an Android package name; getAllPackageNames collects them in declaration
   * order, one entry per constant.
   */
  public static enum ShareTarget {
    WHATSAPP("com.whatsapp"),
    FACEBOOK_MESSENGER("com.facebook.orca"),
    VIBER("com.viber.voip"),

    WECHAT("com.tencent.mm"),
    LINE("jp.naver.line.android"),
    SKYPE("com.skype.raider"),
    BBM("com.bbm"),
    FACEBOOK("com.facebook.katana"),
    INSTAGRAM("com.instagram.android"),
    IMO("com.imo.android.imoim"),
    HANGOUTS("com.google.android.talk"),
    KAKAO("com.kakao.talk"),
    KIK("kik.android"),

    MESSANGER("com.android.mms"),
    CUBIE("com.liquable.nemo");


    private ShareTarget(String pn) {
      packageName = pn;
    }

    public String packageName;

    public static ArrayList<String> getAllPackageNames() {
      ShareTarget[] targets = ShareTarget.values();
      ArrayList<String> packages = new ArrayList<String>();
      for (int i = 0; i < targets.length; i++) {
        packages.add(targets[i].packageName);
      }
      return packages;
    }
  }

  /**
   * Inner class, so it uses the dialog's context, inflater and packageNames directly.
   */
  class AppAdapter extends BaseAdapter {

    /**
     * Returns null for a null or empty name, and also when the package manager cannot find the
     * package, since that exception is printed and swallowed.
     */
    public Drawable getAppIcon(String packageName) {
      if (packageName == null || packageName.equals("")) {
        return null;
      }
      Drawable icon = null;
      try {
        icon = context.getPackageManager().getApplicationIcon(packageName);
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
      return icon;
    }

    public String getPackageName(int index) {
      return packageNames.get(index);
    }

    /**
     * Same null rules as getAppIcon; fetches the ApplicationInfo with no flags and then asks for
     * its display label.
     */
    public String getAppLabel(String packageName) {
      if (packageName == null || packageName.equals("")) {
        return null;
      }
      String label = null;
      try {
        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
        label = (String) context.getPackageManager().getApplicationLabel(applicationInfo);
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
      return label;
    }

    @Override
    public int getCount() {
      return packageNames.size();
    }

    @Override
    public Object getItem(int position) {
      return getPackageName(position);
    }

    @Override
    public long getItemId(int position) {
      // The position doubles as the ID, so after a refresh the same ID can point at a different
      // package.
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder = null;
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.send_grid_item, parent, false);
        holder = new ViewHolder();
        holder.icon = convertView.findViewById(R.id.app_icon);
        holder.label = convertView.findViewById(R.id.app_name);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }

      String pkgName = getPackageName(position);
      // For a null or empty name a recycled cell keeps the label and icon it showed for an earlier
      // position.
      if (pkgName != null && !"".equals(pkgName)) {
        holder.label.setText(getAppLabel(pkgName));
        holder.icon.setImageDrawable(getAppIcon(pkgName));
      }
      return convertView;
    }
  }

  /**
   * Stored as the cell's tag to skip view lookups on rebinding.
   */
  class ViewHolder {
    ImageView icon;
    TextView label;
  }

}
