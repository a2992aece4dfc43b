package com.welverex.propertyservice.entity.release

import java.io.Serializable

/**
 * 物品清单：物品名字、规格
 */
class GoodsInfoInputEntity (
        var itemName : String ,
        var itemSpec : String
): Serializable
