/*
 * Declares paged goods loading. The presenter forwards type, page and page size to the model,
 * whose Observable yields a typed ListResponse. The view has an onRequesting callback and an
 * onGoodsList callback, which carries that response with a success flag and a message.
 */
package cn.welverex.commom.mvp.contract.ec;

import cn.welverex.lzm.common.service.entity.ListResponse;
import cn.welverex.lzm.common.service.entity.ec.GoodsInfoEntity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface GoodsContract {
    interface View extends IView {
        void onRequesting();
        void onGoodsList(boolean isSuccess, ListResponse<GoodsInfoEntity> data, String message);
    }

    interface Model extends IModel {
        Observable<ListResponse<GoodsInfoEntity>> loadGoods(int type, int page, int pageSize);
    }

    interface Presenter extends IPresenter {
        void loadGoods(int type, int page, int pageSize);
    }
}
