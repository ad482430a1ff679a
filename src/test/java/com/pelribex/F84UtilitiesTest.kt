/*
 * Checks that F84Utilities reads the app's version name and code from the package manager, and
 * returns "0.0" and 0 once the package is gone.
 */
package com.pelribex

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class F84UtilitiesTest {

    @Test
    fun versionComesFromManifestAndFallsBackWhenPackageIsGone() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("1.0", F84Utilities().getAppVersionName(context))
        assertEquals(1, F84Utilities().getAppVersionCode(context))

        // Removing the app's own package means the package lookup finds nothing, which forces the
        // fallback values.
        shadowOf(context.packageManager).removePackage(context.packageName)
        assertEquals("0.0", F84Utilities().getAppVersionName(context))
        assertEquals(0, F84Utilities().getAppVersionCode(context))
    }
}
