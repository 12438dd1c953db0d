package com.jalbetro.alcaldiaderoldanillo;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Clase auxiliar para trabajar mas facil con las notificaciones
 **/

public class MyNotification {
    /**
     * Wraps a notification builder and, on Android O and later, one channel.
     */
    public static final String CHANNEL_ID_NOTIFICATIONS = "channel_id_notifications";
    public static final String CHANNEL_GROUP_GENERAL = "channel_group_general";
    public static final int NOTIFICATION_ID = 1;
    /**
     * On Android O and later, addChannel must run before createChannelGroup, setVibrate, setSound
     * and show, because channel stays null until then.
     */
    private NotificationCompat.Builder notificationBuilder;
    private NotificationChannel channel;
    private NotificationManager notificationManager;
    private Context context;
    private String channelId;

    /**
     * @param context en el que se trabajara con las notificaciones
     * @param channelId del channel en el que se mostrara la notificacion
     **/
    public MyNotification(Context context, String channelId) {
        notificationBuilder = new NotificationCompat.Builder(context, channelId);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Metodo para crear un nuevo grupo de canales para las notificaciones
     **/
    public void createChannelGroup(String groupId, int resNameGroup){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            String groupName = context.getString(resNameGroup);
            notificationManager.createNotificationChannelGroup(new NotificationChannelGroup(groupId, groupName));
            // The group is attached to the channel object. It only takes effect if show registers
            // the channel afterwards.
            channel.setGroup(groupId);
        }
    }

    /**
     * Metodo para construir la notificacion
     **/
    public void build(int smallIcon, String title, String content, PendingIntent pendingIntent){

        notificationBuilder
                .setSmallIcon(smallIcon)
                .setColor(context.getResources().getColor(R.color.colorAccent))
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content));
    }

    /**
     * Metodo para agregar un canal a las notificaciones
     **/
    public void addChannel(CharSequence channelName, int priority){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // The channel is only kept in memory here. It is registered in show, so all channel
            // settings must be made before that call.
            channel = new NotificationChannel(channelId, channelName, priority);
        }
    }

    /**
     * Metodo para hacer vibrar la notificacion
     **/
    public void setVibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel.enableVibration(true);
            // The pattern alternates waiting and vibrating in milliseconds. Here that means wait
            // 1000 ms, then vibrate 1000 ms.
            channel.setVibrationPattern(new long []{1000, 1000});
        } else {
            notificationBuilder.setVibrate(new long[]{1000, 1000});
        }
    }

    /**
     * Metodo para agregar sonido a las notificaciones dependiendo de si vibrar y el tipo
     * de sonido
     **/
    public void setSound(Uri uri, boolean vibrar){
        // Sound is applied only when vibrar is true. Otherwise the channel or builder keeps its
        // default sound.
        if(!vibrar){
            return;
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            channel.setSound(uri, audioAttributes);
        } else{
            notificationBuilder.setSound(uri);
        }
    }

    /**
     * Metodo para mostrar la notificacion
     **/
    public void show(int id){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // Once a channel with this id exists, later changes to its sound or vibration are not
            // applied by the system.
            notificationManager.createNotificationChannel(channel);
        }
        // Notifying again with the same id replaces the notification already shown instead of
        // adding a new one.
        notificationManager.notify(id, notificationBuilder.build());
    }

}
