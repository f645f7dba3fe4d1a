/*
 * Drives the Making activity through Robolectric by clicking its buttons, then checks the figure
 * background, which button row is visible, the part drawables, the saved JPEG, the toasts and the
 * help dialog. Each test gets a fresh activity from the field initializer, so presses never carry
 * over between tests, but presses within one test build on each other.
 */
package com.syvanix.protohero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MakingTest {
	/**
	 * setup() runs the full create, start and resume lifecycle, so every view exists before the
	 * first press.
	 */
	Making making = Robolectric.buildActivity(Making.class).setup().get();

	void press(int id, int times) {
		for (int t = 0; t < times; t++) making.findViewById(id).performClick();
	}

	int shown(int id) {
		// Reads which drawable resource the ImageView was last given, using the shadow's record of
		// the resource id it was created from.
		return shadowOf(((ImageView) making.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void manAndGirlSwapFigureAndButtonRow() {
		press(R.id.man, 1);
		assertEquals(R.drawable.man, shadowOf(making.imgs.getBackground()).getCreatedFromResId());
		assertEquals(View.VISIBLE, making.mimgs.getVisibility());
		assertEquals(View.GONE, making.gimgs.getVisibility());
		press(R.id.girl, 1);
		assertEquals(R.drawable.woman, shadowOf(making.imgs.getBackground()).getCreatedFromResId());
		assertEquals(View.GONE, making.mimgs.getVisibility());
		assertEquals(View.VISIBLE, making.gimgs.getVisibility());
	}

	@Test
	public void eachPartButtonStepsItsOwnListIntoItsOwnView() {
		// Rows are button, target view and expected drawable. They run in order on one activity,
		// and the expected number rises by one per row, from manhair2 to womanshoes7. So the test
		// expects one step count shared by all six buttons, not one count per part.
		int[][] cases = {
				{R.id.man_hair, R.id.hairView, R.drawable.manhair2},
				{R.id.man_body, R.id.bodyView, R.drawable.manbody3},
				{R.id.man_shoes, R.id.shoesView, R.drawable.manshoes4},
				{R.id.girl_hair, R.id.hairView, R.drawable.womanhair5},
				{R.id.girl_body, R.id.bodyView, R.drawable.womanbody6},
				{R.id.girl_shoes, R.id.shoesView, R.drawable.womanshoes7}};
		for (int[] c : cases) {
			press(c[0], 1);
			assertEquals(c[2], shown(c[1]));
		}
	}

	@Test
	public void stepWrapsToTheFirstAndResetsAfterALongerList() {
		// Ten presses land back on manhair1, so the man hair list wraps after ten items. Twelve
		// girl presses then reach womanhair13. One man press shows manhair1 again, because the
		// shared count now lies past the end of the shorter man list.
		press(R.id.man_hair, 10);
		assertEquals(R.drawable.manhair1, shown(R.id.hairView));
		press(R.id.girl_hair, 12);
		assertEquals(R.drawable.womanhair13, shown(R.id.hairView));
		press(R.id.man_hair, 1);
		assertEquals(R.drawable.manhair1, shown(R.id.hairView));
	}

	@Test
	public void okWritesTheCharacterAsJpegEachTimeAndClaimsNoFailedSave() throws Exception {
		File capture = new File(Environment.getExternalStorageDirectory(), "capture.jpeg");
		for (int t = 0; t < 2; t++) {
			// Deleting the file first means the check below can only pass on a file written by
			// this press. The second round shows that a repeated save also succeeds.
			capture.delete();
			press(R.id.ok, 1);
			try (FileInputStream in = new FileInputStream(capture)) {
				// A JPEG stream always starts with the bytes 0xFF 0xD8, so these two reads confirm
				// the format.
				assertEquals(0xFF, in.read());
				assertEquals(0xD8, in.read());
			}
			assertEquals("Captured!", ShadowToast.getTextOfLatestToast());
		}
		capture.delete();
		// A directory at the capture path makes writing the file fail, and the test then expects
		// no toast at all.
		capture.mkdir();
		ShadowToast.reset();
		press(R.id.ok, 1);
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void helpFirstShowsTheDialogAndCloseShutsIt() {
		press(R.id.help, 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		ShadowAlertDialog shadow = shadowOf(dialog);
		assertEquals("목원대 앱 테스트", shadow.getTitle().toString());
		assertEquals("디자이너 \n 김가나, 이다라 \n개발자 \n 박마바", shadow.getMessage().toString());
		assertEquals(R.drawable.cm_launcher, shadow.getIconId());
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// Idling the main looper runs the queued dismissal, so isShowing reflects the close.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}
