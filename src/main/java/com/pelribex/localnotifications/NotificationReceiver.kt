/*
 * Turns a broadcast carrying channelId, notificationId, title and text extras into a posted
 * notification. onReceive unpacks the extras and hands them to showNotification, which builds an
 * auto-cancelling notification whose tap opens an activity class loaded by name.
 */
package com.pelribex.localnotifications

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("F84","NotificationReceiver::onReceive")

        // The non-null assertions make a missing intent, context, channelId, title or text throw
        // instead of posting a notification.
        val channelId = intent!!.getStringExtra("channelId")!!
        // A missing id defaults to 0, and posting again with the same id replaces the earlier
        // notification.
        val notificationId = intent.getIntExtra("notificationId", 0)
        val title = intent.getStringExtra("title")!!
        val text = intent.getStringExtra("text")!!
        showNotification(context!!,channelId, notificationId, title, text)
    }

    private fun showNotification(
        context: Context, channelId: String,
        notificationId: Int, title: String, text: String
    ) {
        Log.d("F84","NotificationReceiver::showNotification")
        val activityIntent = Intent(context, Class.forName("com.unity3d.player.UnityPlayerActivity"))
        val contentIntent =
            PendingIntent.getActivity(
                context, 0,
                activityIntent, PendingIntent.FLAG_IMMUTABLE
            )

        // getIdentifier returns 0 when this package has no drawable named app_icon.
        val resIconId = context.resources.getIdentifier("app_icon", "drawable", context.packageName)
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(resIconId)
            .setContentTitle(title)
            .setContentText(text)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
        NotificationManagerCompat.from(context).notify(notificationId, builder.build())
    }
}
