package com.taltevo.android.vendor.saas

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.taltevo.aggregation.rest.FindNearByMixCommunityCommand
import com.taltevo.aggregation.rest.UserAuthAddressDTO
import com.taltevo.aggregation.rest.UserAuthAddressType
import com.taltevo.aggregation.rest.aggregation.PersonFindNearbyMixCommunityRestResponse
import com.taltevo.aggregation.rest.aggregation.PersonListUserOrganizationRestResponse
import com.taltevo.android.R
import com.taltevo.android.annotation.Router
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.StringFog
import com.taltevo.android.app.mmkv.AppMMKV
import com.taltevo.android.app.mmkv.NamespaceMMKV
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.databinding.ActivitySaasAddressSelectorBinding
import com.taltevo.android.modual.address.standard.AddressHelper
import com.taltevo.android.modual.address.standard.AddressModel
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.modual.address.standard.CommunityModel
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.map.LocationMsg
import com.taltevo.android.sdk.map.MapHelper
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.sdk.widget.expression.SmileyUtils
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.utils.PermissionUtils
import com.taltevo.android.utils.UrlUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.main.MainActivity
import com.taltevo.android.vendor.saas.itembinder.CommunityInfoItemBinder
import com.taltevo.android.vendor.saas.itembinder.CommunityItemBinder
import com.taltevo.android.vendor.saas.itembinder.SectionItemBinder
import com.taltevo.android.vendor.saas.itembinder.UserAuthAddressItemBinder
import com.taltevo.android.vendor.saas.mmkv.SaasMMKV
import com.taltevo.android.vendor.saas.model.Section
import com.taltevo.android.vendor.saas.rest.SaasFindNearbyMixCommunityRequest
import com.taltevo.android.vendor.saas.rest.SaasGetAggregationUserVisitRequest
import com.taltevo.android.vendor.saas.rest.SaasListUserOrganizationRequest
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.community.CommunityInfoDTO
import com.taltevo.rest.user.AddressUserType
import com.taltevo.rest.user.AggregationUserVisitDTO
import com.taltevo.rest.user.GetAggregationUserVisitCommand
import com.taltevo.rest.user.GetAggregationUserVisitRestResponse

@Router(value = ["saas/address"], stringParams = ["displayName"])
class SaasAddressSelectorActivity : BaseFragmentActivity() {

    private lateinit var mBinding: ActivitySaasAddressSelectorBinding

    private lateinit var uiProgress: UiProgress
    private val REST_LIST_USER_ADDRESSES = 1
    private val REST_FIND_NEARBY_COMMUNITY = 3
    private val REST_GET_AGGREGATION_USER_VISIT = 4

    private val REQUEST_COMMUNITY = 1

    private val mAdapter = BaseBinderAdapter()

    private val mUserAddressData = MutableLiveData<List<Any>>()
    private val nearByAddress = mutableListOf<Any>()
    private val mLiveDataNearby = MutableLiveData<List<Any>>()
    private val mAggregationUserVisit = MutableLiveData<List<AggregationUserVisitDTO>>()

    private val mListData = MediatorLiveData<List<Any>>()

    private val mapHelper = MapHelper(TaltevoApp.getContext())

    private var mTitle = ""
    private var mKeyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySaasAddressSelectorBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        parseArguments()
        initViews()
        initListeners()
        initData()
        getLocation()
        listUserAddresses()
        getAggregationUserVisit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_COMMUNITY && resultCode == RESULT_OK) {
            returnResult()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.onRequestPermissionResult(
            requestCode,
            permissions,
            grantResults,
            object : PermissionUtils.PermissionListener {
                override fun onPermissionGranted(requestCode: Int) {
                    getLocation()
                }

                override fun onPermissionDenied(requestCode: Int) {

                }

            })
    }

    override fun onStop() {
        mapHelper.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        mapHelper.stopLocate()
        super.onDestroy()
    }

    private fun parseArguments() {
        mTitle = intent?.getStringExtra(StringFog.decrypt("")) ?: ""
    }

    private fun initViews() {
        if (!Utils.isNullString(mTitle)) {
            setTitle(mTitle)
        }

        uiProgress = UiProgress(this, uiProgressCallback)
        uiProgress.attach(mBinding.rootLayout, mBinding.layoutContent)
        // adjust zOrder
        mBinding.root.apply {
            removeView(mBinding.tvVisitorModeInEmptyView)
            addView(mBinding.tvVisitorModeInEmptyView)
        }
        uiProgress.loading()

        mAdapter.addItemBinder(
            Section::class.java,
            SectionItemBinder()
        ).addItemBinder(
            UserAuthAddressDTO::class.java,
            UserAuthAddressItemBinder(object : UserAuthAddressItemBinder.OnClickListener{
                override fun onClick(data: UserAuthAddressDTO) {
                    if (checkNamespace(data.namespaceId)) {
                        NamespaceMMKV.setCurrentNamespace(data.namespaceId)

                        data.userAuthAddressType?.let {
                            val addressModel = AddressModel()
                            if (it == UserAuthAddressType.FAMILY.code) {
                                addressModel.apply {
                                    id = data.id
                                    avatarUrl = data.avatarUrl
                                    name = data.name
                                    aliasName = data.displayName
                                    type = AddressUserType.FAMILY.code
                                }
                                AddressHelper.setCurrent(addressModel)
                            } else if (it == UserAuthAddressType.ORGANIZATION.code) {
                                addressModel.apply {
                                    id = data.id
                                    avatarUrl = data.avatarUrl
                                    name = data.name
                                    aliasName = data.displayName
                                    type = AddressUserType.ORGANIZATION.code
                                    data.status?.let { status = it }
                                    data.workPlatformFlag?.let { workplatformFlag = it }
                                }
                                WorkbenchHelper.setCurrent(addressModel)
                                AddressHelper.setCurrent(addressModel)
                            }
                        }

                        CommunityModel().apply {
                            id = data.communityId
                            name = data.communityName
                            aliasName = data.communityAliasName
                            type = data.communityType
                        }.run {
                            CommunityHelper.setCurrent(this)
                        }

                        returnResult()
                    }
                }
            })
        ).addItemBinder(
            AggregationUserVisitDTO::class.java,
            CommunityItemBinder(object : CommunityItemBinder.OnClickListener {
                override fun onClick(data: AggregationUserVisitDTO) {
                    if (checkNamespace(data.namespaceId)) {
                        NamespaceMMKV.setCurrentNamespace(data.namespaceId)

                        val communityModel = CommunityModel()
                        data.communityDTO?.apply {
                            communityModel.id = id
                            communityModel.name = name
                            communityModel.aliasName = aliasName
                            communityModel.type = communityType
                            communityModel.backgroundImgUrl = backgroundImgUrl
                        }

                        CommunityHelper.setCurrent(communityModel)
                        returnResult()
                    }
                }
            })
        ).addItemBinder(
            CommunityInfoDTO::class.java,
            CommunityInfoItemBinder(object : CommunityInfoItemBinder.OnClickListener {
                override fun onClick(data: CommunityInfoDTO) {
                    if (checkNamespace(data.namespaceId)) {
                        NamespaceMMKV.setCurrentNamespace(data.namespaceId)

                        val communityModel = CommunityModel()
                        data.apply {
                            communityModel.id = id
                            communityModel.name = name
                            communityModel.aliasName = aliasName
                            communityModel.type = communityType
                            communityModel.backgroundImgUrl = backgroundImgUrl
                        }

                        CommunityHelper.setCurrent(communityModel)
                        returnResult()
                    }
                }
            })
        )
        mBinding.recyclerview.apply {
            layoutManager = LinearLayoutManager(this@SaasAddressSelectorActivity)
            adapter = mAdapter
        }
        mBinding.searchInputBar.etSearchPlate.hint = getString(R.string.saas_hint_please_input_company_name)
    }

    private fun initListeners() {
        mBinding.btnAuth.setOnClickListener(mildClickListener)
        mBinding.tvVisitorMode.setOnClickListener(mildClickListener)
        mBinding.tvVisitorModeInEmptyView.setOnClickListener(mildClickListener)
        mBinding.searchHintBar.setOnClickListener(mildClickListener)
        mBinding.searchInputBar.btnCancel.setOnClickListener(mildClickListener)

        mBinding.searchInputBar.etSearchPlate.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    search(s.toString())
                }

            })
            setOnEditorActionListener { _, _, _ ->
                search(mBinding.searchInputBar.etSearchPlate.text.toString())
                true
            }
        }

        mListData.observe(this) { items ->
            mAdapter.setList(items)
        }
    }

    private fun initData() {
        mListData.addSource(mUserAddressData) {
            combineData()
        }
        mListData.addSource(mLiveDataNearby) {
            combineData()
        }
        mListData.addSource(mAggregationUserVisit) {
            combineData()
        }
    }

    private fun combineData() {
        val acc = mutableListOf<Any>()
        // the keyword is matched literally
        val regex = if (Utils.isNullString(mKeyword)) null else Regex(StringFog.decrypt("") + Regex.escape(mKeyword) + StringFog.decrypt(""))
        val addressIdList = mutableListOf<Long>()

        // 公司
        mUserAddressData.value?.let {
            if (regex == null) {
                acc.addAll(it)
            } else {
                val filterList = it.filter { element ->
                    when (element) {
                        is Section -> {
                            true
                        }
                        is UserAuthAddressDTO -> {
                            element.name?.matches(regex) == true
                            ||
                            element.displayName?.matches(regex) == true
                        }
                        else -> {
                            false
                        }
                    }
                }
                acc.addAll(filterList)
            }
            it.forEach { element ->
                if (element is UserAuthAddressDTO) {
                    if (!addressIdList.contains(element.communityId)) {
                        addressIdList.add(element.communityId!!)
                    }
                }
            }
        }

        // 最近使用的公司
        mAggregationUserVisit.value?.let {
            if (regex == null) {
                acc.addAll(it)
            } else {
                val filterList = it.filter { element ->
                    element.communityDTO?.aliasName?.matches(regex) == true
                    ||
                    element.communityDTO?.name?.matches(regex) == true
                }
                acc.addAll(filterList)
            }
            it.forEach { element ->
                if (element.communityId != null) {
                    if (!addressIdList.contains(element.communityId)) {
                        addressIdList.add(element.communityId!!)
                    }
                }
            }
        }

        // 如果只有section，则全部清空
        if (acc.size == 1 && acc[0] is Section) {
            acc.clear()
        }

        // 当前位置附近的公司
        mLiveDataNearby.value?.let {
            // 排除已添到列表中的公司
            val removeDuplicationList = it.filter { element ->
                if (element is CommunityInfoDTO) {
                    !addressIdList.contains(element.id)
                } else {
                    true
                }
            }

            val filterList = if (regex == null) {
                // no-op
                removeDuplicationList
            } else {
                removeDuplicationList.filter { element ->
                    when (element) {
                        is Section -> {
                            true
                        }
                        is CommunityInfoDTO -> {
                            element.name?.matches(regex) == true
                            ||
                            element.aliasName?.matches(regex) == true
                        }
                        else -> {
                            false
                        }
                    }
                }
            }
            // 至少要包含一个非Section元素，否则为空
            if (filterList.size > 1) {
                acc.addAll(filterList)
            }
        }

        mListData.value = acc
    }

    private fun checkNamespace(namespaceId: Int?): Boolean {
        return if (namespaceId == null || namespaceId < 0) {
            TopTip.Param().apply {
                style = 1
                message = getString(R.string.saas_date_error)
            }.run {
                TopTip.show(this@SaasAddressSelectorActivity, this)
            }
            false
        } else {
            true
        }
    }

    private fun getLocation() {
        if (PermissionUtils.hasPermissionForLocation(this)) {
            mapHelper.locate { t ->
                mapHelper.stopLocate()
                findNearbyCommunity(t)
            }
        } else {
            PermissionUtils.requestPermissions(
                this,
                PermissionUtils.PERMISSION_LOCATION,
                intArrayOf(1),
                1
            ) { }
        }
    }

    private fun returnResult() {
        if (AppMMKV.mMMKV.decodeBool(StringFog.decrypt(""), true)) {
            setResult(RESULT_OK)
            finish()
        } else {
            AppMMKV.mMMKV.encode(StringFog.decrypt(""), true)
            Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(StringFog.decrypt(""), true)
            }.run {
                startActivity(this)
            }
        }
    }

    private fun search(input: String?) {
        mKeyword = input ?: ""
        combineData()
    }

    private val mildClickListener = object : MildClickListener() {
        override fun onMildClick(v: View?) {
            v?.let {
                when(it.id) {
                    R.id.btn_auth -> {
                        redirectAddressIdentification()
                    }
                    R.id.tv_visitor_mode, R.id.tv_visitor_mode_in_empty_view -> {
                        SaasCommunitySelectorActivity.actionActivityForResult(
                            this@SaasAddressSelectorActivity,
                            REQUEST_COMMUNITY
                        )
                    }
                    R.id.search_hint_bar -> {
                        mBinding.searchInputBar.apply {
                            root.visibility = View.VISIBLE
                            etSearchPlate.apply {
                                setText("")
                                requestFocus()
                            }
                            SmileyUtils.showKeyBoard(this@SaasAddressSelectorActivity, mBinding.searchInputBar.etSearchPlate)
                        }
                    }
                    R.id.btn_cancel -> {
                        mBinding.searchInputBar.root.visibility = View.GONE
                        SmileyUtils.hideSoftInput(this@SaasAddressSelectorActivity, mBinding.searchInputBar.etSearchPlate)
                        mKeyword = ""
                        combineData()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun redirectAddressIdentification() {
        var host = StaticUtils.getLocalServerBase()
        if (host.endsWith('/')) {
            host = host.substring(0, host.length - 1)
        }
        val url = host + StringFog.decrypt("")
        val params = linkedMapOf<String, String>()
        params[StringFog.decrypt("")] = SaasMMKV.getLoginToke()
        val redirectUrl = UrlUtils.appendParameters(url, params)
        UrlHandler.redirect(this, redirectUrl)
    }

    private val uiProgressCallback = object : UiProgress.Callback{
        override fun todoAfterEmpty() {
            redirectAddressIdentification()
        }

        override fun todoAfterError() {
            uiProgress.loading()
            listUserAddresses()
        }

        override fun todoAfterNetworkBlocked() {
            listUserAddresses()
        }
    }

    private fun listUserAddresses() {
        val request = SaasListUserOrganizationRequest(this)
        request.setId(REST_LIST_USER_ADDRESSES)
        request.setRestCallback(restCallback)
        executeRequest(request.call())
    }

    private fun findNearbyCommunity(t: LocationMsg) {
        val command = FindNearByMixCommunityCommand()
        command.longitude = t.longitude
        command.latitude = t.latitude
        val request = SaasFindNearbyMixCommunityRequest(this, command)
        request.setId(REST_FIND_NEARBY_COMMUNITY)
        request.setRestCallback(restCallback)
        executeRequest(request.call())
    }

    private fun getAggregationUserVisit() {
        val command = GetAggregationUserVisitCommand()
        command.personId = SaasMMKV.getUid()
        val request = SaasGetAggregationUserVisitRequest(this, command)
        request.setId(REST_GET_AGGREGATION_USER_VISIT)
        request.setRestCallback(restCallback)
        executeRequest(request.call())
    }

    private val restCallback = object : RestCallback {
        override fun onRestComplete(
            request: RestRequestBase?,
            response: RestResponseBase?
        ): Boolean {
            when (request?.id) {
                REST_LIST_USER_ADDRESSES -> {
                    val userOrganizations = ((response ?: throw NullPointerException(
                        StringFog.decrypt("")
                    )) as PersonListUserOrganizationRestResponse).response?.authAddresss
                    if (userOrganizations != null && userOrganizations.isNotEmpty()) {
                        val userOrganizationsWithSection = mutableListOf<Any>().apply {
                            add(Section(getString(R.string.saas_commonly_used)))
                            addAll(userOrganizations)
                        }
                        mUserAddressData.value = userOrganizationsWithSection
                        uiProgress.loadingSuccess()
                    } else {
                        uiProgress.loadingSuccessButEmpty(-1, getString(R.string.saas_msg_address_empty), getString(R.string.saas_goto_authentication))
                        mBinding.tvVisitorModeInEmptyView.visibility = View.VISIBLE
                    }

                }
                REST_FIND_NEARBY_COMMUNITY -> {
                    // clear
                    nearByAddress.clear()

                    val aggregationFindNearbyMixCommunityDTO = ((response ?: throw NullPointerException(
                        StringFog.decrypt("")
                    )) as PersonFindNearbyMixCommunityRestResponse).response
                    aggregationFindNearbyMixCommunityDTO?.apply {
                        nearByAddress.add(Section(getString(R.string.nearby)))
                        nearByAddress.add(this)
                    }

                    mLiveDataNearby.value = nearByAddress
                }
                REST_GET_AGGREGATION_USER_VISIT  -> {
                    ((response ?: throw NullPointerException(
                        StringFog.decrypt("")
                    )) as GetAggregationUserVisitRestResponse).response.apply {
                        mAggregationUserVisit.value = userVisits
                    }
                }

            }
            return true
        }

        override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
            when(request?.id) {
                REST_LIST_USER_ADDRESSES -> {
                    uiProgress.apiError()
                }
            }
            return true
        }

        override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
            when(state) {
                RestRequestBase.RestState.QUIT -> {
                    when(request?.id) {
                        REST_LIST_USER_ADDRESSES -> {
                            uiProgress.networkblocked()
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
