/*
 * Feeds a RecyclerView with chat messages through a ListAdapter, using the DiffUtil callback the
 * caller supplies to diff list updates. getItemViewType turns each item's message type and
 * alignment into a signed integer key. onCreateViewHolder builds a holder from that key, and
 * onBindViewHolder fills the holder according to its class. A NullMessageItem maps to the footer
 * key, and the footer holder receives the current onItemAction on bind.
 */
package app.onboarding.chat

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.R
import app.onboarding.model.MessageType
import app.onboarding.model.Side
import app.onboarding.model2.ItemMessageViewModel
import app.onboarding.model2.MessageItem
import app.onboarding.model2.NullMessageItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class MessageAdapter(diffUtil: DiffUtil.ItemCallback<MessageItem>) :
    ListAdapter<MessageItem, RecyclerView.ViewHolder>(diffUtil) {

    /**
     * Only footer holders get this, and only when they bind, so a later change reaches just the
     * footers bound after it.
     */
    var onItemAction: ((View, Int) -> Unit)? = null

    /**
     * Example: a right-aligned IMAGE item yields -132 and a left-aligned one 132, a
     * NullMessageItem yields 126, and any other item class yields 0.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        when (item) {
            is ItemMessageViewModel -> {
                val itemMessageViewModel = item
                // Left-aligned messages use positive view types, the others the negated value
                return when (itemMessageViewModel.type) {
                    MessageType.VIDEO -> {
                        if (itemMessageViewModel.align == Side.LEFT) 133 else -133
                    }
                    MessageType.IMAGE -> {
                        if (itemMessageViewModel.align == Side.LEFT) 132 else -132
                    }
                    MessageType.TEXT -> {
                        if (itemMessageViewModel.align == Side.LEFT) 131 else -131
                    }
                    else -> throw IllegalArgumentException("Unsupported message type")
                }
            }
            is NullMessageItem -> {
                return 126
            }
            else -> return 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Branches on the holder class rather than the item, so each cast to ItemMessageViewModel
        // relies on onCreateViewHolder having built the holder that matches the item's key.
        if (holder is ImageMessageViewHolder) {
            val itemMessageViewModel = getItem(position) as ItemMessageViewModel
            val avatar = holder.avatar
            if (avatar != null) {
                // The avatar is requested at exactly this size in both axes; when the holder has
                // no avatar view, no avatar is loaded.
                val avatarSize = holder.resources.getDimensionPixelSize(R.dimen.onboarding_avatar_size)
                Glide.with(avatar)
                    .load(itemMessageViewModel.avatarUrl)
                    .apply(
                        RequestOptions()
                            .override(avatarSize, avatarSize)
                    )
                    .into(avatar)
            }
            // mediaContent must be non-null for image items, or the !! throws a
            // NullPointerException before the photo loads.
            ViewCompat.setTransitionName(holder.photo, itemMessageViewModel.mediaContent!!.toString())
            Glide.with(holder.photo)
                .load(itemMessageViewModel.mediaContent)
                .into(holder.photo)

            holder.timestamp.setText(itemMessageViewModel.timeStamp)
        } else if (holder is TextMessageViewHolder) {
            val itemMessageViewModel = getItem(position) as ItemMessageViewModel
            val avatar = holder.avatar
            if (avatar != null) {
                val avatarSize = holder.resources.getDimensionPixelSize(R.dimen.onboarding_avatar_size)
                Glide.with(avatar)
                    .load(itemMessageViewModel.avatarUrl)
                    .apply(
                        RequestOptions()
                            .override(avatarSize, avatarSize)
                    )
                    .into(avatar)
            }
            holder.content.setText(itemMessageViewModel.content)
            holder.timestamp.setText(itemMessageViewModel.timeStamp)
        } else if (holder is VideoMessageViewHolder) {
            val viewModel = getItem(position) as ItemMessageViewModel
            // Playback starts on every bind and needs the same non-null mediaContent as the image
            // branch.
            holder.video.play(viewModel.mediaContent!!.toString())
            holder.timestamp.setText(viewModel.timeStamp)
        } else if (holder is FooterViewHolder) {
            // Stores the adapter's callback as it is at bind time, which may be null.
            holder.callback = onItemAction
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // Only the footer key is handled here; every other key, negative ones included, goes
            // unchanged to MessageViewHolder.create.
            126 -> return FooterViewHolder.create(parent)
            else -> return MessageViewHolder.create(parent, viewType)
        }

    }

}
