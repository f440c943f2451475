/*
 * Builds the About screen from its layout and fills only the version line, formatting the
 * installed package's versionName into about_version. The fragment sets none of the other texts.
 */
package com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentAboutBinding
import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.R

/** The About screen: its six texts, the version one from the app's own version. */
class AboutFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAboutBinding.inflate(inflater)
        val context = requireContext()
        // Flags 0 asks only for the basic package info, which is enough for versionName.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        binding.versionText.text = getString(R.string.about_version, version)
        return binding.rootScrollView
    }
}
