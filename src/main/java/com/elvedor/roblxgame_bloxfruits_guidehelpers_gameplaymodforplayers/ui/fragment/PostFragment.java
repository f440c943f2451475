package com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.R;
import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import app.binding.FragmentPostBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import model.Paragraph;
import model.Post;

import androidx.navigation.fragment.NavHostFragment;

import preferences.AppPreferences;

import app.ui.vm.MainVM;

/**
 * Экран отображения статьи (Post), включающий:
 * - Поддержку YouTube-плеера из `YouTubePlayerSupportFragment`.
 * - Поддержку загрузки изображения через Glide, если видео не задано.
 * - Поддержку текстового блока (body), с форматированием.
 * - Поддержку увеличения/уменьшения размера текста (через иконку).
 *
 * <p>
 * Конкретные функции:
 * 1) Если заданы видео и ключ API, инициализируем YouTubePlayerSupportFragment.
 * 2) Если видео не настроено, загружаем картинку за помощью Glide.
 * 3) Динамически подставляем текст (body) из модели.
 * 4) Кнопка «закрыть», кнопка изменения шрифта.
 *
 */
public final class PostFragment extends Fragment implements View.OnClickListener {

    // --- ViewModel и Binding ---

    private final kotlin.Lazy viewModel =
            FragmentViewModelLazyKt.createViewModelLazy(
                    this,
                    Reflection.getOrCreateKotlinClass(MainVM.class),
                    new ViewModelStoreSupplier(this),
                    new CreationExtrasSupplier(null, this),
                    new ViewModelFactorySupplier(this)
            );

    /**
     * Non-null only between onCreateView and onDestroyView. Read it through requireBinding(),
     * which throws outside that window instead of touching a stale view.
     */
    private FragmentPostBinding binding;
    private AppPreferences prefs;

    private Post currentPost;
    /**
     * Set only on the first successful, non-restored player initialization. It stays null if
     * initialization failed or was restored, which is why closeScreen checks it.
     */
    private YouTubePlayer youTubePlayer;

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Наблюдаем за данными статьи в ViewModel.
        final Function1 observer = new PostDataObserver();
        // Observed with the view lifecycle owner, so updates stop at onDestroyView when binding
        // becomes null. Observing with the fragment itself could call bindPost after the view is
        // gone.
        getViewModel().getPostState().observe(
                getViewLifecycleOwner(),
                o -> observer.invoke(o)
        );

        // Кнопка закрытия экрана.
        requireBinding().backButton.setOnClickListener(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Обработчик физической кнопки back
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                closeScreen();
            }
        };
        // The callback is bound to this fragment's lifecycle and is enabled from the start. Back
        // therefore goes through closeScreen, so the player is released and showAds runs before
        // navigating up.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onClick(@NonNull final View view) {
        if (view == requireBinding().backButton) {
            closeScreen();
        } else if (view == requireBinding().sizeButton) {
            // showAds runs before the toggle, so every size change triggers it, the same as
            // closing.
            showAds();
            // The flipped value is stored first and then read back, so the size applied always
            // matches the stored one.
            prefs.setLargeText(!prefs.isLargeText());
            applyTextSize(prefs.isLargeText());
        }
    }

    /**
     * prefs is created here, before onViewCreated registers the observer, because bindPost reads
     * it to pick the text size.
     */
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // Создаём prefs — для чтения/записи текущего textSize.
        prefs = new AppPreferences(requireContext());
        binding = FragmentPostBinding.inflate(inflater);
        return requireBinding().getRootCoordinator();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the view reference is dropped here.
        binding = null;
    }

    // --- Вспомогательные методы ---

    /**
     * Закрывает экран.
     */
    private void closeScreen() {
        if (youTubePlayer != null) {
            youTubePlayer.release();
        }
        // The player is released and showAds is called while the fragment is still attached,
        // before navigateUp leaves the screen.
        showAds();
        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * Вызывает showAds() у ViewModel (при закрытии экрана и при смене размера шрифта).
     */
    private void showAds() {
        getViewModel().showAds();
    }

    @NonNull
    private FragmentPostBinding requireBinding() {
        FragmentPostBinding value = binding;
        Intrinsics.checkNotNull(value);
        return value;
    }

    private MainVM getViewModel() {
        // The first access creates the ViewModel. Its store comes from the activity, so other
        // fragments of the same activity get this same MainVM.
        return ((MainVM) viewModel.getValue());
    }

    /**
     * Применяет текущий textSize к tvBody и меняет иконку на кнопке.
     */
    private void applyTextSize(boolean isBigSize) {
        // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX keeps them from being
        // scaled again. The icon shows what the next tap does: decrease while the text is large,
        // increase otherwise.
        if (isBigSize) {
            requireBinding().contentText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    requireContext()
                            .getResources()
                            .getDimensionPixelSize(R.dimen.large_size)
            );
            requireBinding().sizeButton.setImageDrawable(
                    ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_medium_baseline_text_decrease
                    )
            );
        } else {
            requireBinding().contentText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    requireContext()
                            .getResources()
                            .getDimensionPixelSize(R.dimen.medium_size)
            );
            requireBinding().sizeButton.setImageDrawable(
                    ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_medium_baseline_text_increase
                    )
            );
        }
    }

    // --- Inner-классы ---

    /**
     * Наблюдатель за данными поста. При появлении данных отображает заголовок, картинку (или видео),
     * а также разбирает body на абзацы, включая выделение заголовка параграфа жирным, цветным и увеличенным.
     */
    private final class PostDataObserver
            extends Lambda
            implements Function1 {

        PostDataObserver() {
            // Arity 1: invoke takes the emitted post.
            super(1);
        }

        public final void bindPost(Post post) {
            // Сохраняем модель для последующей работы.
            currentPost = post;
            // Обновляем заголовок.
            requireBinding().titleText.setText(post.getTitle());

            // Если заданы видео и ключ API, инициализируем YouTube-плеер.
            if (!TextUtils.isEmpty(post.getYoutubeId())
                    && !TextUtils.isEmpty(post.getYoutubeKey())) {
                // Скрываем картинку, поскольку будет плеер.
                requireBinding().videoImage.setVisibility(View.GONE);
                // replace puts the player into this fragment's child fragment manager in
                // R.id.youtube_player, so it goes with this screen, and a rebind swaps out the
                // previous player fragment instead of adding another. initialize runs right after
                // commit on the new instance.
                final YouTubePlayerSupportFragment playerFragment =
                        YouTubePlayerSupportFragment.newInstance();
                // Вставляем фрагмент плеера в контейнер youtube_player.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.youtube_player, playerFragment)
                        .commit();

                // Инициализация YouTube-плеера (через initListener)
                playerFragment.initialize(
                        post.getYoutubeKey(),
                        new PlayerInitListener(PostFragment.this, post)
                );
            } else {
                // Если нет видео, пробуем отобразить картинку
                if (!TextUtils.isEmpty(post.getImage())) {
                    requireBinding().videoImage.setVisibility(View.VISIBLE);
                    // The loading placeholder shows until Glide finishes.
                    Glide.with(requireContext())
                            .load(post.getImage())
                            .placeholder(R.drawable.loading)
                            .into(requireBinding().videoImage);
                } else {
                    // Ни видео, ни картинки - скрываем imageView
                    requireBinding().videoImage.setVisibility(View.GONE);
                }
            }

            // Обрабатываем body (контент параграфов).
            if (!post.getParagraphs().isEmpty()) {
                final SpannableStringBuilder bodyBuilder = new SpannableStringBuilder();

                for (Paragraph paragraph : post.getParagraphs()) {
                    // новая строка для последующего параграфа.
                    if (bodyBuilder.length() > 0) {
                        bodyBuilder.append("\n\n");
                    }

                    // Выделяем заголовок параграфа жирным, цветным и "больше" по размеру
                    if (!TextUtils.isEmpty(paragraph.getTitle())) {
                        bodyBuilder.append(paragraph.getTitle());

                        // Цвет
                        final ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                                requireActivity().getColor(R.color.parent_accent_color)
                        );
                        // All three spans cover just the appended title. For example, a builder
                        // length of 10 after a 4-char title gives the range [6, 10).
                        bodyBuilder.setSpan(
                                colorSpan,
                                /* start */ bodyBuilder.length() - paragraph.getTitle().length(),
                                /* end */   bodyBuilder.length(),
                                /* flags */ 0
                        );

                        // Bold
                        final StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
                        bodyBuilder.setSpan(
                                boldSpan,
                                bodyBuilder.length() - paragraph.getTitle().length(),
                                bodyBuilder.length(),
                                0
                        );

                        // Увеличенный размер (120% от базового)
                        final RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.2f);
                        bodyBuilder.setSpan(
                                sizeSpan,
                                bodyBuilder.length() - paragraph.getTitle().length(),
                                bodyBuilder.length(),
                                0
                        );

                        // The newline comes after the spans, so it falls outside their range and
                        // the title stands on its own line.
                        bodyBuilder.append("\n");
                    }

                    // Тело параграфа
                    bodyBuilder.append(paragraph.getContent());
                }

                // Подключаем поддержку нажатий по ссылкам (если где-то есть)
                requireBinding().contentText.setMovementMethod(LinkMovementMethod.getInstance());
                requireBinding().contentText.setText(bodyBuilder, TextView.BufferType.SPANNABLE);
                requireBinding().contentText.setVisibility(View.VISIBLE);

                // Учтём текущий размер шрифта
                applyTextSize(prefs.isLargeText());

                // Кнопка управления размером текста
                requireBinding().sizeButton.setVisibility(View.VISIBLE);
                // The size button gets its listener only here, so it is active only when there is
                // body text.
                requireBinding().sizeButton.setOnClickListener(PostFragment.this);
            } else {
                // Если body нет, скрываем соответствующие элементы
                requireBinding().contentText.setVisibility(View.GONE);
                // An empty paragraph list hides both the body and the size button.
                requireBinding().sizeButton.setVisibility(View.GONE);
            }
        }

        @Override
        public Object invoke(Object obj) {
            // The value is cast straight to Post, and bindPost reads it at once, so a null
            // emission throws.
            bindPost((Post) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Слушатель инициализации YouTube-плеера.
     */
    private final class PlayerInitListener
            implements YouTubePlayer.OnInitializedListener {
        PlayerInitListener(PostFragment fragment, Post post) {
            this.fragment = fragment;
            this.post = post;
        }

        @Override
        public void onInitializationSuccess(
                @NonNull final YouTubePlayer.Provider provider,
                @NonNull final YouTubePlayer player,
                final boolean wasRestored
        ) {
            // The screen may have closed while the player was initialising.
            if (fragment.binding == null) {
                return;
            }
            // Показываем контейнер плеера
            fragment.requireBinding().youtubePlayer.setVisibility(View.VISIBLE);
            // On a restored player nothing is stored and no video is loaded; youTubePlayer keeps
            // its previous value.
            if (!wasRestored) {
                fragment.youTubePlayer = player;
                if (player != null) {
                    player.setFullscreen(false);
                    // Стиль плеера задаётся моделью
                    player.setPlayerStyle(
                            post.getYoutubeDefaultStyle()
                                    ? YouTubePlayer.PlayerStyle.DEFAULT
                                    : YouTubePlayer.PlayerStyle.MINIMAL
                    );

                    // Выбираем способ загрузки видео
                    final boolean isAutoPlay = post.getYoutubeAutoPlay();
                    final String videoId = post.getYoutubeId();
                    // post.getYoutubeAutoPlay() picks between the two calls; both get the same video id.
                    if (isAutoPlay) {
                        player.loadVideo(videoId);
                    } else {
                        player.cueVideo(videoId);
                    }
                }
            }
        }

        @Override
        public void onInitializationFailure(
                @NonNull final YouTubePlayer.Provider provider,
                @NonNull final YouTubeInitializationResult errorReason
        ) {
            if (fragment.binding == null) {
                return;
            }
            // The failure reason's toString is shown as is, in a long toast.
            final String errorText = errorReason.toString();
            Toast.makeText(fragment.requireContext(), errorText, Toast.LENGTH_LONG).show();
        }

        private final PostFragment fragment;
        private final Post post;
    }
}
