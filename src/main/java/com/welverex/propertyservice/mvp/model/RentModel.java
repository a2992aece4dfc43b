/*
 * Implements the rent model by forwarding each request to a Retrofit service obtained from the
 * repository manager. The rent calls go to RentService and the company list goes to
 * CertificationCompanyService. Only the submit call builds a request body; the rest pass ids and
 * paging values straight through.
 */
package com.welverex.propertyservice.mvp.model;

import cn.welverex.basebiz.mvp.model.api.CertificationCompanyService;
import cn.welverex.commom.entity.ItemCompany;
import cn.welverex.commom.util.BodyBuilder;
import cn.welverex.lzm.common.service.entity.ListResponse;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welverex.propertyservice.api.RentService;
import com.welverex.propertyservice.entity.rent.RentGoodsDetailEntity;
import com.welverex.propertyservice.entity.rent.RentGoodsEntity;
import com.welverex.propertyservice.entity.rent.RentRecordDetailEntity;
import com.welverex.propertyservice.entity.rent.RentRecordEntity;
import com.welverex.propertyservice.entity.rent.RentSuccessEntity;
import com.welverex.propertyservice.mvp.contract.RentContract;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class RentModel extends BaseModel implements RentContract.Model {
  @Inject
  public RentModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public Observable<ListResponse<RentGoodsEntity>> loadRentGoodsList(int pageNum, int pageSize) {
    return mRepositoryManager.obtainRetrofitService(RentService.class).loadRentGoodsList(pageNum, pageSize);
  }

  @Override
  public Observable<RentGoodsDetailEntity> loadRentGoodsDetail(int goodsId) {
    return mRepositoryManager.obtainRetrofitService(RentService.class).loadRentGoodsDetail(goodsId);
  }

  @Override
  public Observable<ListResponse<RentRecordEntity>> loadRentRecordList(int pageNum, int pageSize) {
    // Forwards to RentService.loadRentRecodList, whose name differs from the contract method it
    // implements; the detail call below maps the same way.
    return mRepositoryManager.obtainRetrofitService(RentService.class).loadRentRecodList(pageNum, pageSize);
  }

  @Override
  public Observable<RentRecordDetailEntity> loadRentRecordDetail(int recordId) {
    return mRepositoryManager.obtainRetrofitService(RentService.class).loadRentRecodDetail(recordId);
  }

  @Override
  public Observable<RentSuccessEntity> loadRentSubmit(int goodsId) {
    // Builds a one-field body that maps goodsId to the given id. For example, goodsId 12 gives a
    // body containing only that key.
    RequestBody body = new BodyBuilder().put("goodsId", goodsId).build();
    return mRepositoryManager.obtainRetrofitService(RentService.class).loadRentSubmit(body);
  }

  @Override
  public Observable<List<ItemCompany>> getCompanies() {
    // Returns the certification service's observable unchanged; companies are not mapped or
    // filtered here.
    return mRepositoryManager.obtainRetrofitService(CertificationCompanyService.class).getCompanies();
  }


}
