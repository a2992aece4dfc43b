/*
 * Fills ExpressPostPresenter's addressService by asking ARouter for the service registered under
 * "/address/service/AddressService" and casting it to IAddressService; ExpressPostPresenter's
 * constructor triggers this through ARouter inject(this).
 */
package cn.welverex.lzm.express.mvp.presenter;

import cn.welverex.lzm.common.service.iservice.IAddressService;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExpressPostPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExpressPostPresenter substitute = (ExpressPostPresenter)target;
    // The cast throws ClassCastException if the route resolves to an object of another type.
    substitute.addressService = (IAddressService) ARouter.getInstance().build("/address/service/AddressService").navigation();
  }
}
