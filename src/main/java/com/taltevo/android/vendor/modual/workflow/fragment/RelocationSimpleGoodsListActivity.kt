/*
 * Displays a relocation request's attachments as a four-column thumbnail grid, plus a text list of
 * item names and quantities. Callers start it through actionActivity, which puts the request into
 * the intent as JSON; onCreate parses it back into dto. The toolbar, adapter and RecyclerView are
 * set up before dto is assigned, and the click listener reads dto only when a thumbnail is tapped.
 * A tap turns every attachment into an Image and opens the album preview at the tapped position.
 */
package com.taltevo.android.vendor.modual.workflow.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltevo.android.R
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.databinding.FragmentRelocaitonGoodsListSimpleBinding
import com.taltevo.android.databinding.RelocationLayoutGoodsTextItemBinding
import com.taltevo.android.gallery.AlbumPreviewActivity
import com.taltevo.android.gallery.module.Image
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.vendor.modual.workflow.adapter.RelocationSimpleAdapter
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.customsp.rest.relocation.RelocationRequestDTO
import com.gyf.immersionbar.ImmersionBar

import org.apache.commons.collections4.CollectionUtils

class RelocationSimpleGoodsListActivity: BaseFragmentActivity() {
    private lateinit var binding: FragmentRelocaitonGoodsListSimpleBinding
    private lateinit var adapter: RelocationSimpleAdapter
    private lateinit var dto: RelocationRequestDTO

    /**
     * The gap in pixels between grid cells, used both to size the cells and to offset them in the
     * item decoration.
     */
    private val itemSpace = StaticUtils.dpToPixel(4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentRelocaitonGoodsListSimpleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_155)
            .autoStatusBarDarkModeEnable(true).init()
        setupToolbar()
        setupListAdapter()
        setupRecyclerView()
        // A missing extra falls back to an empty string before parsing.
        val json = intent?.getStringExtra(RELOCATION_REQUEST_DTO) ?: ""
        dto = GsonHelper.fromJson(json,RelocationRequestDTO::class.java)
        if (dto.items?.isNotEmpty() == true) {
            // Attachments reach the grid only in this branch, so when items is null or empty the
            // grid stays empty and the text list is hidden.
            adapter.setNewInstance(dto.attachments)
            binding.textItemContainer.visibility = View.VISIBLE
            for (textItem in dto.items) {
                // attachToParent is false, so the addView call below is the only attach.
                val itemBinding = RelocationLayoutGoodsTextItemBinding.inflate(layoutInflater, binding.textItemContainer, false)
                itemBinding.name.text = textItem.itemName ?: ""
                itemBinding.count.text = textItem.itemQuantity.toString()
                binding.textItemContainer.addView(itemBinding.root)
            }
        } else {
            binding.textItemContainer.visibility = View.GONE
        }
    }

    private fun setupToolbar() {
        navigationBar.title = StringFog.decrypt("vOHRpMjivfzGqfrv")
        navigationBar.setShowDivider(false)
        navigationBar.navigationBarStyle = ZlNavigationBar.NavigationBarStyle.TRANSPARENT
        // The bar gets sdk_color_155, the same colour given to the status bar in onCreate.
        navigationBar.setBackgroundColor(ContextCompat.getColor(this, R.color.sdk_color_155))
    }

    private fun setupListAdapter() {
        // Screen width, minus 25 dp of padding on each side, minus three gaps between four
        // columns. For example, with a 1080 px screen, 75 px padding and a 12 px itemSpace: 1080 −
        // 150 − 36 = 894, so each cell is 894 / 4 = 223 px after integer division.
        val space = DensityUtils.displayWidth(this) - StaticUtils.dpToPixel(25) * 2  - itemSpace * 3
        val drawableWidth = space / 4
        adapter = RelocationSimpleAdapter(java.util.ArrayList(), drawableWidth)
        adapter.setOnItemClickListener { _, _, position ->
            val list: ArrayList<Image> = ArrayList()
            if (CollectionUtils.isNotEmpty(dto.attachments)) {
                var i = 0
                for (item in dto.attachments) {
                    val image = Image()
                    // index follows list order, including entries whose URL is skipped, so preview
                    // positions line up with grid positions.
                    image.index = i
                    // A null entry or blank URL still adds an Image, just without a urlPath, so
                    // the list keeps the same length as attachments.
                    if (null != item && !TextUtils.isEmpty(item.contentUrl)) {
                        image.urlPath = item.contentUrl
                    }
                    list.add(image)
                    i++
                }
            }
            AlbumPreviewActivity.activeActivity(this, list, position)
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView

        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // Row and column math assume the 4-span grid set below, and the first row gets no
                // top gap.
                val row = position / 4
                if (row == 0) {
                    outRect.top = 0
                } else {
                    outRect.top = itemSpace
                }
                // Column c is shifted right by c × itemSpace / 3. With an itemSpace of 12 px, the
                // left offsets are 0, 4, 8 and 12 px.
                val offset = itemSpace / (4 - 1)
                val column = position % 4
                outRect.left = column * offset
            }
        })
        recyclerView.setHasFixedSize(false)
        // The span count of 4 must match the divisor of 4 used in the width calculation and in the
        // decoration.
        val layoutManager = GridLayoutManager(recyclerView.context, 4)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    companion object {
        /**
         * The same key writes the extra in actionActivity and reads it in onCreate.
         */
        private val RELOCATION_REQUEST_DTO = StringFog.decrypt("CBADIwoPLhwAIjsLKwAKPx0qDjo=")
        @JvmStatic
        fun actionActivity(context: Context, dto: RelocationRequestDTO) {
            val intent = Intent(context, RelocationSimpleGoodsListActivity::class.java)
            // The request travels as a JSON string, and onCreate turns it back into a
            // RelocationRequestDTO with GsonHelper.
            intent.putExtra(RELOCATION_REQUEST_DTO, GsonHelper.toJson(dto))
            context.startActivity(intent)

        }
    }

}
