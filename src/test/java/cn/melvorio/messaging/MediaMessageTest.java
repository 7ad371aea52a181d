/*
 * Drives a voice message and a picture from one seeded user to another. User 13800000002 signs in,
 * opens the chat with 10001, records by pressing and later releasing the record button, and picks
 * a picture through the more panel's album. The test waits until the service holds both messages
 * in 10001's copy, closes the chat, then signs in as 13800000001 and opens the chat back. There
 * the voice row must make the AudioPlayer play, and the picture row must open
 * ScanlMessageImageActivity with one decoded image. openChat and row serve both halves.
 */
package cn.melvorio.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.adapter.HomeTabPagerAdapter;
import cn.melvorio.binding.ChatActivityLayoutBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.ui.ChatActivity;
import cn.melvorio.ui.ScanlMessageImageActivity;
import cn.melvorio.util.AudioPlayer;

import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import stubserver.StubServer;

import uk.co.senab.photoview.PhotoView;

/** A recorded voice message plays on the other side; a picture from the album opens in the other side's viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaMessageTest {

    /**
     * Starts ChatActivity for the given peer id and waits up to 10 s for the message list to get
     * its adapter, so callers can look up rows as soon as it returns.
     */
    private static ChatActivity openChat(String with) throws Exception {
        ChatActivity chat = (ChatActivity) AppDriver.start(new Intent(AppDriver.app(), ChatActivity.class).putExtra("chat_userid", with));
        ChatActivityLayoutBinding binding = (ChatActivityLayoutBinding) chat.getViewDataBinding();
        assertTrue(AppDriver.waitUntil(() -> binding.rvMessages.getAdapter() != null, 10000));
        return chat;
    }

    /** The first row on screen holding a view of that id. */
    private static View row(ChatActivityLayoutBinding binding, int id) {
        // Looks only at rows currently laid out, in child order, and returns the first match; it
        // returns null while rows are still loading, so callers poll it through waitUntil.
        for (int i = 0; i < binding.rvMessages.getChildCount(); i++) {
            View view = binding.rvMessages.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void voiceAndPictureReachTheOtherUser() throws Exception {
        Im.freshServer();
        // The microphone permission and a mounted storage state are set before sign-in, so the
        // chat screen finds them in place when the record button is pressed.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Im.signIn("13800000002", "123456");
        ChatActivity chat = openChat("10001");
        ChatActivityLayoutBinding binding = (ChatActivityLayoutBinding) chat.getViewDataBinding();

        binding.inputBar.ivVoice.performClick();
        assertEquals(View.VISIBLE, binding.inputBar.btnRecord.getVisibility());
        // The down and up events share one downTime so they form a single gesture; the up event's
        // time is read after idling about 2.5 s, which sets the recording's length.
        long down = SystemClock.uptimeMillis();
        binding.inputBar.btnRecord.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // the microphone's 2.5 s of sound (the recorder stand-in writes none)
        try (FileOutputStream out = new FileOutputStream(binding.recordView.getVoiceFilePath())) {
            // The record view's file path is read after the down event, and a few bytes are
            // written to it so the file that gets uploaded is not empty.
            out.write("#!AMR\n".getBytes("UTF-8"));
        }
        AppDriver.idleFor(2500);
        binding.inputBar.btnRecord.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));

        // a picture from the album of the more panel
        binding.inputBar.ivMore.performClick();
        AppDriver.idleFor(300);
        ((HomeTabPagerAdapter) binding.morePanel.viewPager.getAdapter()).getFragment(0).getView().findViewById(R.id.tv_album).performClick();
        // The album entry must start an activity for result with request code 58; the captured
        // intent is later used to deliver the pick.
        ShadowActivity.IntentForResult album = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(58, album.requestCode);
        // A 200×100 solid PNG is written to the cache dir so the picked item points at a real,
        // decodable file whose width and height match the ImageItem.
        File picture = new File(AppDriver.app().getCacheDir(), "picture.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffcc3333);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = picture.getPath();
        item.width = 200;
        item.height = 100;
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // RESULT_OK with the list under extra_result_items, sent back for the same intent that
        // started the album, is what the chat handles as the picked pictures.
        shadowOf(chat).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", picked));
        AppDriver.idleFor(300);
        assertNotNull(row(binding, R.id.iv_image_audio));
        assertNotNull(row(binding, R.id.fl_container));
        // each file is uploaded, then sent: both reach the service before the other user signs in
        assertTrue(AppDriver.waitUntil(() -> {
            // The store is read under its own lock because the server thread writes the same
            // table; exactly 2 rows owned by 10001 and sent from 10002 means both media messages
            // arrived.
            synchronized (StubServer.store()) {
                return StubServer.store().table("nimMessages").stream()
                        .filter(m -> "10001".equals(m.getString("owner")) && "10002".equals(m.getString("from"))).count() == 2;
            }
        }, 10000));
        chat.finish();

        // the other user
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2500, 0));
        // The provider set above gives every media source a 2500 ms duration, so the received
        // voice message can be prepared and played.
        Im.signIn("13800000001", "123456");
        ChatActivity other = openChat("10002");
        ChatActivityLayoutBinding otherBinding = (ChatActivityLayoutBinding) other.getViewDataBinding();
        assertTrue(AppDriver.waitUntil(() -> row(otherBinding, R.id.iv_image_audio) != null && row(otherBinding, R.id.fl_container) != null, 10000));

        View voice = (View) row(otherBinding, R.id.iv_image_audio).getParent();
        voice.performClick();
        // The player is reached through getInstance with a weak reference to the open chat; the
        // test only asks whether it is playing.
        assertTrue(AppDriver.waitUntil(() -> AudioPlayer.getInstance(new WeakReference<>(other)).isPlaying(), 10000));

        row(otherBinding, R.id.fl_container).performClick();
        ScanlMessageImageActivity viewer = (ScanlMessageImageActivity) AppDriver.followNext();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewpager);
        // Each poll idles 20 ms so decoding can progress; the first pager child counts as loaded
        // once its PhotoView holds a drawable.
        assertTrue(AppDriver.waitUntil(() -> {
            AppDriver.idleFor(20);
            PhotoView photo = pager.getChildCount() == 0 ? null : (PhotoView) pager.getChildAt(0).findViewById(R.id.photo_view);
            return photo != null && photo.getDrawable() != null;
        }, 15000));
        assertEquals(1, pager.getAdapter().getCount());
    }
}
