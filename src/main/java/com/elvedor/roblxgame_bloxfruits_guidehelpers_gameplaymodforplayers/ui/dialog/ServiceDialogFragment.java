/*
 * Bottom-sheet dialog that promotes another app. It observes MainVM's service LiveData, shared
 * with the hosting activity through the three supplier objects, and builds a colored text of the
 * service description followed by a fixed install message. Confirm opens the store listing for the
 * service id and dismisses, and exit only dismisses. Click listeners are attached only once a
 * service arrives, so before that the buttons do nothing.
 */
package com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding.DialogServiceBinding;
import model.Service;
import app.ui.vm.MainVM;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

// BottomSheetDialogFragment with ViewBinding
public final class ServiceDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private DialogServiceBinding binding;
    /**
     * Null until the first service arrives. onClick can read its id because the confirm listener
     * is only set after it is assigned.
     */
    private Service currentService;
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainVM.class),
            new ServiceViewModelStoreSupplier(this), new ServiceCreationExtrasSupplier(null, this), new ServiceViewModelFactorySupplier(this));

    private final MainVM getViewModel() {
        return (MainVM) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogServiceBinding.inflate(inflater);
        return binding.getRootLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each emission rebuilds the text from an empty builder. loadedService is used without a
        // null check, so this path requires a non-null service.
        getViewModel().getService().observe(getViewLifecycleOwner(), loadedService ->
        {
            currentService = loadedService;
            binding.btnConfirm.setOnClickListener(this);
            binding.btnExit.setOnClickListener(this);

            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            ForegroundColorSpan foregroundColorSpan;
            if(!TextUtils.isEmpty(loadedService.getDescription())) {
                String message = loadedService.getDescription();
                // The isEmpty check guarantees at least one character here. For example, "Nice
                // game" ends in "e" and gets a period added.
                String lastChar = message.substring(message.length() - 1);
                // Terminate the message with a period
                if (!lastChar.equalsIgnoreCase(".")) message = message + ".";
                spannableStringBuilder.append(message);
                // Because the builder started empty, this span covers exactly the description,
                // from 0 to its length.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.dialog_color)), spannableStringBuilder.length()-message.length(), spannableStringBuilder.length(), 0);
                // A newline separates the install message. With a description it gets the hint
                // color; without one it gets the main dialog color.
                String appsMessage = String.format("\n%s", getString(R.string.other_apps_install_message));
                spannableStringBuilder.append(appsMessage);
                foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.dialog_hint_color));
            }
            else {
                String appsMessage = getString(R.string.other_apps_install_message);
                spannableStringBuilder.append(appsMessage);
                foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.dialog_color));
            }
            // The install message is always the tail of the builder. With "Nice game." (10
            // characters) and a newline, the span starts at 11 and runs to the end.
            spannableStringBuilder.setSpan(foregroundColorSpan, spannableStringBuilder.length()-getString(R.string.other_apps_install_message).length(), spannableStringBuilder.length(), 0);
            // LinkMovementMethod makes any clickable spans in the text respond to taps. The spans
            // added here only set colors.
            binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
            // The SPANNABLE buffer type keeps the color spans attached to the text.
            binding.messageText.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        });
    }

    @Override
    public void onClick(@NonNull View v) {
        if(v == binding.btnConfirm) {
            // Tries the store app's own scheme with the service id first.
            Uri uri = Uri.parse("market://details?id=" + currentService.getId());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // If no app handles that scheme, this falls back to the web listing for the same
                // id.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + currentService.getId())));
            }
            // Dismisses after either launch path.
            dismiss();
        }
        else if (v == binding.btnExit) {
            dismiss();
        }
    }
}
