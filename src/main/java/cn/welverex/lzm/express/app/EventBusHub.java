/*
 * Builds EventBus tag strings by joining path segments, so posters and subscribers share one
 * constant.
 */
package cn.welverex.lzm.express.app;

/**
 * EventBus 分发中心
 */
public interface EventBusHub {
  String APP = "app/";

  String EXPRESS = "express/";

  String LIST = "ExpressListActivity";

  String COMPANY = "ExpressCompanyActivity/";

  String CANCEL = "cancel";

  String SELECT = "select";

  String TAG_CHECKOUT_CANCEL = APP + EXPRESS + LIST + CANCEL;

  /**
   * Resolves to "app/express/ExpressCompanyActivity/select".
   */
  String TAG_SELECT_COMPANY = APP + EXPRESS + COMPANY + SELECT;
}
