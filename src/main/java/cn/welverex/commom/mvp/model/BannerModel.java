/*
 * Serves banner lists by position type. It asks the repository manager for the BannerService
 * Retrofit interface on each call and returns that service's Observable unchanged. The type is a
 * code such as BannerContract.Presenter.TYPE_SPLASH, which is 5.
 */
package cn.welverex.commom.mvp.model;

import cn.welverex.commom.mvp.contract.basebiz.BannerContract;
import cn.welverex.commom.mvp.model.service.BannerService;
import cn.welverex.lzm.common.service.entity.BannerInfoEntity;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class BannerModel extends BaseModel implements BannerContract.Model {
    @Inject
    public BannerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<BannerInfoEntity>> loadBanner(int type) {
        return mRepositoryManager.obtainRetrofitService(BannerService.class).loadBanner( type);
    }
}
