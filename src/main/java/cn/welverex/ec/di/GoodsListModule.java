/*
 * Binds GoodsContract.Model to GoodsModel, so any request for the contract's model receives a
 * GoodsModel.
 */
package cn.welverex.ec.di;

import cn.welverex.commom.mvp.contract.ec.GoodsContract;
import cn.welverex.commom.mvp.model.GoodsModel;

import dagger.Binds;

@dagger.Module
public abstract class GoodsListModule {
   @Binds
   abstract GoodsContract.Model bindGoodsModel(GoodsModel model);
}
