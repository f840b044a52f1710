/*
 * A runnable example: it starts the stub server, launches the main tab screen under Robolectric,
 * and waits until the store list has rows and images have had time to load. It then prints the
 * visible texts, saves a PNG of the screen and reports any alert dialog.
 */
package com.pz.xingfutao;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.pz.xingfutao.ui.tab.TabActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: launches TabActivity against the stub server, waits for the store to load, prints the
 * texts on screen and writes the screen to target/start.png. The screen is made tall enough to
 * hold the whole store page. Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h5000dp-mdpi")
public class StartExample {

	@Test
	public void start() throws Exception {
		// Extra stub arguments come from the stub.args property split on spaces; the empty default
		// gives one empty string, which start skips.
		StubServer.start(System.getProperty("stub.args", "").split(" +"));
		try {
			TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
			final ListView list = (ListView) activity.findViewById(R.id.list);
			StubServer.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
			// Thirty steps give the looper 3 s of its own time and the network about 0.6 s of real
			// time.
			StubServer.idle(30); // the images
			View screen = activity.getWindow().getDecorView();
			for (String text : StubServer.texts(screen)) {
				System.out.println(text);
			}
			// The bitmap takes the decor view's size, which the tall qualifier makes big enough
			// for the whole page.
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream("target/start.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screen written to target/start.png");
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog.isShowing()) {
				System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
			}
		} finally {
			StubServer.stop();
		}
	}
}
