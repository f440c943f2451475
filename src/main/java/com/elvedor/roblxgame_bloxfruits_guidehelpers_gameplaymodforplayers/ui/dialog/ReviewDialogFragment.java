/*
 * Bottom-sheet dialog that shows a five-star rating row and a button that opens the store listing.
 * Its text comes from MainVM's review LiveData, and the three supplier objects tie that MainVM to
 * the hosting activity's store, so the dialog shares the activity's instance. A null review
 * dismisses the dialog. Star taps only redraw tints and the result label. The positive button
 * opens the listing for the review's package name and then dismisses, and the negative button just
 * dismisses. The binding exists only between onCreateView and onDestroyView, and every handler
 * relies on it.
 */
package com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding.DialogReviewBinding;
import model.ReviewModel;
import app.ui.vm.MainVM;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

// BottomSheetDialogFragment with ViewBinding
public final class ReviewDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so observers and click handlers must only
     * run while the view exists.
     */
    private DialogReviewBinding binding;
    /**
     * Last non-null review from the view model. It stays null until the first one arrives, and in
     * that case the positive button only dismisses.
     */
    private ReviewModel currentReview;
    /**
     * Resolved on first getValue. Store, extras and factory all come from the hosting activity, so
     * this is the activity-scoped MainVM, not one made per dialog.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainVM.class),
            new ReviewViewModelStoreSupplier(this), new ReviewCreationExtrasSupplier(null, this), new ReviewViewModelFactorySupplier(this));

    private final MainVM getViewModel() {
        return (MainVM) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog window is built, or the bottom-sheet theme
        // is not applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogReviewBinding.inflate(inflater);
        return binding.getRootLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the old view hierarchy be collected, since the fragment can
        // outlive its view.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observing with the view's lifecycle owner stops updates after onDestroyView, when
        // binding is null.
        getViewModel().getReview().observe(getViewLifecycleOwner(), reviewModel -> {
            if (reviewModel != null) {
                currentReview = reviewModel;
                binding.messageText.setText(reviewModel.getMessage());
                binding.btnPositive.setText(reviewModel.getPositiveText());
                binding.btnNegative.setText(reviewModel.getNegativeText());
                return;
            }
            // A null review closes the dialog instead of leaving the previous text on screen.
            dismiss();
        });

        binding.btnPositive.setOnClickListener(this);
        binding.btnNegative.setOnClickListener(this);
        binding.starButton1.setOnClickListener(this);
        binding.starButton2.setOnClickListener(this);
        binding.starButton3.setOnClickListener(this);
        binding.starButton4.setOnClickListener(this);
        binding.starButton5.setOnClickListener(this);
        // The fifth star starts selected, so all five stay tinted and the excellent label shows.
        updateRatingSelection(binding.starButton5.getId());
    }

    @Override
    public void onClick(@NonNull View view) {
        if (view == binding.btnPositive) {
            if (currentReview != null) {
                // The review's package name becomes the id query parameter of the web store
                // listing.
                String url = "https://play.google.com/store/apps/details?id=" + currentReview.getPackageName();
                Uri uri = Uri.parse(url);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page out of the back stack once the user leaves it.
                // NEW_DOCUMENT with MULTIPLE_TASK opens it in its own task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // If nothing handles the flagged intent, this retries the same address with a
                    // plain ACTION_VIEW intent that carries no flags.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
            // Runs whether or not a review has been loaded.
            dismiss();
        } else if (view == binding.btnNegative) {
            dismiss();
        } else if (view == binding.starButton1 || view == binding.starButton2 || view == binding.starButton3 || view == binding.starButton4 || view == binding.starButton5) {
            // Passing the view's id lets updateRatingSelection match it against each star.
            updateRatingSelection(view.getId());
        }
    }

    // Tints all stars, then greys out those above the selected one and shows its label.
    private void updateRatingSelection(int selectedStarId) {
        // Resetting all five first is what lets a lower choice made after a higher one grey out
        // the stars in between.
        DrawableCompat.setTint(binding.starButton1.getDrawable(), ContextCompat.getColor(requireContext(), R.color.dialog_icon_color));
        DrawableCompat.setTint(binding.starButton2.getDrawable(), ContextCompat.getColor(requireContext(), R.color.dialog_icon_color));
        DrawableCompat.setTint(binding.starButton3.getDrawable(), ContextCompat.getColor(requireContext(), R.color.dialog_icon_color));
        DrawableCompat.setTint(binding.starButton4.getDrawable(), ContextCompat.getColor(requireContext(), R.color.dialog_icon_color));
        DrawableCompat.setTint(binding.starButton5.getDrawable(), ContextCompat.getColor(requireContext(), R.color.dialog_icon_color));
        // Stars up to the chosen one keep the normal tint. For example, choosing star 3 greys
        // stars 4 and 5 and shows the quite-ok label.
        if (selectedStarId == binding.starButton1.getId()) {
            binding.resultText.setText(R.string.rate_me_action_very_bad);
            DrawableCompat.setTint(binding.starButton2.getDrawable(), ContextCompat.getColor(requireContext(), R.color.dialog_icon_disabled_color));
            DrawableCompat.setTint(binding.starButton3.getDrawable(), ContextCompat.getColor(requireContext(), R.color.dialog_icon_disabled_color));
            DrawableCompat.setTint(binding.starButton4.getDrawable(), ContextCompat.getColor(requireContext(), R.color.dialog_icon_disabled_color));
            DrawableCompat.setTint(binding.starButton5.getDrawable(), ContextCompat.getColor(requireContext(), R.color.dialog_icon_disabled_color));
        } else if (selectedStarId == binding.starButton2.getId()) {
            binding.resultText.setText(R.string.rate_me_action_not_good);
            DrawableCompat.setTint(binding.starButton3.getDrawable(), ContextCompat.getColor(requireContext(), R.color.dialog_icon_disabled_color));
            DrawableCompat.setTint(binding.starButton4.getDrawable(), ContextCompat.getColor(requireContext(), R.color.dialog_icon_disabled_color));
            DrawableCompat.setTint(binding.starButton5.getDrawable(), ContextCompat.getColor(requireContext(), R.color.dialog_icon_disabled_color));
        } else if (selectedStarId == binding.starButton3.getId()) {
            binding.resultText.setText(R.string.rate_me_action_quite_ok);
            DrawableCompat.setTint(binding.starButton4.getDrawable(), ContextCompat.getColor(requireContext(), R.color.dialog_icon_disabled_color));
            DrawableCompat.setTint(binding.starButton5.getDrawable(), ContextCompat.getColor(requireContext(), R.color.dialog_icon_disabled_color));
        } else if (selectedStarId == binding.starButton4.getId()) {
            binding.resultText.setText(R.string.rate_me_action_very_good);
            DrawableCompat.setTint(binding.starButton5.getDrawable(), ContextCompat.getColor(requireContext(), R.color.dialog_icon_disabled_color));
        } else if (selectedStarId == binding.starButton5.getId()) {
            // Star 5 greys nothing. An id that matches no star leaves all five tinted and the
            // label unchanged.
            binding.resultText.setText(R.string.rate_me_action_excellent);
        }
    }
}
