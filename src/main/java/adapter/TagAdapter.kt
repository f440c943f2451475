/*
 * Renders the FilterTag row of a RecyclerView. Each bind reads the tag's selected flag and picks
 * the colors from it. A tap only reports the tag to Listener; this adapter never writes selected,
 * so the colors change only when a row is bound again.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTagBinding
import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.R
import model.FilterTag

/** The tags row: the selected tag is highlighted; a tap selects a tag. */
class TagAdapter(private val context: Context, private val listener: Listener) :
    ListAdapter<FilterTag, TagAdapter.ViewHolder>(Diff) {

    interface Listener {
        fun onTagSelected(currentTag: FilterTag)
    }

    class ViewHolder(val binding: ItemTagBinding) : RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemTagBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tag = getItem(position)
        holder.binding.title.text = tag.text
        /**
         * Background and text switch together: a selected tag shows on_primary_color text on
         * tag_selected_color, and any other tag shows text_color on tag_color.
         */
        holder.binding.cardView.setCardBackgroundColor(
            ContextCompat.getColor(context, if (tag.selected) R.color.tag_selected_color else R.color.tag_color)
        )
        holder.binding.title.setTextColor(
            ContextCompat.getColor(context, if (tag.selected) R.color.on_primary_color else R.color.text_color)
        )
        holder.binding.cardView.setOnClickListener { listener.onTagSelected(tag) }
    }

    private object Diff : DiffUtil.ItemCallback<FilterTag>() {
        /**
         * Rows are matched by key, so two tags with the same key count as one item; the contents
         * check compares every field, selected included.
         */
        override fun areItemsTheSame(oldItem: FilterTag, newItem: FilterTag) = oldItem.key == newItem.key
        override fun areContentsTheSame(oldItem: FilterTag, newItem: FilterTag) = oldItem == newItem
    }
}
