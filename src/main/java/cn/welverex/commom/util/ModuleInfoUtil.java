/*
 * Collects version info from each feature module by asking ARouter for the IVersionInfo service
 * registered under that module's VerService path. Modules whose service does not resolve are
 * skipped, so the list holds one entry per resolved service, in the order of the checks below.
 * Nothing is cached, and every call repeats all the lookups.
 */
package cn.welverex.commom.util;

import cn.welverex.lzm.common.service.entity.VersionInfo;
import cn.welverex.lzm.common.service.iservice.IVersionInfo;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class ModuleInfoUtil {
    /**
     * 获取所有模块信息
     */
    public static List<VersionInfo> getModuleInfo(){
        List<VersionInfo> verInfos = new ArrayList<>();
        // Each navigation call resolves the route and casts the result to IVersionInfo; a null
        // result means no service answered for that path.
        IVersionInfo biz = (IVersionInfo) ARouter.getInstance().build("/basebiz/VerService").navigation();
        IVersionInfo handl = (IVersionInfo) ARouter.getInstance().build("/express/VerService").navigation();
        IVersionInfo address = (IVersionInfo) ARouter.getInstance().build("/address/VerService").navigation();
        IVersionInfo ec = (IVersionInfo) ARouter.getInstance().build("/parking/VerService").navigation();
        IVersionInfo start = (IVersionInfo) ARouter.getInstance().build("/start/VerService").navigation();
        IVersionInfo web = (IVersionInfo) ARouter.getInstance().build("/web/VerService").navigation();
        IVersionInfo wifi = (IVersionInfo) ARouter.getInstance().build("/wifi/VerService").navigation();
        IVersionInfo expess = (IVersionInfo) ARouter.getInstance().build("/ec/VerService").navigation();
        IVersionInfo entr = (IVersionInfo) ARouter.getInstance().build("/entrance/VerService").navigation();
        IVersionInfo meetingRoom = (IVersionInfo) ARouter.getInstance().build("/meeting_room/VerService").navigation();
        IVersionInfo property = (IVersionInfo) ARouter.getInstance().build("/property/VerService").navigation();
        // The null checks keep absent modules out of the list instead of failing the whole call.
        // With every lookup missing, the method returns an empty list rather than null.
        if (biz != null) {
            verInfos.add(biz.getVerInfo());
        }
        if (handl != null) {
            verInfos.add(handl.getVerInfo());
        }
        if (address != null) {
            verInfos.add(address.getVerInfo());
        }
        if (ec != null) {
            verInfos.add(ec.getVerInfo());
        }
        if (start != null) {
            verInfos.add(start.getVerInfo());
        }
        if (web != null) {
            verInfos.add(web.getVerInfo());
        }
        if (wifi != null) {
            verInfos.add( wifi.getVerInfo());
        }
        if (expess != null) {
            verInfos.add(expess.getVerInfo());
        }
        if (entr != null) {
            verInfos.add(entr.getVerInfo());
        }
        if (meetingRoom != null) {
            verInfos.add(meetingRoom.getVerInfo());
        }
        if (property != null) {
            verInfos.add(property.getVerInfo());
        }
        return verInfos;
    }
}
