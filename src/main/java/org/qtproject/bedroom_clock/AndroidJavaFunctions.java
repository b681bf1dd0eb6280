/*
 * Static helpers that report and change the flash torch and the music and alarm stream volumes.
 * Torch state lives in the shared camera field. Turning the torch on opens the camera and starts a
 * preview in torch flash mode. Turning it off stops the preview and releases the camera. Each
 * volume method fetches the AudioManager from the given Context on every call.
 */
package org.qtproject.bedroom_clock;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;

public class AndroidJavaFunctions
{
    /**
     * Set by enableTorch(true) and reset to null on disable, so the null check in the off branch
     * tells whether a camera is held.
     */
    static Camera camera;

    public static boolean hasTorch(Context context)
    {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public static void enableTorch(boolean on) {
        if(on)
        {
            camera = Camera.open();
            Camera.Parameters p = camera.getParameters();
            p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(p);
            camera.startPreview();
        }
        else
        {
            // Lets the torch be switched off when it was never switched on.
            if(camera!=null){
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
    }

    public static int getMaxVolume(Context context)
    {
        // Stream volumes run from 0 up to the value that getStreamMaxVolume reports for that
        // stream.
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getMaxAlarmVolume(Context context)
    {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audio.getStreamMaxVolume(AudioManager.STREAM_ALARM);
    }

    public static int getCurrentVolume(Context context)
    {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getCurrentAlarmVolume(Context context)
    {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audio.getStreamVolume(AudioManager.STREAM_ALARM);
    }

    public static void setVolume(Context context, int volume)
    {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Flags 0 set the level with no on-screen volume panel and no feedback sound.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    public static void setAlarmVolume(Context context, int volume)
    {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, volume, 0);
    }
}
