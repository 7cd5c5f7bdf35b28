/*
 * Checks AudioEffect and AudioMusic on a started app, using Robolectric's MediaPlayer shadow.
 * track creates a real temporary file and registers media info for its path, which the shadow
 * needs in order to prepare that source. Playback begins only once preparation runs on the main
 * looper, hence App.idle after each play. The global pause set by pauseAllEffect or pauseAllMusic
 * is expected to survive the activity's pause and resume, and to be cleared only by the matching
 * resumeAll call.
 */
package tool.xchange.audio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import java.io.File;

import org.cocos2dx.cpp.App;
import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    private static String track() throws Exception {
        String path = File.createTempFile("music", ".mp3").getPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo());
        return path;
    }

    @Test
    public void effects() throws Exception {
        ActivityController<AppActivity> app = App.start();
        int id = AudioEffect.createEffect(File.createTempFile("effect", ".ogg").getPath());
        // A real file gives a positive id, and playing it gives a positive stream id. A missing
        // file, or the id -1, gives -1.
        assertTrue(id > 0 && AudioEffect.playEffect(id, 0) > 0);
        assertEquals(-1, AudioEffect.createEffect("missing.ogg"));
        assertEquals(-1, AudioEffect.playEffect(-1, 0));
        AudioEffect.pauseAllEffect();
        app.pause().resume();
        assertTrue(AudioEffect.globalPause);
        AudioEffect.resumeAllEffect();
        assertFalse(AudioEffect.globalPause);
    }

    @Test
    public void music() throws Exception {
        ActivityController<AppActivity> app = App.start();
        String path = track();
        AudioMusic m = AudioMusic.createMusic(path);
        // Keeps the player itself, so its state can still be checked after removeMusic.
        MediaPlayer p = m.mPlayer;
        m.play(true);
        // play is expected to prepare asynchronously, so playback begins only once App.idle runs.
        assertFalse(p.isPlaying());
        App.idle();
        assertTrue(p.isPlaying() && p.isLooping());
        m.pause();
        assertFalse(p.isPlaying());
        m.resume();
        assertTrue(p.isPlaying());
        AudioMusic.pauseAllMusic();
        app.pause().resume();
        assertFalse(p.isPlaying());
        AudioMusic.resumeAllMusic();
        assertTrue(p.isPlaying());
        AudioMusic.setGlobalVolume(0.5f);
        assertEquals(0.5f, shadowOf(p).getLeftVolume(), 0);
        // The volume is expected to scale every player. It is put back to 1 because the global
        // value is static and would otherwise carry into later music.
        AudioMusic.setGlobalVolume(1);
        AudioMusic.removeMusic(m);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(p).getState());
        // The first removal is expected to release the player (END state); the second finds
        // nothing and logs "object not found".
        AudioMusic.removeMusic(m);
        assertTrue(App.logged("AudioMusic", "object not found"));

        // No media info is registered for this path, so the player is expected never to start.
        AudioMusic bad = AudioMusic.createMusic("/no/such.mp3");
        bad.play(false);
        App.idle();
        assertFalse(bad.mPlayer.isPlaying());
        AudioMusic.removeMusic(bad);
    }

    @Test
    public void stoppedMusicPlaysAgainAndUnplayedMusicStaysSilent() throws Exception {
        ActivityController<AppActivity> app = App.start();
        String path = track();
        AudioMusic played = AudioMusic.createMusic(path);
        AudioMusic unplayed = AudioMusic.createMusic(path);
        // As on a device, a call the player's state does not allow puts it in its error state.
        shadowOf(played.mPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        played.play(false);
        App.idle();
        played.stop();
        assertFalse(played.mPlayer.isPlaying());
        // After stop, a MediaPlayer must be prepared again before start. In EMULATE mode a bare
        // start would put it in its error state, so this play is expected to prepare it again.
        played.play(false);
        App.idle();
        assertTrue(played.mPlayer.isPlaying());
        AudioMusic.pauseAllMusic();
        AudioMusic.resumeAllMusic();
        app.pause().resume();
        assertTrue(played.mPlayer.isPlaying());
        // resumeAllMusic is expected to restart only music that was playing, so the player that
        // was never played stays silent.
        assertFalse(unplayed.mPlayer.isPlaying());
        AudioMusic.removeMusic(played);
        AudioMusic.removeMusic(unplayed);
    }
}
