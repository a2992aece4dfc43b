/*
 * Declares the rent MVP flow for browsing rentable goods, viewing rent records, submitting a rent
 * and loading companies. The model returns typed observables, and the view receives one
 * success-flagged callback per request with its data and a message.
 */
package com.welverex.propertyservice.mvp.contract;

import cn.welverex.commom.entity.ItemCompany;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.welverex.propertyservice.entity.rent.RentGoodsDetailEntity;
import com.welverex.propertyservice.entity.rent.RentGoodsEntity;
import com.welverex.propertyservice.entity.rent.RentRecordDetailEntity;
import com.welverex.propertyservice.entity.rent.RentRecordEntity;
import com.welverex.propertyservice.entity.rent.RentSuccessEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RentContract {

  interface View extends IView {

    default void onRentGoodsList(boolean isSuccess, ListResponse<RentGoodsEntity> data, String msg){}

    default void onRentGoodsDetail(boolean isSuccess, RentGoodsDetailEntity detailEntity, String msg){}

    default void onRentRecordList(boolean isSuccess, ListResponse<RentRecordEntity> data, String msg){}

    default void onRentRecordDetail(boolean isSuccess, RentRecordDetailEntity detailEntity, String msg){}

    default void onRentSubmit(boolean isSuccess, RentSuccessEntity data, String msg){}

    /**
     * Unlike the other callbacks, this one has no default body, so every class implementing this
     * View must provide it.
     */
    void onCompanyStatus(boolean isSuccess, List<ItemCompany> data, String msg);
  }

  interface Model extends IModel {

    /**
     * pageNum and pageSize are passed unchanged to the service; parameter annotations declared
     * here do not carry over to RentModel's overriding method.
     */
    Observable<ListResponse<RentGoodsEntity>> loadRentGoodsList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    Observable<RentGoodsDetailEntity> loadRentGoodsDetail(@Path("goodsId") int goodsId);

    Observable<ListResponse<RentRecordEntity>> loadRentRecordList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    Observable<RentRecordDetailEntity> loadRentRecordDetail(@Path("recordId") int recordId);

    /**
     * Takes only the goods id; the model wraps it into the request body.
     */
    Observable<RentSuccessEntity> loadRentSubmit(int goodsId);

      /**
       * 获取企业数组
       */
      Observable<List<ItemCompany>> getCompanies();
  }

  /**
   * Mirrors the six model calls one to one with void methods, so outcomes travel back through the
   * View callbacks.
   */
  interface Presenter extends IPresenter {
    void loadRentGoodsList(int pageNum, int pageSize);

    void loadRentGoodsDetail(int goodsId);

    void loadRentRecordList(int pageNum, int pageSize);

    void loadRentRecordDetail(int recordId);

    void loadRentSubmit(int goodsId);

      void getCompanies();
  }
}
