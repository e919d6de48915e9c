/*
 * Tests the wallpaper list and the preview screen against a local WallpaperServer that serves a
 * temporary folder. Before each test, three single-colour PNGs are written into section folders,
 * the server is started on that folder, and WallpaperApi is pointed at it by system property;
 * afterwards the server stops and both properties are cleared. The list test waits for the
 * sections to load and checks names, URLs and order. The preview tests set the network transports,
 * press save and wait for the screen to finish or a toast to show. They then check the saved file
 * and the SharedPreferences keys.
 */
package com.calrinia.ioslauncher.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.model.BackgroundImageModel;
import com.calrinia.ioslauncher.model.WallpaperResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import network.WallpaperApi;
import wallpaperserver.WallpaperServer;

@RunWith(RobolectricTestRunner.class)
public class BackgroundActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * A fresh server for each test, started in startServer and stopped in stopServer.
     */
    private WallpaperServer server;

    // A wallpaper folder of the test's own: two pictures in popular, one in halloween, no new or download.
    @Before
    public void startServer() throws Exception {
        // newFolder creates the section directory.
        picture(folder.newFolder("popular"), "sunset.png", Color.RED);
        // TemporaryFolder.newFolder throws if the folder already exists, so the second popular
        // picture goes into the existing directory by path.
        picture(new File(folder.getRoot(), "popular"), "beach.png", Color.BLUE);
        picture(folder.newFolder("halloween"), "pumpkin.png", Color.YELLOW);
        // The folder property is set before the server is started.
        System.setProperty(WallpaperServer.FOLDER_PROPERTY, folder.getRoot().getPath());
        server = WallpaperServer.start();
        // The app's WallpaperApi takes its base URL from this property, so its requests reach this
        // test's server.
        System.setProperty(WallpaperApi.BASE_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Both properties are cleared so no later test sees this server's URL or folder.
        System.clearProperty(WallpaperApi.BASE_URL_PROPERTY);
        System.clearProperty(WallpaperServer.FOLDER_PROPERTY);
    }

    private static void picture(File directory, String name, int color) throws Exception {
        File file = new File(directory, name);
        // 90x160, a tall 9:16 picture filled with one colour.
        Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    // Runs the main looper until the condition holds (work on IO posts back to it).
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds. The sleep gives the IO threads time, then
        // idle() runs whatever they posted to the main looper.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails with "timed out" if the condition never held.
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; the screens under test are expected to read and write
        // this same file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("sharedpreferences", 0);
    }

    /**
     * With no arguments the active network gets capabilities with no transport at all, which the
     * no-network test relies on.
     */
    private static void setTransports(int... transports) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        for (int transport : transports) shadowOf(capabilities).addTransportType(transport);
        // Replaces the capabilities of whatever network the shadow reports as active.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    private static WallpaperResponse wallpaper(String url, String name) {
        // The URL is passed twice, as the first and fourth arguments, and the name once; the other
        // values are fixed.
        return new WallpaperResponse(url, 1, name, url, null, 0, 0, false, false, 1, 0L, 0L);
    }

    @Test
    public void listShowsTheWallpaperFoldersPicturesBySection() throws Exception {
        BackgroundActivity activity = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        // Sections load off the main thread, so the test polls until all four are present.
        waitFor(() -> activity.getSections().size() == 4);

        BackgroundImageModel popular = activity.getSections().get(0);
        assertTrue(popular instanceof BackgroundImageModel.ItemPopularModel);
        assertEquals(R.string.bg_section_popular, ((BackgroundImageModel.ItemPopularModel) popular).getTile());
        WallpaperResponse beach = ((BackgroundImageModel.ItemPopularModel) popular).getWallpapers().get(0);
        // beach comes first although sunset was written first, so pictures within a section are
        // not in creation order.
        assertEquals("beach", beach.getName());
        // Image URLs take the form base URL, then images/, the section folder and the file name.
        assertEquals(server.baseUrl() + "images/popular/beach.png", beach.getImage_url());
        assertEquals("sunset", ((BackgroundImageModel.ItemPopularModel) popular).getWallpapers().get(1).getName());
        // The folder has no newly-added pictures, yet the section still appears, empty.
        assertTrue(((BackgroundImageModel.ItemNewlyAddedModel) activity.getSections().get(1)).getWallpapers().isEmpty());
        BackgroundImageModel halloween = activity.getSections().get(3);
        assertEquals("pumpkin", ((BackgroundImageModel.ItemHalloweenModel) halloween).getWallpapers().get(0).getName());
        RecyclerView list = activity.findViewById(R.id.bg_list);
        // Seven adapter items are expected, written as the four sections plus three.
        assertEquals(4 + 3, list.getAdapter().getItemCount());
    }

    @Test
    public void applyingAnOnlineWallpaperDownloadsItAndSetsTheBackground() throws Exception {
        // Wi-Fi as the active transport, so the screen sees a network.
        setTransports(NetworkCapabilities.TRANSPORT_WIFI);
        // A true state value with EXTRA_WALLPAPER takes the online-wallpaper path; the gallery
        // test passes false with an image URI instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra(PreviewActivity.EXTRA_STATE_VALUE, true)
                .putExtra(PreviewActivity.EXTRA_WALLPAPER, wallpaper(server.baseUrl() + "images/popular/beach.png", "beach"));
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();

        activity.findViewById(R.id.bg_preview_save).performClick();
        // The screen finishes once the download is saved, so finishing marks the end of the work.
        waitFor(activity::isFinishing);

        // The download is stored in the app's files directory as the wallpaper's name with a .jpg
        // extension.
        File file = new File(activity.getFilesDir(), "beach.jpg");
        assertTrue(file.length() > 0);
        assertEquals(file.getAbsolutePath(), prefs().getString("wallpaper_api", null));
        // The online path records state_wall as 3; the gallery path records 4.
        assertEquals(3, prefs().getInt("state_wall", 0));
        assertEquals(PreviewActivity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void withTheServerDownApplyingAnOnlineWallpaperTellsTheDownloadFailed() throws Exception {
        setTransports(NetworkCapabilities.TRANSPORT_WIFI);
        // The URL is built while the server is running; stopping it afterwards leaves the download
        // nothing to connect to.
        String url = server.baseUrl() + "images/popular/beach.png";
        server.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra(PreviewActivity.EXTRA_STATE_VALUE, true)
                .putExtra(PreviewActivity.EXTRA_WALLPAPER, wallpaper(url, "beach"));
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();

        activity.findViewById(R.id.bg_preview_save).performClick();
        waitFor(() -> "Failed to download file".equals(ShadowToast.getTextOfLatestToast()));

        // The progress view is hidden again after the failure.
        assertEquals(View.GONE, activity.binding.viewProfress.getVisibility());
        // state_wall keeps the default 0, so no wallpaper was recorded.
        assertEquals(0, prefs().getInt("state_wall", 0));
    }

    @Test
    public void withoutANetworkSavingShowsTheMessage() {
        // No transport means no network.
        setTransports();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra(PreviewActivity.EXTRA_STATE_VALUE, true)
                .putExtra(PreviewActivity.EXTRA_WALLPAPER, wallpaper(server.baseUrl() + "images/popular/beach.png", "beach"));
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();

        activity.findViewById(R.id.bg_preview_save).performClick();
        // One idle is enough here, because the check happens before any IO is started.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("No internet connected!", ShadowToast.getTextOfLatestToast());
        // No request reached the server, so the screen stopped before downloading.
        assertTrue(server.requests().isEmpty());
        assertEquals(0, prefs().getInt("state_wall", 0));
    }

    @Test
    public void aGalleryImageIsCroppedAndSaved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File picture = new File(context.getCacheDir(), "picked.png");
        // 400x200, a wide 2:1 picture.
        Bitmap source = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(context, PreviewActivity.class)
                .putExtra(PreviewActivity.EXTRA_STATE_VALUE, false)
                .putExtra(PreviewActivity.EXTRA_IMAGE_URI, Uri.fromFile(picture).toString());
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        // A wide picture in a tall frame: the crop is the picture's full height at the frame's shape.
        int frameWidth = activity.binding.cropView.getWidth();
        int frameHeight = activity.binding.cropView.getHeight();
        // Requires the frame to be taller in shape than the picture, i.e. frameHeight/frameWidth
        // greater than 200/400.
        assertTrue(frameHeight * 400 > frameWidth * 200);

        activity.findViewById(R.id.bg_preview_save).performClick();
        waitFor(activity::isFinishing);

        String path = prefs().getString("wallpaper_gallery", null);
        assertTrue(path, path.contains("image_gallery"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The crop keeps the picture's full 200-pixel height.
        assertEquals(200, saved.getHeight());
        // Width follows the frame's shape: for a 1080x1920 frame, 200 * 1080 / 1920 = 112.5, and
        // the 1-pixel tolerance absorbs the rounding.
        assertEquals(200f * frameWidth / frameHeight, saved.getWidth(), 1f);
        // The saved path is recorded under wallpaper_gallery and state_wall becomes 4 for a
        // gallery picture.
        assertEquals(4, prefs().getInt("state_wall", 0));
    }
}
