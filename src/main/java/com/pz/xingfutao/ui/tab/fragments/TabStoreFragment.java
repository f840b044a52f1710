/*
 * Shows the store tab: a refreshable list whose adapter is built from three server answers (store
 * info, bonus and forum posts), under a title bar with a search button and an all-goods button.
 * Loading starts in onActivityCreated, which also runs an update check at most once a day that can
 * offer a dialog and queue the new package with the system DownloadManager. The bonus, bbsEntities
 * and storeAll fields are written from network callbacks and read when the adapter is built. On
 * resume, a one-time hint image is shown once the fragment is attached.
 */
package com.pz.xingfutao.ui.tab.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.pz.xingfutao.R;
import com.pz.xingfutao.XFApplication;
import com.pz.xingfutao.adapter.StoreAdapter;
import com.pz.xingfutao.api.ContentApi;
import com.pz.xingfutao.dao.XFSharedPreference;
import com.pz.xingfutao.entities.BbsEntity;
import com.pz.xingfutao.entities.StoreAll;
import com.pz.xingfutao.entities.StoreBonus;
import com.pz.xingfutao.net.NetworkHandler;
import com.pz.xingfutao.ui.base.RefreshableListViewFragment;
import com.pz.xingfutao.ui.sub.ItemListFragment;
import com.pz.xingfutao.ui.sub.SearchFragment;
import com.pz.xingfutao.utils.FileUtil;
import com.pz.xingfutao.view.PopupWindowDispatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TabStoreFragment extends RefreshableListViewFragment {

	private StoreAdapter adapter;
    private List<BbsEntity> bbsEntities;
    /**
     * Written by both getData's bonus request and get_store_bonus, so it holds whichever answer
     * arrived last, and it may still be null when the adapter is built.
     */
    private StoreBonus bonus;
    /**
     * Created in onResume only when the first-visit hint is due; the retry runnable posts itself
     * back onto it.
     */
    private Handler handler = null;
    private StoreAll storeAll;
    private Handler handler1 = new Handler();
    private ProgressDialog progressDialog = null;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The loading state stays until the innermost callback of getData switches to content.
		setStatus(STATUS_LOADING);
        // Starts as an empty list so the field is non-null before the forum request answers.
        bbsEntities = new ArrayList<BbsEntity>();
		getData();
        // Fetches the bonus apart from getData, keyed by the stored user id turned into a string.
        get_store_bonus(String.valueOf(XFSharedPreference.getInstance(getActivity()).getUserId()));
		// The mode flags are OR-ed so the title and both buttons show; onClick later receives
		// these same constants as ids.
		setMode(MODE_TITLE | MODE_RIGHT_BUTTON | MODE_LEFT_TEXT_BUTTON);
		getTitleView().setText(getString(R.string.app_name));
		getTitleView().setBold(true);
		getRightButton().setImageResource(R.drawable.selector_title_button_search);
        getLeftTextButton().setText("全部商品");
        checkUpdate1();
	}

	@SuppressLint("NewApi")
	public void checkUpdate1() {
		long time = XFSharedPreference.getInstance(XFApplication.getInstance())
				.getLastCheckTime();
		// The request goes out only once more than 24 hours (1000 * 3600 * 24 = 86,400,000 ms)
		// have passed since the stored time; with a stored time of 0, a call at 86,400,001 ms
		// sends it and one at 86,400,000 ms does not.
		if (System.currentTimeMillis() > time + 1000 * 3600 * 24) {
			NetworkHandler
					.getInstance(getActivity())
					.stringRequest(
							Request.Method.POST,
							ContentApi.getCheckUpdateUrl(getActivity()
									.getPackageName()),
							new Response.Listener<String>() {

								@Override
								public void onResponse(String response) {
									if (getActivity() == null) { // the store screen was closed before the answer
										return;
									}
									// The dialog is offered only while the stored alert flag is 0;
									// the flag is set to 1 before the dialog shows, so later
									// checks skip it while the flag stays 1.
									if (XFSharedPreference.getInstance(
											XFApplication.getInstance())
											.getAlertDialog() == 0) {
										// ContentApi.checkUpdate decides from the response whether
										// there is a newer version; the title, description and
										// download URL are then read from preferences.
										if (ContentApi.checkUpdate(response)) {
											XFSharedPreference.getInstance(
													getActivity())
													.setNewVersion(true);
											XFSharedPreference.getInstance(
													XFApplication.getInstance())
													.putAlertDialog(1);
											String desc = XFSharedPreference
													.getInstance(getActivity())
													.getNewVersionDesc();
											new AlertDialog.Builder(
													getActivity())
													.setTitle(
															"版本更新"
																	+ XFSharedPreference
																			.getInstance(
																					getActivity())
																			.getNewVersionName())
													.setMessage(desc)
													.setPositiveButton(
															"确定",
															new DialogInterface.OnClickListener() {

																@Override
																public void onClick(
																		DialogInterface dialog,
																		int which) {
																	// Makes sure the parent folder of the apk path under
																	// FileUtil's external path exists; the download
																	// itself is written to the public Downloads
																	// directory.
																	File result = new File(
																			FileUtil.getExternalPath(getActivity()),
																			"xingfutao.apk");
																	String path = result
																			.getParentFile()
																			.getPath();
																	File file = new File(
																			path);
																	if (!file
																			.exists()) {
																		file.mkdirs();
																	} else {
																		Log.d("cz",
																				"cz");
																	}

																	// Records that a download was started before
																	// anything is queued.
																	XFSharedPreference
																			.getInstance(
																					getActivity())
																			.putIsDown(
																					true);
																	// 下载文件
																	if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) { 
																			// DownloadManager is used only above API 10
																			// (GINGERBREAD_MR1); on older releases the flag is
																			// set but no download is queued.
																			Toast.makeText(
																					getActivity(),
																					"开始下载...",
																					Toast.LENGTH_SHORT)
																					.show();
 
																			DownloadManager downloadManager=(DownloadManager)getActivity().getSystemService(Context.DOWNLOAD_SERVICE); 
																			DownloadManager.Request request = new DownloadManager.Request(
																					     Uri.parse(XFSharedPreference.getInstance(XFApplication.getInstance())
																												.getNewVersionUrl()));
																					// The notification stays visible after completion,
																					// and the file is saved as xingfutao.apk in the
																					// public Downloads folder.
																					request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
																					request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,"xingfutao.apk");
																					request.setMimeType("application/cn.trinea.download.file");

																					request.setVisibleInDownloadsUi(true);

																					// The id returned by enqueue is kept in preferences,
																					// where it outlives this dialog and fragment.
																					long downloadId = downloadManager .enqueue(request);
																				
																					XFSharedPreference.getInstance(
																								getActivity()).putDownLoadId(downloadId);
																				}  
																		
																	
																}
															})
													.setNegativeButton(
															"取消",
															new DialogInterface.OnClickListener() {
																@Override
																public void onClick(
																		DialogInterface dialog,
																		int which) {
																	// Cancel only closes the dialog; the alert flag is
																	// already 1, so the offer does not come back while
																	// the flag stays 1.
																	return;
																}
															}).show();
										}
									}
								}
							}, null);
		}

		// Runs on every call, whether or not a request was sent and before any response arrives,
		// so the 24-hour window always restarts from now.
		XFSharedPreference.getInstance(XFApplication.getInstance())
				.putLastCheckTime(System.currentTimeMillis());
	}

    /**
     * Loads the store in three requests: the store-info answer triggers a bonus request and a
     * forum request side by side, and only the forum callback builds the adapter, parsing the
     * outer response it captured. The two inner requests race, so the adapter gets whatever bonus
     * holds at that moment. Errors of the outer request go to this fragment as the error listener;
     * the inner requests pass null.
     */
    private void getData(){
        NetworkHandler.getInstance(getActivity()).stringRequest(
                Request.Method.POST, ContentApi.get_store_url(), new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {

                // The user id is read when the store answer arrives, not when getData was called.
                String bonusUrl = "http://shopapi.shop.example/api/wap_goods_api_client.php?act=bonus&user_id="+XFSharedPreference.getInstance(getActivity()).getUserId();
                NetworkHandler.getInstance(getActivity()).stringRequest(
                        Request.Method.POST, bonusUrl , new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String responseBonus) {
                        bonus = ContentApi.get_store_bonus(responseBonus);

                    }
                }, null);

                NetworkHandler.getInstance(getActivity()).stringRequest(
                        Request.Method.POST, ContentApi.store_bbs, new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String responseBbs) {
                        bbsEntities = ContentApi.get_store_bbs(responseBbs);
                        storeAll = ContentApi.get_store_info(response);
                        // A new adapter is built on every load, replacing the whole list, and
                        // setStatus then leaves the loading state.
                        adapter = new StoreAdapter(storeAll,bonus,bbsEntities,getActivity());
                        list.setAdapter(adapter);
                        setStatus(STATUS_CONTENT);
                    }
                }, null);

            }
        } , this);
    }
    /**
     * Only stores its result in bonus, so it takes effect in the next adapter that getData builds.
     */
    private void get_store_bonus(String user_id){
        String bonusUrl1 = "http://api.mall.example/api/wap_goods_api_client.php?act=bonus&user_id="+user_id;
        NetworkHandler.getInstance(getActivity()).stringRequest(
                Request.Method.POST, bonusUrl1, new Response.Listener<String>() {
            @Override
            public void onResponse(final String responseBonus) {
                bonus = ContentApi.get_store_bonus(responseBonus);
            }
        }, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hint appears only on a first store visit, and the flag is cleared once the popup has
        // been shown.
        if(XFSharedPreference.getInstance(getActivity()).isFirstVisitStore()){
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Until the fragment is attached, the runnable reposts itself every 10 ms;
                    // once it is, the image is shown at the bottom-right corner.
                    if(isAttachedToActivity()){
                        ImageView imageView = new ImageView(getActivity());
                        imageView.setImageResource(R.drawable.firstmove1);
                        PopupWindowDispatcher.getInstance(getActivity()).popupView(imageView, null, Gravity.BOTTOM|Gravity.RIGHT, true, 0x90000000, 0, 0);
                        XFSharedPreference.getInstance(getActivity()).setFirstVisitStore(false);
                    }else{
                        handler.postDelayed(this,10);
                    }
                }
            },10);
        }
    }

	@Override
	protected void onClick(int view_id) {
		switch (view_id) {
		// The MODE_ flags double as view ids: the right button opens search and the left text
		// button opens the item list.
		case MODE_RIGHT_BUTTON:
			startFragmentWithBackEnabled(new SearchFragment(), null,
					getActivity());
			break;
		case MODE_LEFT_TEXT_BUTTON:
            ItemListFragment itemListFragment = new ItemListFragment();
            Bundle bundle = new Bundle();
            // ItemListFragment gets "all" in its arguments and is titled with the same text as the
            // left button.
            bundle.putString("all","all");
            itemListFragment.setArguments(bundle);
			startFragmentWithBackEnabled(itemListFragment, "全部商品",getActivity());
			break;
		}

	}

	@Override
	protected void onHeaderRefresh() {
		// getData is asynchronous, so the refresh indicator finishes right away and the list is
		// replaced later, when the forum request answers.
		getData();
		onHeaderRefreshComplete();
	}

	/**
	 * Pulling up at the list's end loads nothing here.
	 */
	@Override
	protected void onFooterRefresh() {
	}

	@Override
	protected boolean isContentEmpty() {
		// Empty means no list, no adapter yet, or an adapter with zero rows, which covers the time
		// before getData's first load finishes.
		return list == null || list.getAdapter() == null
				|| list.getAdapter().getCount() == 0;
	}

	@Override
	protected View getEmptyStateView() {
		// A blank view, so nothing is drawn in the empty state.
		return new View(getActivity());
	}
}
