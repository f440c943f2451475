/*
 * Shows the main screen: an alert link, a service list, a row of filter tags and a post list, all
 * filled from the configuration state that the activity-scoped view model emits. A Success state
 * stores the full post and tag lists in this fragment and passes the posts to viewModel.setPosts.
 * The view model's posts LiveData then decides what the post list shows. Choosing a tag filters
 * the stored full list and sends the result back through setPosts. Button, post and service clicks
 * navigate through a guarded helper, and the floating button instead clears the screen and calls
 * onRemoteConfigDemanded.
 */
package com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.ui.fragment

import adapter.PostAdapter
import adapter.ServiceAdapter
import adapter.TagAdapter
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.R
import app.binding.FragmentMainBinding
import exception.ConfigError
import exception.NoNetworkException
import model.ConfigResult
import model.FilterTag
import model.LinkInfo
import model.Post
import model.Service
import app.navigation.MainFragmentDirections
import app.ui.vm.MainVM

class MainFragment : Fragment(), View.OnClickListener, PostAdapter.Listener, ServiceAdapter.Listener, TagAdapter.Listener {

    /**
     * Non-null only between onCreateView and onDestroyView; cleared there so the fragment holds no
     * destroyed views.
     */
    private var binding: FragmentMainBinding? = null

    /**
     * Throws if read while no view exists, so it is only used from view callbacks and listeners.
     */
    private val viewBinding: FragmentMainBinding
        get() = binding!!

    private val viewModel: MainVM by activityViewModels()

    /** The Companion's static instance (typed, so Kotlin reads the field and not the class). */
    private val directions: MainFragmentDirections.Companion = MainFragmentDirections.Companion

    /**
     * Created in onCreateView, which runs before onViewCreated starts the observers that call
     * submitList on these adapters.
     */
    private lateinit var postAdapter: PostAdapter
    private lateinit var tagAdapter: TagAdapter
    private lateinit var serviceAdapter: ServiceAdapter

    /**
     * Full, unfiltered post list from the last Success state; onTagSelected always filters this
     * list, never the one currently shown.
     */
    private var posts: List<Post> = mutableListOf()
    /**
     * The same objects are mutated in place to track which tag is highlighted; the adapter only
     * ever receives copies of them.
     */
    private var tags: MutableList<FilterTag> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view, so the collector ends with it and a new view starts one again.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.configState.collect { state ->
                when(state) {
                    is ConfigResult.Loading -> {
                    }

                    is ConfigResult.Success -> {
                        val config = state.data
                        val linkInfo = LinkInfo(config.alertEnabled, config.alertMessage, config.alertMaxVersionCode, config.alertLink)
                        showLink(linkInfo)

                        // An empty service list hides the list view instead of showing an empty
                        // one.
                        if(config.services.isEmpty()) {
                            viewBinding.serviceRecyclerView.visibility = View.GONE
                        } else  {
                            viewBinding.serviceRecyclerView.visibility = View.VISIBLE
                            serviceAdapter.submitList(config.services)
                        }

                        this@MainFragment.tags = config.filterTags
                        if(tags.isEmpty()) {
                            viewBinding.containerTags.visibility = View.GONE
                        } else {
                            viewBinding.containerTags.visibility = View.VISIBLE
                            // Selection is cleared on every Success so a highlight from an earlier
                            // tag choice does not survive a reload.
                            tags.forEach { it.selected = false }
                            // The first tag ("All") starts highlighted, as the list set below is the
                            // full unfiltered one.
                            tags.first().selected = true
                            // Copies are submitted so the adapter never holds the objects that
                            // onTagSelected later changes.
                            val tags =  this@MainFragment.tags.map { it.copy() }
                            tagAdapter.submitList(tags)
                        }

                        this@MainFragment.posts = config.posts
                        // Posts reach the list through the view model's posts LiveData, not
                        // directly through the adapter.
                        viewModel.setPosts(this@MainFragment.posts)
                    }

                    is ConfigResult.Error -> {
                        val  err = state.error
                        // Maps the failure to a message: no network, a config parse error, or
                        // anything else as unknown.
                        val errorMsg = when(err) {
                            is NoNetworkException -> getString(R.string.msg_error_no_internet)
                            is ConfigError -> getString(R.string.msg_error_json)
                            else -> getString(R.string.msg_error_unknown)
                        }
                        showStatus(errorMsg)
                    }

                    is ConfigResult.Idle -> {
                        showLink(null)
                        showStatus(null)
                    }
                }
            }
        }

        // A null list clears the adapter and leaves the status text alone. An empty list shows the
        // no-result message. A non-empty list hides the status.
        viewModel.posts.observe(viewLifecycleOwner) { posts ->
            if(posts == null) {
                postAdapter.submitList(null)
                return@observe
            }
            if(posts.isEmpty()) {
                showStatus(getString(R.string.msg_error_no_result))
            } else  {
                showStatus(null)
            }
            postAdapter.submitList(posts)
            // Posted so the scroll to the top runs after this frame's submit. Each new list,
            // including one filtered by a tag, starts at its first post.
            viewBinding.postsRecyclerView.post {
                viewBinding.postsRecyclerView.scrollToPosition(0)
            }
        }

        // The review button is clickable only while a review is set. The listener is removed
        // together with hiding it.
        viewModel.review.observe(viewLifecycleOwner) { review ->
            if(review != null) {
             viewBinding.reviewButton.visibility = View.VISIBLE
                viewBinding.reviewButton.setOnClickListener(this)
            } else {
                viewBinding.reviewButton.visibility = View.GONE
                viewBinding.reviewButton.setOnClickListener(null)
            }
        }

        // The help button appears only when the help string array has entries and none of them is
        // empty.
        if(resources.getStringArray(R.array.help_list_txt).isNotEmpty() &&
            !resources.getStringArray(R.array.help_list_txt).any { it.isEmpty() }) {
            viewBinding.helpButton.visibility = View.VISIBLE
            viewBinding.helpButton.setOnClickListener(this)
        } else {
            viewBinding.helpButton.visibility = View.GONE
        }

        // The fab and the about button always get this listener; onClick tells all four buttons
        // apart by view identity.
        viewBinding.fab.setOnClickListener(this)
        viewBinding.aboutButton.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the root coordinator returned below is what the fragment
        // shows.
        binding = FragmentMainBinding.inflate(inflater)

        tagAdapter = TagAdapter(requireContext(), this)
        with(viewBinding.tagsRecyclerView) {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = tagAdapter
            // Item animations are off for all three lists, so replacing a list redraws without
            // animation.
            itemAnimator = null
        }

        postAdapter = PostAdapter(requireContext(), this)
        with(viewBinding.postsRecyclerView) {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = null
            adapter = postAdapter
        }

        serviceAdapter = ServiceAdapter(requireContext(), this)
        with(viewBinding.serviceRecyclerView) {
            // Only the service list declares a fixed size; the tag and post lists may resize with
            // their content.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = null
            adapter = serviceAdapter
        }
        return viewBinding.rootCoordinator
    }

    /**
     * Only asks the view model to show ads.
     */
    private  fun showAds() {
        viewModel.showAds()
    }

    private fun resetUi() {
        // Clearing posts goes through the view model, so the posts observer above empties the post
        // list.
        viewModel.setPosts(null)
        tagAdapter.submitList(null)
        serviceAdapter.submitList(null)

        viewBinding.containerTags.visibility = View.GONE
        viewBinding.serviceRecyclerView.visibility = View.GONE
        viewBinding.reviewButton.visibility = View.GONE

        showLink(null)
        showStatus(null)

        // Loading is set to false before onRemoteConfigDemanded is called, with the screen already
        // cleared.
        viewModel.setLoading(false)
        viewModel.onRemoteConfigDemanded()
    }

    private fun navigate(controller: NavController, action: NavDirections) {
        // Navigates only when the current destination defines the action. A second quick tap made
        // after the screen has already changed is then ignored and does not reach
        // NavController.navigate.
        if(controller.currentDestination?.getAction(action.actionId) != null) {
            controller.navigate(action)
        }
    }

    private fun showStatus(txt: String?) {
        // Null and empty text both hide the status view, so showStatus(null) is the way to clear
        // it.
        if(TextUtils.isEmpty(txt)) {
            viewBinding.errorText.visibility = View.GONE
        } else  {
            viewBinding.errorText.text = txt
            viewBinding.errorText.visibility = View.VISIBLE
        }
    }

    private fun showLink(linkInfo: LinkInfo?) {
        // A positive minimum version below 19 hides the link
        if(linkInfo == null || !linkInfo.enabled || TextUtils.isEmpty(linkInfo.text) ||
            (linkInfo.minVersion > 0 && linkInfo.minVersion < 19)) {
            viewBinding.messageText.visibility = View.GONE
        } else {
            viewBinding.messageText.text = linkInfo.text
            // Selected state is set so the text view can treat the message as focused, as marquee
            // scrolling needs.
            viewBinding.messageText.isSelected = true
            viewBinding.messageText.visibility = View.VISIBLE

            if(!TextUtils.isEmpty(linkInfo.url) && linkInfo.url!!.startsWith("https://")) {
                val fragment = this@MainFragment
                viewBinding.messageText.setOnClickListener {
                    openLink(linkInfo, fragment, it)
                }
            } else {
                viewBinding.messageText.setOnClickListener(null)
            }
        }
    }


    private fun openLink(linkInfo: LinkInfo, fragment: Fragment, view: View) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkInfo.url))
        // Opens the link in a separate task and document that is kept out of history.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

        try {
            fragment.startActivity(intent)
        } catch (_: ActivityNotFoundException) {

            val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(fragment.getString(R.string.app_name), linkInfo.url)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.msg_then_copy_successfully), Toast.LENGTH_LONG).show()
        }
    }

    override fun onClick(view: View) {
        val navController: NavController
        val direction: NavDirections
        when(view) {
            viewBinding.fab -> {
                // The fab clears the screen instead of navigating, so it returns before the shared
                // navigate call.
                resetUi()
                return
            }

            viewBinding.reviewButton -> {
               // Unlike about and help, the review button navigates without asking for ads first.
               navController = findNavController()
                direction = directions.actionMainToReview()
            }

            viewBinding.aboutButton -> {
                showAds()
                navController = findNavController()
                direction = directions.actionMainToAbout()
            }

            viewBinding.helpButton -> {
                showAds()
                navController = findNavController()
                direction = directions.actionMainToHelp()
            }

            else -> return
        }

        navigate(navController, direction)
    }

    override fun onPostSelected(currentPost: Post) {
        showAds()
        // The chosen post is handed to the view model before navigating, so the next screen can
        // read it from there.
        viewModel.selectPost(currentPost)
        navigate(findNavController(), directions.actionMainToPosts())
    }

    override fun onTagSelected(currentTag: FilterTag) {
        showAds()
        // Update tag highlight
       tags.forEach { it.selected = currentTag.key == it.key  }
        tagAdapter.submitList(tags.map { it.copy() })

        val filtered = mutableListOf<Post>().apply {
            posts.forEach {
                // A post matches when its tags text contains the tag key as a substring. Posts
                // with null or empty tags never match. For example, key "pvp" matches a post
                // tagged "pvp,raid".
                if(!TextUtils.isEmpty(it.tags) && it.tags!!.contains(currentTag.key)) {
                    add(it)
                }
            }
        }

        // An empty result reaches the posts observer, which then shows the no-result message.
        viewModel.setPosts(filtered)
    }

    override fun onServiceSelected(currentService: Service) {
        // The service is passed to the view model before navigating to the service screen, and
        // unlike post and tag clicks no ads are requested.
        viewModel.postService(currentService)
        navigate(findNavController(), directions.actionMainToService())
    }
}
