/*
 * Calls every JNI entry point once, in order, and prints each result instead of asserting. The
 * test passes as long as no call throws. It sets up the flash feature and the alarm media before
 * touching the torch or the ringtone.
 */
package org.qtproject.bedroom_clock;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

// What the Qt side of the app does through JNI, on Robolectric's phone: mvn -B test -Dtest=QtSideExample
@RunWith(RobolectricTestRunner.class)
public class QtSideExample
{
    @Test
    public void run()
    {
        // the phone as a phone has it: a camera flash and a default alarm sound
        Context context = RuntimeEnvironment.getApplication();
        // With the flash feature set, hasTorch prints true here, unlike the unset case in
        // AndroidJavaFunctionsTest.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(60000, 0));

        // Must come first: play and stop act on JavaAlarm.ringtoneAlarm, which the last two prints
        // read.
        JavaAlarm.initAlarm(context);
        System.out.println("hasTorch: " + AndroidJavaFunctions.hasTorch(context));
        AndroidJavaFunctions.enableTorch(true);
        System.out.println("enableTorch(true): torch on");
        AndroidJavaFunctions.enableTorch(false);
        System.out.println("enableTorch(false): torch off");
        System.out.println("getMaxVolume: " + AndroidJavaFunctions.getMaxVolume(context));
        System.out.println("getCurrentVolume: " + AndroidJavaFunctions.getCurrentVolume(context));
        // Whether 10 reads back depends on the music stream's maximum, which is printed just
        // before.
        AndroidJavaFunctions.setVolume(context, 10);
        System.out.println("setVolume(10), getCurrentVolume: " + AndroidJavaFunctions.getCurrentVolume(context));
        System.out.println("getMaxAlarmVolume: " + AndroidJavaFunctions.getMaxAlarmVolume(context));
        System.out.println("getCurrentAlarmVolume: " + AndroidJavaFunctions.getCurrentAlarmVolume(context));
        // Nothing here raises the alarm volume beforehand, unlike JavaAlarmTest's setUp, so this
        // call is what makes the alarm stream audible before play.
        AndroidJavaFunctions.setAlarmVolume(context, 5);
        System.out.println("setAlarmVolume(5), getCurrentAlarmVolume: " + AndroidJavaFunctions.getCurrentAlarmVolume(context));
        JavaAlarm.play();
        System.out.println("play(): ringtone playing " + JavaAlarm.ringtoneAlarm.isPlaying());
        JavaAlarm.stop();
        // stop leaves the ringtone in the field, so it can still be read and shows false.
        System.out.println("stop(): ringtone playing " + JavaAlarm.ringtoneAlarm.isPlaying());
    }
}
