/*
 * Relative endpoint paths for the express feature, kept as compile-time constants so
 * ExpressPostService can use them directly in its Retrofit annotations.
 */
package cn.welverex.lzm.express.mvp.model.api;

public interface Api {


      String getExpressCompany = "business/v1/express/companies/options";
      /**
       * 物品类型
       */
      String expressItemTypeUrl = "business/v1/express/itemTypes/options";
      /**
       * 测试价格
       */
      String expressEvaluateUrl = "business/v2/express/orders/preview";
      /**
       * 用户授权
       */
      String expressAuthUrl = "business/v1/express/auth";
      /**
       * 创建订单
       */
      String expressMakeOrderUrl = "business/v2/express/orders";
}
