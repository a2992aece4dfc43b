/*
 * Looks up a configuration value by integer key through the service at the ARouter path
 * /common/ConfigService. The service is kept in a static field once it has been found.
 */
package cn.welverex.commom.util;

import cn.welverex.lzm.common.service.iservice.IConfigService;

import com.alibaba.android.arouter.launcher.ARouter;

public class ConfigUtil {
    private static IConfigService configService;
    public static String getConfig(int configKey,boolean isRequired){
        if(configService==null){
            configService= (IConfigService) ARouter.getInstance().build("/common/ConfigService").navigation();
        }
        if(configService!=null){
            return configService.getConfig(configKey);
        }else {
            // With no service, a required key throws NullPointerException and an optional one
            // yields null. The lookup is tried again on the next call.
            if(isRequired){
                throw new NullPointerException("obtain service failed!!!!");
            }else {
                return null;
            }
        }
    }
}
