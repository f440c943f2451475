package com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.vm.MainVM
import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.ui.MainActivity
import model.ConfigResult
import org.json.JSONObject
import org.robolectric.Robolectric
import java.io.File
import org.robolectric.Shadows.shadowOf

/** Starts the app as its users do and reads what its screen shows. */
object AppScreen {
    /** MainActivity through MainApplication, waiting until the config stand-in has answered. */
    fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForConfig(activity, ConfigResult.Idle)
        return activity
    }

    /** The config file that the stand-in serves now. */
    val served = File("target/stub/www/app/json/config.json")

    /** Serves the stand-in's config JSON, changed as given (no change restores it). */
    fun serveConfig(change: (JSONObject) -> Unit = {}) {
        val json = JSONObject(File("stubs/www/app/json/config.json").readText())
        change(json)
        served.writeText(json.toString())
    }

    fun viewModel(activity: MainActivity) = ViewModelProvider(activity)[MainVM::class.java]

    /** Waits for an answer to the config request other than the state [before] it was sent. */
    fun waitForConfig(activity: MainActivity, before: ConfigResult<*>) {
        waitFor { viewModel(activity).configState.value.let { it !== before && (it is ConfigResult.Success || it is ConfigResult.Error) } }
    }

    fun destination(activity: MainActivity) =
        androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    /** Taps, then lets the lists apply their new items (ListAdapter diffs them off the main thread). */
    fun tap(view: View?) {
        view!!.performClick()
        settle(250)
    }

    /** Runs the main looper for the given time. */
    fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        waitFor { System.currentTimeMillis() > end }
    }

    /** Runs the main looper until the condition holds; Volley answers from its own threads. */
    fun waitFor(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) {
                shadowOf(Looper.getMainLooper()).idle()
                return
            }
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting")
    }

    /** The texts of the tv_title views of a list's items, in order. */
    fun titles(activity: MainActivity, listId: Int): List<String> {
        val list = activity.findViewById<RecyclerView>(listId)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    /** The root view of the bottom sheet that is showing, if any. */
    fun dialogRoot(activity: MainActivity): View? =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
            ?.filterIsInstance<androidx.fragment.app.DialogFragment>()?.lastOrNull()?.dialog?.window?.decorView

    /** Every visible text of the screen, in view order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
