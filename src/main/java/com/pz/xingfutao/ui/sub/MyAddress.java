/*
 * Shows the signed-in user's delivery address and opens an editor for it. On activity creation and
 * on every resume, getAddress requests the address list for the stored user id. It fills the name,
 * phone and address views from the first entry, then turns the province, city and district ids
 * into names using the local region database. The edit button passes the most recently loaded
 * values, including the region ids and address_id, to BbsAddressEditFragment.
 */
package com.pz.xingfutao.ui.sub;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.pz.xingfutao.R;
import com.pz.xingfutao.XFApplication;
import com.pz.xingfutao.api.LoginApi;
import com.pz.xingfutao.dao.XFSharedPreference;
import com.pz.xingfutao.net.NetworkHandler;
import com.pz.xingfutao.ui.DBManager;
import com.pz.xingfutao.ui.base.BaseTitleFragment;
import com.pz.xingfutao.ui.tab.TabActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyAddress extends BaseTitleFragment {
	/**
	 * These are set only by onResponse and stay null until a response succeeds; the edit button
	 * passes them on as they are.
	 */
	private String consignee, address, mobile,address_id;
	/**
	 * Region ids are parsed from the response; a shengID of 0 blanks the address text below.
	 */
	private int quID, shengID, shiID;
	private TextView address_name, address_phone, address_address2;
	private Button update_address;
	DBManager dbHelper;
	SQLiteDatabase db;
	private String shengString, shiString, quString;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setContentViewWithMode(R.layout.bbs_address, MODE_TITLE | MODE_LEFT_BUTTON);
		getTitleView().setText("地址管理");
		getLeftButton().setImageResource(R.drawable.zuo1);
		getLeftButton().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		setStatus(STATUS_CONTENT);
		getAddress();

		address_name = (TextView) content.findViewById(R.id.address_name);
		address_phone = (TextView) content.findViewById(R.id.address_phone);
		address_address2 = (TextView) content.findViewById(R.id.address_address2);
		update_address = (Button) content.findViewById(R.id.update_address);
		update_address.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BbsAddressEditFragment fragment = new BbsAddressEditFragment(consignee, mobile, address, shengID,
						shiID, quID,address_id);
				((TabActivity) getActivity()).getLastFragment().startFragmentWithBackEnabled(fragment, "",
						getActivity());
			}
		});
	}

	@Override
	public void onResume() {
		// Reloads on each resume so that edits saved in the edit fragment show on return; on first
		// display this runs as well as the call in onActivityCreated, so two requests are sent.
		getAddress();
		super.onResume();
	}

	private void getAddress() {

		final String url = LoginApi.getUserAddress(XFSharedPreference.getInstance(XFApplication.getInstance())
				.getUserId());
		NetworkHandler.getInstance(getActivity()).stringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							if (jsonObject.has("result")) {
								String str = jsonObject.optString("result", "");
								if (str.equals("success")) {
									JSONArray jsonArray = jsonObject.getJSONArray("info");
									// Only the first entry is used; an empty array throws here and
									// goes to the catch, leaving the views unchanged.
									JSONObject object = jsonArray.getJSONObject(0);
									consignee = object.optString("consignee", "");
									address = object.optString("address", "");
									mobile = object.optString("mobile", "");
									address_id = object.optString("address_id", "");
									String sheng = object.optString("province", "");
									String shi = object.optString("city", "");
									String qu = object.optString("district", "");

									// An empty or non-numeric id throws NumberFormatException
									// before any view is set, so the catch leaves the old text in
									// place.
									shengID = Integer.parseInt(sheng);
									shiID = Integer.parseInt(shi);
									quID = Integer.parseInt(qu);

									address_name.setText(consignee);
									address_phone.setText(mobile);
									address_address2.setText(address);

									// Resolve region ids to names from the local region database
									dbHelper = new DBManager(getActivity());
									dbHelper.openDatabase();
									// The region table is read from the file at DBManager.DB_PATH
									// after dbHelper.openDatabase, and it is closed once all three
									// lookups finish.
									db = SQLiteDatabase.openOrCreateDatabase(DBManager.DB_PATH + "/" + "xingfutao.db", null);
									Cursor cursor_sheng = db.rawQuery("select region_name from ecs_region where region_id="+shengID,null);
									// Each loop keeps the last matching row; if no row matches,
									// the name string keeps its previous value, which is null at
									// first.
									while (cursor_sheng.moveToNext()) {
										shengString=cursor_sheng.getString(0);
									}
									cursor_sheng.close();
									Cursor cursor_shi = db.rawQuery("select region_name from ecs_region where region_id="+shiID,null);
									while (cursor_shi.moveToNext()) {
										shiString=cursor_shi.getString(0);
									}
									cursor_shi.close();
									Cursor cursor_qu = db.rawQuery("select region_name from ecs_region where region_id="+quID,null);
									while (cursor_qu.moveToNext()) {
										quString=cursor_qu.getString(0);
									}
									cursor_qu.close();
									db.close();
									
									// address comes from optString with a default of "", so this
									// check always passes. With province 2, city 52 and district
									// 0, the text becomes provinceName-cityName-address.
									if (address != null) {
										if (shengID == 0) {
											address_address2.setText(null);
										} else {
											Log.i("dajshdasd", quID + "");
											if (quID == 0) {
												address_address2.setText(shengString + "-" + shiString + "-" + address);
											} else {
												address_address2.setText(shengString + "-" + shiString + "-" + quString
														+ "-" + address);
											}
										}
									} else {
										address_address2.setText("");

									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Runs after both success and caught failure, so the content state is set
						// again either way.
						setStatus(STATUS_CONTENT);
					}
				}, this);
	}
}
