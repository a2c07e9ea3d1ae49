package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat

/** Posts the download notifications, on the "downloads" channel. */
class DownloadNotifier {
    /**
     * Posts notification [id], replacing the one with the same id. An [ongoing] one shows
     * [done] of [total] as progress and can't be swiped away.
     */
    fun notify(
        context: Context,
        id: Int,
        title: String,
        text: String,
        icon: Int,
        ongoing: Boolean = false,
        done: Int = 0,
        total: Int = 0,
    ) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW))
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(text)
            .setOngoing(ongoing)
            .setOnlyAlertOnce(true)
        if (ongoing) {
            builder.setProgress(total, done, false)
        }
        manager.notify(id, builder.build())
    }

    companion object {
        const val CHANNEL_ID = "downloads"
    }
}
