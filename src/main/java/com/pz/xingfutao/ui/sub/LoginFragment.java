/*
 * Checks the typed user name and password and sends a login GET. A success response has its user
 * id, name, password and cookie URL stored through XFSharedPreference.putLogin, and the screen
 * closes. Otherwise the server's reason or a generic failure text is shown and the screen stays.
 */
package com.pz.xingfutao.ui.sub;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.pz.xingfutao.R;
import com.pz.xingfutao.api.LoginApi;
import com.pz.xingfutao.dao.XFSharedPreference;
import com.pz.xingfutao.net.NetworkHandler;
import com.pz.xingfutao.ui.base.BaseBackButtonFragment;

import org.json.JSONObject;

/**
 * Login with user name and password. On success the user, the rendered password and the forum's
 * login-sync URL are stored and the screen closes; otherwise it says why and stays.
 */
public class LoginFragment extends BaseBackButtonFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setContentView(R.layout.fragment_login);
		getTitleView().setText("登录");
		final TextView message = (TextView) content.findViewById(R.id.login_message);
		content.findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String user = ((EditText) content.findViewById(R.id.login_user)).getText().toString().trim();
				// Unlike the user name, the password is not trimmed, so leading and trailing
				// spaces are sent as typed.
				String password = ((EditText) content.findViewById(R.id.login_password)).getText().toString();
				if (user.isEmpty() || password.isEmpty()) {
					message.setText("请输入用户名和密码");
					return;
				}
				// A progress message is shown while the request is outstanding.
				message.setText("正在登录…");
				NetworkHandler.getInstance(getActivity()).stringRequest(Request.Method.GET,
						LoginApi.getLoginUrl(user, password), new Response.Listener<String>() {
							@Override
							public void onResponse(String response) {
								// The response can arrive after the screen has closed; nothing is
								// stored or shown then.
								if (!isAttachedToActivity()) {
									return;
								}
								JSONObject info = LoginApi.getSuccessInfo(response);
								// A null info object means the login did not succeed.
								if (info == null) {
									String reason = LoginApi.getResultInfo(response);
									// An empty reason from the server falls back to a generic
									// login-failed text.
									message.setText(reason.isEmpty() ? "登录失败" : reason);
									return;
								}
								// Missing keys are stored as 0 or an empty string instead of
								// failing.
								XFSharedPreference.getInstance(getActivity()).putLogin(info.optInt("user_id", 0),
										info.optString("user_name", ""), info.optString("password", ""),
										info.optString("cookie_url", ""));
								dismiss();
							}
						}, LoginFragment.this);
			}
		});
	}
}
