/*
 * Broadcast receiver that turns each broadcast into a notification, using the intent's "title" and
 * "content" extras as its title and text. A missing extra gives null, so that part is left blank.
 * Every broadcast registers the "game" channel again, which has no effect once it exists. It then
 * posts under the fixed id 0, so a new broadcast replaces the shown notification instead of adding
 * another.
 */
package com.ixdaro;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NativeNotification extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("game", "Game", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(0, new Notification.Builder(context, "game")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(intent.getStringExtra("title"))
                .setContentText(intent.getStringExtra("content"))
                .build());
    }
}
