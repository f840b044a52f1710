/*
 * Gives the path of the app's own file folder: the external one when the system offers it, else
 * the internal one.
 */
package com.pz.xingfutao.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {

	/** The app's folder on external storage, or its internal files folder when there is none. */
	public static String getExternalPath(Context context) {
		File folder = context.getExternalFilesDir(null);
		return (folder != null ? folder : context.getFilesDir()).getPath();
	}
}
