/*
 * Turns each incoming push message into one system notification. onMessageReceived reads the title
 * and text from whichever part of the message carries them and wraps an Intent for Inicial in a
 * PendingIntent. MyNotification then sets the channel, group, vibration and sound, builds the
 * notification and shows it under a fixed ID.
 */
package com.jalbetro.alcaldiaderoldanillo;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives the push messages of the topic MainActivity subscribes to, and shows each one through
 * MyNotification. Tapping the notification opens the app.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Notification messages carry their title and text in the notification; data messages
        // under "title" and "body".
        RemoteMessage.Notification mensaje = remoteMessage.getNotification();
        String titulo = mensaje != null ? mensaje.getTitle() : remoteMessage.getData().get("title");
        String texto = mensaje != null ? mensaje.getBody() : remoteMessage.getData().get("body");

        // With CLEAR_TOP, if Inicial is already in the task, the activities above it are cleared
        // when the notification is tapped.
        Intent intent = new Intent(this, Inicial.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is 0 for every message, so UPDATE_CURRENT reuses a single
        // PendingIntent. FLAG_IMMUTABLE is required from Android 12 on.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        MyNotification notification = new MyNotification(this, MyNotification.CHANNEL_ID_NOTIFICATIONS);
        notification.addChannel("Notificaciones", NotificationManager.IMPORTANCE_HIGH);
        notification.createChannelGroup(MyNotification.CHANNEL_GROUP_GENERAL, R.string.notification_channel_group_general);
        notification.setVibrate();
        notification.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), true);
        notification.build(R.mipmap.ic_launcher_round, titulo, texto, pendingIntent);
        // The ID is constant, so each new message replaces the previous notification instead of
        // adding another.
        notification.show(MyNotification.NOTIFICATION_ID);
    }
}
