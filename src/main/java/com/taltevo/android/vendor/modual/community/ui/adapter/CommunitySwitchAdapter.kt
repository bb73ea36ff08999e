/*
 * Renders a list of ItemModel entries as RecyclerView rows in either a list or an image layout,
 * using four holder kinds that pair the display mode with the item class (LocateItemModel or
 * CommunityItemModel). getItemViewType turns mode plus item class into a type code.
 * onCreateViewHolder inflates the matching binding and hands the adapter's current callback to the
 * new holder, and onBindViewHolder casts the item to the class that holder expects. Taps are
 * routed through a listener in the shared base holder, which reports either a chosen community or
 * a relocate request to Callback.
 */
package com.taltevo.android.vendor.modual.community.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltevo.android.R
import com.taltevo.android.databinding.ItemCommunityImageModeBinding
import com.taltevo.android.databinding.ItemCommunityListModeBinding
import com.taltevo.android.databinding.ItemCommunityLocateImageModeBinding
import com.taltevo.android.databinding.ItemCommunityLocateListModeBinding
import com.taltevo.android.imageloader.RequestManager
import com.taltevo.android.modual.address.standard.CommunityModel
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.modual.community.model.CommunityItemModel
import com.taltevo.android.vendor.modual.community.model.IMAGE
import com.taltevo.android.vendor.modual.community.model.ItemModel
import com.taltevo.android.vendor.modual.community.model.LIST
import com.taltevo.android.vendor.modual.community.model.ListMode
import com.taltevo.android.vendor.modual.community.model.LocateItemModel
import com.taltevo.android.vendor.modual.community.model.LocateResultModel
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView

/**
 * listMode is mutable, but changing it notifies nothing here; rows already laid out keep their old
 * layout until the caller triggers a RecyclerView refresh that queries view types again.
 */
class CommunitySwitchAdapter(var listMode: ListMode, val itemModelList: List<ItemModel>) : RecyclerView.Adapter<CommunitySwitchAdapter.ViewHolder>() {

    companion object {
        /**
         * Each code pairs a mode with an item class, giving values 0 to 3; code 1 also serves as
         * the fallback layout in onCreateViewHolder.
         */
        private const val ITEM_TYPE_LIST_MODE_LOCATE = 0
        private const val ITEM_TYPE_LIST_MODE_COMMUNITY = 1
        private const val ITEM_TYPE_IMAGE_MODE_LOCATE = 2
        private const val ITEM_TYPE_IMAGE_MODE_COMMUNITY = 3
    }

    /**
     * Read only when a holder is created and copied into it, so a callback assigned after rows
     * exist never reaches those holders.
     */
    var callback: Callback? = null

    /**
     * The sealed base holds the community shown by the row and one listener per holder, which
     * bindData attaches to several views and which dispatches on the clicked view's id.
     */
    sealed class ViewHolder(itemView: View,
                            var callback: Callback?) : RecyclerView.ViewHolder(itemView) {
        /**
         * Overwritten on every bind, so a recycled holder always reports the item it currently
         * displays.
         */
        protected var communityModel: CommunityModel? = null
        protected val mildClickListener: MildClickListener = object : MildClickListener() {
            override fun onMildClick(v: View?) {
                val id = v?.id
                when {
                    id == R.id.layout_community || id == R.id.tag_nearby -> {
                        // A locate row whose communityModel is null, for example while still
                        // locating, ignores the tap instead of calling back.
                        if (communityModel == null) {
                            return
                        }
                        // communityModel is a mutable property, so the null check above cannot
                        // smart-cast it and !! is used; a null callback silently drops the click.
                        callback?.onItemClick(communityModel!!)
                    }
                    id == R.id.tv_relocate -> {
                        // Relocate passes no data; the caller decides how to restart location.
                        callback?.onRelocate()
                    }
                }
            }
        }
    }

    class ListModeLocateViewHolder(itemView: View,
                                   callback: Callback?) : ViewHolder(itemView, callback) {
        /**
         * The binding is rebuilt from itemView and listeners are reattached on every bind, so
         * nothing is cached between binds.
         */
        fun bindData(itemModel: LocateItemModel) {
            communityModel = itemModel.communityModel
            val binding = ItemCommunityLocateListModeBinding.bind(itemView)
            binding.tvRelocate.setOnClickListener(mildClickListener)
            binding.layoutCommunity.setOnClickListener(mildClickListener)
            // Locating shows only a message; PermissionDeny, the failure states and Empty show a
            // message plus the relocate button; LocateSuccess hides the message area and shows the
            // community name instead.
            when (itemModel.state) {
                LocateResultModel.State.Locating -> {
                    binding.layoutLocate.visibility = View.VISIBLE
                    binding.layoutCommunity.visibility = View.GONE
                    binding.tvLocate.setText(R.string.address_locating_ellipsis)
                    binding.tvRelocate.visibility = View.GONE
                }
                LocateResultModel.State.PermissionDeny -> {
                    binding.layoutLocate.visibility = View.VISIBLE
                    binding.layoutCommunity.visibility = View.GONE
                    binding.tvLocate.setText(R.string.saas_locate_permission_deny)
                    binding.tvRelocate.visibility = View.VISIBLE
                }
                // ApiError and LocateFailure are not told apart on screen and share one failure
                // text.
                LocateResultModel.State.ApiError, LocateResultModel.State.LocateFailure -> {
                    binding.layoutLocate.visibility = View.VISIBLE
                    binding.layoutCommunity.visibility = View.GONE
                    binding.tvLocate.setText(R.string.address_locate_fail)
                    binding.tvRelocate.visibility = View.VISIBLE
                }
                LocateResultModel.State.Empty -> {
                    binding.layoutLocate.visibility = View.VISIBLE
                    binding.layoutCommunity.visibility = View.GONE
                    binding.tvLocate.setText(R.string.address_nearby_no_community)
                    binding.tvRelocate.visibility = View.VISIBLE
                }
                LocateResultModel.State.LocateSuccess -> {
                    binding.layoutLocate.visibility = View.GONE
                    binding.layoutCommunity.visibility = View.VISIBLE
                    // If communityModel is null the name text is set to null, which a TextView
                    // shows as empty.
                    binding.tvName.text = communityModel?.name
                }
            }
        }
    }

    class ListModeCommunityViewHolder(itemView: View,
                                      callback: Callback?) : ViewHolder(itemView, callback) {
        /**
         * Plain community rows have no state, only a name and one clickable area.
         */
        fun bindData(itemModel: CommunityItemModel) {
            communityModel = itemModel.communityModel
            val binding = ItemCommunityListModeBinding.bind(itemView)
            binding.tvName.text = communityModel?.name
            binding.layoutCommunity.setOnClickListener(mildClickListener)
        }
    }

    class ImageModeLocateViewHolder(itemView: View,
                                    callback: Callback?) : ViewHolder(itemView, callback) {
        /**
         * Uses the same state-to-view mapping as the list locate holder, with the community
         * content held in a nested binding that also carries an image.
         */
        fun bindData(itemModel: LocateItemModel) {
            communityModel = itemModel.communityModel
            val binding = ItemCommunityLocateImageModeBinding.bind(itemView)
            binding.communityContent.imgCommunity.config = NetworkImageView.Config(3)
            binding.tvRelocate.setOnClickListener(mildClickListener)
            // The click listener goes on the nested communityContent.layoutCommunity, while the
            // state branches below toggle the outer layoutCommunity's visibility.
            binding.communityContent.layoutCommunity.setOnClickListener(mildClickListener)
            when (itemModel.state) {
                LocateResultModel.State.Locating -> {
                    binding.layoutLocate.visibility = View.VISIBLE
                    binding.layoutCommunity.visibility = View.GONE
                    binding.tvLocate.setText(R.string.address_locating_ellipsis)
                    binding.tvRelocate.visibility = View.GONE
                }
                LocateResultModel.State.PermissionDeny -> {
                    binding.layoutLocate.visibility = View.VISIBLE
                    binding.layoutCommunity.visibility = View.GONE
                    binding.tvLocate.setText(R.string.saas_locate_permission_deny)
                    binding.tvRelocate.visibility = View.VISIBLE
                }
                LocateResultModel.State.ApiError, LocateResultModel.State.LocateFailure -> {
                    binding.layoutLocate.visibility = View.VISIBLE
                    binding.layoutCommunity.visibility = View.GONE
                    binding.tvLocate.setText(R.string.address_locate_fail)
                    binding.tvRelocate.visibility = View.VISIBLE
                }
                LocateResultModel.State.Empty -> {
                    binding.layoutLocate.visibility = View.VISIBLE
                    binding.layoutCommunity.visibility = View.GONE
                    binding.tvLocate.setText(R.string.address_nearby_no_community)
                    binding.tvRelocate.visibility = View.VISIBLE
                }
                LocateResultModel.State.LocateSuccess -> {
                    binding.layoutLocate.visibility = View.GONE
                    binding.layoutCommunity.visibility = View.VISIBLE
                    binding.communityContent.tvCommunity.text = communityModel?.name
                    // The default card drawable is passed with the URL, which is null whenever
                    // communityModel is null.
                    RequestManager.applyPortrait(binding.communityContent.imgCommunity, R.drawable.address_switch_card_default_img, communityModel?.backgroundImgUrl)
                }
            }
        }
    }

    class ImageModeCommunityViewHolder(itemView: View,
                                       callback: Callback?) : ViewHolder(itemView, callback) {
        fun bindData(itemModel: CommunityItemModel) {
            communityModel = itemModel.communityModel
            val binding = ItemCommunityImageModeBinding.bind(itemView)
            // The image config is set on each bind before applyPortrait issues the image request.
            binding.imgCommunity.config = NetworkImageView.Config(3)
            binding.layoutCommunity.setOnClickListener(mildClickListener)
            binding.tvCommunity.text = communityModel?.name
            RequestManager.applyPortrait(binding.imgCommunity, R.drawable.address_switch_card_default_img, communityModel?.backgroundImgUrl)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Maps each code from getItemViewType to a binding and holder; else covers
        // ITEM_TYPE_LIST_MODE_COMMUNITY and any other value.
        return when (viewType) {
            ITEM_TYPE_LIST_MODE_LOCATE -> {
                // attachToParent is false because RecyclerView adds the item view to the parent
                // itself.
                val viewBinding = ItemCommunityLocateListModeBinding.inflate(inflater, parent, false)
                ListModeLocateViewHolder(viewBinding.root, callback)
            }
            ITEM_TYPE_IMAGE_MODE_LOCATE -> {
                val viewBinding = ItemCommunityLocateImageModeBinding.inflate(inflater, parent, false)
                ImageModeLocateViewHolder(viewBinding.root, callback)
            }
            ITEM_TYPE_IMAGE_MODE_COMMUNITY -> {
                val viewBinding = ItemCommunityImageModeBinding.inflate(inflater, parent, false)
                ImageModeCommunityViewHolder(viewBinding.root, callback)
            }
            else -> {
                val viewBinding = ItemCommunityListModeBinding.inflate(inflater, parent, false)
                ListModeCommunityViewHolder(viewBinding.root, callback)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The casts below depend on getItemViewType having chosen the holder from this same item.
        // For example, IMAGE mode with a LocateItemModel at position 0 gives code 2, an
        // ImageModeLocateViewHolder and a LocateItemModel cast. Swapping item classes at a
        // position without a refresh would make the cast throw ClassCastException.
        val itemModel = itemModelList[position]
        when (holder) {
            is ListModeLocateViewHolder -> {
                holder.bindData(itemModel as LocateItemModel)
            }
            is ListModeCommunityViewHolder -> {
                holder.bindData(itemModel as CommunityItemModel)
            }
            is ImageModeLocateViewHolder -> {
                holder.bindData(itemModel as LocateItemModel)
            }
            is ImageModeCommunityViewHolder -> {
                holder.bindData(itemModel as CommunityItemModel)
            }
        }
    }

    override fun getItemCount(): Int {
        // Counts the list passed at construction; this adapter never adds or removes entries
        // itself.
        return itemModelList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The outer when covers both modes and the inner one the two item classes, so every
        // position yields exactly one of the four codes; for example, LIST with a
        // CommunityItemModel gives 1.
        return when (listMode) {
            LIST -> {
                val itemModel = itemModelList[position]
                when (itemModel) {
                    is LocateItemModel -> {
                        ITEM_TYPE_LIST_MODE_LOCATE
                    }
                    is CommunityItemModel -> {
                        ITEM_TYPE_LIST_MODE_COMMUNITY
                    }
                }
            }
            IMAGE -> {
                val itemModel = itemModelList[position]
                when (itemModel) {
                    is LocateItemModel -> {
                        ITEM_TYPE_IMAGE_MODE_LOCATE
                    }
                    is CommunityItemModel -> {
                        ITEM_TYPE_IMAGE_MODE_COMMUNITY
                    }
                }
            }
        }
    }

    /**
     * onItemClick always receives a non-null model because the base holder returns before calling
     * it when none is bound.
     */
    interface Callback {
        fun onItemClick(communityModel: CommunityModel)
        fun onRelocate()
    }
}
