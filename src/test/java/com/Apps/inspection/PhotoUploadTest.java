/*
 * Drives the app's image pages under Robolectric and checks how their slots get filled: by the
 * in-app camera screen, by the video recorder screen, and by gallery picks answered with a fake
 * media-store cursor. Next then uploads the slots and opens MyAccount. CameraPaths' static slot
 * paths and the form pages' currentActivity fields are shared by every test, so clearSlots resets
 * them first. Helpers write real JPEGs so that native BitmapFactory can decode the scaled results.
 * Steps' submit, signIn and read talk to the server, and the tests check its PDF report for the
 * uploaded files.
 */
package com.Apps.inspection;

import static com.Apps.Steps.read;
import static com.Apps.Steps.signIn;
import static com.Apps.Steps.submit;
import static com.Apps.Steps.until;
import static com.Apps.Steps.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.Button;

import com.Apps.camera.CameraPaths;
import com.Apps.common.UrlConfig;
import com.Apps.messages.Messages;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowKeyguardManager.ShadowKeyguardLock;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

/** The image pages: slots filled by the app's camera, recorder and the gallery, then the two-step upload. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhotoUploadTest.JpegCamera.class)
public class PhotoUploadTest {

	/** The camera device: Robolectric's ShadowCamera, whose picture is a real 1600x1200 JPEG rather than no bytes. */
	@Implements(Camera.class)
	public static class JpegCamera extends ShadowCamera {
		/**
		 * Passes null as the JPEG callback to the shadow, so its empty picture never reaches the
		 * app. The app's JPEG callback is then called directly with real 1600x1200 bytes to scale
		 * and save.
		 */
		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
				Camera.PictureCallback jpeg) {
			super.takePicture(shutter, raw, null);
			jpeg.onPictureTaken(jpeg(1600, 1200), null);
		}
	}

	/** The media store's answer for a picked image: its DATA column holds the file's path. */
	static class PathCursor extends BaseCursor {
		final String path;

		/**
		 * Every column lookup gives index 0 and every getString gives this path, so whichever
		 * column the page reads, it gets the file path. moveToFirst always reports a row.
		 */
		PathCursor(String path) {
			this.path = path;
		}

		@Override
		public boolean moveToFirst() {
			return true;
		}

		@Override
		public int getColumnIndex(String column) {
			return 0;
		}

		@Override
		public String getString(int column) {
			return path;
		}

		/**
		 * close does nothing, so the page may close the cursor without side effects in the test.
		 */
		@Override
		public void close() {
		}
	}

	/**
	 * The ten AutoInspekt slots that autoInspektPage fills, in this order, before Next is pressed.
	 */
	static final int[] AI_REQUIRED = { R.id.autoinspektfrontbtn, R.id.autoinspektrearbtn, R.id.autoinspektlsidebtn,
			R.id.autoinspektrsidebtn, R.id.autoinspektinteriorfrontbtn, R.id.autoinspektinteriorrearbtn,
			R.id.autoinspektspeedometerbtn, R.id.autoinspektenginebtn, R.id.aichassisbtn, R.id.aichassisimpbtn };

	@Before
	public void clearSlots() {
		// Native BitmapFactory.decodeFile closes its stream through a field of java.io.FileDescriptor.
		assertTrue("surefire's argLine needs --add-opens java.base/java.io=ALL-UNNAMED",
				Object.class.getModule().isOpen("java.io", PhotoUploadTest.class.getModule()));
		// These fields are static and outlive a test, so a path left by one test would otherwise
		// appear in the next page's slots.
		CameraPaths.frontPath = CameraPaths.rearPath = CameraPaths.leftPath = CameraPaths.rightPath = null;
		CameraPaths.interiorFrontPath = CameraPaths.requestType = null;
		// No form page of this run holds a temporary ymsid: the pages' own ymsid is uploaded.
		RepoAgentDocumentSecond.currentActivity = null;
		Vehicle_Entry_Vehicle_Document_Detail.currentActivity = null;
		VehicleExistSecondPage.currentActivity = null;
	}

	@Test
	public void cameraPhotoAndGalleryPickFillTheirSlotsScaled() throws Exception {
		// The page is given its ymsid through the repoymsid extra.
		ActivityController<RepoAgentHomePage> home = Robolectric
				.buildActivity(RepoAgentHomePage.class, new Intent().putExtra("repoymsid", "1001")).setup();
		RepoAgentHomePage page = home.get();

		page.findViewById(R.id.repoagentfrontbtn).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Take Photo
		Intent camIntent = shadowOf(page).getNextStartedActivity();
		assertEquals(CamTestActivity.class.getName(), camIntent.getComponent().getClassName());
		// The home page is paused before the capture screen is built, so it goes through the same
		// pause/resume as on a device while CamTestActivity is in front.
		home.pause();
		// Registers camera 0 so that the capture screen has a camera when it is set up.
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		ActivityController<CamTestActivity> camera = Robolectric.buildActivity(CamTestActivity.class, camIntent).setup();
		CamTestActivity cam = camera.get();
		cam.findViewById(R.id.btnCapture).performClick();
		((ShadowCamera) Shadow.extract(cam.camera)).invokeAutoFocusCallback(true, cam.camera);
		// The picture arrives only after the auto-focus callback, so this waits for the screen to
		// finish instead of assuming it already has.
		until(cam::isFinishing);
		// Full teardown runs the screen's pause, stop and destroy handlers; after them the
		// keyguard must be enabled again.
		camera.pause().stop().destroy();
		assertTrue("lock screen back on", lockScreenOn());
		home.resume();
		String front = text(page, R.id.repoagentfrontbtn);
		assertEquals(CameraPaths.frontPath, front);
		// 612x459 keeps the 4:3 shape of the 1600x1200 capture: 1600 × 0.3825 = 612 and 1200 ×
		// 0.3825 = 459.
		Bitmap photo = BitmapFactory.decodeFile(front);
		assertEquals(612, photo.getWidth());
		assertEquals(459, photo.getHeight());

		// A portrait 900x1600 file. After the pick, the file on disk decodes with height 816 (1600
		// × 0.51), so the pick rewrites the picked file itself.
		File rear = image("rear.jpg", 900, 1600);
		pick(page, R.id.repoagentrearbtn, rear);
		assertEquals(rear.getPath(), text(page, R.id.repoagentrearbtn));
		assertEquals(816, BitmapFactory.decodeFile(rear.getPath()).getHeight());
		// Filling the rear slot must leave the front slot's text as it was.
		assertEquals(front, text(page, R.id.repoagentfrontbtn));

		// A gallery item whose row cannot be read (its provider fails without a message): no earlier pick's path.
		page.findViewById(R.id.repoagentlsidebtn).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // From Gallery
		Uri item = Uri.parse("content://gallery.example/images/unreadable");
		shadowOf(page.getContentResolver()).setCursor(item, new PathCursor(null) {
			@Override
			public String getString(int column) {
				throw new IllegalStateException();
			}
		});
		shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(item));
		// Only asserts that the left slot did not take the rear pick's path; what it holds instead
		// is not checked.
		assertNotEquals(rear.getPath(), CameraPaths.leftPath);
	}

	@Test
	public void recorderThatCannotStartIsNotStoppedAndTheLockScreenComesBack() {
		// VideoCapture needs camera 0 and a camcorder profile for it registered before setup.
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		ShadowCamcorderProfile.addProfile(0, 0, ShadowCamcorderProfile.createProfile(0, 0, 1, 1, 0, 30, 176, 144, 1, 0, 0, 1));
		ActivityController<VideoCapture> screen = Robolectric.buildActivity(VideoCapture.class).setup();
		VideoCapture capture = screen.get();
		// The camera is busy: the recorder cannot start and, as on a device, one that never started cannot stop.
		capture.recorder = new MediaRecorder() {
			@Override
			public void start() {
				throw new IllegalStateException("start failed");
			}

			@Override
			public void stop() {
				throw new IllegalStateException("stop failed");
			}
		};
		// The surface callback is driven by hand before the record tap.
		capture.surfaceCreated(capture.surfaceHolder);
		capture.captureButton.performClick(); // record
		// start threw, so recording stays false. The surfaceDestroyed call and teardown below must
		// then not call stop, whose throw would fail the test.
		assertFalse(capture.recording);
		capture.surfaceDestroyed(capture.surfaceHolder);
		screen.pause().stop().destroy();
		assertTrue("lock screen back on", lockScreenOn());
	}

	@Test
	public void nextUploadsTheRepoSlotsAndOpensMyAccount() throws Exception {
		// submit creates a repo-agent record on the server and returns its ymsid, which is used
		// both as the page's repoymsid and in the report query.
		String ymsId = submit("repoagent", "userid=U1000&ymsid=NA&ContractNumber=PHOTO0001");
		signIn("U1000", "0");
		// One 40x30 JPEG fills all five photo slots, and the paths and requestType are set before
		// the page is built.
		CameraPaths.frontPath = image("f.jpg", 40, 30).getPath();
		CameraPaths.rearPath = CameraPaths.leftPath = CameraPaths.rightPath = CameraPaths.frontPath;
		CameraPaths.interiorFrontPath = CameraPaths.frontPath;
		CameraPaths.requestType = "2";
		ActivityController<RepoAgentHomePage> home = Robolectric
				.buildActivity(RepoAgentHomePage.class, new Intent().putExtra("repoymsid", ymsId)).setup();
		RepoAgentHomePage page = home.get();
		// The interior-front slot already shows its path right after setup, so the page takes
		// CameraPaths values when it is created.
		assertEquals(CameraPaths.frontPath, text(page, R.id.repoagentinteriorfrontbtn));

		// A clip from the gallery: the system picker answers with a document URI (video:<media store id>).
		page.findViewById(R.id.repoagentvideobtn).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // Take video from Gallery
		Intent picker = shadowOf(page).getNextStartedActivity();
		assertEquals("video/*", picker.getType());
		ContentValues clip = new ContentValues();
		clip.put(MediaStore.Video.Media.DISPLAY_NAME, "picked.3gp");
		clip.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/");
		// The clip is inserted into Robolectric's media store so that the document id video:<id>
		// built below resolves to a row whose RELATIVE_PATH is Movies/.
		Uri item = page.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clip);
		home.pause();
		shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(DocumentsContract
				.buildDocumentUri("com.android.providers.media.documents", "video:" + item.getLastPathSegment())));
		home.resume();
		// Checked with contains, since the test sets only the Movies/picked part of the resolved
		// path.
		assertTrue(text(page, R.id.repoagentvideobtn).contains("/Movies/picked"));

		// A clip recorded by VideoCapture: on a device the page resumes before the capture screen's surface goes.
		page.findViewById(R.id.repoagentvideobtn).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Take video
		// The capture screen built below needs camera 0 and its camcorder profile, just as in the
		// recorder test.
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		ShadowCamcorderProfile.addProfile(0, 0, ShadowCamcorderProfile.createProfile(0, 0, 1, 1, 0, 30, 176, 144, 1, 0, 0, 1));
		home.pause();
		VideoCapture capture = Robolectric.buildActivity(VideoCapture.class, shadowOf(page).getNextStartedActivity())
				.setup().get();
		capture.surfaceCreated(capture.surfaceHolder);
		capture.captureButton.performClick(); // record
		// The shadow reports the output file the screen chose. Writing bytes there gives the
		// upload a file that exists when Next is pressed.
		String recorded = ((ShadowMediaRecorder) Shadow.extract(capture.recorder)).getOutputPath();
		Files.write(Paths.get(recorded), jpeg(8, 8));
		// The second tap stops recording and finishes the capture screen.
		capture.captureButton.performClick(); // stop
		assertTrue(capture.isFinishing());
		// The page resumes after the capture finishes but before its surface is destroyed, and the
		// slot must already show the recorded path.
		home.resume();
		assertEquals(recorded, text(page, R.id.repoagentvideobtn));
		capture.surfaceDestroyed(capture.surfaceHolder);

		page.findViewById(R.id.repoagentnextbtn).performClick();
		// waitStarted waits until the upload completes and MyAccount is started.
		assertEquals(MyAccount.class.getName(), waitStarted(page).getComponent().getClassName());
		// The server's report lists files under <ymsid>_RA, which shows that both the
		// interior-front image and the video reached it.
		String report = read(UrlConfig.baseUrl + "yms-pdf-reports.jsp?reqtype=RA&ymsid=" + ymsId);
		assertTrue(report, report.contains("/uploads/main/" + ymsId + "_RA/intf.jpg"));
		assertTrue(report, report.contains("/uploads/main/" + ymsId + "_RA/video.3gp"));
	}

	@Test
	public void nextWithARequiredSlotEmptyShowsItsMessage() throws Exception {
		// Every required slot except interior front is set. Next must therefore stop with that
		// slot's message and start no activity.
		CameraPaths.frontPath = image("f.jpg", 40, 30).getPath();
		CameraPaths.rearPath = CameraPaths.leftPath = CameraPaths.rightPath = CameraPaths.frontPath;
		CameraPaths.requestType = "2";
		RepoAgentHomePage page = Robolectric.buildActivity(RepoAgentHomePage.class).setup().get();
		page.findViewById(R.id.repoagentnextbtn).performClick();
		assertEquals(Messages.interiorFrontImageRequired,
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void autoInspektPageUploadsItsPicksAndOpensMyAccount() throws Exception {
		// A fresh AutoInspekt record, so the upload has server details to attach the ten picks to.
		String ymsId = submit("autoinspekt", "userid=U1002&ymsid=NA&ContractNumber=PHOTO0002");
		signIn("U1002", "2");
		AutoInspektHomePage page = autoInspektPage(ymsId);
		page.findViewById(R.id.autoinspektnextbtn).performClick();
		assertEquals(MyAccount.class.getName(), waitStarted(page).getComponent().getClassName());
		String report = read(UrlConfig.baseUrl + "yms-pdf-reports.jsp?reqtype=AI&ymsid=" + ymsId);
		// The report's _AI folder must hold the uploaded image, which proves the upload went
		// through.
		assertTrue(report, report.contains("/uploads/main/" + ymsId + "_AI/cimp.jpg"));
	}

	@Test
	public void uploadTheServerRefusesShowsTheFailureOnce() throws Exception {
		signIn("U1002", "2");
		AutoInspektHomePage page = autoInspektPage("9999"); // no AutoInspekt details for this ymsid
		page.findViewById(R.id.autoinspektnextbtn).performClick();
		// The failure arrives asynchronously. After the wait, the count must be exactly 1, so a
		// failure toast shown twice is caught.
		until(() -> ShadowToast.shownToastCount() > 0);
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("Sorry Image Not Upload", ShadowToast.getTextOfLatestToast());
		// A refused upload must not open MyAccount.
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void autoInspektPickReturningToARecreatedPageFillsItsSlot() throws Exception {
		ActivityController<AutoInspektHomePage> controller = Robolectric.buildActivity(AutoInspektHomePage.class,
				new Intent().putExtra("aiymsid", "1001")).setup();
		controller.get().findViewById(R.id.autoinspektrearbtn).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // From Gallery
		Intent gallery = shadowOf(controller.get()).getNextStartedActivity();
		// The system destroys the page while the gallery is open and makes it again for the result.
		AutoInspektHomePage page = controller.recreate().get();
		File shot = image("rear.jpg", 64, 48);
		Uri item = Uri.parse("content://gallery.example/images/rear");
		// The cursor is registered on the recreated page's resolver, and the result goes to the
		// new instance. Its rear slot must still be the one chosen before recreation.
		shadowOf(page.getContentResolver()).setCursor(item, new PathCursor(shot.getPath()));
		shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(item));

		assertEquals(shot.getPath(), text(page, R.id.autoinspektrearbtn));
	}

	/** The AutoInspekt image page opened with its aiymsid, its ten required slots picked from the gallery. */
	private static AutoInspektHomePage autoInspektPage(String ymsId) throws Exception {
		AutoInspektHomePage page = Robolectric
				.buildActivity(AutoInspektHomePage.class, new Intent().putExtra("aiymsid", ymsId)).setup().get();
		File shot = image("ai.jpg", 64, 48);
		// Every slot gets the same file, and each slot's text is checked right after its own pick.
		for (int slot : AI_REQUIRED) {
			pick(page, slot, shot);
			assertEquals(shot.getPath(), text(page, slot));
		}
		return page;
	}

	/** Taps a slot, chooses the gallery, and returns the media store's item for the file. */
	private static void pick(Activity page, int slot, File file) {
		page.findViewById(slot).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // From Gallery
		// Ending the URI with the slot id gives each slot its own cursor registration.
		Uri item = Uri.parse("content://gallery.example/images/" + slot);
		shadowOf(page.getContentResolver()).setCursor(item, new PathCursor(file.getPath()));
		shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(item));
	}

	/** Whether no screen keeps the keyguard disabled (Robolectric keeps one such state for all locks). */
	private static boolean lockScreenOn() {
		KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.KEYGUARD_SERVICE);
		// A new lock is made only to read the enabled state that all locks share.
		return ((ShadowKeyguardLock) Shadow.extract(keyguard.newKeyguardLock("test"))).isEnabled();
	}

	private static String text(Activity page, int id) {
		return ((Button) page.findViewById(id)).getText().toString();
	}

	/**
	 * Encodes a solid-colour ARGB_8888 bitmap as a JPEG at quality 90, which gives real bytes of
	 * the given size for camera pictures, gallery files and the recorded clip.
	 */
	static byte[] jpeg(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xFF3366AA);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	/** A real JPEG in the app's files dir. */
	private static File image(String name, int width, int height) throws Exception {
		// Files are named by the caller and written to filesDir; a name used again in a later test
		// overwrites the earlier file.
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
		try (OutputStream out = new FileOutputStream(file)) {
			out.write(jpeg(width, height));
		}
		return file;
	}
}
