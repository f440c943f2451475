/*
 * Shows Service items in a RecyclerView with the same ListAdapter pattern as the posts list. Diff
 * matches rows by id and compares them by data class equality. Each bind sets the title and has
 * Glide load the thumb under a loading placeholder, and a tap reports that service to Listener.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemServiceBinding
import com.bumptech.glide.Glide
import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.R
import model.Service

/** The services list: title and thumb of each service; a tap selects it. */
class ServiceAdapter(private val context: Context, private val listener: Listener) :
    ListAdapter<Service, ServiceAdapter.ViewHolder>(Diff) {

    interface Listener {
        fun onServiceSelected(currentService: Service)
    }

    class ViewHolder(val binding: ItemServiceBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemServiceBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val service = getItem(position)
        holder.binding.titleText.text = service.title
        Glide.with(context).load(service.thumb).placeholder(R.drawable.loading).into(holder.binding.iconImage)
        /**
         * The click goes on containerLayout, not on the rootLayout that the holder wraps.
         */
        holder.binding.containerLayout.setOnClickListener { listener.onServiceSelected(service) }
    }

    private object Diff : DiffUtil.ItemCallback<Service>() {
        /**
         * Two services whose ids are both null count as the same item, since null == null holds
         * here.
         */
        override fun areItemsTheSame(oldItem: Service, newItem: Service) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Service, newItem: Service) = oldItem == newItem
    }
}
