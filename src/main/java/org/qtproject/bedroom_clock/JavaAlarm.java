/*
 * Plays the default alarm ringtone in a loop on the alarm stream. initAlarm must run first,
 * because updateRingtone reads the stored context. play rebuilds the ringtone from the current
 * default alarm URI before each playback.
 */
package org.qtproject.bedroom_clock;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

public class JavaAlarm
{
    static Ringtone ringtoneAlarm;
    static Context context;

    public static void initAlarm(Context ctx) {
        context = ctx;
        updateRingtone();
        System.out.println("## DB: I am in JavaAlarm::initAlarm()");
    }

    public static void updateRingtone()
    {
        Uri alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        ringtoneAlarm = RingtoneManager.getRingtone(context.getApplicationContext(), alarmUri);
        ringtoneAlarm.setLooping(true);
        ringtoneAlarm.setStreamType(AudioManager.STREAM_ALARM);
    }

    public static void play() {
        // Stop first, because updateRingtone replaces the field and the sound still playing would
        // lose its handle.
        if(ringtoneAlarm.isPlaying())
            stop();

        updateRingtone();
        ringtoneAlarm.play();
        System.out.println("## DB: I am in JavaAlarm::play()");
    }

    public static void stop() {
        ringtoneAlarm.stop();
    }
}
