/*
 * Checks AndroidJavaFunctions' static helpers on Robolectric's simulated phone. Torch detection
 * follows the camera-flash system feature. The torch toggles through the static camera field,
 * which is opened on enable and released and cleared on disable. The media and alarm volume calls
 * each change only their own audio stream. Each test takes the application context and its
 * AudioManager first and clears the static camera, so no test inherits a camera opened by another.
 */
package org.qtproject.bedroom_clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidJavaFunctionsTest
{
    Context context;
    AudioManager audio;

    @Before
    public void setUp()
    {
        context = RuntimeEnvironment.getApplication();
        audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        AndroidJavaFunctions.camera = null;
    }

    @Test
    public void hasTorchFollowsFlashFeature()
    {
        // Robolectric's phone has no flash feature until one is set, so hasTorch must start false.
        assertFalse(AndroidJavaFunctions.hasTorch(context));
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        assertTrue(AndroidJavaFunctions.hasTorch(context));
    }

    @Test
    public void enableTorchTurnsFlashOnThenReleasesCamera()
    {
        AndroidJavaFunctions.enableTorch(true);
        // Keep the camera itself, because disabling is expected to null the field while the same
        // camera's shadow is still checked for preview and release.
        Camera camera = AndroidJavaFunctions.camera;
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());

        AndroidJavaFunctions.enableTorch(false);
        assertFalse(shadowOf(camera).isPreviewing());
        assertTrue(shadowOf(camera).isReleased());
        assertNull(AndroidJavaFunctions.camera);
    }

    @Test
    public void disableTorchWithNoCameraDoesNothing()
    {
        // The camera is null from setUp here, so disabling must neither fail nor open a camera.
        AndroidJavaFunctions.enableTorch(false);
        assertNull(AndroidJavaFunctions.camera);
    }

    @Test
    public void mediaVolumeIsTheMusicStream()
    {
        // Remember the alarm volume to prove that setting the media volume leaves the alarm stream
        // alone.
        int alarm = audio.getStreamVolume(AudioManager.STREAM_ALARM);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), AndroidJavaFunctions.getMaxVolume(context));
        AndroidJavaFunctions.setVolume(context, 5);
        assertEquals(5, AndroidJavaFunctions.getCurrentVolume(context));
        assertEquals(alarm, audio.getStreamVolume(AudioManager.STREAM_ALARM));
    }

    @Test
    public void alarmVolumeIsTheAlarmStream()
    {
        // The mirror of the media test: the music volume must survive a change to the alarm
        // volume.
        int music = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), AndroidJavaFunctions.getMaxAlarmVolume(context));
        AndroidJavaFunctions.setAlarmVolume(context, 5);
        assertEquals(5, AndroidJavaFunctions.getCurrentAlarmVolume(context));
        assertEquals(music, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
