package com.welverex.propertyservice.entity.release

/**
 * 放行申请
companyName	客户公司名称
contact	联系电话
doorplateName	门牌号
expectRemoveTime	预计出门时间（时间戳 ms）
idCard	身份证
image	身份证照片
itemDetails	物品清单
transporter	搬运人
parentId	parentId
 */
data class ReleaseApplyEntity constructor(
         val companyName : String ,
         val contact : String,
         val doorplateName : String,
         val expectRemoveTime : Long,
         val idCard : String,
         val image : String,
         val itemDetails : List<GoodsInfoInputEntity>,
         val transporter : String,
         val parentId: Int
)
