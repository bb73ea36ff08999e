package com.taltevo.android.vendor.modual.workflow.yunanju

import com.taltevo.aclink.rest.aclink.anjufang.AlarmLevel
import com.taltevo.aclink.rest.aclink.anjufang.KuangShiPersonType
import com.taltevo.android.app.StringFog

data class  YunAnJu (
    var ownerType: Byte = 0,
    var recordTime: String? = "",
    var namespaceId: Int = 0,
    var phone: String? = "",
    var level: Byte? = AlarmLevel.LOW.code,
    var recordType: Byte? = 0,
    var alarmTime: String? = "",
    var name: String? = "",
    var id: Long = 0L,
    var ownerId: Long = 0L,
    var personType: Byte? = KuangShiPersonType.CUSTOM.code,
    var deviceName: String? = "",
    var photoId: Long?,
    var imgUrl:String?,
    var levelRule: Int?,
) {

    override fun toString(): String {
        return StringFog.decrypt("") + ownerType + StringFog.decrypt("") + recordTime +
        StringFog.decrypt("") + namespaceId + StringFog.decrypt("") + phone + StringFog.decrypt("") + level +
                StringFog.decrypt("") + recordType +StringFog.decrypt("") + alarmTime +StringFog.decrypt("") + name+ StringFog.decrypt("") + id +StringFog.decrypt("") + ownerId+StringFog.decrypt("") + personType +   StringFog.decrypt("") + deviceName +StringFog.decrypt("") + photoId+ StringFog.decrypt("") + imgUrl +StringFog.decrypt("") + levelRule + ")"
    }
}
