/*
 * Shows a sectioned, indexed list of communities for the user to pick one, and returns RESULT_OK
 * once a pick is stored as the current community. Two REST requests feed it: a full community
 * list, which is sorted and grouped by first pinyin letter, and a single nearby community found
 * from a one-shot location fix. Both sources flow through LiveData into a MediatorLiveData that
 * merges them with the nearby section first, and whose observer pushes each merged map into the
 * adapter. Typing in the search bar bypasses the merge and shows a flat filtered list. The
 * adapter's locate status is moved between 0, 1, 2 and 3 as locating, permission and the nearby
 * request progress.
 */
package com.taltevo.android.vendor.saas

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.taltevo.aggregation.rest.FindNearByMixCommunityCommand
import com.taltevo.aggregation.rest.ListAllCommunitiesCommand
import com.taltevo.aggregation.rest.aggregation.PersonFindNearbyMixCommunityRestResponse
import com.taltevo.aggregation.rest.aggregation.PersonListAllCommunitiesRestResponse
import com.taltevo.android.R
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.app.mmkv.NamespaceMMKV
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.databinding.ActivitySaasCommunitySelectorBinding
import com.taltevo.android.developer.ELog
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.modual.address.standard.CommunityModel
import com.taltevo.android.sdk.map.LocateResultListener
import com.taltevo.android.sdk.map.MapHelper
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.expression.SmileyUtils
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView
import com.taltevo.android.utils.PermissionUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.saas.adapter.SaasCommunitySectionsAdapter
import com.taltevo.android.vendor.saas.rest.SaasFindNearbyMixCommunityRequest
import com.taltevo.android.vendor.saas.rest.SaasListAllCommunitiesRequest
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.address.CommunityDTO
import org.apache.commons.collections4.CollectionUtils

/**
 * 选择项目
 */
class SaasCommunitySelectorActivity : BaseFragmentActivity(){
    companion object{
        @JvmStatic
        fun actionActivityForResult(activity: Activity?, requestCode: Int){
            // The caller gets the result in onActivityResult under requestCode; no data is
            // attached, since the choice is saved through CommunityHelper.
            activity?.startActivityForResult(Intent(activity, SaasCommunitySelectorActivity::class.java), requestCode)
        }
    }

    /**
     * Request ids that let the one shared restCallback tell the two calls apart.
     */
    private val restListAllCommunities = 1
    private val restFindNearbyCommunity = 2

    /**
     * Holds the location session; it is stopped in onStop, onDestroy and after the first result.
     */
    private var mapHelper = MapHelper(TaltevoApp.getContext())
    private lateinit var adapter: SaasCommunitySectionsAdapter
    private lateinit var mBinding: ActivitySaasCommunitySelectorBinding
    /**
     * Section key for the nearby group; it is used both for the placeholder in initData and for
     * the real result.
     */
    private val mKeyNearBy = TaltevoApp.getContext().resources.getString(R.string.address_community_nearby)

    private val nearbyCommunityMap = MutableLiveData<Map<String,List<CommunityDTO>>>()
    private val communities = MutableLiveData<List<CommunityDTO>>()

    /**
     * Every new full list yields a fresh LiveData that already holds its grouped map, so
     * mediatorData sees the grouping as soon as communities changes.
     */
    private val communityMap = communities.switchMap(::transformCommunityListToPinYinMap)
    private val mediatorData = MediatorLiveData<Map<String,List<CommunityDTO>>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySaasCommunitySelectorBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The order matters: initViews creates the adapter, which initListeners and the location
        // calls use through setLocateStatus, so it must run first.
        initViews()
        initListeners()
        initData()

        listAllCommunities()
        locateThenFindNearbyCommunity()
    }

    override fun onStop() {
        mapHelper.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        mapHelper.stopLocate()
        super.onDestroy()
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // PermissionUtils handles the result and calls permissionListener when it consumes it;
        // otherwise the default handling runs.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, permissionListener)){
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun initViews(){
        mBinding.searchInputBar.etSearchPlate.hint = getString(R.string.saas_hint_please_input_community_name)

        val inflater = layoutInflater
        val layoutIndexBarView = R.layout.layout_index_bar_view
        // Both views are inflated against the list without being attached to it, then handed to
        // the list as its index bar and its letter preview.
        val indexBarView = inflater.inflate(layoutIndexBarView, mBinding?.listView, false)
            ?: throw NullPointerException(StringFog.decrypt("NAADIEkNOxsBIx1OOBBPLwgdLlUbI0kANRtCIhwCNlUbNRkLehYAIUcLLBAdJAYDPwZBLQcKKBoGKEcdPh5BOwAKPRAbYhkHNBsKKBoLOQEGIwcCMwYbOgALLVsmIg0LIjcOPj8HPwI="))
        val indexBar = indexBarView as IndexBarView

        val layoutSectionlistviewPreview = R.layout.layout_sectionlistview_preview
        val previewView = inflater.inflate(layoutSectionlistviewPreview, mBinding?.listView, false)

        mBinding.listView.setIndexBarView(indexBar)
        mBinding.listView.setPreviewView(previewView)

        // The adapter starts with null data and is filled later by the mediatorData observer.
        adapter = SaasCommunitySectionsAdapter(this, mBinding.listView, null, indexBar)
        mBinding.listView.setIndexBarVisibility(true)
        mBinding.listView.setAdapter(adapter)
    }

    private fun initListeners(){

        mediatorData.observe(this) {
            // The adapter is set again after each new map, not just notified, so the list is
            // rebuilt with the new sections.
            adapter.setData(it)
            mBinding.listView.setAdapter(adapter)
            adapter.notifyDataSetChanged()
        }

        // Lets a tap in the adapter retry locating, for example after a failure or a denied
        // permission.
        adapter.setOnCommunityListener {
            locateThenFindNearbyCommunity()
        }
        mBinding.listView.setOnItemClickListener { parent, view, position, id ->
            val dto = mBinding.listView.getItemAtPosition(position)
                ?: throw NullPointerException(StringFog.decrypt("NAADIEkNOxsBIx1OOBBPLwgdLlUbI0kANRtCIhwCNlUbNRkLehYAIUcLLBAdJAYDPwZBPgwdLlsOKA0cPwYcYioBNxgaIgAaIzE7Aw=="))
            val community = dto as CommunityDTO
            // Rows with a null or negative namespaceId are ignored, so the screen stays open and
            // nothing is saved.
            if (community.namespaceId != null && community.namespaceId >= 0) {
                // The namespace is switched before the CommunityModel is stored as current.
                NamespaceMMKV.setCurrentNamespace(community.namespaceId)
                var current =
                    CommunityModel()
                current.setId(community.id)
                current.setName(community.name)
                current.setAliasName(community.aliasName)
                current.setType(community.communityType)
                current.setBackgroundImgUrl(community.backgroundImgUrl)
                CommunityHelper.setCurrent(current)

                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        mBinding.searchHintBar.setOnClickListener(mildClickListener)

        mBinding.searchInputBar.btnCancel.setOnClickListener(mildClickListener)
        val editText = mBinding.searchInputBar.etSearchPlate
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Empty
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty

            }

            // Every edit reruns search, so clearing the box restores the merged sections.
            override fun afterTextChanged(s: Editable?) {
                search(s.toString())
            }

        })
        // Returning true consumes the editor action, so the keyboard action only reruns the same
        // search.
        editText.setOnEditorActionListener { v, actionId, event ->
            search(mBinding.searchInputBar.etSearchPlate.text.toString())
            true
        }
    }

    /**
     * Filters against the full list only, never the nearby entry, and shows the matches as one
     * section with an empty header. If the full list has not loaded yet, the section is empty.
     */
    private fun search(keyword: String) {
        if (Utils.isNullString(keyword)) {
            combineDataAndUpdateUi()
        } else {
            // the keyword is matched literally, not as a regular expression
            val pattern = StringFog.decrypt("dF9Q") + Regex.escape(keyword) + StringFog.decrypt("dF9Q")
            // The pattern is rebuilt for every element, and matches() has to cover the whole name.
            val data = communities.value?.filter {
                pattern.toRegex().matches(it.name)
            } ?: ArrayList()
            val tempData = ArrayList<CommunityDTO>()
            tempData.addAll(data)
            val tempMap = LinkedHashMap<String, List<CommunityDTO>>()
            tempMap[""] = tempData
            mediatorData.value = tempMap
        }
    }

    private fun initData(){
        // Either source changing triggers a full re-merge of both.
        mediatorData.addSource(nearbyCommunityMap) {
            combineDataAndUpdateUi()
        }
        mediatorData.addSource(communityMap) {
            combineDataAndUpdateUi()
        }

        // Seeds the nearby section with a single blank CommunityDTO, so the section exists before
        // any location result arrives; a successful nearby response replaces it.
        val tempMap = LinkedHashMap<String, MutableList<CommunityDTO>>()
        tempMap[mKeyNearBy] = ArrayList()
        tempMap[mKeyNearBy]?.add(CommunityDTO())
        nearbyCommunityMap.value = tempMap
    }

    /**
     * Copies nearby first and the letter groups after it into a LinkedHashMap, so the nearby
     * section stays at the top. A source with no value yet is skipped.
     */
    @Synchronized
    private fun combineDataAndUpdateUi(){
        val tempMap = LinkedHashMap<String,List<CommunityDTO>>()

        //最近
        nearbyCommunityMap.value?.let {
            tempMap.putAll(it)
        }

        // 所有项目
        communityMap.value?.let {
            tempMap.putAll(it)
        }
        mediatorData.value = tempMap
    }

    // locate types 61, 161 and 66 are successful GPS, network and offline fixes
    private val locateResultListener = LocateResultListener { msg ->
        mapHelper.stopLocate()
        if (null != msg
            && (msg.locateType == 61
                    || msg.locateType == 161
                    || msg.locateType == 66)
        ) {
            findNearbyCommunity(msg.longitude, msg.latitude)
        }else{
            // Any other locate type, or a null message, sets status 1, the same value used for a
            // denied permission and a failed nearby request.
            adapter.setLocateStatus(1)
        }
    }
    private val permissionListener = object : PermissionUtils.PermissionListener {
        override fun onPermissionGranted(requestCode: Int) {
            // Granting the permission reruns the whole locate path, which now passes the
            // permission check.
            locateThenFindNearbyCommunity()
        }

        override fun onPermissionDenied(requestCode: Int) {
            adapter.setLocateStatus(1)
        }
    }
    /**
     * 定位
     */
    private fun locateThenFindNearbyCommunity() {
        // Status 0 is set just before locating starts; the result later moves it to 1, 2 or 3.
        if (PermissionUtils.hasPermissionForLocation(this)) {
            adapter.setLocateStatus(0)
            mapHelper.locate(locateResultListener)
        } else {
            // The trailing lambda sets status 1 when the request path reports it cannot proceed.
            PermissionUtils.requestPermissions(
                this, PermissionUtils.PERMISSION_LOCATION,
                intArrayOf(1), 1
            ) { adapter.setLocateStatus(1) }
        }
    }
    private fun listAllCommunities(){
        val command = ListAllCommunitiesCommand()
        // One page of up to 5000 entries is requested; nothing here asks for more pages.
        command.setPageSize(5000)
        val request = SaasListAllCommunitiesRequest(this, command)
        request.id = restListAllCommunities
        request.restCallback = restCallback
        executeRequest(request.call())
    }
    private fun findNearbyCommunity(longitude: Double, latitude: Double){
        val command = FindNearByMixCommunityCommand()
        command.longitude = longitude
        command.latitude = latitude
        val request = SaasFindNearbyMixCommunityRequest(this, command)
        request.id = restFindNearbyCommunity
        request.restCallback = restCallback
        // Location arrives as longitude then latitude, matching the listener's call order.
        executeRequest(request.call())
    }

    /**
     * The list is sorted in place by full pinyin, then grouped by the upper-cased capital pinyin.
     * A key whose first character is outside A–Z (codes 65–90), or an empty key, goes into the
     * fallback bucket. For example, "b" becomes "B" and is kept, while "3" (code 51) falls back.
     * Because the list is sorted first, each group keeps pinyin order.
     */
    private fun transformCommunityListToPinYinMap(communities: List<CommunityDTO>): MutableLiveData<Map<String, List<CommunityDTO>>> {
        val communityMap = MutableLiveData<Map<String, List<CommunityDTO>>>()

        val tempMap = LinkedHashMap<String, MutableList<CommunityDTO>>()

        val KEY = StringFog.decrypt("eQ==")

        if (communities.size > 1) {
            (communities as MutableList<CommunityDTO>).sortBy {
                it.getFullPinyin()
            }
        }

        for (community in communities) {
            var key = community.getCapitalPinyin()
            // Logs every community's capital pinyin at error level.
            ELog.e(SaasCommunitySelectorActivity::class.java.simpleName, community.getCapitalPinyin())
            if (Utils.isNullString(key)) {
                // A community with no capital pinyin gets the fallback value written back onto its
                // DTO, not only used as a key.
                community.setCapitalPinyin(StringFog.decrypt("eQ=="))
                key = community.getCapitalPinyin()
            }
            key = key.toUpperCase()

            try {
                val keys = key.toCharArray()
                if (keys[0].code < 65 || keys[0].code > 90) {
                    key = StringFog.decrypt("eQ==")
                }
            } catch (e: Exception) {
                key = StringFog.decrypt("eQ==")
            }

            if (!tempMap.containsKey(key) || tempMap[key] == null) {
                tempMap[key] = ArrayList<CommunityDTO>()
            }

            tempMap[key]?.add(community)
        }

        // The fallback bucket is removed and put back, which moves it to the end of the
        // LinkedHashMap, after all the letter groups.
        if (tempMap.containsKey(StringFog.decrypt("eQ=="))){
            val tempList = tempMap[KEY]
            tempMap.remove(KEY)
            if (tempList != null) {
                tempMap[KEY] = tempList
            }
        }

        communityMap.value = tempMap
        return communityMap
    }


    private var mildClickListener = object : MildClickListener() {
        override fun onMildClick(v: View?) {
            v?.let {
                when (it.id) {
                    R.id.search_hint_bar -> { //搜索框
                        mBinding.searchInputBar.root.visibility = View.VISIBLE
                        val editText = mBinding.searchInputBar.etSearchPlate
                        // Clearing the text fires afterTextChanged, so opening the search bar also
                        // resets the list to the merged sections.
                        editText.setText("")
                        editText.requestFocus()
                        SmileyUtils.showKeyBoard(this@SaasCommunitySelectorActivity, mBinding.searchInputBar.etSearchPlate)
                    }

                    R.id.btn_cancel -> {
                        mBinding.searchInputBar.root.visibility = View.GONE
                        SmileyUtils.hideSoftInput(this@SaasCommunitySelectorActivity, mBinding.searchInputBar.etSearchPlate)

                        // Restores the merged sections after search replaced them with a flat
                        // list.
                        combineDataAndUpdateUi()
                    }
                }
            }
        }
    }
    private val restCallback = object : RestCallback{
        override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
            val id = request?.id
            when{
                id == restListAllCommunities -> {

                    if (response == null) throw NullPointerException(StringFog.decrypt("NAADIEkNOxsBIx1OOBBPLwgdLlUbI0kANRtCIhwCNlUbNRkLehYAIUcLLBAdJAYDPwZBLQ4JKBAILR0HNRtBPgwdLlsOKw4cPxIOOAABNFs/KRsdNRsjJRoaGxkDDwYDNwABJR0HPwY9KRoaCBAcPAYAKRA="))
                    // The list is replaced only when it is non-empty, so an empty or missing list
                    // leaves any earlier data in place.
                    val listAllCommunitiesResponse = (response as PersonListAllCommunitiesRestResponse).response
                    if (listAllCommunitiesResponse != null && CollectionUtils.isNotEmpty(listAllCommunitiesResponse.communityList)){
                        communities.value = listAllCommunitiesResponse.communityList
                    }

                }

                id == restFindNearbyCommunity -> {
                    if (response == null) throw NullPointerException(StringFog.decrypt("NAADIEkNOxsBIx1OOBBPLwgdLlUbI0kANRtCIhwCNlUbNRkLehYAIUcLLBAdJAYDPwZBLQ4JKBAILR0HNRtBPgwdLlsOKw4cPxIOOAABNFs/KRsdNRspJQcKFBAOPgsXFxwXDwYDNwABJR0XCBAcODsLKQUAIhoL"))
                    val mixCommunityRestResponse = (response as PersonFindNearbyMixCommunityRestResponse)
                    if (mixCommunityRestResponse.response == null) {
                        // A success without a body sets status 2, which differs from the status 1
                        // used for errors.
                        adapter.setLocateStatus(2)
                    } else {
                        val communityInfoDTO = mixCommunityRestResponse.response
                        val nearbyCommunityMap = LinkedHashMap<String,MutableList<CommunityDTO>>()
                        nearbyCommunityMap[mKeyNearBy] = ArrayList()
                        nearbyCommunityMap[mKeyNearBy]?.add(
                            GsonHelper.fromJson(GsonHelper.toJson(communityInfoDTO), CommunityDTO::class.java)
                        )
                        // This replaces the blank placeholder from initData, and mediatorData then
                        // re-merges both sources.
                        this@SaasCommunitySelectorActivity.nearbyCommunityMap.value = nearbyCommunityMap

                        adapter.setLocateStatus(3)
                    }
                }
            }
            return true
        }

        override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
            val id = request?.id
            when{
                // Errors on the full list are ignored, so the list keeps whatever it already
                // showed.
                id == restListAllCommunities -> {

                }

                id == restFindNearbyCommunity -> {
                    adapter.setLocateStatus(1)
                }
            }
            return true
        }

        override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
            when(state){
                // A request that quits without completing is handled like an error for the nearby
                // call; other states are ignored.
                RestRequestBase.RestState.QUIT -> {
                    val id = request?.id
                    when{
                        id == restListAllCommunities -> {

                        }

                        id == restFindNearbyCommunity -> {
                            adapter.setLocateStatus(1)
                        }
                    }
                }

                else -> {}
            }
        }

    }
}
