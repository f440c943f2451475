/*
 * Shows the help_list_txt entries as one text, joined with blank lines, under a back button and a
 * size button. The size choice is read from and flipped in AppPreferences.isLargeText, so it
 * persists. Every click first calls showAds on the activity-scoped MainVM. The binding field is
 * non-null only between onCreateView and onDestroyView.
 */
package com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.ui.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.binding.FragmentHelpBinding
import app.ui.vm.MainVM
import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.R
import preferences.AppPreferences

/** The Help screen: the entries of help_list_txt, with the post screen's back and text-size buttons. */
class HelpFragment : Fragment(), View.OnClickListener {

    private var binding: FragmentHelpBinding? = null
    private val viewModel: MainVM by activityViewModels()
    private lateinit var prefs: AppPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // prefs is lateinit, so it must be set here before applyTextSize or any click reads it.
        prefs = AppPreferences(requireContext())
        val binding = FragmentHelpBinding.inflate(inflater)
        // The field must be stored before applyTextSize runs, since that method returns early
        // while the field is null.
        this.binding = binding
        binding.titleText.setText(R.string.help_title)
        binding.contentText.text = resources.getStringArray(R.array.help_list_txt).joinToString("\n\n")
        applyTextSize(prefs.isLargeText)
        binding.backButton.setOnClickListener(this)
        binding.sizeButton.setOnClickListener(this)
        return binding.rootCoordinator
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onClick(view: View) {
        viewModel.showAds()
        // Any view other than backButton is handled as the size button; only these two views get
        // this listener.
        if (view == binding?.backButton) {
            findNavController().navigateUp()
        } else {
            prefs.isLargeText = !prefs.isLargeText
            applyTextSize(prefs.isLargeText)
        }
    }

    private fun applyTextSize(isBigSize: Boolean) {
        val binding = binding ?: return
        // The size is applied in COMPLEX_UNIT_PX because getDimensionPixelSize has already
        // converted it to pixels.
        val size = resources.getDimensionPixelSize(if (isBigSize) R.dimen.large_size else R.dimen.medium_size)
        binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
        binding.sizeButton.setImageResource(
            if (isBigSize) R.drawable.ic_medium_baseline_text_decrease else R.drawable.ic_medium_baseline_text_increase
        )
    }
}
