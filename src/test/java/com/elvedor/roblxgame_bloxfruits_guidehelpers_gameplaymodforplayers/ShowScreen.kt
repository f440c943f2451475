package com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start: the app launched under Robolectric with the config stand-in, then the taps
 * given as -Dtaps (view id names, or list:index for a list item, comma-separated). Prints the
 * visible texts and writes the screen to target/screen.png. Not one of the tests (mvn -Dtest=ShowScreen).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShowScreen {
    @Test
    fun show() {
        val activity = AppScreen.launch()
        for (tap in System.getProperty("taps", "").split(",").filter { it.isNotBlank() }) {
            val name = tap.substringBefore(":")
            val id = activity.resources.getIdentifier(name, "id", activity.packageName)
            val view = activity.window.decorView.rootView.findViewById<View>(id)
                ?: AppScreen.dialogRoot(activity)?.findViewById(id)
            if (view is RecyclerView) view.getChildAt(tap.substringAfter(":").toInt()).performClick() else view!!.performClick()
            // Gives a reload (the refresh button) the time to finish.
            AppScreen.settle(1500)
        }
        val sheet = AppScreen.dialogRoot(activity)
        val root = sheet ?: activity.window.decorView
        println("Visible texts:\n  " + AppScreen.texts(activity.window.decorView).joinToString("\n  "))
        sheet?.let { println("Sheet texts:\n  " + AppScreen.texts(it).joinToString("\n  ")) }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to target/screen.png")
    }
}
