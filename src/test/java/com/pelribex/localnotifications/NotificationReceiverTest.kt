/*
 * Sends the broadcast to the receiver class that the manifest resolves, then inspects what the
 * shadowed NotificationManager recorded. One test checks the posted notification's title, text,
 * channel, icon, auto-cancel flag and immutable tap intent. The other checks that a broadcast
 * without a title throws and posts nothing.
 */
package com.pelribex.localnotifications

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Intent
import com.unity3d.player.UnityPlayerActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationReceiverTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
    /**
     * JUnit builds a new test instance for each test, so the title added in one test never reaches
     * the other.
     */
    private val intent = Intent(context, NotificationReceiver::class.java)
        .putExtra("channelId", "daily").putExtra("notificationId", 7).putExtra("text", "Play")

    // As Android does: the receiver that the manifest declares gets the broadcast.
    private fun deliver() {
        // single() fails the test if the manifest declares no receiver, or more than one, for this
        // intent.
        val name = context.packageManager.queryBroadcastReceivers(intent, 0).single().activityInfo.name
        (Class.forName(name).newInstance() as BroadcastReceiver).onReceive(context, intent)
    }

    @Test
    fun broadcastPostsNotificationThatOpensUnity() {
        intent.putExtra("title", "Hi")
        deliver()
        val n = manager.getNotification(7)
        assertEquals("Hi", shadowOf(n).contentTitle)
        assertEquals("Play", shadowOf(n).contentText)
        assertEquals("daily", n.channelId)
        assertEquals("app_icon", context.resources.getResourceEntryName(n.smallIcon.resId))
        // Masking keeps only the auto-cancel bit, so other flags cannot affect the comparison.
        assertEquals(Notification.FLAG_AUTO_CANCEL, n.flags and Notification.FLAG_AUTO_CANCEL)
        assertEquals(UnityPlayerActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)
        assertTrue(n.contentIntent.isImmutable)
    }

    @Test
    fun missingTitleThrowsAndPostsNothing() {
        assertThrows(NullPointerException::class.java) { deliver() }
        assertEquals(0, manager.size())
    }
}
