/*
 * Feeds Post items to a RecyclerView through ListAdapter. Each submitted list is diffed against
 * the current one by Diff, which matches rows by id and then compares them by data class equality.
 * Each bind sets the title and note and has Glide load the thumb under a loading placeholder. A
 * tap on a card hands that post back through Listener. The adapter keeps no list of its own;
 * getItem reads the list last submitted.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPostBinding
import com.bumptech.glide.Glide
import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.R
import model.Post

/** The posts list: title, note and thumb of each post; a tap selects it. */
class PostAdapter(private val context: Context, private val listener: Listener) :
    ListAdapter<Post, PostAdapter.ViewHolder>(Diff) {

    interface Listener {
        fun onPostSelected(currentPost: Post)
    }

    class ViewHolder(val binding: ItemPostBinding) : RecyclerView.ViewHolder(binding.rootCardView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemPostBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val post = getItem(position)
        holder.binding.titleText.text = post.title
        holder.binding.noteText.text = post.note
        Glide.with(context).load(post.thumb).placeholder(R.drawable.loading).into(holder.binding.postImage)
        /**
         * The lambda captures the post bound just now, so rebinding a recycled holder replaces the
         * click target with the new post.
         */
        holder.binding.cardView.setOnClickListener { listener.onPostSelected(post) }
    }

    private object Diff : DiffUtil.ItemCallback<Post>() {
        override fun areItemsTheSame(oldItem: Post, newItem: Post) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Post, newItem: Post) = oldItem == newItem
    }
}
