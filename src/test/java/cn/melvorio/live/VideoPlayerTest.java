/*
 * Opens a recorded video through the course page's startPlayVideo bridge call and checks the
 * player it starts. After launch and idle, the bridge call queues an NEVideoPlayerActivity start,
 * which is followed and inspected for its media type extra, its file name and a hidden share
 * button. A tap then reveals the toolbar, and the exit button finishes the player.
 */
package cn.melvorio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.host.AppDriver;
import cn.melvorio.netease.live.activity.NEVideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A recorded video opened from a page, in the player. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    @Test
    public void recordedVideoOpensInThePlayer() throws Exception {
        StubServer.start();
        AppDriver.launch();
        AppDriver.idleFor(5000);
        // Clears queued starts, so followNext runs the player's start.
        shadowOf(AppDriver.app()).clearNextStartedActivities();
        String url = StubServer.store().publicFileUrl("videos/math.mp4");
        Live.pageCalls("2", "startPlayVideo", "{\"url\":\"" + url + "\"}");

        NEVideoPlayerActivity player = (NEVideoPlayerActivity) AppDriver.followNext();
        assertEquals("videoondemand", player.getIntent().getStringExtra("media_type"));
        // The file name is the URL's last path segment: videos/math.mp4 gives math.mp4.
        assertEquals("math.mp4", ((TextView) player.findViewById(R.id.file_name)).getText().toString());
        assertEquals("no picture to share", View.INVISIBLE, player.findViewById(R.id.share).getVisibility());

        View toolbar = player.findViewById(R.id.play_toolbar);
        assertEquals(View.INVISIBLE, toolbar.getVisibility());
        // A down event on the video view makes the controls show.
        player.videoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals("a tap shows the controls", View.VISIBLE, toolbar.getVisibility());
        player.findViewById(R.id.player_exit).performClick();
        assertTrue(player.isFinishing());
    }
}
