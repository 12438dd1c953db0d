/*
 * Feeds two push messages to a created MyFirebaseMessagingService and reads the results from the
 * shadow NotificationManager. The first is a notification message, checked for title, text,
 * channel, channel group and the Intent a tap would open. The second is a data-only message,
 * checked for title and text under the same notification ID, where it replaces the first.
 */
package com.jalbetro.alcaldiaderoldanillo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message that Firebase delivers to the app's messaging service. */
@RunWith(RobolectricTestRunner.class)
public class NotificacionTest {

    @Test
    public void mensajeSeMuestraComoNotificacion() {
        // create() attaches the service to the Robolectric application, so its notifications reach
        // the same manager that is read below.
        MyFirebaseMessagingService servicio = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // A notification message carries its title and text in Firebase's "gcm.n." keys.
        servicio.onMessageReceived(new RemoteMessage.Builder("tramiapp@fcm.googleapis.com")
                .addData("gcm.n.e", "1").addData("gcm.n.title", "Pago de impuestos")
                .addData("gcm.n.body", "Pague su predial antes del 30 de junio").build());
        // The service took its notification branch because "gcm.n.e" set to "1" gives the message
        // a notification part.
        Notification notificacion = shadowOf(manager).getNotification(MyNotification.NOTIFICATION_ID);
        assertEquals("Pago de impuestos", notificacion.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Pague su predial antes del 30 de junio", notificacion.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MyNotification.CHANNEL_ID_NOTIFICATIONS, notificacion.getChannelId());
        // The PendingIntent keeps the Intent it wraps, so the tap target can be checked without
        // tapping.
        assertEquals(Inicial.class.getName(),
                shadowOf(notificacion.contentIntent).getSavedIntent().getComponent().getClassName());
        NotificationChannel canal = manager.getNotificationChannel(MyNotification.CHANNEL_ID_NOTIFICATIONS);
        assertEquals(MyNotification.CHANNEL_GROUP_GENERAL, canal.getGroup());
        // The group's name comes from the notification_channel_group_general string resource.
        assertEquals("General", manager.getNotificationChannelGroup(MyNotification.CHANNEL_GROUP_GENERAL).getName());

        // A data message carries them under "title" and "body".
        servicio.onMessageReceived(new RemoteMessage.Builder("tramiapp@fcm.googleapis.com")
                .addData("title", "Aviso").addData("body", "Nuevo plazo").build());
        // The ID is the same constant, so this reads the replacement and not the first
        // notification.
        notificacion = shadowOf(manager).getNotification(MyNotification.NOTIFICATION_ID);
        assertEquals("Aviso", notificacion.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Nuevo plazo", notificacion.extras.getString(Notification.EXTRA_TEXT));
    }
}
