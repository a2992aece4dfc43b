/*
 * Asks MiscService whether an upgrade exists for a given app type, version name and version code,
 * and returns that Observable unchanged.
 */
package cn.welverex.basebiz.mvp.model;

import cn.welverex.basebiz.mvp.contract.VersionContract;
import cn.welverex.commom.entity.Update;
import cn.welverex.commom.mvp.model.api.MiscService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

public class VersionModel extends BaseModel implements VersionContract.Model {

    /**
     * This is a public constant, but checkUpgrade does not read it and takes appType only from its
     * caller.
     */
    public static final int ANDROID = 11;

    @Inject
    public VersionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Update> checkUpgrade(int appType, String version, int code) {
        return mRepositoryManager.obtainRetrofitService(MiscService.class).checkUpgrade(appType, version, code);
    }
}
