/*
 * Shows the consignee, mobile and address of an address in edit fields. Saving checks that all
 * three are filled in, then builds the update URL with the stored user id, the unchanged region
 * ids and the address id. The request goes through NetworkHandler. A success response closes the
 * screen, another response shows the server's reason, and a network failure goes to the base
 * class's onErrorResponse.
 */
package com.pz.xingfutao.ui.sub;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.pz.xingfutao.R;
import com.pz.xingfutao.api.BbsApi;
import com.pz.xingfutao.api.LoginApi;
import com.pz.xingfutao.dao.XFSharedPreference;
import com.pz.xingfutao.net.NetworkHandler;
import com.pz.xingfutao.ui.base.BaseBackButtonFragment;

/**
 * Edits the consignee, mobile and address of an address, keeping its region ids; saving sends
 * them and goes back. A field left empty is not sent.
 */
public class BbsAddressEditFragment extends BaseBackButtonFragment {

	/**
	 * Initial field values; address_id identifies which address the update targets.
	 */
	private final String consignee, mobile, address, address_id;
	/**
	 * Region ids are sent back unchanged; this screen has no control to edit them.
	 */
	private final int province, city, district;

	public BbsAddressEditFragment(String consignee, String mobile, String address, int province, int city,
			int district, String address_id) {
		this.consignee = consignee;
		this.mobile = mobile;
		this.address = address;
		this.province = province;
		this.city = city;
		this.district = district;
		this.address_id = address_id;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setContentView(R.layout.fragment_address_edit);
		getTitleView().setText("修改地址");
		final EditText consigneeEdit = field(R.id.edit_consignee, consignee);
		final EditText mobileEdit = field(R.id.edit_mobile, mobile);
		final EditText addressEdit = field(R.id.edit_address, address);
		final TextView message = (TextView) content.findViewById(R.id.edit_message);
		content.findViewById(R.id.save_address).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String newConsignee = consigneeEdit.getText().toString().trim();
				String newMobile = mobileEdit.getText().toString().trim();
				String newAddress = addressEdit.getText().toString().trim();
				// Checked after trimming, so whitespace alone counts as empty; any empty field
				// shows a prompt and nothing is sent.
				if (newConsignee.isEmpty() || newMobile.isEmpty() || newAddress.isEmpty()) {
					message.setText("请填写收货人、手机号码和详细地址");
					return;
				}
				// The argument order is the one update_address takes: address, user id, consignee,
				// mobile, province, city, district, address id.
				String url = BbsApi.update_address(newAddress,
						String.valueOf(XFSharedPreference.getInstance(getActivity()).getUserId()), newConsignee, newMobile,
						String.valueOf(province), String.valueOf(city), String.valueOf(district), address_id);
				NetworkHandler.getInstance(getActivity()).stringRequest(Request.Method.GET, url,
						new Response.Listener<String>() {
							@Override
							public void onResponse(String response) {
								// The response can arrive after the screen has closed; the views
								// are then no longer in use.
								if (!isAttachedToActivity()) {
									return;
								}
								// Success is judged by LoginApi.getSuccessInfo returning a
								// non-null object for the response.
								if (LoginApi.getSuccessInfo(response) != null) {
									dismiss();
								} else {
									message.setText("保存失败：" + LoginApi.getResultInfo(response));
								}
							}
						}, BbsAddressEditFragment.this);
			}
		});
	}

	/**
	 * Looks up an edit field inside the content view and fills it with its initial value.
	 */
	private EditText field(int id, String value) {
		EditText edit = (EditText) content.findViewById(id);
		edit.setText(value);
		return edit;
	}
}
