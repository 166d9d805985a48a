/*
 * Turns a file into a content URI through FileProvider under one fixed authority string.
 */
package com.valratix.lovestickers.storage;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

public class FileUris {

  public static Uri getUriForFile(Context context, File file) {
    return FileProvider.getUriForFile(context, "com.example.lovestickers.fileprovider", file);
  }
}
