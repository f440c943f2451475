/*
 * Holds the main screen's UI state and loads the remote configuration that fills it.
 * onRemoteConfigDemanded starts a coroutine that moves to the IO dispatcher, marks configState as
 * loading and queues a ConfigRequest through MainApplication. The success callback turns the JSON
 * into a RemoteConfig with sorted posts, filter tags and country-filtered services; the error
 * callback maps the failure. Either callback ends with one success or error value in configState.
 * The other setters let screens share the selected post, post list, review, service, loading flag
 * and ad visibility through LiveData and StateFlow.
 */
package app.ui.vm

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.volley.VolleyError
import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.application.MainApplication
import exception.ConfigError
import exception.NoNetworkException
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import model.ConfigResult
import model.FilterTag
import model.Paragraph
import model.Post
import model.RemoteConfig
import model.ReviewModel
import model.Service
import org.json.JSONObject
import request.ConfigRequest
import util.NetworkUtils

class MainVM(private val app: Application) : AndroidViewModel(app) {

    /**
     * The SupervisorJob is the parent of every coroutine in scope, so cancelling it in onCleared
     * stops any fetch that has not yet queued its request.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    private val reviewState = MutableLiveData<ReviewModel>()
    /**
     * Starts in the initial state and moves to loading, then to success or error, on each fetch;
     * as a StateFlow it can be written from the IO thread.
     */
    private val _configState = MutableStateFlow(ConfigResult.initial<RemoteConfig>())
    private val postsState = MutableLiveData<List<Post>>()
    private val _postState = MutableLiveData<Post>()
    private val serviceState = MutableLiveData<Service>()

    private val loadingFlag = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingFlag.asStateFlow()

    val review: LiveData<ReviewModel> get() = reviewState
    val service: LiveData<Service> get() = serviceState
    val posts: LiveData<List<Post>> get() = postsState
    val postState: LiveData<Post> get() = _postState
    val configState: StateFlow<ConfigResult<RemoteConfig>> get() = _configState

    private val _adsVisible = MutableLiveData<Boolean>()
    val adsVisible: LiveData<Boolean> = _adsVisible

    /**
     * Nothing in this class sets the flag back to false.
     */
    fun showAds() {
        _adsVisible.value = true
    }

    /**
     * LiveData setValue must run on the main thread, as must every setter below that writes a
     * LiveData.
     */
    fun selectPost(post: Post) {
        _postState.value = post
    }

    fun setPosts(list: List<Post>?) {
        postsState.value = list
    }

    fun setLoading(value: Boolean) {
        loadingFlag.value = value
    }

    fun postReview(model: ReviewModel?) {
        reviewState.value = model
    }

    fun postService(newService: Service) {
        serviceState.value = newService
    }

    /**
     * Can be called again to reload; each call queues a new request and resets configState to
     * loading.
     */
    fun onRemoteConfigDemanded() {
        scope.launch {
            fetchRemoteConfig()
        }
    }

    private suspend fun fetchRemoteConfig() {
        withContext(Dispatchers.IO) {
            requestRemoteConfig()
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * If MainApplication.instance is null, no request is sent and configState stays in loading.
     */
    private fun requestRemoteConfig() {
        _configState.value = ConfigResult.loading()
        val request = ConfigRequest(
            "https://config.example/app/json/config.json",
            { response -> parseRemoteConfig(response) },
            { error -> handleConfigError(error) },
        )

        MainApplication.instance?.addRequest(request)
    }

    /**
     * Any missing key, wrong type or bad cast throws, and the catch below publishes a ConfigError
     * instead. Because success is set only at the end, a partly built result is never published.
     */
    private fun parseRemoteConfig(response: JSONObject) {
        try {
            val youtubeApiKey = response.getString("key_gcp_youtube_api")

            val alertEnabled = response.getBoolean("alert_enabled")
            val alertMessage = response.getString("alert_message")
            val alertLink = response.getString("alert_link")
            val alertMaxVersionCode = response.getInt("alert_max_version_code")

            val adsEnabled = response.getBoolean("ads_enabled")
            val adsIronSourceAppKey = response.getString("ads_ironsource_app_key")
            val adsInterstitialDelay = response.getInt("ads_interstitial_delay")
            val adsInterstitialDelayOnClicked = response.getInt("ads_interstitial_delay_on_clicked")
            val adsInterstitialStart = response.getInt("ads_interstitial_start")

            val reviewEnabled = response.getBoolean("review_enabled")
            val reviewMessage = response.getString("review_message")
            val reviewPositive = response.getString("review_positive")
            val reviewNegative = response.getString("review_negative")
            val reviewPackage = response.getString("review_package")

            val servicesEnabled = response.getBoolean("services_enabled")

            val result = RemoteConfig(
                youtubeApiKey,
                alertEnabled,
                alertMessage,
                alertLink,
                alertMaxVersionCode,
                adsEnabled,
                adsIronSourceAppKey,
                adsInterstitialDelay,
                adsInterstitialDelayOnClicked,
                adsInterstitialStart,
                reviewEnabled,
                reviewMessage,
                reviewPositive,
                reviewNegative,
                reviewPackage,
                servicesEnabled,
            )

            // Collect posts.
            val postsArray = response.getJSONArray("posts")
            // The post id is its index in the JSON array, counted before posts are filtered out,
            // so ids stay unique but can have gaps.
            for (i in 0..<postsArray.length()) {
                val postObject = postsArray.get(i) as JSONObject
                val tags = postObject.getString("tags")
                val order = postObject.getInt("order")
                val title = postObject.getString("title")
                val note = postObject.getString("note")
                val youtubeId = postObject.getString("youtube_id")
                val youtubeKey = result.youtubeApiKey
                val youtubeDefaultStyle = postObject.getBoolean("youtube_default_style")
                val youtubeAutoPlay = postObject.getBoolean("youtube_auto_play")
                val image = postObject.getString("image")
                val thumb = postObject.getString("thumb")
                val online = postObject.getBoolean("online")
                val post = Post(
                    id = i,
                    tags = tags,
                    order = order,
                    title = title,
                    note = note,
                    image = image,
                    thumb = thumb,
                    youtubeId = youtubeId,
                    youtubeKey = youtubeKey,
                    youtubeDefaultStyle = youtubeDefaultStyle,
                    youtubeAutoPlay = youtubeAutoPlay,
                    online = online,
                )
                // Add paragraphs.
                val paragraphsArray = postObject.getJSONArray("paragraphs")
                // Paragraphs with an empty title are dropped; an empty content is kept.
                for (paragraphsIndex in 0..<paragraphsArray.length()) {
                    val paragraphObject = paragraphsArray.get(paragraphsIndex) as JSONObject
                    val paragraphTitle = paragraphObject.getString("title")
                    val paragraphContent = paragraphObject.getString("content")
                    val paragraph = Paragraph(paragraphTitle, paragraphContent)
                    if (!TextUtils.isEmpty(paragraph.title)) {
                        post.addParagraph(paragraph)
                    }
                }
                // Add filters.
                if (!TextUtils.isEmpty(post.tags)) {
                    // The raw tags are a comma list, with any "|all|" marker removed first.
                    // Example: "PvP, Boss ,|all|" becomes "PvP, Boss ," and splits into "PvP", "
                    // Boss " and "".
                    val postTags = post.tags!!.replace("|all|", "").split(",")
                    var selectedTags = ""
                    for (tag in postTags) {
                        var filterTagName = tag.trim()
                        if (!TextUtils.isEmpty(filterTagName)) {
                            // Each trimmed, non-empty tag becomes a lowercase key wrapped in bars,
                            // so "PvP" gives the key "|pvp|" and keeps "PvP" as its display text.
                            // The example above leaves post.tags as "|pvp||boss|".
                            filterTagName = "|$filterTagName|".lowercase()
                            val filterTag = FilterTag(filterTagName, tag.trim())
                            selectedTags += filterTagName
                            // The first post that uses a key sets the display text; later tags
                            // with the same key in any case are not added again.
                            if (!result.filterTags.any { e: FilterTag ->
                                    e.key.equals(
                                        filterTag.key,
                                        ignoreCase = true,
                                    )
                                }
                            ) {
                                result.addFilterTag(filterTag)
                            }
                        }
                    }
                    // A post whose tags are empty keeps its original value.
                    post.tags = selectedTags
                }
                // Filter tags are sorted after every post, so the list is in order once the loop
                // ends.
                if (result.filterTags.size > 1) result.filterTags.sortWith(FilterOrderComparator())
                // Only online posts with a video id are kept, but their tags were already added to
                // the filter list above.
                if (!TextUtils.isEmpty(post.youtubeId) && post.online) {
                    result.addPost(post)
                }
            }
            // Sorted by ascending order; order comes from getInt, so the !! in the comparator does
            // not fail here.
            if (result.posts.size > 1) result.posts.sortWith(PostOrderComparator())

            // The All and Other tags are added only when at least one real tag exists, and after
            // sorting, so All is always first and Other always last.
            if (result.filterTags.isNotEmpty()) {
                val allFilterTag = FilterTag(
                    key = "|all|",
                    text = "All",
                    protect = true,
                )

                val otherFilterTag = FilterTag(
                    key = "|other|",
                    text = "Other",
                    protect = true,
                )

                result.filterTags.add(0, allFilterTag)
                result.filterTags.add(otherFilterTag)

                // Every kept post matches All. Example: "|pvp||boss|" becomes "|all||pvp||boss|",
                // and an untagged post gets "|all||other|", so it appears under both All and
                // Other.
                for (elPost in result.posts) {
                    elPost.tags = if (!TextUtils.isEmpty(elPost.tags)) {
                        allFilterTag.key + elPost.tags
                    } else {
                        allFilterTag.key + elPost.tags + otherFilterTag.key
                    }
                }
            }

            // The services array is read only when services are enabled, so it may be missing
            // otherwise.
            if (result.servicesEnabled) {
                val phoneMgr = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                Objects.requireNonNull(phoneMgr)
                // The network country code can be empty, for example with no cellular network, and
                // then no service is excluded by country.
                val networkCountry = phoneMgr.networkCountryIso
                val servicesArray = response.getJSONArray("services")
                for (i in 0..<servicesArray.length()) {
                    val serviceObject = servicesArray.get(i) as JSONObject
                    val serviceId = serviceObject.getString("id")
                    val serviceTitle = serviceObject.getString("title")
                    val serviceDescription = serviceObject.getString("description")
                    val serviceImage = serviceObject.getString("image")
                    val serviceThumb = serviceObject.getString("thumb")
                    val serviceDenyCountry = serviceObject.getString("deny_country")
                    val service = Service(
                        id = serviceId,
                        title = serviceTitle,
                        description = serviceDescription,
                        image = serviceImage,
                        thumb = serviceThumb,
                        denyCountry = serviceDenyCountry,
                    )
                    // A service is dropped unless its id, title, description, image and thumb are
                    // all non-empty; denyCountry may be empty.
                    if (!TextUtils.isEmpty(service.id) && !TextUtils.isEmpty(service.title) && !TextUtils.isEmpty(
                            service.description
                        ) && !TextUtils.isEmpty(service.image) && !TextUtils.isEmpty(service.thumb)
                    ) {
                        // denyCountry is checked as a substring. Example: with deny_country
                        // "us,gb" and network country "us", the service is left out, while "fr"
                        // keeps it.
                        if (TextUtils.isEmpty(networkCountry) || TextUtils.isEmpty(service.denyCountry) || !service.denyCountry!!.contains(
                                networkCountry
                            )
                        ) {
                            result.addService(service)
                        }
                    }
                }
            }

            _configState.value = ConfigResult.success(result)
        } catch (e: Exception) {
            _configState.value = ConfigResult.error(ConfigError(e))
        }
    }

    /**
     * When the device has no network, the Volley error is wrapped in NoNetworkException with the
     * same message and cause so the UI can tell the two cases apart; otherwise the VolleyError is
     * published as it is.
     */
    private fun handleConfigError(error: VolleyError) {
        val updatedError =
            if (!NetworkUtils.isNetworkAvailable(app)) NoNetworkException(error.message, error.cause)
            else error
        _configState.value = ConfigResult.error(updatedError)
    }

    /**
     * Ascending by FilterTag.order, used on the tag list before All and Other are added.
     */
    private class FilterOrderComparator : Comparator<FilterTag> {
        override fun compare(a: FilterTag, b: FilterTag): Int {
            return a.order.compareTo(b.order)
        }
    }

    /**
     * Ascending by post order; the !! on both values throws if either order is null.
     */
    private class PostOrderComparator : Comparator<Post> {
        override fun compare(a: Post, b: Post): Int {
            return a.order!!.compareTo(b.order!!)
        }
    }
}
