package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.databinding.AclinkActivitySearchKeyBinding
import com.taltevo.android.vendor.module.aclink.main.key.adapter.MyKeyAdapter
import com.taltevo.android.volley.vendor.tools.GsonHelper

/**
 * Searches my keys by door name: the keys are read page by page from the server, and the ones
 * whose door name holds the typed text are listed; a row opens the key's page.
 */
class SearchKeyActivity : BaseFragmentActivity() {

    private lateinit var binding: AclinkActivitySearchKeyBinding
    private val adapter = MyKeyAdapter(arrayListOf())
    private val allKeys = ArrayList<DoorAuthLiteDTO>()
    private var query = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AclinkActivitySearchKeyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            MyKeyDetailActivity.actionActivity(this, GsonHelper.toJson(adapter.getItem(position)), position)
        }
        binding.btnCancel.setOnClickListener { finish() }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String?): Boolean {
                search(text)
                return true
            }

            override fun onQueryTextChange(text: String?): Boolean {
                search(text)
                return true
            }
        })
        load(null)
    }

    private fun load(pageAnchor: Long?) {
        KeyDataRepository.listAesUserKeyByUser(this, pageAnchor).asLiveData().observe(this) { result ->
            val response = result.getOrNull()?.response ?: return@observe
            response.topAuths?.let { allKeys.addAll(it) }
            response.auths?.let { allKeys.addAll(it) }
            search(query)
            response.nextPageAnchor?.let { load(it) }
        }
    }

    private fun search(text: String?) {
        query = text?.trim() ?: ""
        adapter.setNewInstance(if (query.isEmpty()) ArrayList() else
            allKeys.filter { it.doorName?.contains(query, ignoreCase = true) == true }.toMutableList())
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, isTempAuth: Boolean) {
            context.startActivity(Intent(context, SearchKeyActivity::class.java).putExtra("isTempAuth", isTempAuth))
        }
    }
}
