/*
 * Robolectric tests of MyAddress, which loads the logged-in user's address from StubServer and
 * builds its address line from region names read from a local SQLite database, and of
 * BbsAddressEditFragment, which edits and saves that address. open() stores a login for a chosen
 * user id, builds a new TabActivity, pushes MyAddress and hands back the shown lines through
 * shown(). The stub is restarted before each test, so an address saved in one test is not read by
 * another, and stopped once all tests have run. Users 8, 9 and 10 give a full address, one without
 * a district and one without a province.
 */
package com.pz.xingfutao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pz.xingfutao.R;
import com.pz.xingfutao.StubServer;
import com.pz.xingfutao.dao.XFSharedPreference;
import com.pz.xingfutao.ui.sub.BbsAddressEditFragment;
import com.pz.xingfutao.ui.sub.MyAddress;
import com.pz.xingfutao.ui.tab.TabActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** MyAddress with its region names from the local database, and the edit screen. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

	private TabActivity activity;

	@Before
	public void startStub() throws Exception { // each test starts from the stub's own addresses
		StubServer.start();
	}

	/**
	 * With no class rule in this class, the stub started before each test is stopped only here.
	 */
	@AfterClass
	public static void stopStub() throws Exception {
		StubServer.stop();
	}

	/** Opens MyAddress for the user and returns its name, phone and address lines once loaded. */
	private String[] open(int userId) {
		// The login is stored before the activity is built, so MyAddress reads this user id when
		// it loads.
		XFSharedPreference.getInstance(RuntimeEnvironment.getApplication()).putLogin(userId, "u", "p", "");
		activity = Robolectric.buildActivity(TabActivity.class).setup().get();
		activity.getLastFragment().startFragmentWithBackEnabled(new MyAddress(), "", activity);
		return shown();
	}

	private String[] shown() {
		View page = activity.getLastFragment().getView();
		TextView name = (TextView) page.findViewById(R.id.address_name);
		// The name is filled first; three more idle passes let the phone and address lines settle
		// before all three are read.
		StubServer.idleUntil(() -> name.getText().length() > 0);
		StubServer.idle(3);
		return new String[] { name.getText().toString(), ((TextView) page.findViewById(R.id.address_phone)).getText().toString(),
				((TextView) page.findViewById(R.id.address_address2)).getText().toString() };
	}

	@Test
	public void regionIdsBecomeNames() {
		String[] address = open(8);
		assertEquals("王芳", address[0]);
		assertEquals("13800000008", address[1]);
		assertEquals("北京-北京市-朝阳区-建国路88号", address[2]);
		// The fragment's db field is read by reflection to check the database was closed after the
		// load.
		SQLiteDatabase regions = ReflectionHelpers.getField(activity.getLastFragment(), "db");
		assertFalse(regions.isOpen()); // each load closes the region database it opened
		assertEquals("上海-上海市-南京东路1号", open(9)[2]); // district 0: no district
		assertEquals("", open(10)[2]); // province 0: the line is cleared
	}

	@Test
	public void editedAddressIsSavedAndShown() {
		open(8);
		activity.getLastFragment().getView().findViewById(R.id.update_address).performClick();
		assertTrue(activity.getLastFragment() instanceof BbsAddressEditFragment);
		View page = activity.getLastFragment().getView();
		// The edit screen is prefilled with the street part only; region names are not part of
		// this field.
		assertEquals("建国路88号", ((EditText) page.findViewById(R.id.edit_address)).getText().toString());
		((EditText) page.findViewById(R.id.edit_address)).setText("光华路 9 号 & 10 号");
		((EditText) page.findViewById(R.id.edit_consignee)).setText("王小芳");
		page.findViewById(R.id.save_address).performClick();
		// Saving pops back to MyAddress, which loads again; the second wait holds until the new
		// consignee is shown.
		StubServer.idleUntil(() -> activity.getLastFragment() instanceof MyAddress);
		StubServer.idleUntil(() -> shown()[0].equals("王小芳"));
		assertEquals("北京-北京市-朝阳区-光华路 9 号 & 10 号", shown()[2]);
	}

	@Test
	public void emptyFieldIsNotSent() {
		open(9);
		activity.getLastFragment().getView().findViewById(R.id.update_address).performClick();
		View page = activity.getLastFragment().getView();
		((EditText) page.findViewById(R.id.edit_mobile)).setText(" ");
		page.findViewById(R.id.save_address).performClick();
		StubServer.idle(3);
		assertEquals("请填写收货人、手机号码和详细地址", ((TextView) page.findViewById(R.id.edit_message)).getText().toString());
		assertTrue(activity.getLastFragment() instanceof BbsAddressEditFragment);
		// A count of 0 for "update_address" shows nothing reached the stub.
		assertEquals(0, StubServer.requests("update_address"));
	}
}
