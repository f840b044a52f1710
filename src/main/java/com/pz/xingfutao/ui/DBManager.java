/*
 * Builds the local region database on first use from a raw text resource. The constructor stores
 * the database folder in the static DB_PATH. openDatabase returns at once if the file already
 * exists. Otherwise it creates the file and the table, then inserts every parsed line inside one
 * transaction.
 */
package com.pz.xingfutao.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pz.xingfutao.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The local region database xingfutao.db, table ecs_region (region_id, region_name), in DB_PATH.
 * Its rows ship as res/raw/ecs_region.txt, one "id TAB name" per line.
 */
public class DBManager {

	public static final String DB_NAME = "xingfutao.db";
	/** The folder that holds the database: the app's databases folder. */
	public static String DB_PATH;

	private final Context context;

	public DBManager(Context context) {
		this.context = context;
		// DB_PATH is static and is overwritten by every constructor call; it stays null until some
		// DBManager has been built.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent();
	}

	/** Writes the database into DB_PATH when it is not there yet. */
	public void openDatabase() {
		// Only the file's presence is checked, not whether the table or its rows are inside.
		if (context.getDatabasePath(DB_NAME).exists()) {
			return;
		}
		context.getDatabasePath(DB_NAME).getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DB_NAME), null);
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				context.getResources().openRawResource(R.raw.ecs_region), StandardCharsets.UTF_8))) {
			// The CREATE TABLE and all inserts share one transaction, so they commit together;
			// endTransaction without setTransactionSuccessful rolls all of them back.
			db.beginTransaction();
			db.execSQL("CREATE TABLE ecs_region (region_id INTEGER PRIMARY KEY, region_name TEXT)");
			for (String line; (line = reader.readLine()) != null;) {
				String[] row = line.split("\t");
				// A line without exactly one tab, such as a blank line, is skipped; a non-numeric
				// id makes Integer.valueOf throw, and that exception is not caught here.
				if (row.length == 2) {
					db.execSQL("INSERT INTO ecs_region (region_id, region_name) VALUES (?, ?)", new Object[] { Integer.valueOf(row[0]), row[1] });
				}
			}
			db.setTransactionSuccessful();
		} catch (IOException e) {
			// A read failure becomes an unchecked exception; the finally block still ends the
			// transaction, rolling it back, and closes the database.
			throw new IllegalStateException("region data unreadable", e);
		} finally {
			db.endTransaction();
			db.close();
		}
	}
}
