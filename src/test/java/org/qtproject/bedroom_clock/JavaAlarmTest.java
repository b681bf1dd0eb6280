/*
 * Checks JavaAlarm's static ringtone on Robolectric. After initAlarm it loops on the alarm stream
 * but stays silent. Each play replaces it with a new ringtone that is playing and stops the old
 * one. The stop call silences whichever ringtone is current.
 */
package org.qtproject.bedroom_clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class JavaAlarmTest
{
    @Before
    public void setUp()
    {
        // the phone's default alarm sound and an alarm volume that is not muted, which Robolectric's phone lacks
        Context context = RuntimeEnvironment.getApplication();
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
        // Registers the default alarm URI with the shadow media player as a 60000 ms clip that is
        // ready at once, so a ringtone built from it can report playing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Runs last in setUp, after the volume and media info it depends on are in place.
        JavaAlarm.initAlarm(context);
    }

    @Test
    public void initAlarmLoopsOnAlarmStreamWithoutPlaying()
    {
        assertTrue(JavaAlarm.ringtoneAlarm.isLooping());
        assertEquals(AudioManager.STREAM_ALARM, JavaAlarm.ringtoneAlarm.getStreamType());
        assertFalse(JavaAlarm.ringtoneAlarm.isPlaying());
    }

    @Test
    public void playRestartsWithFreshRingtoneAndStopStops()
    {
        JavaAlarm.play();
        // Keep the first ringtone so the second play can be shown to stop it, not just overwrite
        // the field.
        Ringtone first = JavaAlarm.ringtoneAlarm;
        assertTrue(first.isPlaying());

        JavaAlarm.play();
        assertFalse(first.isPlaying());
        // The object differs, so play builds a fresh Ringtone each time.
        assertNotSame(first, JavaAlarm.ringtoneAlarm);
        assertTrue(JavaAlarm.ringtoneAlarm.isPlaying());

        JavaAlarm.stop();
        assertFalse(JavaAlarm.ringtoneAlarm.isPlaying());
    }
}
