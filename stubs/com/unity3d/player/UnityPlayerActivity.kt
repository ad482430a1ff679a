// Stand-in for the Unity engine's player activity, which the game supplies; tests only.
package com.unity3d.player

import android.app.Activity

class UnityPlayerActivity : Activity()
