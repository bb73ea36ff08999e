/*
 * Shows a read-only list of QR keys that is handed over as a JSON string in an intent extra.
 * actionActivity puts the string under the extra key and starts the screen. onCreate then sets up
 * the layout and status bar before setupRecyclerView parses the extra and attaches the adapter. If
 * the extra is missing or empty, no adapter is attached and the list stays blank.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.android.app.StringFog
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.databinding.AclinkQrListBinding
import com.taltevo.android.vendor.module.aclink.main.qrcode.adapter.QRCodeKeyAdapter
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.reflect.TypeToken

class QRKeysActivity : BaseFragmentActivity() {
    private lateinit var binding: AclinkQrListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AclinkQrListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Colors the status bar and lets its icons switch to dark mode automatically to match that
        // color.
        ImmersionBar
            .with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        setupRecyclerView()

    }

    private fun setupRecyclerView() {

        binding.recyclerView.apply {
            // apply returns the RecyclerView itself, so the layoutManager assignment after its
            // closing brace sets the manager on this same view.
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                ).apply {
                    setDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0
                        )!!
                    )
                }
            )
        }
            .layoutManager = LinearLayoutManager(binding.recyclerView.context)


        binding.recyclerView.setHasFixedSize(true)

        // A missing extra becomes an empty string and is skipped by the check below.
        val data = intent.getStringExtra(StringFog.decrypt("PhQbLQ==")) ?: ""
        if (data.isNotEmpty()) {
            // The TypeToken keeps the generic element type at runtime, so Gson builds
            // DoorAccessQRKeyDTO elements for the list.
            val list = GsonHelper.fromJson<MutableList<DoorAccessQRKeyDTO>>(
                data,
                object :
                    TypeToken<MutableList<DoorAccessQRKeyDTO>>() {}.type
            )
            // A null parse result falls back to an empty list, and toMutableList gives the adapter
            // its own mutable list.
            binding.recyclerView.adapter =
                QRCodeKeyAdapter((list ?: emptyList<DoorAccessQRKeyDTO>()).toMutableList())
        }
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, data: String) {
            val intent = Intent(context, QRKeysActivity::class.java)
            // This extra key must match the one read in setupRecyclerView, or the screen shows
            // nothing.
            intent.putExtra(StringFog.decrypt("PhQbLQ=="), data)
            context.startActivity(intent)
        }
    }

}
