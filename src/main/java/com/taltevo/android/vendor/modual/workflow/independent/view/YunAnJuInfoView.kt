/*
 * Shows a workflow case that carries a security-alert record: a default case view is embedded at
 * the top, and either a resident panel or a visitor panel is filled from a JSON payload. Call
 * getView first to inflate the layout once; bindData calls it itself when needed, then binds the
 * embedded view, reads the case fields and posts a status event. The payload comes from the case's
 * entity list and is parsed into YunAnJu, and its personType picks setupResident or setupVisitor.
 * The visitor path opens the record screens and a full-screen image viewer, which uses the nested
 * ImageLoader.
 */
package com.taltevo.android.vendor.modual.workflow.independent.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.taltevo.aclink.rest.aclink.anjufang.AlarmLevel
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangRecordType
import com.taltevo.aclink.rest.aclink.anjufang.KuangShiPersonType
import com.taltevo.android.R
import com.taltevo.android.app.StringFog
import com.taltevo.android.developer.ELog
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.TintUtils
import com.taltevo.android.vendor.modual.workflow.event.FlowCaseStatusUpdatedEvent
import com.taltevo.android.vendor.modual.workflow.yunanju.OpenDoorRecordActivity
import com.taltevo.android.vendor.modual.workflow.yunanju.SnapshotActivity
import com.taltevo.android.vendor.modual.workflow.yunanju.YunAnJu
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.flow.FlowCaseBriefDTO
import com.taltevo.rest.flow.FlowCaseDetailDTOV2
import com.taltevo.rest.flow.FlowCaseEntity
import com.taltevo.rest.generalformv2.GeneralFormValueDTO
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupImageLoader

import java.io.File

import org.greenrobot.eventbus.EventBus

/**
 * Wraps DefaultCaseInfoView rather than subclassing it, and forwards binding and onDestroy to it.
 */
class YunAnJuInfoView(context: Context, bundle: Bundle) : BaseCaseInfoView(context, bundle) {

    /**
     * Both panels are lateinit and are only assigned inside getView, so any setup call must come
     * after the view has been inflated.
     */
    private lateinit var residentView: LinearLayout
    private lateinit var visitorView: LinearLayout

    /**
     * These four values are copied from whichever case DTO bindData receives; they keep their last
     * values if a later bind gets another type.
     */
    private var taskId: Long = 0
    private var namespaceId: Int = 0

    private var ownerType: String? = null
    private var ownerId: Long = 0

    /**
     * Built with the same context and bundle as this view, so it shares the arguments this view
     * was created with.
     */
    private val defaultCaseInfoView: DefaultCaseInfoView = DefaultCaseInfoView(context, bundle)

    override fun getView(): View {
        // Inflates only on the first call; later calls return the same container, so the
        // findViewById lookups below also run only once.
        if (mContainer == null) {
            mContainer = LayoutInflater.from(mContext).inflate(R.layout.view_work_flow_yun_an_ju_info, null) as ViewGroup
            val defaultCaseViewContainer = mContainer.findViewById<View>(R.id.default_case_view_container)
            // The default case view is inflated and added inside this layout's placeholder, which
            // puts its header above the alert panels.
            defaultCaseViewContainer.let { it as ViewGroup }.addView(defaultCaseInfoView.getView())
            // Clears only the bottom padding of the embedded content area and keeps the other
            // three sides, so it sits flush against what follows.
            defaultCaseInfoView.mContainer.findViewById<View>(R.id.content_container).apply {
                setPadding(paddingLeft, paddingTop, paddingRight, 0)
            }
            residentView = mContainer.findViewById<View>(R.id.stub_resident) as LinearLayout
            visitorView = mContainer.findViewById<View>(R.id.stub_visitor) as LinearLayout
        }
        return mContainer
    }

    /**
     * Unlike the setup methods, this accepts any object; only the two flow DTO types fill the
     * fields, and any other non-null type still binds the default view, then returns because the
     * entity list stays empty.
     */
    override fun bindData(data: Any?, form: GeneralFormValueDTO?) {
        if (mContainer == null) {
            getView()
        }
        // Returning here on null skips the default view's bind too, so nothing in either view
        // changes.
        data ?: return
        defaultCaseInfoView.bindData(data, form)
        // The default view's own content block is hidden after binding, because the alert panels
        // below take its place.
        defaultCaseInfoView.getView().findViewById<LinearLayout>(R.id.content_container).visibility = View.GONE
        var entities: List<FlowCaseEntity> = emptyList()
        when (data) {
            is FlowCaseBriefDTO -> {
                taskId = data.referId
                namespaceId = data.namespaceId
                ownerId = data.ownerId
                ownerType = data.ownerType
                entities = data.entities
                // The same event is posted for both DTO types, carrying the case id and status,
                // before the payload is even checked.
                EventBus.getDefault().post(FlowCaseStatusUpdatedEvent(data.id, data.status))
            }
            is FlowCaseDetailDTOV2 -> {
                taskId = data.referId
                namespaceId = data.namespaceId
                ownerId = data.ownerId
                ownerType = data.ownerType
                entities = data.entities
                EventBus.getDefault().post(FlowCaseStatusUpdatedEvent(data.id, data.status))
            }
        }
        // With no entities there is no payload to parse, so both alert panels keep whatever
        // visibility the layout gives them.
        if (entities.isEmpty()) {
            return
        }

        // The record payload is stored as JSON in the entity with the matching key
        val entity = entities.find { it.key ?: "" == StringFog.decrypt("PhQbLQ==") }
        // If no entity matches, entity?.value is null and the parse result decides the outcome; a
        // null result stops binding before any panel is touched.
        val dto = GsonHelper.fromJson(entity?.value, YunAnJu::class.java) ?: return
        ELog.d(StringFog.decrypt("LAMZ"), dto.toString())
        // A record with no personType is treated as CUSTOM, so it goes to the resident panel;
        // every other code goes to the visitor panel.
        val personType = dto.personType ?: KuangShiPersonType.CUSTOM.code
        if (personType == KuangShiPersonType.CUSTOM.code) {
            setupResident(dto)
        } else {
            setupVisitor(dto)
        }
    }

    /**
     * Shows the resident panel and hides the visitor panel, then fills name, level, times, rule
     * text, phone, device and record type.
     */
    private fun setupResident(data: YunAnJu) {
        residentView.visibility = View.VISIBLE
        visitorView.visibility = View.GONE
        getView().findViewById<TextView>(R.id.tv_name).text = data.name ?: ""
        val tvLevel = getView().findViewById<TextView>(R.id.tv_level)
        // A null level counts as LOW; any code that does not resolve to MIDDLE or HIGH also falls
        // to the else branch and gets the low style.
        when (AlarmLevel.fromCode(data.level ?: AlarmLevel.LOW.code)) {
            AlarmLevel.MIDDLE -> {
                tvLevel.text = StringFog.decrypt("vs3Cpcrgs+zG")
                tvLevel.setTextColor(Color.parseColor(StringFog.decrypt("eTNaDV9caQ==")))
                tvLevel.background = ContextCompat.getDrawable(mContext, R.drawable.aclink_admin_warning_status_medium_bg)
            }
            AlarmLevel.HIGH -> {
                tvLevel.text = StringFog.decrypt("s973pcrgs+zG")
                tvLevel.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_red))
                tvLevel.background = ContextCompat.getDrawable(mContext, R.drawable.aclink_admin_warning_status_high_bg)
            }
            else -> {
                tvLevel.text = StringFog.decrypt("vsjhpcrgs+zG")
                tvLevel.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_106))
                tvLevel.background = ContextCompat.getDrawable(mContext, R.drawable.aclink_admin_warning_status_low_bg)
            }
        }
        getView().findViewById<TextView>(R.id.tv_early_warning_time).text = data.alarmTime ?: ""
        getView().findViewById<TextView>(R.id.tv_recent_travel_time).text = data.recordTime ?: ""

        val tvRule = getView().findViewById<TextView>(R.id.tv_level_rule)
        // When levelRule is present it is placed between two fixed strings; when it is null the
        // whole row is hidden rather than shown empty.
        if (data.levelRule != null) {
            tvRule.text = StringFog.decrypt("strKqNThvP3YqfXGs9frpMTIv/zi") + data.levelRule +
                    StringFog.decrypt("v9HGqe/rv+joqvXEvs/Iq/3xv8nvpf7GstvfqdT7vP35q/L/vPvIquP9vP7ipMfev8j6")
        } else {
            tvRule.visibility = View.GONE
        }

        getView().findViewById<TextView>(R.id.tv_person_type).text = StringFog.decrypt("vsjgquHZ")
        val containerPhone = getView().findViewById<LinearLayout>(R.id.phone_container)
        val tvPhone = getView().findViewById<TextView>(R.id.tv_phone)
        val phone = data.phone ?: ""
        // An empty or null phone hides the whole phone container; otherwise the container keeps
        // its layout visibility and only the text is set.
        if (phone.isEmpty()) {
            containerPhone.visibility = View.GONE
        } else {
            tvPhone.text = data.phone ?: ""
        }
        getView().findViewById<TextView>(R.id.tv_device_name).text = data.deviceName ?: ""
        val tvIdType = getView().findViewById<TextView>(R.id.tv_id_type)
        // A null recordType defaults to QR, and every other type shares the second label.
        when (AnjufangRecordType.fromCode(data.recordType ?: AnjufangRecordType.QR.code)) {
            AnjufangRecordType.QR -> {
                tvIdType.text = StringFog.decrypt("vPzEq8nvv8nvpf7G")
            }
            else -> {
                tvIdType.text = StringFog.decrypt("vOTrqerhv9HbquP9vP7i")
            }
        }
    }

    /**
     * Mirrors setupResident's level styling, then splits on recordType: QR records show name and
     * phone, and other types show a face id and photo.
     */
    private fun setupVisitor(data: YunAnJu) {
        residentView.visibility = View.GONE
        visitorView.visibility = View.VISIBLE
        val tvVisitorLevel = getView().findViewById<TextView>(R.id.tv_visitor_level)
        when (AlarmLevel.fromCode(data.level ?: AlarmLevel.LOW.code)) {
            AlarmLevel.MIDDLE -> {
                tvVisitorLevel.text = StringFog.decrypt("vs3Cpcrgs+zG")
                tvVisitorLevel.setTextColor(Color.parseColor(StringFog.decrypt("eTNaDV9caQ==")))
                tvVisitorLevel.background = ContextCompat.getDrawable(mContext, R.drawable.aclink_admin_warning_status_medium_bg)
            }
            AlarmLevel.HIGH -> {
                tvVisitorLevel.text = StringFog.decrypt("s973pcrgs+zG")
                tvVisitorLevel.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_red))
                tvVisitorLevel.background = ContextCompat.getDrawable(mContext, R.drawable.aclink_admin_warning_status_high_bg)
            }
            else -> {
                tvVisitorLevel.text = StringFog.decrypt("vsjhpcrgs+zG")
                tvVisitorLevel.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_106))
                tvVisitorLevel.background = ContextCompat.getDrawable(mContext, R.drawable.aclink_admin_warning_status_low_bg)
            }
        }
        val trName = getView().findViewById<TableRow>(R.id.tr_visitor_name)
        val tvName = getView().findViewById<TextView>(R.id.tv_visitor_name)
        val trPhone = getView().findViewById<TableRow>(R.id.tr_visitor_phone)
        val tvPhone = getView().findViewById<TextView>(R.id.tv_visitor_phone)
        val trFaceId = getView().findViewById<TableRow>(R.id.tr_visitor_face_id)
        val tvFaceId = getView().findViewById<TextView>(R.id.tv_visitor_face_id)
        val ivPhoto = getView().findViewById<ImageView>(R.id.iv_visitor_photo)
        val tvVisitorIdType = getView().findViewById<TextView>(R.id.tv_visitor_id_type)
        val tvVisitorRecord = getView().findViewById<TextView>(R.id.tv_visitor_record)
        // Tints the trailing arrow with a color resource at runtime, so one drawable serves both
        // record links.
        tvVisitorRecord.setCompoundDrawablesWithIntrinsicBounds(null, null, TintUtils.tintDrawableRes(tvVisitorRecord.context,
                R.drawable.ic_navigation_next, R.color.sdk_color_134), null)
        when (AnjufangRecordType.fromCode(data.recordType ?: AnjufangRecordType.QR.code)) {
            AnjufangRecordType.QR -> {
                tvVisitorIdType.text = StringFog.decrypt("vPzEq8nvv8nvpf7G")
                tvName.text = data.name ?: ""
                val phone = data.phone ?: ""
                if (phone.isEmpty()) {
                    trPhone.visibility = View.GONE
                } else {
                    tvPhone.text = data.phone ?: ""
                }
                // Each branch sets the visibility of every row it uses both ways, so rebinding
                // with a different record type does not leave rows from the previous bind showing.
                trFaceId.visibility = View.GONE
                trName.visibility = View.VISIBLE
                // Same test as above: a record with phone "" hides the row, and any non-empty
                // phone shows it.
                trPhone.visibility = if (phone.isEmpty()) View.GONE else View.VISIBLE
                ivPhoto.visibility = View.GONE
                tvVisitorRecord.text = StringFog.decrypt("vOrKq/Xlv8nvpf7GstvfqdT7")
                tvVisitorRecord.setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View?) {
                        OpenDoorRecordActivity.actionActivity(mContext)
                    }
                })
            }
            else -> {
                // photoId is printed with toString; a null id shows an empty row, and the row
                // itself stays visible.
                tvFaceId.text = data.photoId?.toString() ?: ""
                trFaceId.visibility = View.VISIBLE
                tvVisitorIdType.text = StringFog.decrypt("vOTrqerhv9HbquP9vP7i")
                trName.visibility = View.GONE
                trPhone.visibility = View.GONE
                ivPhoto.visibility = View.VISIBLE
                // A null imgUrl is loaded as an empty string, which shows the error drawable.
                // RESOURCE caches the decoded, cropped result on disk, and RGB_565 uses 2 bytes
                // per pixel instead of 4.
                Glide.with(ivPhoto)
                        .load(data.imgUrl ?: "")
                        .apply(RequestOptions()
                                .placeholder(R.drawable.default_bg)
                                .error(R.drawable.default_bg)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .centerCrop()
                                .format(DecodeFormat.PREFER_RGB_565))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(ivPhoto)
                // The viewer opens from ivPhoto, so its transition starts from that thumbnail, and
                // it loads the full image through ImageLoader.
                ivPhoto.setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View?) {
                        XPopup.Builder(mContext)
                                .asImageViewer(ivPhoto, data.imgUrl ?: "", ImageLoader())
                                .isShowSaveButton(true)
                                .show()
                    }
                })
                tvVisitorRecord.text = StringFog.decrypt("vffWqe7VvOrKq/XlvP/8quLjstvfqdT7")
                // Passes the record's id, so the snapshot screen opens for this specific alert.
                tvVisitorRecord.setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View?) {
                        SnapshotActivity.actionActivity(mContext, data.id)
                    }
                })
            }
        }
    }

    /**
     * The embedded view is not a separate component, so its cleanup only runs when this view's
     * onDestroy runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        defaultCaseInfoView.onDestroy()
    }

    /**
     * The image loader for the XPopup viewer: it loads the on-screen image and fetches the file
     * used by the save button.
     */
    class ImageLoader : XPopupImageLoader {
        /**
         * SIZE_ORIGINAL skips downsizing to the ImageView's size, so the viewer can zoom into
         * full-resolution pixels.
         */
        override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
            Glide.with(imageView)
                    .load(uri)
                    .apply(RequestOptions()
                            .placeholder(R.drawable.uikit_default_icon)
                            .override(Target.SIZE_ORIGINAL))
                    .into(imageView)
        }

        /**
         * Returns null on failure, so a failed download simply yields no file.
         */
        override fun getImageFile(context: Context, uri: Any): File? {
            return try {
                // submit().get() blocks the calling thread until Glide has downloaded or cached
                // the file, so this must not be called on the main thread.
                Glide.with(context).downloadOnly().load(uri).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
